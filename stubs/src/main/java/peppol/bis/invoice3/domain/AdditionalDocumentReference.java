package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part AdditionalDocumentReference (see UBLComponent).
 */
public class AdditionalDocumentReference extends UBLComponent {

	public AdditionalDocumentReference(String a0) {
		add("ID", a0);
	}

	public AdditionalDocumentReference withAttachment(Attachment a0) {
		add("Attachment", a0);
		return this;
	}
}
