package nl.quarara.vegas.meta;

/**
 * Describes a type of business object: its attributes, keys and the text keys of its labels.
 */
public interface ObjectMeta {

	AttributeMeta[] getAttributes();

	/**
	 * Returns the attribute with the given name, or null.
	 */
	AttributeMeta getAttribute(String name);

	String[] getKeyNames();

	Class getClassType();

	/**
	 * Name of the attribute that names an object.
	 */
	String getNameField();

	/**
	 * Name of the attribute that describes an object.
	 */
	String getDescriptionField();

	String getTextKey();

	String getTextKeyShort();

	String getTextKeyDescription();

}
