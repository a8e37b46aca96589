/*
 * Gives the matching application static access to its database settings by forwarding each call to
 * the shared DBConfigProperties instance with the fixed key in APPLICATION. The getters read the
 * admin flags for automatic table and column changes and the connection settings. The setters
 * write the URL, schema, user and password under the db_ property keys. getSystem derives a host
 * name from the configured URL.
 */
package nl.quarara.matching;

import nl.quarara.jsql.DBConfigProperties;

public class AppDBConfigProperties {
    /**
     * Key that selects this application's entries in the shared configuration;
     * AppDBPersistenceManager and AppUserSettings pass the same "mm" literal.
     */
    private static final String APPLICATION = "mm";

    // Database Admin
    public static boolean getAutoCreateTables() {
        return DBConfigProperties.getInstance().getAutoCreateTables(APPLICATION);
    }

    public static boolean getAutoAddColumns() {
        return DBConfigProperties.getInstance().getAutoAddColumns(APPLICATION);
    }

    public static boolean getAutoModifyColumns() {
        return DBConfigProperties.getInstance().getAutoModifyColumns(APPLICATION);
    }

    public static boolean getAutoDropColumns() {
        return DBConfigProperties.getInstance().getAutoDropColumns(APPLICATION);
    }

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

    public static String getSystem() {
        String url = getURL();
        int b = url.indexOf("as400:");
        if (b > -1) {
            int e = url.indexOf(";", b);
            if (e == -1) {
                e = url.length();
            }
            int s = b + 6;
            if (url.startsWith("//", s)) {
                s += 2;
            }
            return url.substring(s, e);
        } else {
            return null;
        }
    }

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
