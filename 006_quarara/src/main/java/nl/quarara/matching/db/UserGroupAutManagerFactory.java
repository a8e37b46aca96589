package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.UserGroupAutManager_Impl;

/**
 * Factoryclass
 */

public class UserGroupAutManagerFactory {

	/**
	 * @see UserGroupAutManagerFactory#getInstance(DBData)
	 * @return the instance
	 */

	public static UserGroupAutManager getInstance() {
		// Hands out the implementation's default instance; the DBData overload selects the
		// instance per connection configuration.
		return UserGroupAutManager_Impl.getInstance();
	}

	/**
	 * @see UserGroupAutManagerFactory#getInstance()
	 * @param dbd the dbdata
	 * @return The instance
	 */

	public static UserGroupAutManager getInstance(DBData dbd) {
		return UserGroupAutManager_Impl.getInstance(dbd);
	}

}
