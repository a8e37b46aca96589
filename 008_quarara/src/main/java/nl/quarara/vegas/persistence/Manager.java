package nl.quarara.vegas.persistence;

import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.ObjectMeta;

/**
 * Manages the business objects of one type: it describes them (ObjectMeta) and queries them.
 */
public interface Manager extends ObjectMeta {

	/**
	 * Returns a new query over all objects of this manager.
	 */
	ExecutableQuery getExecutableQuery();

}
