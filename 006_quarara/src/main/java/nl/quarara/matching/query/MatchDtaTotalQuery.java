/*
 * Lists, counts and totals the group total rows of one side of a match source. The constructor
 * builds the base condition from the match source id, the side letter A (primary) or B, and,
 * unless history is included, a state below 99. fetchData, count and calculate each add a caller's
 * non-blank filter to it with AND in parentheses. The one query object is reset on every fetch,
 * and totals stay an empty map until setColumnsToCalculate supplies the columns.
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
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchDtaTotalManager;
import nl.quarara.matching.db.MatchDtaTotalManagerFactory;
import nl.quarara.matching.db.MatchSource;

/**
 * Query over the MatchDtaTotal (group total) rows of one side of a match source; every fetch,
 * count and total is limited to that side.
 */
public class MatchDtaTotalQuery implements ODBQuery, ODBCounter, ODBCalculator {
	private static final long serialVersionUID = 1L;
	private MatchDtaTotalManager manager;
	private ODBCounter counter;
	private ODBCalculator calculator;
	private ExecutableQuery qry;
	private String sql=null;

	public MatchDtaTotalQuery(MatchSource matchSource, boolean primary, boolean includeHistory) throws Exception {
		this.manager = MatchDtaTotalManagerFactory.getInstance(matchSource.getDBData());
		this.qry = QueryFactory.create(MatchDtaTotal.class,null,"groupKey");
		qry.setCacheable(true);
		this.counter = new ODBCounterImpl(manager);

		StringBuffer sb = new StringBuffer();
		// Example: source 12, primary, without history, gives matchSourceId=12 AND aB='A' AND
		// state < 99.
		sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
		sb.append("aB='" + (primary ? "A" : "B") + "'");
		if (!includeHistory) {
			// State 99 marks history; such rows appear only when includeHistory is true.
			sb.append(" AND state < 99");
		}
		sql = sb.toString();
	}

	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		if (filter != null && filter.trim().length() > 0) {
			// The parentheses keep an OR in the filter from reaching rows of the other side or
			// another source.
			qry.setFilter(sql + " AND (" + filter + ")");
		}else {
			qry.setFilter(sql);
		}
		if (order != null && order.length() != 0) {
			qry.setOrdering(order);
		}else {
			// Without an ordering the rows come in groupKey order.
			qry.setOrdering("groupKey");
		}
		qry.setParameters(parameters);
		qry.setMaxObjects(maxObjects);
		return manager.getCollection(qry);
	}

	public long count(String filter, Map parameters) throws Exception {
		if (filter != null && filter.trim().length() > 0) {
			return counter.count(sql + " AND (" + filter + ")",parameters);
		}
		return counter.count(sql, parameters);
	}

	public Map<?,?> calculate(String filter, Map parameters) throws Exception {
		// calculator stays null until setColumnsToCalculate is called.
		if (calculator == null) {
			return new HashMap(0);
		}
		if (filter != null && filter.trim().length() > 0) {
			return calculator.calculate(sql + " AND (" + filter + ")", parameters);
		}
		return calculator.calculate(sql, parameters);
	}

	/**
	 * Sets the columns to total; the key is the column, the value the calculate operation.
	 */
	public void setColumnsToCalculate(HashMap<String, String> columnsToCalculate) {
		this.calculator = new ODBCalculatorImpl(manager, columnsToCalculate);
	}
}
