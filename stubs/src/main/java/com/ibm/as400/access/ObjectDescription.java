package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the description of an object in the library
 * file system of the stand-in host. That host has every library, user profile (with its message
 * queue in QUSRSYS), program and job queue of a valid name, as its sign-on accepts every user and its program
 * calls every program; a data area exists once it is made. Text descriptions are blank.
 */
public class ObjectDescription {

	public static final int TEXT_DESCRIPTION = 203;

	private AS400 system;
	private String library;
	private String name;
	private String type;

	public ObjectDescription(AS400 system, String library, String name, String type) {
		this.system = system;
		this.library = library.trim().toUpperCase();
		this.name = name.trim().toUpperCase();
		this.type = type.trim().toUpperCase();
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return "LIB".equals(type) ? StandInHost.qsysPath("QSYS", name, type) : StandInHost.qsysPath(library, name, type);
	}

	public boolean exists() throws AS400SecurityException {
		system.signon();
		if (!isValidName(name) || !isValidName(library)) {
			return false;
		}
		if ("LIB".equals(type) || "USRPRF".equals(type) || "PGM".equals(type) || "JOBQ".equals(type)) {
			return true;
		}
		if ("MSGQ".equals(type)) {
			return "QUSRSYS".equals(library);
		}
		synchronized (StandInHost.class) {
			return StandInHost.dataAreas.containsKey(getPath());
		}
	}

	public Object getValue(int attribute) throws AS400SecurityException, ObjectDoesNotExistException {
		if (!exists()) {
			throw new ObjectDoesNotExistException(getPath());
		}
		return attribute == TEXT_DESCRIPTION ? "" : null;
	}

	public String getValueAsString(int attribute) throws AS400SecurityException, ObjectDoesNotExistException {
		Object value = getValue(attribute);
		return value == null ? "" : value.toString();
	}

	/** 1 to 10 characters: a letter, $, # or @, then letters, digits, $, #, @ or _. */
	private static boolean isValidName(String name) {
		return name.matches("[A-Z$#@][A-Z0-9$#@_]{0,9}");
	}
}
