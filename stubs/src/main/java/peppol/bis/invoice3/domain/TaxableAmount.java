package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxableAmount (see UBLComponent).
 */
public class TaxableAmount extends UBLComponent {

	public TaxableAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
