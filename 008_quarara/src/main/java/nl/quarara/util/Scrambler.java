package nl.quarara.util;

import java.nio.charset.StandardCharsets;

/**
 * Reversible scrambling of stored passwords (settings, job data), so that they are not kept as
 * plain text. The scrambled text consists of digits only: three per byte of the UTF-8 text, each
 * byte mixed with a key byte that depends on its position.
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
		StringBuffer buffer = new StringBuffer(bytes.length * 3);
		for (int i = 0; i < bytes.length; i++) {
			int value = (bytes[i] & 0xFF) ^ key(i);
			buffer.append((char) ('0' + value / 100)).append((char) ('0' + value / 10 % 10)).append(
					(char) ('0' + value % 10));
		}
		return buffer.toString();
	}

	/**
	 * Returns the text of a scrambled text; a text that is not scrambled throws an
	 * IllegalArgumentException.
	 */
	public static String unscramble(String scrambled) {
		if (scrambled == null) {
			return null;
		}
		if (scrambled.length() % 3 != 0) {
			throw new IllegalArgumentException("Not a scrambled text");
		}
		byte[] bytes = new byte[scrambled.length() / 3];
		for (int i = 0; i < bytes.length; i++) {
			int value = 0;
			for (int j = 0; j < 3; j++) {
				char c = scrambled.charAt(i * 3 + j);
				if (c < '0' || c > '9') {
					throw new IllegalArgumentException("Not a scrambled text");
				}
				value = value * 10 + (c - '0');
			}
			if (value > 255) {
				throw new IllegalArgumentException("Not a scrambled text");
			}
			bytes[i] = (byte) (value ^ key(i));
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}

}
