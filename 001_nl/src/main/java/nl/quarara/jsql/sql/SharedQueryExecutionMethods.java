package nl.quarara.jsql.sql;

import java.util.Collection;

/**
 * Execution methods shared by JXCL queries and free queries.
 */
public interface SharedQueryExecutionMethods {

	/**
	 * Returns the first object of the result, or null when the result is empty.
	 */
	Object getFirstObject() throws Exception;

	Collection getCollection() throws Exception;

	/**
	 * Makes the object and field names of the manager's business object known to the query, so a
	 * query can name more than one business object.
	 */
	void addImport(BusinessObjectManager manager);

}
