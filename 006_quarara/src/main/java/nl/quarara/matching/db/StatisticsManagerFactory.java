/*
 * Returns a StatisticsManager by delegating to StatisticsManager_Impl.getInstance, with or without
 * a DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.StatisticsManager_Impl;

public class StatisticsManagerFactory {
	public static StatisticsManager getInstance() {
		return StatisticsManager_Impl.getInstance();
	}
	public static StatisticsManager getInstance(DBData dbData) {
		return StatisticsManager_Impl.getInstance(dbData);
	}
}
