package com.ibm.as400.access;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): converts text to the host's fixed-length
 * EBCDIC form, CCSID 37 (Java's Cp037), padded with EBCDIC blanks.
 */
public class AS400Text {

	private int length;

	public AS400Text(int length) {
		this.length = length;
	}

	public byte[] toBytes(Object javaValue) {
		byte[] text;
		try {
			text = ((String) javaValue).getBytes("Cp037");
		}
		catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			result[i] = i < text.length ? text[i] : (byte) 0x40;
		}
		return result;
	}
}
