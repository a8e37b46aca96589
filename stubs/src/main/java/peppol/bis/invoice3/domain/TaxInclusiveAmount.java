package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxInclusiveAmount (see UBLComponent).
 */
public class TaxInclusiveAmount extends UBLComponent {

	public TaxInclusiveAmount(String value, String currencyID) {
		text = value;
		attribute("currencyID", currencyID);
	}
}
