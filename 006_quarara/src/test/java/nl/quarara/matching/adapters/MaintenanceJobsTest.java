package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Calendar;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.quartz.SubmittedJobHelper;

import org.junit.Test;

/**
 * The maintenance screens of the menu: a new object made with "New" and "Save" is in the
 * database (environment MMDTA, or the central library MMGEN for users and groups).
 */
public class MaintenanceJobsTest
{
	private static final String DATA = MatchingFixture.ENVIRONMENT + ".";

	private MatchingBrowser open(String menuItem) throws Exception
	{
		MatchingFixture.getDBData();
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click(menuItem);
		return browser;
	}

	private int count(String sql, Object... parameters) throws Exception
	{
		return MatchingFixture.query(sql, parameters).size();
	}

	@Test
	public void currency() throws Exception
	{
		MatchingBrowser browser = open("Currencies");
		browser.click("New");
		browser.click("Save", browser.field("ISO code"), "CHF", browser.field("Description"), "Frank", browser.field("Decimals"), "2");
		assertEquals(1, count("SELECT * FROM " + DATA + "CURRENCY WHERE ISOCODE=?", "CHF"));
	}

	@Test
	public void journalAccount() throws Exception
	{
		MatchingBrowser browser = open("Journal accounts");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "4000", browser.field("Description"), "Kosten");
		assertEquals(1, count("SELECT * FROM " + DATA + "JRNACCOUNT WHERE ID=?", "4000"));
	}

	@Test
	public void translationTable() throws Exception
	{
		MatchingBrowser browser = open("Translation tables");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "TRM", browser.field("Description"), "Vertaling");
		assertEquals(1, count("SELECT * FROM " + DATA + "TRANS WHERE TABLEID=?", "TRM"));
	}

	@Test
	public void userGroupAndUser() throws Exception
	{
		MatchingBrowser browser = open("User groups");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "GRPM", browser.field("Description"), "Groep");
		assertEquals(1, count("SELECT * FROM MMGEN.MMUSERGRP WHERE ID=?", "GRPM"));

		browser = open("Users");
		browser.click("New");
		browser.lookup("User group");
		browser.clickRow("GRPM");
		String screen = browser.click("Save", browser.field("User"), "USERM");
		assertTrue(screen, screen.contains("USERM"));
		assertEquals("GRPM", MatchingFixture.query("SELECT USERGRPID FROM MMGEN.MMUSER WHERE ID=?", "USERM").get(0)[0].toString().trim());
	}

	@Test
	public void application() throws Exception
	{
		MatchingBrowser browser = open("Applications");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "APM", browser.field("Short description"), "Apm", browser.field("Description"),
				"Applicatie");
		assertEquals(1, count("SELECT * FROM " + DATA + "APPLIC WHERE ID=?", "APM"));
	}

	@Test
	public void sourceField() throws Exception
	{
		MatchingBrowser browser = open("Sources");
		browser.click("FIS2000");
		browser.click("Source fields", browser.select("INKFACT"));
		browser.click("New#2");
		browser.click("Save", browser.field("Source field"), "EXTRA", browser.field("Description"), "Extra",
				browser.field("Short description"), "Extra", browser.field("Length"), "10");
		assertEquals(1, count("SELECT * FROM " + DATA + "SOURCEFLD WHERE SOURCEID=? AND ID=?", "INKFACT", "EXTRA"));
	}

	@Test
	public void scheduledJobs() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("SJB", new String[0], new String[0]);
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		SubmittedJobHelper.startScheduler();
		try
		{
			SubmittedJob job = SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), 101, "", null,
					new Timestamp(tomorrow.getTimeInMillis()), "MMSYSBEH");
			MatchingBrowser browser = open("Scheduled jobs");
			String screen = browser.click("Block", browser.select("Test " + matchSource.getMatchSourceId() + " "));
			assertTrue(screen, screen.contains("To be received report"));
			assertEquals(Boolean.TRUE, MatchingFixture.query("SELECT BLOCKED FROM " + DATA + "SBMJOB WHERE JOBNUMBER=?", job.getJobNumber()).get(0)[0]);
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
	}
}
