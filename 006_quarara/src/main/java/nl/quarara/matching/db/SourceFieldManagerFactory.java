/*
 * Static entry points that return a SourceFieldManager by delegating to
 * SourceFieldManager_Impl.getInstance, either with no argument or with a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.SourceFieldManager_Impl;

public class SourceFieldManagerFactory {
	public static SourceFieldManager getInstance() {
		return SourceFieldManager_Impl.getInstance();
	}
	public static SourceFieldManager getInstance(DBData dbData) {
		return SourceFieldManager_Impl.getInstance(dbData);
	}
}
