package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): converts a number to the host's packed
 * decimal form: two digits a byte, the last half byte the sign (F positive, D negative).
 */
public class AS400PackedDecimal {

	private int digits;
	private int decimals;

	public AS400PackedDecimal(int digits, int decimals) {
		this.digits = digits;
		this.decimals = decimals;
	}

	public byte[] toBytes(double javaValue) {
		BigDecimal value = BigDecimal.valueOf(javaValue).setScale(decimals, RoundingMode.HALF_UP);
		String number = value.unscaledValue().abs().toString();
		byte[] result = new byte[digits / 2 + 1];
		int nibbles = result.length * 2 - 1;
		if (number.length() > digits) {
			throw new IllegalArgumentException("Value " + javaValue + " does not fit in " + digits + " digits.");
		}
		while (number.length() < nibbles) {
			number = "0" + number;
		}
		number += value.signum() < 0 ? 'D' : 'F';
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) Integer.parseInt(number.substring(i * 2, i * 2 + 2), 16);
		}
		return result;
	}
}
