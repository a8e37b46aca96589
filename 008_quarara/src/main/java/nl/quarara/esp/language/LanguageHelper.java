package nl.quarara.esp.language;

import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * Translates text codes. The texts are resource bundles on the classpath, one per base path
 * (for example "nl/quarara/matching/ui/Texts" is read from nl/quarara/matching/ui/Texts.properties,
 * Texts_nl.properties, ...); the applications add their base paths at start, the framework's own
 * texts come last. Within a session only the text paths of its ESP configuration and the
 * framework's texts are searched; outside a session all base paths. A code found in no bundle is
 * returned as it is. Parameters fill {0}, {1}, ...
 */
public abstract class LanguageHelper
{
  public static final String ESP_BASE_PATH = "nl/quarara/esp/language/Texts";

  private static final ArrayList basePaths = new ArrayList();
  /** A locale without texts gets the base texts, not those of the server's default locale. */
  private static final ResourceBundle.Control NO_FALLBACK = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

  static
  {
    basePaths.add(ESP_BASE_PATH);
  }

  /**
   * Adds the base paths in a list separated by commas or semicolons; null adds nothing.
   */
  public static void addBasePaths(String paths)
  {
    if (paths == null)
      return;
    StringTokenizer tokenizer = new StringTokenizer(paths, ",;");
    while (tokenizer.hasMoreTokens())
      addBasePath(tokenizer.nextToken().trim());
  }

  /**
   * A base path added later is searched after the ones added earlier; the framework's comes last.
   */
  public static synchronized void addBasePath(String path)
  {
    if (path == null || path.length() == 0 || basePaths.contains(path))
      return;
    basePaths.add(basePaths.size() - 1, path);
  }

  public static Locale getLocale()
  {
    return ESPUserContext.getLocale();
  }

  public static String getString(String code)
  {
    return getString(code, getLocale());
  }

  public static String getString(String code, Object parameter)
  {
    return getString(code, parameter, getLocale());
  }

  public static String getString(String code, Locale locale)
  {
    return lookup(code, locale, null);
  }

  public static String getString(String code, Object parameter, Locale locale)
  {
    return getString(code, parameter, locale, false);
  }

  public static String getString(String code, Object parameter, Locale locale, boolean translateParameters)
  {
    return getString(code, toArray(parameter), locale, translateParameters);
  }

  public static String getString(String code, Object[] parameters, Locale locale)
  {
    return getString(code, parameters, locale, false);
  }

  public static String getString(String code, Object[] parameters, Locale locale, boolean translateParameters)
  {
    return fill(lookup(code, locale, null), parameters, locale, translateParameters);
  }

  /**
   * As getString, first searching the given base path (when not null), with the first letter of
   * the text in upper case.
   */
  public static String getStringWithFirstToUpper(String code, Object[] parameters, boolean translateParameters, Locale locale, String baseName)
  {
    String text = fill(lookup(code, locale, baseName), parameters, locale, translateParameters);
    if (text == null || text.length() == 0)
      return text;
    return text.substring(0, 1).toUpperCase(locale == null ? Locale.getDefault() : locale) + text.substring(1);
  }

  /**
   * Translates the labels and tooltips of the tree of UI objects.
   */
  public static void translate(UIObject root, Locale locale)
  {
    if (root != null)
      root.updateTranslations(locale, null);
  }

  private static Object[] toArray(Object parameter)
  {
    if (parameter == null || parameter instanceof Object[])
      return (Object[])parameter;
    return new Object[] { parameter };
  }

  private static String lookup(String code, Locale locale, String baseName)
  {
    if (code == null)
      return null;
    if (locale == null)
      locale = getLocale();
    String key = code;
    if (key.startsWith(UIObject.LANGUAGE_TAG + ":"))
      key = key.substring(UIObject.LANGUAGE_TAG.length() + 1);
    if (baseName != null)
    {
      String text = lookupIn(baseName, key, locale);
      if (text != null)
        return text;
    }
    // a session has the texts of its configuration's application and the framework's; the
    // applications' texts are not mixed
    Configuration configuration = ESPSessionContext.getConfiguration();
    Object[] paths;
    if (configuration != null)
    {
      ArrayList own = new ArrayList();
      if (configuration.getTextPaths() != null)
      {
        StringTokenizer tokenizer = new StringTokenizer(configuration.getTextPaths(), ",;");
        while (tokenizer.hasMoreTokens())
          own.add(tokenizer.nextToken().trim());
      }
      own.add(ESP_BASE_PATH);
      paths = own.toArray();
    }
    else
    {
      synchronized (LanguageHelper.class)
      {
        paths = basePaths.toArray();
      }
    }
    for (int i = 0; i < paths.length; i++)
    {
      String text = lookupIn((String)paths[i], key, locale);
      if (text != null)
        return text;
    }
    return key;
  }

  private static String lookupIn(String basePath, String key, Locale locale)
  {
    try
    {
      ResourceBundle bundle = ResourceBundle.getBundle(basePath.replace('/', '.'), locale, LanguageHelper.class.getClassLoader(), NO_FALLBACK);
      return bundle.containsKey(key) ? bundle.getString(key) : null;
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  private static String fill(String text, Object[] parameters, Locale locale, boolean translateParameters)
  {
    if (text == null || parameters == null)
      return text;
    for (int i = 0; i < parameters.length; i++)
    {
      String value = String.valueOf(parameters[i]);
      if (translateParameters && parameters[i] != null)
        value = lookup(value, locale, null);
      text = text.replace("{" + i + "}", value);
    }
    return text;
  }
}
