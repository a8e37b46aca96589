package com.ibm.as400.access;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the list of jobs of a user on the stand-in
 * host.
 */
public class JobList {

	private AS400 system;
	private String user = "*ALL";

	public JobList(AS400 system) {
		this.system = system;
	}

	public void setUser(String user) {
		this.user = user.trim().toUpperCase();
	}

	public Enumeration getJobs() throws AS400SecurityException {
		system.signon();
		Vector result = new Vector();
		synchronized (StandInHost.class) {
			for (Iterator i = StandInHost.jobs.iterator(); i.hasNext();) {
				Job job = (Job) i.next();
				if ("*ALL".equals(user) || job.getUser().equals(user)) {
					result.add(job);
				}
			}
		}
		return result.elements();
	}
}
