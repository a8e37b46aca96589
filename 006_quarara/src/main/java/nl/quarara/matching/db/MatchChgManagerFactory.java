package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchChgManager_Impl;

/**
 * Delegates to MatchChgManager_Impl so callers see only the interface.
 */
public class MatchChgManagerFactory {

	/**
	 * Creates (if needed) and returns persistent instance.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @return persistent instance of type MatchChgManager_Impl.
	 */
	public static MatchChgManager getInstance() {
		return MatchChgManager_Impl.getInstance();
	}

	/**
	 * Creates (if needed) and returns persistent instance using given dbd.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @param _dbd
	 * @return persistent instance of type MatchChgManager_Impl.
	 */
	public static MatchChgManager getInstance(DBData _dbd) {
        // The given DBData picks the database; the no-argument form uses the default.
        return MatchChgManager_Impl.getInstance(_dbd);
    }
}
