package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Invoice (see UBLComponent).
 */
public class Invoice extends UBLComponent {

	public Invoice(String a0, String a1, String a2, String a3, AccountingSupplierParty a4, AccountingCustomerParty a5, TaxTotal a6, LegalMonetaryTotal a7) {
		add("CustomizationID", a0);
		add("ID", a1);
		add("IssueDate", a2);
		add("DocumentCurrencyCode", a3);
		add("AccountingSupplierParty", a4);
		add("AccountingCustomerParty", a5);
		add("TaxTotal", a6);
		add("LegalMonetaryTotal", a7);
	}

	public Invoice withPaymentTerms(PaymentTerms a0) {
		add("PaymentTerms", a0);
		return this;
	}

	public Invoice withBuyerReference(String a0) {
		add("BuyerReference", a0);
		return this;
	}

	public Invoice withInvoiceLine(InvoiceLine a0) {
		add("InvoiceLine", a0);
		return this;
	}

	public Invoice withAllowanceCharge(InvoiceAllowanceCharge a0) {
		add("AllowanceCharge", a0);
		return this;
	}

	public Invoice withAdditionalDocumentReferences(AdditionalDocumentReference a0) {
		add("AdditionalDocumentReference", a0);
		return this;
	}

	public Invoice withDueDate(String a0) {
		add("DueDate", a0);
		return this;
	}

	public Invoice withOrderReference(OrderReference a0) {
		add("OrderReference", a0);
		return this;
	}

	public Invoice withInvoiceTypeCode(int a0) {
		add("InvoiceTypeCode", a0);
		return this;
	}

	public Invoice withPaymentMeans(PaymentMeans a0) {
		add("PaymentMeans", a0);
		return this;
	}
}
