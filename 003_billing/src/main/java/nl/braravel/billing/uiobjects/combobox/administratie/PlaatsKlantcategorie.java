package nl.braravel.billing.uiobjects.combobox.administratie;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Where the customer category stands in the debtor number: at the front (V) or at the end (A).
 */
public class PlaatsKlantcategorie extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public PlaatsKlantcategorie(String name) {
		super(name);
		addOption("plaats-voor", "V");
		addOption("plaats-achter", "A");
	}
}
