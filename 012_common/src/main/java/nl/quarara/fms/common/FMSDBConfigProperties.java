package nl.quarara.fms.common;

import nl.quarara.jsql.DBConfigProperties;

/**
 * Every getter here passes the application key "fms" to the shared DBConfigProperties, so all
 * settings are read from that application's section of jsql_config.properties. The schema is the
 * common library of the FMS applications.
 */
public class FMSDBConfigProperties {
    public static final String APPLICATION = "fms";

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
     * Returns the host named after "as400:" in the URL, up to the next ';' or the end of the URL,
     * or null when the URL has no "as400:" part.
     */
    public static String getSystem() {
        String url = getURL();
        int b = url == null ? -1 : url.indexOf("as400:");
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
}
