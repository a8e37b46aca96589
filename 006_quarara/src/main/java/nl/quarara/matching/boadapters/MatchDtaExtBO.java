/*
 * Finds or deletes the MatchDtaExt rows that share a horizontal match record's four-part key:
 * match source, application id, source id and legacy key. Both methods build the same WHERE clause
 * and quote the string parts through literal.
 */
package nl.quarara.matching.boadapters;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MatchDtaExt;
import nl.quarara.matching.db.MatchDtaExtManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.impl.MatchDtaExtManager_Impl;

abstract public class MatchDtaExtBO extends BOAdapter
{
	public static MatchDtaExt get(MatchDtaHor matchDtaHor) throws Exception
	{
		StringBuffer whereClause = new StringBuffer();
		whereClause.append("matchSourceId"	+ "=" + matchDtaHor.getMatchSourceId() + " AND ");
		whereClause.append("applicationId"	+ "='" + literal(matchDtaHor.getApplicationId()) + "' AND ");
		whereClause.append("sourceId"		+ "='" + literal(matchDtaHor.getSourceId()) + "' AND ");
		whereClause.append("legacyKey"		+ "='" + literal(matchDtaHor.getLegacyKey()) + "'");

		FreeQuery freeQuery = QueryFactory.createFreeQuery((MatchDtaExtManager_Impl)MatchDtaExtManagerFactory.getInstance(matchDtaHor.getDBData()));
		freeQuery.setQuery("SELECT * FROM " + "MatchDtaExt" + " WHERE " + whereClause);
		
		// Only the first matching row is returned, cast to MatchDtaExt.
		return (MatchDtaExt)freeQuery.getFirstObject();
	}

	public static void delete(MatchDtaHor matchDtaHor) throws Exception
	{
		StringBuffer whereClause = new StringBuffer();
		whereClause.append("matchSourceId"	+ "=" + matchDtaHor.getMatchSourceId() + " AND ");
		whereClause.append("applicationId"	+ "='" + literal(matchDtaHor.getApplicationId()) + "' AND ");
		whereClause.append("sourceId"	+ "='" + literal(matchDtaHor.getSourceId()) + "' AND ");
		whereClause.append("legacyKey"	+ "='" + literal(matchDtaHor.getLegacyKey()) + "'");			

		// generalDelete takes the clause without the WHERE keyword and removes every row it
		// matches, so all extension rows of the record go at once.
		MatchDtaExtManagerFactory.getInstance(matchDtaHor.getDBData()).generalDelete(whereClause.toString());		
	}

	/**
	 * Doubling quotes keeps a value such as A'B inside its literal as A''B.
	 */
	private static String literal(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
}
