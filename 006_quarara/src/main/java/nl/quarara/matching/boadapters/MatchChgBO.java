/*
 * Records and lists change entries for a horizontal match record, keyed by match source,
 * application id, source id and legacy key. save copies the record's amounts, currency, rate and
 * creditor value, stamps the current time and the session user, and creates a MatchChg row. get
 * returns that key's rows, newest first.
 */
package nl.quarara.matching.boadapters;

import java.sql.Timestamp;
import java.util.Collection;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchChg;
import nl.quarara.matching.db.MatchChgDataBean;
import nl.quarara.matching.db.MatchChgManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.impl.MatchChgManager_Impl;
import nl.quarara.matching.ui.MatchDtaHorHelper;

abstract public class MatchChgBO extends BOAdapter
{
	public static void save(MatchDtaHor record) throws Exception
	{
		MatchChgDataBean bean = new MatchChgDataBean();
		
		bean.setMatchSourceId(record.getMatchSourceId());
		bean.setApplicationID(record.getApplicationId());
		bean.setSourceId(record.getSourceId());
		bean.setLegacyKey(record.getLegacyKey());
		// The creditor value comes from the record's CRED field through MatchDtaHorHelper.
		bean.setCreditor(MatchDtaHorHelper.getValue(record.getMatchDtaHorDataBean(), "CRED", record.getDBData(), false));		
		bean.setAmtToMatch(record.getAmtToMatch());
		bean.setAmtToMatchF(record.getAmtToMatchF());		
		bean.setCurrency(record.getCurrency());
		bean.setRate(record.getRate());
		bean.setTimestamp(new Timestamp(System.currentTimeMillis()));
					
		// Needs an MMUser in the current ESP session; without one this line fails before anything
		// is created.
		String esp_user = ((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).getId();
		bean.setUser(esp_user);
		
		MatchChgManagerFactory.getInstance(record.getDBData()).create(bean);
	}
	
	public static Collection<MatchChg> get(MatchDtaHor record)  throws Exception
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("SELECT * FROM MatchChg");
		sb.append(" WHERE matchSourceId = " 	+ record.getMatchSourceId());
		sb.append(" AND applicationID = '" 		+ literal(record.getApplicationId()) + "'");
		sb.append(" AND sourceId = '" 			+ literal(record.getSourceId()) + "'");
		sb.append(" AND legacyKey = '" 			+ literal(record.getLegacyKey()) + "'");
		sb.append(" ORDER BY timestamp descending");

		FreeQuery query = QueryFactory.createFreeQuery((MatchChgManager_Impl)MatchChgManagerFactory.getInstance(record.getDBData()), sb.toString());
		
		return query.getCollection();
	}

	/**
	 * Doubles single quotes so O'Neil becomes O''Neil inside the quoted SQL; a null value becomes
	 * the text null.
	 */
	private static String literal(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
}
