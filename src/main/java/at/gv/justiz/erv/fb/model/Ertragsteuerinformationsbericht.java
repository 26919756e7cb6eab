/*
 * An income-tax report; any of its fields may be null.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Holds one report's five attribute strings as Cache copies them from the XML: a missing attribute
 * gives null and an attribute present but empty gives "", so checks must tell the two apart.
 */
public class Ertragsteuerinformationsbericht {

    /**
     * Kept exactly as written, with no trimming or case change: rechtstraegerInfo='ta' stays "ta",
     * not "TA".
     */
    private final String rechtstraegerInfo;
    private final String ertragsteuerBefreiung;
    private final String ertragsteuerInternetadresse;
    private final String ertragsteuerFirmenname;
    private final String ertragsteuerSitzAdresse;

    public Ertragsteuerinformationsbericht(final String rechtstraegerInfo, final String ertragsteuerBefreiung,
            final String ertragsteuerInternetadresse, final String ertragsteuerFirmenname,
            final String ertragsteuerSitzAdresse) {
        this.rechtstraegerInfo = rechtstraegerInfo;
        this.ertragsteuerBefreiung = ertragsteuerBefreiung;
        this.ertragsteuerInternetadresse = ertragsteuerInternetadresse;
        this.ertragsteuerFirmenname = ertragsteuerFirmenname;
        this.ertragsteuerSitzAdresse = ertragsteuerSitzAdresse;
    }

    public String getRechtstraegerInfo() {
        return rechtstraegerInfo;
    }

    public String getErtragsteuerBefreiung() {
        return ertragsteuerBefreiung;
    }

    public String getErtragsteuerInternetadresse() {
        return ertragsteuerInternetadresse;
    }

    public String getErtragsteuerFirmenname() {
        return ertragsteuerFirmenname;
    }

    public String getErtragsteuerSitzAdresse() {
        return ertragsteuerSitzAdresse;
    }
}
