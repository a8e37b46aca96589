package nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether the customer number is taken over into the booking (positions 4 and 5 of the account field).
 */
public class KlantnummerOvernemen extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public KlantnummerOvernemen(String name) {
		super(name);
		addOption("nee", "00");
		addOption("ja", "01");
	}
}
