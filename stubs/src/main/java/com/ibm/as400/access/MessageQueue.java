package com.ibm.as400.access;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a message queue, kept in memory by the
 * stand-in host. SNDMSG through CommandCall puts messages on it.
 */
public class MessageQueue {

	private AS400 system;
	private String path;

	public MessageQueue(AS400 system, String path) {
		this.system = system;
		this.path = path;
	}

	public Enumeration getMessages() throws AS400SecurityException {
		system.signon();
		List queue = StandInHost.messageQueue(path);
		synchronized (StandInHost.class) {
			return new Vector(queue).elements();
		}
	}

	public void remove() throws AS400SecurityException {
		system.signon();
		List queue = StandInHost.messageQueue(path);
		synchronized (StandInHost.class) {
			queue.clear();
		}
	}

	public void remove(byte[] key) throws AS400SecurityException {
		system.signon();
		List queue = StandInHost.messageQueue(path);
		synchronized (StandInHost.class) {
			for (Iterator i = queue.iterator(); i.hasNext();) {
				if (Arrays.equals(((QueuedMessage) i.next()).getKey(), key)) {
					i.remove();
				}
			}
		}
	}
}
