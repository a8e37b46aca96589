package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a refused sign-on. The stand-in host refuses
 * a blank user or password.
 */
public class AS400SecurityException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final int USERID_NOT_SET = 1;
	public static final int PASSWORD_NOT_SET = 2;
	/** The callers read 7 as "the password has expired". */
	public static final int PASSWORD_EXPIRED = 7;

	private int returnCode;

	public AS400SecurityException(int returnCode) {
		super(returnCode == USERID_NOT_SET ? "User ID is not set." : returnCode == PASSWORD_NOT_SET ? "Password is not set." : "Password has expired.");
		this.returnCode = returnCode;
	}

	public int getReturnCode() {
		return returnCode;
	}
}
