/*
 * Reads MMOut rows the way MMIn rows are read, but without a match source. Definition rows have
 * legacyKey1 equal to PREFIX plus a name, and data rows are the rest, sorted by legacyKey1 and
 * then legacyKey2.
 */
package nl.quarara.matching.boadapters;

import java.util.Collection;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MMOutManagerFactory;
import nl.quarara.matching.db.impl.MMOutManager_Impl;

abstract public class MMOutBO extends BOAdapter
{
	public static final String PREFIX = "#DEFINE_";
	public static final String DEF_FIELDNAMES = "FIELDNAMES";

	public static Collection<?> getDefinitionRecordsFor(String definition, DBData dbData) throws Exception
	{
		FreeQuery query = QueryFactory.createFreeQuery((MMOutManager_Impl)MMOutManagerFactory.getInstance(dbData), "SELECT * FROM MMOut" +
				" WHERE " + "legacyKey1" + "='" + PREFIX + String.valueOf(definition).replace("'", "''") + "'" +
				" ORDER BY " + "legacyKey1");
		query.setCacheable(true);
		return query.getCollection();
	}

	public static Collection<?> getDataRecords(DBData dbData) throws Exception
	{
		// The leading characters of legacyKey1 are compared with PREFIX so that definition rows
		// are left out, with PREFIX.length()+1, that is 9, passed to SUBSTRING.
		FreeQuery query = QueryFactory.createFreeQuery((MMOutManager_Impl)MMOutManagerFactory.getInstance(dbData), "SELECT * FROM MMOut" +
				" WHERE SUBSTRING(" + "legacyKey1" + ", 0, " + (PREFIX.length() + 1) + ") <>'" + PREFIX + "'" +
				" ORDER BY " + "legacyKey1" + "," + "legacyKey2");

		query.setCacheable(true);
		return query.getCollection();
	}
}
