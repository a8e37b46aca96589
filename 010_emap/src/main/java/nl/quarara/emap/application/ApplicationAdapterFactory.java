/*
 * Picks the ApplicationAdapter for a definition's application name. A new adapter is made on each
 * call, and an unknown name is an exception.
 */
package nl.quarara.emap.application;

import nl.quarara.emap.application.impl.fakfis.FAKFISApplicationAdapter;
import nl.quarara.emap.application.impl.fakfms.FAKFMSApplicationAdapter;
import nl.quarara.emap.application.impl.fis.FISApplicationAdapter;
import nl.quarara.emap.application.impl.fms.FMSApplicationAdapter;
import nl.quarara.emap.db.ActionData;

/**
 * The ApplicationAdapter of the application of a mapping definition.
 */
public class ApplicationAdapterFactory {

	public static ApplicationAdapter getInstance(ActionData actionData) throws Exception {
		// The name is trimmed and compared without regard to case, so " fms " gives the FMS
		// adapter.
		String application = actionData.getApplication().trim();
		if ("FIS2000".equalsIgnoreCase(application)) {
			return new FISApplicationAdapter();
		}
		if ("FMS".equalsIgnoreCase(application)) {
			return new FMSApplicationAdapter();
		}
		if ("FAKFIS".equalsIgnoreCase(application)) {
			return new FAKFISApplicationAdapter();
		}
		if ("FAKFMS".equalsIgnoreCase(application)) {
			return new FAKFMSApplicationAdapter();
		}
		// For example, an empty application name ends here.
		throw new Exception("Unknown application: " + application);
	}
}
