package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a message on a message queue or in a job log,
 * with the key that removes it.
 */
public class QueuedMessage extends AS400Message {

	private static final long serialVersionUID = 1L;

	private byte[] key;

	QueuedMessage(String id, String text, int severity) {
		super(id, text, severity);
		key = StandInHost.nextMessageKey();
	}

	public byte[] getKey() {
		return key;
	}
}
