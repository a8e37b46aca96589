package nl.quarara.jsql;

import java.util.Collection;
import java.util.Map;

import nl.quarara.jsql.sql.SharedQueryExecutionMethods;
import nl.quarara.jsql.sql.SuperQuery;

/**
 * <B>Represents a FreeQuery.</B>
 */
public interface FreeQuery extends SuperQuery, SharedQueryExecutionMethods {
	/**
	 * Sets the query
	 */
	void setQuery(String query);

	/**
	 * Sets the query with the given parameters.
	 */
	void setQuery(String query, Map parameters);

	/**
	 * Returns the result as an array of object-arrays.
	 */
	Object[][] getResultArray() throws Exception;

	/**
	 * Returns the result as a collection of the given class.
	 */
	Collection getResultCollection(Class boClass) throws Exception;

	/**
	 * Maps only the named fields onto instances of boClass.
	 */
	Collection getResultCollection(Class boClass, String[] fieldNames) throws Exception;

	/**
	 * Returns a part of the result as an array of object-arrays.
	 */
	Object[][] getResultArray(int firstUserRow, int numberOfUserRows) throws Exception;

	/**
	 * Returns a part of the result as a collection of the given class.
	 */
	Collection getResultCollection(Class boClass, int firstUserRow, int numberOfUserRows) throws Exception;

	Collection getResultCollection(Class boClass, String[] fieldNames, int firstUserRow, int numberOfUserRows) throws Exception;

	/**
	 * Uses emptyObject as the template, filled with its own field list.
	 */
	Collection getResultCollection(Fillable emptyObject, int firstUserRow, int numberOfUserRows) throws Exception;
}
