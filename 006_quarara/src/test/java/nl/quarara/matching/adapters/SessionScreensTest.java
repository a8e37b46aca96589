package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.db.MMUserDataBean;
import nl.quarara.matching.db.MMUserGroupDataBean;
import nl.quarara.matching.db.MMUserGroupManagerFactory;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.session.ServiceServlet;
import nl.quarara.matching.session.StartStopServlet;
import nl.quarara.quartz.SubmittedJobHelper;

import org.junit.Test;

/**
 * The session: choosing the environment opens the matching screen with the menu, log off returns
 * to the login screen where a login is refused by the licence check, the first run asks for the
 * database settings, and the service servlet answers the version.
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

		// a new login signs on to the host, then the licence check refuses (the host holds no licence)
		screen = browser.click("Log in", browser.field("User"), "APPSYSBEH", browser.field("Password"), "secret");
		assertTrue(screen, screen.contains("Log in") && screen.contains("There is no valid licence for MultiMatching"));
	}

	@Test
	public void externalLinkOnlyForAMatchSourceOfTheUser() throws Exception
	{
		// the database user that the external links sign on with is an administrator; a user whose group has no right
		// on the match source opens an external link to one of its records
		MatchSource matchSource = MatchingFixture.createMatchSource("EXT", new String[0], new String[0]);
		MatchingFixture.execute("INSERT INTO " + MatchingFixture.ENVIRONMENT + ".MATCHDTAH (MSID, APPID, SOURCEID, AB, LEGACYKEY) VALUES (?, ?, ?, ?, ?)",
				matchSource.getMatchSourceId(), "EXT", "FACT", "A", "A1");
		if (MatchingFixture.query("SELECT * FROM MMGEN.MMUSER WHERE ID=?", "USERL").isEmpty())
		{
			MatchingFixture.execute("MERGE INTO MMGEN.MMUSER (ID, USERGRPID, ADMIN) KEY (ID) VALUES (?, ?, ?)", StartStopServlet.getDatabaseUser(), "ADMIN", true);
			MMUserGroupDataBean group = new MMUserGroupDataBean();
			group.setId("GRPL");
			MMUserGroupManagerFactory.getInstance().create(group);
			MMUserDataBean user = new MMUserDataBean();
			user.setId("USERL");
			user.setUserGroup("GRPL");
			MMUserManagerFactory.getInstance().create(user);
		}
		MatchingBrowser browser = new MatchingBrowser("USERL");
		browser.setCookie("mm_cookie", MatchingFixture.ENVIRONMENT + "/" + matchSource.getMatchSourceId() + "/A1");
		String screen = browser.open(InfoProcess.PAGE + ":" + ExternalAdapter.PAGE, "show");
		assertTrue(screen, screen.contains("You are not authorised for this match source " + matchSource.getMatchSourceId()));
	}

	@Test
	public void firstRunAsksForTheDatabaseConfiguration() throws Exception
	{
		MatchingFixture.getDBData();
		String schema = AppDBConfigProperties.getSchema();
		// the web application's classes folder, where the settings are restored from their copy
		File classes = new File("008_quarara/src/main/webapp/WEB-INF/classes");
		boolean made = classes.mkdir();
		AppDBConfigProperties.setSchema("<BIBLIOTHEEK>");
		try
		{
			MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
			assertTrue(browser.text(), browser.text().contains("Database configuration System User Password Library"));
			String screen = browser.click("OK", browser.field("System"), "LOCAL", browser.field("Library"), "MMCONF",
					browser.field("Password"), "quarara");
			assertTrue(screen, screen.contains("Log in"));
			assertEquals("MMCONF", AppDBConfigProperties.getSchema());
		}
		finally
		{
			AppDBConfigProperties.setSchema(schema);
			SubmittedJobHelper.stopScheduler();
			StartStopServlet.externalJobStarter.stopPolling();
			if (made)
				classes.delete();
		}
	}

	@Test
	public void theServiceServletAnswersTheVersion() throws Exception
	{
		assertEquals("2025.01.0001", new Browser(new ServiceServlet()).getPath("/mm/service").text());
	}
}
