package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the local data area (1024 characters) of the
 * job of a connection to the stand-in host.
 */
public class LocalDataArea {

	static final int LENGTH = 1024;

	private AS400 system;

	public LocalDataArea(AS400 system) {
		this.system = system;
	}

	public void clear() throws AS400SecurityException {
		system.signon();
		synchronized (system.localDataArea) {
			system.localDataArea.setLength(0);
			for (int i = 0; i < LENGTH; i++) {
				system.localDataArea.append(' ');
			}
		}
	}

	/** Writes data from the given offset (0 is the first position). */
	public void write(String data, int dataAreaOffset) throws AS400SecurityException {
		system.signon();
		synchronized (system.localDataArea) {
			if (system.localDataArea.length() < LENGTH) {
				clear();
			}
			int end = Math.min(LENGTH, dataAreaOffset + data.length());
			system.localDataArea.replace(dataAreaOffset, end, data.substring(0, end - dataAreaOffset));
		}
	}
}
