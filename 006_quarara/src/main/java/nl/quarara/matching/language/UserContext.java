package nl.quarara.matching.language;

import java.util.Locale;

/**
 * Holds the locale of the user for the current thread: set by the ESP event listener at the start
 * of each request, and by the batch and scheduled jobs from their job data. A thread for which
 * none was set (a polling or start thread) has the application's own language, Dutch, as the
 * scheduled jobs fall back to.
 */
public abstract class UserContext
{
    private static final Locale DEFAULT_LOCALE = new Locale("nl");

    private static ThreadLocal<Locale> locale = new ThreadLocal<Locale>();

    public static Locale getLocale()
    {
        Locale current = locale.get();
        return current == null ? DEFAULT_LOCALE : current;
    }

    public static void setLocale(Locale newLocale)
    {
        locale.set(newLocale);
    }
}
