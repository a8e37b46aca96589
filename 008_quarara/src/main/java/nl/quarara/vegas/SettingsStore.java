package nl.quarara.vegas;

import java.util.Collection;

/**
 * Keeps the settings of the current user (table columns, screens, charts, viewer positions) by
 * function, type and up to two keys, within a context.
 */
public interface SettingsStore {

	/**
	 * Returns the value, or "" when none is stored.
	 */
	String getValue(String function, String type) throws Exception;

	String getValue(String function, String type, String key1) throws Exception;

	void setValue(String value, String function, String type) throws Exception;

	void setValue(String value, String function, String type, String key1) throws Exception;

	void setValue(String value, String function, String type, String key1, String key2) throws Exception;

	void remove(String function, String type) throws Exception;

	void remove(String function, String type, String key1) throws Exception;

	/**
	 * @param anyKey2 true to remove the settings of key1 whatever their key2, false only the one
	 *          without key2
	 */
	void remove(String function, String type, String key1, boolean anyKey2) throws Exception;

	void remove(String function, String type, String key1, String key2) throws Exception;

	/**
	 * Returns the Setting objects of the function and type, one per key.
	 */
	Collection getSettings(String function, String type) throws Exception;

	/**
	 * Returns the users whose settings are read, in the order they are looked at.
	 */
	String[] getUsers();

	/**
	 * Sets the users whose settings are read; settings are written for the first.
	 */
	void setUsers(String[] users);

	String getContext();

	void setContext(String context);

}
