package nl.quarara.esp.uiobjects;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A field for a date, typed as dd-MM-yyyy. A value that is no date is rejected by validate.
 */
public class DateField extends Field {
	private static final long serialVersionUID = -4212447300263040839L;
	public static final String TYPE_DATE = "date";
	public static final String DATE_PATTERN = "dd-MM-yyyy";

	public DateField() {
		super(null, TYPE_DATE);
	}

	public DateField(String label) {
		super(label, TYPE_DATE);
		setLength(getPattern().length());
	}

	/**
	 * @return The pattern the value is typed in
	 */
	protected String getPattern() {
		return DATE_PATTERN;
	}

	public void setValue(Date date) {
		setValueAsString(date == null ? "" : new SimpleDateFormat(getPattern()).format(date));
	}

	/**
	 * @return The date, or null when the field is empty or holds no date
	 */
	public Date getValueAsDate() {
		try {
			return parse(getValue());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private Date parse(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		value = value.trim();
		SimpleDateFormat format = new SimpleDateFormat(getPattern());
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(value, position);
		if (date == null || position.getIndex() != value.length())
			throw new IllegalArgumentException(value);
		return date;
	}

	public void validate() throws Exception {
		super.validate();
		if (isHidden() || readOnly)
			return;
		try {
			parse(getValue());
		} catch (IllegalArgumentException e) {
			throw invalid("tmp-invalid-date");
		}
	}
}
