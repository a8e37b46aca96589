/*
 * Hands out a ReportLayoutHeaderManager by delegating to ReportLayoutHeaderManager_Impl, using
 * either its default setup or a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.ReportLayoutHeaderManager_Impl;

public class ReportLayoutHeaderManagerFactory
{
	public static ReportLayoutHeaderManager getInstance ()
	{
		return ReportLayoutHeaderManager_Impl.getInstance ();
	}

	public static ReportLayoutHeaderManager getInstance (DBData dbd)
	{
		return ReportLayoutHeaderManager_Impl.getInstance (dbd);
	}
}
