package nl.braravel.billing.uiobjects;

import nl.quarara.esp.uiobjects.CheckBox;

/**
 * A check box of the billing screens, kept as "J" (checked) and "N".
 */
public class BillingCheckBox extends CheckBox {

	private static final long serialVersionUID = 1L;

	public BillingCheckBox(String label) {
		super(label);
	}

	/**
	 * "J" when the box is checked, else "N".
	 */
	public String getValue() {
		return isChecked() ? "J" : "N";
	}

	public boolean isChecked() {
		return "true".equals(super.getValue());
	}

	/**
	 * Takes "J" (or "true") as checked, anything else as not checked.
	 */
	public void setValueAsString(String value) {
		super.setValueAsString(String.valueOf("J".equals(value) || "true".equals(value)));
	}

	/**
	 * Shows the box before its label.
	 */
	public void setOrientationCheckBFirst() {
		setAttribute("orientation", "checkboxfirst");
	}
}
