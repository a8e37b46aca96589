package nl.quarara.fms.common.uiobjects;

import nl.quarara.fms.common.api.QuantityFormatter;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * Input of an FMS quantity of the application database, stored as a whole number with
 * QuantityFormatter.DECIMALS implied decimals.
 */
public class FMSQuantityField extends FMSDecimalField {

	private static final long serialVersionUID = 1L;

	public FMSQuantityField(FieldMeta fieldMeta) {
		super(fieldMeta, new QuantityFormatter());
	}
}
