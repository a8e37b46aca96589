package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoicedQuantity (see UBLComponent).
 */
public class InvoicedQuantity extends UBLComponent {

	public InvoicedQuantity(String a0, String a1) {
		text = a0;
		attribute("unitCode", a1);
	}
}
