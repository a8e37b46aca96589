package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a system value of the stand-in host, kept in
 * memory (QSRLNBR, the serial number, is "STANDIN").
 */
public class SystemValue {

	private AS400 system;
	private String name;

	public SystemValue(AS400 system, String name) {
		this.system = system;
		this.name = name.trim().toUpperCase();
	}

	public Object getValue() throws AS400SecurityException, ObjectDoesNotExistException {
		system.signon();
		synchronized (StandInHost.class) {
			if (!StandInHost.systemValues.containsKey(name)) {
				throw new ObjectDoesNotExistException(name);
			}
			return StandInHost.systemValues.get(name);
		}
	}
}
