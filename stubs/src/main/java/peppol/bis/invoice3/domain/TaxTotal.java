package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxTotal (see UBLComponent).
 */
public class TaxTotal extends UBLComponent {

	public TaxTotal(TaxAmount taxAmount) {
		add("TaxAmount", taxAmount);
	}

	public TaxTotal withTaxSubtotal(TaxSubtotal taxSubtotal) {
		add("TaxSubtotal", taxSubtotal);
		return this;
	}
}
