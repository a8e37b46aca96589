package com.ibm.as400.access;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the job log of a job on the stand-in host.
 */
public class JobLog {

	private List messages;

	JobLog(List messages) {
		this.messages = messages;
	}

	public Enumeration getMessages() {
		return new Vector(messages).elements();
	}
}
