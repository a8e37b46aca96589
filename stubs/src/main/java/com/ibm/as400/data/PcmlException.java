package com.ibm.as400.data;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): an error of a program call document.
 */
public class PcmlException extends Exception {

	private static final long serialVersionUID = 1L;

	public PcmlException(String message) {
		super(message);
	}
}
