package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * What a new invoice is copied from: a concept (C), a standard (S) or a historic (H) invoice.
 */
public class KopierenVanuit extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public KopierenVanuit(String name) {
		super(name);
		addOption("kopieren-concept-factuur", "C");
		addOption("kopieren-standaard-factuur", "S");
		addOption("kopieren-historische-factuur", "H");
	}
}
