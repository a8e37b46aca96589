package nl.braravel.billing.uiobjects.combobox.administratie;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Whether booked invoices are removed from the history after the period of the administration.
 */
public class HistorieVerwijderen extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public HistorieVerwijderen(String name) {
		super(name);
		addOption("ja", "J");
		addOption("nee", "N");
	}
}
