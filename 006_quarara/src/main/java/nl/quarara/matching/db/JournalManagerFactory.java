/*
 * Returns the journal manager by delegating to JournalManager_Impl, with no arguments or with a
 * DBData passed through.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.JournalManager_Impl;

public class JournalManagerFactory {
	public static JournalManager getInstance() {
		return (JournalManager_Impl.getInstance());
	}
	public static JournalManager getInstance(DBData dbd) {
		return(JournalManager_Impl.getInstance(dbd));
	}
}
