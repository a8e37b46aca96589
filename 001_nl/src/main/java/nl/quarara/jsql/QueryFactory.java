package nl.quarara.jsql;

import nl.quarara.jsql.impl.ExecutableQueryImplementation;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;

/**
 * Static factory to create (Executable)Query objects.
 */
public class QueryFactory {

	/**
	 * All factory methods are static. An instance is never needed.
	 */
	public QueryFactory() {
	}

	/**
	 * Constructs a QueryImplementation, to be used to create a JXCL query. Use a JXCL filter and ordering later on.
	 */
	public static Query create() {
		// A maxRows of 0 is passed everywhere no limit is given. It acts as the default for "no
		// limit".
		return new QueryImplementation(null, null, 0);
	}

	/**
	 * Constructs a QueryImplementation, to be used to create a JXCL query with filter. Use a JXCL ordering later on.
	 */
	public static Query create(String filter) {
		return new QueryImplementation(filter, null, 0);
	}

	/**
	 * Constructs a QueryImplementation, to be used to create a JXCL query with filter and ordering.
	 */
	public static Query create(String filter, String ordering) {
		return new QueryImplementation(filter, ordering, 0);
	}

	/**
	 * Constructs a QueryImplementation, to be used to create a JXCL query with filter and ordering.
	 */
	public static Query create(String filter, String ordering, int maxRows) {
		return new QueryImplementation(filter, ordering, maxRows);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query. Use a BusinessObjectManager to get
	 * the objects.
	 */
	public static ExecutableQuery create(BusinessObjectManager bom) {
		// Queries built from a BusinessObjectManager take their objects from that manager rather
		// than from a class.
		return new ExecutableQueryImplementation(bom, null, null, 0);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query. Use a BusinessObjectManager to get
	 * the objects.
	 */
	public static ExecutableQuery create(BusinessObjectManager bom, String filter) {
		return new ExecutableQueryImplementation(bom, filter, null, 0);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query with filter and ordering. Use a
	 * BusinessObjectManager to get the objects.
	 */
	public static ExecutableQuery create(BusinessObjectManager bom, String filter, String orderBy) {
		return new ExecutableQueryImplementation(bom, filter, orderBy, 0);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query with filter and ordering. Use a
	 * BusinessObjectManager to get the objects.
	 */
	public static ExecutableQuery create(BusinessObjectManager bom, String filter, String orderBy, int maxRows) {
		return new ExecutableQueryImplementation(bom, filter, orderBy, maxRows);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query with filter and ordering. Use a
	 * BusinessObjectManager to get the objects. The ordering is the text of the given object, none for null.
	 */
	public static ExecutableQuery create(BusinessObjectManager bom, String filter, Object orderBy, int maxRows) {
		return new ExecutableQueryImplementation(bom, filter, orderBy == null ? null : String.valueOf(orderBy), maxRows);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query. Use a JXCL filter and ordering later on.
	 */
	public static ExecutableQuery create(Class boClass) throws Exception {
		return new ExecutableQueryImplementation(boClass, null, null, 0);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query with filter. Use a JXCL ordering later on.
	 */
	public static ExecutableQuery create(Class boClass, String filter) throws Exception {
		return new ExecutableQueryImplementation(boClass, filter, null, 0);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query with filter and ordering.
	 */
	public static ExecutableQuery create(Class boClass, String filter, String orderBy) throws Exception {
		return new ExecutableQueryImplementation(boClass, filter, orderBy, 0);
	}

	/**
	 * Constructs a ExecutableQueryImplementation, to be used to create a JXCL query with filter and ordering.
	 */
	public static ExecutableQuery create(Class boClass, String filter, String orderBy, int maxRows) throws Exception {
		return new ExecutableQueryImplementation(boClass, filter, orderBy, maxRows);
	}

	/**
	 * Constructs a FreeQuery, to be used to create a free query.
	 */
	public static FreeQuery createFreeQuery(Class boClass) throws Exception {
		// The free-query constructor takes three arguments, unlike the four-argument JXCL form. A
		// null query is set later with setQuery.
		return new ExecutableQueryImplementation(boClass, null, 0);
	}

	public static FreeQuery createFreeQuery(Class boClass, int maxRows) throws Exception {
		return new ExecutableQueryImplementation(boClass, null, maxRows);
	}

	/**
	 * Constructs a FreeQuery, to be used to create a free query with the given query.
	 */
	public static FreeQuery createFreeQuery(Class boClass, String query) throws Exception {
		return new ExecutableQueryImplementation(boClass, query, 0);
	}

	public static FreeQuery createFreeQuery(Class boClass, String query, int maxRows) throws Exception {
		return new ExecutableQueryImplementation(boClass, query, maxRows);
	}

	/**
	 * Constructs a FreeQuery, to be used to create a free query. Use a business object manager to get objects.
	 */
	public static FreeQuery createFreeQuery(BusinessObjectManager bom) throws Exception {
		return new ExecutableQueryImplementation(bom, null, 0);
	}

	public static FreeQuery createFreeQuery(BusinessObjectManager bom, int maxRows) throws Exception {
		return new ExecutableQueryImplementation(bom, null, maxRows);
	}

	/**
	 * Constructs a FreeQuery, to be used to create a free query with the given query. Use a business object manager to get objects.
	 */
	public static FreeQuery createFreeQuery(BusinessObjectManager bom, String query) throws Exception {
		return new ExecutableQueryImplementation(bom, query, 0);
	}

	/**
	 * Returns an ExecutableQueryImplementation typed as FreeQuery, so the same class serves both
	 * query styles.
	 */
	public static FreeQuery createFreeQuery(BusinessObjectManager bom, String query, int maxRows) throws Exception {
		return new ExecutableQueryImplementation(bom, query, maxRows);
	}

}
