package nl.quarara.fms;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESP;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.fms.common.api.FMSConnection;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.jsql.UserSettings;

/**
 * A browser on the screens of an FMS application (ESP configuration "oap" or "div"), started
 * behind the licence check: the session gets the logged-in state directly (the user signed on to
 * the stand-in host, its settings store, the session authenticated), as the login would after a
 * valid licence.
 * Buttons and rows are clicked by their text on the screen last shown.
 */
public class FMSBrowser {
	private final Browser browser;
	private final String cid;
	private String page;

	public FMSBrowser(String cid, String user) throws Exception {
		this.cid = cid;
		browser = new Browser(new ESP());
		page = browser.get("esp_cid=" + cid).text();
		HttpSession session = browser.getSession();
		ESPSessionContext.setSession(session);
		FMSConnectionHelper.setLogonUser(user, "secret");
		ESPSessionContext.setSettingStore(new UserSettings(FMSConnectionHelper.getDBDataCommonLibrary(), user.toUpperCase()));
		session.setAttribute("esp_authenticated", "true");
	}

	/**
	 * The language of the browser (English unless set), as the browser asks for it.
	 */
	public void setLocale(Locale locale) {
		browser.setLocale(locale);
	}

	/**
	 * What the login of commitments keeps of the user of the application it let in.
	 */
	public void setLogonUserDataBean(UserDataBean user) {
		ESPSessionContext.setSession(browser.getSession());
		FMSConnectionHelper.setLogonUserDataBean(user);
	}

	/**
	 * The connection of the session to the stand-in host (with the operation area it works in).
	 */
	public FMSConnection getConnection() throws Exception {
		ESPSessionContext.setSession(browser.getSession());
		return FMSConnectionHelper.getAS400Connection();
	}

	public HttpSession getSession() {
		return browser.getSession();
	}

	public String open(String page, String action) throws Exception {
		this.page = browser.get("esp_cid=" + cid + "&esp_page=" + URLEncoder.encode(page, "UTF-8") + "&esp_action=" + action).text();
		follow();
		return text();
	}

	/**
	 * Clicks the button with the label (the last one on the screen, e.g. that of a window),
	 * posting the given field id/value pairs.
	 */
	public String click(String label, String... values) throws Exception {
		String html = html();
		String id = find(html, "(?s).*<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
		String button = find(html, "(<button id=\"" + id + "\"[^>]*>)");
		return post(id, "", button, values);
	}

	/**
	 * Clicks the download button with the label for the row of a table that holds the text (a
	 * menu item of the table) and answers the file.
	 */
	public Browser.Response download(String label, String rowText) throws Exception {
		String html = html();
		String id = find(html, "(?s).*<button id=\"(\\d+)\"[^>]*data-download=\"true\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
		String button = find(html, "(<button id=\"" + id + "\"[^>]*>)");
		return browser.post("", "esp_cid", cid, "esp_aid", id, "esp_page", find(button, "data-page=\"([^\"]*)\""), "esp_action", find(button,
				"data-method=\"([^\"]*)\""), "esp_context", rowText == null ? "" : rowId(rowText));
	}

	/**
	 * Clicks the part of the chart of the category with the name (its link, a call of a page's
	 * method with parameters).
	 */
	public String clickChart(String category) throws Exception {
		String call = find(html().replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&"), "\"name\":\"" + Pattern.quote(category)
				+ "\",[^}]*\"link\":\"invokeAdapter\\(([^)]*)\\)\"");
		String[] arguments = call.replace("'", "").split(",");
		String html = html();
		String sourcePage = find(html, "name=\"esp_spage\" value=\"([^\"]*)\"");
		page = browser.post("updates=true&" + arguments[2], "esp_cid", cid, "esp_aid", "", "esp_page", arguments[0], "esp_action", arguments[1],
				"esp_context", "", "esp_spage", sourcePage).text();
		follow();
		return text();
	}

	/**
	 * Clicks the lookup button of the reference field with the label (its window of values).
	 */
	public String lookup(String label) throws Exception {
		String html = html();
		String id = find(html, "(?s)name=\"" + field(label) + "\"[^>]*>.*?<button id=\"(\\d+)\"");
		return post(id, "", find(html, "(<button id=\"" + id + "\"[^>]*>)"));
	}

	/**
	 * Types the value into the field with the label and leaves it (its change event).
	 */
	public String change(String label, String value) throws Exception {
		String id = field(label);
		return post(id, "", "", new String[] { id, value, "event", "onChange" });
	}

	/**
	 * Clicks the row of a table that holds the text (its row action).
	 */
	public String clickRow(String text) throws Exception {
		String html = html();
		Matcher rows = Pattern.compile("(?s)(<tr id=\"(\\d+)\"[^>]*data-action=\"(\\d+)\"[^>]*>)(.*?)</tr>").matcher(html);
		while (rows.find()) {
			if (rows.group(4).contains(text)) {
				return post(rows.group(3), rows.group(2), rows.group(1));
			}
		}
		throw new AssertionError("no row with " + text + " in " + text());
	}

	/**
	 * Clicks the item with the label of the menu of the row of a table that holds the text.
	 */
	public String clickInRow(String label, String text) throws Exception {
		Matcher rows = Pattern.compile("(?s)<tr id=\"(\\d+)\"[^>]*>(.*?)</tr>").matcher(html());
		while (rows.find()) {
			if (rows.group(2).contains(text)) {
				String id = find(rows.group(2), "(?s).*<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
				return post(id, rows.group(1), find(rows.group(2), "(<button id=\"" + id + "\"[^>]*>)"));
			}
		}
		throw new AssertionError("no row with " + text + " in " + text());
	}

	/**
	 * The id of the row of a table that holds the text (posting it "true" selects the row).
	 */
	public String rowId(String text) {
		Matcher rows = Pattern.compile("(?s)<tr id=\"(\\d+)\"[^>]*>(.*?)</tr>").matcher(html());
		while (rows.find()) {
			if (rows.group(2).contains(text)) {
				return rows.group(1);
			}
		}
		throw new AssertionError("no row with " + text + " in " + text());
	}

	private String post(String id, String context, String element, String... values) throws Exception {
		String pageId = element.contains("data-page") ? find(element, "data-page=\"([^\"]*)\"") : "";
		String method = element.contains("data-method") ? find(element, "data-method=\"([^\"]*)\"") : "";
		String html = html();
		String sourcePage = html.contains("name=\"esp_spage\"") ? find(html, "name=\"esp_spage\" value=\"([^\"]*)\"") : "";
		String[] post = new String[values.length + 12];
		System.arraycopy(new String[] { "esp_cid", cid, "esp_aid", id, "esp_page", pageId, "esp_action", method, "esp_context", context, "esp_spage", sourcePage }, 0,
				post, 0, 12);
		System.arraycopy(values, 0, post, 12, values.length);
		page = browser.post("updates=true", post).text();
		follow();
		return text();
	}

	private void follow() throws Exception {
		Matcher navigate = Pattern.compile("espNavigate\\(\"controller\\?([^\"]*)\"").matcher(page);
		if (navigate.find()) {
			page = browser.get(navigate.group(1).replace("\\u0026", "&")).text();
		}
	}

	/**
	 * The id (post name) of the field with the label.
	 */
	public String field(String label) {
		Matcher span = Pattern.compile(">" + Pattern.quote(label) + "</(?:span|legend)>(?:</div>){0,2}(?:<div style=\"[^\"]*\">)?<div class=\"esp-row\"[^>]*><(?:input|select|textarea)[^>]*name=\"(\\d+)\"")
				.matcher(html());
		return span.find() ? span.group(1) : find(html(), "for=\"(\\d+)\">" + Pattern.quote(label) + "</label>");
	}

	/**
	 * The id (post name) of the last text area of the screen (e.g. that of a window).
	 */
	public String textArea() {
		return find(html(), "(?s).*<textarea id=\"(\\d+)\"");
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

	private static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		if (!matcher.find()) {
			throw new AssertionError("no " + regex + " in " + text);
		}
		return matcher.group(1);
	}
}
