/*
 * Static look-ups on the translation definitions, with no state. One checks descriptions against
 * every stored definition; the other reads the highest id with a MAX query.
 */
package nl.quarara.emap.adapters;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;

/**
 * Look-ups on the translation tables.
 */
public abstract class TranslateDefinitionHelper {

	/**
	 * Walks the collection returned for a null query and stops at the first match. Only the stored
	 * description is trimmed, so an argument with outer spaces never matches, and an empty table
	 * gives false.
	 */
	public static boolean newDescriptionAlreadyExists(String description) throws Exception {
		Collection definitions = TranslateDefinitionManagerFactory.getInstance().getCollection(null);
		for (Iterator iterator = definitions.iterator(); iterator.hasNext();) {
			if (description.equals(((TranslateDefinition) iterator.next()).getDescription().trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The highest id of the translation tables, 0 when there are none.
	 */
	public static long getMaxSequenceNumber() throws Exception {
		FreeQuery qry = QueryFactory.createFreeQuery(TranslateDefinition.class, "SELECT MAX( id ) FROM TranslateDefinition ");
		Object[][] maxRslt = qry.getResultArray();
		// MAX over an empty table yields one row holding null, so the null check is what makes the
		// result 0; the length checks guard against an empty result array.
		if (maxRslt.length > 0 && maxRslt[0].length > 0 && maxRslt[0][0] != null) {
			return ((Number) maxRslt[0][0]).longValue();
		}
		return 0;
	}
}
