package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxSubtotal (see UBLComponent).
 */
public class TaxSubtotal extends UBLComponent {

	public TaxSubtotal(TaxableAmount taxableAmount, TaxAmount taxAmount, TaxCategory taxCategory) {
		add("TaxableAmount", taxableAmount);
		add("TaxAmount", taxAmount);
		add("TaxCategory", taxCategory);
	}
}
