package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;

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
}
