package nl.quarara.emap;

import nl.quarara.jsql.DBConfigProperties;

/**
 * The host of e-mapping and the profile it signs on with for the runs that no user starts
 * (preprocessing, scheduled runs) and for the host files it reads: the "emap" section of
 * jsql_config.properties. The host is the one named after "as400:" in the URL, else the setting
 * "emap_system".
 */
public class EMappingDBConfigProperties {
    public static final String APPLICATION = "emap";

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
        String system = AppDBConfigProperties.getSystem();
        if (system == null) {
            system = DBConfigProperties.getInstance().getProperty(APPLICATION, "system");
        }
        return system;
    }
}
