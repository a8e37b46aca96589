package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PaymentTerms (see UBLComponent).
 */
public class PaymentTerms extends UBLComponent {

	public PaymentTerms(String note) {
		add("Note", note);
	}
}
