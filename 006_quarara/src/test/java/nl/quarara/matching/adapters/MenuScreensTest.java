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
	private static final String[][] SCREENS = {
		{ "History", "Label.matchInfo" }, { "Event information", "Event info" }, { "User groups", "Label.UserGroups" },
		{ "Users", "Label.Users" }, { "Applications", "Label.Applications" }, { "Application settings", "Label.pathXmlOut" },
		{ "Currencies", "Label.iso-code" }, { "Sources", "Label.sourceFields" }, { "Match sources", "Label.tolerances" },
		{ "Translation tables", "Label.translations" }, { "Journal accounts", "Label.jrnAccounts" }, { "Financial batches", "Label.FinBatches" },
		{ "Export configuration", "Label.sourceB" }, { "Import configuration", "Label.ImportFile" }, { "User tools", "Label.program" },
		{ "Active users", "Logged in at" }, { "Recovery", "Label.RecoveryFiles" }, { "Environments", "Label.environments" },
		{ "Log files", "Folder" }, { "Job log", "ADDLIBLE" }, { "IBM i jobs", "Label.JobDescription" }, { "About", "Framework version" },
		{ "Report a problem", "Server logs" }, { "User settings", "Remove user" }, { "Reorganize", "Label.sourceA" } };

	@Test
	public void everyMenuScreenOpens() throws Exception
	{
		MatchingFixture.getDBData();
		for (int i = 0; i < SCREENS.length; i++)
		{
			MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
			if (browser.start().contains("Choose the environment"))
			{
				browser.click("OK", browser.field("Label.environment"), MatchingFixture.ENVIRONMENT);
			}
			String screen = browser.click(SCREENS[i][0]);
			assertTrue(SCREENS[i][0] + ": " + screen, screen.contains(SCREENS[i][1]));
		}
	}
}
