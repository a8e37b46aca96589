package nl.quarara.suite.db;

import java.util.Collection;
import java.util.Map;

import nl.quarara.esp.uiobjects.ODBQuery;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;

/**
 * Query over the rows of the user settings table, always within a fixed filter; the filter that
 * a table adds is joined to it with AND.
 */
public class UserSettingsQuery implements ODBQuery {

	private static final long serialVersionUID = 1L;

	private String filter;
	private DBData dbData;

	/**
	 * @param filter the JXCL filter on the fields of UserSettingsTable, or null for all rows
	 */
	public UserSettingsQuery(String filter, DBData dbData) {
		this.filter = filter;
		this.dbData = dbData;
	}

	public Collection fetchData(String extraFilter, String order, Map parameters, int maxObjects) throws Exception {
		String where = filter;
		if (extraFilter != null && extraFilter.trim().length() > 0) {
			where = where == null || where.trim().length() == 0 ? extraFilter : "(" + where + ") && (" + extraFilter + ")";
		}
		Query query = QueryFactory.create(where, order, maxObjects);
		query.setParameters(parameters);
		return UserSettingsTableManagerFactory.getInstance(dbData).getCollection(query);
	}

	/**
	 * Reads the columns of the rows for a table.
	 */
	public ObjectDataReader getReader() {
		return CommonObjectDataReader.getInstance(UserSettingsTable.class);
	}

}
