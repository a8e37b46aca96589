package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a request that the host could not complete.
 */
public class ErrorCompletingRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public ErrorCompletingRequestException(String message) {
		super(message);
	}
}
