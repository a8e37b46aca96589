package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part TaxSubtotal (see UBLComponent).
 */
public class TaxSubtotal extends UBLComponent {

	public TaxSubtotal(TaxableAmount a0, TaxAmount a1, TaxCategory a2) {
		add("TaxableAmount", a0);
		add("TaxAmount", a1);
		add("TaxCategory", a2);
	}
}
