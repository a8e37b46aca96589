package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxInclusiveAmount (see UBLComponent).
 */
public class TaxInclusiveAmount extends UBLComponent {

	public TaxInclusiveAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
