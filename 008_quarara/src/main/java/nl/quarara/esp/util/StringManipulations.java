package nl.quarara.esp.util;

/**
 * Plain text replacement (no regular expressions).
 */
public class StringManipulations {

	/**
	 * Replaces every occurrence of oldValue by newValue.
	 */
	public static String replace(String text, String oldValue, String newValue) {
		return replace(text, oldValue, newValue, null);
	}

	/**
	 * Replaces every occurrence of oldValue by newValue, except where the text at the occurrence
	 * starts with one of the excludes.
	 */
	public static String replace(String text, String oldValue, String newValue, String[] excludes) {
		return replace(text, oldValue, null, newValue, excludes);
	}

	/**
	 * Replaces the text from each occurrence of oldValue up to and including the next selectUntil
	 * by newValue; an occurrence without a following selectUntil stays. Occurrences where the text
	 * starts with one of the excludes stay too.
	 */
	public static String replace(String text, String oldValue, String selectUntil, String newValue, String[] excludes) {
		if(text == null || oldValue == null || oldValue.length() == 0) {
			return text;
		}
		StringBuffer result = new StringBuffer(text.length());
		int from = 0;
		int i;
		while((i = text.indexOf(oldValue, from)) >= 0) {
			int end = i + oldValue.length();
			if(selectUntil != null && selectUntil.length() > 0) {
				int until = text.indexOf(selectUntil, end);
				end = until < 0 ? -1 : until + selectUntil.length();
			}
			if(end < 0 || isExcluded(text, i, excludes)) {
				result.append(text.substring(from, i + oldValue.length()));
				from = i + oldValue.length();
			} else {
				result.append(text.substring(from, i));
				result.append(newValue);
				from = end;
			}
		}
		result.append(text.substring(from));
		return result.toString();
	}

	private static boolean isExcluded(String text, int index, String[] excludes) {
		for(int x = 0; excludes != null && x < excludes.length; x++) {
			if(excludes[x] != null && excludes[x].length() > 0 && text.startsWith(excludes[x], index)) {
				return true;
			}
		}
		return false;
	}
}
