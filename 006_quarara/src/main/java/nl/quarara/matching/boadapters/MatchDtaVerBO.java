/*
 * Manages the per-field values of a horizontal match record in MatchDtaVer, each row keyed by the
 * record's four-part key plus a source field id. get loads all rows of a record, and getValue then
 * picks one field from that collection. setValue writes one field through findOrCreate, and delete
 * removes all of the record's rows.
 */
package nl.quarara.matching.boadapters;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaVer;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchDtaVerPK;
import nl.quarara.matching.db.impl.MatchDtaVerManager_Impl;

abstract public class MatchDtaVerBO extends BOAdapter
{
	public static Collection<?> get(MatchDtaHor matchDtaHor) throws Exception
	{
		StringBuffer whereClause = new StringBuffer();
		whereClause.append("matchSourceId"	+ "=" + matchDtaHor.getMatchSourceId() + " AND ");
		whereClause.append("applicationId"	+ "='" + literal(matchDtaHor.getApplicationId()) + "' AND ");
		whereClause.append("sourceId"	+ "='" + literal(matchDtaHor.getSourceId()) + "' AND ");
		whereClause.append("legacyKey"	+ "='" + literal(matchDtaHor.getLegacyKey()) + "'");
			
		FreeQuery freeQuery = QueryFactory.createFreeQuery((MatchDtaVerManager_Impl)MatchDtaVerManagerFactory.getInstance(matchDtaHor.getDBData()));
		freeQuery.setQuery("SELECT * FROM " + "MatchDtaVer" + " WHERE " + whereClause);
			
		return freeQuery.getCollection();
	}
	
	public static void delete(MatchDtaHor matchDtaHor) throws Exception
	{
		StringBuffer whereClause = new StringBuffer();
		whereClause.append("matchSourceId"	+ "=" + matchDtaHor.getMatchSourceId() + " AND ");
		whereClause.append("applicationId"	+ "='" + literal(matchDtaHor.getApplicationId()) + "' AND ");
		whereClause.append("sourceId"	+ "='" + literal(matchDtaHor.getSourceId()) + "' AND ");
		whereClause.append("legacyKey"	+ "='" + literal(matchDtaHor.getLegacyKey()) + "'");			

		// Deletes every field row of the record in one call.
		MatchDtaVerManagerFactory.getInstance(matchDtaHor.getDBData()).generalDelete(whereClause.toString());		
	}

	private static String literal(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	public static String getValue(Collection<?> col, String fieldname) throws Exception
	{
		// The loop does not stop at a hit, so with duplicate field ids the last one wins; with no
		// hit the result is the empty string.
		String value = "";
		
		Iterator<?> iter = col.iterator();
		while (iter.hasNext())
		{
			MatchDtaVer ver = (MatchDtaVer)iter.next();
			
			if (fieldname.equals(ver.getSourceFieldId()))
			{
				value = ver.getValue();
			}			
		}
		
		return value;
	}
	
	public static void setValue(MatchDtaHor matchDtaHor, String sourceFieldId, String value) throws Exception
	{
		// Null becomes empty, and the value is trimmed and then cut to 30 characters, so a
		// 35-character input keeps its first 30.
		value = (value == null)?"":value.trim();
		if (value.length() > 30)
		{
			value = value.substring(0, 30);
		}

		MatchDtaVerPK key = new MatchDtaVerPK();
		key.setMatchSourceId(matchDtaHor.getMatchSourceId());
		key.setApplicationId(matchDtaHor.getApplicationId());
		key.setSourceId(matchDtaHor.getSourceId());
		key.setLegacyKey(matchDtaHor.getLegacyKey());
		key.setSourceFieldId(sourceFieldId);
		
		// The key is the record's four parts plus sourceFieldId, so each field of a record has one
		// value row.
		MatchDtaVer matchDtaVer = MatchDtaVerManagerFactory.getInstance(matchDtaHor.getDBData()).findOrCreate(key);		
		matchDtaVer.setValue(value);		
	}
}
