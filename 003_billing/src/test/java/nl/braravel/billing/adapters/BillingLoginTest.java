package nl.braravel.billing.adapters;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.braravel.billing.BillingBrowser;
import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESP;
import org.junit.Test;

/**
 * The login of billing as a new user meets it: the host signs the user on, but holds no licence of
 * FAK, so the login screen stays with the licence message.
 */
public class BillingLoginTest {

	@Test
	public void loginIsRefusedWithoutLicence() throws Exception {
		BillingBrowser.databases();
		Browser browser = new Browser(new ESP());
		// the licence message is asserted in Dutch, the language of billing's base texts
		browser.setLocale(new Locale("nl"));
		String page = browser.get("esp_cid=billing").text();
		String button = find(page, "(<button id=\"\\d+\"[^>]*>Aanmelden</button>)");
		page = browser.post("updates=true", "esp_cid", "billing", "esp_aid", find(button, "id=\"(\\d+)\""), "esp_page", find(button, "data-page=\"([^\"]*)\""),
				"esp_action", "login", "esp_spage", find(button, "data-page=\"([^\"]*)\""), find(page, "<input id=\"(\\d+)\"[^>]*type=\"text\""), "JANSEN",
				find(page, "<input id=\"(\\d+)\"[^>]*type=\"password\""), "secret").text();
		assertTrue(page, page.contains("Er is geen geldige licentie voor Facturering."));
		assertNull(browser.getSession().getAttribute("esp_authenticated"));
	}

	private static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		assertTrue(regex + " in " + text, matcher.find());
		return matcher.group(1);
	}
}
