package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PayableAmount (see UBLComponent).
 */
public class PayableAmount extends UBLComponent {

	public PayableAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
