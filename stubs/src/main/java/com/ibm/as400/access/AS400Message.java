package com.ibm.as400.access;

import java.io.Serializable;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a message that the host returns with a
 * command or program call.
 */
public class AS400Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String text;
	private int severity;

	AS400Message(String id, String text, int severity) {
		this.id = id;
		this.text = text;
		this.severity = severity;
	}

	public String getID() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getSeverity() {
		return severity;
	}

	public String toString() {
		return id + ": " + text;
	}
}
