/*
 * Hands out the manager by delegating to JournalDetailOverrideManager_Impl, either with no
 * arguments or by passing a given DBData through.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.JournalDetailOverrideManager_Impl;

public class JournalDetailOverrideManagerFactory {
	public static JournalDetailOverrideManager getInstance() {
		return (JournalDetailOverrideManager_Impl.getInstance());
	}
	public static JournalDetailOverrideManager getInstance(DBData dbd) {
		return(JournalDetailOverrideManager_Impl.getInstance(dbd));
	}
}
