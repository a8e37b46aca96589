/*
 * Uses the shared connection manager singleton, so @After disconnects all of its connections and
 * none carry over into later tests.
 */
package nl.quarara.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.ibm.as400.access.CommandCall;

/**
 * Sign-on to the host through the connection manager, a CL command on the connection and its job
 * log.
 */
public class AS400ConnectionManagerTest {

	@After
	public void disconnect() {
		AS400ConnectionManager.instance().disconnectAll();
	}

	@Test
	public void signOnRunsCommandsAndGivesTheConnectionBackToTheSameUser() throws Exception {
		// The user is given in lower case but is expected back as MATCHER.
		AS400Enhanced as400 = AS400ConnectionManager.instance().getNonNullConnection("LOCAL", "matcher", "secret");
		assertTrue(as400.isConnected());
		assertEquals("MATCHER", as400.getUserId());
		CommandCall cmd = new CommandCall(as400);
		assertTrue(cmd.run("ADDLIBLE MMDTA"));

		String jobLog = AS400ConnectionManager.instance().getJobLogs("LOCAL", "MATCHER", "secret");
		// The job log is expected to read: a six-digit job number, the user, the job name, then
		// ";;0;" and the command, ending in CRLF. With a wrong password the result is an empty
		// string.
		assertTrue(jobLog, jobLog.matches("(?s)\\d{6}/MATCHER/QZRCSRVS;;0;ADDLIBLE MMDTA\r\n"));
		assertEquals("", AS400ConnectionManager.instance().getJobLogs("LOCAL", "MATCHER", "other"));

		// A connection that is handed back goes out again to the same user and password, but not
		// when the password differs.
		AS400ConnectionManager.instance().returnConnection(as400, "secret");
		assertSame(as400, AS400ConnectionManager.instance().getNonNullConnection("LOCAL", "matcher", "secret"));
		AS400ConnectionManager.instance().returnConnection(as400, "secret");
		assertTrue(as400 != AS400ConnectionManager.instance().getNonNullConnection("LOCAL", "matcher", "changed"));
	}
}
