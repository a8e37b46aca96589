package nl.quarara.esp.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import nl.quarara.esp.helpers.LogFileHelper;
import nl.quarara.esp.session.ActiveUsers;

import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the ESP front end, run through the ESP servlet with the test configuration
 * esptest (008_quarara/src/test/webapp/WEB-INF/esp/esptest.xml): a TestLoginAdapter, a TestAdapter
 * and the framework's own pages.
 */
public class ESPJobsTest
{
  /**
   * Selects the esptest configuration; the first request of a session must carry it.
   */
  private static final String CID = "esp_cid=esptest";

  private Browser browser;
  private String page;

  @Before
  public void setUp() throws Exception
  {
    // A fresh servlet and Browser for each test, so no session or cookie carries over from another
    // test.
    browser = new Browser(new ESP());
  }

  /** The value of the first match of group 1. */
  private static String find(String text, String regex)
  {
    // The assertion fails with the regex and the text when nothing matches, which shows what the
    // page held instead.
    Matcher m = Pattern.compile(regex).matcher(text);
    assertTrue("no " + regex + " in " + text, m.find());
    return m.group(1);
  }

  /** Posts the click of the action with the label of the screen last shown. */
  private Browser.Response click(String label, String... more) throws Exception
  {
    String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
    // The label is put into the regex as it is, so a label with regex characters must be escaped
    // by the caller; the optional img allows a button with an icon before its label.
    String id = find(html, "<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?" + label + "</button>");
    String button = find(html, "(<button id=\"" + id + "\"[^>]*>)");
    // A button without data-page or data-method posts these fields as empty strings.
    String pageId = button.contains("data-page") ? find(button, "data-page=\"([^\"]*)\"") : "";
    String method = button.contains("data-method") ? find(button, "data-method=\"([^\"]*)\"") : "";
    // The eight ESP fields come first and the caller's pairs after; click("Count", "12", "typed")
    // posts esp_cid, esp_aid, esp_page, esp_action and then field 12 with value typed.
    String[] values = new String[more.length + 8];
    System.arraycopy(new String[] { "esp_cid", "esptest", "esp_aid", id, "esp_page", pageId, "esp_action", method }, 0, values, 0, 8);
    System.arraycopy(more, 0, values, 8, more.length);
    Browser.Response response = browser.post("updates=true", values);
    page = response.text();
    return response;
  }

  private String field(String label)
  {
    String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
    // A field's id is read from the for attribute of the label with that text.
    return find(html, "for=\"(\\d+)\">" + label + "</label>");
  }

  private void login() throws Exception
  {
    page = browser.get(CID).text();
    // The login answer holds espNavigate("controller?...") and the test follows that query with a
    // GET, as the page script would.
    String navigate = find(click("Log in", field("User"), "jan", field("Password"), "secret").text(), "espNavigate\\(\"controller\\?([^\"]*)\"");
    page = browser.get(navigate).text();
  }

  @Test
  public void showsTheLoginScreenOfTheConfiguration() throws Exception
  {
    page = browser.get(CID).text();
    assertTrue(page.contains("class=\"esp-login-panel\""));
    assertTrue(page.contains("type=\"password\""));
    // The first GET stores the configuration in the session as esp_config.
    assertEquals("esptest", ((Configuration)browser.getSession().getAttribute("esp_config")).getId());
  }

  @Test
  public void aFailedLoginShowsItsMessageOnTheSameScreen() throws Exception
  {
    page = browser.get(CID).text();
    String user = field("User");
    String password = field("Password");
    // An empty user gives the mandatory message; the next click below must not still show it.
    assertTrue(page, click("Log in", user, "", password, "").text().contains("The field User is mandatory"));
    // the messages of the last post only
    assertFalse(page, click("Log in", user, "jan", password, "").text().contains("The field User is mandatory"));
    assertTrue(page, click("Log in", user, "jan", password, "wrong").text().contains("The user or the password is wrong"));
    // The block is static and shared by all tests, so finally lifts it whatever the assertion
    // does.
    ActiveUsers.setAllLoginsBlocked(true);
    try
    {
      assertTrue(page, click("Log in", user, "jan", password, "secret").text().contains("Logging in is blocked"));
    }
    finally
    {
      ActiveUsers.setAllLoginsBlocked(false);
    }
    // None of the failed or blocked attempts leaves esp_authenticated in the session.
    assertNull(browser.getSession().getAttribute("esp_authenticated"));
    // nothing but the login page before a login
    assertTrue(browser.get(CID + "&esp_page=nl.quarara.esp.servlet.TestAdapter&esp_action=count").text().contains("esp-login-panel"));
  }

  @Test
  public void anActionRunsItsAdapterMethodAndTheChangedScreenComesBack() throws Exception
  {
    login();
    assertTrue(page.startsWith("<!DOCTYPE html>"));
    assertTrue(page.contains("<h2 id=\"") && page.contains("\">Test</h2>"));
    Browser.Response update = click("Count", field("Text"), "typed");
    assertTrue(update.contentType.startsWith("text/javascript"));
    // An update post answers script, not a page, so the page held from now on is escaped.
    assertTrue(page.startsWith("espReplace("));
    // Count has run once; the answer shows 1 and keeps the typed text in its field.
    assertTrue(page.contains("esp-output-field\\\">1\\u003c/span>"));
    assertTrue(page.contains("value=\\\"typed\\\""));
  }

  @Test
  public void anUploadedFileReachesTheAdapter() throws Exception
  {
    login();
    String html = page;
    // The upload button is found by data-method="upload" instead of by its label; only group 1,
    // the id, is used.
    String id = find(html, "<button id=\"(\\d+)\"[^>]*data-page=\"([^\"]*)\" data-method=\"upload\"");
    String pageId = find(html, "data-page=\"([^\"]*)\" data-method=\"upload\"");
    String file = find(html, "for=\"(\\d+)\">File</label>");
    // multipart=true goes in the query string, the ESP fields in the multipart body; the file part
    // is named by the File input's id.
    page = browser.upload("updates=true&multipart=true", file, "hello.txt", "hello upload".getBytes("UTF-8"), "esp_cid", "esptest", "esp_aid", id,
        "esp_page", pageId, "esp_action", "upload").text();
    assertTrue(page, page.contains("esp-output-field\\\">hello upload\\u003c/span>"));
  }

  @Test
  public void aCheckedBoxOnAnUploadFormStaysChecked() throws Exception
  {
    login();
    String id = find(page, "<button id=\"(\\d+)\"[^>]*data-page=\"([^\"]*)\" data-method=\"upload\"");
    String pageId = find(page, "data-page=\"([^\"]*)\" data-method=\"upload\"");
    String file = find(page, "for=\"(\\d+)\">File</label>");
    String urgent = find(page, "<input id=\"(\\d+)\"[^>]*type=\"checkbox\"");
    // the box and its hidden companion, in the order the page posts them
    page = browser.upload("updates=true&multipart=true", file, "hello.txt", "hello".getBytes("UTF-8"), "esp_cid", "esptest", "esp_aid", id,
        "esp_page", pageId, "esp_action", "upload", urgent, "true", urgent, "false").text();
    // The box was posted as true and then false under one name; the test expects the checked
    // state, so the true value must win.
    assertTrue(page, page.contains("name=\\\"" + urgent + "\\\" value=\\\"true\\\" checked=\\\"checked\\\""));
  }

  @Test
  public void anAutocompleteFieldAnswersWithTheMatchingValuesAsJson() throws Exception
  {
    login();
    String currency = field("Currency");
    // The field's datalist id is the field id followed by "_list", and typing calls
    // espAutocomplete.
    assertTrue(page.contains("list=\"" + currency + "_list\" oninput=\"espAutocomplete(this)\""));
    // esp_stream names the field and esp_query the typed text; "KR" matches the labels of DKK and
    // ISK, and the answer is JSON label/value pairs.
    Browser.Response values = browser.get(CID + "&esp_stream=" + currency + "&esp_query=KR");
    assertTrue(values.contentType.startsWith("application/json"));
    assertEquals("[{\"label\":\"DKK, Danish krone\",\"value\":\"DKK\"},{\"label\":\"ISK, Icelandic kr\u00f3na\",\"value\":\"ISK\"}]", values.text());
    // an object that has no values to offer answers an empty list
    assertEquals("[]", browser.get(CID + "&esp_stream=" + field("Text") + "&esp_query=KR").text());
  }

  @Test
  public void aDownloadArrivesAsAFile() throws Exception
  {
    login();
    Browser.Response download = click("Download", field("Text"), "saved");
    // The download is recognised by its Content-Disposition header, not by the content type.
    assertEquals("attachment;filename=\"test.txt\"", download.headers.get("Content-Disposition"));
    assertEquals("text=saved", download.text());
  }

  @Test
  public void theAboutScreenShowsApplicationAndSystem() throws Exception
  {
    login();
    click("About");
    assertTrue(page.contains("esptest"));
    assertTrue(page.contains(System.getProperty("java.version")));
    // the framework version and build date of the manifest
    assertTrue(page, page.matches("(?s).*Framework version.*?esp-output-field[^>]*>[^\\\\<]+ \\(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\).*"));
  }

  @Test
  public void theLogFileViewerListsAndSendsALogFile() throws Exception
  {
    // The file goes into LogFileHelper's log root so the viewer lists it, and finally deletes it
    // whatever the test does.
    File log = new File(LogFileHelper.getLogRoot(), "esp-test.log");
    log.getParentFile().mkdirs();
    FileWriter writer = new FileWriter(log);
    writer.write("logged line");
    writer.close();
    try
    {
      login();
      click("Log files");
      assertTrue(page.contains("esp-test.log"));
      String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
      // The tempered pattern stops at the row's end, so the name must lie in the same row whose id
      // is taken.
      String row = find(html, "<tr id=\"(\\d+)\" class=\"esp-table-row\">(?:(?!</tr>).)*esp-test.log");
      // The row's context menu begins at data-context with that row id; the first download button
      // after it is the row's own.
      String menu = html.substring(html.indexOf("data-context=\"" + row + "\""));
      String id = find(menu, "<button id=\"(\\d+)\"[^>]*data-method=\"download\"");
      String pageId = find(menu, "data-page=\"([^\"]*)\" data-method=\"download\"");
      // A post without updates=true answers the full response, here the file itself; esp_context
      // names the row the menu belongs to.
      Browser.Response download = browser.post(null, "esp_cid", "esptest", "esp_aid", id, "esp_page", pageId, "esp_action", "download",
          "esp_context", row);
      assertEquals("logged line", download.text());
    }
    finally
    {
      log.delete();
    }
  }

  /** Posts the click of the action shown by the icon on the screen last shown. */
  private void clickIcon(String icon) throws Exception
  {
    String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
    // The button is found by the image autoimage/<icon>; only esp_cid and esp_aid are posted.
    page = browser.post("updates=true", "esp_cid", "esptest", "esp_aid", find(html, "<button id=\"(\\d+)\"[^>]*><img src=\"autoimage/" + icon + "\"")).text();
  }

  @Test
  public void theUserLaysOutAScreenAndGetsItBackFromTheSettings() throws Exception
  {
    login();
    String designer = CID + "&esp_page=nl.quarara.esp.servlet.TestAdapter&esp_action=designer";
    page = browser.get(designer).text();
    clickIcon("add.png");
    // as the page posts them: street moved within the screen, city dragged out of its group onto the screen
    String html = page.replace("\\u003c", "<").replace("\\\"", "\"");
    // The element city, the group with data-name $1 that holds it, and the screen's root layout
    // $root.
    String city = find(html, "data-id=\"(\\d+)\" data-name=\"city\"");
    String group = find(html, "id=\"(\\d+)\" class=\"esp-absolute-layout esp-unlocked\" data-name=\"\\$1\"");
    String root = find(html, "id=\"(\\d+)\" class=\"esp-absolute-layout esp-unlocked\"[^>]*data-name=\"\\$root\"");
    // esp_drop names the dragged element, its old group and its new parent, then the drop point
    // 200,150 and four zeros; the field $root$street carries the new position of street, left 40
    // and top 20.
    page = browser.post("updates=true", "esp_cid", "esptest", "event", "drop", "esp_drop", city + "," + group + "," + root + ",200,150,0,0,0,0",
        "$root$street", "left='40',top='20';").text();
    click("Save");
    // The greedy (?s).* makes find take the last label ending in Name on the page, and the layout
    // is saved as Mine.
    click("OK", find(page.replace("\\\"", "\""), "(?s).*for=\"(\\d+)\">Name"), "Mine");
    clickIcon("star.png");

    // A fresh Browser and servlet mean a new session, so the layout checked below must come from
    // the stored settings.
    browser = new Browser(new ESP());
    login();
    page = browser.get(designer).text();
    // street is shown at its moved place, 40 and 20 pixels.
    assertTrue(page, page.contains("data-name=\"street\" style=\"left:40px;top:20px;width:300px;\""));
    // city now comes after the closing of its old group $1, directly on the screen at 200 and 150.
    assertTrue(page, page.matches("(?s).*data-name=\"\\$1\"></div></div><div class=\"esp-absle\" data-id=\"\\d+\" data-name=\"city\" style=\"left:200px;top:150px;width:250px;\".*"));
  }

  @Test
  public void theActiveUsersListShowsTheLoggedInUser() throws Exception
  {
    login();
    click("Active users");
    assertTrue(page.contains("Tester jan"));
  }

  @Test
  public void theUserSettingsScreenListsTheStoredSettings() throws Exception
  {
    login();
    click("Settings");
    // The setting is written to the store after the screen opened, so only Refresh shows it.
    new nl.quarara.jsql.UserSettings(TestUserSettingsAdapter.DB, "JAN").setValue("a value", "esp-test-function", "TF", "key");
    click("Refresh");
    assertTrue(page, page.contains("esp-table-header") && page.contains("esp-test-function"));
    assertTrue(page, page.contains("esp-output-field\\\">key\\u003c/span>"));
    // the column labels are texts, not their codes
    assertTrue(page, page.contains("\\u003cth>Keys\\u003c"));
  }

  @Test
  public void theProblemReportIsMailedWithTheJobLog() throws Exception
  {
    // The test mail server is stopped in finally so a failed test leaves no port in use.
    GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
    smtp.start();
    try
    {
      login();
      click("Problem");
      String joblog = field("Job log");
      // Ticks the Job log box, so the mail carries the job log as an attachment.
      click("Mail", joblog, "true");
      assertTrue(page, page.contains("oblog.txt"));
      click("Send");
      MimeMessage[] mails = smtp.getReceivedMessages();
      assertEquals(1, mails.length);
      // The subject holds the configuration id after its fixed prefix.
      assertEquals("Probleem_Melding esptest 1.0", mails[0].getSubject());
      assertTrue(GreenMailUtil.getWholeMessage(mails[0]).contains("Job started"));
    }
    finally
    {
      smtp.stop();
    }
  }

  @Test
  public void theSkinAndTheLanguageCanBeSwitched() throws Exception
  {
    // esp_skin selects the stylesheet and sets the esp_skin cookie, which Browser sends with later
    // requests.
    page = browser.get(CID + "&esp_skin=blue").text();
    assertTrue(page.contains("esp/css/blue.css"));
    assertEquals("blue", browser.getCookie("esp_skin"));
    // The language follows each request's locale, so the next GET shows the Dutch text.
    browser.setLocale(new Locale("nl", "NL"));
    assertTrue(browser.get(CID).text().contains("Meld u aan"));
    browser.setLocale(Locale.UK);
    assertTrue(browser.get(CID).text().contains("Please log in"));
  }

  @Test
  public void autoImageServletAnswersWithAnImage() throws Exception
  {
    Browser.Response image = new Browser(new AutoImageServlet()).getPath("/16x8_ff0000.png");
    assertEquals("image/png", image.contentType);
    byte[] png = image.body.toByteArray();
    // 0x89 followed by 'P' starts the PNG signature.
    assertEquals((byte)0x89, png[0]);
    assertEquals('P', png[1]);
  }

  @Test
  public void autoImageServletMakesABlockOfUpToThreeDigitsASideAndAPlaceholderForMore() throws Exception
  {
    Browser images = new Browser(new AutoImageServlet());
    // Sides of up to three digits give an image of that size; 1000 has four digits and gives a 1
    // by 1 placeholder.
    BufferedImage block = ImageIO.read(new ByteArrayInputStream(images.getPath("/169x64.png").body.toByteArray()));
    assertEquals(169, block.getWidth());
    assertEquals(64, block.getHeight());
    BufferedImage placeholder = ImageIO.read(new ByteArrayInputStream(images.getPath("/1000x8.png").body.toByteArray()));
    assertEquals(1, placeholder.getWidth());
    assertEquals(1, placeholder.getHeight());
  }

  @Test
  public void invalidateEndsTheSession() throws Exception
  {
    login();
    assertNotNull(browser.getSession().getAttribute("esp_authenticated"));
    // id=invalidate answers a redirect and ends the session, so getSession then gives null.
    Browser.Response end = browser.get(CID + "&id=invalidate");
    assertEquals(302, end.status);
    assertNull(browser.getSession());
    // A request after that starts a new session without login, so the TestAdapter screen with
    // Count does not come back.
    assertFalse(browser.get(CID + "&esp_page=nl.quarara.esp.servlet.TestAdapter").text().contains("Count"));
  }
}
