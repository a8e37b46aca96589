/*
 * Returns the account manager by delegating to JrnAccountManager_Impl, with no arguments or with a
 * DBData passed through.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.JrnAccountManager_Impl;

public class JrnAccountManagerFactory {
	public static JrnAccountManager getInstance() {
		return (JrnAccountManager_Impl.getInstance());
	}
	public static JrnAccountManager getInstance(DBData dbd) {
		return(JrnAccountManager_Impl.getInstance(dbd));
	}
}
