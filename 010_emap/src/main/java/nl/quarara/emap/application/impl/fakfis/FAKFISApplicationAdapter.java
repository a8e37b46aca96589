/*
 * Adapter for FAKFIS, which only imports. Export always throws. Every import goes to an invoice
 * DataTarget bound through a FakFisAS400Binding built from the definition.
 */
package nl.quarara.emap.application.impl.fakfis;

import nl.quarara.emap.FakFisAS400Binding;
import nl.quarara.emap.application.ApplicationAdapter;
import nl.quarara.emap.application.DataSource;
import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.application.impl.fakfis.datatarget.InvoiceDataTarget;
import nl.quarara.emap.db.ActionData;

/**
 * FAK invoicing on FIS2000: concept invoices in.
 */
public class FAKFISApplicationAdapter extends ApplicationAdapter {

	public FAKFISApplicationAdapter() throws Exception {
		super();
	}

	public DataSource getDataSource(ActionData wrapper) throws Exception {
		throw new Exception("No export for " + wrapper.getKind());
	}

	/**
	 * The kind is not checked here, unlike in the FIS adapter, so every import kind becomes an
	 * invoice import.
	 */
	public DataTarget getDataTarget(ActionData wrapper) throws Exception {
		return new InvoiceDataTarget(new FakFisAS400Binding(wrapper));
	}

	public String getApplicationName() {
		return "FAKFIS";
	}
}
