/*
 * Serializable value holder for a submitted job, matching the SubmittedJob interface. It also has
 * a setter for jobNumber, so a bean can carry its key into SubmittedJobManager.create or add.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.sql.Timestamp;

public class SubmittedJobDataBean implements Serializable {
	protected long jobNumber = 0;
	protected int matchSourceId = 0;
	protected int type = 0;
	/**
	 * parameters, runSchedule and runTime have no initialiser and stay null until set, unlike
	 * every other field here.
	 */
	protected String parameters;
	protected String runSchedule;
	protected Timestamp runTime;
	protected String userId = "";
	/**
	 * locale starts as the string nl_NL and userId as empty, so both are non-null unless a setter
	 * passes null.
	 */
	protected String locale = "nl_NL";
	protected boolean blocked = false;
	private static final long serialVersionUID = -8749124486249770712L;
	public long getJobNumber() {
		return jobNumber;
	}
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public int getType() {
		return type;
	}
	public String getParameters() {
		return parameters;
	}
	public String getRunSchedule() {
		return runSchedule;
	}
	public Timestamp getRunTime() {
		return runTime;
	}
	public String getUserId() {
		return userId;
	}
	public String getLocale() {
		return locale;
	}
	public boolean getBlocked() {
		return blocked;
	}
	public void setJobNumber(long _jobNumber) {
		jobNumber = _jobNumber;
	}
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}
	public void setType(int _type) {
		type = _type;
	}
	public void setParameters(String _parameters) {
		parameters = _parameters;
	}
	public void setRunSchedule(String _runSchedule) {
		runSchedule = _runSchedule;
	}
	public void setRunTime(Timestamp _runTime) {
		runTime = _runTime;
	}
	public void setUserId(String _userId) {
		userId = _userId;
	}
	public void setLocale(String _locale) {
		locale = _locale;
	}
	public void setBlocked(boolean _blocked) {
		blocked = _blocked;
	}
}
