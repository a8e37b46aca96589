package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

/**
 * Base of the processes of the application: an ESP process that names its page (class name); its
 * adapters share values through the process attributes (see
 * ProjectProcessAwareAdapter.get/setProcessAttribute).
 */
public abstract class ProjectProcess extends ESPProcess {

	private static final long serialVersionUID = 1L;

	public ProjectProcess(DataObject dataObject, String name) throws Exception {
		super(dataObject, name);
	}

	/**
	 * The page name (class name) of the process.
	 */
	public abstract String getProcessPageName();
}
