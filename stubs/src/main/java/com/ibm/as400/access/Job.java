package com.ibm.as400.access;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a job of the stand-in host, either the server
 * job of a connection (active; its log holds the commands and calls of the connection) or a job
 * submitted with SBMJOB. The stand-in host runs no submitted job: it waits on the job queue
 * (released, held or scheduled) until ENDJOB.
 */
public class Job {

	private String name;
	private String user;
	private String number;
	private String status = "*JOBQ";
	private String statusInJobQueue;
	private Date date = new Date();
	private Date scheduleDate;
	private List jobLog = new ArrayList();
	private List libraryList = new ArrayList();

	/** The server job of a connection. */
	Job(String user, String number) {
		this.name = "QZRCSRVS";
		this.user = user;
		this.number = number;
		status = "*ACTIVE";
		statusInJobQueue = "";
	}

	Job(AS400 system, String name, String user, String number, String command, Date scheduleDate) {
		this.name = name;
		this.user = user;
		this.number = number;
		this.scheduleDate = scheduleDate;
		statusInJobQueue = scheduleDate == null ? "*RELEASED" : "*SCHEDULED";
		jobLog.add(new QueuedMessage("CPI1125", "Job " + getQualifiedName() + " submitted.", 0));
		jobLog.add(new QueuedMessage("", command, 0));
	}

	synchronized void log(String id, String text, int severity) {
		jobLog.add(new QueuedMessage(id, text, severity));
	}

	String getQualifiedName() {
		return number + "/" + user + "/" + name;
	}

	public String getName() {
		return name;
	}

	public String getUser() {
		return user;
	}

	public String getNumber() {
		return number;
	}

	/** "B": a batch job. */
	public String getType() {
		return "B";
	}

	public String getStatus() {
		return status;
	}

	public String getJobStatusInJobQueue() {
		return statusInJobQueue;
	}

	void setJobStatusInJobQueue(String statusInJobQueue) {
		this.statusInJobQueue = statusInJobQueue;
	}

	/** Blank while the job has not ended. */
	public String getCompletionStatus() {
		return "";
	}

	/** The date and time the job entered the system. */
	public Date getDate() {
		return date;
	}

	/** The scheduled date and time; the date entered for a job without a schedule. */
	public Date getScheduleDate() {
		return scheduleDate == null ? date : scheduleDate;
	}

	public synchronized JobLog getJobLog() {
		return new JobLog(new ArrayList(jobLog));
	}

	/** The user part of the library list, first library first (ADDLIBLE and RMVLIBLE change it). */
	public synchronized String[] getUserLibraryList() {
		return (String[]) libraryList.toArray(new String[libraryList.size()]);
	}

	/** ADDLIBLE puts a library first in the list, RMVLIBLE takes it out. */
	synchronized void changeLibraryList(String library, boolean add) {
		libraryList.remove(library);
		if (add) {
			libraryList.add(0, library);
		}
	}
}
