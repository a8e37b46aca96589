package nl.quarara.jsql;

import nl.quarara.jsql.sql.SuperQuery;

/**
 * <B>Interface for all implementations of query.</B>
 */
public interface Query extends SuperQuery {
	
	/**
	 * Set the filter. (only when not created with BusinessObjectManager)
	 * 
	 * @param filter as JXCL
	 */
	void setFilter(String filter);

	/**
	 * Set the order. (only when not created with BusinessObjectManager)
	 * 
	 * @param ordering ordering as JXCL
	 */
	void setOrdering(String ordering);

}
