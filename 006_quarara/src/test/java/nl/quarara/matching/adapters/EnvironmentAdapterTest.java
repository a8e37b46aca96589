/*
 * Drives the web application through MatchingBrowser to create two environments and checks each
 * one through the environment manager. The first is made in the Environments maintenance screen,
 * and the test also reads a setting from its new data library. The second is made in the create
 * form, opened directly through its process adapter name.
 */
package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.EnvironmentManagerFactory;

import org.junit.Test;

/**
 * Environments: a new environment made in the maintenance screen, or in the form shown when there
 * is none yet, is set up at once (its data library gets its tables and default rows).
 */
public class EnvironmentAdapterTest
{
	@Test
	public void createsAndSetsUpAnEnvironment() throws Exception
	{
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		// start() returns the first screen, and the environment chooser only shows when the
		// session has no environment yet, so the fixture environment is picked there before the
		// menu is used.
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click("Environments");
		browser.click("New");
		String screen = browser.click("Save", browser.field("Data library"), "MMNEW", browser.field("Description"), "New");
		assertTrue(screen, screen.contains("MMNEW New"));
		assertEquals("New", EnvironmentManagerFactory.getInstance().findByPrimaryKey("MMNEW").getDescription());
		// Reads the SETUP application setting through the new library's own DB data from
		// getDBData("MMNEW"); the test expects an empty string there once the environment is set
		// up.
		assertEquals("", ApplicationSettingBO.getValue(0, "MM", "", "SETUP", BOAdapter.getDBData("MMNEW")));

		browser = new MatchingBrowser("MMSYSBEH");
		// A fresh browser session opens the create form by process adapter name and action
		// "initCreateForm" instead of going through the menu, the way it appears when no
		// environment exists yet.
		screen = browser.open(ESPProcess.getProcessAdapterName(MatchProcess.PAGE, EnvironmentAdapter.PAGE), "initCreateForm");
		assertTrue(screen, screen.contains("Environment"));
		browser.click("OK", browser.field("Environment"), "MMFIRST", browser.field("Description"), "First");
		assertEquals("First", EnvironmentManagerFactory.getInstance().findByPrimaryKey("MMFIRST").getDescription());
	}
}
