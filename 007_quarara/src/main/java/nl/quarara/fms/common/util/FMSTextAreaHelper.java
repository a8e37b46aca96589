package nl.quarara.fms.common.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Converts the free texts of FMS between the screen (lines separated by new lines) and the
 * database form of FMS: a number of lines of fixed length, each padded with spaces, one after
 * the other (e.g. 16 lines of 75 positions, 1200 positions in all).
 */
public class FMSTextAreaHelper {

	public static final int LINES_16 = 16;
	public static final int LENGTH_75 = 75;
	public static final int MAX_LENGTH_1200 = LINES_16 * LENGTH_75;
	public static final int LINES_12 = 12;

	/**
	 * The lines of the screen text, each longer line wrapped at a space (or cut) to the length.
	 */
	static ArrayList toLines(String text, int length) {
		ArrayList lines = new ArrayList();
		if (text == null) {
			return lines;
		}
		String normalized = text.replace("\r\n", "\n").replace('\r', '\n');
		StringTokenizer tokenizer = new StringTokenizer(normalized, "\n", true);
		String previous = "\n";
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.equals("\n")) {
				if (previous.equals("\n")) {
					lines.add("");
				}
			} else {
				String rest = stripTrailing(token);
				while (rest.length() > length) {
					int cut = rest.lastIndexOf(' ', length);
					if (cut <= 0) {
						cut = length;
					}
					lines.add(stripTrailing(rest.substring(0, cut)));
					rest = rest.substring(cut).trim();
				}
				lines.add(rest);
			}
			previous = token;
		}
		while (!lines.isEmpty() && ((String) lines.get(lines.size() - 1)).length() == 0) {
			lines.remove(lines.size() - 1);
		}
		return lines;
	}

	private static String stripTrailing(String text) {
		int end = text.length();
		while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
			end--;
		}
		return text.substring(0, end);
	}

	private static String pad(String text, int length) {
		StringBuffer buffer = new StringBuffer(text);
		while (buffer.length() < length) {
			buffer.append(' ');
		}
		return buffer.toString();
	}

	/**
	 * @return the screen text as 16 lines of 75 positions; lines past the 16th are dropped
	 */
	public static String toDataBase16x75(String text) {
		ArrayList lines = toLines(text, LENGTH_75);
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < lines.size() && i < LINES_16; i++) {
			buffer.append(pad((String) lines.get(i), LENGTH_75));
		}
		return stripTrailing(buffer.toString());
	}

	/**
	 * @return whether the screen text does not fit in 16 lines of 75 positions
	 */
	public static boolean checkToDataBase16x75MaxLength1200(String text) {
		return toLines(text, LENGTH_75).size() > LINES_16;
	}

	/**
	 * @return the database text of lines of 75 positions as screen text
	 */
	public static String fromDataBase16x75(String text) {
		return fromDataBase(text, LENGTH_75, LINES_16);
	}

	/**
	 * @return the database text of 12 lines of the given length as screen text
	 */
	public static String fromDataBase12xVariabel(String text, int length) {
		return fromDataBase(text, length, LINES_12);
	}

	/**
	 * @return one entry: the database text of 12 lines of the given length as screen text, with
	 *         the number of lines it has
	 */
	public static Map fromDataBase12xVariabelMetAantalRegels(String text, int length) {
		ArrayList lines = getDatabaseLines(text, length, LINES_12);
		Map map = new LinkedHashMap();
		map.put(join(lines), new Integer(lines.size()));
		return map;
	}

	private static String fromDataBase(String text, int length, int maxLines) {
		return join(getDatabaseLines(text, length, maxLines));
	}

	private static ArrayList getDatabaseLines(String text, int length, int maxLines) {
		ArrayList lines = new ArrayList();
		if (text == null || length <= 0) {
			return lines;
		}
		for (int start = 0; start < text.length() && lines.size() < maxLines; start += length) {
			lines.add(stripTrailing(text.substring(start, Math.min(start + length, text.length()))));
		}
		while (!lines.isEmpty() && ((String) lines.get(lines.size() - 1)).length() == 0) {
			lines.remove(lines.size() - 1);
		}
		return lines;
	}

	private static String join(ArrayList lines) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < lines.size(); i++) {
			if (i > 0) {
				buffer.append('\n');
			}
			buffer.append((String) lines.get(i));
		}
		return buffer.toString();
	}
}
