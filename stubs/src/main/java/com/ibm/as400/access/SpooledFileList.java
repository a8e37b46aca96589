package com.ibm.as400.access;

import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the spooled files of a user on the stand-in
 * host (see SpooledFile for the folder they are read from).
 */
public class SpooledFileList {

	private AS400 system;
	private String user;
	private Vector objects = new Vector();

	public SpooledFileList(AS400 system) {
		this.system = system;
	}

	public void setUserFilter(String user) {
		this.user = user.trim().toUpperCase();
	}

	public void openSynchronously() throws AS400SecurityException {
		system.signon();
		objects.clear();
		String[] names = new File(StandInHost.spoolFolder(), user).list();
		if (names == null) {
			return;
		}
		Arrays.sort(names);
		for (int i = 0; i < names.length; i++) {
			String[] part = names[i].split("\\.");
			if (part.length == 5 && "txt".equals(part[4]) && part[3].matches("\\d+")) {
				objects.add(new SpooledFile(system, part[2], Integer.parseInt(part[3]), part[1], user, part[0]));
			}
		}
	}

	public Enumeration getObjects() {
		return objects.elements();
	}

	public void close() {
		objects.clear();
	}
}
