package nl.braravel.billing;

import java.io.File;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import nl.braravel.billing.adapters.BillingLoginAdapter;
import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.braravel.fak.algemeen.db.GebruikerDataBean;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedDataBean;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieDataBean;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.servlet.Browser;
import nl.quarara.esp.servlet.ESP;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBConnectionPool;

/**
 * A browser on the billing screens (ESP configuration "billing"), started behind the licence check
 * of the login: the session of the user is opened as the login opens it after a valid licence. The FAK files
 * and billing's own tables live in an in-memory database of the tests, holding what the FAK host
 * holds for a user: data environment FAK (library FAKDTA), users JANSEN (application administrator)
 * and PIETERS (user) working in usage group #G1 of administration 100 (that of the stand-in FMS), book year 2026.
 * Buttons and rows are clicked by their text on the screen last shown.
 */
public class BillingBrowser {

	/** The in-memory database of the FAK files and of billing's tables. */
	public static final String URL = "jdbc:h2:mem:billingscreens;MODE=DB2;DB_CLOSE_DELAY=-1";

	private static boolean databases;

	private final Browser browser;
	private String page;

	public BillingBrowser(String user) throws Exception {
		databases();
		browser = new Browser(new ESP());
		// billing's texts are asserted in Dutch, the language of its base texts
		browser.setLocale(new Locale("nl"));
		page = browser.get("esp_cid=billing").text();
		ESPSessionContext.setSession(browser.getSession());
		// behind the licence check, which the stand-in host refuses: the session as the login opens it
		BillingLoginAdapter.openSession(user, "secret");
		browser.getSession().setAttribute("esp_authenticated", "true");
	}

	/**
	 * The FAK files and billing's tables in the memory database, with the host data of the user.
	 */
	public static synchronized void databases() throws Exception {
		// the folder the servlet container serves, as the start of billing tells it
		System.setProperty(BillingPathHelper.WEB_FOLDER, new File("008_quarara/src/main/webapp").getAbsolutePath());
		String[][] keys = { { "algemeen", "ALGEMEEN" }, { "verzorgingsgebied", "FAKDTA" }, { "qgpl", "QGPL" }, { "billing", "BILLING" } };
		for (int i = 0; i < keys.length; i++) {
			DBData dbData = new DBData(keys[i][0], "billingscreens_" + keys[i][0], "org.h2.Driver", URL, keys[i][1], "sa", "");
			DBData.setDefaultDBData(dbData);
			DBConnectionPool.getInstance(dbData);
		}
		if (databases) {
			return;
		}
		VerzorgingsgebiedDataBean omgeving = new VerzorgingsgebiedDataBean();
		omgeving.setVerzorgingsgebiedNaam("FAK");
		omgeving.setVerzGebiedBibliotheek("FAKDTA");
		omgeving.setVerzGebiedTekst("Facturering");
		VerzorgingsgebiedManagerFactory.getInstance().create(omgeving);
		GebruikerDataBean gebruiker = new GebruikerDataBean();
		gebruiker.setGebruikersCode("JANSEN");
		gebruiker.setGebruikersNaam("J. Jansen");
		gebruiker.setVorigVerzGebied("FAK");
		gebruiker.setVorigGebrGroep("#G1");
		gebruiker.setVorigBoekjaar("2026");
		gebruiker.setGebrAutCode("B");
		GebruikerManagerFactory.getInstance().create(gebruiker);
		GebruikerDataBean pieters = new GebruikerDataBean();
		pieters.setGebruikersCode("PIETERS");
		pieters.setGebruikersNaam("P. Pieters");
		pieters.setVorigVerzGebied("FAK");
		pieters.setVorigGebrGroep("#G1");
		pieters.setVorigBoekjaar("2026");
		GebruikerManagerFactory.getInstance().create(pieters);
		AdministratieDataBean administratie = new AdministratieDataBean();
		administratie.setAdmAdministratieNummer("100");
		administratie.setAdmAutomNumConcept("J");
		administratie.setAdmSoortAdm("B");
		AdministratieManagerFactory.getInstance().create(administratie);
		GebruiksgroepDataBean groep = new GebruiksgroepDataBean();
		groep.setGebruiksgroepcode("#G1");
		groep.setGbrGrpOmschrijving("Verhuur");
		groep.setAdmAdministratieNummer("100");
		groep.setGbrGrpAutNumConc("J");
		GebruiksgroepManagerFactory.getInstance().create(groep);
		AutorisatieGebruiksgroepDataBean autorisatie = new AutorisatieGebruiksgroepDataBean();
		autorisatie.setGebruikersCode("JANSEN");
		autorisatie.setGebruiksgroepcode("#G1");
		AutorisatieGebruiksgroepManagerFactory.getInstance().create(autorisatie);
		GebruiksgroepBoekjaarDataBean boekjaar = new GebruiksgroepBoekjaarDataBean();
		boekjaar.setGebruiksgroepcode("#G1");
		boekjaar.setGbrGBoekjaar("2026");
		GebruiksgroepBoekjaarManagerFactory.getInstance().create(boekjaar);
		databases = true;
	}

	/**
	 * The open screen (adapter) of the class.
	 */
	public Object adapter(Class type) {
		java.util.Vector processes = ((ActiveProcesses) browser.getSession().getAttribute("ACTIVE_PROCESSES")).elements();
		for (int i = 0; i < processes.size(); i++) {
			if (type.isInstance(processes.get(i))) {
				return processes.get(i);
			}
		}
		throw new AssertionError("no open " + type.getName());
	}

	public HttpSession getSession() {
		return browser.getSession();
	}

	/**
	 * Opens a screen (adapter class, method) as its menu item does.
	 */
	public String open(Class adapter, String method) throws Exception {
		ESPSessionContext.setSession(browser.getSession());
		page = browser.get("esp_cid=billing&esp_page=" + URLEncoder.encode(adapter.getName(), "UTF-8") + "&esp_action=" + method).text();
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
		return answer(post(id, "", find(html, "(<button id=\"" + id + "\"[^>]*>)"), values));
	}

	/**
	 * Clicks the button that shows the icon alone (the last one).
	 */
	public String clickIcon(String icon) throws Exception {
		String html = html();
		String id = find(html, "(?s).*<button id=\"(\\d+)\"[^>]*><img src=\"[^\"]*/" + Pattern.quote(icon) + "\" alt=\"\"/></button>");
		return answer(post(id, "", "", new String[0]));
	}

	/**
	 * Drops the object (its id) of a layout on another layout at the place (left, top) within it, as
	 * the page posts a drop on a screen in edit mode.
	 */
	public String drop(String object, String source, String target, int left, int top) throws Exception {
		page = post("", "", "", new String[] { "esp_drop", object + "," + source + "," + target + "," + left + "," + top + ",0,0,0,0" }, "drop");
		return text();
	}

	/**
	 * Clicks the tab with the label, which shows the number of its rows when it has any.
	 */
	public String clickTab(String label) throws Exception {
		String html = html();
		String id = find(html, "<button id=\"(\\d+)\"[^>]*>" + Pattern.quote(label) + "(?: \\(\\d+\\))?</button>");
		return answer(post(id, "", find(html, "(<button id=\"" + id + "\"[^>]*>)"), new String[0]));
	}

	/**
	 * Clicks the default button of the screen (the last one, e.g. that of a window), posting the
	 * given field id/value pairs.
	 */
	public String clickDefault(String... values) throws Exception {
		String html = html();
		String button = find(html, "(?s).*(<button id=\"\\d+\" class=\"esp-action esp-default\"[^>]*>)");
		return answer(post(find(button, "id=\"(\\d+)\""), "", button, values));
	}

	/**
	 * Clicks the first button with the label (e.g. that of the lines within an invoice).
	 */
	public String clickFirst(String label, String... values) throws Exception {
		String html = html();
		String id = find(html, "<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
		return answer(post(id, "", find(html, "(<button id=\"" + id + "\"[^>]*>)"), values));
	}

	/**
	 * Clicks the button with the label (the last one) with a file chosen in the file field.
	 */
	public String clickUpload(String label, String fileField, String fileName, byte[] file) throws Exception {
		String html = html();
		String id = find(html, "(?s).*<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>");
		Matcher shown = Pattern.compile("name=\"esp_spage\" value=\"([^\"]*)\"").matcher(html);
		page = browser.upload("updates=true&multipart=true&esp_cid=billing&esp_aid=" + id + "&esp_spage=" + URLEncoder.encode(shown.find() ? shown.group(1) : "", "UTF-8"),
				fileField, fileName, file).text();
		follow();
		return text();
	}

	/**
	 * The text of the screen, or the download the click gave.
	 */
	private String answer(String posted) {
		return posted == page ? text() : posted;
	}

	/**
	 * Posts the change of a field whose listeners act at once (event onChange).
	 */
	public String change(String id, String value, String... values) throws Exception {
		String[] post = new String[values.length + 2];
		post[0] = id;
		post[1] = value;
		System.arraycopy(values, 0, post, 2, values.length);
		page = post(id, "", "", post, "onChange");
		return text();
	}

	/**
	 * Clicks the row of a table that holds the text (its row action).
	 */
	public String clickRow(String text) throws Exception {
		Matcher rows = Pattern.compile("(?s)(<tr id=\"(\\d+)\"[^>]*data-action=\"(\\d+)\"[^>]*>)(.*?)</tr>").matcher(html());
		while (rows.find()) {
			if (rows.group(4).contains(text)) {
				page = post(rows.group(3), rows.group(2), rows.group(1), new String[0]);
				return text();
			}
		}
		throw new AssertionError("no row with " + text + " in " + text());
	}

	/**
	 * Clicks the item with the label of the context menu of the row that holds the text (that of the
	 * row, or else that of its table); gives the
	 * answer as it came (a page, or the bytes of a download as text).
	 */
	public String clickContext(String text, String label) throws Exception {
		Matcher rows = Pattern.compile("(?s)<tr id=\"(\\d+)\"[^>]*>(.*?)</tr>").matcher(html());
		while (rows.find()) {
			if (rows.group(2).contains(text)) {
				String item = "(<button id=\"\\d+\"[^>]*>)(?:<img[^>]*>)?" + Pattern.quote(label) + "</button>";
				// the menu of the row, or else that of the table
				String button = find(Pattern.compile(item).matcher(rows.group(2)).find() ? rows.group(2) : html(), item);
				return post(find(button, "id=\"(\\d+)\""), rows.group(1), button, new String[0]);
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

	private String post(String id, String context, String element, String[] values) throws Exception {
		return post(id, context, element, values, "");
	}

	private String post(String id, String context, String element, String[] values, String event) throws Exception {
		ESPSessionContext.setSession(browser.getSession());
		String pageId = element.contains("data-page") ? find(element, "data-page=\"([^\"]*)\"") : "";
		String method = element.contains("data-method") ? find(element, "data-method=\"([^\"]*)\"") : "";
		// the page shown, as the form of the page posts it
		Matcher shown = Pattern.compile("name=\"esp_spage\" value=\"([^\"]*)\"").matcher(html());
		String sourcePage = shown.find() ? shown.group(1) : "";
		String[] post = new String[values.length + 14];
		System.arraycopy(new String[] { "esp_cid", "billing", "esp_aid", id, "esp_page", pageId, "esp_action", method, "esp_context", context, "event",
				event, "esp_spage", sourcePage }, 0, post, 0, 14);
		System.arraycopy(values, 0, post, 14, values.length);
		Browser.Response response = browser.post("updates=true", post);
		if (response.contentType != null && response.contentType.startsWith("application/")) {
			// a download (its bytes one char each): the screen stays as it was
			return response.body.toString("ISO-8859-1");
		}
		page = response.text();
		follow();
		return page;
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
		Matcher span = Pattern.compile(">" + Pattern.quote(label) + "</span>(?:</div>)?(?:<div [^>]*>)?<div class=\"esp-row\"[^>]*><(?:input|select|textarea)[^>]*name=\"(\\d+)\"")
				.matcher(html());
		return span.find() ? span.group(1) : find(html(), "(?s).*for=\"(\\d+)\">" + Pattern.quote(label) + "</label>");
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
