package nl.quarara.matching;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
	private String[] upload;
	private byte[] uploadContent;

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

	public void setCookie(String name, String value)
	{
		browser.setCookie(name, value);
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
	 * Clicks the button with the label ("label#n": the n-th of that label), posting the form of the screen as the page script does
	 * (every field with its value shown, the given field id/value pairs in place of theirs); follows
	 * a navigation the answer asks for.
	 */
	public String click(String label, String... values) throws Exception
	{
		String html = html();
		// "label#2": the second button with the label on the screen
		int occurrence = label.matches(".*#\\d+") ? Integer.parseInt(label.substring(label.lastIndexOf('#') + 1)) : 1;
		label = occurrence > 1 || label.matches(".*#\\d+") ? label.substring(0, label.lastIndexOf('#')) : label;
		Matcher buttons = Pattern.compile("<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>").matcher(html);
		for (int i = 0; i < occurrence; i++)
		{
			if (!buttons.find())
			{
				throw new AssertionError("no button " + label + " in " + text());
			}
		}
		String id = buttons.group(1);
		String button = find(html, "(<button id=\"" + id + "\"[^>]*>)");
		return submit(button, id, "", values);
	}

	/**
	 * Clicks a download action (see click) and answers the file sent; the screen stays.
	 */
	public String download(String label, String... values) throws Exception
	{
		String shown = page;
		click(label, values);
		String file = page;
		page = shown;
		return file;
	}

	/**
	 * Clicks the button (see click), posting the form as multipart with the file chosen in the file
	 * field with the label.
	 */
	public String upload(String label, String fileLabel, String fileName, byte[] content, String... values) throws Exception
	{
		upload = new String[] { field(fileLabel), fileName };
		uploadContent = content;
		try
		{
			return click(label, values);
		}
		finally
		{
			upload = null;
		}
	}

	/**
	 * Clicks the look-up button of the reference field with the label (the button beside it).
	 */
	public String lookup(String label) throws Exception
	{
		String html = html();
		String field = field(label);
		String button = find(html.substring(html.indexOf("id=\"" + field + "\"")), "(<button id=\"\\d+\"[^>]*>)");
		return submit(button, find(button, "id=\"(\\d+)\""), "");
	}

	/**
	 * Clicks the image with the source (e.g. "pencil.png") that carries an action, as the page
	 * script does.
	 */
	public String clickImage(String image) throws Exception
	{
		String link = find(html(), "(<a href=\"#\" id=\"\\d+\"[^>]*><img [^>]*src=\"autoimage/" + Pattern.quote(image) + "\")");
		return submit(link, find(link, "id=\"(\\d+)\""), "");
	}

	/**
	 * Clicks the table row whose text holds the given text (its row action), as the page script
	 * does, posting the form with the given field id/value pairs.
	 */
	public String clickRow(String text, String... values) throws Exception
	{
		String id = row(text);
		String row = find(html(), "(<tr id=\"" + id + "\"[^>]*>)");
		return submit(row, find(row, "data-action=\"(\\d+)\""), id, values);
	}

	/**
	 * Clicks the item with the label of the menu of the table row whose text holds the given text,
	 * as the page script does: the row is posted as the context, not selected.
	 */
	public String clickInRow(String label, String text) throws Exception
	{
		String id = row(text);
		String row = find(html(), "(?s)(<tr id=\"" + id + "\".*?</tr>)");
		String item = find(row, "(<button id=\"\\d+\"[^>]*>)(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
		return submit(item, find(item, "id=\"(\\d+)\""), id);
	}

	/**
	 * Changes the field with the id to the value and posts its "onChange" event, as the page
	 * script does for a field whose object listens to changes.
	 */
	public String change(String fieldId, String value) throws Exception
	{
		return post("", fieldId, "", "onChange", fieldId, value);
	}

	/**
	 * Searches the table on the column (its value in the column choice of the search panel) as a
	 * user does: chooses the column, types the value in the input the panel shows after the choice
	 * and clicks Search.
	 */
	public String search(String column, String value) throws Exception
	{
		String box = find(html(), "<select id=\"(\\d+)\"[^>]*>(?:<option[^>]*>[^<]*</option>)*<option value=\"" + Pattern.quote(column) + "\"");
		change(box, column);
		String html = html();
		return click("Search", find(html.substring(html.indexOf("<select id=\"" + box + "\"")), "(?s)</select>.*?<(?:input|select) id=\"(\\d+)\""), value);
	}

	private String submit(String element, String id, String context, String... values) throws Exception
	{
		return post(element, id, context, "", values);
	}

	private String post(String element, String id, String context, String event, String... values) throws Exception
	{
		String html = html();
		String pageId = element.contains("data-page") ? find(element, "data-page=\"([^\"]*)\"") : "";
		String method = element.contains("data-method") ? find(element, "data-method=\"([^\"]*)\"") : "";
		Map<String, String> given = new LinkedHashMap<String, String>();
		given.put("esp_context", context);
		for (int i = 0; i + 1 < values.length; i += 2)
		{
			given.put(values[i], values[i + 1]);
		}
		given.put("esp_cid", "mm");
		given.put("esp_aid", id);
		given.put("esp_page", pageId);
		given.put("esp_action", method);
		given.put("event", event);
		List<String> post = new ArrayList<String>();
		Map<String, String> posted = new LinkedHashMap<String, String>();
		for (String[] field : formFields(html))
		{
			// a name once, with its first value (a checked box before its hidden "false"), as a servlet reads it
			if (!given.containsKey(field[0]) && !posted.containsKey(field[0]))
			{
				posted.put(field[0], field[1]);
				post.add(field[0]);
				post.add(field[1]);
			}
		}
		for (Map.Entry<String, String> entry : given.entrySet())
		{
			post.add(entry.getKey());
			post.add(entry.getValue());
		}
		page = upload == null ? browser.post("updates=true", post.toArray(new String[post.size()])).text()
				: browser.upload("updates=true&multipart=true", upload[0], upload[1], uploadContent, post.toArray(new String[post.size()])).text();
		if (page.contains("espNavigate("))
		{
			page = browser.get(find(page, "espNavigate\\(\"controller\\?([^\"]*)\"").replace("\\u0026", "&")).text();
		}
		return text();
	}

	/**
	 * The name/value pairs a browser posts with the form of the screen: inputs (a checkbox only
	 * when checked), the chosen option of each select box and the text areas.
	 */
	private static List<String[]> formFields(String html)
	{
		List<String[]> fields = new ArrayList<String[]>();
		Matcher matcher = Pattern.compile("(?s)<input ([^>]*)/?>|<select ([^>]*)>(.*?)</select>|<textarea ([^>]*)>(.*?)</textarea>").matcher(html);
		while (matcher.find())
		{
			String attributes = matcher.group(1) != null ? matcher.group(1) : matcher.group(2) != null ? matcher.group(2) : matcher.group(4);
			String name = attribute(attributes, "name");
			if (name == null || attributes.contains("disabled=\""))
			{
				continue;
			}
			if (matcher.group(1) != null)
			{
				String type = attribute(attributes, "type");
				if (("checkbox".equals(type) || "radio".equals(type)) && !attributes.contains("checked=\"")
						|| "file".equals(type))
				{
					continue;
				}
				String value = attribute(attributes, "value");
				fields.add(new String[] { name, value == null ? "" : value });
			}
			else if (matcher.group(2) != null)
			{
				Matcher option = Pattern.compile("<option value=\"([^\"]*)\"( selected=\"selected\")?").matcher(matcher.group(3));
				String value = null;
				while (option.find())
				{
					if (value == null || option.group(2) != null)
					{
						value = unescape(option.group(1));
					}
					if (option.group(2) != null)
					{
						break;
					}
				}
				fields.add(new String[] { name, value == null ? "" : value });
			}
			else
			{
				fields.add(new String[] { name, unescape(matcher.group(5)) });
			}
		}
		return fields;
	}

	private static String attribute(String attributes, String name)
	{
		Matcher matcher = Pattern.compile("(?:^|\\s)" + name + "=\"([^\"]*)\"").matcher(attributes);
		return matcher.find() ? unescape(matcher.group(1)) : null;
	}

	private static String unescape(String text)
	{
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}

	/**
	 * The id of the checkbox of the table row whose text holds the given text (to select the row
	 * or to name it as the context of a row action); when the page shown has no such row, the
	 * last page of a table that counts its pages is shown (new objects come last) and the pages
	 * before it one by one, else the next pages one by one.
	 */
	public String row(String text) throws Exception
	{
		for (int tries = 0; tries < 30; tries++)
		{
			Matcher matcher = Pattern.compile("(?s)<tr id=\"(\\d+)\" class=\"esp-table-row[^\"]*\"(.*?)</tr>").matcher(html());
			while (matcher.find())
			{
				if (matcher.group(2).replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").contains(text))
				{
					return matcher.group(1);
				}
			}
			String button = "<button id=\"(\\d+)\" class=\"esp-action\" type=\"button\" onclick=\"espAction\\(this\\)\">";
			if (tries == 0 && Pattern.compile(button + "&gt;\\|</button>").matcher(html()).find())
			{
				click("&gt;|");
				continue;
			}
			// a table that counts its pages: from its last page back, page by page
			if (tries > 0 && html().contains("&gt;|</button>") && Pattern.compile(button + "&lt;</button>").matcher(html()).find())
			{
				click("&lt;");
				continue;
			}
			// the page after the current one
			Matcher next = Pattern.compile("disabled=\"disabled\">\\d+</button>" + button + "\\.\\.\\.</button>").matcher(html());
			if (!next.find())
			{
				break;
			}
			submit(find(html(), "(<button id=\"" + next.group(1) + "\"[^>]*>)"), next.group(1), "");
		}
		throw new AssertionError("no row with " + text + " in " + text());
	}

	/**
	 * The post values that select the table row with the text alone (the other rows of the screen
	 * unselected) and name it as the row clicked.
	 */
	public String[] select(String text) throws Exception
	{
		String row = row(text);
		List<String> values = new ArrayList<String>();
		Matcher rows = Pattern.compile("<tr id=\"(\\d+)\" class=\"esp-table-row").matcher(html());
		while (rows.find())
		{
			if (!rows.group(1).equals(row))
			{
				values.add(rows.group(1));
				values.add("false");
			}
		}
		values.addAll(Arrays.asList(row, "true", "esp_context", row));
		return values.toArray(new String[values.size()]);
	}

	/**
	 * The id (post name) of the field with the label.
	 */
	public String field(String label)
	{
		String html = html();
		if (html.contains("\">" + label + "</label>"))
		{
			return find(html, "for=\"(\\d+)\">" + Pattern.quote(label) + "</label>");
		}
		// a label of its own (a grid of fields): the first field after it
		return find(html, ">" + Pattern.quote(label) + "</span>(?:</?div[^>]*>)*<(?:input|select|textarea) id=\"(\\d+)\"");
	}

	/**
	 * The id of the n-th field (0 = the first) after the label.
	 */
	public String field(String label, int n)
	{
		Matcher matcher = Pattern.compile("<(?:input|select|textarea) id=\"(\\d+)\"").matcher(html());
		String first = field(label);
		int found = -1;
		while (matcher.find())
		{
			if (found >= 0 || matcher.group(1).equals(first))
			{
				found++;
			}
			if (found == n)
			{
				return matcher.group(1);
			}
		}
		throw new AssertionError("no field " + n + " after " + label + " in " + text());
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
