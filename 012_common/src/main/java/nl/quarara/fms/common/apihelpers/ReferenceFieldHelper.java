package nl.quarara.fms.common.apihelpers;

/**
 * Base of the lookup helpers of the reference fields.
 */
public class ReferenceFieldHelper {

	/**
	 * The part of the text from begin up to end, as far as the text reaches; null gives "".
	 */
	protected static String substring(String text, int begin, int end) {
		if (text == null || begin >= text.length()) {
			return "";
		}
		return text.substring(begin, Math.min(end, text.length()));
	}
}
