package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part InvoiceLine (see UBLComponent).
 */
public class InvoiceLine extends UBLComponent {

	public InvoiceLine(String a0, InvoicedQuantity a1, LineExtensionAmount a2, Item a3, Price a4) {
		add("ID", a0);
		add("InvoicedQuantity", a1);
		add("LineExtensionAmount", a2);
		add("Item", a3);
		add("Price", a4);
	}

	public InvoiceLine withAllowanceCharge(InvoiceLineAllowanceCharge a0) {
		add("AllowanceCharge", a0);
		return this;
	}

	public InvoiceLine withNote(String a0) {
		add("Note", a0);
		return this;
	}
}
