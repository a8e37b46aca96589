package nl.quarara.esp.uiobjects;

import java.io.IOException;
import java.io.OutputStream;

import nl.quarara.esp.util.AutocompleteDataSource;
import nl.quarara.esp.util.JSONAutocompleteValueStream;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A one-line text input. The type tells the page how to show it, e.g. "text", "upper" or
 * "password". A field can answer the page with autocomplete values.
 */
public class Field extends InputComponent {
	private static final long serialVersionUID = 6318016346853441829L;
	protected static final String tag = "field";

	public static final String TYPE_TEXT = "text";
	public static final String TYPE_UPPER = "upper";
	public static final String TYPE_PASSWORD = "password";
	public static final String ATTRIBUTE_AUTOCOMPLETE = "autocomplete";

	private AutocompleteDataSource autocomplete = null;

	public Field() {
		setType(TYPE_TEXT);
	}

	public Field(String label) {
		super(label, TYPE_TEXT);
	}

	public Field(String label, String type) {
		super(label, type);
	}

	public Field(String label, String type, String name) {
		super(label, type, name);
	}

	public Field(String label, String type, String name, String value) {
		super(label, type, name);
		setValueAsString(value);
	}

	public Field(String label, String type, String name, String value, int length) {
		this(label, type, name, value);
		setLength(length);
	}

	/**
	 * A field for an attribute of a persistent object: its text key is the label, its name the
	 * name, and its length the length of the field.
	 */
	public Field(FieldMeta fieldMeta) {
		super(fieldMeta.getTextKey(), TYPE_TEXT, fieldMeta.getName());
		if (fieldMeta.getFieldLength() > 0) {
			setLength(fieldMeta.getFieldLength());
			setMaxLength(fieldMeta.getFieldLength());
		}
	}

	public String getTag() {
		return tag;
	}

	public Field setValue(String value) {
		setValueAsString(value);
		return this;
	}

	public Field setLength(int length) {
		super.setLength(length);
		return this;
	}

	public Field setMaxLength(int maxLength) {
		setAttribute(ATTRIBUTE_MAXLENGTH, maxLength <= 0 ? null : String.valueOf(maxLength));
		return this;
	}

	public int getMaxLength() {
		return getAttributeAsInteger(ATTRIBUTE_MAXLENGTH, 0);
	}

	public void setAutocomplete(AutocompleteDataSource autocomplete) {
		this.autocomplete = autocomplete;
		setAttribute(ATTRIBUTE_AUTOCOMPLETE, autocomplete == null ? null : "true");
	}

	public AutocompleteDataSource getAutocomplete() {
		return autocomplete;
	}

	/**
	 * Switches autocomplete off, also the one of the browser.
	 */
	public void setAutocompleteDisabled() {
		this.autocomplete = null;
		setAttribute(ATTRIBUTE_AUTOCOMPLETE, "off");
	}

	/**
	 * Writes the autocomplete values that match the typed text as JSON.
	 */
	public String filldataStream(OutputStream outputStream, String postfix, String query) throws IOException {
		if (autocomplete == null)
			return null;
		try {
			JSONAutocompleteValueStream stream = new JSONAutocompleteValueStream(outputStream);
			autocomplete.fill(stream, query == null ? "" : query);
			stream.close();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			Log.error(e);
			throw new IOException(e.getMessage());
		}
		return getId();
	}

	/**
	 * Checks the maximum length and the characters besides the checks of every input.
	 */
	public void validate() throws Exception {
		super.validate();
		if (isHidden() || readOnly)
			return;
		String value = getValue();
		validateCharacterEncodingUserInput(value);
		if (value != null && getMaxLength() > 0 && value.length() > getMaxLength())
			throw invalid("tmp-field-too-long");
	}

	public Field setLabelWidth(int width) {
		super.setLabelWidth(width);
		return this;
	}
}
