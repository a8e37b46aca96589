package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a character data area, kept in memory by the
 * stand-in host (made with CRTDTAARA through CommandCall).
 */
public class CharacterDataArea {

	private AS400 system;
	private String path;

	public CharacterDataArea(AS400 system, String path) {
		this.system = system;
		this.path = path.toUpperCase();
	}

	public String read() throws AS400SecurityException, ObjectDoesNotExistException {
		system.signon();
		synchronized (StandInHost.class) {
			String value = (String) StandInHost.dataAreas.get(path);
			if (value == null) {
				throw new ObjectDoesNotExistException(path);
			}
			return value;
		}
	}
}
