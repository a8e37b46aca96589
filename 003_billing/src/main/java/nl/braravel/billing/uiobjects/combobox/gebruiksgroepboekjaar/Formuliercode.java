package nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * The form the invoices of the book year are printed on.
 */
public class Formuliercode extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public Formuliercode(String name) {
		super(name);
		addOption("formulier-standaard", "");
		addOption("formulier-1", "1");
		addOption("formulier-2", "2");
		addOption("formulier-3", "3");
	}
}
