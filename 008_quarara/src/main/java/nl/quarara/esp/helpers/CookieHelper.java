package nl.quarara.esp.helpers;

import javax.servlet.http.Cookie;

import nl.quarara.esp.dataobject.DataObject;

/**
 * Keeps values of the user in cookies of the browser, when the session allows cookies.
 */
public abstract class CookieHelper
{
  private static final String USE_COOKIES = "esp_use_cookies";

  public static void setUseCookies(boolean useCookies, DataObject dataObject)
  {
    dataObject.setSessionAttribute(USE_COOKIES, Boolean.valueOf(useCookies));
  }

  private static boolean getUseCookies(DataObject dataObject)
  {
    return Boolean.TRUE.equals(dataObject.getSessionAttribute(USE_COOKIES));
  }

  /**
   * Sets the cookie in the browser for maxAge seconds; nothing when cookies are not used.
   */
  public static void setCookie(String name, String value, DataObject dataObject, int maxAge)
  {
    if (!getUseCookies(dataObject))
      return;
    Cookie cookie = new Cookie(name, value);
    cookie.setMaxAge(maxAge);
    cookie.setHttpOnly(true);
    dataObject.setCookieInClient(cookie);
  }
}
