package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether automatic payment (collection) of the invoice is blocked.
 */
public class BlokkeerAutoBetalen extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public BlokkeerAutoBetalen(String name) {
		super(name);
		addOption("", "");
		addOption("ja", "J");
		addOption("nee", "N");
	}
}
