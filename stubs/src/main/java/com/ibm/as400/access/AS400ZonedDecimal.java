package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): converts a number to the host's zoned decimal
 * form: one EBCDIC digit a byte, the zone of the last byte the sign (F positive, D negative).
 */
public class AS400ZonedDecimal {

	private int digits;
	private int decimals;

	public AS400ZonedDecimal(int digits, int decimals) {
		this.digits = digits;
		this.decimals = decimals;
	}

	public byte[] toBytes(double javaValue) {
		BigDecimal value = BigDecimal.valueOf(javaValue).setScale(decimals, RoundingMode.HALF_UP);
		String number = value.unscaledValue().abs().toString();
		if (number.length() > digits) {
			throw new IllegalArgumentException("Value " + javaValue + " does not fit in " + digits + " digits.");
		}
		byte[] result = new byte[digits];
		int start = digits - number.length();
		for (int i = 0; i < digits; i++) {
			result[i] = (byte) (0xF0 | (i < start ? 0 : number.charAt(i - start) - '0'));
		}
		if (value.signum() < 0) {
			result[digits - 1] = (byte) (0xD0 | (result[digits - 1] & 0x0F));
		}
		return result;
	}
}
