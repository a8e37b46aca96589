package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MMUserGroupManager_Impl;

/**
 * Delegates to MMUserGroupManager_Impl so callers see only the interface.
 */
public class MMUserGroupManagerFactory {

	/**
	 * Creates (if needed) and returns persistent instance.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @return persistent instance of type MMUserGroupManager_Impl.
	 */
	public static MMUserGroupManager getInstance() {
		return MMUserGroupManager_Impl.getInstance();
	}

	/**
	 * Creates (if needed) and returns persistent instance using given dbd.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @param _dbd
	 * @return persistent instance of type MMUserGroupManager_Impl.
	 */
	public static MMUserGroupManager getInstance(DBData _dbd) {
        // The given DBData picks the database; the no-argument form uses the default.
        return MMUserGroupManager_Impl.getInstance(_dbd);
    }
}
