/*
 * Hands out JournalDetailManager objects by delegating to JournalDetailManager_Impl, either with
 * no argument or with a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.JournalDetailManager_Impl;

public class JournalDetailManagerFactory
{
	public static JournalDetailManager getInstance()
	{
		return JournalDetailManager_Impl.getInstance();
	}

	public static JournalDetailManager getInstance(DBData dbd)
	{
		return JournalDetailManager_Impl.getInstance(dbd);
	}
}
