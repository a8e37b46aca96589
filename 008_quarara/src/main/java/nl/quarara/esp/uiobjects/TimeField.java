package nl.quarara.esp.uiobjects;

/**
 * A field for a time of day, typed as HH:mm:ss.
 */
public class TimeField extends DateField {
	private static final long serialVersionUID = 5217826532839950101L;
	public static final String TYPE_TIME = "time";
	public static final String TIME_PATTERN = "HH:mm:ss";

	public TimeField(String label) {
		super(label);
		setType(TYPE_TIME);
	}

	protected String getPattern() {
		return TIME_PATTERN;
	}
}
