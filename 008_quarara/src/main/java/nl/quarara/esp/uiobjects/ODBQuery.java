package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * A query that fetches objects for a table or a reference field.
 */
public interface ODBQuery extends Serializable {
	/**
	 * @param filter The filter in the query language on the fields of the objects, or null
	 * @param order The ordering, e.g. "name , id descending", or null
	 * @param parameters The values of the names in the filter that are no fields, or null
	 * @param maxObjects The maximum number of objects to fetch
	 * @return The objects
	 */
	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception;
}
