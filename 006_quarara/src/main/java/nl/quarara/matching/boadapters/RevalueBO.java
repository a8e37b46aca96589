/*
 * Reports whether a match source has at least one MatchDtaHor row with journal3State equal to 1
 * and state at most 50.
 */
package nl.quarara.matching.boadapters;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;

public abstract class RevalueBO extends BOAdapter {
	public static boolean isRevaluePending(MatchSource matchSource) throws Exception {
		StringBuffer sb = new StringBuffer();

		sb.append("SELECT * FROM MatchDtaHor");
		sb.append(" WHERE matchSourceId = " + matchSource.getMatchSourceId() + " AND ");
		sb.append("journal3State" + "  = 1 AND ");
		sb.append("state" + " <= 50");

		// Runs the SQL as a free query through the MatchDtaHor manager, cast to its implementation
		// class.
		FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()), sb.toString());
		// The matching rows are loaded only to test whether any exist.
		return !query.getCollection().isEmpty();
	} 
}
