package nl.quarara.fms.common.api.meta;

import nl.quarara.vegas.meta.impl.FieldMetaImpl;

public class BeanFieldMeta extends FieldMetaImpl {

 	public BeanFieldMeta(String fieldname, String textKeyLong, String textKeyShort, String textKeyDescription, String type, Class classtype, int length, int digits, String defaultValue) {
		super(fieldname, textKeyLong, textKeyShort, textKeyDescription, type, classtype, length, digits, defaultValue);
	}

 	/**
 	 * The field name is reused as the long, short and description text keys.
 	 */
 	public BeanFieldMeta(String fieldname, String type, Class classtype, int length, int digits, String defaultValue) {
		super(fieldname, fieldname, fieldname, fieldname, type, classtype, length, digits, defaultValue);
	}

 	/**
 	 * Same as the constructor above, but the default value is null instead of supplied.
 	 */
 	public BeanFieldMeta(String fieldname, String type, Class classtype, int length, int digits) {
		super(fieldname, fieldname, fieldname, fieldname, type, classtype, length, digits, null);
	}

}
