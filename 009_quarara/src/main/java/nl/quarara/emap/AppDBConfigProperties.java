/*
 * Reads and writes the "emap" section of the shared database settings, and derives from its JDBC
 * URL the host name that EMappingDBConfigProperties falls back from.
 */
package nl.quarara.emap;

import nl.quarara.jsql.DBConfigProperties;

/**
 * Every getter and setter here passes the application key "emap" to the shared DBConfigProperties,
 * so all settings are read from and written to that application's section.
 */
public class AppDBConfigProperties {
    private static final String APPLICATION = "emap";

    public static String getDBManager() {
        return DBConfigProperties.getInstance().getDBManager(APPLICATION);
    }

    // Database settings
    public static String getJDBCDriver() {
        return DBConfigProperties.getInstance().getJDBCDriver(APPLICATION);
    }

    public static String getURL() {
        return DBConfigProperties.getInstance().getURL(APPLICATION);
    }

    public static String getSchema() {
        return DBConfigProperties.getInstance().getSchema(APPLICATION);
    }

    public static String getUser() {
        return DBConfigProperties.getInstance().getUser(APPLICATION);
    }

    public static String getPassword() {
        return DBConfigProperties.getInstance().getPassword(APPLICATION);
    }

    /**
     * Returns null when the URL is missing or holds no "as400:", which lets
     * EMappingDBConfigProperties use its own "system" setting instead.
     */
    public static String getSystem() {
        String url = getURL();
        int b = url == null ? -1 : url.indexOf("as400:");
        if (b > -1) {
            int e = url.indexOf(";", b);
            if (e == -1) {
                e = url.length();
            }
            // Six is the length of "as400:"; a "//" right after it is skipped too.
            int s = b + 6;
            if (url.startsWith("//", s)) {
                s += 2;
            }
            return url.substring(s, e);
        } else {
            return null;
        }
    }

    /**
     * The setters name their stored keys here, while the getters leave the key names to
     * DBConfigProperties.
     */
    public static void setURL(String url) throws Exception {
        DBConfigProperties.getInstance().setProperty(APPLICATION, "db_url", url);
    }

    public static void setSchema(String schema) throws Exception {
        DBConfigProperties.getInstance().setProperty(APPLICATION, "db_schema", schema);
    }

    public static void setUser(String user) throws Exception {
        DBConfigProperties.getInstance().setProperty(APPLICATION, "db_user", user);
    }

    public static void setPassword(String password) throws Exception {
        DBConfigProperties.getInstance().setProperty(APPLICATION, "db_password", password);
    }
}
