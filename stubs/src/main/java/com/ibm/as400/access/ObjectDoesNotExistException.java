package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the named host object does not exist.
 */
public class ObjectDoesNotExistException extends Exception {

	private static final long serialVersionUID = 1L;

	public ObjectDoesNotExistException(String path) {
		super(path + ": object does not exist.");
	}
}
