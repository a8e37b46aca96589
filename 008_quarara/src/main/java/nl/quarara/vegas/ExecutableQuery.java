package nl.quarara.vegas;

import java.util.Collection;
import java.util.Map;

/**
 * A query over the objects of one manager, with a filter and an ordering in the Java-like query
 * language on the fields of the objects.
 */
public interface ExecutableQuery {

	void setFilter(String filter);

	void setOrdering(String ordering);

	/**
	 * Values for the names in the filter that are no fields of the object.
	 */
	void setParameters(Map parameters);

	/**
	 * At most this number of objects is returned; 0 means no limit.
	 */
	void setMaxObjects(int maxObjects);

	void setCacheable(boolean cacheable);

	Collection getCollection() throws Exception;

}
