package nl.braravel.billing;

import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;

/**
 * The default databases of a billing session. The FAK libraries differ per session (each user
 * works in his own data environment), so the defaults a session chose are kept in the session and
 * made the defaults again at the start of each of its requests.
 */
public class BillingDBPersistenceManager {

	static final String SESSION_DEFAULTS = "billing.default.databases";

	/**
	 * Makes the database the default of its application, for this session when there is one.
	 */
	public static void setDefaultDataBase(DBData dbData) {
		if (ESPSessionContext.getSession() != null) {
			HashMap defaults = (HashMap) ESPSessionContext.getSessionAttribute(SESSION_DEFAULTS);
			if (defaults == null) {
				defaults = new HashMap();
			}
			defaults.put(dbData.getApplication(), dbData);
			ESPSessionContext.setSessionAttribute(SESSION_DEFAULTS, defaults);
		}
		DBPersistenceManager.setDefaultDataBase(dbData);
	}

	/**
	 * Makes the defaults the current session chose the defaults again.
	 */
	public static void restoreSessionDefaults() {
		if (ESPSessionContext.getSession() == null) {
			return;
		}
		HashMap defaults = (HashMap) ESPSessionContext.getSessionAttribute(SESSION_DEFAULTS);
		if (defaults != null) {
			for (Iterator iterator = defaults.values().iterator(); iterator.hasNext();) {
				DBPersistenceManager.setDefaultDataBase((DBData) iterator.next());
			}
		}
	}
}
