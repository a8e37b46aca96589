package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Yes ("J"), no ("N") or not given ("").
 */
public class JNBField extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public JNBField(String name) {
		super(name);
		addOption("", "");
		addOption("ja", "J");
		addOption("nee", "N");
	}
}
