package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;


/**
 * A field for a whole number. A value that is no whole number, a negative value in an unsigned
 * field and a value outside the minimum and maximum are rejected by validate.
 */
public class NumberField extends Field {
	private static final long serialVersionUID = -1785913829604591446L;
	public static final String TYPE_NUMBER = "number";
	public static final String ATTRIBUTE_SIGNED = "signed";

	private BigInteger minValue = null;
	private boolean minInclusive = true;
	private BigInteger maxValue = null;
	private boolean maxInclusive = true;
	private transient NumberFormat format = null;

	/**
	 * @param label The label
	 * @param length The number of digits
	 * @param signed Whether a negative value is allowed
	 */
	public NumberField(String label, int length, boolean signed) {
		super(label, TYPE_NUMBER);
		setLength(length);
		setMaxLength(signed ? length + 1 : length);
		setAttribute(ATTRIBUTE_SIGNED, String.valueOf(signed));
	}

	public NumberField(String label, long value, int length) {
		this(label, length, value < 0);
		setValue(value);
	}

	public NumberField(String label, Object value, int length) {
		this(label, length, value instanceof Number && ((Number) value).longValue() < 0);
		setValueAsString(value == null ? "" : String.valueOf(value));
	}

	public NumberField(String label, String value, int length) {
		this(label, length, false);
		setValueAsString(value);
	}

	public NumberField(String label, long value, String length) {
		super(label, TYPE_NUMBER);
		setLengthAsString(length);
		setAttribute(ATTRIBUTE_SIGNED, "true");
		setValue(value);
	}

	public boolean isSigned() {
		return "true".equals(getAttribute(ATTRIBUTE_SIGNED));
	}

	/**
	 * @return The format of the number as it is shown to the user of the session
	 */
	public NumberFormat getFormat() {
		if (format == null)
			format = getFormat(getUserLocale());
		return format;
	}

	/**
	 * @param language The locale of the user
	 * @return The format of whole numbers for the locale, without grouping; a subclass may give
	 *         its own
	 */
	protected DecimalFormat getFormat(Locale language) {
		DecimalFormat format = (DecimalFormat) NumberFormat.getIntegerInstance(language);
		format.setGroupingUsed(false);
		format.setParseIntegerOnly(true);
		return format;
	}

	public void setValue(long value) {
		setValueAsString(getFormat().format(value));
	}

	public void setValue(int value) {
		setValue((long) value);
	}

	public void setValue(BigInteger value) {
		setValueAsString(value == null ? "" : getFormat().format(value));
	}

	/**
	 * @return The value, or null when the field is empty
	 * @throws NumberFormatException when the value is no whole number
	 */
	public BigInteger getBigInteger() {
		String value = getValue();
		if (value == null || value.trim().length() == 0)
			return null;
		value = value.trim();
		ParsePosition position = new ParsePosition(0);
		NumberFormat parser = getFormat();
		if (parser instanceof DecimalFormat) {
			parser = (DecimalFormat) parser.clone();
			((DecimalFormat) parser).setParseBigDecimal(true);
		}
		Number number = parser.parse(value, position);
		if (number == null || position.getIndex() != value.length())
			throw new NumberFormatException(value);
		if (number instanceof BigDecimal)
			return ((BigDecimal) number).toBigInteger();
		return new BigInteger(String.valueOf(number.longValue()));
	}

	public long getLongValue() {
		BigInteger value = getBigInteger();
		return value == null ? 0 : value.longValue();
	}

	public int getIntValue() {
		return (int) getLongValue();
	}

	public int getInteger() {
		return getIntValue();
	}

	public void setMinValue(long minValue, boolean inclusive) {
		setMinValue(BigInteger.valueOf(minValue), inclusive);
	}

	public void setMinValue(BigInteger minValue, boolean inclusive) {
		this.minValue = minValue;
		this.minInclusive = inclusive;
	}

	public void setMaxValue(long maxValue, boolean inclusive) {
		setMaxValue(BigInteger.valueOf(maxValue), inclusive);
	}

	public void setMaxValue(BigInteger maxValue, boolean inclusive) {
		this.maxValue = maxValue;
		this.maxInclusive = inclusive;
	}

	public void validate() throws Exception {
		super.validate();
		if (isHidden() || readOnly)
			return;
		BigInteger value;
		try {
			value = getBigInteger();
		} catch (NumberFormatException e) {
			throw invalid("tmp-invalid-number");
		}
		if (value == null)
			return;
		if (value.signum() < 0 && !isSigned())
			throw invalid("tmp-negative-number-not-allowed");
		if (minValue != null && (minInclusive ? value.compareTo(minValue) < 0 : value.compareTo(minValue) <= 0))
			throw invalid("tmp-number-too-small");
		if (maxValue != null && (maxInclusive ? value.compareTo(maxValue) > 0 : value.compareTo(maxValue) >= 0))
			throw invalid("tmp-number-too-large");
	}
}
