/*
 * Hands out GroupingFieldManager objects by delegating to GroupingFieldManager_Impl, either with
 * no argument or with a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.GroupingFieldManager_Impl;

public class GroupingFieldManagerFactory
{
	public static GroupingFieldManager getInstance()
	{
		return GroupingFieldManager_Impl.getInstance();
	}

	public static GroupingFieldManager getInstance(DBData dbd)
	{
		return GroupingFieldManager_Impl.getInstance(dbd);
	}
}
