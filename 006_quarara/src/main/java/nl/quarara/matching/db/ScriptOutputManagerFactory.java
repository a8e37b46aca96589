/*
 * Hands out ScriptOutputManager instances by delegating to ScriptOutputManager_Impl, using its
 * default setup or a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.ScriptOutputManager_Impl;

public class ScriptOutputManagerFactory
{
	public static ScriptOutputManager getInstance ()
	{
		return ScriptOutputManager_Impl.getInstance ();
	}

	public static ScriptOutputManager getInstance (DBData dbd)
	{
		return ScriptOutputManager_Impl.getInstance (dbd);
	}
}
