package nl.quarara.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.QueuedMessage;

import nl.quarara.jeelog.Log;

/**
 * Keeps the connections to the host: a returned connection is handed out again for the same system,
 * user and password, so that it keeps its job (library list, local data area).
 */
public class AS400ConnectionManager {

	private static AS400ConnectionManager instance = new AS400ConnectionManager();

	private List connections = new ArrayList();

	public static AS400ConnectionManager instance() {
		return instance;
	}

	/**
	 * A signed-on connection; a refused sign-on throws (AS400SecurityException).
	 */
	public synchronized AS400Enhanced getNonNullConnection(String system, String user, String password) throws Exception {
		for (Iterator i = connections.iterator(); i.hasNext();) {
			Connection connection = (Connection) i.next();
			if (!connection.inUse && connection.matches(system, user, password)) {
				connection.inUse = true;
				connection.as400.connectService(AS400.COMMAND);
				return connection.as400;
			}
		}
		AS400Enhanced as400 = new AS400Enhanced(system, user, password);
		as400.setGuiAvailable(false);
		as400.connectService(AS400.COMMAND);
		Connection connection = new Connection(as400, password);
		connection.inUse = true;
		connections.add(connection);
		return as400;
	}

	/**
	 * Takes a connection back; it is handed out again to the same user with the same password.
	 */
	public synchronized void returnConnection(AS400Enhanced as400, String password) {
		for (Iterator i = connections.iterator(); i.hasNext();) {
			Connection connection = (Connection) i.next();
			if (connection.as400 == as400) {
				connection.inUse = false;
				connection.password = password;
			}
		}
	}

	public synchronized void disconnectAll() {
		for (Iterator i = connections.iterator(); i.hasNext();) {
			((Connection) i.next()).as400.disconnectAllServices();
		}
		connections.clear();
	}

	/**
	 * The job logs of the connections of this user on this system, as CSV: job;message id;
	 * severity;text.
	 */
	public synchronized String getJobLogs(String system, String user, String password) throws Exception {
		StringBuffer sb = new StringBuffer();
		for (Iterator i = connections.iterator(); i.hasNext();) {
			Connection connection = (Connection) i.next();
			if (!connection.matches(system, user, password)) {
				continue;
			}
			Job[] jobs = connection.as400.getJobs(AS400.COMMAND);
			for (int j = 0; j < jobs.length; j++) {
				String job = jobs[j].getNumber() + "/" + jobs[j].getUser() + "/" + jobs[j].getName();
				for (Enumeration messages = jobs[j].getJobLog().getMessages(); messages.hasMoreElements();) {
					QueuedMessage message = (QueuedMessage) messages.nextElement();
					sb.append(job).append(';').append(message.getID()).append(';').append(message.getSeverity()).append(';');
					sb.append(message.getText().replace(';', ',')).append("\r\n");
				}
			}
		}
		Log.debug(sb.length() + " characters of job log");
		return sb.toString();
	}

	private static class Connection {

		AS400Enhanced as400;
		String password;
		boolean inUse;

		Connection(AS400Enhanced as400, String password) {
			this.as400 = as400;
			this.password = password;
		}

		boolean matches(String system, String user, String password) {
			return as400.getSystemName().equals(system == null ? "" : system) && as400.getUserId().equalsIgnoreCase(user.trim())
					&& this.password != null && this.password.equals(password);
		}
	}
}
