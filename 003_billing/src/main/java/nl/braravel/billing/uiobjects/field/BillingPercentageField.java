package nl.braravel.billing.uiobjects.field;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParsePosition;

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
		// DecimalField.getBigDecimal takes what the format parses as a BigDecimal
		format.setParseBigDecimal(true);
		// one more for the % that the billing editor shows after the number ("12,50%")
		setMaxLength(getMaxLength() + 1);
	}

	public DecimalFormat getFormat() {
		return format;
	}

	/**
	 * The value as the billing editor shows a percentage ("12,50%") is the number before the sign.
	 */
	public BigDecimal getBigDecimal() throws Exception {
		String value = getValue() == null ? "" : getValue().trim();
		if (!value.endsWith("%")) {
			return super.getBigDecimal();
		}
		value = value.substring(0, value.length() - 1).trim();
		if (value.length() == 0) {
			return BigDecimal.ZERO;
		}
		ParsePosition position = new ParsePosition(0);
		Number number = getFormat().parse(value, position);
		if (number == null || position.getIndex() != value.length()) {
			throw new NumberFormatException(value);
		}
		return new BigDecimal(number.toString());
	}
}
