package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxExclusiveAmount (see UBLComponent).
 */
public class TaxExclusiveAmount extends UBLComponent {

	public TaxExclusiveAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
