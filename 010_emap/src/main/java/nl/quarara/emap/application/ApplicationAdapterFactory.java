package nl.quarara.emap.application;

import nl.quarara.emap.application.impl.fis.FISApplicationAdapter;
import nl.quarara.emap.application.impl.fms.FMSApplicationAdapter;
import nl.quarara.emap.db.ActionData;

/**
 * The ApplicationAdapter of the application of a mapping definition.
 */
public class ApplicationAdapterFactory {

	public static ApplicationAdapter getInstance(ActionData actionData) throws Exception {
		String application = actionData.getApplication().trim();
		if ("FIS2000".equalsIgnoreCase(application)) {
			return new FISApplicationAdapter();
		}
		if ("FMS".equalsIgnoreCase(application)) {
			return new FMSApplicationAdapter();
		}
		if ("FAKFIS".equalsIgnoreCase(application)) {
			return newInstance("nl.quarara.emap.application.impl.fakfis.FAKFISApplicationAdapter");
		}
		if ("FAKFMS".equalsIgnoreCase(application)) {
			return newInstance("nl.quarara.emap.application.impl.fakfms.FAKFMSApplicationAdapter");
		}
		throw new Exception("Unknown application: " + application);
	}

	/**
	 * The FAK adapters are loaded by name: they need the FAK program adapters, which the other
	 * applications do without.
	 */
	private static ApplicationAdapter newInstance(String className) throws Exception {
		return (ApplicationAdapter) Class.forName(className).getConstructor(new Class[0]).newInstance(new Object[0]);
	}
}
