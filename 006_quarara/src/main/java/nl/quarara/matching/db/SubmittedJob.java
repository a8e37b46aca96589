/*
 * Declares one scheduled or submitted job: its number, match source, int type, parameter and
 * schedule strings, run time, user, locale and a blocked flag. Values move in and out as a
 * SubmittedJobDataBean through getDataBean and update.
 */
package nl.quarara.matching.db;

import java.sql.Timestamp;

import nl.quarara.jsql.BusinessObject;

public interface SubmittedJob extends BusinessObject {
	/**
	 * Constants exist for seven values; parameters and runSchedule have none.
	 */
	public static final String JOB_NUMBER = "jobNumber";
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String TYPE = "type";
	public static final String RUN_TIME = "runTime";
	public static final String USER_ID = "userId";
	public static final String LOCALE = "locale";
	public static final String BLOCKED = "blocked";
	public long getJobNumber() throws Exception;
	public int getMatchSourceId() throws Exception;
	public int getType() throws Exception;
	public String getParameters() throws Exception;
	public String getRunSchedule() throws Exception;
	public Timestamp getRunTime() throws Exception;
	public String getUserId() throws Exception;
	public String getLocale() throws Exception;
	public boolean getBlocked() throws Exception;
	/**
	 * There is no setter for jobNumber, the long that SubmittedJobManager uses as the key.
	 */
	public void setMatchSourceId(int matchSourceId) throws Exception;
	public void setType(int type) throws Exception;
	public void setParameters(String parameters) throws Exception;
	public void setRunSchedule(String runSchedule) throws Exception;
	public void setRunTime(Timestamp runTime) throws Exception;
	public void setUserId(String userId) throws Exception;
	public void setLocale(String locale) throws Exception;
	public void setBlocked(boolean blocked) throws Exception;
	public SubmittedJobDataBean getDataBean() throws Exception;
	public SubmittedJobDataBean getSubmittedJobDataBean() throws Exception;
	public void delete() throws Exception;
	public void update(SubmittedJobDataBean dataBean) throws Exception;
}
