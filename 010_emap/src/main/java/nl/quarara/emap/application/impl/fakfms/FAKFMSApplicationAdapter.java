/*
 * Adapter for FAKFMS, which only imports. Export always throws. Every import goes to an invoice
 * DataTarget bound through a FakFmsAS400Binding built from the definition.
 */
package nl.quarara.emap.application.impl.fakfms;

import nl.quarara.emap.FakFmsAS400Binding;
import nl.quarara.emap.application.ApplicationAdapter;
import nl.quarara.emap.application.DataSource;
import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.application.impl.fakfms.datatarget.InvoiceDataTarget;
import nl.quarara.emap.db.ActionData;

/**
 * FAK invoicing on FMS: concept invoices in.
 */
public class FAKFMSApplicationAdapter extends ApplicationAdapter {

	public FAKFMSApplicationAdapter() throws Exception {
		super();
	}

	public DataSource getDataSource(ActionData wrapper) throws Exception {
		throw new Exception("No export for " + wrapper.getKind());
	}

	/**
	 * The kind is not checked here, so every import kind becomes an invoice import.
	 */
	public DataTarget getDataTarget(ActionData wrapper) throws Exception {
		return new InvoiceDataTarget(new FakFmsAS400Binding(wrapper));
	}

	public String getApplicationName() {
		return "FAKFMS";
	}
}
