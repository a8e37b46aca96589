package nl.braravel.billing.uiobjects.field;

import nl.braravel.billing.util.helpers.Formathelper;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * An amount kept in cents, shown and entered as 1.234,56 (the editor converts it). A value that is
 * no amount, or more than the column holds, is rejected by validate.
 */
public class BillingAmountField extends Field {

	private static final long serialVersionUID = 1L;

	/** The digits of the column, the cents included. */
	private int digits;

	public BillingAmountField(FieldMeta fieldMeta) {
		super(fieldMeta);
		setType("amount");
		digits = fieldMeta.getFieldLength();
		// as the editor shows it: a sign, the decimal separator and a dot for every three digits of the euros
		if (digits > 0)
			setMaxLength(digits + 2 + (digits - 3) / 3);
	}

	public void validate() throws Exception {
		super.validate();
		if (isHidden() || readOnly)
			return;
		long cents;
		try {
			cents = Formathelper.getUnFormattedAmount(getValue());
		} catch (NumberFormatException e) {
			throw invalid("tmp-invalid-number");
		} catch (ArithmeticException e) {
			throw invalid("tmp-number-too-large");
		}
		// the cents fit the digits of the column
		if (digits > 0 && String.valueOf(Math.abs(cents)).length() > digits)
			throw invalid("tmp-number-too-large");
	}
}
