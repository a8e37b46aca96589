package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether concept invoices are numbered automatically: as the administration says (A), yes (J) or no (N).
 */
public class AutoNumConceptComboBox extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public AutoNumConceptComboBox(String name) {
		super(name);
		addOption("volgens-administratie", "A");
		addOption("ja", "J");
		addOption("nee", "N");
	}
}
