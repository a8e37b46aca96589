package nl.quarara.matching.adapters;

import static org.junit.Assert.assertTrue;

import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;

import org.junit.Test;

import com.ibm.as400.access.CommandCall;

/**
 * IBM i jobs: a batch job submitted on the host is listed, and "Hold" holds it.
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
	}
}
