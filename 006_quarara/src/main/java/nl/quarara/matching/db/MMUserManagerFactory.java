package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MMUserManager_Impl;

/**
 * Delegates to MMUserManager_Impl so callers see only the interface.
 */
public class MMUserManagerFactory {

	/**
	 * Creates (if needed) and returns persistent instance.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @return persistent instance of type MMUserManager_Impl.
	 */
	public static MMUserManager getInstance() {
		return MMUserManager_Impl.getInstance();
	}

	/**
	 * Creates (if needed) and returns persistent instance using given dbd.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @param _dbd
	 * @return persistent instance of type MMUserManager_Impl.
	 */
	public static MMUserManager getInstance(DBData _dbd) {
        // The given DBData picks the database; the no-argument form uses the default.
        return MMUserManager_Impl.getInstance(_dbd);
    }
}
