/*
 * Holds one radio choice whose checked state is kept in the "selected" attribute, which setChecked
 * writes and isChecked reads back, while updateField leaves posted parameters alone.
 */
package nl.quarara.esp.uiobjects;

import java.util.Map;

/**
 * One choice of a {@link RadioGroup}; the group takes the posted choice.
 */
public class RadioButton extends InputComponent {
	private static final long serialVersionUID = 6630103599587271520L;
	protected static final String tag = "radio-button";

	public static final String ATTRIBUTE_CHECKED = "selected";

	public RadioButton(String label, String value) {
		super(label);
		setValueAsString(value);
	}

	public String getTag() {
		return tag;
	}

	public void setChecked(boolean checked) {
		setAttribute(ATTRIBUTE_CHECKED, checked ? "true" : null);
	}

	/**
	 * Only the exact string "true" counts as checked, so the null that setChecked(false) stores
	 * reads as unchecked.
	 */
	public boolean isChecked() {
		return "true".equals(getAttribute(ATTRIBUTE_CHECKED));
	}

	/**
	 * Empty on purpose here, so a posted value never changes this button directly.
	 */
	protected void updateField(Map parameterMap) {
	}
}
