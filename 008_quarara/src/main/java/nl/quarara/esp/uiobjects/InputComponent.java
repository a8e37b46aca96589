package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.validators.Validatable;
import nl.quarara.vegas.input.Validator;
import nl.quarara.vegas.meta.FieldMeta;
import nl.quarara.vegas.meta.ObjectRelationMeta;

/**
 * Base class of the components that take a value from the user. The value is kept as text in the
 * attribute "value" and comes back from the request in the parameter named by the id of the
 * component. A changed value notifies the listeners of the "onChange" event.
 */
public abstract class InputComponent extends UIObject implements Validatable {
	private static final long serialVersionUID = -3962381590224410763L;

	public static final String ATTRIBUTE_VALUE = "value";
	public static final String ATTRIBUTE_MANDATORY = "mandatory";
	public static final String ATTRIBUTE_INVALID = "invalid";
	public static final String ATTRIBUTE_READONLY = "readonly";
	public static final String ATTRIBUTE_LENGTH = "length";
	public static final String ATTRIBUTE_MAXLENGTH = "maxlength";
	public static final String ATTRIBUTE_FOCUS = "focus";
	public static final String ATTRIBUTE_COLOR = "color";
	public static final String ATTRIBUTE_BACKGROUND_IMAGE = "background-image";
	public static final String ATTRIBUTE_RESIZABLE = "resizable";

	/** The event sent to the listeners when the value has been changed by the user. */
	public static final String EVENT_ON_CHANGE = "onChange";

	protected boolean readOnly = false;
	private ArrayList validators = null;
	/** The posted values while the change listeners of a posted value run. */
	private static final ThreadLocal posting = new ThreadLocal();
	/**
	 * The posted values during which a change listener set this value, and the value the page
	 * showed before (none of a password).
	 */
	private transient Map changedIn;
	private String shown;

	public InputComponent() {
	}

	public InputComponent(String label) {
		super(label);
	}

	public InputComponent(String label, String type) {
		super(label, type);
	}

	public InputComponent(String label, String type, String name) {
		super(label, type, name);
	}

	/**
	 * @return The input component that fits the type of the field: a check box, a number, decimal
	 *         or date field, or a text field (upper case when the field is)
	 */
	public static InputComponent createInputComponent(FieldMeta meta) {
		Class type = meta.getJavaType();
		InputComponent component;
		if (type == boolean.class || type == Boolean.class) {
			component = new CheckBox(meta.getTextKey());
		} else if (type == int.class || type == Integer.class || type == long.class || type == Long.class || type == short.class
				|| type == Short.class || type == BigInteger.class) {
			component = new NumberField(meta.getTextKey(), meta.getFieldLength(), true);
		} else if (type == BigDecimal.class || type == double.class || type == Double.class || type == float.class || type == Float.class) {
			component = new DecimalField(meta.getTextKey(), meta.getFieldLength(), meta.getDecimals(), true);
		} else if (type != null && Date.class.isAssignableFrom(type)) {
			component = new DateSelectionField(meta.getTextKey());
		} else {
			Field field = new Field(meta);
			if (meta.isUpperCase())
				field.setType(Field.TYPE_UPPER);
			return field;
		}
		component.setName(meta.getName());
		return component;
	}

	/**
	 * @return A reference field to choose the related object
	 */
	public static InputComponent createInputComponent(ObjectRelationMeta meta) throws Exception {
		ODBQueryReferenceField field = new ODBQueryReferenceField(meta);
		field.setName(meta.getName());
		return field;
	}

	/**
	 * @return The value as text; empty when the component has no value
	 */
	public String getValue() {
		String value = getAttribute(ATTRIBUTE_VALUE);
		return value == null ? "" : value;
	}

	public void setValueAsString(String value) {
		if (posting.get() != null && changedIn != posting.get()) {
			changedIn = (Map) posting.get();
			shown = "password".equals(getType()) ? "" : getValue();
		}
		setAttribute(ATTRIBUTE_VALUE, value);
	}

	/**
	 * Clears the value.
	 */
	public void setValue() {
		setValueAsString("");
	}

	public InputComponent setLength(int length) {
		setAttribute(ATTRIBUTE_LENGTH, String.valueOf(length));
		return this;
	}

	public InputComponent setLengthAsString(String length) {
		setAttribute(ATTRIBUTE_LENGTH, length);
		return this;
	}

	public String getLength() {
		return getAttribute(ATTRIBUTE_LENGTH);
	}

	public InputComponent setMandatory(boolean mandatory) {
		setAttribute(ATTRIBUTE_MANDATORY, mandatory ? "true" : null);
		return this;
	}

	public boolean isMandatory() {
		return "true".equals(getAttribute(ATTRIBUTE_MANDATORY));
	}

	public void setReadonly(boolean readOnly) {
		this.readOnly = readOnly;
		setAttribute(ATTRIBUTE_READONLY, readOnly ? "true" : null);
	}

	public boolean getReadonly() {
		return readOnly;
	}

	public boolean isReadonly() {
		return readOnly;
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}

	public boolean isHidden() {
		return "true".equals(getAttribute(ATTRIBUTE_HIDDEN));
	}

	/**
	 * Marks the value as invalid, so the page shows the component as wrong.
	 */
	public void setInvalidTag() {
		setAttribute(ATTRIBUTE_INVALID, "true");
	}

	public void removeInvalidTag() {
		setAttribute(ATTRIBUTE_INVALID, null);
		setError(null);
	}

	public boolean isInvalid() {
		return "true".equals(getAttribute(ATTRIBUTE_INVALID));
	}

	public void requestFocus(boolean focus) {
		setAttribute(ATTRIBUTE_FOCUS, focus ? "true" : null);
	}

	public void setColor(String color) {
		setAttribute(ATTRIBUTE_COLOR, color);
	}

	public void setBackGroundColor(String color) {
		setAttribute(ATTRIBUTE_BACKGROUND_COLOR, color);
	}

	public void setBackGroundImage(String image) {
		setAttribute(ATTRIBUTE_BACKGROUND_IMAGE, image);
	}

	/**
	 * Lets the user change the size of the input on the page.
	 */
	public void setResizable(boolean resizable) {
		setAttribute(ATTRIBUTE_RESIZABLE, resizable ? "true" : null);
	}

	public InputComponent setLabelWidth(int width) {
		setAttribute(ATTRIBUTE_LABELWIDTH, String.valueOf(width));
		return this;
	}

	public void addOnChangeListener(EventListener listener) {
		subscribeTo(listener, EVENT_ON_CHANGE);
	}

	public void addValidator(Validator validator) {
		if (validators == null)
			validators = new ArrayList(1);
		validators.add(validator);
	}

	/**
	 * Takes the value posted under the id of this component. A component that is read only,
	 * disabled or not on the posted form keeps its value, and so does one that a change listener
	 * of this post set while the user left its posted value as it was.
	 */
	protected void updateField(Map parameterMap) {
		if (readOnly || isDisabled())
			return;
		String[] values = (String[]) parameterMap.get(getId());
		if (values == null || values.length == 0 || keepsValue(parameterMap, values[0]))
			return;
		Object outer = posting.get();
		posting.set(parameterMap);
		try {
			takeValue(values[0]);
		} finally {
			posting.set(outer);
		}
	}

	/**
	 * @return Whether a change listener of these posted values set the value while the user left
	 *         the posted value as the page showed it
	 */
	protected boolean keepsValue(Map parameterMap, String posted) {
		return changedIn == parameterMap && posted.equals(shown);
	}

	/**
	 * Sets the posted value and notifies the change listeners when it differs from the old one.
	 */
	protected void takeValue(String value) {
		if (getValue().equals(value == null ? "" : value))
			return;
		setValueAsString(value);
		notifyChange();
	}

	/**
	 * Notifies the listeners of the "onChange" event. The updates of the fields throw no checked
	 * exception, so an exception of a listener comes as the cause of a RuntimeException.
	 */
	protected void notifyChange() {
		try {
			notifyListeners(EVENT_ON_CHANGE);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Checks a mandatory value and runs the validators on a value that is filled in. A wrong value
	 * marks the component invalid and throws the message.
	 */
	public void validate() throws Exception {
		if (isHidden() || readOnly)
			return;
		String value = getValue();
		try {
			if (isMandatory() && value.trim().length() == 0)
				throw new UserErrorMessage(translate(getLanguageCode() == null && getName() == null ? "tmp-field-mandatory-no-label" : "tmp-field-mandatory"));
			if (validators != null && value != null && value.trim().length() > 0) {
				for (int i = 0; i < validators.size(); i++)
					((Validator) validators.get(i)).validate(value, getLabel());
			}
			removeInvalidTag();
		} catch (UserMessageException e) {
			setInvalidTag();
			// the text of the message, as the list of messages shows it
			setError(LanguageHelper.getStringWithFirstToUpper(e.getMessage(), null, false, LanguageHelper.getLocale(), null));
			throw e;
		}
	}

	/**
	 * Marks this component invalid with the translated message and returns the message to throw.
	 */
	protected UserErrorMessage invalid(String textCode) {
		String message = translate(textCode);
		setInvalidTag();
		setError(message);
		return new UserErrorMessage(message);
	}

	/**
	 * Translates a message text code with the label of this component as its parameter.
	 */
	protected String translate(String textCode) {
		String label = getLanguageCode() == null ? getName() : getLanguageCode();
		try {
			return ESPTranslationContext.getTranslationHelper().translate(textCode, label, true);
		} catch (Exception e) {
			return textCode + ": " + label;
		}
	}

	/**
	 * @return The locale of the user of this request, or the default locale outside a request
	 */
	protected static Locale getUserLocale() {
		Locale locale = ESPTranslationContext.getLocale();
		return locale == null ? Locale.getDefault() : locale;
	}

	/**
	 * Rejects text with characters that can not be stored, like control characters.
	 */
	protected void validateCharacterEncodingUserInput(String value) throws Exception {
		if (value == null)
			return;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isISOControl(c) && c != '\n' && c != '\r' && c != '\t')
				throw invalid("tmp-invalid-characters");
		}
	}
}
