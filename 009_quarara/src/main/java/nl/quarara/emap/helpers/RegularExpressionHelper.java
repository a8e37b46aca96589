package nl.quarara.emap.helpers;

import java.util.regex.Pattern;

/**
 * Wildcard patterns of file names ("*" any text, "?" one character) as regular expressions.
 */
public abstract class RegularExpressionHelper {

	/**
	 * The regular expression of the wildcard pattern; with demarcation signs it matches the whole
	 * text only ("^...$").
	 */
	public static String translateWildCardExpressionToRegularExpression(String wildCardExpression, boolean addDemarcationSigns) {
		StringBuffer buffer = new StringBuffer();
		if (addDemarcationSigns) {
			buffer.append('^');
		}
		StringBuffer literal = new StringBuffer();
		for (int i = 0; i < wildCardExpression.length(); i++) {
			char c = wildCardExpression.charAt(i);
			if (c == '*' || c == '?') {
				if (literal.length() > 0) {
					buffer.append(Pattern.quote(literal.toString()));
					literal.setLength(0);
				}
				// "*" takes as little as it can, so that a pattern part without demarcation
				// (the text before a key in brackets) ends where the key starts
				buffer.append(c == '*' ? ".*?" : ".");
			} else {
				literal.append(c);
			}
		}
		if (literal.length() > 0) {
			buffer.append(Pattern.quote(literal.toString()));
		}
		if (addDemarcationSigns) {
			buffer.append('$');
		}
		return buffer.toString();
	}

	/**
	 * True when one of the patterns matches the whole text.
	 */
	public static boolean anyMatch(String text, Pattern[] patterns) {
		for (int i = 0; i < patterns.length; i++) {
			if (patterns[i].matcher(text).matches()) {
				return true;
			}
		}
		return false;
	}
}
