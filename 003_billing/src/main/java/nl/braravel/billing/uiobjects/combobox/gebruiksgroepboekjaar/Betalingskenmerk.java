package nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether the invoice gets a payment reference (position 3 of the account field).
 */
public class Betalingskenmerk extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public Betalingskenmerk(String name) {
		super(name);
		addOption("ja", "J");
		addOption("nee", "N");
	}
}
