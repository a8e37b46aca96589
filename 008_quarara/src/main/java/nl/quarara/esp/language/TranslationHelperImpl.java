package nl.quarara.esp.language;

import java.util.Locale;

import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.util.TranslationHelper;

/**
 * Translates text codes through LanguageHelper in the locale of the current user.
 */
public class TranslationHelperImpl implements TranslationHelper
{
  private static final long serialVersionUID = 1L;
  private static final TranslationHelperImpl instance = new TranslationHelperImpl();

  public static TranslationHelperImpl getInstance()
  {
    return instance;
  }

  public String translate(String code)
  {
    return LanguageHelper.getString(code, getLocale());
  }

  public String translate(String code, Object parameter)
  {
    return LanguageHelper.getString(code, parameter, getLocale());
  }

  public String translate(String code, Object parameter, boolean translateParameter)
  {
    return LanguageHelper.getString(code, parameter, getLocale(), translateParameter);
  }

  public String translateFirstToUpper(String code)
  {
    return LanguageHelper.getStringWithFirstToUpper(code, null, false, getLocale(), null);
  }

  public Locale getLocale()
  {
    return ESPUserContext.getLocale();
  }
}
