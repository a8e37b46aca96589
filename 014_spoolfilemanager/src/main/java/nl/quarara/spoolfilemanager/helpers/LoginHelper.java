/*
 * Opens one pooled host connection on the first login call and keeps returning that same
 * connection. Logout hands it back to the connection manager with the password, so the next login
 * fetches a new one.
 */
package nl.quarara.spoolfilemanager.helpers;

import nl.quarara.util.AS400ConnectionManager;
import nl.quarara.util.AS400Enhanced;

/**
 * The sign-on of the spool file manager to the host.
 */
public class LoginHelper {

	private String system;
	private String user;
	private String password;
	private AS400Enhanced as400;

	public LoginHelper(String system, String user, String password) {
		this.system = system;
		this.user = user;
		this.password = password;
	}

	public AS400Enhanced login() throws Exception {
		if (as400 == null) {
			as400 = AS400ConnectionManager.instance().getNonNullConnection(system, user, password);
		}
		return as400;
	}

	public void logout() {
		if (as400 != null) {
			AS400ConnectionManager.instance().returnConnection(as400, password);
			as400 = null;
		}
	}
}
