package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import nl.quarara.vegas.meta.FieldMeta;

/**
 * A field for a decimal number, shown with the decimal separator of the user's locale. A value
 * that is no number, has too many digits, is negative in an unsigned field or lies outside the
 * minimum and maximum is rejected by validate.
 */
public class DecimalField extends Field {
	private static final long serialVersionUID = 2998484130271618707L;
	public static final String TYPE_DECIMAL = "decimal";
	public static final String ATTRIBUTE_SIGNED = "signed";

	private int maxIntegerDigits = -1;
	private int maxFractionDigits = -1;
	private int minFractionDigits = 0;
	private boolean nullable = true;
	private BigDecimal minValue = null;
	private boolean minInclusive = true;
	private BigDecimal maxValue = null;
	private boolean maxInclusive = true;

	public DecimalField(String label) {
		super(label, TYPE_DECIMAL);
		setAttribute(ATTRIBUTE_SIGNED, "true");
	}

	/**
	 * @param label The label
	 * @param length The number of digits, decimals included
	 * @param decimals The number of decimals
	 * @param signed Whether a negative value is allowed
	 */
	public DecimalField(String label, int length, int decimals, boolean signed) {
		super(label, TYPE_DECIMAL);
		setLength(length + 2);
		setMaxLength(length + 2);
		setMaxIntegerDigits(length - decimals);
		setMaxFractionDigits(decimals);
		setMinFractionDigits(decimals);
		setAttribute(ATTRIBUTE_SIGNED, String.valueOf(signed));
	}

	public DecimalField(String label, BigDecimal value, String length) {
		super(label, TYPE_DECIMAL);
		setLengthAsString(length);
		setAttribute(ATTRIBUTE_SIGNED, "true");
		if (value != null) {
			setMinFractionDigits(value.scale());
			setMaxFractionDigits(value.scale());
		}
		setValue(value);
	}

	/**
	 * A field for a column: its length counts the digits, decimals included, so the field takes
	 * as many digits and decimals, shown with a sign and a decimal separator.
	 */
	public DecimalField(FieldMeta fieldMeta) {
		super(fieldMeta);
		setType(TYPE_DECIMAL);
		setAttribute(ATTRIBUTE_SIGNED, "true");
		if (fieldMeta.getFieldLength() > 0) {
			setLength(fieldMeta.getFieldLength() + 2);
			setMaxLength(fieldMeta.getFieldLength() + 2);
			setMaxIntegerDigits(fieldMeta.getFieldLength() - fieldMeta.getDecimals());
			setMaxFractionDigits(fieldMeta.getDecimals());
		}
	}

	public boolean isSigned() {
		return "true".equals(getAttribute(ATTRIBUTE_SIGNED));
	}

	public void setMaxIntegerDigits(int digits) {
		maxIntegerDigits = digits;
	}

	public void setMaxFractionDigits(int digits) {
		maxFractionDigits = digits;
		if (minFractionDigits > digits)
			minFractionDigits = digits;
	}

	public void setMinFractionDigits(int digits) {
		minFractionDigits = digits;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	/**
	 * @return The format of the value as it is shown to the user of the session
	 */
	public NumberFormat getFormat() {
		DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(getUserLocale());
		format.setGroupingUsed(false);
		format.setParseBigDecimal(true);
		format.setMinimumFractionDigits(minFractionDigits);
		format.setMaximumFractionDigits(maxFractionDigits < 0 ? 340 : maxFractionDigits);
		return format;
	}

	public void setValue(BigDecimal value) {
		setValueAsString(value == null ? "" : getFormat().format(value));
	}

	public void setValue(double value) {
		setValue(new BigDecimal(String.valueOf(value)));
	}

	public void setValue(int value) {
		setValue(new BigDecimal(value));
	}

	public void setValue(long value) {
		setValue(new BigDecimal(value));
	}

	/**
	 * @return The value, or null when the field is empty and nullable
	 * @throws UserErrorMessage the field's message when it is empty and not nullable, or when the
	 *         value is no number
	 */
	public BigDecimal getBigDecimal() throws Exception {
		String value = getValue();
		if (value == null || value.trim().length() == 0) {
			if (nullable)
				return null;
			throw invalid("tmp-field-mandatory");
		}
		value = value.trim();
		ParsePosition position = new ParsePosition(0);
		Number number = getFormat().parse(value, position);
		// else with its grouping, as a list shows it (1,234.56)
		if (number == null || position.getIndex() != value.length())
			number = CommonTable.readNumber(value);
		if (number == null)
			throw invalid("tmp-invalid-number");
		return (BigDecimal) number;
	}

	/**
	 * @return The value as the user sees it in the field, which validate checks
	 */
	protected BigDecimal getShownValue() throws Exception {
		return getBigDecimal();
	}

	public double getDoubleValue() throws Exception {
		BigDecimal value = getBigDecimal();
		return value == null ? 0 : value.doubleValue();
	}

	public void setMinValue(BigDecimal minValue, boolean inclusive) {
		this.minValue = minValue;
		this.minInclusive = inclusive;
	}

	public void setMaxValue(BigDecimal maxValue, boolean inclusive) {
		this.maxValue = maxValue;
		this.maxInclusive = inclusive;
	}

	public void validate() throws Exception {
		super.validate();
		if (isHidden() || readOnly)
			return;
		BigDecimal value;
		try {
			value = getShownValue();
		} catch (NumberFormatException | ParseException e) {
			throw invalid("tmp-invalid-number");
		}
		if (value == null)
			return;
		if (value.signum() < 0 && !isSigned())
			throw invalid("tmp-negative-number-not-allowed");
		if (maxFractionDigits >= 0 && value.stripTrailingZeros().scale() > maxFractionDigits)
			throw invalid("tmp-too-many-decimals");
		if (maxIntegerDigits >= 0 && value.abs().setScale(0, BigDecimal.ROUND_DOWN).toPlainString().length() > Math.max(maxIntegerDigits, 1))
			throw invalid("tmp-number-too-large");
		if (minValue != null && (minInclusive ? value.compareTo(minValue) < 0 : value.compareTo(minValue) <= 0))
			throw invalid("tmp-number-too-small");
		if (maxValue != null && (maxInclusive ? value.compareTo(maxValue) > 0 : value.compareTo(maxValue) >= 0))
			throw invalid("tmp-number-too-large");
	}
}
