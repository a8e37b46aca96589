package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part EmbeddedDocumentBinaryObject (see UBLComponent).
 */
public class EmbeddedDocumentBinaryObject extends UBLComponent {

	public EmbeddedDocumentBinaryObject(String a0, String a1, String a2) {
		attribute("mimeCode", a0);
		attribute("filename", a1);
		text = a2;
	}
}
