package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxableAmount (see UBLComponent).
 */
public class TaxableAmount extends UBLComponent {

	public TaxableAmount(String a0, String a1) {
		text = a0;
		attribute("currencyID", a1);
	}
}
