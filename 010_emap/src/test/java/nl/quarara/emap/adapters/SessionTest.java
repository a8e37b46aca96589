/*
 * Drives the e-mapping web session through EMapBrowser, a simulated browser tied to the user
 * APPSYSBEH, and checks the pages it answers: login, the database settings form, About and its
 * help pages, the version service and log off. A new EMapBrowser starts logged in. Removing the
 * esp_authenticated session attribute makes it pass the login page instead. Tests that change
 * static settings in AppDBConfigProperties save the old value first and put it back in finally, so
 * later tests in the same JVM see the real settings again.
 */
package nl.quarara.emap.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import nl.quarara.emap.AS400Binding;
import nl.quarara.emap.AppDBConfigProperties;
import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.session.ServiceServlet;
import nl.quarara.emap.session.StartStopServlet;
import nl.quarara.esp.servlet.Browser;

import org.junit.Test;

import com.ibm.as400.access.CommandCall;

/**
 * The session of e-mapping: the login refuses for want of a licence; before the database is
 * configured the first start asks for it, and restores e-mapping's own settings files only; the help menu's About (with the job log as CSV), job
 * log, log files and active users; the version answer; the log off of the menu (newLogin of the
 * login page, as the log off action of the menu posts it) shows the login screen, and a screen
 * asked for afterwards gets the login screen too.
 */
public class SessionTest {

	@Test
	public void loginIsRefusedForWantOfALicenceAndTheFirstStartAsksForTheDatabase() throws Exception {
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		// Without this attribute the session counts as not logged in, so the click below reaches
		// the login check and its licence test.
		browser.getSession().removeAttribute("esp_authenticated");
		String text = browser.click("Log in", browser.field("User"), "APPSYSBEH", browser.field("Password"), "secret");
		// The page text is the assertion message, so a failure prints what the server actually
		// answered.
		assertTrue(text, text.contains("There is no valid licence for eMapping"));

		String user = AppDBConfigProperties.getUser();
		// With this user value, opening Login must show the database settings form instead of the
		// login form; the real user saved above comes back in finally.
		AppDBConfigProperties.setUser("<GEBRUIKER>");
		try {
			browser = new EMapBrowser("APPSYSBEH");
			browser.getSession().removeAttribute("esp_authenticated");
			text = browser.open(Login.class.getName(), "main");
			assertTrue(text, text.contains("Database settings"));
			// Posting the saved user back, with System LOCAL and the configured schema, must store
			// it in AppDBConfigProperties and go on to the login panel.
			text = browser.click("OK", browser.field("System"), "LOCAL", browser.field("User"), user, browser.field("Library"), AppDBConfigProperties.getSchema());
			assertEquals(user, AppDBConfigProperties.getUser());
			assertTrue(text, browser.html().contains("esp-login-panel"));
		} finally {
			AppDBConfigProperties.setUser(user);
		}
	}

	@Test
	public void runsThatNoUserStartsSignOnToTheHostOfAStandardJdbcUrl() throws Exception {
		String url = AppDBConfigProperties.getURL();
		AppDBConfigProperties.setURL("jdbc:as400://EMAPHOST;naming=sql");
		try {
			assertEquals("EMAPHOST", EMappingDBConfigProperties.getSystem());
		} finally {
			AppDBConfigProperties.setURL(url);
		}
	}

	@Test
	public void databaseSettingsThatAreStillInvalidAreAskedForAgainWithOneOfEachField() throws Exception {
		String user = AppDBConfigProperties.getUser();
		AppDBConfigProperties.setUser("<GEBRUIKER>");
		try {
			EMapBrowser browser = new EMapBrowser("APPSYSBEH");
			browser.getSession().removeAttribute("esp_authenticated");
			browser.open(Login.class.getName(), "main");
			// OK with the fields left as drawn keeps the settings invalid, so the form comes back.
			browser.click("OK");
			// Splitting on the button's closing markup with limit -1 keeps trailing empty parts,
			// so the number of pieces minus one counts the OK buttons; exactly one shows the form
			// was not drawn twice into the page.
			assertEquals(browser.html(), 1, browser.html().split(">OK</button>", -1).length - 1);
		} finally {
			AppDBConfigProperties.setUser(user);
		}
	}

	@Test
	public void firstStartRestoresOnlyTheSettingsFilesOfEMapping() throws Exception {
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.getSession().removeAttribute("esp_authenticated");
		browser.open(Login.class.getName(), "main");
		// Both paths are relative and resolve against the working directory of the test run;
		// emap.home falls back to data/emap/home.
		File classes = new File("008_quarara/src/main/webapp/WEB-INF/classes");
		File home = new File(System.getProperty("emap.home", "data/emap/home"));
		classes.mkdirs();
		home.mkdirs();
		// Each name gets different content in classes (now=1) and in home (kept=1). The asserts
		// expect jsql_config.properties to keep its classes copy and emap_email.properties to be
		// copied over from home.
		String[] names = { "jsql_config.properties", "emap_email.properties" };
		try {
			for (int i = 0; i < names.length; i++) {
				Files.write(new File(classes, names[i]).toPath(), "now=1\n".getBytes("ISO-8859-1"));
				Files.write(new File(home, names[i]).toPath(), "kept=1\n".getBytes("ISO-8859-1"));
			}
			StartStopServlet.copyPropertiesFiles();
			assertEquals("now=1\n", new String(Files.readAllBytes(new File(classes, names[0]).toPath()), "ISO-8859-1"));
			assertEquals("kept=1\n", new String(Files.readAllBytes(new File(classes, names[1]).toPath()), "ISO-8859-1"));
		} finally {
			for (int i = 0; i < names.length; i++) {
				new File(classes, names[i]).delete();
				new File(home, names[i]).delete();
			}
			// File.delete removes the classes folder only when it is empty, so a folder that held
			// other files stays.
			classes.delete();
		}
	}

	@Test
	public void helpMenuShowsAboutJobLogLogFilesAndActiveUsers() throws Exception {
		// Runs the application's start-up by hand before the About page is opened.
		new StartStopServlet().init();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		String text = browser.open(About.class.getName(), "main");
		assertTrue(text, text.contains("Version 2025.01.000"));
		AS400Binding binding = (AS400Binding) browser.getSession().getAttribute("AS400Binding");
		// Runs a command on the session's host binding, so a known line is in the job log fetched
		// next; logout follows at once.
		new CommandCall(binding.login()).run("ADDLIBLE FISDTA");
		binding.logout();
		// The jobLog action is fetched raw through the underlying browser, and its text is the
		// CSV. Its fields are separated by ;, so the command just run must appear in a row that
		// holds this session's user.
		String jobLog = browser.getBrowser().get("esp_cid=emap&esp_page=" + About.class.getName() + "&esp_action=jobLog").text();
		assertTrue(jobLog, jobLog.contains("/APPSYSBEH/QZRCSRVS;;0;ADDLIBLE FISDTA"));
		text = browser.open(JobLogAdapter.class.getName(), "main");
		assertTrue(text, text.contains("/APPSYSBEH/"));
		assertTrue(browser.open("nl.quarara.esp.adapter.LogFileAdapter", "showWithClose").contains("Log files"));
		assertTrue(browser.open("nl.quarara.esp.session.ActiveUserAdapter", "show").contains("Active users"));

		// A ServiceServlet asked with an empty query answers only the version number, the same one
		// About shows.
		assertEquals("2025.01.000", new Browser(new ServiceServlet()).get("").text());
	}

	@Test
	public void logOffEndsTheLogin() throws Exception {
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		// A fresh browser is logged in, so the file screen with its Run button opens directly.
		assertTrue(browser.open(FileAdapter.class.getName(), "show").contains("Run"));

		String text = browser.open(Login.class.getName(), "newLogin");
		assertTrue(text, browser.html().contains("type=\"password\""));

		// After log off the same session asks for a screen again and must get the password form
		// instead of Run.
		text = browser.open(FileAdapter.class.getName(), "show");
		assertFalse(text, text.contains("Run"));
		assertTrue(text, browser.html().contains("type=\"password\""));
	}
}
