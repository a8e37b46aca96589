package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ODBCalculator;
import nl.quarara.esp.util.ODBCounter;
import nl.quarara.esp.util.ODBCursor;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.vegas.persistence.Manager;

/**
 * A table of the objects of a query (of a manager) in the database, fetched a page at a time by
 * an {@link ODBCursor}. The table can be filtered, searched and counted.
 */
public class ODBTable extends CommonTable {
	private static final long serialVersionUID = -1954706580409463637L;

	/** The name of the parameter that holds the value a search looks for. */
	private static final String SEARCH_PARAMETER = "espSearchValue";
	/** The name of the parameter that holds the end of the day a search on a moment looks for. */
	private static final String SEARCH_END_PARAMETER = "espSearchValueEnd";

	private FilterAction filterAction;

	public ODBTable(Manager manager, int pageSize) throws Exception {
		this(manager, CommonObjectDataReader.getInstance(manager.getClassType()), pageSize);
	}

	public ODBTable(Manager manager, ObjectDataReader reader, int pageSize) throws Exception {
		this(reader, new ODBQueryImpl(manager.getExecutableQuery()), manager.getKeyNames(), pageSize);
		setVegasObjectMetaData(manager);
	}

	public ODBTable(Manager manager, ODBQuery query, int pageSize) throws Exception {
		this(CommonObjectDataReader.getInstance(manager.getClassType()), query, manager.getKeyNames(), pageSize);
		setVegasObjectMetaData(manager);
	}

	public ODBTable(Class type, ODBQuery query, String[] keys, int pageSize) throws Exception {
		this(CommonObjectDataReader.getInstance(type), query, keys, pageSize);
	}

	public ODBTable(ObjectDataReader reader, ODBQuery query, String[] keys, int pageSize) throws Exception {
		this(reader, new ODBCursor(reader, query, keys, pageSize));
	}

	public ODBTable(ObjectDataReader reader, ODBCursor cursor) throws Exception {
		super(reader, cursor);
	}

	public ODBCursor getODBCursor() {
		return (ODBCursor) cursor;
	}

	/**
	 * @param filter The filter on the objects, in the query language of the objects' fields
	 * @param parameters The values of the names in the filter that are no fields
	 */
	public void setFilter(String filter, Map parameters) {
		getODBCursor().setFilter(filter, parameters);
	}

	public void setCounter(ODBCounter counter) {
		getODBCursor().setCounter(counter);
	}

	public void setCalculator(ODBCalculator calculator) {
		getODBCursor().setCalculator(calculator);
	}

	/**
	 * The table shows the page with this object first.
	 */
	public void setObjectPointer(Object object) {
		getODBCursor().setObjectPointer(object);
	}

	public boolean hasCounter() {
		return getODBCursor().hasCounter();
	}

	public long getCount() throws Exception {
		return getODBCursor().getCount();
	}

	public void orderByColumn(String name) {
		getODBCursor().orderByColumn(name);
	}

	public void setDescending(boolean descending) {
		getODBCursor().setDescending(descending);
	}

	protected String getOrderColumn() {
		return getODBCursor().getOrderColumn();
	}

	protected boolean getDescending() {
		return getODBCursor().getDescending();
	}

	/**
	 * Shows the objects whose column is like the text (anywhere in it) or equals the number (also in
	 * the form a number column keeps it in), the date (a moment column: lies in that day) or the
	 * value chosen from a choice. The value goes to the query as a parameter.
	 */
	protected void search(String column, Object value) throws Exception {
		// a date typed on a date or moment column is read as a date field reads it, as in a named filter
		if (value instanceof String && isDateColumn(column))
			value = toDate(column, value);
		// a value the column refuses gets its message, and the rows stay as they were
		value = toQueryValue(column, value);
		ODBCursor odbCursor = getODBCursor();
		// the rows of this value are read anew, also under the search filter of the value before
		odbCursor.clearSearchFilter();
		Map parameters = new HashMap();
		if (odbCursor.getFilterParameters() != null)
			parameters.putAll(odbCursor.getFilterParameters());
		parameters.remove(SEARCH_END_PARAMETER);
		if (value instanceof Date && TableHeaderField.TYPE_TIMESTAMP.equals(getColumnType(column))) {
			// a moment is on the date when it lies in that day
			parameters.put(SEARCH_PARAMETER, value);
			parameters.put(SEARCH_END_PARAMETER, dayAfter((Date) value));
			odbCursor.setFilter(odbCursor.getFilter(), parameters);
			odbCursor.setSearchFilter(column + " >= " + SEARCH_PARAMETER + " && " + column + " < " + SEARCH_END_PARAMETER);
		} else if (value instanceof Number || value instanceof Date || isNumberColumn(column) || getInputComponents() != null && getInputComponents().get(column) instanceof ComboBox) {
			// a value chosen from a choice is looked for as it is
			parameters.put(SEARCH_PARAMETER, value);
			odbCursor.setFilter(odbCursor.getFilter(), parameters);
			odbCursor.setSearchFilter(column + " == " + SEARCH_PARAMETER);
		} else {
			parameters.put(SEARCH_PARAMETER, "%" + String.valueOf(value).trim() + "%");
			odbCursor.setFilter(odbCursor.getFilter(), parameters);
			odbCursor.setSearchFilter(column + " LIKE " + SEARCH_PARAMETER);
		}
		reloadPage(0);
	}

	/**
	 * @return The value given for the column (a text, a date) as the query compares it with the
	 *         column: in the form the column's transformer keeps it in, else the text of a number
	 *         column as a number, read as the user of the session writes it
	 * @throws UserErrorMessage the invalid-number message naming a number column whose text, or
	 *         the stored form its transformer made of it (1234.56), is no number
	 */
	Object toQueryValue(String column, Object value) throws Exception {
		Object stored = toSearchValue(column, value);
		if (stored instanceof String && isNumberColumn(column)) {
			if (stored.equals(value))
				return toNumber(column, stored);
			// the stored form the column's transformer made of it (1234.56), else the text it is
			try {
				new java.math.BigDecimal(((String) stored).trim());
			} catch (NumberFormatException e) {
				toNumber(column, stored);
			}
		}
		return stored;
	}

	public void clearSearch() throws Exception {
		ODBCursor odbCursor = getODBCursor();
		if (odbCursor.getFilterParameters() != null && odbCursor.getFilterParameters().containsKey(SEARCH_PARAMETER)) {
			Map parameters = new HashMap(odbCursor.getFilterParameters());
			parameters.remove(SEARCH_PARAMETER);
			parameters.remove(SEARCH_END_PARAMETER);
			odbCursor.setFilter(odbCursor.getFilter(), parameters);
		}
		odbCursor.clearSearchFilter();
		reloadPage(0);
	}

	/*
	 * Filters
	 */

	/**
	 * @return A search panel with the filters the user made and the action to make one
	 */
	public SearchPanel createSearchWithFilterPanel(String[] names, boolean showSearch) throws Exception {
		SearchPanel panel = createSearch(names, showSearch, true, false);
		panel.addAction(createFilterAction(names, null, 3));
		return panel;
	}

	public SearchPanel createSearchWithFilterPanel(String[] names, String[] labels, String[] filterNames, String[] filterLabels, boolean showSearch) throws Exception {
		SearchPanel panel = createSearch(names, labels);
		panel.configure(showSearch, true, false);
		panel.addAction(createFilterAction(filterNames, filterLabels, 3));
		return panel;
	}

	public FilterAction createFilterAction() throws Exception {
		return createFilterAction(getColumnNames(), getColumnLabels(), 3);
	}

	/**
	 * @param names The columns a filter can test
	 * @param labels The labels of the columns; the column labels of the table when null
	 * @param conditions The number of conditions of a filter
	 */
	public FilterAction createFilterAction(String[] names, String[] labels, int conditions) throws Exception {
		if (labels == null) {
			labels = new String[names.length];
			ArrayList columns = new ArrayList(java.util.Arrays.asList(getColumnNames()));
			String[] columnLabels = getColumnLabels();
			for (int i = 0; i < names.length; i++) {
				int x = columns.indexOf(names[i]);
				labels[i] = x < 0 ? names[i] : columnLabels[x];
			}
		}
		filterAction = new FilterAction(this, names, labels, conditions);
		return filterAction;
	}

	public FilterAction getFilterAction() {
		return filterAction;
	}

	/**
	 * Hides (or shows) the action to make a filter.
	 */
	public void hideCreateFilterAction(boolean hide) {
		if (filterAction != null)
			filterAction.setHidden(hide);
	}

	/**
	 * @return The filter of the table as text, for the first page of a listing
	 */
	public String getFormattedFilterStringForDisplay(boolean includeFilter, boolean includeInternalFilter, boolean includeSearch) {
		ODBCursor odbCursor = getODBCursor();
		StringBuffer sb = new StringBuffer();
		if (getFilterName() != null)
			sb.append(getFilterName()).append('\n');
		if (includeFilter && odbCursor.getFilter() != null)
			sb.append(odbCursor.getFilter()).append('\n');
		if (includeInternalFilter && odbCursor.getInternalFilter() != null)
			sb.append(odbCursor.getInternalFilter()).append('\n');
		if (includeSearch && odbCursor.getSearchFilter() != null) {
			sb.append(odbCursor.getSearchFilter());
			Map parameters = odbCursor.getFilterParameters();
			if (parameters != null && parameters.get(SEARCH_PARAMETER) != null)
				sb.append(" (").append(parameters.get(SEARCH_PARAMETER)).append(')');
			sb.append('\n');
		}
		return sb.toString();
	}

	/**
	 * @param selected Whether the rows are selected
	 * @param pageSize The page size of the new table
	 * @return A table with the same columns of the selected objects of this table, e.g. to confirm
	 *         an action on them
	 */
	public CommonTable getConfirmationTable(boolean selected, int pageSize) throws Exception {
		CollectionTable table = new CollectionTable(reader, getSelectedObjects(), pageSize);
		table.setColumnNames(getColumnNames());
		table.setColumnLabels(getColumnLabels());
		table.setColumnsToDisplay(getDisplayedColumns());
		String[] types = new String[getColumnNames().length];
		for (int i = 0; i < types.length; i++)
			types[i] = getColumnType(getColumnNames()[i]);
		table.setColumnTypes(types);
		table.setDisplayTransformers(getDisplayTransformers());
		if (selected) {
			table.setMultipleSelectable();
			table.selectAll();
		}
		table.reload();
		table.undoSelectAll();
		return table;
	}
}
