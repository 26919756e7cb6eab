/*
 * Checks the income-tax report of each cached document and reports the first one whose
 * legal-entity info is MU, TA or ZA (any case) but whose exemption field is missing or empty, or
 * which is TA with exemption "J" but lacks the internet address, company name or registered-office
 * address. The result carries that document's attachment id from its metadata.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0160 extends Rule implements RuleConstants {

    @Override
	public Result validate(final Message msg) {

        // Documents are checked in list order and the method returns at the first failing one, so
        // only one result is ever reported, even when several documents fail.
        final List<Dokument> dokumente = Cache.getDokumente(env(), msg);
        for (final Dokument dok : dokumente) {
            // The null and empty checks come first so that equalsIgnoreCase is never called on
            // null; documents with no report, or with any other legal-entity value, are skipped.
            if (dok.getErtragsteuerinformationsbericht() != null
                    && dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo() != null
                    && !(dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().isEmpty())
                    && (dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().equalsIgnoreCase("MU")
                    || dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().equalsIgnoreCase("TA")
                    || dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().equalsIgnoreCase("ZA"))) {
                // An exemption value that is null or empty fails any MU, TA or ZA report, through
                // the else branch.
                if (dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung() != null
                        && !(dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung().isEmpty())) {
                    // For example, info "ta" with exemption "j" and an empty company name fails,
                    // while info "MU" with "J" passes, because the three address fields are
                    // required only for TA.
                    if("J".equalsIgnoreCase(dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung()) &&
                            dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().equalsIgnoreCase("TA") &&
                            (
                                dok.getErtragsteuerinformationsbericht().getErtragsteuerInternetadresse() == null
                            || dok.getErtragsteuerinformationsbericht().getErtragsteuerInternetadresse().isEmpty()
                            || dok.getErtragsteuerinformationsbericht().getErtragsteuerFirmenname() == null
                            || dok.getErtragsteuerinformationsbericht().getErtragsteuerFirmenname().isEmpty()
                            || dok.getErtragsteuerinformationsbericht().getErtragsteuerSitzAdresse() == null
                            || dok.getErtragsteuerinformationsbericht().getErtragsteuerSitzAdresse().isEmpty()
                            )){
                        return result(dok.getAnhangIdMetadaten());
                    }
                } else {
                    return result(dok.getAnhangIdMetadaten());
                }
            }
        }
        // Reached only when no document met either failure condition, including when the list is
        // empty.
        return ok();
    }
}
