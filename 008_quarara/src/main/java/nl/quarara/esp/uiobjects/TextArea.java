/*
 * A multi-line input field whose value comes from the request parameter named by its id. It
 * carries length, height, CSS class and read-only attributes, and the read-only flag is mirrored
 * between the field and the attribute. validate adds an encoding check and an optional maximum
 * length to the inherited checks. The value can also be passed as URL-encoded UTF-8 text.
 */
package nl.quarara.esp.uiobjects;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

public class TextArea extends InputComponent {
	private static final long serialVersionUID = -6727845738504654487L;

	protected static final String tag = "text-area";

	public static final String ATTRIBUTE_LENGTH = "length";

	public static final String ATTRIBUTE_HEIGHT = "height";

	public static final String ATTRIBUTE_OPTIONS = "options";

	public static final String ATTRIBUTE_READONLY = "readonly";

	public static final String ATTRIBUTE_DISABLED = "disabled";

	public static final String ATTRIBUTE_CSS_CLASS = "class";

	public static final String TYPE_RTF = "rtf";

	public static final String TYPE_PLAIN = "plain";

	public static final String TYPE_AUTOMATIC = "automatic";

	/**
	 * Zero means no limit; validate returns early in that case.
	 */
	private int maxLength = 0;
	private static String DFLTENCNAME = "UTF-8";

	public TextArea() {
	}

	public TextArea(String label) {
		super(label);
	}

	public TextArea(String label, String type) {
		super(label, type);
	}

	public TextArea(String label, String type, String name) {
		super(label, type, name);
	}

	public TextArea(String label, String type, String name, String value) {
		this(label, type, name);
		setValueAsString(value);
	}

	public TextArea(String label, String type, String name, String value, int length) {
		this(label, type, name);
		setValueAsString(value);
		setLength(length);
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(height));
	}

	public String getTag() {
		return tag;
	}

	public void updateField(Map parameters) {
		// Read-only areas ignore submitted values.
		if (readOnly) {
			return;
		}
		// Only the first submitted value is used; a missing parameter leaves the value unchanged.
		String[] v = (String[]) parameters.get(getId());
		if (v != null) {
			if (modified) {
				setValueAsString(v[0]);
			} else {
				setValueAsString(v[0]);
				modified = false;
			}
		}
	}

	public void pack(int len) {
		if (this.getValue() != null) {
			// Measures from the first newline to the end of the value; a value without a newline
			// is measured from its start.
			if (this.getValue().substring(Math.max(0, this.getValue().indexOf("\n"))).length() > len) {
				// For "ab\ncdefg" the measured part is "\ncdefg" (6). With len 4 the length
				// becomes 6; with len 10 it is left unchanged. A null value sets the length to
				// len.
				this.setLength(this.getValue().substring(Math.max(0, this.getValue().indexOf("\n"))).length());
			}
		} else {
			this.setLength(len);
		}
	}

	public void pack() {
		// Uses the full value length; a null value leaves the length unchanged.
		if (this.getValue() != null) {
			this.setLength(this.getValue().length());
		}
	}

	public InputComponent setLengthAsString(String length) {
		setAttribute(ATTRIBUTE_LENGTH, length);
		return this;
	}

	public InputComponent setLength(int length) {
		setAttribute(ATTRIBUTE_LENGTH, String.valueOf(length));
		return this;
	}

	public void setReadOnly(boolean readonly) {
		readOnly = readonly;
		// Passes null instead of "false" when read-only is turned off.
		setAttribute(ATTRIBUTE_READONLY, readonly ? "true" : null);
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void validate() throws Exception {
		super.validate();
		// The encoding check runs before the length limit, so both apply even when maxLength is 0.
		validateCharacterEncodingUserInput(getValue());
		if (maxLength == 0)
			return; // no restriction
		// With maxLength 5, "abcdef" (6 characters) raises "msg-data-truncation".
		if (getValue() != null && getValue().length() > maxLength) {
			throw new UserErrorMessage("msg-data-truncation");
		}
	}

	public String getEncodedValue() throws Exception {
		// Needs a non-null value; surrounding whitespace is dropped before UTF-8 encoding.
		return URLEncoder.encode(getValue().trim(), DFLTENCNAME);
	}

	public void setDecodedValue(String encodedString) throws Exception {
		setValueAsString(URLDecoder.decode(encodedString.trim(), DFLTENCNAME));
	}

	public void setCSSClass(String cssClass) {
		setAttribute(ATTRIBUTE_CSS_CLASS, cssClass);
	}

	public String getCSSClass() {
		return getAttribute(ATTRIBUTE_CSS_CLASS);
	}
}
