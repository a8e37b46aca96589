/*
 * Opens each menu entry from the matching screen and checks that the page shows a text expected on
 * that screen. The single test is driven by the SCREENS table: column 0 is the link that is
 * clicked, and column 1 is a text the resulting page must contain.
 */
package nl.quarara.matching.adapters;

import static org.junit.Assert.assertTrue;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;

import org.junit.Test;

/**
 * Every screen of the menu (maintenance, administration, help) opens from the matching screen with
 * its own title and content.
 */
public class MenuScreensTest
{
	/**
	 * Each row pairs a menu link label with a text the opened screen must show. The text often
	 * differs from the label: clicking "Currencies" must show "ISO code". The check therefore
	 * proves that the screen's content was rendered, not just that its link exists. Adding a
	 * screen means adding one row here.
	 */
	private static final String[][] SCREENS = {
		{ "History", "Match information" }, { "Event information", "Event info" }, { "User groups", "User groups" },
		{ "Users", "Users" }, { "Applications", "Applications" }, { "Application settings", "XML output folder" },
		{ "Currencies", "ISO code" }, { "Sources", "Source fields" }, { "Match sources", "Tolerances" },
		{ "Translation tables", "Translations" }, { "Journal accounts", "Journal accounts" }, { "Financial batches", "Financial batches" },
		{ "Export configuration", "Source B" }, { "Import configuration", "Import file" }, { "User tools", "Program" },
		{ "Active users", "Logged in at" }, { "Recovery", "Recovery files" }, { "Environments", "Environments" },
		{ "Log files", "Folder" }, { "Job log", "ADDLIBLE" }, { "About", "Framework version" },
		{ "User settings", "Remove user" }, { "Reorganize", "Source A" } };

	@Test
	public void everyMenuScreenOpens() throws Exception
	{
		// Prepares the fixture's database data before any browser starts; the returned value is
		// not kept.
		MatchingFixture.getDBData();
		for (int i = 0; i < SCREENS.length; i++)
		{
			// A new browser for every row, so each screen is reached from a fresh start rather
			// than from the previous screen.
			MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
			// When start lands on the environment chooser, OK with the fixture environment brings
			// up the matching screen that holds the menu.
			if (browser.start().contains("Choose the environment"))
			{
				browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
			}
			String screen = browser.click(SCREENS[i][0]);
			// The message names the menu entry and the page text, so a failing row identifies
			// itself.
			assertTrue(SCREENS[i][0] + ": " + screen, screen.contains(SCREENS[i][1]));
		}
	}
}
