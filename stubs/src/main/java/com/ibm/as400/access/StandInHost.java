package com.ibm.as400.access;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the IBM i host: the state that the host keeps for all connections of this JVM.
 * Sign-on accepts any non-blank user and password. Data areas, message queues, system values and
 * jobs live in memory; IFS paths map to the folder of the system property "as400.ifs.root"
 * (default data/ifs in the working folder), spooled files are read from the folder of
 * "as400.spool.root" (default data/spool). No program or submitted job runs on this host.
 */
class StandInHost {

	static final Map dataAreas = new HashMap();
	static final Map messageQueues = new HashMap();
	static final List jobs = new ArrayList();
	static final Map systemValues = new HashMap();
	/** The user profiles that signed on, sorted. */
	static final Set users = new TreeSet();
	private static int lastJobNumber = 0;
	private static long lastMessageKey = 0;

	static {
		systemValues.put("QSRLNBR", "STANDIN");
		systemValues.put("QCCSID", Integer.valueOf(37));
	}

	static void checkSignon(String user, String password) throws AS400SecurityException {
		if (user == null || user.trim().length() == 0) {
			throw new AS400SecurityException(AS400SecurityException.USERID_NOT_SET);
		}
		if (password == null || password.trim().length() == 0) {
			throw new AS400SecurityException(AS400SecurityException.PASSWORD_NOT_SET);
		}
		synchronized (StandInHost.class) {
			users.add(user.trim().toUpperCase());
		}
	}

	static File ifsFile(String path) {
		return new File(System.getProperty("as400.ifs.root", "data/ifs"), path == null ? "" : path);
	}

	static File spoolFolder() {
		return new File(System.getProperty("as400.spool.root", "data/spool"));
	}

	static synchronized String nextJobNumber() {
		lastJobNumber++;
		String s = "000000" + lastJobNumber;
		return s.substring(s.length() - 6);
	}

	static synchronized byte[] nextMessageKey() {
		lastMessageKey++;
		byte[] key = new byte[4];
		for (int i = 0; i < 4; i++) {
			key[i] = (byte) (lastMessageKey >> (8 * (3 - i)));
		}
		return key;
	}

	/** "/QSYS.LIB/LIB.LIB/NAME.TYPE" for LIB/NAME and type, upper case. */
	static String qsysPath(String library, String name, String type) {
		String path = "/QSYS.LIB/";
		if (!"QSYS".equalsIgnoreCase(library)) {
			path += library.trim().toUpperCase() + ".LIB/";
		}
		return path + name.trim().toUpperCase() + "." + type.trim().toUpperCase();
	}

	static synchronized List messageQueue(String path) {
		String key = path.toUpperCase();
		List queue = (List) messageQueues.get(key);
		if (queue == null) {
			queue = new ArrayList();
			messageQueues.put(key, queue);
		}
		return queue;
	}

	static synchronized Job findJob(String qualifiedName) {
		// number/user/name
		String[] parts = qualifiedName.trim().split("/");
		for (Iterator i = jobs.iterator(); i.hasNext();) {
			Job job = (Job) i.next();
			if (parts.length == 3 && job.getNumber().equals(parts[0]) && job.getUser().equalsIgnoreCase(parts[1])
					&& job.getName().equalsIgnoreCase(parts[2])) {
				return job;
			}
		}
		return null;
	}

	static synchronized Job submitJob(AS400 system, String name, String command, Date scheduleDate) {
		Job job = new Job(system, name, system.getUserId(), nextJobNumber(), command, scheduleDate);
		jobs.add(job);
		return job;
	}
}
