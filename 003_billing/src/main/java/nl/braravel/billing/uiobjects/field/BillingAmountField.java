package nl.braravel.billing.uiobjects.field;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * An amount kept in cents, shown and entered as 1.234,56 (the editor converts it).
 */
public class BillingAmountField extends Field {

	private static final long serialVersionUID = 1L;

	public BillingAmountField(FieldMeta fieldMeta) {
		super(fieldMeta);
		setType("amount");
	}
}
