package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoiceLine (see UBLComponent).
 */
public class InvoiceLine extends UBLComponent {

	public InvoiceLine(String id, InvoicedQuantity invoicedQuantity, LineExtensionAmount lineExtensionAmount, Item item, Price price) {
		add("ID", id);
		add("InvoicedQuantity", invoicedQuantity);
		add("LineExtensionAmount", lineExtensionAmount);
		add("Item", item);
		add("Price", price);
	}

	public InvoiceLine withAllowanceCharge(InvoiceLineAllowanceCharge allowanceCharge) {
		add("AllowanceCharge", allowanceCharge);
		return this;
	}

	public InvoiceLine withNote(String note) {
		add("Note", note);
		return this;
	}
}
