/*
 * Looks up a Script by its four-part key of application, source, id and type.
 */
package nl.quarara.matching.boadapters;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;

public abstract class ScriptBO extends BOAdapter {
	public static Script get(String applicationId, String sourceId, String id, String type, DBData dbData) throws Exception {
		try {
			ScriptPK key = new ScriptPK();
			key.setApplicationId(applicationId);
			key.setSourceId(sourceId);
			key.setId(id);
			key.setType(type);
			return ScriptManagerFactory.getInstance(dbData).findByPrimaryKey(key);
		} catch (Exception e) {
			// Any failure becomes null, so callers cannot tell a missing script from a failed
			// lookup.
			return null;
		}
	}
}
