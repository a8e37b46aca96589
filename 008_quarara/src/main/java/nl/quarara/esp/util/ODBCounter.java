package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.Map;

/**
 * Counts the rows a query gives with a filter. An ODBCursor with a counter knows its number of
 * pages.
 */
public interface ODBCounter extends Serializable {

	/**
	 * @param filter the filter (query language of the jsql layer), empty for all rows
	 * @param parameters the values of the named parameters in the filter, may be null
	 */
	public long count(String filter, Map parameters) throws Exception;
}
