package nl.braravel.billing.uiobjects;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Option;

/**
 * A combo box of the billing screens.
 */
public class BillingComboBox extends ComboBox {

	private static final long serialVersionUID = 1L;

	public BillingComboBox(String label) {
		super(label);
	}

	/**
	 * A box with an option for each pair of value and label; the default value is selected.
	 */
	public BillingComboBox(String label, String[][] valueLabelPairs, String defaultValue) {
		super(label);
		if (valueLabelPairs != null) {
			for (int i = 0; i < valueLabelPairs.length; i++) {
				addOption(new Option(valueLabelPairs[i][1], valueLabelPairs[i][0]), false);
			}
		}
		setDefaultOptionValue(defaultValue);
		setSelectedOptionValue(defaultValue);
	}
}
