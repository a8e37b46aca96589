/*
 * Adapter for FIS2000, which maps a definition's kind to a DataSource for export or a DataTarget
 * for import. Each source or target gets its own new FisAS400Binding built from the definition.
 * The two exports are debit and credit invoice details; the three imports are invoices, general
 * ledger lines and posting proposals. Any other kind throws.
 */
package nl.quarara.emap.application.impl.fis;

import nl.quarara.emap.FisAS400Binding;
import nl.quarara.emap.application.ApplicationAdapter;
import nl.quarara.emap.application.DataSource;
import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.application.impl.fis.datasource.InvoiceDetailsCreditDataSource;
import nl.quarara.emap.application.impl.fis.datasource.InvoiceDetailsDebitDataSource;
import nl.quarara.emap.application.impl.fis.datatarget.GeneralLedgerDataTarget;
import nl.quarara.emap.application.impl.fis.datatarget.InvoiceDataTarget;
import nl.quarara.emap.application.impl.fis.datatarget.PostingProposalDataTarget;
import nl.quarara.emap.db.ActionData;

/**
 * FIS2000: invoices, general ledger lines and posting proposals in, debtor and creditor open
 * items out.
 */
public class FISApplicationAdapter extends ApplicationAdapter {

	public FISApplicationAdapter() throws Exception {
		super();
	}

	public DataSource getDataSource(ActionData wrapper) throws Exception {
		// Kinds are compared exactly and with case, unlike the application name in
		// ApplicationAdapterFactory.
		if ("invoice_detailsDebitFIS".equals(wrapper.getKind())) {
			return new InvoiceDetailsDebitDataSource(new FisAS400Binding(wrapper));
		}
		if ("invoice_detailsCreditFIS".equals(wrapper.getKind())) {
			return new InvoiceDetailsCreditDataSource(new FisAS400Binding(wrapper));
		}
		// Import kinds such as invoiceFIS also end here when asked for as an export.
		throw new Exception("No export for " + wrapper.getKind());
	}

	public DataTarget getDataTarget(ActionData wrapper) throws Exception {
		if ("invoiceFIS".equals(wrapper.getKind())) {
			return new InvoiceDataTarget(new FisAS400Binding(wrapper));
		}
		if ("generalLedgerFIS".equals(wrapper.getKind())) {
			return new GeneralLedgerDataTarget(new FisAS400Binding(wrapper));
		}
		if ("postingProposalFIS".equals(wrapper.getKind())) {
			return new PostingProposalDataTarget(new FisAS400Binding(wrapper));
		}
		throw new Exception("No import for " + wrapper.getKind());
	}

	/**
	 * Returns the same name that ApplicationAdapterFactory matches for this adapter.
	 */
	public String getApplicationName() {
		return "FIS2000";
	}
}
