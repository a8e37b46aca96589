package nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * How many times the invoice is booked (position 2 of the account field).
 */
public class AantalBoeken extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public AantalBoeken(String name) {
		super(name);
		addOption("1", "1");
		addOption("2", "2");
		addOption("3", "3");
		addOption("4", "4");
		addOption("5", "5");
		addOption("6", "6");
		addOption("7", "7");
		addOption("8", "8");
		addOption("9", "9");
	}
}
