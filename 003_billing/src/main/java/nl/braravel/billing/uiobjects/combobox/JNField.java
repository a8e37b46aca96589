/*
 * A yes/no combo box with options "ja" (J) and "nee" (N).
 */
package nl.braravel.billing.uiobjects.combobox;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Yes ("J") or no ("N").
 */
public class JNField extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public JNField(String name, String defaultValue) {
		super(name);
		addOption("ja", "J");
		addOption("nee", "N");
		// The given value becomes both the default and the initial selection.
		setDefaultOptionValue(defaultValue);
		setSelectedOptionValue(defaultValue);
	}
}
