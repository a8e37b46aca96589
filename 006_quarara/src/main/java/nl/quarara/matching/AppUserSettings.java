/*
 * Binds the inherited user settings to the application key "mm" for a single user, for several
 * users, or for a user within a named context.
 */
package nl.quarara.matching;

import nl.quarara.jsql.UserSettings;

public class AppUserSettings extends UserSettings {
	private static final long serialVersionUID = 1L;
	
	public AppUserSettings(String user) throws Exception {
		super("mm", user);
	}
	
	public AppUserSettings(String[] users) throws Exception {
		super("mm", users);
	}

	public AppUserSettings(String user, String context) throws Exception {
		super("mm", user, context);
	}
}
