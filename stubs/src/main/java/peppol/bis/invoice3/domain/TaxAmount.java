package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxAmount (see UBLComponent).
 */
public class TaxAmount extends UBLComponent {

	public TaxAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
