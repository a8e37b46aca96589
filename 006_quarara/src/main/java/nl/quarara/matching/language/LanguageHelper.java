package nl.quarara.matching.language;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the matching application in the locale of the UserContext. Keys without a bundle are
 * looked up in the ESP text paths, keys with a bundle in that resource bundle and then in the ESP
 * text paths; a key that is not found is returned as it is.
 */
public abstract class LanguageHelper
{
    public static String getString(String key)
    {
        return nl.quarara.esp.language.LanguageHelper.getString(key, UserContext.getLocale());
    }

    /**
     * The text of "true" or "false".
     */
    public static String getString(boolean value)
    {
        return getString(String.valueOf(value));
    }

    public static String getString(String bundle, String key)
    {
        try
        {
            return ResourceBundle.getBundle(bundle, UserContext.getLocale()).getString(key);
        }
        catch (MissingResourceException e)
        {
            return getString(key);
        }
    }
}
