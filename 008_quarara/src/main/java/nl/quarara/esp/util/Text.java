package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * Helpers for reading instructions such as "name(arg1,'a;b')": quoted parts (single or double
 * quotes) are taken as they are, so separators inside them do not count.
 */
public class Text implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Trims the text and takes away one pair of surrounding quotes: " 'a,b' " gives "a,b".
	 */
	public static String unWrap(String text) {
		if(text == null) {
			return null;
		}
		String trimmed = text.trim();
		if(trimmed.length() >= 2) {
			char first = trimmed.charAt(0);
			if((first == '\'' || first == '"') && trimmed.charAt(trimmed.length() - 1) == first) {
				return trimmed.substring(1, trimmed.length() - 1);
			}
		}
		return trimmed;
	}

	/**
	 * @param open the index of an opening quote
	 * @return the index of the matching closing quote before limit, or -1 when there is none
	 */
	public static int getClosingQuote(String text, int open, int limit) {
		char quote = text.charAt(open);
		for(int i = open + 1; i < limit && i < text.length(); i++) {
			if(text.charAt(i) == quote) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @return the index of the first ';' from start and before limit that is not inside quotes, or
	 * -1 when there is none
	 */
	public static int getNextSemicolon(String text, int start, int limit) {
		for(int i = start; i >= 0 && i < limit && i < text.length(); i++) {
			char c = text.charAt(i);
			if(c == '\'' || c == '"') {
				i = getClosingQuote(text, i, limit);
				if(i < 0) {
					return -1;
				}
			} else if(c == ';') {
				return i;
			}
		}
		return -1;
	}
}
