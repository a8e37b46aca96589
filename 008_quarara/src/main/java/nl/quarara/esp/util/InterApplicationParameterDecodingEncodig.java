/*
 * Packs a map of parameters into one hex string and unpacks it again. encode URL-encodes every
 * entry as &key=value, appends a timestamp entry, hex-encodes the bytes as UTF-8 or UTF-16, wraps
 * them in "f8"/"8f" or "f16"/"61f" markers and inserts two digit characters at positions taken
 * from the local day of the month. getMap reverses these steps: it deletes the two inserted
 * characters by the same day-of-month rule, strips the markers, hex-decodes, splits on '&' and
 * rejects the data once the timestamp is more than two hours old. Because both sides derive the
 * positions from the current day, a string only decodes correctly on the calendar day it was made.
 */
package nl.quarara.esp.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class InterApplicationParameterDecodingEncodig {

	private static final String ENCODED_DATA_PARM_KEY = "jdntrplctndt";
	private static final String TIMESTAMP = "jdntrplctndttstmp";

	/**
	 * Writes the decoded entries back into the given map, so same-named keys are overwritten; if
	 * there is no usable encoded value, getMap returns null and the map stays as it was.
	 */
	public static void translateInterapplicationParameters(Map map) throws Exception {
		Map _map = getInterapplicationParameterMap(map);
		if (_map != null)
			map.putAll(_map);
	}

	public static Map getInterapplicationParameterMap(Map map) throws Exception {
		return getMap(map.get(ENCODED_DATA_PARM_KEY));
	}

	/**
	 * Accepts a String or a String[] (the first element is used), so a servlet-style parameter map
	 * works too; in the array case every decoded value is wrapped in a one-element array to keep
	 * the input's shape.
	 */
	public static Map getMap(Object code) throws Exception {
		boolean stringArrayValues = code instanceof String[];
		String in = stringArrayValues ? ((String[]) code).length > 0 ? ((String[]) code)[0] : null : (String) code; 
		
		// A missing value, the literal text "null", or fewer than 35 characters after trimming is
		// treated as no data and yields null rather than an exception.
		if (in == null || in.equals("null") || in.trim().length() < 35)
			return null;

		Map map = new HashMap(8);

		// x runs from 3 to 33. The later inserted character sits at length - x - 1, so it is
		// deleted first and index x stays valid; on the 5th x is 7, and for a 40-character input
		// index 32 goes, then index 7.
		int x = new GregorianCalendar().get(GregorianCalendar.DAY_OF_MONTH) + 2;
		StringBuffer buffer = new StringBuffer(in.length());
		buffer.append(in);
		buffer.deleteCharAt(buffer.length() - x - 1);
		buffer.deleteCharAt(x);
		in = buffer.toString();
		boolean encodeUTF16 = false;
		
		in = in.trim();
		// The markers select the charset; input without either pair of markers is split as plain
		// &key=value text in UTF-8.
		if (in.length() > 4 && in.startsWith("f8") && in.endsWith("8f")) {
			in = new String(getBytesFromHexString(in.substring(2, in.length()-2)), "UTF-8");
		} else if (in.length() > 6 && in.startsWith("f16") && in.endsWith("61f")) {
			encodeUTF16 = true;
			in = new String(getBytesFromHexString(in.substring(3, in.length()-3)), "UTF-16");
		}
		
		StringTokenizer tokenizer = new StringTokenizer(in, "&");
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			// Every token needs an '='; everything after the first '=' becomes the value.
			x = token.indexOf('=');
			String key = URLDecoder.decode(token.substring(0, x), encodeUTF16 ? "UTF-16" : "UTF-8");
			String value = URLDecoder.decode(token.substring(x + 1), encodeUTF16 ? "UTF-16" : "UTF-8");
			map.put(key, stringArrayValues ? new String[] { value } : value);
			// The timestamp is in milliseconds and 7200000 ms is two hours; the outer catch also
			// catches the expiry exception, so expiry and an unparsable number both surface as
			// "invalid parameter".
			if (TIMESTAMP.equals(key)) {
				try {
					if (((System.currentTimeMillis() - Long.parseLong(value)) > 7200000L)) {
						throw new java.lang.Exception("parameter valid time expired");
					}
				} catch (Exception e) {
					throw new java.lang.Exception("invalid parameter");
				}
			}
		}

		return map;
	}

	/**
	 * Returns a complete key=value pair for a URL, whereas getParmValue returns only the encoded
	 * value.
	 */
	public static String getParmAndValue(Map map, boolean encodeUTF16) throws Exception {
		StringBuffer buffer = new StringBuffer();
		encode(map, buffer, encodeUTF16);
		buffer.insert(0, "=");
		buffer.insert(0, ENCODED_DATA_PARM_KEY);

		return buffer.toString();
	}

	public static String getParmValue(Map map, boolean encodeUTF16) throws Exception {
		StringBuffer buffer = new StringBuffer();
		encode(map, buffer, encodeUTF16);
		return buffer.toString();
	}

	/**
	 * Keys and values go through String.valueOf, so null becomes "null". The leading '&' yields an
	 * empty token that StringTokenizer skips when decoding. The timestamp entry is always appended
	 * last.
	 */
	private static void encode(Map map, StringBuffer buffer, boolean encodeUTF16) throws Exception {
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			Object value = map.get(key);
			if (buffer.length() > 0) {
			}
			buffer.append("&");
			buffer.append(URLEncoder.encode(String.valueOf(key), encodeUTF16 ? "UTF-16" : "UTF-8"));
			buffer.append("=");
			buffer.append(URLEncoder.encode(String.valueOf(value), encodeUTF16 ? "UTF-16" : "UTF-8"));
		}
		if (buffer.length() > 0) {
		}
		buffer.append("&");
		buffer.append(URLEncoder.encode(String.valueOf(TIMESTAMP), encodeUTF16 ? "UTF-16" : "UTF-8"));
		buffer.append("=");
		buffer.append(URLEncoder.encode(String.valueOf(System.currentTimeMillis()), encodeUTF16 ? "UTF-16" : "UTF-8"));

		// Java's UTF-16 encoder writes a byte order mark, which the UTF-16 decoder in getMap
		// consumes again.
		String hex = getHexString(buffer.toString().getBytes(encodeUTF16 ? "UTF-16" : "UTF-8"));
		buffer.setLength(0);
		buffer.append(hex);
		buffer.append(encodeUTF16 ? "61f" : "8f");
		buffer.insert(0, encodeUTF16 ? "f16" : "f8");
		// Inserts the last digit of x at index x and then the first digit just before the last x
		// characters; on the 12th, '2' goes in at index 12 and '1' before the final 12 characters.
		int x = new GregorianCalendar().get(GregorianCalendar.DAY_OF_MONTH) + 2;
		String xs = String.valueOf(x);
		buffer.insert(x, xs.length() > 1 ? xs.charAt(1) : xs.charAt(0));
		buffer.insert(buffer.length() - x, xs.charAt(0));
	}

	private static String getHexString(byte[] b) {
		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < b.length; ++i) {
			// Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte 0x0a
			// gives "10a", then "0a".
			buffer.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
		}
		return buffer.toString();
	}

	private static byte[] getBytesFromHexString(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// Reads two hex digits per byte; with an odd length the last digit is ignored.
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/**
	 * Round trip with an empty map: the output holds only the timestamp, so both lookups print
	 * null.
	 */
	public static void main(String[] args) throws Exception {
		Map map = new HashMap();

		String translatedString = getParmValue(map, false);
		System.out.println(translatedString);

		map = getMap(translatedString);
		System.out.println("name=" + map.get("name"));
		System.out.println("password=" + map.get("password"));
	}
}
