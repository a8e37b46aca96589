package nl.quarara.emap.adapters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import nl.quarara.emap.EMapBrowser;

import org.junit.Test;

/**
 * The log off of the menu (newLogin of the login page, as the log off action of the menu posts
 * it): the login screen shows, and a screen asked for afterwards gets the login screen too.
 */
public class SessionTest {

	@Test
	public void logOffEndsTheLogin() throws Exception {
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		assertTrue(browser.open(FileAdapter.class.getName(), "show").contains("Uitvoeren"));

		String text = browser.open(Login.class.getName(), "newLogin");
		assertTrue(text, browser.html().contains("type=\"password\""));

		text = browser.open(FileAdapter.class.getName(), "show");
		assertFalse(text, text.contains("Uitvoeren"));
		assertTrue(text, browser.html().contains("type=\"password\""));
	}
}
