package nl.quarara.matching.language;

import java.util.Locale;

/**
 * Holds the locale of the user for the current thread: set by the ESP event listener at the start
 * of each request, and by the batch and scheduled jobs from their job data. Null while not set.
 */
public abstract class UserContext
{
    private static ThreadLocal<Locale> locale = new ThreadLocal<Locale>();

    public static Locale getLocale()
    {
        return locale.get();
    }

    public static void setLocale(Locale newLocale)
    {
        locale.set(newLocale);
    }
}
