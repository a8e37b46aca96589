package nl.quarara.matching;

import java.math.BigDecimal;
import java.text.NumberFormat;

import nl.quarara.matching.language.UserContext;

/**
 * Generic methods for decimals om bedragen
 */
public abstract class IBSDecimal {
	public static final int DECIMALS = 2;

	/**
	 * Formats a big decimal using locale and 2 decimals<br>
	 * 
	 * @see #DECIMALS
	 * @see NumberFormat
	 * @param value value to format
	 * @return value as a formatted string
	 */
	public static String format(BigDecimal value) {
		return format(value, DECIMALS);
	}

	/**
	 * Formats a big decimal using locale and 2 decimals<br>
	 * 
	 * @see #DECIMALS
	 * @see NumberFormat
	 * @param value value to format
	 * @param suppressZero true if a zero value should result in an empty string
	 * @return value as a formatted string or empty string of value equals zero
	 *         (depends on suppressZero)
	 */
	public static String format(BigDecimal value, boolean suppressZero) {
		return format(value, DECIMALS, suppressZero);
	}

	/**
	 * Formats a big decimal using locale and given the wanted number of decimals<br>
	 * 
	 * @see NumberFormat
	 * @param value value to format
	 * @param decimals number of decimals
	 * @return value as a formatted string
	 */
	public static String format(BigDecimal value, int decimals) {
		return format(value, decimals, false);
	}

	/**
	 * Formats a big decimal using locale and given the wanted number of decimals<br>
	 * 
	 * @see NumberFormat
	 * @param value value to format
	 * @param decimals number of decimals
	 * @param suppressZero true if a zero value should result in an empty string
	 * @return value as a formatted string or empty string of value equals zero
	 *         (depends on suppressZero)
	 */
	public static String format(BigDecimal value, int decimals, boolean suppressZero) {
		if (value == null) {
			return "";
		}
		
		if (suppressZero && 0d == value.doubleValue()) {
			return "";
		}
		
		NumberFormat numberformat = NumberFormat.getInstance(UserContext.getLocale());
		numberformat.setMinimumFractionDigits(decimals);
		numberformat.setMaximumFractionDigits(decimals);
		return numberformat.format(value.doubleValue());
	}

	/**
	 * Creates a big decimal setting the scale to 2 decimals<br>
	 * 
	 * @param value value to set as a big decimal
	 * @return value as a big decimal with a scale of 2 decimals
	 */
	public static BigDecimal create(String value) {
		return create(value, DECIMALS);
	}

	/**
	 * Creates a big decimal setting the scale to the given number of decimals<br>
	 * 
	 * @param value value to set as a big decimal
	 * @param decimals the scale of the big decimal
	 * @return value as a big decimal with the given scale
	 */
	public static BigDecimal create(String value, int decimals) {
		return new BigDecimal(value).setScale(decimals, BigDecimal.ROUND_HALF_UP);
	}

}
