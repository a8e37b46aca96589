package nl.quarara.emap.application;

/**
 * Splits a line of a CSV file at the separator. Unlike StringTokenizer it gives the empty values
 * between two separators, and a separator inside a value between double quotes belongs to the
 * value (the quotes stay; see ApplicationAdapter.unEscape).
 */
public class Tokenizer {

	private String line;
	private String separator;
	private int position = 0;

	public Tokenizer(String line, String separator) {
		this.line = line == null ? "" : line;
		this.separator = separator == null || separator.length() == 0 ? ";" : separator;
	}

	public boolean hasMoreTokens() {
		return position <= line.length();
	}

	public String nextToken() {
		if (!hasMoreTokens()) {
			throw new java.util.NoSuchElementException();
		}
		boolean quoted = false;
		int i = position;
		while (i < line.length()) {
			if (line.charAt(i) == '"') {
				quoted = !quoted;
			} else if (!quoted && line.startsWith(separator, i)) {
				break;
			}
			i++;
		}
		String token = line.substring(position, i);
		position = i + separator.length();
		return token;
	}
}
