package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PaymentTerms (see UBLComponent).
 */
public class PaymentTerms extends UBLComponent {

	public PaymentTerms(String a0) {
		add("Note", a0);
	}
}
