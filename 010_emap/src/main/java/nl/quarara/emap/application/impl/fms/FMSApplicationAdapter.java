/*
 * Adapter for FMS, which only imports. The external_mutationsFMS kind gets an
 * ExternalMutationDataTarget over a new FmsAS400Binding. Any other kind, and every export, throws.
 */
package nl.quarara.emap.application.impl.fms;

import nl.quarara.emap.FmsAS400Binding;
import nl.quarara.emap.application.ApplicationAdapter;
import nl.quarara.emap.application.DataSource;
import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.application.impl.fms.datatarget.ExternalMutationDataTarget;
import nl.quarara.emap.db.ActionData;

/**
 * FMS: external mutations in.
 */
public class FMSApplicationAdapter extends ApplicationAdapter {

	public FMSApplicationAdapter() throws Exception {
		super();
	}

	public DataSource getDataSource(ActionData wrapper) throws Exception {
		throw new Exception("No export for " + wrapper.getKind());
	}

	public DataTarget getDataTarget(ActionData wrapper) throws Exception {
		// The comparison is exact and case-sensitive.
		if ("external_mutationsFMS".equals(wrapper.getKind())) {
			return new ExternalMutationDataTarget(new FmsAS400Binding(wrapper));
		}
		throw new Exception("No import for " + wrapper.getKind());
	}

	public String getApplicationName() {
		return "FMS";
	}
}
