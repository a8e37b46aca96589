package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a user profile of the stand-in host. Every
 * user exists there; its text description is blank and its password does not expire.
 */
public class User {

	private AS400 system;
	private String name;

	public User(AS400 system, String name) {
		this.system = system;
		this.name = name.trim().toUpperCase();
	}

	public String getDescription() throws AS400SecurityException {
		system.signon();
		return "";
	}

	/** -1: the password does not expire. */
	public int getDaysUntilPasswordExpire() throws AS400SecurityException {
		system.signon();
		return -1;
	}
}
