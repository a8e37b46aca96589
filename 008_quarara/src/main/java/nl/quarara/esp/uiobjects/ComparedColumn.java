package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;

/**
 * An extra column of a chart with, for each group, the total of a column of other objects, e.g.
 * of the budget to compare the amounts with.
 */
public class ComparedColumn implements Serializable {
	private static final long serialVersionUID = 8009926136849715683L;
	private static final String GROUP_PARAMETER = "espGroupValue";

	private Class boClass;
	private String column;
	private String filter;

	/**
	 * @param boClass The class of the other objects
	 * @param column The column whose total is compared
	 * @param filter The filter on the other objects, or null
	 */
	public ComparedColumn(Class boClass, String column, String filter) {
		this.boClass = boClass;
		this.column = column;
		this.filter = filter;
	}

	/**
	 * @param select The condition of the group, "field = 'value'"
	 * @return The total of the column of the other objects of the group
	 */
	public Object getValue(String select) throws Exception {
		int x = select.indexOf('=');
		String field = select.substring(0, x).trim();
		String value = select.substring(x + 1).trim();
		if (value.startsWith("'") && value.endsWith("'") && value.length() >= 2)
			value = value.substring(1, value.length() - 1);
		String name = boClass.getName().substring(boClass.getName().lastIndexOf('.') + 1);
		String query = "SELECT SUM(" + column + ") FROM " + name + " WHERE " + field + " == " + GROUP_PARAMETER
				+ (filter == null || filter.trim().length() == 0 ? "" : " && ( " + filter + " )");
		Map parameters = new HashMap();
		parameters.put(GROUP_PARAMETER, value);
		FreeQuery freeQuery = QueryFactory.createFreeQuery(boClass, query);
		freeQuery.setParameters(parameters);
		Object[][] result = freeQuery.getResultArray();
		return result.length == 0 ? null : result[0][0];
	}
}
