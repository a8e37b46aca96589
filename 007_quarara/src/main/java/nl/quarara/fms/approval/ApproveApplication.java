package nl.quarara.fms.approval;

import javax.servlet.ServletContextListener;

import nl.quarara.fms.common.servlet.ApplicationLifeCycleListener;
import nl.quarara.vegas.suite.ApplicationAdapter;

/**
 * FMS Online Approval ("oap") in the suite: budget holders approve, reject, forward and code
 * the supplier invoices FMS routes to them. Its screens are those of the ESP configuration "oap"
 * (login nl.quarara.fms.approval.adapters.LoginAdapter, start page MainAdapter).
 */
public class ApproveApplication extends ApplicationAdapter {

	public static final String APPLICATION = "oap";

	private static ServletContextListener lifeCycleListener = new ApplicationLifeCycleListener();

	public String getApplicationName() {
		return APPLICATION;
	}

	public String getApplicationLabel() {
		return "FMS Online Approval";
	}

	public String getTextCodePaths() {
		return "nl/quarara/fms/approval/Texts";
	}

	/**
	 * Saves the settings files at stop (shared with the commitments application).
	 */
	public ServletContextListener getServletContextListener() {
		return lifeCycleListener;
	}
}
