package nl.quarara.matching.adapters;

import static org.junit.Assert.assertTrue;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;

import org.junit.Test;

/**
 * User tools: the named tool is loaded, shows its description and fields and runs; an unknown
 * name is refused.
 */
public class UserToolTest
{
	@Test
	public void runsTheNamedToolAndRefusesAnUnknownOne() throws Exception
	{
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click("User tools");
		String screen = browser.click("OK", browser.field("Program"), "MM9999");
		assertTrue(screen, screen.contains("Not found"));

		screen = browser.click("OK", browser.field("Program"), "MM0004");
		assertTrue(screen, screen.contains("Afdrukken bestand SubmittedJob."));
		screen = browser.click("Execute");
		assertTrue(screen, screen.contains("Uitvoer aangemaakt."));
	}
}
