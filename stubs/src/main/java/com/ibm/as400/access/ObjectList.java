package com.ibm.as400.access;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a list of the objects of the stand-in host
 * of a type and a name ("*ALL", a name, or a generic name such as "AB*"). The user profiles
 * (*USRPRF in QSYS) listed are those that signed on to the host since it started.
 */
public class ObjectList {

	private AS400 system;
	private String name;
	private String type;

	public ObjectList(AS400 system, String library, String name, String type) {
		this.system = system;
		this.name = name.trim().toUpperCase();
		this.type = type.trim().toUpperCase();
	}

	public Enumeration getObjects() throws AS400SecurityException {
		system.signon();
		Vector result = new Vector();
		if ("*USRPRF".equals(type)) {
			synchronized (StandInHost.class) {
				for (Iterator i = StandInHost.users.iterator(); i.hasNext();) {
					String user = (String) i.next();
					if ("*ALL".equals(name) || (name.endsWith("*") ? user.startsWith(name.substring(0, name.length() - 1)) : user.equals(name))) {
						result.add(new ObjectDescription(system, "QSYS", user, "USRPRF"));
					}
				}
			}
		}
		return result.elements();
	}
}
