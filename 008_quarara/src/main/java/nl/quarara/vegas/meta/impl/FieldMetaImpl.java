package nl.quarara.vegas.meta.impl;

import java.io.Serializable;

import nl.quarara.vegas.meta.FieldMeta;

/**
 * FieldMeta as the generated managers declare it.
 */
public class FieldMetaImpl implements FieldMeta, Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String textKey;
	private String textKeyShort;
	private String textKeyDescription;
	private String type;
	private Class javaType;
	private int fieldLength;
	private int decimals;
	private String defaultValue;
	private String hidden;
	private String mandatory;
	private String readonly;
	private String properties;

	public FieldMetaImpl(String name, String textKey, String textKeyShort, String textKeyDescription, String type,
			Class javaType, int fieldLength, int decimals, String defaultValue) {
		this(name, textKey, textKeyShort, textKeyDescription, type, javaType, fieldLength, decimals, defaultValue,
				"false", "false", "false", "mixed", false, false, null, null);
	}

	/**
	 * @param hidden "true", "false", "create" (hidden when created) or "update" (hidden when updated)
	 * @param mandatory "true", "false", "create" or "update", as hidden
	 * @param readonly "true", "false", "create" or "update", as hidden
	 * @param properties "upper" for text in upper case, "mixed" or "" otherwise
	 * @param insertKey true when the key is given when the object is inserted
	 * @param keyScheme true when the key follows a key scheme
	 * @param reference name of the object the value refers to, or null
	 * @param extra more information for the input component, or null
	 */
	public FieldMetaImpl(String name, String textKey, String textKeyShort, String textKeyDescription, String type,
			Class javaType, int fieldLength, int decimals, String defaultValue, String hidden, String mandatory,
			String readonly, String properties, boolean insertKey, boolean keyScheme, String reference, Object extra) {
		this.name = name;
		this.textKey = textKey;
		this.textKeyShort = textKeyShort;
		this.textKeyDescription = textKeyDescription;
		this.type = type;
		this.javaType = javaType;
		this.fieldLength = fieldLength;
		this.decimals = decimals;
		this.defaultValue = defaultValue;
		this.hidden = hidden;
		this.mandatory = mandatory;
		this.readonly = readonly;
		this.properties = properties;
	}

	private static boolean isSet(String flag, String mode) {
		return "true".equals(flag) || mode.equals(flag);
	}

	public String getName() {
		return name;
	}

	public String getTextKey() {
		return textKey;
	}

	public String getTextKeyShort() {
		return textKeyShort;
	}

	public String getTextKeyDescription() {
		return textKeyDescription;
	}

	public String getType() {
		return type;
	}

	public Class getJavaType() {
		return javaType;
	}

	public int getFieldLength() {
		return fieldLength;
	}

	public int getDecimals() {
		return decimals;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public boolean isHidden() {
		return "true".equals(hidden);
	}

	public boolean isHiddenForCreate() {
		return isSet(hidden, "create");
	}

	public boolean isHiddenForUpdate() {
		return isSet(hidden, "update");
	}

	public boolean isMandatoryForCreate() {
		return isSet(mandatory, "create");
	}

	public boolean isMandatoryForUpdate() {
		return isSet(mandatory, "update");
	}

	public boolean isReadonlyForCreate() {
		return isSet(readonly, "create");
	}

	public boolean isReadonlyForUpdate() {
		return isSet(readonly, "update");
	}

	public boolean isUpperCase() {
		return "upper".equals(properties);
	}

}
