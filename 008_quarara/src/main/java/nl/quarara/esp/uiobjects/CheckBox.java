package nl.quarara.esp.uiobjects;

import java.util.Map;

/**
 * A check box. The page posts "false" (from a hidden input) and, when the box is checked, "true"
 * under the id of the check box; a posted "true" checks it. A box that a change listener of the
 * same post set keeps that value while the user left it as the page showed it.
 */
public class CheckBox extends InputComponent {
	private static final long serialVersionUID = -8021216047659209826L;
	protected static final String tag = "check-box";

	public static final String ATTRIBUTE_CHECK_BOX_FIRST = "check-box-first";

	public CheckBox() {
		setValueAsString("false");
	}

	public CheckBox(String label) {
		super(label);
		setValueAsString("false");
	}

	public CheckBox(String label, boolean value) {
		super(label);
		setValue(value);
	}

	public String getTag() {
		return tag;
	}

	public CheckBox setValue(boolean value) {
		setValueAsString(String.valueOf(value));
		return this;
	}

	public boolean isChecked() {
		return "true".equals(getValue());
	}

	public boolean getValueAsBoolean() {
		return isChecked();
	}

	public Boolean getBoolean() {
		return Boolean.valueOf(isChecked());
	}

	/**
	 * The page shows the box in front of its label.
	 */
	public void setOrientationCheckBFirst() {
		setAttribute(ATTRIBUTE_CHECK_BOX_FIRST, "true");
	}

	/**
	 * The action runs when the user checks or unchecks the box.
	 */
	public void setAction(Action action) {
		setUIObject(action, true, false);
	}

	protected void updateField(Map parameterMap) {
		if (readOnly || isDisabled())
			return;
		String[] values = (String[]) parameterMap.get(getId());
		if (values == null || values.length == 0)
			return;
		boolean checked = false;
		for (int i = 0; i < values.length; i++) {
			if ("true".equals(values[i]) || "on".equals(values[i]))
				checked = true;
		}
		if (!keepsValue(parameterMap, String.valueOf(checked)))
			takeValue(String.valueOf(checked));
	}
}
