package nl.quarara.fms.common.helpers;

import java.math.BigDecimal;

/**
 * Amounts as text with the punctuation of FMSConnectionHelper.getAmountPunctuation: its first
 * character is the decimal separator, its second the grouping separator.
 */
public class NumberHelper {

	/**
	 * Two decimals, no grouping; null gives "".
	 */
	public static String format(BigDecimal value, String punctuation) {
		if (value == null) {
			return "";
		}
		String text = value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		return text.replace('.', decimalSeparator(punctuation));
	}

	/**
	 * The value of the text; grouping separators before the decimal separator, each followed by
	 * three digits, are skipped, blank text is 0.
	 * @throws NumberFormatException when the text holds any other character, a grouping separator
	 *         elsewhere, or is no number
	 */
	public static BigDecimal parse(String text, String punctuation) {
		if (text == null || text.trim().length() == 0) {
			return new BigDecimal(0);
		}
		StringBuffer number = new StringBuffer();
		char decimal = decimalSeparator(punctuation);
		String value = text.trim();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == decimal) {
				number.append('.');
			} else if (Character.isDigit(c) || c == '-') {
				number.append(c);
			} else if (punctuation == null || punctuation.indexOf(c) != 1 || number.indexOf(".") >= 0 || !value.substring(i + 1).matches("\\d{3}(\\D.*)?")) {
				throw new NumberFormatException(text);
			}
		}
		return new BigDecimal(number.toString());
	}

	private static char decimalSeparator(String punctuation) {
		return punctuation == null || punctuation.length() == 0 ? '.' : punctuation.charAt(0);
	}
}
