package nl.braravel.billing.uiobjects.field;

import java.text.DecimalFormat;

import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A percentage, shown with the format of the session.
 */
public class BillingPercentageField extends DecimalField {

	private static final long serialVersionUID = 1L;

	private DecimalFormat format;

	public BillingPercentageField(FieldMeta fieldMeta, DecimalFormat format) {
		super(fieldMeta);
		this.format = format;
	}

	public DecimalFormat getFormat() {
		return format;
	}
}
