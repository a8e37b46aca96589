/*
 * Wraps an IBM Toolbox Job as a serializable snapshot for listing batch jobs. The constructor
 * reads each attribute once, translates the job name and completion code through LanguageHelper,
 * and scans the job log for the submitted Java class. The getters then return the stored values,
 * and getJob returns the Job itself.
 */
package nl.quarara.matching;

import com.ibm.as400.access.Job;
import com.ibm.as400.access.QueuedMessage;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import nl.quarara.matching.language.LanguageHelper;

public class BatchJob implements Serializable {
	private static final long serialVersionUID = 8844516277703667877L;
	private Job job;
	private String number;
	private String name;
	private String status;
	private String statusInJobQueue;
	private String completionStatus;
	/**
	 * Starts empty; the constructor sets it to the translated job name and then, if the log shows
	 * a Java class, to that class's translation.
	 */
	private String className = "";
	private Date jobDate;
	private String jobTime;
	private Date scheduleDate;
	private String scheduleTime = null;
	
	public BatchJob(Job job) throws Exception {
		this.job = job;
		number = job.getNumber();
		name = job.getName();
		className = LanguageHelper.getString ("nl.quarara.matching.language",name);
		status = job.getStatus();
		statusInJobQueue = job.getJobStatusInJobQueue();
		
		setCompletionStatus(job.getCompletionStatus());
		// Stops at the first log message starting with "JAVA" (class name extracted) or "CALL PGM"
		// (name kept). Any exception while reading the log is ignored, so className keeps the
		// job-name translation.
		try {
			Enumeration messages = job.getJobLog().getMessages();
			while (messages.hasMoreElements()) {
				QueuedMessage queuedMessage = (QueuedMessage) messages.nextElement();
				String text = queuedMessage.getText();
				if (text.startsWith("JAVA")) {
					getJavaJobInfo(text);
					break;
				}
				else if (text.startsWith("CALL PGM")) {
					break;
				}
			}
		}
		catch (Exception e) {
		}
		
		jobDate = job.getDate();
		jobTime = getTime(jobDate);
		
		scheduleDate = job.getScheduleDate();
		// A schedule date is kept only while it is still in the future; otherwise scheduleDate and
		// scheduleTime both stay null.
		if (scheduleDate == null || scheduleDate.before(Calendar.getInstance().getTime())) {
			scheduleDate = null;
		}
		else {
			scheduleTime = getTime(scheduleDate);
		}
	}
		
	private void setCompletionStatus(String status) {
		// Code "0" or "1" becomes translated text; any other code leaves completionStatus null.
		if (status.equals("0")) {
			completionStatus = LanguageHelper.getString ("nl.quarara.matching.language","job_completed_normally");
		}
		else if (status.equals("1")) {			
			completionStatus = LanguageHelper.getString ("nl.quarara.matching.language","job_completed_abnormally");
		}
	}

	/**
	 * For "JAVA CLASS('a.b.Job') PARM(...)" the name runs from the prefix length to the first
	 * "')", giving "a.b.Job", which is then translated. Without "')" className is unchanged.
	 */
	private void getJavaJobInfo(String text) {
		int i = text.indexOf("')");
		if (i < 0) {
			return;
		}
		String s = "JAVA CLASS('";
		className = LanguageHelper.getString ("nl.quarara.matching.language",text.substring(s.length(), i));
	}

	/**
	 * Zero-pads each field to HH:mm:ss, so 9:05:07 becomes "09:05:07".
	 */
	private String getTime(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		StringBuffer sb = new StringBuffer();
		
		int h = cal.get(Calendar.HOUR_OF_DAY);
		if (h < 10) {
			sb.append("0");
		}
		sb.append(h);
		sb.append(':');
		
		int m = cal.get(Calendar.MINUTE);
		if (m < 10) {
			sb.append("0");
		}
		sb.append(m);
		sb.append(':');
		
		int s = cal.get(Calendar.SECOND);
		if (s < 10) {
			sb.append("0");
		}
		sb.append(s);

		return sb.toString();
	}

	public Job getJob() {
		return job;
	}
	
	public String getNumber() {
		return number;
	}
	
	public String getName() {
		return name;
	}
	
	public Date getScheduleDate() {
		return scheduleDate;
	}

	public String getStatus() {
		return status;
	}
	
	public String getStatusInJobQueue() {
		return statusInJobQueue;
	}
	
	public String getScheduleTime() {
		return scheduleTime;
	}

	public String getClassName() {
		return className;
	}

	public String getCompletionStatus() {
		return completionStatus;
	}

	public Date getJobDate() {
		return jobDate;
	}

	public String getJobTime() {
		return jobTime;
	}
}
