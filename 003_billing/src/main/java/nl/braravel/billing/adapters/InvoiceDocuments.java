package nl.braravel.billing.adapters;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.uiobjects.Table;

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

	/**
	 * @param invoice A booked invoice (HistorieFactuurkop) or the invoice process of one
	 * @return The table of the archived documents of the invoice; clicking one downloads it
	 */
	Table getAttachmentsTable(Object invoice) throws Exception;
}
