package nl.quarara.esp.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.BaseSelectebleReferenceFields;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.vegas.meta.ObjectMeta;

/**
 * Moves values between the properties of an object and the input components of a screen: a
 * property value into its component, and the typed value back into the property, converted to the
 * property's type.
 */
public abstract class CommonUIDataMapper implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Per class: property name -> setter (filled by the editors) */
	protected static Map setters;

	/** Per class: property name -> getter (filled by the editors) */
	protected static Map getters;

	protected DateFormat dateFormat;

	protected DateFormat timeFormat;

	private ObjectMeta meta;

	protected CommonUIDataMapper() {
	}

	protected CommonUIDataMapper(ObjectMeta meta) {
		this.meta = meta;
	}

	/**
	 * @return the meta data of the objects, null when the mapper was made for a class
	 */
	public ObjectMeta getMeta() {
		return meta;
	}

	public DataMapper getDataMapper(Class clss) {
		return CommonDataMapper.getInstance(clss);
	}

	/**
	 * The text a component shows for a value.
	 */
	public abstract String valueToString(Object value);

	/**
	 * Shows the property key of the object in the component; a null object empties it.
	 */
	public void updateInputComponent(InputComponent ic, String key, Object object) throws Exception {
		Object value = object == null ? null : getDataMapper(object.getClass()).getValue(object, key);
		if(ic instanceof BaseSelectebleReferenceFields && !(value instanceof String) && !(value instanceof Number)) {
			((BaseSelectebleReferenceFields)ic).setSelectedObject(value);
		} else if(ic instanceof CheckBox && value instanceof String) {
			// a check box on a text property shows that text as the box reads it
			ic.setValueAsString(((String)value).trim());
		} else if(ic instanceof CheckBox) {
			((CheckBox)ic).setValue(Boolean.TRUE.equals(value));
		} else if(value == null) {
			ic.setValue();
		} else if(ic instanceof ComboBox) {
			((ComboBox)ic).setSelectedOptionValue(String.valueOf(value).trim());
		} else if(ic instanceof DateSelectionField && value instanceof Date) {
			((DateSelectionField)ic).setValue((Date)value);
		} else if(ic instanceof DecimalField && value instanceof Number) {
			((DecimalField)ic).setValue(((Number)value).doubleValue());
		} else if(value instanceof String) {
			ic.setValueAsString(((String)value).trim());
		} else {
			ic.setValueAsString(valueToString(value));
		}
	}

	/**
	 * Sets the property key of the object to the value of the component.
	 */
	public void updateObject(Object obj, String key, InputComponent ic) throws Exception {
		DataMapper mapper = getDataMapper(obj.getClass());
		Object value;
		if(ic instanceof BaseSelectebleReferenceFields) {
			value = ((BaseSelectebleReferenceFields)ic).getSelectedObject();
			// a reference field on a code (text or number) gives the code typed or chosen
			Class type = mapper.getParameterType(key);
			if(!(value != null && type.isInstance(value)) && (type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type))) {
				value = ic.getValue();
			}
		} else if(ic instanceof CheckBox && mapper.getParameterType(key) == String.class) {
			// a check box on a text property gives its value as text
			value = ic.getValue();
		} else if(ic instanceof CheckBox) {
			value = Boolean.valueOf(((CheckBox)ic).isChecked());
		} else if(ic instanceof ComboBox) {
			value = ((ComboBox)ic).getSelectedOptionValue();
		} else if(ic instanceof DateSelectionField) {
			value = ((DateSelectionField)ic).getValueAsDate();
		} else if(ic instanceof DecimalField) {
			value = BigDecimal.valueOf(((DecimalField)ic).getDoubleValue());
		} else if(ic instanceof NumberField) {
			value = Long.valueOf(((NumberField)ic).getLongValue());
		} else {
			value = ic.getValue();
		}
		Class type = mapper.getParameterType(key);
		if(value instanceof String && ((String)value).trim().length() > 0 && (type == Date.class || type == java.sql.Date.class)) {
			// a date typed as text is read in the date format it is shown in
			if(dateFormat == null)
				dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, ESPUserContext.getLocale());
			value = dateFormat.parse(((String)value).trim());
		}
		mapper.setValue(obj, key, toType(value, type));
	}

	/**
	 * Converts text, numbers and dates to the number, boolean or date type of a property; blank
	 * text gives 0 for a number.
	 */
	private static Object toType(Object value, Class type) {
		if(value == null && type == boolean.class) {
			return Boolean.FALSE;
		}
		if(value == null && type.isPrimitive()) {
			// nothing chosen is 0 for a number
			value = BigDecimal.ZERO;
		}
		if(value == null || type.isInstance(value)) {
			return value;
		}
		if(value instanceof String && (Number.class.isAssignableFrom(type) || type.isPrimitive() && type != boolean.class && type != char.class)) {
			String text = ((String)value).trim();
			value = text.length() == 0 ? BigDecimal.ZERO : new BigDecimal(text);
		}
		if(value instanceof Number) {
			Number number = (Number)value;
			if(type == int.class || type == Integer.class) {
				return Integer.valueOf(number.intValue());
			} else if(type == long.class || type == Long.class) {
				return Long.valueOf(number.longValue());
			} else if(type == short.class || type == Short.class) {
				return Short.valueOf(number.shortValue());
			} else if(type == double.class || type == Double.class) {
				return Double.valueOf(number.doubleValue());
			} else if(type == float.class || type == Float.class) {
				return Float.valueOf(number.floatValue());
			} else if(type == BigDecimal.class) {
				return new BigDecimal(number.toString());
			} else if(type == BigInteger.class) {
				return new BigDecimal(number.toString()).toBigInteger();
			} else if(type == String.class) {
				return number.toString();
			}
		}
		if(value instanceof String && Date.class.isAssignableFrom(type)) {
			// blank text is no date; a timestamp shown as its own text is read back
			String text = ((String)value).trim();
			if(text.length() == 0) {
				return null;
			} else if(type == Timestamp.class) {
				return Timestamp.valueOf(text);
			}
		}
		if(value instanceof String && (type == boolean.class || type == Boolean.class)) {
			return Boolean.valueOf(((String)value).trim());
		}
		if(value instanceof Date) {
			if(type == java.sql.Date.class) {
				return new java.sql.Date(((Date)value).getTime());
			} else if(type == Timestamp.class) {
				return new Timestamp(((Date)value).getTime());
			}
		}
		return value;
	}
}
