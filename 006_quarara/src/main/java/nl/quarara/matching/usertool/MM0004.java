/*
 * Prints every SubmittedJob record of one environment's data library to standard output as a
 * fixed-width table, a header row followed by one row per job. getFieldGroup must run before
 * execute, because it creates the field group from which printSubmittedJobData reads the
 * environment. The row's values pass through format, which pads or cuts each value to its column
 * width, and then through print.
 */
package nl.quarara.matching.usertool;

import java.util.Iterator;

import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.EnvironmentBO;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobManagerFactory;

/**
 * Print alle gegevens uit SubmittedJob.
 */
public class MM0004 implements UserTool {
	UserToolInvokeAdapter invokeAdapter;
	UserToolFieldGroup00 myFieldGroup;    
	FieldGroup fieldGroup2;
	DBData dbd;
 
	public MM0004() {
    }

	public void execute(String[] parameterValues) throws Exception {
		try {
			// Any failure, including a getFieldGroup not having been called first, is printed
			// to standard output and then rethrown, so the invoker does not see a normal
			// completion.
			printSubmittedJobData();
		} catch(Exception e) {
			System.out.println(e.getMessage());
			throw e;
		}
	}

	private void printSubmittedJobData() throws Exception {
		// The environment chosen in the field group supplies the data library name, and
		// EnvironmentBO turns it into the connection data kept in dbd.
		dbd = EnvironmentBO.getDBData(myFieldGroup.getEnvironment().getMMDtaLib());
		print ("MM0004: Records in bestand " + dbd.getSchema().trim().toUpperCase() + "/SUBMITTEDJOB");
		
		// The header widths equal the widths used for each row below, so the columns line up. Only
		// JobNr and msId are right-aligned and followed by a separating space.
		StringBuffer sb = new StringBuffer();
		sb.append(format("JobNr",10,true));
		sb.append(" ");
		sb.append(format("msId",4,true));
		sb.append(" ");
		sb.append(format("Type",5,false));
		sb.append(format("Parameters",40,false));
		sb.append(format("Time",25,false));
		sb.append(format("User",15,false));
		sb.append(format("Lok.",5,false));
		sb.append(format("Block",6,false));
		sb.append(format("Sched.",40,false));
		print(sb.toString());
		
		// Every element of the returned collection becomes one printed row, in iteration order.
		Iterator<?> iter = SubmittedJobManagerFactory.getInstance(dbd).getCollection(null).iterator();
		while (iter.hasNext()) {
			SubmittedJob submittedJob = (SubmittedJob) iter.next();
			sb = new StringBuffer();
			sb.append(format(Long.valueOf(submittedJob.getJobNumber()),10,true));
			sb.append(" ");
			sb.append(format(Integer.valueOf(submittedJob.getMatchSourceId()),4,true));
			sb.append(" ");
			sb.append(format(Integer.valueOf(submittedJob.getType()),5,false));
			// Parameters, run time and run schedule are replaced by "<null>" when absent, because
			// format calls toString on its argument.
			sb.append(format(submittedJob.getParameters()==null?"<null>":submittedJob.getParameters(),40,false));
			sb.append(format(submittedJob.getRunTime()==null?"<null>":submittedJob.getRunTime(),25,false));
			sb.append(format(submittedJob.getUserId(),15,false));
			sb.append(format(submittedJob.getLocale(),5,false));
			sb.append(format(Boolean.valueOf(submittedJob.getBlocked()),6,false));
			sb.append(format(submittedJob.getRunSchedule()==null?"<null>":submittedJob.getRunSchedule(),40,false));
			print(sb.toString());
		}
	}

	// Truncates or pads the text to the given length; len 0 leaves it unchanged
	private static String format(Object o,int len,boolean rightAlign) {
		String s = o.toString();
		if (len==0) return s;
		// For example, a 50-character parameter string keeps only its first 40 characters, while
		// format(Long 12, 10, true) yields eight spaces followed by "12".
		if (s.length()>len) {
			s = s.substring(0,len);
		} else {
			while (s.length()<len) {
				s = rightAlign ? " " + s : s + " ";
			}
		}
		return s;
	}

	private static void print(String s) {
		System.out.println(s);
	}

	public void setInvoker(UserToolInvokeAdapter invokeAdapter) throws Exception {
		this.invokeAdapter = invokeAdapter;
	}

	public FieldGroup getFieldGroup() throws Exception {
		// A new field group is created on each call and kept in myFieldGroup, where execute reads
		// it later.
		myFieldGroup = new UserToolFieldGroup00();
		return myFieldGroup;
	}

	public String[] validate() throws Exception {
		return null;
	}

	public String[] getParameterDescriptions() throws Exception {
		return null;
	}

	public String getProgramDescription() throws Exception {
		return "Afdrukken bestand SubmittedJob.";
	}

	public String getCompletionMessage() throws Exception {
		// execute produces output only on standard output, which is where this message sends the
		// user.
		return "Uitvoer aangemaakt. Deze is terug te vinden in de logfile van de webserver.";
	}
}
