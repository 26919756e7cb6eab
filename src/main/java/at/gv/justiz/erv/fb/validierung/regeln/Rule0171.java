/*
 * Applies the same income-tax checks to the report data that the cache returns for the message
 * rather than to whole documents, and returns at the first failing report. Its result carries no
 * attachment id. A null list from the cache counts as nothing to check.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0171 extends Rule implements RuleConstants {

    @Override
	public Result validate(final Message msg) {

        List<Ertragsteuerinformationsbericht> berichte = null;
        // Any exception from the cache lookup is rethrown wrapped in a RuntimeException, so
        // validate fails instead of returning a result.
        try {
            berichte = Cache.getErtragsteuerAngaben(env(), msg);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
        if (berichte != null) {
            for (final Ertragsteuerinformationsbericht ertr : berichte) {
                // Reports whose legal-entity info is null, empty or anything other than MU, TA or
                // ZA are skipped.
                if (
                        ertr.getRechtstraegerInfo() != null
                        && !(ertr.getRechtstraegerInfo().isEmpty())
                        && (ertr.getRechtstraegerInfo().equalsIgnoreCase("MU")
                                || ertr.getRechtstraegerInfo().equalsIgnoreCase("TA")
                                || ertr.getRechtstraegerInfo().equalsIgnoreCase("ZA"))) {
                        if (ertr.getErtragsteuerBefreiung() != null
                                && !(ertr.getErtragsteuerBefreiung().isEmpty())) {
                            // For example, info "TA" with exemption "J" and a null internet
                            // address fails, while exemption "N" passes whatever the three address
                            // fields hold.
                            if("J".equalsIgnoreCase(ertr.getErtragsteuerBefreiung()) &&
                                    ertr.getRechtstraegerInfo().equalsIgnoreCase("TA") &&
                                    (
                                        ertr.getErtragsteuerInternetadresse() == null
                                    || ertr.getErtragsteuerInternetadresse().isEmpty()
                                    || ertr.getErtragsteuerFirmenname() == null
                                    || ertr.getErtragsteuerFirmenname().isEmpty()
                                    || ertr.getErtragsteuerSitzAdresse() == null
                                    || ertr.getErtragsteuerSitzAdresse().isEmpty()
                                    )){
                                return result();
                            }
                        } else {
                            // A missing or empty exemption value fails any MU, TA or ZA report.
                            return result();
                        }
                }
            }
        }
        return ok();
    }
}
