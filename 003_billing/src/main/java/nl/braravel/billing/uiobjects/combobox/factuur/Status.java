package nl.braravel.billing.uiobjects.combobox.factuur;

import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * The state of a concept invoice: open (""), with errors (F), rejected (A) or approved (G).
 */
public class Status extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public Status(String name) {
		super(name);
		addOption("status-open", "");
		addOption("status-fout", "F");
		addOption("status-afgekeurd", "A");
		addOption("status-goedgekeurd", "G");
	}
}
