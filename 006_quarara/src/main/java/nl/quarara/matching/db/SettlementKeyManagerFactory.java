/*
 * Hands out SettlementKeyManager instances by delegating to SettlementKeyManager_Impl, using its
 * default setup or a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.SettlementKeyManager_Impl;

public class SettlementKeyManagerFactory
{
	public static SettlementKeyManager getInstance ()
	{
		return SettlementKeyManager_Impl.getInstance ();
	}

	public static SettlementKeyManager getInstance (DBData dbd)
	{
		return SettlementKeyManager_Impl.getInstance (dbd);
	}
}
