/*
 * Runs IBM i batch work for the matching application by sending CL commands over the login's AS400
 * connection. submitJava checks the schedule time and builds an SBMJOB command that starts a Java
 * class. The arguments follow a fixed layout: "Matching", the context, "locale", the locale, and
 * then name/value pairs. Inside the batch job, getSelections(String[]), getContextName and getUser
 * parse that same layout back. getBatchJobs lists the user's batch jobs as BatchJob snapshots,
 * which holdJob, releaseJob and deleteJob act on. setupBatch creates the job queue, its subsystem
 * entry and a print file.
 */
package nl.quarara.matching;

import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.JobList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import nl.quarara.jeelog.Log;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.language.UserContext;
import nl.quarara.matching.session.StartStopServlet;
import nl.quarara.util.AS400Enhanced;

/**
 * Helper class to run a batch job
 */
public abstract class BatchJobHelper {
	
	/**
	 * submit java program
	 * @param loginHelper object of the login helper class
	 * @param jobName 
	 * @param className
	 * @param selections
	 * @param date
	 * @return array with message text in the first occurence and message id in the second occurence
	 * @throws Exception
	 */
	public static String[] submitJava(LoginHelper loginHelper, String jobName, String className, String[][] selections, Date date)throws Exception {
		
		// A past schedule time returns early, with only the message key in result[0] and result[1]
		// left null, so no command is sent.
		String message = validate(date);
		if (message != null) {
			String[] result = new String[2];
			result[0] = message;
			return result;
		}
		
		// The reply to this directory command is ignored, so a directory that already exists does
		// not stop the submit.
		runCommand(loginHelper, "MKDIR DIR('/home/" + Constants.getContextName() + "')");
		
		StringBuffer sb = new StringBuffer();
		sb.append("SBMJOB CMD(JAVA CLASS(");
		sb.append("'");
		sb.append(className);
		sb.append("') PARM(");
		sb.append("'");
		sb.append("Matching");
		sb.append("' '");
		sb.append(Constants.getContextName());
		sb.append("' ");
		sb.append("'");
		sb.append("locale");
		sb.append("' '");
		sb.append(UserContext.getLocale().toString());
		sb.append("' ");
		// Each selection adds two quoted parameters, its name and then its value.
		// getSelections(String[]) pairs them up again in this order inside the job.
		for (int i = 0; i < selections.length; i++) {
			sb.append("'");
			sb.append(selections[i][0]);
			sb.append("' '");
			// Only values pass through escapeQuote, which doubles embedded quotes so they stay
			// inside their CL string.
			sb.append(escapeQuote(selections[i][1]));
			sb.append("' ");
		}
		sb.append(") CLASSPATH(");
		sb.append("'");
		sb.append(Constants.getClassPath());
		sb.append("') PROP(('java.AWT.Headless' 'true')))");
		sb.append(" JOB(" + LanguageHelper.getString ("nl.quarara.matching.language", jobName) + ")");
		// The queue is <library>/Matching, the same queue that setupBatch creates and registers.
		sb.append(" JOBQ(" + loginHelper.getLibrary() + "/" + "Matching" + ")");
		if (Log.debug()) {
			sb.append(" LOG(4 0 *SECLVL)");
		}
        sb.append(" INLLIBL(" + StartStopServlet.getObjectLibrary() + ")");
		// A null date submits the job for immediate queuing. Otherwise getDate and getTime give
		// the ddMMyyyy and HHmm00 forms used in SCDDATE and SCDTIME.
		if (date != null) {
			sb.append(" SCDDATE(");
			sb.append(getDate(date));
			sb.append(")");
			sb.append(" SCDTIME(");
			sb.append(getTime(date));
			sb.append(")");
		}
		
		return runCommand(loginHelper, sb.toString());
	}

	/**
	 * Run OS/400 command
	 * @param command
	 * @return array with message text in the first occurence and message id in the second occurence
	 * @throws Exception
	 */
	public static String[] runCommand(LoginHelper loginHelper, String command) throws Exception {
		
		if (Log.debug()) {
			Log.debug(command);
		}
		// Only the first message of the reply is kept. With no messages, both slots stay null, so
		// callers that return result[0] can return null.
		String[] result = new String[2];
		AS400Enhanced as400 = loginHelper.getAs400();
		CommandCall commandCall = new CommandCall(as400);
		commandCall.run(command);
		if (commandCall.getMessageList().length > 0) {
			result[0] = commandCall.getMessageList()[0].getText();
			result[1] = commandCall.getMessageList()[0].getID();
		}
		if (Log.debug()) {
			Log.debug(result[0]);
			Log.debug(result[1]);
		}
		return result;
	}

	/**
	 * Get Map of selections
	 * @param selections[][] 0 = name of elements, 1 = value of elements
	 * @return
	 */
	public static Map<String, String> getSelections(String[][] selections) {
		Map<String, String> result = null;
		// A null array gives an empty map. Duplicate names keep the last value, because put
		// overwrites earlier entries.
		if (selections == null) {
			return new HashMap<String, String>();
		}
		result = new HashMap<String, String>(selections.length);
		for (int i = 0; i < selections.length; i++) {
			result.put(selections[i][0], selections[i][1]);
		}
		return result;
	}

	/**
	 * Get 2-dim. array of selections
	 * @param args arguments
	 * @return [][] 0 = name of elements, 1 = value of elements
	 */
	public static String[][] getSelections(String[] args) {
		if (args.length == 0) {
			return null;
		}
		int i = 0;
		// With the "Matching" marker, the context name at index 1 is skipped, so parsing resumes
		// at index 2.
		if (args[0].equals("Matching")) {
			i = 2;
		}
		// The "locale" marker and its value are consumed and applied to UserContext before the
		// pairs are read. For ["Matching","ctx","locale","nl_NL","User","u1"], i reaches 4 and one
		// pair (User, u1) results.
		if (args[i].equals("locale")) {
			i++;
			UserContext.setLocale(getLocale(args[i++]));
			Log.debug(UserContext.getLocale().toString());
		}
		// Remaining arguments alternate name, value; the array holds half their count.
		String[][] selections = new String[(args.length - i ) / 2][2];
		boolean odd = true;
		int j = 0;
		for (; i < args.length; i++) {
			if (odd) {
				selections[j][0] = args[i];
			}
			else {
				selections[j][1] = args[i];
				j++;
			}
			odd = !odd;
		}
		return selections;
	}

	/**
	 * Splits on "_": "nl" gives Locale("nl",""), and "nl_NL" gives Locale("nl","NL"). Three or
	 * more tokens use only the first three, and an empty key gives the JVM default locale.
	 */
	private static Locale getLocale(String key) {
		StringTokenizer st = new StringTokenizer(key, "_");
		if (st.countTokens() == 0) {
			return Locale.getDefault();
		}
		if (st.countTokens() == 1) {
			return new Locale(st.nextToken(), "");
		}
		if (st.countTokens() == 2) {
			return new Locale(st.nextToken(), st.nextToken());
		}
		return new Locale(st.nextToken(), st.nextToken(), st.nextToken());
	}

	/**
	 * Get name of context
	 * @param args
	 * @return name of context or null
	 */
	public static String getContextName(String[] args) {
		if (args.length == 0) {
			return null;
		}
		// The context name is present only when the arguments start with the "Matching" marker
		// written by submitJava.
		if ("Matching".equals(args[0])) {
			return args[1];
		}
		else {
			return null;
		}
	}

	/**
	 * Returns the value of the first selection named "User", or "" when there is none or no
	 * arguments at all.
	 */
	public static String getUser(String[] args) {
		String[][] selections = getSelections(args);
		if (selections != null) {
			for (int i = 0; i < selections.length; i++) {
				if (selections[i][0].equals("User")) {
					return selections[i][1];
				}
			}
		}
		return "";
	}
	
	public static List getBatchJobs(LoginHelper loginHelper) throws Exception {
		
		List result = new ArrayList();
		
		AS400Enhanced as400 = loginHelper.getAs400();

		JobList jobList = new JobList(as400);
		jobList.setUser(loginHelper.getUser());

		// Only jobs of type "B" are kept, and names starting with "Q" are skipped. A job whose
		// BatchJob construction throws is logged and left out instead of failing the whole list.
		for (Enumeration j = jobList.getJobs(); j.hasMoreElements();) {
			Job job = (Job) j.nextElement();

			if (job.getName().startsWith("Q")) {
				continue;
			}

			if (job.getType().equals("B")) {
				try {
					BatchJob batchJob = new BatchJob(job);
					result.add(batchJob);
				}
				catch (Exception e) {
					Log.debug(e.getMessage());
				}
			}

		}
		
		return result;
		
	}
	
	public static String holdJob(LoginHelper loginHelper, BatchJob batchJob) throws Exception {
		
		// An active job is refused with the key "job_is_active". Otherwise the job is named as
		// number/user/name, with the login's user, and the first reply text is returned.
		if (batchJob.getStatus().equals("*ACTIVE")) {
			return "job_is_active";
		}
		
		return runCommand(loginHelper, "HLDJOB JOB(" + batchJob.getNumber() + "/" + loginHelper.getUser() + "/" + batchJob.getName() + ")")[0];
		
	}

	public static String releaseJob(LoginHelper loginHelper, BatchJob batchJob) throws Exception {
		
		if (batchJob.getStatus().equals("*ACTIVE")) {
			return "job_is_active";
		}
		
		return runCommand(loginHelper, "RLSJOB JOB(" + batchJob.getNumber() + "/" + loginHelper.getUser() + "/" + batchJob.getName() + ")")[0];
		
	}

	public static String deleteJob(LoginHelper loginHelper, BatchJob batchJob) throws Exception {
		
		if (batchJob.getStatus().equals("*ACTIVE")) {
			return "job_is_active";
		}
		
		return runCommand(loginHelper, "ENDJOB JOB(" + batchJob.getNumber() + "/" + loginHelper.getUser() + "/" + batchJob.getName() + ") OPTION(*IMMED)")[0];
		
	}

	/**
	 * Doubles each single quote by copying up to and including it and then adding another. For
	 * example, "it's" becomes "it''s", and null becomes "".
	 */
	private static String escapeQuote(String value) {
		if (value == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		int i = value.indexOf("'");
		int j = 0;
		while (i >= 0) {
			sb.append(value.substring(j, i + 1));
			sb.append("'");
			j = i + 1;
			i = value.indexOf("'", j);
		}
		sb.append(value.substring(j));
		return sb.toString();
	}

	private static String validate(Date date) {
		if (date != null && date.before(Calendar.getInstance().getTime())) {
			return "schedule_date/time_is_in_the_past";
		}
		return null;
	}

	/**
	 * Builds day, month and year without separators, padding day and month to two digits. Calendar
	 * months start at 0, hence the +1, so day 5 of month index 2 gives "0503" followed by the
	 * year.
	 */
	private static String getDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		StringBuffer sb = new StringBuffer();
		int d = cal.get(Calendar.DAY_OF_MONTH);
		if (d < 10) {
			sb.append("0");
		}
		sb.append(d);
		
		int m = cal.get(Calendar.MONTH) + 1;
		if (m < 10) {
			sb.append("0");
		}
		sb.append(m);
		
		sb.append(cal.get(Calendar.YEAR));

		return sb.toString();
	}

	/**
	 * Gives HHmm with seconds always "00", so a job scheduled for 9:05:40 is submitted for
	 * 09:05:00.
	 */
	private static String getTime(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		StringBuffer sb = new StringBuffer();
		
		int h = cal.get(Calendar.HOUR_OF_DAY);
		if (h < 10) {
			sb.append("0");
		}
		sb.append(h);
		
		int m = cal.get(Calendar.MINUTE);
		if (m < 10) {
			sb.append("0");
		}
		sb.append(m);
		
		sb.append("00");

		return sb.toString();
	}

	/**
	 * setup batch on AS/400
	 * @param loginHelper
	 * @throws Exception
	 */
	public static void setupBatch(LoginHelper loginHelper) throws Exception {
		
		String library = loginHelper.getLibrary();
		// Same <library>/Matching queue that submitJava submits to.
		String jobQueueName = library + "/" + "Matching";
		
		Log.info(runCommand(loginHelper, "CRTJOBQ JOBQ(" + jobQueueName + ")")[0]);
		Log.info(runCommand(loginHelper, "GRTOBJAUT OBJ(" + jobQueueName + ") OBJTYPE(*JOBQ) USER(*PUBLIC) AUT(*USE)")[0]);
		
		final int aantalPogingen = 9999;
		
		// The entry starts at sequence number 70. A first reply of CPD1535 ends setup of the
		// entry. While the reply is CPD1538, the next number is tried, up to 9999.
		int seqnbr = 70;
		String[] result = addJobQueuEntry(seqnbr, loginHelper);
		if (!"CPD1535".equals(result[1])) {
			while ("CPD1538".equals(result[1]) && seqnbr < aantalPogingen) {
				seqnbr++;
				result = addJobQueuEntry(seqnbr, loginHelper);
			}
		}
		
		Log.info(runCommand(loginHelper, "CHGMSGD MSGID(JVA0122) MSGF(QJVAMSGF) SEV(40)")[0]);
		
		Log.info(runCommand(loginHelper, "CRTPRTF FILE(" + loginHelper.getLibrary() + "/QPRINT) PAGESIZE(66 378) MAXRCDS(*NOMAX)")[0]);
		
	}

	/**
	 * Tries subsystem QGPL/QBATCH first and retries with QSYS/QBATCH only when the reply id is
	 * CPD1401. A CPD1402 reply is logged as an error. The reply of the last command run is
	 * returned for the caller's retry loop.
	 */
	private static String[] addJobQueuEntry(int seqnbr, LoginHelper loginHelper) throws Exception {
		String[] result = runCommand(loginHelper, "ADDJOBQE SBSD(QGPL/QBATCH) JOBQ(" + loginHelper.getLibrary() + "/" + "Matching" + ") MAXACT(1) SEQNBR(" + seqnbr + ")");
		Log.info(result[0]);
		if ("CPD1401".equals(result[1])) {
			result = runCommand(loginHelper, "ADDJOBQE SBSD(QSYS/QBATCH) JOBQ(" + loginHelper.getLibrary() + "/" + "Matching" + ") MAXACT(1) SEQNBR(" + seqnbr + ")");
			Log.info(result[0]);
		}
		if ("CPD1402".equals(result[1])) {
			Log.error(result[0]);
		}
		return result;
	}

}
