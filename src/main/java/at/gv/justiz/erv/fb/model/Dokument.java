/*
 * A document of a message, with its income-tax report or null.
 */
package at.gv.justiz.erv.fb.model;

/**
 * A document as Cache reads it: the anhangIdMetadaten attribute, null when absent, and the first
 * ertragsteuerinformationsbericht among its direct children, or null when it has none.
 */
public class Dokument {

    private final String anhangIdMetadaten;
    private final Ertragsteuerinformationsbericht ertragsteuerinformationsbericht;

    public Dokument(final String anhangIdMetadaten,
            final Ertragsteuerinformationsbericht ertragsteuerinformationsbericht) {
        this.anhangIdMetadaten = anhangIdMetadaten;
        this.ertragsteuerinformationsbericht = ertragsteuerinformationsbericht;
    }

    public String getAnhangIdMetadaten() {
        return anhangIdMetadaten;
    }

    public Ertragsteuerinformationsbericht getErtragsteuerinformationsbericht() {
        return ertragsteuerinformationsbericht;
    }
}
