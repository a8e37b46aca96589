package nl.quarara.jsql;

import java.io.Serializable;

/**
 * Interface for all BusinessObject's
 */

public interface BusinessObject extends nl.quarara.vegas.persistence.BusinessObject, Serializable {

	/**
	 * Deletes the BusinessObject from the database.
	 * 
	 * @throws Exception
	 */
	void delete() throws Exception;

	/**
	 * Called before a property is set. It may throw to abort the change.
	 */
	void preSet() throws Exception;

	/**
	 * Sets up any persistence related objects for the BusinessObject and optionally stores it.
	 * 
	 * @throws Exception
	 */
	void assureStorage() throws Exception;

	/**
	 * To be implemented in the BusinessObject.<br>
	 * 
	 * @throws Exception
	 */
	Object getPrimaryKey() throws Exception;

	/**
	 * @return Returns the dBId.
	 */
	int getDBId();

	/**
	 * Connection settings this object belongs to.
	 */
	DBData getDBData();

	/**
	 * Reloads the field values of this object from the database.
	 */
	void refreshData() throws Exception;

}
