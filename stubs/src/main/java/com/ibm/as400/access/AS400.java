package com.ibm.as400.access;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Locale;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java class of the same name): a connection to the
 * stand-in host. Sign-on accepts any non-blank user and password and refuses a blank one with
 * AS400SecurityException. Each signed-on connection has its own local data area.
 */
public class AS400 implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int COMMAND = 2;

	private String systemName = "";
	private String userId = "";
	private transient String password = "";
	private transient boolean connected;
	private transient Job job;
	private Locale locale = Locale.getDefault();
	final StringBuffer localDataArea = new StringBuffer();

	public AS400() {
	}

	public AS400(String systemName) {
		setSystemName(systemName);
	}

	public AS400(String systemName, String userId) {
		this(systemName);
		setUserId(userId);
	}

	public AS400(String systemName, String userId, String password) {
		this(systemName, userId);
		setPassword(password);
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName == null ? "" : systemName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId == null ? "" : userId.trim().toUpperCase();
	}

	public void setPassword(String password) {
		this.password = password;
		connected = false;
	}

	public void setGuiAvailable(boolean guiAvailable) throws PropertyVetoException {
		// No sign-on dialog: the stand-in host never prompts.
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/** Checks a user and password against the host without signing this connection on. */
	public boolean authenticate(String userId, String password) throws AS400SecurityException, IOException {
		StandInHost.checkSignon(userId, password);
		return true;
	}

	public void changePassword(String oldPassword, String newPassword) throws AS400SecurityException, IOException {
		StandInHost.checkSignon(userId, oldPassword);
		StandInHost.checkSignon(userId, newPassword);
		setPassword(newPassword);
	}

	public void connectService(int service) throws AS400SecurityException, IOException {
		signon();
	}

	/** Signs on at the first request, as the host does. */
	synchronized void signon() throws AS400SecurityException {
		if (!connected) {
			StandInHost.checkSignon(userId, password);
			connected = true;
			job = new Job(userId, StandInHost.nextJobNumber());
		}
	}

	/** The job of this connection's requests, after sign-on. */
	Job getJob() {
		return job;
	}

	/** The server jobs of this connection: one once it is signed on. */
	public Job[] getJobs(int service) {
		return job == null ? new Job[0] : new Job[] { job };
	}

	public boolean isConnected() {
		return connected;
	}

	public void disconnectAllServices() {
		connected = false;
	}
}
