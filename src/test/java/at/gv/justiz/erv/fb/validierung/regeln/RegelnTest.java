/*
 * Tests the two rules on small messages built from XML strings inside an eingabe root. Most cases
 * go through pruefe, which puts the same report into a dokument and into ertragsteuerAngaben and
 * expects both rules to give the same outcome, each with a fresh environment. The last test shares
 * one environment to check that the rules' cached lists stay apart. Expected texts follow
 * Result.toString's format.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import org.junit.Test;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class RegelnTest {

    private static final String MU = "<ertragsteuerinformationsbericht rechtstraegerInfo='MU'/>";
    private static final String TA_VOLL = "<ertragsteuerinformationsbericht rechtstraegerInfo='TA' ertragsteuerBefreiung='J'"
            + " ertragsteuerInternetadresse='x' ertragsteuerFirmenname='x' ertragsteuerSitzAdresse='x'/>";

    private static Message nachricht(final String inhalt) throws Exception {
        return new Message(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<eingabe>" + inhalt + "</eingabe>"))));
    }

    private static Result validiere(final Rule rule, final Map<String, Object> env, final Message msg) {
        rule.setEnv(env);
        return rule.validate(msg);
    }

    private static void pruefe(final boolean ok, final String attribute) throws Exception {
        // A null attribute string gives empty dokument and ertragsteuerAngaben elements: a
        // document without a report and an empty report list.
        final String bericht = attribute == null ? "" : "<ertragsteuerinformationsbericht " + attribute + "/>";
        final Message msg = nachricht("<dokument>" + bericht + "</dokument><ertragsteuerAngaben>" + bericht
                + "</ertragsteuerAngaben>");
        // The attribute string is the assertion message, so a failure shows which case broke.
        assertEquals(attribute, ok, validiere(new Rule0160(), new HashMap<>(), msg).isOk());
        assertEquals(attribute, ok, validiere(new Rule0171(), new HashMap<>(), msg).isOk());
    }

    @Test
    public void rule0160MeldetDenErstenFehlerhaftenAnhang() throws Exception {
        final Message msg = nachricht("<dokument anhangIdMetadaten='A1'>" + TA_VOLL + "</dokument>"
                + "<dokument anhangIdMetadaten='A2'>" + MU + "</dokument><dokument anhangIdMetadaten='A3'>" + MU
                + "</dokument>");
        // Per this expectation only A2 is named, though A3 has the same MU report; A1 with TA_VOLL
        // passes.
        assertEquals("Rule0160: failed [A2]", validiere(new Rule0160(), new HashMap<>(), msg).toString());
    }

    @Test
    public void rule0171PrueftDieErtragsteuerAngaben() throws Exception {
        final Message msg = nachricht("<ertragsteuerAngaben>" + TA_VOLL + MU + "</ertragsteuerAngaben>");
        // Rule0171 is expected to fail here with an empty parameter list, printed as [].
        assertEquals("Rule0171: failed []", validiere(new Rule0171(), new HashMap<>(), msg).toString());
    }

    @Test
    public void befreiungFehltOderIstLeer() throws Exception {
        pruefe(false, "rechtstraegerInfo='MU'");
        // An empty ertragsteuerBefreiung is expected to fail just as a missing one does.
        pruefe(false, "rechtstraegerInfo='za' ertragsteuerBefreiung=''");
    }

    @Test
    public void adressfelderNurFuerTaMitBefreiung() throws Exception {
        // Lowercase ta and j are expected to count, and this case fails with
        // ertragsteuerFirmenname left out.
        pruefe(false, "rechtstraegerInfo='ta' ertragsteuerBefreiung='j' ertragsteuerInternetadresse='x'"
                + " ertragsteuerSitzAdresse='x'");
        pruefe(true, "rechtstraegerInfo='MU' ertragsteuerBefreiung='J'");
    }

    @Test
    public void andereRechtstraegerUndDokumenteOhneBerichtWerdenUebersprungen() throws Exception {
        pruefe(true, "rechtstraegerInfo='XY'");
        // A report with no rechtstraegerInfo is expected to pass, even with an empty
        // ertragsteuerBefreiung.
        pruefe(true, "ertragsteuerBefreiung=''");
        pruefe(true, null);
    }

    @Test
    public void beideRegelnHaltenIhreListenGetrenntInEinerUmgebung() throws Exception {
        // Without <ertragsteuerAngaben> Rule0171 is ok, though the document fails Rule0160.
        final Message msg = nachricht("<dokument>" + MU + "</dokument>");
        final Map<String, Object> env = new HashMap<>();
        assertFalse(validiere(new Rule0160(), env, msg).isOk());
        assertTrue(validiere(new Rule0171(), env, msg).isOk());
    }
}
