/*
 * Drives the servlet through its rules and error paths: most tests wrap a new ESP in a Browser,
 * send query strings or posted fields, and check the text of the page that comes back. The other
 * tests call ConfigFactory, LanguageHelper and ActiveProcesses directly. The tests share no
 * instance fields. The only shared state comes from static calls: LanguageHelper.addBasePath and
 * ESPSessionContext.setSession. The session test clears the session in a finally block so that
 * later tests run without it.
 */
package nl.quarara.esp.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;

import org.junit.Test;

/**
 * The rules and error paths the ESP jobs rest on.
 */
public class ESPRulesTest
{
  @Test
  public void anUploadOverTheLimitShowsTheTooBigMessage() throws Exception
  {
    Browser browser = new Browser(new ESP());
    // The byte array is all zeros, because only its length matters here. The test expects this
    // size to give a reply page with the size message rather than the upload result.
    String page = browser.upload("esp_cid=esptest&multipart=true", "file", "big.bin", new byte[600000]).text();
    assertTrue(page.contains("The file is too big"));
  }

  @Test
  public void configurationsAreReadByIdOnly() throws Exception
  {
    ServletConfig config = new Browser(new ESP()).servletConfig();
    assertEquals("esptest", ConfigFactory.getConfiguration("esptest", config, "http://localhost").getApplicationName());
    // One unknown id and two path-like ids: each must make getConfiguration throw
    // ServletException.
    String[] wrong = { "nothing", "../web", "a/b" };
    for (int i = 0; i < wrong.length; i++)
    {
      try
      {
        ConfigFactory.getConfiguration(wrong[i], config, "http://localhost");
        // fail throws AssertionError, which is not a ServletException, so it passes the empty
        // catch and fails the test when an id is accepted.
        fail(wrong[i]);
      }
      catch (ServletException e)
      {
      }
    }
    Configuration configuration = ConfigFactory.getConfiguration("esptest", config, "http://localhost");
    // The mapping drops the country: en_GB maps to en and nl_BE to nl.
    assertEquals(new Locale("en"), configuration.getMappedLocale(Locale.UK));
    assertEquals(new Locale("nl"), configuration.getMappedLocale(new Locale("nl", "BE")));
  }

  @Test
  public void textsFallBackToTheBaseTextsAndTakeParameters()
  {
    // French gives the same text as English, while Dutch with the country NL resolves to the nl
    // text.
    assertEquals("Please log in", LanguageHelper.getString("msg-login-welcome", Locale.FRENCH));
    assertEquals("Meld u aan", LanguageHelper.getString("msg-login-welcome", new Locale("nl", "NL")));
    // The four-argument form fills the message template with the label of the field code, so user
    // appears as User.
    assertEquals("The field User is mandatory", LanguageHelper.getString("tmp-field-mandatory", "user", Locale.ENGLISH, true));
    // An unknown code comes back unchanged, not as null and not as an exception.
    assertEquals("no-such-code", LanguageHelper.getString("no-such-code", Locale.ENGLISH));
  }

  @Test
  public void aSessionHasTheTextsOfItsOwnConfigurationOnly() throws Exception
  {
    // addBasePath is static, so these extra texts stay registered for the rest of the run. With no
    // session bound, the lookup finds them.
    LanguageHelper.addBasePath("nl/quarara/esp/servlet/OtherTexts");
    assertEquals("Of another application", LanguageHelper.getString("esp-test-other-text", Locale.ENGLISH));
    Browser browser = new Browser(new ESP());
    browser.get("esp_cid=esptest");
    // With the esptest session bound, the other application's code comes back unchanged, while a
    // shared base text still resolves.
    ESPSessionContext.setSession(browser.getSession());
    try
    {
      assertEquals("esp-test-other-text", LanguageHelper.getString("esp-test-other-text", Locale.ENGLISH));
      assertEquals("Please log in", LanguageHelper.getString("msg-login-welcome", Locale.ENGLISH));
    }
    finally
    {
      // Runs even when an assertion fails, so later tests do not see this session.
      ESPSessionContext.setSession(null);
    }
  }

  @Test
  public void anEventOfAFieldOnTheLoginScreenKeepsThatScreen() throws Exception
  {
    Browser browser = new Browser(new ESP());
    String page = browser.get("esp_cid=esptest").text();
    // The label of the User field carries the numeric id of its input in its for attribute. The
    // hidden esp_spage field carries the value that the post has to send back.
    Matcher user = Pattern.compile("for=\"(\\d+)\">User</label>").matcher(page);
    Matcher source = Pattern.compile("name=\"esp_spage\" value=\"([^\"]*)\"").matcher(page);
    // Both matchers must find a match before group(1) is read, otherwise group throws
    // IllegalStateException.
    assertTrue(user.find() && source.find());
    // Mimics an onChange event of the user field: the field's id is sent as esp_aid and again as
    // the key of the typed value.
    page = browser.post("updates=true", "esp_cid", "esptest", "esp_spage", source.group(1), "esp_aid", user.group(1), "event", "onChange",
        user.group(1), "jan").text();
    // The reply writes the attribute with backslash-escaped quotes, so the check looks for
    // value=\"…\" around the typed value.
    assertTrue(page, page.contains("value=\\\"jan\\\""));
  }

  /** A singleton page on its own active processes. */
  private static class TestSingleton extends Adapter
  {
    private static final long serialVersionUID = 1L;

    /**
     * Adapter needs a DataObject. The proxy answers getActiveProcesses with the given list and
     * returns null for every other method, so each instance sees only that list.
     */
    TestSingleton(final ActiveProcesses processes)
    {
      super((DataObject)Proxy.newProxyInstance(DataObject.class.getClassLoader(), new Class[] { DataObject.class },
          (proxy, method, args) -> "getActiveProcesses".equals(method.getName()) ? processes : null));
      setSingleton(true);
    }
  }

  @Test
  public void aSingletonIsFoundUnderAnyProcessIdAndReplacesItsFormerInstance() throws Exception
  {
    ActiveProcesses processes = new ActiveProcesses();
    Adapter first = new TestSingleton(processes);
    processes.addActiveProcess(first);
    // The id is built with process number 99, yet the lookup still finds the singleton.
    assertSame(first, processes.getActiveProcessById(Adapter.getESPProcessId(TestSingleton.class.getName(), "99")));
    Adapter second = new TestSingleton(processes);
    // A second instance of the same singleton class replaces the first. One element remains, it is
    // found by the bare class name, and the first instance moves to the closed processes.
    processes.addActiveProcess(second);
    assertEquals(1, processes.elements().size());
    assertSame(second, processes.getActiveProcessById(TestSingleton.class.getName()));
    assertSame(first, processes.getClosedProcesses().get(0));
    // A different class has no entry, so the lookup yields null rather than the singleton.
    assertNull(processes.getActiveProcessById(Adapter.getESPProcessId(TestAdapter.class.getName(), "1")));
  }
}
