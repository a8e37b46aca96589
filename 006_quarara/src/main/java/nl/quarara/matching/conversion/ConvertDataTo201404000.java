/*
 * Marks MatchDtaHor records as having a note when an Event with a non-null PROCNOTE refers to
 * their legacy key. A one-row probe on Event decides whether anything is done. If it finds a row,
 * two free SQL queries load the affected MatchDtaHor records and setNote(true) is called on each.
 * doExecute() always returns true.
 */
package nl.quarara.matching.conversion;

import java.util.Iterator;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.impl.EventManager_Impl;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;

public class ConvertDataTo201404000 extends ConvertData {
	
	public ConvertDataTo201404000(DBConnectionPool pool) throws Exception {
		super(pool);
	}

	@Override
	protected boolean doExecute() throws Exception {
		return true;
	}

	/**
	 * If Event records with a PROCNOTE exist, set the NOTE value to true
	 * on the MatchDtaHor records whose legacyKey belongs to such an Event.
	 */
	@Override
	protected void execute() throws Exception {
		boolean doUpdate = false;
		
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event Where ");
		sb.append(" PROCNOTE is not null");
		FreeQuery query = QueryFactory.createFreeQuery((EventManager_Impl) EventManagerFactory.getInstance(dbData), sb.toString());
		query.setMaxObjects(1);
		doUpdate = query.getFirstObject() != null;
		if (doUpdate) {
			buildQueries();
		}
	}
	
	/**
	 * Events of TYPE 0 or 18 are linked through KEY1 and events of TYPE 1 or 19 through KEY2. A
	 * record matching both is loaded and flagged twice, which leaves the same result.
	 */
	private void buildQueries() throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM MatchDtaHor");
		sb.append(" WHERE EXISTS (SELECT * FROM " + pool.getSchema() + ".Event WHERE ");
		sb.append(" PROCNOTE is not null AND ");
		sb.append("(TYPE = 0 or TYPE = 18)  AND ");
		sb.append("legacyKey =  KEY1)");
		updateNoteField(sb.toString());
		
		// Clearing the buffer lets it be reused for the second query instead of appending to the
		// first.
		sb.setLength(0);
		sb.append("SELECT * FROM MatchDtaHor");
		sb.append(" WHERE EXISTS (SELECT * FROM " + pool.getSchema() + ".Event WHERE ");
		sb.append(" PROCNOTE is not null AND ");
		sb.append("(TYPE = 1 or TYPE = 19) AND ");
		sb.append("legacyKey =  KEY2)");
		updateNoteField(sb.toString());
	}

	private void updateNoteField(String queryString) throws Exception {
		FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(dbData), queryString);
		Iterator iter = query.getCollection().iterator();
		MatchDtaHor matchDtaHor = null;
		while (iter.hasNext()) {
			matchDtaHor = (MatchDtaHor) iter.next();
			matchDtaHor.setNote(true);
		}
	}
}
