package nl.quarara.fms.common.uiobjects;

import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * Input of an FMS amount of the application database, stored as a whole number with
 * AmountFormatter.DECIMALS implied decimals.
 */
public class FMSAmountField extends FMSDecimalField {

	private static final long serialVersionUID = 1L;

	public FMSAmountField(FieldMeta fieldMeta) {
		super(fieldMeta, new AmountFormatter());
	}
}
