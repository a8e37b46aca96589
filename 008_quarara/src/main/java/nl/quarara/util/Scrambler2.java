package nl.quarara.util;

import java.nio.charset.StandardCharsets;

/**
 * The second form of scrambled passwords: two hexadecimal digits per byte of the UTF-8 text,
 * each byte mixed with the byte before it. Used where a password may have been stored in this
 * form rather than by Scrambler.
 */
public class Scrambler2 {

	private static final String HEX = "0123456789ABCDEF";

	public static String scramble(String text) {
		if (text == null) {
			return null;
		}
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		StringBuffer buffer = new StringBuffer(bytes.length * 2);
		int previous = 0x5A;
		for (int i = 0; i < bytes.length; i++) {
			int value = (bytes[i] & 0xFF) ^ previous;
			buffer.append(HEX.charAt(value >> 4)).append(HEX.charAt(value & 0xF));
			previous = bytes[i] & 0xFF;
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
		if (scrambled.length() % 2 != 0) {
			throw new IllegalArgumentException("Not a scrambled text");
		}
		byte[] bytes = new byte[scrambled.length() / 2];
		int previous = 0x5A;
		for (int i = 0; i < bytes.length; i++) {
			int high = HEX.indexOf(Character.toUpperCase(scrambled.charAt(i * 2)));
			int low = HEX.indexOf(Character.toUpperCase(scrambled.charAt(i * 2 + 1)));
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("Not a scrambled text");
			}
			previous = ((high << 4) | low) ^ previous;
			bytes[i] = (byte) previous;
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}

}
