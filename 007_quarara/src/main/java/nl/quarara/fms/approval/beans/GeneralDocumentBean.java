/*
 * Holds a document that came either from the content management web service or as raw external
 * bytes, and hands back its content through one accessor.
 */
package nl.quarara.fms.approval.beans;

import nl.quarara.cm.webservice.DocumentBean;

public class GeneralDocumentBean {

    private DocumentBean documentBeanCM = null;
    private byte[]       documentEXT    = null;

    public GeneralDocumentBean(DocumentBean documentBeanCM, byte[] documentEXT) {
        this.documentBeanCM = documentBeanCM;
        this.documentEXT = documentEXT;
    }

    public byte[] getBytes() {
        byte[] docBytes = null;
        // The web service bean takes priority when both sources are set; when neither is set the
        // result is null.
        if (documentBeanCM != null) {
            docBytes = documentBeanCM.getBytes();
        } else {
            docBytes = documentEXT;
        }
        return docBytes;
    }
}
