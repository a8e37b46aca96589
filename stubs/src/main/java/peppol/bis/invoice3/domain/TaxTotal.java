package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxTotal (see UBLComponent).
 */
public class TaxTotal extends UBLComponent {

	public TaxTotal(TaxAmount a0) {
		add("TaxAmount", a0);
	}

	public TaxTotal withTaxSubtotal(TaxSubtotal a0) {
		add("TaxSubtotal", a0);
		return this;
	}
}
