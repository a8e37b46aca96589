/*
 * Hands out ExternalJobManager objects by delegating to ExternalJobManager_Impl, with or without a
 * DBData argument.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.ExternalJobManager_Impl;

public class ExternalJobManagerFactory
{
	public static ExternalJobManager getInstance()
	{
		return ExternalJobManager_Impl.getInstance();
	}

	public static ExternalJobManager getInstance(DBData dbd)
	{
		return ExternalJobManager_Impl.getInstance(dbd);
	}
}
