/*
 * Serves invoice documents from the archive by handing each call straight to a static helper;
 * BillingAdapter builds it by reflection from its class name, so the class needs its implicit
 * public no-argument constructor.
 */
package nl.braravel.billing.adapters;

import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.uiobjects.Table;

/**
 * The documents of booked invoices from the invoice archive of the spool file manager.
 */
public class ArchivedInvoiceDocuments implements InvoiceDocuments {

	public byte[] getInvoicePDF(HistorieFactuurkop factuur, boolean includeWritingPaper, boolean printAsCopy) throws Exception {
		// Both flags pass through unchanged; BillingAdapter sets them to true only when printing,
		// from the invoice process.
		return HistorischeFactuurHelper.getPDFFromArchive(factuur, includeWritingPaper, printAsCopy);
	}

	public Table getAttachmentsTable(Object invoice) throws Exception {
		return InvoiceAttachmentsHelper.getAttachmentsTable(invoice);
	}
}
