package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.session.ServiceServlet;

import org.junit.Test;

/**
 * The session: choosing the environment opens the matching screen with the menu, log off returns
 * to the login screen, and the service servlet answers the version.
 */
public class SessionScreensTest
{
	@Test
	public void choosesTheEnvironmentAndLogsOff() throws Exception
	{
		MatchingBrowser browser = new MatchingBrowser("APPSYSBEH");
		MMUserManagerFactory.getInstance().findByPrimaryKey("APPSYSBEH").setDefaultEnvironment("");
		assertTrue(browser.start().contains("Choose the environment"));

		String screen = browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);

		assertTrue(screen, screen.contains("Match sources") && screen.contains("Log off") && screen.contains("Environments"));
		assertEquals(MatchingFixture.ENVIRONMENT, ((DBData) browser.getSession().getAttribute("ActiveDBData")).getSchema());

		screen = browser.click("Log off");
		assertTrue(screen, screen.contains("MultiMatching") && screen.contains("Log in"));
		assertNull(browser.getSession().getAttribute("ActiveDBData"));
	}

	@Test
	public void theServiceServletAnswersTheVersion() throws Exception
	{
		assertEquals("2025.01.0001", new Browser(new ServiceServlet()).getPath("/mm/service").text());
	}
}
