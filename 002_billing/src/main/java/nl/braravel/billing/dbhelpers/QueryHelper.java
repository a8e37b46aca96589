package nl.braravel.billing.dbhelpers;

import java.util.HashMap;

import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;

/**
 * Queries that compare one field with a value; the value is bound as a parameter of the query.
 */
public class QueryHelper {

	private static final String PARAMETER = "billingValue";

	/**
	 * @return A query for the objects whose field equals the value, in the ordering (null = none)
	 */
	public static Query fieldEquals(String field, Object value, String ordering) {
		Query query = ordering == null ? QueryFactory.create(field + " == " + PARAMETER)
				: QueryFactory.create(field + " == " + PARAMETER, ordering);
		HashMap parameters = new HashMap();
		parameters.put(PARAMETER, value);
		query.setParameters(parameters);
		return query;
	}

	/**
	 * @param filter A filter naming the values value0, value1, ... (e.g. "naam == value0")
	 * @param ordering The ordering; null for none
	 * @param values The values, bound as parameters of the query
	 */
	public static Query create(String filter, String ordering, Object[] values) {
		Query query = ordering == null ? QueryFactory.create(filter) : QueryFactory.create(filter, ordering);
		HashMap parameters = new HashMap();
		for (int i = 0; i < values.length; i++) {
			parameters.put("value" + i, values[i]);
		}
		query.setParameters(parameters);
		return query;
	}

	public static Query fieldEquals(String field, Object value) {
		return fieldEquals(field, value, null);
	}
}
