/*
 * Adds nothing to DecimalField, so all parsing and length limits come from the parent and the
 * field metadata.
 */
package nl.braravel.billing.uiobjects.field;

import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A quantity or percentage with decimals.
 */
public class BillingQuantityField extends DecimalField {

	private static final long serialVersionUID = 1L;

	public BillingQuantityField(FieldMeta fieldMeta) {
		super(fieldMeta);
	}
}
