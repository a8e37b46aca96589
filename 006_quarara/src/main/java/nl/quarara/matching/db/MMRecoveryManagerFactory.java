package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MMRecoveryManager_Impl;

/**
 * Delegates to MMRecoveryManager_Impl so callers depend only on the MMRecoveryManager interface.
 */
public class MMRecoveryManagerFactory {

	/**
	 * Creates (if needed) and returns persistent instance.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @return persistent instance of type MMRecoveryManager_Impl.
	 */
	public static MMRecoveryManager getInstance() {
		return MMRecoveryManager_Impl.getInstance();
	}

	/**
	 * Creates (if needed) and returns persistent instance using given dbd.
	 * This instance is (per thread) the same persistent instance in the ApplicationContext.
	 *
	 * @param _dbd
	 * @return persistent instance of type MMRecoveryManager_Impl.
	 */
	public static MMRecoveryManager getInstance(DBData _dbd) {
        // Passing a DBData selects which database the manager works against instead of the default
        // one.
        return MMRecoveryManager_Impl.getInstance(_dbd);
    }
}
