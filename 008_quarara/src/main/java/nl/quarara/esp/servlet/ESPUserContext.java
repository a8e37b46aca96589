package nl.quarara.esp.servlet;

import java.util.Locale;

/**
 * The locale of the user for the current request thread; ESPConversation sets it at the start of
 * every request. Without one the default locale is used.
 */
public abstract class ESPUserContext
{
  private static final ThreadLocal locale = new ThreadLocal();

  public static Locale getLocale()
  {
    Locale l = (Locale)locale.get();
    return l == null ? Locale.getDefault() : l;
  }

  public static void setLocale(Locale l)
  {
    locale.set(l);
  }
}
