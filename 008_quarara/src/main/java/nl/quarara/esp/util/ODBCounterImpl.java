package nl.quarara.esp.util;

import java.util.Map;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.vegas.persistence.Manager;

/**
 * Counts the rows of a manager's business object with SELECT COUNT(*).
 */
public class ODBCounterImpl implements ODBCounter {

	private static final long serialVersionUID = 1L;

	private Manager manager;

	public ODBCounterImpl(Manager manager) {
		this.manager = manager;
	}

	public long count(String filter, Map parameters) throws Exception {
		FreeQuery query = QueryFactory.createFreeQuery((BusinessObjectManager)manager);
		query.setQuery("SELECT COUNT(*) FROM " + getBusinessObjectName(manager) + getWhereClause(filter), parameters);
		Object[][] result = query.getResultArray();
		if(result.length == 0 || result[0].length == 0 || result[0][0] == null) {
			return 0;
		}
		return ((Number)result[0][0]).longValue();
	}

	/**
	 * The query names the business object by the simple name of the manager's class.
	 */
	static String getBusinessObjectName(Manager manager) {
		String name = manager.getClassType().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	static String getWhereClause(String filter) {
		return filter == null || filter.trim().length() == 0 ? "" : " WHERE " + filter;
	}
}
