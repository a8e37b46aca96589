package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import nl.quarara.jsql.sql.BusinessObjectManager;

/**
 * What a chart over the objects of an {@link ODBTotalTable} needs of its query: the class of the
 * objects, the filter and its parameters, the imports of the query, the extra columns (computed
 * by a {@link CalculatedColumn} or a {@link ComparedColumn}), the managers of the objects it
 * joins and the columns that hold hundredths.
 */
public class ODBQueryInfo implements Serializable {
	private static final long serialVersionUID = 4497203919051617045L;

	private Class boClass;
	private String filter;
	private Map parameters;
	private Map extraColumns;
	private Collection columnsDivideByHundred;
	private BusinessObjectManager[] extraImports;

	public ODBQueryInfo(Class boClass, Map parameters, Map extraColumns, Collection columnsDivideByHundred, BusinessObjectManager[] extraImports) {
		this.boClass = boClass;
		this.parameters = parameters;
		this.extraColumns = extraColumns;
		this.columnsDivideByHundred = columnsDivideByHundred;
		this.extraImports = extraImports;
	}

	public Class getBoClass() {
		return boClass;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getFilter() {
		return filter;
	}

	/**
	 * @return " WHERE " and the filter, or nothing without a filter
	 */
	public String getWhereClause() {
		return filter == null || filter.trim().length() == 0 ? "" : " WHERE " + filter;
	}

	public Map getParameters() {
		return parameters;
	}

	/**
	 * @return The extra columns by name: each a CalculatedColumn or a ComparedColumn
	 */
	public Map getExtraColumns() {
		return extraColumns;
	}

	public Collection getColumnsDivideByHundred() {
		return columnsDivideByHundred;
	}

	/**
	 * @return The managers of the other objects the query joins
	 */
	public BusinessObjectManager[] getExtraImports() {
		return extraImports;
	}
}
