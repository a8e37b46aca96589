package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Invoice (see UBLComponent).
 */
public class Invoice extends UBLComponent {

	public Invoice(String customizationID, String id, String issueDate, String documentCurrencyCode, AccountingSupplierParty accountingSupplierParty, AccountingCustomerParty accountingCustomerParty, TaxTotal taxTotal, LegalMonetaryTotal legalMonetaryTotal) {
		add("CustomizationID", customizationID);
		add("ID", id);
		add("IssueDate", issueDate);
		add("DocumentCurrencyCode", documentCurrencyCode);
		add("AccountingSupplierParty", accountingSupplierParty);
		add("AccountingCustomerParty", accountingCustomerParty);
		add("TaxTotal", taxTotal);
		add("LegalMonetaryTotal", legalMonetaryTotal);
	}

	public Invoice withPaymentTerms(PaymentTerms paymentTerms) {
		add("PaymentTerms", paymentTerms);
		return this;
	}

	public Invoice withBuyerReference(String buyerReference) {
		add("BuyerReference", buyerReference);
		return this;
	}

	public Invoice withInvoiceLine(InvoiceLine invoiceLine) {
		add("InvoiceLine", invoiceLine);
		return this;
	}

	public Invoice withAllowanceCharge(InvoiceAllowanceCharge allowanceCharge) {
		add("AllowanceCharge", allowanceCharge);
		return this;
	}

	public Invoice withAdditionalDocumentReferences(AdditionalDocumentReference additionalDocumentReference) {
		add("AdditionalDocumentReference", additionalDocumentReference);
		return this;
	}

	public Invoice withDueDate(String dueDate) {
		add("DueDate", dueDate);
		return this;
	}

	public Invoice withOrderReference(OrderReference orderReference) {
		add("OrderReference", orderReference);
		return this;
	}

	public Invoice withInvoiceTypeCode(int invoiceTypeCode) {
		add("InvoiceTypeCode", invoiceTypeCode);
		return this;
	}

	public Invoice withPaymentMeans(PaymentMeans paymentMeans) {
		add("PaymentMeans", paymentMeans);
		return this;
	}
}
