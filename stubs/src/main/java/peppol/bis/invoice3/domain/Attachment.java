package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Attachment (see UBLComponent).
 */
public class Attachment extends UBLComponent {

	public Attachment withEmbeddedDocumentBinaryObject(EmbeddedDocumentBinaryObject a0) {
		add("EmbeddedDocumentBinaryObject", a0);
		return this;
	}
}
