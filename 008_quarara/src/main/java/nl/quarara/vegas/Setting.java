package nl.quarara.vegas;

/**
 * One stored setting of a SettingsStore: its value under the user, context, function, type and
 * keys it is stored for.
 */
public interface Setting {

	/**
	 * "U" for the setting of a user, "G" for a generic one.
	 */
	String getUserType();

	String getUser();

	String getContext();

	String getFunction();

	String getType();

	String getKey1();

	String getKey2();

	String getKey3();

	String getValue();

	/**
	 * True when the user may change the setting.
	 */
	boolean getUserEdit();

}
