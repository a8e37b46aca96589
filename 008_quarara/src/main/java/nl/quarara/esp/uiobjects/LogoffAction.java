package nl.quarara.esp.uiobjects;

import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPSessionContext;

/**
 * Logs the user off: calls "newLogin" of the login page of the configuration, which ends the
 * processes of the user and shows the login screen again.
 */
public class LogoffAction extends Action {
	private static final long serialVersionUID = -8733045562738569152L;
	public static final String METHOD_NEW_LOGIN = "newLogin";

	public LogoffAction() {
		this("logoff");
	}

	public LogoffAction(String label) {
		super(label);
		Configuration configuration = ESPSessionContext.getConfiguration();
		if (configuration != null)
			setAdapter(configuration.getLoginPage());
		setMethod(METHOD_NEW_LOGIN);
		setIcon("door_out.png");
	}

	public LogoffAction(String label, Class loginAdapter, String method) {
		super(label, loginAdapter, method);
		setIcon("door_out.png");
	}
}
