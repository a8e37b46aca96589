package nl.quarara.emap.boadapters;

import java.util.ArrayList;

import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.jsql.QueryFactory;

/**
 * Reads mapping lines of a mapping definition.
 */
public class MappingDefinitionBO {

	/**
	 * The lines of the definition that are used to look up the account of a relation ("retrieve
	 * account"): those marked with keyRetrieveAccount, in line order.
	 */
	public static ArrayList<Mapping> getMappingRKCollection(long actionId) throws Exception {
		return new ArrayList<Mapping>(ActionDataManagerFactory.getInstance().findByPrimaryKey(actionId).getMappingsCollection(QueryFactory.create("keyRetrieveAccount=true")));
	}
}
