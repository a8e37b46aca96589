package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchSourceManager_Impl;

/**
 * This class retrieves the Manager for the MatchSourceManager Enterprise
 */
public class MatchSourceManagerFactory {

	/**
	 * Returns the Manager to get access to the MatchSourceManager Enterprise Beans
	 * 
	 * @return MatchSourceManager
	 */
	public static MatchSourceManager getInstance() {
		// Delegates to the implementation's shared instance; the factory keeps no state of its
		// own.
		return MatchSourceManager_Impl.getInstance();
	}

	/**
	 * Same as the no-argument version, but bound to the given DBData.
	 */
	public static MatchSourceManager getInstance(DBData dbd) {
		return MatchSourceManager_Impl.getInstance(dbd);
	}
}
