package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PayableAmount (see UBLComponent).
 */
public class PayableAmount extends UBLComponent {

	public PayableAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
