/*
 * Reads the MMIn rows of a match source in two kinds. Definition rows have a legacyKey of PREFIX
 * plus a definition name. Data rows are the other rows. Both queries are cacheable, and fetching
 * data rows stores their number in a static count that getCount returns.
 */
package nl.quarara.matching.boadapters;

import java.util.Collection;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.impl.MMInManager_Impl;

abstract public class MMInBO extends BOAdapter
{
	/**
	 * Shared by all callers; it holds the size of the last getDataRecords result and is 0 until
	 * that method first runs.
	 */
	private static int count;

	public static final String PREFIX = "#DEFINE_";
	public static final String DEF_FIELDNAMES = "FIELDNAMES";

	public static Collection<?> getDefinitionRecordsFor(int matchSourceId, String definition, DBData dbData)	throws Exception
	{
		// Quotes in the definition are doubled so a name such as O'X stays one literal; rows are
		// ordered by seqNr.
		FreeQuery query = QueryFactory.createFreeQuery((MMInManager_Impl)MMInManagerFactory.getInstance(dbData), "SELECT * FROM MMIn" +
				" WHERE matchSourceId=" + matchSourceId +
				" AND " + "legacyKey" + "='" + PREFIX + String.valueOf(definition).replace("'", "''") + "'" +
				" ORDER BY " + "seqNr");
		query.setCacheable(true);
		return query.getCollection();
	}

	public static Collection<?> getDataRecords(int matchSourceId, DBData dbData) throws Exception
	{
		FreeQuery query = QueryFactory.createFreeQuery((MMInManager_Impl)MMInManagerFactory.getInstance(dbData), "SELECT * FROM MMIn" +
				" WHERE matchSourceId=" + matchSourceId +
				" AND SUBSTRING(" + "legacyKey" + ", 0, " + (PREFIX.length() + 1) + ") <>'" + PREFIX + "'" +
				" ORDER BY " + "legacyKey" + "," + "seqNr");

		query.setCacheable(true);
		Collection<?> coll = query.getCollection();
		setCount(coll.size());

		return coll;
	}

	public static int getCount()
	{
		return count;
	}
	private static void setCount(int count)
	{
		MMInBO.count = count;
	}
}
