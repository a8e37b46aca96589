package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part AdditionalDocumentReference (see UBLComponent).
 */
public class AdditionalDocumentReference extends UBLComponent {

	public AdditionalDocumentReference(String id) {
		add("ID", id);
	}

	public AdditionalDocumentReference withAttachment(Attachment attachment) {
		add("Attachment", attachment);
		return this;
	}
}
