package nl.quarara.emap;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESP;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.UserSettings;

/**
 * A browser on the e-mapping screens (ESP configuration "emap"), started behind the licence
 * check: the session gets the state that Login builds after a valid licence (the sign-on of the
 * user, the logged-in user, the user's settings, an authenticated conversation) directly. Buttons
 * are clicked and fields found by their labels on the screen last shown.
 */
public class EMapBrowser {

	private final Browser browser;
	private String page;

	public EMapBrowser(String userId) throws Exception {
		browser = new Browser(new ESP());
		page = browser.get("esp_cid=emap").text();
		HttpSession session = browser.getSession();
		AS400Binding binding = new AS400Binding(EMappingConstants.getInstance());
		binding.setAS400Name(EMappingDBConfigProperties.getSystem());
		binding.setUsername(userId);
		binding.setPassword("secret");
		session.setAttribute("AS400Binding", binding);
		session.setAttribute("LogInUser", userId);
		session.setAttribute(ESPSessionContext.SETTINGS_STORE, new UserSettings("emap", userId, ""));
		session.setAttribute("esp_authenticated", "true");
	}

	public HttpSession getSession() {
		return browser.getSession();
	}

	public Browser getBrowser() {
		return browser;
	}

	public String open(String page, String action) throws Exception {
		this.page = browser.get("esp_cid=emap&esp_page=" + URLEncoder.encode(page, "UTF-8") + "&esp_action=" + action).text();
		return text();
	}

	/**
	 * Clicks the button with the label, posting the given field id/value pairs; follows a
	 * navigation the answer asks for.
	 */
	public String click(String label, String... values) throws Exception {
		String html = html();
		String id = find(html, "<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
		return clickId(id, values);
	}

	/**
	 * Chooses the value in the selection with the label, as the page posts a change of it.
	 */
	public String choose(String label, String value) throws Exception {
		String id = field(label);
		return clickId(find(html(), "(?s)<select id=\"" + id + "\".*?</select><button id=\"(\\d+)\""), id, value);
	}

	/**
	 * Clicks the button with the label in the window on the screen.
	 */
	public String clickInWindow(String label, String... values) throws Exception {
		String window = find(html(), "(?s)(<div id=\"\\d+\" class=\"esp-window\">.*)");
		return clickId(find(window, "<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>"), values);
	}

	/**
	 * The value of the field with the label.
	 */
	public String value(String label) {
		return find(html(), "<input id=\"" + field(label) + "\"[^>]* value=\"([^\"]*)\"");
	}

	/**
	 * Clicks the action with the label in the menu of the table row that shows the text.
	 */
	public String clickRow(String rowText, String label) throws Exception {
		String row = row(rowText);
		String id = find(row, "<button id=\"(\\d+)\"[^>]*>" + Pattern.quote(label) + "</button>");
		return clickId(id, "esp_context", find(row, "<tr id=\"(\\d+)\""));
	}

	/**
	 * The id (post name of its selection) of the table row that shows the text.
	 */
	public String rowId(String rowText) {
		return find(row(rowText), "<tr id=\"(\\d+)\"");
	}

	private String row(String rowText) {
		return find(html(), "(?s)(<tr id=\"\\d+\" class=\"esp-table-row[^\"]*\"[^>]*>(?:(?!</tr>).)*>" + Pattern.quote(rowText) + "<(?:(?!</tr>).)*</tr>)");
	}

	public String clickId(String id, String... values) throws Exception {
		String button = find(html(), "(<button id=\"" + id + "\"[^>]*>)");
		String pageId = button.contains("data-page") ? find(button, "data-page=\"([^\"]*)\"") : "";
		String method = button.contains("data-method") ? find(button, "data-method=\"([^\"]*)\"") : "";
		return post(id, pageId, method, values);
	}

	/**
	 * Changes the selection with the label to the value, as the page posts the change event of a
	 * selection that has a listener.
	 */
	public String change(String label, String value) throws Exception {
		String id = field(label);
		return post(id, "", "", id, value, "event", "onChange");
	}

	private String post(String id, String pageId, String method, String... values) throws Exception {
		String[] post = new String[values.length + 8];
		System.arraycopy(new String[] { "esp_cid", "emap", "esp_aid", id, "esp_page", pageId, "esp_action", method }, 0, post, 0, 8);
		System.arraycopy(values, 0, post, 8, values.length);
		page = browser.post("updates=true", post).text();
		if (page.contains("espNavigate(")) {
			page = browser.get(find(page, "espNavigate\\(\"controller\\?([^\"]*)\"").replace("\\u0026", "&")).text();
		}
		return text();
	}

	/**
	 * The id (post name) of the field with the label.
	 */
	public String field(String label) {
		return find(html(), "for=\"(\\d+)\">" + Pattern.quote(label) + "</label>");
	}

	/**
	 * The text of the screen last shown, without its markup.
	 */
	public String text() {
		return html().replaceAll("(?s)<script.*?</script>", "").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ");
	}

	public String html() {
		return page.replace("\\u003c", "<").replace("\\u003e", ">").replace("\\u0026", "&").replace("\\\"", "\"").replace("\\n", "\n");
	}

	static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		if (!matcher.find()) {
			throw new AssertionError("no " + regex + " in " + text);
		}
		return matcher.group(1);
	}
}
