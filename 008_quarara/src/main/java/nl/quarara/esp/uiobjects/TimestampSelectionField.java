package nl.quarara.esp.uiobjects;

/**
 * A date selection field that also takes the time, typed as dd-MM-yyyy HH:mm:ss.
 */
public class TimestampSelectionField extends DateSelectionField {
	private static final long serialVersionUID = -5383117497458427432L;
	public static final String TYPE_TIMESTAMP = "timestamp";
	public static final String TIMESTAMP_PATTERN = "dd-MM-yyyy HH:mm:ss";

	public TimestampSelectionField() {
		super();
		setType(TYPE_TIMESTAMP);
		setLength(TIMESTAMP_PATTERN.length());
	}

	protected String getPattern() {
		return TIMESTAMP_PATTERN;
	}
}
