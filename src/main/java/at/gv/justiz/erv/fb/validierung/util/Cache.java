/*
 * Reads what the rules check from a message once per validation run and keeps each list in the
 * run's environment under a key of its own.
 */
package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Cache {

    /**
     * The two keys differ so that both lists of one run can sit side by side in one shared
     * environment map.
     */
    private static final String DOKUMENTE = "Cache.dokumente";
    private static final String ERTRAGSTEUER_ANGABEN = "Cache.ertragsteuerAngaben";

    /**
     * Builds the list on the first call for an env and afterwards returns the stored list, so a
     * later call with the same env but another msg still gives the first message's documents.
     * getElementsByTagName finds dokument elements at any depth, in document order; of several
     * reports in one document only the first direct child is kept.
     */
    @SuppressWarnings("unchecked")
    public static List<Dokument> getDokumente(final Map<String, Object> env, final Message msg) {
        if (!env.containsKey(DOKUMENTE)) {
            final List<Dokument> dokumente = new ArrayList<>();
            final NodeList elemente = msg.getDocument().getElementsByTagName("dokument");
            for (int i = 0; i < elemente.getLength(); i++) {
                final Element element = (Element) elemente.item(i);
                final List<Ertragsteuerinformationsbericht> berichte = berichte(element);
                dokumente.add(new Dokument(attribut(element, "anhangIdMetadaten"),
                        berichte.isEmpty() ? null : berichte.get(0)));
            }
            // Stored even when empty, so a message without dokument elements is not searched again
            // for the same env.
            env.put(DOKUMENTE, dokumente);
        }
        return (List<Dokument>) env.get(DOKUMENTE);
    }

    @SuppressWarnings("unchecked")
    public static List<Ertragsteuerinformationsbericht> getErtragsteuerAngaben(final Map<String, Object> env, final Message msg) {
        // containsKey, not a null check, is what stops a repeat lookup here, because the stored
        // value may itself be null.
        if (!env.containsKey(ERTRAGSTEUER_ANGABEN)) {
            final NodeList angaben = msg.getDocument().getElementsByTagName("ertragsteuerAngaben");
            // Only the first ertragsteuerAngaben element is read; null means there is no such
            // element, while an empty list means the element exists with no reports.
            env.put(ERTRAGSTEUER_ANGABEN, angaben.getLength() == 0 ? null : berichte((Element) angaben.item(0)));
        }
        return (List<Ertragsteuerinformationsbericht>) env.get(ERTRAGSTEUER_ANGABEN);
    }

    /**
     * Walks direct children only, not deeper descendants, and keeps elements whose node name is
     * exactly ertragsteuerinformationsbericht, in document order.
     */
    private static List<Ertragsteuerinformationsbericht> berichte(final Element eltern) {
        final List<Ertragsteuerinformationsbericht> berichte = new ArrayList<>();
        for (Node kind = eltern.getFirstChild(); kind != null; kind = kind.getNextSibling()) {
            if (kind instanceof Element && "ertragsteuerinformationsbericht".equals(kind.getNodeName())) {
                final Element e = (Element) kind;
                berichte.add(new Ertragsteuerinformationsbericht(attribut(e, "rechtstraegerInfo"),
                        attribut(e, "ertragsteuerBefreiung"), attribut(e, "ertragsteuerInternetadresse"),
                        attribut(e, "ertragsteuerFirmenname"), attribut(e, "ertragsteuerSitzAdresse")));
            }
        }
        return berichte;
    }

    /**
     * getAttribute alone gives "" for a missing attribute, so hasAttribute is checked first to
     * return null instead.
     */
    private static String attribut(final Element element, final String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }
}
