/*
 * Adapts a manager's executable query to ODBQuery: each fetch puts filter, ordering, parameters
 * and maximum on the one held query, then reads its collection.
 */
package nl.quarara.esp.uiobjects;

import java.util.Collection;
import java.util.Map;

import nl.quarara.vegas.ExecutableQuery;

/**
 * An {@link ODBQuery} that runs an executable query of a manager.
 */
public class ODBQueryImpl implements ODBQuery {
	private static final long serialVersionUID = 5279440226389398497L;

	private ExecutableQuery query;

	public ODBQueryImpl(ExecutableQuery query) {
		this.query = query;
	}

	/**
	 * All four settings go onto the shared query on every call, before getCollection reads the
	 * objects.
	 */
	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		query.setFilter(filter);
		query.setOrdering(order);
		query.setParameters(parameters);
		query.setMaxObjects(maxObjects);
		return query.getCollection();
	}
}
