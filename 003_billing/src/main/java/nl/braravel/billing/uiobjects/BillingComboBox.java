package nl.braravel.billing.uiobjects;

import nl.quarara.esp.uiobjects.ComboBox;

/**
 * A combo box of the billing screens; its options are filled by the subclass.
 */
public class BillingComboBox extends ComboBox {

	private static final long serialVersionUID = 1L;

	public BillingComboBox(String label) {
		super(label);
	}
}
