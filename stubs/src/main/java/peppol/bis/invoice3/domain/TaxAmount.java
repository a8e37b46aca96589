package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxAmount (see UBLComponent).
 */
public class TaxAmount extends UBLComponent {

	public TaxAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
