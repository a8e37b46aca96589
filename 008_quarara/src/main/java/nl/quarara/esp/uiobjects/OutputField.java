package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;

/**
 * A field that only shows its value; the page does not post it back.
 */
public class OutputField extends Field {
	private static final long serialVersionUID = -2850843524946707624L;
	protected static final String tag = "output-field";

	/**
	 * @param value The text to show
	 */
	public OutputField(String value) {
		super(null, TYPE_TEXT);
		setValueAsString(value);
		readOnly = true;
	}

	/**
	 * @param value The value to show as text; null shows nothing
	 */
	public OutputField(Object value) {
		this(value == null ? "" : String.valueOf(value));
	}

	/**
	 * @param length The length of the field
	 */
	public OutputField(int length) {
		super(null, TYPE_TEXT);
		setLength(length);
		readOnly = true;
	}

	public OutputField(String label, String type, String value, int length) {
		super(label, type, null, value, length);
		readOnly = true;
	}

	public OutputField(String label, String type, String value, String length) {
		super(label, type, null, value);
		setLengthAsString(length);
		readOnly = true;
	}

	public String getTag() {
		return tag;
	}

	public void setValue(BigDecimal value) {
		setValueAsString(value == null ? "" : value.toPlainString());
	}
}
