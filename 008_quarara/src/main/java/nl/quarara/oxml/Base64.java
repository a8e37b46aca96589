package nl.quarara.oxml;

/**
 * Base64 text of binary values in XML.
 */
public class Base64 {

	public static String encode(byte[] bytes) {
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] decode(char[] text) {
		return java.util.Base64.getMimeDecoder().decode(new String(text));
	}

}
