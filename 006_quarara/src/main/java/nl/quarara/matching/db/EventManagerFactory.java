/*
 * Hands out EventManager objects by delegating to EventManager_Impl, with or without a DBData
 * argument.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.EventManager_Impl;

public class EventManagerFactory
{
	public static EventManager getInstance()
	{
		return EventManager_Impl.getInstance();
	}

	public static EventManager getInstance(DBData dbd)
	{
		return EventManager_Impl.getInstance(dbd);
	}
}
