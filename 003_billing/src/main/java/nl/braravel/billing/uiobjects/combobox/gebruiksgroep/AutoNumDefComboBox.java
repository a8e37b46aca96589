package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether definitive invoices are numbered automatically: as the administration says (A), yes (J) or no (N).
 */
public class AutoNumDefComboBox extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public AutoNumDefComboBox(String name) {
		super(name);
		addOption("volgens-administratie", "A");
		addOption("ja", "J");
		addOption("nee", "N");
	}
}
