/*
 * Defines the recovery process, which holds a single RecoveryAdapter and opens it with that
 * adapter's show action. Its page name, description keys and icon identify the process to the
 * framework.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class RecoveryProcess extends ProjectProcess {
	
	public static final String PAGE = RecoveryProcess.class.getName();
	public static final String START_PAGE = RecoveryAdapter.PAGE;
	public static final String START_ACTION = RecoveryAdapter.START_ACTION;
	private static final long serialVersionUID = -4374224038858452830L;
	
	public RecoveryProcess(DataObject dataObject) throws Exception{
		super(dataObject, PAGE);
		// The adapter's constructor runs the base class initialize, so cookie handling and
		// environment activation happen as the process is created.
		this.addAdapter(new RecoveryAdapter(this, dataObject));
	}
	
	/** Returns the adapter page that is opened first when the process is started. */
	public static String getStartPage() {
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}
	
	public String getProcessPageName() {
		return PAGE;
	}
	
	/**
	 * Equals RecoveryAdapter.START_ACTION, so starting the process calls RecoveryAdapter.show.
	 */
	public String getDefaultAction() {
		return START_ACTION;
	}
	
	public String getDescription() {
		return translate("Process.Recovery"); //$NON-NLS-1$
	}
	
	public String getShortDescription() {
		return ("Process.Recovery.short"); //$NON-NLS-1$
	}
	
	public String getProcessIconUrl() {
		return "lightning.png";
	}
	
}
