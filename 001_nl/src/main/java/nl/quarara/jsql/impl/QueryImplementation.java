package nl.quarara.jsql.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.Fillable;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;

/**
 * A query on the business objects of a manager. A JXCL query has a filter and an ordering on the
 * Java fields and selects whole rows of the manager's table; a free query is a whole statement in
 * which business object names and Java fields are translated (see QueryTranslator). The values in
 * the texts are bound as parameters.
 */
public class QueryImplementation implements Query {

	private String filter;
	private String ordering;
	private String query;
	private Map parameters;
	private int maxObjects;
	private boolean cacheable;
	private ArrayList imports = new ArrayList();

	/**
	 * A JXCL query.
	 */
	public QueryImplementation(String filter, String ordering, int maxRows) {
		this.filter = filter;
		this.ordering = ordering;
		this.maxObjects = maxRows;
	}

	/**
	 * A free query.
	 */
	public QueryImplementation(String query, int maxRows) {
		this.query = query;
		this.maxObjects = maxRows;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public void setOrdering(String ordering) {
		this.ordering = ordering;
	}

	public String getFilter() {
		return filter;
	}

	public String getOrdering() {
		return ordering;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setQuery(String query, Map parameters) {
		this.query = query;
		this.parameters = parameters;
	}

	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}

	public int getMaxObjects() {
		return maxObjects;
	}

	public void setMaxObjects(int maxObjects) {
		this.maxObjects = maxObjects;
	}

	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}

	public void addImport(BusinessObjectManager manager) {
		imports.add(manager);
	}

	public Object execute(BusinessObjectManager manager, short kind) throws Exception {
		return execute(manager, null, null, kind, 0, 0);
	}

	public Object execute(BusinessObjectManager manager, short kind, int firstUserRow, int numberOfUserRows)
			throws Exception {
		return execute(manager, null, null, kind, firstUserRow, numberOfUserRows);
	}

	public Object execute(BusinessObjectManager manager, Class resultClass, String[] fieldNames, short kind)
			throws Exception {
		return execute(manager, resultClass, fieldNames, kind, 0, 0);
	}

	/**
	 * Runs the query and returns the result of the given kind: 0 the first object (null when there
	 * is none), -1 Collection, -2 ListIterator, -3 Document, -4 DocumentFragment, -5 ArrayList of
	 * DocumentFragment, 101 Object[][], 102 Collection of resultClass objects with the columns in
	 * the named fields, 103 none (the statement returns no rows).
	 * 
	 * @param firstUserRow number of rows to skip (0 is the first row)
	 * @param numberOfUserRows maximum number of rows, 0 for all
	 */
	public Object execute(BusinessObjectManager manager, Class resultClass, String[] fieldNames, short kind,
			int firstUserRow, int numberOfUserRows) throws Exception {
		ConnectionProvider provider = manager.getConnectionProvider();
		ArrayList values = new ArrayList();
		String sql = getSQL(manager, provider, values);
		int maxRows = maxObjects;
		if (numberOfUserRows > 0 && (maxRows <= 0 || firstUserRow + numberOfUserRows < maxRows)) {
			maxRows = firstUserRow + numberOfUserRows;
		}
		DBConnection dbc = provider.getConnection();
		PreparedStatement prep = null;
		ResultSet rs = null;
		try {
			if (cacheable) {
				prep = dbc.getPreparedStatement(sql + "\n" + maxRows, sql, maxRows);
			} else {
				prep = dbc.createPreparedStatement(provider.getDBMapping().convertSQLStatement(sql), maxRows);
			}
			for (int i = 0; i < values.size(); i++) {
				prep.setObject(i + 1, values.get(i));
			}
			if (Log.debug()) {
				Log.debug("Executing query " + sql + " " + values);
			}
			if (kind == 103) {
				prep.executeUpdate();
				return null;
			}
			rs = prep.executeQuery();
			for (int i = 0; i < firstUserRow && rs.next(); i++) {
			}
			if (kind == 101) {
				return getResultArray(rs);
			} else if (kind == 102) {
				return getResultCollection(rs, resultClass, fieldNames);
			}
			return manager.getResult(rs, kind);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
			if (prep != null && !cacheable) {
				try {
					prep.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Returns the SQL of this query for the manager and adds the values it binds.
	 */
	private String getSQL(BusinessObjectManager manager, ConnectionProvider provider, List values) throws Exception {
		PersistenceMetaData pmd = manager.getPersistenceMetaData();
		PersistenceMetaData[] pmds = new PersistenceMetaData[imports.size() + 1];
		pmds[0] = pmd;
		for (int i = 0; i < imports.size(); i++) {
			pmds[i + 1] = ((BusinessObjectManager) imports.get(i)).getPersistenceMetaData();
		}
		if (query != null) {
			return QueryTranslator.translate(query, pmds, provider, parameters, values);
		}
		StringBuffer sql = new StringBuffer("SELECT * FROM ").append(provider.getPrefix()).append(
				pmd.getTableName(provider));
		if (filter != null && filter.trim().length() > 0) {
			sql.append(" WHERE ").append(QueryTranslator.translate(filter, pmds, provider, parameters, values));
		}
		if (ordering != null && ordering.trim().length() > 0) {
			sql.append(" ORDER BY ").append(QueryTranslator.translate(ordering, pmds, provider, null, null));
		}
		return sql.toString();
	}

	private static Object[][] getResultArray(ResultSet rs) throws Exception {
		int columns = rs.getMetaData().getColumnCount();
		ArrayList rows = new ArrayList();
		while (rs.next()) {
			Object[] row = new Object[columns];
			for (int i = 0; i < columns; i++) {
				row[i] = rs.getObject(i + 1);
			}
			rows.add(row);
		}
		return (Object[][]) rows.toArray(new Object[rows.size()][]);
	}

	/**
	 * Creates an object of the class for every row and sets its fields from the columns: the
	 * named fields from the columns in their order, or else the fields named as the columns. A
	 * Fillable object is filled afterwards.
	 */
	private static Collection getResultCollection(ResultSet rs, Class resultClass, String[] fieldNames)
			throws Exception {
		AttributeAccessor accessor = new AttributeAccessor(resultClass);
		ResultSetMetaData meta = rs.getMetaData();
		String[] names = fieldNames;
		if (names == null) {
			names = new String[meta.getColumnCount()];
			for (int i = 0; i < names.length; i++) {
				names[i] = accessor.getFieldName(meta.getColumnLabel(i + 1));
			}
		}
		ArrayList result = new ArrayList();
		while (rs.next()) {
			Object object = resultClass.newInstance();
			for (int i = 0; i < names.length && i < meta.getColumnCount(); i++) {
				if (names[i] != null) {
					accessor.setAttribute(object, names[i], rs.getObject(i + 1));
				}
			}
			if (object instanceof Fillable) {
				((Fillable) object).fill();
			}
			result.add(object);
		}
		return result;
	}

}
