package nl.quarara.jsql;

import java.io.Serializable;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * BusinessObject. <BR>
 */
public interface BusinessObject_Impl extends BusinessObject, Serializable {


	/**
	 * Caches a related object under the property name. The returned object may differ from the one
	 * passed in.
	 */
	Object addCachedRelationObject(String propertyName, Object relationObject);

	/**
	 * Drops the cached relation, so the next access reloads it.
	 */
	void clearCachedRelation(String propertyName);

	/**
	 * @see nl.quarara.jsql.BusinessObject#assureStorage()
	 */
	void assureStorage() throws Exception;

	PersistenceMetaData getPersistenceMetaData();

	/**
	 * True once delete has run. Such an object should not be saved again.
	 */
	boolean isDeleted();
	
	void save() throws Exception;

}
