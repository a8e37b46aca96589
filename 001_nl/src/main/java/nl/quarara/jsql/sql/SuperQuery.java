package nl.quarara.jsql.sql;

import java.util.Map;

/**
 * What all queries have in common: a row limit, parameters and whether the query may be kept.
 */
public interface SuperQuery {

	/**
	 * Returns the maximum number of objects of the result; 0 means no limit.
	 */
	int getMaxObjects();

	void setMaxObjects(int maxObjects);

	/**
	 * A cacheable query keeps its translation and prepared statement for the next execution.
	 */
	void setCacheable(boolean cacheable);

	/**
	 * Values for the parameter names the query text uses.
	 */
	void setParameters(Map parameters);

}
