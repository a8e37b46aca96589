/*
 * Static entry point that returns MatchFieldManager_Impl instances, with or without a DBData,
 * typed as the MatchFieldManager interface.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchFieldManager_Impl;

public class MatchFieldManagerFactory
{

	public static MatchFieldManager getInstance()
	{
		return MatchFieldManager_Impl.getInstance();
	}

	public static MatchFieldManager getInstance( DBData dbData )
	{
		return MatchFieldManager_Impl.getInstance( dbData );
	}

}
