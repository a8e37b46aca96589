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

	/**
	 * The text that the cache keys this object by: the manager's prefix, the database id and the
	 * primary key parts, each after a separator. hashCode is the hash of this text.
	 */
	String getCacheKey();
	
	void save() throws Exception;

}
