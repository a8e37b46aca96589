/*
 * Returns a SubmittedJobManager by delegating to SubmittedJobManager_Impl.getInstance, with or
 * without a DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.SubmittedJobManager_Impl;

public class SubmittedJobManagerFactory {
	public static SubmittedJobManager getInstance() {
		return SubmittedJobManager_Impl.getInstance();
	}
	public static SubmittedJobManager getInstance(DBData dbData) {
		return SubmittedJobManager_Impl.getInstance(dbData);
	}
}
