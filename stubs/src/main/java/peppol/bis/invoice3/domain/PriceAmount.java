package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PriceAmount (see UBLComponent).
 */
public class PriceAmount extends UBLComponent {

	public PriceAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
