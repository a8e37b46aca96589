package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether the invoice is printed: yes (J), no (N) or as a copy (K).
 */
public class CodeAfdrukken extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public CodeAfdrukken(String name) {
		super(name);
		addOption("ja", "J");
		addOption("nee", "N");
		addOption("kopie", "K");
	}
}
