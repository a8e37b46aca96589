package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.ReportLayoutDetailManager_Impl;

/**
 * This class retrieves the Manager for the ReportLayoutDetailManager Enterprise
 */
public class ReportLayoutDetailManagerFactory {

	/**
	 * Returns the Manager to get access to the ReportLayoutDetailManager Enterprise Beans
	 * 
	 * @return ReportLayoutDetailManager
	 */
	public static ReportLayoutDetailManager getInstance() {
		// Delegates to the implementation's shared instance.
		return ReportLayoutDetailManager_Impl.getInstance();
	}

	/**
	 * Returns the manager bound to the given DBData.
	 */
	public static ReportLayoutDetailManager getInstance(DBData dbd) {
		return ReportLayoutDetailManager_Impl.getInstance(dbd);
	}
}
