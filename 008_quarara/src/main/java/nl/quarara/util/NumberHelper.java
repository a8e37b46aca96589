package nl.quarara.util;

/**
 * Checks on numbers written as text.
 */
public class NumberHelper {

	/**
	 * true for digits only, e.g. "0123"; false for null, "" or anything else.
	 */
	public static boolean isNumeric(String value) {
		return value != null && value.matches("\\d+");
	}
}
