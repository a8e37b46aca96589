package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PaymentMeansCode (see UBLComponent).
 */
public class PaymentMeansCode extends UBLComponent {

	public PaymentMeansCode(String value) {
		text = value;
	}
}
