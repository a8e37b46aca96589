package nl.quarara.matching;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESP;
import nl.quarara.matching.adapters.MatchProcess;
import nl.quarara.matching.db.MMUserManagerFactory;

/**
 * A browser on the matching screens (ESP configuration "mm"), started behind the licence check:
 * the session gets the logged-in state (signed-on LoginHelper, user, authenticated conversation)
 * directly, as the login would after a valid licence. Buttons are clicked and fields filled by
 * their labels on the screen last shown.
 */
public class MatchingBrowser
{
	private final Browser browser;
	private String page;

	public MatchingBrowser(String userId) throws Exception
	{
		MatchingFixture.getDBData();
		browser = new Browser(new ESP());
		page = browser.get("esp_cid=mm").text();
		HttpSession session = browser.getSession();
		LoginHelper loginHelper = new LoginHelper(session.getId(), null, userId, "secret", null);
		loginHelper.login();
		session.setAttribute(LoginHelper.LOGINHELPER, loginHelper);
		session.setAttribute("User-Id", userId);
		session.setAttribute("MMUser", MMUserManagerFactory.getInstance().findByPrimaryKey(userId));
		session.setAttribute("esp_authenticated", "true");
	}

	public HttpSession getSession()
	{
		return browser.getSession();
	}

	/**
	 * Opens the start page of the application (the matching process).
	 */
	public String start() throws Exception
	{
		return open(MatchProcess.getStartPage(), "show");
	}

	public String open(String page, String action) throws Exception
	{
		this.page = browser.get("esp_cid=mm&esp_page=" + URLEncoder.encode(page, "UTF-8") + "&esp_action=" + action).text();
		return text();
	}

	/**
	 * Clicks the button with the label, posting the given field id/value pairs; follows a
	 * navigation the answer asks for.
	 */
	public String click(String label, String... values) throws Exception
	{
		String html = html();
		String id = find(html, "<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
		String button = find(html, "(<button id=\"" + id + "\"[^>]*>)");
		String pageId = button.contains("data-page") ? find(button, "data-page=\"([^\"]*)\"") : "";
		String method = button.contains("data-method") ? find(button, "data-method=\"([^\"]*)\"") : "";
		String[] post = new String[values.length + 8];
		System.arraycopy(new String[] { "esp_cid", "mm", "esp_aid", id, "esp_page", pageId, "esp_action", method }, 0, post, 0, 8);
		System.arraycopy(values, 0, post, 8, values.length);
		page = browser.post("updates=true", post).text();
		if (page.contains("espNavigate("))
		{
			page = browser.get(find(page, "espNavigate\\(\"controller\\?([^\"]*)\"").replace("\\u0026", "&")).text();
		}
		return text();
	}

	/**
	 * The id (post name) of the field with the label.
	 */
	public String field(String label)
	{
		return find(html(), "for=\"(\\d+)\">" + Pattern.quote(label) + "</label>");
	}

	/**
	 * The text of the screen last shown, without its markup.
	 */
	public String text()
	{
		return html().replaceAll("(?s)<script.*?</script>", "").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ");
	}

	private String html()
	{
		return page.replace("\\u003c", "<").replace("\\\"", "\"").replace("\\n", "\n");
	}

	private static String find(String text, String regex)
	{
		Matcher matcher = Pattern.compile(regex).matcher(text);
		if (!matcher.find())
		{
			throw new AssertionError("no " + regex + " in " + text);
		}
		return matcher.group(1);
	}
}
