/*
 * Lists, counts and totals the events of one match source for a screen. The constructor fixes the
 * condition matchSourceId=<id>, and fetchData, count and calculate each join a caller's non-blank
 * filter to it with AND and parentheses. fetchData resets filter, ordering, parameters and limit
 * on the one reused query at every call, so nothing from an earlier call carries over. Totals stay
 * empty until setColumnsToCalculate has been called.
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
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.EventManagerFactory;

/**
 * Query over the events of one match source; every fetch, count and total is limited to it.
 */
public class EventQuery implements ODBQuery, ODBCounter, ODBCalculator {
	private static final long serialVersionUID = 1L;
	private EventManager manager;
	private ODBCounter counter;
	private ODBCalculator calculator;
	private ExecutableQuery qry;
	/**
	 * Base condition that every filter is joined to; it is set once, in the constructor.
	 */
	private String sql=null;

	public EventQuery(int matchSourceId, DBData dbData) throws Exception {
		this.manager = EventManagerFactory.getInstance(dbData);
		this.qry = QueryFactory.create(Event.class,null,"timestamp");
		qry.setCacheable(true);
		this.counter = new ODBCounterImpl(manager);
		sql = "matchSourceId=" + matchSourceId;
	}

	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		if (filter != null && filter.trim().length() > 0) {
			// The parentheses keep an OR in the filter inside the restriction: with id 7 and
			// filter "a=1 OR b=2" the query gets matchSourceId=7 AND (a=1 OR b=2).
			qry.setFilter(sql + " AND (" + filter + ")");
		}else {
			qry.setFilter(sql);
		}
		if (order != null && order.length() != 0) {
			qry.setOrdering(order);
		}else {
			qry.setOrdering("timestamp");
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
		// With no columns to total the result is an empty map, not null.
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
