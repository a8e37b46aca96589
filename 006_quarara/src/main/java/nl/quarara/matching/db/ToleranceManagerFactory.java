/*
 * Hands out ToleranceManager instances by delegating to ToleranceManager_Impl, so callers depend
 * only on the interface.
 */
package nl.quarara.matching.db;

public class ToleranceManagerFactory {

	public static ToleranceManager getInstance() {
		return nl.quarara.matching.db.impl.ToleranceManager_Impl.getInstance();
	}

	public static ToleranceManager getInstance(nl.quarara.jsql.DBData dbd) {
		return nl.quarara.matching.db.impl.ToleranceManager_Impl.getInstance(dbd);
	}

}
