package nl.quarara.fms.common.api;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

import nl.quarara.esp.servlet.ESPTranslationContext;

/**
 * Formats an FMS number that is stored as a whole number with an implied number of decimals (1234
 * with two decimals is 12.34) as text in the locale of the session, and parses such text back.
 */
public class FMSFormatter extends Format {

	private static final long serialVersionUID = 1L;

	private int decimals;

	public FMSFormatter(int decimals) {
		this.decimals = decimals;
	}

	public int getDecimals() {
		return decimals;
	}

	protected NumberFormat getNumberFormat() {
		Locale locale = ESPTranslationContext.getLocale();
		DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
		format.setGroupingUsed(false);
		format.setParseBigDecimal(true);
		format.setMinimumFractionDigits(decimals);
		format.setMaximumFractionDigits(decimals);
		return format;
	}

	/**
	 * The stored whole number (any Number) as text with its decimals.
	 */
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		if (obj == null) {
			return toAppendTo;
		}
		return toAppendTo.append(getNumberFormat().format(new BigDecimal(obj.toString()).movePointLeft(decimals)));
	}

	public Object parseObject(String source, ParsePosition pos) {
		Number number = getNumberFormat().parse(source, pos);
		return number == null ? null : new Long(formatDisplayValue(new BigDecimal(number.toString())));
	}

	/**
	 * The stored whole number of the text; blank text is 0.
	 */
	public long parse(String text) throws ParseException {
		if (text == null || text.trim().length() == 0) {
			return 0;
		}
		return formatDisplayValue(getDisplayValue(text));
	}

	/**
	 * The value of the text with its decimals; blank text is 0.
	 */
	public BigDecimal getDisplayValue(String text) throws ParseException {
		if (text == null || text.trim().length() == 0) {
			return new BigDecimal(0);
		}
		ParsePosition position = new ParsePosition(0);
		Number number = getNumberFormat().parse(text.trim(), position);
		if (number == null || position.getIndex() != text.trim().length()) {
			throw new ParseException(text, position.getErrorIndex());
		}
		return new BigDecimal(number.toString());
	}

	/**
	 * The stored whole number of a value with decimals, rounded half up.
	 */
	public long formatDisplayValue(BigDecimal value) {
		return value.movePointRight(decimals).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
	}
}
