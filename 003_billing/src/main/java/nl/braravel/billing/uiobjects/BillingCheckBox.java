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
	 * Shows the box before its label.
	 */
	public void setOrientationCheckBFirst() {
		setAttribute("orientation", "checkboxfirst");
	}
}
