package com.ibm.as400.access;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): runs a CL command on the stand-in host. Every
 * command succeeds. Those that change what the host keeps in memory act on it: SBMJOB puts a job on
 * the job queue, HLDJOB/RLSJOB/ENDJOB hold, release or end it, SNDMSG puts a message on a user's
 * message queue, CRTDTAARA/CHGDTAARA create and change a data area, ADDLIBLE/RMVLIBLE change the
 * library list of the connection's job (ADDLIBLE puts the library first). CALL runs the stand-in program
 * registered under the program's name with ProgramCallDocument.registerProgram, if there is one: it
 * gets the parameters as PGM.PARM[0], PGM.PARM[1], ... and fails the command by throwing.
 */
public class CommandCall {

	private AS400 system;
	private AS400Message[] messageList = new AS400Message[0];

	public CommandCall(AS400 system) {
		this.system = system;
	}

	public boolean run(String command) throws AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException,
			PropertyVetoException {
		system.signon();
		List messages = new ArrayList();
		String verb = command.trim().split("[\\s(]", 2)[0].toUpperCase();
		Map parms = parameters(command.trim().substring(verb.length()));
		boolean ok = true;
		if ("CALL".equals(verb)) {
			String[] name = ((String) parms.get("PGM")).trim().split("/");
			String program = name[name.length - 1].toUpperCase();
			List values = values(parms.containsKey("PARM") ? (String) parms.get("PARM") : "");
			try {
				ProgramCallDocument document = new ProgramCallDocument(system, program);
				for (int i = 0; i < values.size(); i++) {
					document.setValue(program + ".PARM", new int[] { i }, values.get(i));
				}
				document.callProgram(program);
			}
			catch (PcmlException e) {
				messages.add(new AS400Message("CPF9898", e.getMessage(), 40));
				ok = false;
			}
		}
		synchronized (StandInHost.class) {
			if ("SBMJOB".equals(verb)) {
				String name = parms.containsKey("JOB") ? (String) parms.get("JOB") : "QDFTJOBD";
				Job job = StandInHost.submitJob(system, name.toUpperCase(), (String) parms.get("CMD"), scheduleDate(parms));
				messages.add(new AS400Message("CPC1221", "Job " + job.getQualifiedName() + " submitted to job queue "
						+ parms.get("JOBQ") + ".", 0));
			}
			else if ("HLDJOB".equals(verb) || "RLSJOB".equals(verb) || "ENDJOB".equals(verb)) {
				Job job = StandInHost.findJob((String) parms.get("JOB"));
				if (job == null) {
					messages.add(new AS400Message("CPF1321", "Job " + parms.get("JOB") + " not found.", 40));
					ok = false;
				}
				else if ("ENDJOB".equals(verb)) {
					StandInHost.jobs.remove(job);
				}
				else {
					job.setJobStatusInJobQueue("HLDJOB".equals(verb) ? "*HELD" : "*RELEASED");
				}
			}
			else if ("SNDMSG".equals(verb)) {
				String queue = StandInHost.qsysPath("QUSRSYS", unquote((String) parms.get("TOUSR")), "MSGQ");
				StandInHost.messageQueue(queue).add(new QueuedMessage("", unquote((String) parms.get("MSG")), 0));
			}
			else if ("ADDLIBLE".equals(verb) || "RMVLIBLE".equals(verb)) {
				String library = parms.containsKey("LIB") ? (String) parms.get("LIB") : command.trim().substring(verb.length());
				system.getJob().changeLibraryList(library.trim().split("\\s")[0].toUpperCase(), "ADDLIBLE".equals(verb));
			}
			else if ("CRTDTAARA".equals(verb) || "CHGDTAARA".equals(verb)) {
				String[] name = ((String) parms.get("DTAARA")).trim().split("/");
				String path = name.length == 2 ? StandInHost.qsysPath(name[0], name[1], "DTAARA") : StandInHost.qsysPath("QGPL", name[0], "DTAARA");
				if ("CHGDTAARA".equals(verb) && !StandInHost.dataAreas.containsKey(path)) {
					messages.add(new AS400Message("CPF1015", "Data area " + parms.get("DTAARA") + " not found.", 40));
					ok = false;
				}
				else {
					StandInHost.dataAreas.put(path, parms.containsKey("VALUE") ? unquote((String) parms.get("VALUE")) : "");
				}
			}
		}
		messageList = (AS400Message[]) messages.toArray(new AS400Message[messages.size()]);
		system.getJob().log("", command, 0);
		for (int i = 0; i < messageList.length; i++) {
			system.getJob().log(messageList[i].getID(), messageList[i].getText(), messageList[i].getSeverity());
		}
		return ok;
	}

	public AS400Message[] getMessageList() {
		return messageList;
	}

	/** SCDDATE(DDMMYYYY) SCDTIME(HHMMSS), or null. */
	private static Date scheduleDate(Map parms) {
		if (!parms.containsKey("SCDDATE")) {
			return null;
		}
		String time = parms.containsKey("SCDTIME") ? (String) parms.get("SCDTIME") : "000000";
		try {
			return new SimpleDateFormat("ddMMyyyyHHmmss").parse(((String) parms.get("SCDDATE")).trim() + time.trim());
		}
		catch (Exception e) {
			return null;
		}
	}

	/** The KEYWORD(value) parameters of a command, keyword in upper case, value as written. */
	static Map parameters(String text) {
		Map result = new HashMap();
		int i = 0;
		while (i < text.length()) {
			int open = text.indexOf('(', i);
			if (open < 0) {
				break;
			}
			String keyword = text.substring(i, open).trim().toUpperCase();
			int depth = 0;
			boolean quoted = false;
			int j = open;
			for (; j < text.length(); j++) {
				char c = text.charAt(j);
				if (c == '\'') {
					quoted = !quoted;
				}
				else if (!quoted && c == '(') {
					depth++;
				}
				else if (!quoted && c == ')' && --depth == 0) {
					break;
				}
			}
			result.put(keyword, text.substring(open + 1, Math.min(j, text.length())));
			i = j + 1;
		}
		return result;
	}

	/** The values of a list such as PARM('A' 'B C' 12), unquoted. */
	private static List values(String text) {
		List values = new ArrayList();
		int i = 0;
		while (i < text.length()) {
			if (Character.isWhitespace(text.charAt(i))) {
				i++;
				continue;
			}
			int j = i;
			if (text.charAt(i) == '\'') {
				for (j = i + 1; j < text.length(); j++) {
					if (text.charAt(j) == '\'' && (j + 1 == text.length() || text.charAt(j + 1) != '\'')) {
						break;
					}
					if (text.charAt(j) == '\'') {
						j++;
					}
				}
				j = Math.min(j + 1, text.length());
			}
			else {
				while (j < text.length() && !Character.isWhitespace(text.charAt(j))) {
					j++;
				}
			}
			values.add(unquote(text.substring(i, j)));
			i = j;
		}
		return values;
	}

	private static String unquote(String value) {
		value = value.trim();
		if (value.length() > 1 && value.startsWith("'") && value.endsWith("'")) {
			value = value.substring(1, value.length() - 1).replace("''", "'");
		}
		return value;
	}
}
