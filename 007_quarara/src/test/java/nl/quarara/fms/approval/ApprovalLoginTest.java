package nl.quarara.fms.approval;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESP;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.fms.common.api.FMSConnectionHelper;

import org.junit.Before;
import org.junit.Test;

/**
 * Job: the login of FMS Online Approval (/controller?esp_cid=oap) as a user does it: the user
 * signs on to the stand-in host, is an approval user of the stand-in FMS, and the licence check
 * refuses (the stand-in host holds no licence), so the login screen stays with the refusal.
 */
public class ApprovalLoginTest {

	private Browser browser;
	private String page;

	@Before
	public void setUp() throws Exception {
		browser = new Browser(new ESP());
		browser.setLocale(new Locale("en"));
	}

	private static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue("no " + regex + " in " + text, m.find());
		return m.group(1);
	}

	private String field(String label) {
		String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
		return find(html, "for=\"(\\d+)\">" + label + "</label>");
	}

	private String click(String label, String... more) throws Exception {
		String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
		String id = find(html, "<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + label + "</button>");
		String button = find(html, "(<button id=\"" + id + "\"[^>]*>)");
		String pageId = button.contains("data-page") ? find(button, "data-page=\"([^\"]*)\"") : "";
		String method = button.contains("data-method") ? find(button, "data-method=\"([^\"]*)\"") : "";
		String[] values = new String[more.length + 8];
		System.arraycopy(new String[] { "esp_cid", "oap", "esp_aid", id, "esp_page", pageId, "esp_action", method }, 0, values, 0, 8);
		System.arraycopy(more, 0, values, 8, more.length);
		page = browser.post("updates=true", values).text();
		return page;
	}

	@Test
	public void theLicenceCheckRefusesTheLogin() throws Exception {
		page = browser.get("esp_cid=oap").text();
		assertTrue(page, page.contains("esp-login-panel"));
		assertTrue(page, page.contains("FMS Online Approval"));
		String result = click("Log in", field("User"), "jansen", field("Password"), "secret");
		assertTrue(result, result.contains("There is no valid licence for this application."));
		assertNull(browser.getSession().getAttribute("esp_authenticated"));
	}

	/**
	 * Behind the licence check: the logged-in state is built directly (signed on to the stand-in
	 * host, session authenticated), then the start page is asked for as after a login.
	 */
	@Test
	public void theStartPageShowsTheInvoicesToApprove() throws Exception {
		page = browser.get("esp_cid=oap").text();
		ESPSessionContext.setSession(browser.getSession());
		FMSConnectionHelper.setLogonUser("jansen", "secret");
		browser.getSession().setAttribute("esp_authenticated", "true");
		page = browser.get("esp_cid=oap&esp_page=nl.quarara.fms.approval.adapters.MainAdapter&esp_action=main").text();
		assertTrue(page, page.contains("No invoices to be processed were found for this user."));
		assertTrue(page, page.contains("Invoices to approve"));
	}
}
