package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxExclusiveAmount (see UBLComponent).
 */
public class TaxExclusiveAmount extends UBLComponent {

	public TaxExclusiveAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
