/*
 * Builds one SELECT with one aggregate call per configured column, runs it as a free query on the
 * manager's business object and maps the single result row back to the column names, so each
 * calculate call costs one query. An empty or null column map returns an empty map without
 * querying.
 */
package nl.quarara.esp.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.vegas.persistence.Manager;

/**
 * Computes per column an aggregate (e.g. SUM) over the rows of a manager's business object.
 */
public class ODBCalculatorImpl implements ODBCalculator {

	private static final long serialVersionUID = 1L;

	public static final String SUM = "SUM";

	private Manager manager;

	/** column -> operation, e.g. "amount" -> SUM */
	private Map columnsToCalculate;

	public ODBCalculatorImpl(Manager manager, Map columnsToCalculate) {
		this.manager = manager;
		this.columnsToCalculate = columnsToCalculate;
	}

	/**
	 * @return per column its result; a column over no rows gives null
	 */
	public Map calculate(String filter, Map parameters) throws Exception {
		HashMap result = new HashMap();
		if(columnsToCalculate == null || columnsToCalculate.isEmpty()) {
			return result;
		}
		// A fixed list, so that select position i and result index i name the same column in both
		// loops.
		ArrayList columns = new ArrayList(columnsToCalculate.keySet());
		StringBuffer select = new StringBuffer("SELECT ");
		for(int i = 0; i < columns.size(); i++) {
			if(i > 0) {
				select.append(", ");
			}
			// For {"amount" -> SUM, "vat" -> SUM} this gives "SELECT SUM(amount), SUM(vat) FROM
			// Name WHERE filter", in the list's order.
			select.append(columnsToCalculate.get(columns.get(i)));
			select.append('(');
			select.append(columns.get(i));
			select.append(')');
		}
		select.append(" FROM ");
		select.append(ODBCounterImpl.getBusinessObjectName(manager));
		select.append(ODBCounterImpl.getWhereClause(filter));
		// The manager must be a BusinessObjectManager; otherwise this cast throws
		// ClassCastException.
		FreeQuery query = QueryFactory.createFreeQuery((BusinessObjectManager)manager);
		query.setQuery(select.toString(), parameters);
		Object[][] values = query.getResultArray();
		for(int i = 0; i < columns.size(); i++) {
			// No row, or a row shorter than the column list, gives null for the missing columns
			// instead of failing.
			result.put(columns.get(i), values.length > 0 && values[0].length > i ? values[0][i] : null);
		}
		return result;
	}
}
