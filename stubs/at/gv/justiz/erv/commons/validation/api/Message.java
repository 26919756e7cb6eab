/*
 * Stand-in for the maker's validation framework: a message, as parsed XML.
 */
package at.gv.justiz.erv.commons.validation.api;

import org.w3c.dom.Document;

public class Message {

    private final Document document;

    public Message(final Document document) {
        this.document = document;
    }

    public Document getDocument() {
        return document;
    }
}
