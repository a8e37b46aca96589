package nl.braravel.billing.uiobjects.field;

import nl.quarara.esp.uiobjects.DateSelectionField;

/**
 * A date kept as CYYMMDD, shown and entered as dd-MM-yyyy (the editor converts it).
 */
public class BillingDateSelectionField extends DateSelectionField {

	private static final long serialVersionUID = 1L;

	public BillingDateSelectionField(String label) {
		super(label);
	}
}
