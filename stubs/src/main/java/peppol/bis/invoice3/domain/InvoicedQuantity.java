package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoicedQuantity (see UBLComponent).
 */
public class InvoicedQuantity extends UBLComponent {

	public InvoicedQuantity(String value, String unitCode) {
		text = value;
		attribute("unitCode", unitCode);
	}
}
