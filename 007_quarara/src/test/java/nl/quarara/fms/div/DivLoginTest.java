/*
 * Drives the login screen through a plain Browser on the ESP servlet, reading each returned page
 * with two regex helpers: field finds an input id by its label, and click posts a button together
 * with chosen field values. The single test logs in twice, first as an unknown user and then as a
 * freshly created one, and checks the message and the session after each.
 */
package nl.quarara.fms.div;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESP;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.FMSDBManager;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.Before;
import org.junit.Test;

/**
 * Job: the login of FMS Invoer Verplichtingen (/controller?esp_cid=div) as a user does it: the
 * user signs on to the stand-in host and must be a user of the application (table FMSUSR); the
 * licence check then refuses (the stand-in host holds no licence) and the login screen stays.
 */
public class DivLoginTest {

	/**
	 * Browser over a new ESP servlet, fresh for each test.
	 */
	private Browser browser;
	/**
	 * Last page text; field and click read it, and click replaces it.
	 */
	private String page;

	@Before
	public void setUp() throws Exception {
		browser = new Browser(new ESP());
		// English locale, the language of the asserted messages.
		browser.setLocale(new Locale("en"));
	}

	/**
	 * Fails the test, showing the regex and the text, when nothing matches; otherwise returns
	 * group 1.
	 */
	private static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue("no " + regex + " in " + text, m.find());
		return m.group(1);
	}

	private String field(String label) {
		String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
		// The label's for attribute gives the input id.
		return find(html, "for=\"(\\d+)\">" + label + "</label>");
	}

	private String click(String label, String... more) throws Exception {
		String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
		// The button may show an image before its label.
		String id = find(html, "<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + label + "</button>");
		String button = find(html, "(<button id=\"" + id + "\"[^>]*>)");
		// Page and method stay empty when the button lacks the attribute.
		String pageId = button.contains("data-page") ? find(button, "data-page=\"([^\"]*)\"") : "";
		String method = button.contains("data-method") ? find(button, "data-method=\"([^\"]*)\"") : "";
		// Eight fixed entries, then the caller's id and value pairs: click("Log in", "17",
		// "nobody", "18", "secret") posts 12 strings.
		String[] values = new String[more.length + 8];
		System.arraycopy(new String[] { "esp_cid", "div", "esp_aid", id, "esp_page", pageId, "esp_action", method }, 0, values, 0, 8);
		System.arraycopy(more, 0, values, 8, more.length);
		page = browser.post("updates=true", values).text();
		return page;
	}

	@Test
	public void onlyUsersOfTheApplicationPassToTheLicenceCheck() throws Exception {
		// The start page must be the login panel.
		page = browser.get("esp_cid=div").text();
		assertTrue(page, page.contains("esp-login-panel"));
		String result = click("Log in", field("User"), "nobody", field("Password"), "secret");
		assertTrue(result, result.contains("This user is not authorized for this application."));

		// ESPSessionContext gets the browser's session before the database manager is initialised
		// and the user created.
		ESPSessionContext.setSession(browser.getSession());
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		String userId = "D" + (System.currentTimeMillis() % 100000000L);
		UserDataBean bean = new UserDataBean();
		bean.setUserId(userId);
		bean.setName("Budgethouder");
		// Role 1 with no budget holder flag and no authorizations: being a user of the application
		// is enough to reach the licence check.
		bean.setRole(1);
		User user = UserHelper.getUserManager().create(bean);
		try {
			page = browser.get("esp_cid=div").text();
			result = click("Log in", field("User"), userId, field("Password"), "secret");
			assertTrue(result, result.contains("There is no valid licence for this application."));
			// The refusal leaves no authenticated flag in the session.
			assertNull(browser.getSession().getAttribute("esp_authenticated"));
		} finally {
			// Removed even when an assert fails.
			UserHelper.deleteUser(user);
		}
	}
}
