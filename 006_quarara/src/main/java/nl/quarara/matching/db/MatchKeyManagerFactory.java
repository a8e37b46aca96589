/*
 * Static entry point returning MatchKeyManager_Impl instances, optionally bound to a given DBData,
 * typed as the MatchKeyManager interface.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchKeyManager_Impl;

public class MatchKeyManagerFactory
{

	public static MatchKeyManager getInstance()
	{
		return MatchKeyManager_Impl.getInstance();
	}

	public static MatchKeyManager getInstance( DBData dbData )
	{
		return MatchKeyManager_Impl.getInstance( dbData );
	}

}
