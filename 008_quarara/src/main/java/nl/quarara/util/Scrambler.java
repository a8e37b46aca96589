package nl.quarara.util;

import java.nio.charset.StandardCharsets;

/**
 * Reversible scrambling of stored passwords (settings, job data), so that they are not kept as
 * plain text. The scrambled text consists of digits only: "1", a check digit (the sum of the
 * bytes modulo 10), and three digits per byte of the UTF-8 text, each byte mixed with a key byte
 * that depends on its position. The empty text scrambles to "10".
 */
public class Scrambler {

	private static int key(int position) {
		return (position * 73 + 41) % 251;
	}

	public static String scramble(String text) {
		if (text == null) {
			return null;
		}
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		StringBuffer buffer = new StringBuffer(bytes.length * 3 + 2);
		int sum = 0;
		for (int i = 0; i < bytes.length; i++) {
			int value = (bytes[i] & 0xFF) ^ key(i);
			sum += bytes[i] & 0xFF;
			buffer.append((char) ('0' + value / 100)).append((char) ('0' + value / 10 % 10)).append(
					(char) ('0' + value % 10));
		}
		return "1" + (char) ('0' + sum % 10) + buffer;
	}

	/**
	 * Returns the text of a scrambled text; a text that is not scrambled throws an
	 * IllegalArgumentException.
	 */
	public static String unscramble(String scrambled) {
		if (scrambled == null) {
			return null;
		}
		if (scrambled.length() < 2 || scrambled.charAt(0) != '1' || (scrambled.length() - 2) % 3 != 0) {
			throw new IllegalArgumentException("Not a scrambled text");
		}
		byte[] bytes = new byte[(scrambled.length() - 2) / 3];
		int sum = 0;
		for (int i = 0; i < bytes.length; i++) {
			int value = 0;
			for (int j = 0; j < 3; j++) {
				char c = scrambled.charAt(2 + i * 3 + j);
				if (c < '0' || c > '9') {
					throw new IllegalArgumentException("Not a scrambled text");
				}
				value = value * 10 + (c - '0');
			}
			if (value > 255) {
				throw new IllegalArgumentException("Not a scrambled text");
			}
			bytes[i] = (byte) (value ^ key(i));
			sum += bytes[i] & 0xFF;
		}
		if (scrambled.charAt(1) != (char) ('0' + sum % 10)) {
			throw new IllegalArgumentException("Not a scrambled text");
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}

}
