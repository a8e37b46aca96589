/*
 * Serves JournalDetail rows from the manager for the given DBData, with counting and optional
 * column calculations. Fetches go through one cached query whose filter and ordering are set on
 * each call. Counting goes straight to an ODBCounterImpl. Calculations only run once
 * setColumnsToCount has created a calculator.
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
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.JournalDetailManager;
import nl.quarara.matching.db.JournalDetailManagerFactory;

public class JournalDetailQuery implements ODBQuery, ODBCounter, ODBCalculator {
	private static final long serialVersionUID = 4902601446542681369L;
	private JournalDetailManager manager;
	private ODBCounter counter;
	private ODBCalculator calculator;
	private ExecutableQuery qry;
	
	public JournalDetailQuery(DBData dbData) throws Exception {
		this.manager = JournalDetailManagerFactory.getInstance(dbData);
		this.counter = new ODBCounterImpl(manager);
		this.qry = QueryFactory.create(JournalDetail.class);
		qry.setCacheable(true);
	}
	
	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		// A null filter keeps the filter from the previous call, because qry is reused.
		if (filter != null) {
			qry.setFilter(filter);
		}
		// An empty or null order falls back to journal, then account type, then account.
		if (order != null && order.length() != 0) {
			qry.setOrdering(order);
		}
		else {
			qry.setOrdering("journalId,accountType,accountId");
		}
		qry.setMaxObjects(maxObjects);
		return manager.getCollection(qry);
	}

	public long count(String filter, Map parameters) throws Exception {
		// Counts use the caller's filter directly and never touch qry's state.
		return counter.count(filter, parameters);
	}
	
	public Map<?,?> calculate(String filter, Map parameters) throws Exception {
		// Until setColumnsToCount is called there is no calculator, so the result is an empty map.
		if (calculator == null) {
			return new HashMap(0);
		}
		return calculator.calculate(filter, parameters);
	}
	
	/**
	 * Sets all the columns on which to calculate a certain calculate operation for this
	 * query. The key is the column, the value is the calculate operation.
	 * @param columnsToCount
	 */
	public void setColumnsToCount(HashMap<String, Object> columnsToCount) {
		// Each call replaces the calculator, so only the most recent column set is used.
		this.calculator = new ODBCalculatorImpl(manager, columnsToCount);
	}
}
