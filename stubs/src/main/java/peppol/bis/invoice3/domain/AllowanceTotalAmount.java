package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part AllowanceTotalAmount (see UBLComponent).
 */
public class AllowanceTotalAmount extends UBLComponent {

	public AllowanceTotalAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
