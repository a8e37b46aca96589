package nl.quarara.vegas.meta;

/**
 * Describes a field of a business object: its type, size, default and how it is edited.
 */
public interface FieldMeta extends AttributeMeta {

	/**
	 * The application type: "text", "number", "decimal", "boolean", "date", "time", "timestamp",
	 * "password" or "object".
	 */
	String getType();

	Class getJavaType();

	int getFieldLength();

	int getDecimals();

	String getDefaultValue();

	boolean isHidden();

	boolean isHiddenForCreate();

	boolean isHiddenForUpdate();

	boolean isMandatoryForCreate();

	boolean isMandatoryForUpdate();

	boolean isReadonlyForCreate();

	boolean isReadonlyForUpdate();

	/**
	 * True when text is entered in upper case only.
	 */
	boolean isUpperCase();

}
