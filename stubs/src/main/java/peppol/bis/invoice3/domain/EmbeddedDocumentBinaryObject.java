package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part EmbeddedDocumentBinaryObject (see UBLComponent).
 */
public class EmbeddedDocumentBinaryObject extends UBLComponent {

	public EmbeddedDocumentBinaryObject(String mimeCode, String filename, String value) {
		attribute("mimeCode", mimeCode);
		attribute("filename", filename);
		text = value;
	}
}
