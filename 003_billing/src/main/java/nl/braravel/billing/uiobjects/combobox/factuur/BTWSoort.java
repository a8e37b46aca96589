package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether the amounts of the invoice include (I) or exclude (E) VAT.
 */
public class BTWSoort extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public BTWSoort(String name) {
		super(name);
		addOption("btw-exclusief", "E");
		addOption("btw-inclusief", "I");
	}
}
