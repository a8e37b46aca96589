package com.ibm.as400.access;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a spooled file of the stand-in host. The
 * spooled files of user U are the files U/NUMBER.JOB.NAME.N.txt in the folder of the system property
 * "as400.spool.root" (default data/spool): job number, job name, spooled file name and number. The
 * data is UTF-8 text, one form feed between pages. A held file stays held in memory.
 */
public class SpooledFile {

	/** Save the spooled file after it is printed: "*NO" on this host. */
	public static final int ATTR_SAVESPLF = 100;

	private static final Set held = new HashSet();

	private AS400 system;
	private String name;
	private int number;
	private String jobName;
	private String jobUser;
	private String jobNumber;

	public SpooledFile(AS400 system, String name, int number, String jobName, String jobUser, String jobNumber) {
		this.system = system;
		this.name = name;
		this.number = number;
		this.jobName = jobName;
		this.jobUser = jobUser;
		this.jobNumber = jobNumber;
	}

	File getFile() {
		return new File(new File(StandInHost.spoolFolder(), jobUser), jobNumber + "." + jobName + "." + name + "." + number + ".txt");
	}

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	public String getJobName() {
		return jobName;
	}

	public String getJobUser() {
		return jobUser;
	}

	public String getJobNumber() {
		return jobNumber;
	}

	/** CYYMMDD, the date the spooled file was made. */
	public String getCreateDate() {
		String date = new SimpleDateFormat("yyMMdd").format(new Date(getFile().lastModified()));
		return (getFile().lastModified() >= 946684800000L ? "1" : "0") + date;
	}

	/** HHMMSS, the time the spooled file was made. */
	public String getCreateTime() {
		return new SimpleDateFormat("HHmmss").format(new Date(getFile().lastModified()));
	}

	public String getStringAttribute(int attribute) throws AS400SecurityException {
		system.signon();
		return attribute == ATTR_SAVESPLF ? "*NO" : "";
	}

	public InputStream getInputStream() throws AS400SecurityException, IOException {
		system.signon();
		return new FileInputStream(getFile());
	}

	public void hold(String holdType) throws AS400SecurityException {
		system.signon();
		synchronized (held) {
			held.add(getFile().getAbsolutePath());
		}
	}

	public void delete() throws AS400SecurityException, IOException {
		system.signon();
		if (!getFile().delete()) {
			throw new IOException(getFile() + " could not be deleted.");
		}
	}
}
