package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Attachment (see UBLComponent).
 */
public class Attachment extends UBLComponent {

	public Attachment withEmbeddedDocumentBinaryObject(EmbeddedDocumentBinaryObject embeddedDocumentBinaryObject) {
		add("EmbeddedDocumentBinaryObject", embeddedDocumentBinaryObject);
		return this;
	}
}
