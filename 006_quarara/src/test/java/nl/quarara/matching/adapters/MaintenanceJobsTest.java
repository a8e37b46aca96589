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
			browser.click("OK", browser.field("Label.environment"), MatchingFixture.ENVIRONMENT);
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
		browser.click("Save", browser.field("Label.iso-code"), "CHF", browser.field("Label.description"), "Frank", browser.field("Label.decimals"), "2");
		assertEquals(1, count("SELECT * FROM " + DATA + "CURRENCY WHERE ISOCODE=?", "CHF"));
	}

	@Test
	public void journalAccount() throws Exception
	{
		MatchingBrowser browser = open("Journal accounts");
		browser.click("New");
		browser.click("Save", browser.field("Label.id"), "4000", browser.field("Label.description"), "Kosten");
		assertEquals(1, count("SELECT * FROM " + DATA + "JRNACCOUNT WHERE ID=?", "4000"));
	}

	@Test
	public void translationTable() throws Exception
	{
		MatchingBrowser browser = open("Translation tables");
		browser.click("New");
		browser.click("Save", browser.field("Label.id"), "TRM", browser.field("Label.description"), "Vertaling");
		assertEquals(1, count("SELECT * FROM " + DATA + "TRANS WHERE TABLEID=?", "TRM"));
	}

	@Test
	public void userGroupAndUser() throws Exception
	{
		MatchingBrowser browser = open("User groups");
		browser.click("New");
		browser.click("Save", browser.field("Label.id"), "GRPM", browser.field("Label.description"), "Groep");
		assertEquals(1, count("SELECT * FROM MMGEN.MMUSERGRP WHERE ID=?", "GRPM"));

		browser = open("Users");
		browser.click("New");
		browser.lookup("Label.userGroupId");
		browser.clickRow("GRPM");
		String screen = browser.click("Save", browser.field("Label.userId"), "USERM");
		assertTrue(screen, screen.contains("USERM"));
		assertEquals("GRPM", MatchingFixture.query("SELECT USERGRPID FROM MMGEN.MMUSER WHERE ID=?", "USERM").get(0)[0].toString().trim());
	}

	@Test
	public void application() throws Exception
	{
		MatchingBrowser browser = open("Applications");
		browser.click("New");
		browser.click("Save", browser.field("Label.id"), "APM", browser.field("Label.description-short"), "Apm", browser.field("Label.description"),
				"Applicatie");
		assertEquals(1, count("SELECT * FROM " + DATA + "APPLIC WHERE ID=?", "APM"));
	}

	@Test
	public void sourceField() throws Exception
	{
		MatchingBrowser browser = open("Sources");
		browser.click("FIS2000");
		browser.click("Label.sourceFields", browser.select("INKFACT"));
		browser.click("New#2");
		browser.click("Save", browser.field("Label.sourceField"), "EXTRA", browser.field("Label.description"), "Extra",
				browser.field("Label.description-short"), "Extra", browser.field("Label.length"), "10");
		assertEquals(1, count("SELECT * FROM " + DATA + "SOURCEFLD WHERE SOURCEID=? AND ID=?", "INKFACT", "EXTRA"));
	}
}
