package nl.quarara.esp.uiobjects;

/**
 * A field for a colour, given as six hexadecimal digits (RRGGBB); the page shows a colour picker.
 */
public class ColorSelectionField extends Field {
	private static final long serialVersionUID = -8237052436733434129L;
	protected static final String tag = "color-selection-field";

	public ColorSelectionField(String label) {
		super(label, TYPE_TEXT);
		setLength(6);
		setMaxLength(7);
	}

	public String getTag() {
		return tag;
	}

	public void validate() throws Exception {
		super.validate();
		String value = getValue();
		if (isHidden() || readOnly || value == null || value.trim().length() == 0)
			return;
		if (!value.trim().matches("#?[0-9a-fA-F]{6}"))
			throw invalid("tmp-invalid-color");
	}
}
