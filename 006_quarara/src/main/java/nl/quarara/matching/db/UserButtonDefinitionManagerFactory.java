package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.UserButtonDefinitionManager_Impl;

/**
 * Factoryclass
 */

public class UserButtonDefinitionManagerFactory {

	/**
	 * @see UserButtonDefinitionManagerFactory#getInstance(DBData)
	 * @return the instance
	 */

	public static UserButtonDefinitionManager getInstance() {
		// Delegates to the implementation's no-argument accessor, so the factory holds no state of
		// its own and every call returns whatever that accessor hands out.
		return UserButtonDefinitionManager_Impl.getInstance();
	}

	/**
	 * @see UserButtonDefinitionManagerFactory#getInstance()
	 * @param dbd the dbdata
	 * @return The instance
	 */

	public static UserButtonDefinitionManager getInstance(DBData dbd) {
		return UserButtonDefinitionManager_Impl.getInstance(dbd);
	}

}
