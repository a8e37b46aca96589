package nl.braravel.billing.uiobjects.field;

import nl.braravel.billing.util.helpers.Formathelper;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * An amount kept in cents, shown and entered as 1.234,56 (the editor converts it). A value that is
 * no amount is rejected by validate.
 */
public class BillingAmountField extends Field {

	private static final long serialVersionUID = 1L;

	public BillingAmountField(FieldMeta fieldMeta) {
		super(fieldMeta);
		setType("amount");
	}

	public void validate() throws Exception {
		super.validate();
		if (isHidden() || readOnly)
			return;
		try {
			Formathelper.getUnFormattedAmount(getValue());
		} catch (NumberFormatException e) {
			throw invalid("tmp-invalid-number");
		}
	}
}
