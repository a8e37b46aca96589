package nl.quarara.matching.adapters;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;

import org.junit.Test;

import com.ibm.as400.access.CommandCall;

/**
 * IBM i jobs: a batch job submitted on the host is listed, and "Hold" holds it; the user's
 * messages and spooled files are listed, a spooled file is downloaded as text.
 */
public class IbmiJobsTest
{
	@Test
	public void aSubmittedJobIsListedAndHeld() throws Exception
	{
		MatchingFixture.getDBData();
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		LoginHelper loginHelper = (LoginHelper) browser.getSession().getAttribute(LoginHelper.LOGINHELPER);
		assertTrue(new CommandCall(loginHelper.getAs400()).run("SBMJOB CMD(CALL PGM(MMLIB/MMHOLD)) JOB(MMHOLD) JOBD(QBATCH)"));

		String screen = browser.click("IBM i jobs");
		assertTrue(screen, screen.contains("MMHOLD") && screen.contains("*RELEASED"));
		browser.click("Hold", browser.select("MMHOLD"));
		screen = browser.click("OK");
		assertTrue(screen, screen.contains("*HELD"));

		// the user's messages
		assertTrue(new CommandCall(loginHelper.getAs400()).run("SNDMSG MSG('Matching ended') TOUSR(MMSYSBEH)"));
		screen = browser.click("Message queue");
		assertTrue(screen, screen.contains("Matching ended"));

		// the user's spooled files, downloaded as text
		File spool = MatchingFixture.tempDirectory("spool");
		new File(spool, "MMSYSBEH").mkdirs();
		Files.write(new File(spool, "MMSYSBEH/123456.MMREPORT.QSYSPRT.1.txt").toPath(), "Report page 1".getBytes("UTF-8"));
		String spoolRoot = System.getProperty("as400.spool.root");
		System.setProperty("as400.spool.root", spool.getPath());
		try
		{
			browser.click("IBM i jobs");
			screen = browser.click("Spooled files");
			assertTrue(screen, screen.contains("QSYSPRT"));
			assertTrue(browser.click("Download as text", browser.select("QSYSPRT")).contains("Report page 1"));
		}
		finally
		{
			if (spoolRoot == null)
				System.clearProperty("as400.spool.root");
			else
				System.setProperty("as400.spool.root", spoolRoot);
		}
	}
}
