package nl.quarara.esp.servlet;

import java.util.Locale;

import nl.quarara.esp.language.TranslationHelperImpl;
import nl.quarara.esp.util.TranslationHelper;

/**
 * Gives the translation helper of the current request, which translates in the user's locale.
 */
public abstract class ESPTranslationContext
{
  public static TranslationHelper getTranslationHelper()
  {
    return TranslationHelperImpl.getInstance();
  }

  public static Locale getLocale()
  {
    return ESPUserContext.getLocale();
  }
}
