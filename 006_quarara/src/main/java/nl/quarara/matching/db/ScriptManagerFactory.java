/*
 * Hands out ScriptManager instances by delegating to ScriptManager_Impl, with or without a given
 * DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.ScriptManager_Impl;

public class ScriptManagerFactory
{
	public static ScriptManager getInstance ()
	{
		return ScriptManager_Impl.getInstance ();
	}

	public static ScriptManager getInstance (DBData dbd)
	{
		return ScriptManager_Impl.getInstance (dbd);
	}
}
