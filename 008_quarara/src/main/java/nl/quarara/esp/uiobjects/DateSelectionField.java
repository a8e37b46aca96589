package nl.quarara.esp.uiobjects;

/**
 * A date field that the page shows with a calendar to pick the date from.
 */
public class DateSelectionField extends DateField {
	private static final long serialVersionUID = 7417716497106785154L;
	protected static final String tag = "date-selection-field";

	public DateSelectionField() {
		super();
	}

	public DateSelectionField(String label) {
		super(label);
	}

	public String getTag() {
		return tag;
	}
}
