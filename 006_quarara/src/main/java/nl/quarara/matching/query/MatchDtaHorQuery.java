/*
 * Queries the MatchDtaHor rows for one side of a match source. The constructor builds a fixed base
 * condition from the source id, the side's application and source, and optionally a state limit.
 * fetchData, count and calculate all AND the caller's filter onto that base, so callers can never
 * widen it. Calculation stays off until setColumnsToCalculate is called.
 */
package nl.quarara.matching.query;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.uiobjects.ODBQuery;
import nl.quarara.esp.util.ODBCalculator;
import nl.quarara.esp.util.ODBCalculatorImpl;
import nl.quarara.esp.util.ODBCounter;
import nl.quarara.esp.util.ODBCounterImpl;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;

public class MatchDtaHorQuery implements ODBQuery, ODBCounter, ODBCalculator {
	private static final long serialVersionUID = 4989965440397002272L;
	private MatchDtaHorManager manager;
	private ODBCounter counter;
	private ODBCalculator calculator;
	private ExecutableQuery qry;
	private String sql=null;
	
	public MatchDtaHorQuery(MatchSource matchSource, boolean primary, boolean includeHistory) throws Exception {
		this.manager = MatchDtaHorManagerFactory.getInstance(matchSource.getDBData());
		this.qry = QueryFactory.create(MatchDtaHor.class,null,"legacyKey");
		qry.setCacheable(true);
		this.counter = new ODBCounterImpl(manager);
		
		StringBuffer sb = new StringBuffer();
		// For source 7, primary side, application "FIS", source "X" and no history, this gives
		// "matchSourceId=7 AND applicationId='FIS' AND sourceId='X' AND state < 99".
		sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
		if (primary) {
			sb.append("applicationId='" + matchSource.getApplicationA() + "' AND ");
			sb.append("sourceId='" + matchSource.getSourceA() + "'");
		}
		else {
			sb.append("applicationId='" + matchSource.getApplicationB() + "' AND ");
			sb.append("sourceId='" + matchSource.getSourceB() + "'");
		}
		if (!includeHistory) {
			// Rows with state 99 or higher are left out unless includeHistory is true.
			sb.append(" AND state < 99");
		}
		sql = sb.toString();
	}
	
	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		// A null filter resets the query to the base condition, so no filter carries over from an
		// earlier call.
		if (filter != null) {
			qry.setFilter(sql + " AND (" + filter + ")");
		}else {
			qry.setFilter(sql);
		}
		if (order != null && order.length() != 0) {
			qry.setOrdering(order);
		}else {
			qry.setOrdering("legacyKey");
		}
		// Parameters are set on every call, replacing those of the previous fetch.
		qry.setParameters(parameters);
		qry.setMaxObjects(maxObjects);		
		return manager.getCollection(qry);
	}

	public long count(String filter, Map parameters) throws Exception {
		// A filter of only whitespace is treated like no filter, and only the base condition is
		// counted.
		if (filter != null && filter.trim().length() > 0) {
			return counter.count(sql + " AND (" + filter + ")",parameters);
		}
		return counter.count(sql, parameters);
	}
	
	public Map<?,?> calculate(String filter, Map parameters) throws Exception {
		// There is no calculator until setColumnsToCalculate is called, so the result is an empty
		// map; calculate otherwise applies the same base condition as count.
		if (calculator == null) {
			return new HashMap(0);
		}
		if (filter != null && filter.trim().length() > 0) {
			return calculator.calculate(sql + " AND (" + filter + ")", parameters);
		}
		return calculator.calculate(sql, parameters);
	}
	
	/**
	 * Sets all the columns on which to calculate a certain calculate operation for this
	 * query. The key is the column, the value is the calculate operation.
	 * @param columnsToCalculate
	 */
	public void setColumnsToCalculate(HashMap<String, String> columnsToCalculate) {
		// Each call replaces the calculator; the base condition is added at calculate time, not
		// here.
		this.calculator = new ODBCalculatorImpl(manager, columnsToCalculate);
	}
}
