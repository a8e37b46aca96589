/*
 * Returns a SourceManager by delegating to SourceManager_Impl.getInstance, with or without a
 * DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.SourceManager_Impl;

public class SourceManagerFactory {
	public static SourceManager getInstance() {
		return SourceManager_Impl.getInstance();
	}
	public static SourceManager getInstance(DBData dbData) {
		return SourceManager_Impl.getInstance(dbData);
	}
}
