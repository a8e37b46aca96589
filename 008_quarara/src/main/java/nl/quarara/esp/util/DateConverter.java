package nl.quarara.esp.util;

/**
 * Converts date text between positional patterns, e.g. "20240131" with "eeyymmdd" to "dd-mm-eeyy"
 * gives "31-01-2024". Pattern letters: e century, y year, m month, d day, c century digit of the
 * IBM i form cyymmdd (0 = 19xx, 1 = 20xx); other characters are copied.
 */
public class DateConverter {

	/**
	 * @param value the date in fromPattern; a shorter number is padded with leading zeros
	 */
	public static String convert(String fromPattern, String toPattern, String value) throws Exception {
		String text = value.trim();
		while(text.length() < fromPattern.length()) {
			text = "0" + text;
		}
		if(text.length() > fromPattern.length()) {
			throw new Exception("Date '" + value + "' does not fit pattern " + fromPattern);
		}
		String century = part(fromPattern, text, 'e');
		String year = part(fromPattern, text, 'y');
		String c = part(fromPattern, text, 'c');
		int fullYear;
		if(year.length() >= 4) {
			fullYear = Integer.parseInt(year);
		} else if(century.length() > 0) {
			fullYear = Integer.parseInt(century) * 100 + Integer.parseInt(year);
		} else if(c.length() > 0) {
			fullYear = (19 + Integer.parseInt(c)) * 100 + Integer.parseInt(year);
		} else {
			fullYear = 2000 + Integer.parseInt(year);
		}
		int month = Integer.parseInt(part(fromPattern, text, 'm'));
		int day = Integer.parseInt(part(fromPattern, text, 'd'));

		StringBuffer result = new StringBuffer();
		for(int i = 0; i < toPattern.length();) {
			char letter = toPattern.charAt(i);
			int j = i;
			while(j < toPattern.length() && toPattern.charAt(j) == letter) {
				j++;
			}
			int length = j - i;
			switch(letter) {
			case 'e':
				result.append(pad(fullYear / 100, length));
				break;
			case 'c':
				result.append(pad(fullYear / 100 - 19, length));
				break;
			case 'y':
				result.append(pad(length >= 4 ? fullYear : fullYear % 100, length));
				break;
			case 'm':
				result.append(pad(month, length));
				break;
			case 'd':
				result.append(pad(day, length));
				break;
			default:
				result.append(toPattern.substring(i, j));
			}
			i = j;
		}
		return result.toString();
	}

	/**
	 * The characters of text at the positions of the given letter in pattern.
	 */
	private static String part(String pattern, String text, char letter) {
		StringBuffer buffer = new StringBuffer();
		for(int i = 0; i < pattern.length(); i++) {
			if(pattern.charAt(i) == letter) {
				buffer.append(text.charAt(i));
			}
		}
		return buffer.toString();
	}

	private static String pad(int number, int length) {
		String text = String.valueOf(number);
		while(text.length() < length) {
			text = "0" + text;
		}
		return text.length() > length ? text.substring(text.length() - length) : text;
	}
}
