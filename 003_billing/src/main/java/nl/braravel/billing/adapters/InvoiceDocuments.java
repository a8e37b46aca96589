package nl.braravel.billing.adapters;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;

/**
 * Where the screens get the documents of a booked invoice from (the invoice archive). The screens
 * find the implementation by name (see {@link BillingAdapter#getInvoiceDocuments()}), so that the
 * screens that do not show archived documents do not depend on the archive.
 */
public interface InvoiceDocuments {

	/**
	 * @return The PDF of the invoice as it was archived
	 */
	byte[] getInvoicePDF(HistorieFactuurkop factuur, boolean includeWritingPaper, boolean printAsCopy) throws Exception;
}
