package nl.quarara.suite;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.suite.beans.DatabaseConnectionSettings;
import nl.quarara.suite.beans.DatabaseMainSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.util.Scrambler;

/**
 * Supplies the JSQL configuration (DBConfig). A database setting of an application comes from
 * jsql_config.properties when that file has it (the applications with their own configuration,
 * as matching, e-mapping and FMS), else from the suite settings: the JDBC driver and URL of the
 * DatabaseMainSettings and the schema, user and password of the
 * application's DatabaseConnectionSettings. Without either, the local H2 database is used. The
 * database managers and the JSQL switches (caching, auto create, ...) come from
 * jsql_config.properties.
 */
public class DBConfigConnector {

	public static final String DEFAULT_DRIVER = "org.h2.Driver";

	public static final String DEFAULT_URL = "jdbc:h2:./data/db/quarara;MODE=DB2;AUTO_SERVER=TRUE;INIT=RUNSCRIPT FROM 'classpath:host-files.sql'";

	/**
	 * The user of the local H2 database, which the shipped settings use as well.
	 */
	public static final String DEFAULT_USER = "QUARARA";

	public static final String DEFAULT_PASSWORD = "quarara";

	private static DBConfigProperties properties() {
		return DBConfigProperties.getInstance();
	}

	private static String get(String application, String name) {
		return properties().getProperty(application, name);
	}

	private static boolean getBoolean(String name, boolean defaultValue) {
		String value = properties().getProperty(name);
		return value == null || value.length() == 0 ? defaultValue : "true".equalsIgnoreCase(value);
	}

	private static DatabaseMainSettings getMainSettings() {
		try {
			return Settings.available() ? Settings.load().getDatabaseMainSettings() : null;
		} catch (Exception e) {
			Log.error("Cannot read the suite settings: " + e.getMessage());
			return null;
		}
	}

	private static DatabaseConnectionSettings getConnectionSettings(String application) {
		try {
			return Settings.available() ? Settings.load().getDatabaseConnectionSettings(application) : null;
		} catch (Exception e) {
			Log.error("Cannot read the suite settings: " + e.getMessage());
			return null;
		}
	}

	public static boolean getgetAutoCreateTables(String application) {
		return properties().getAutoCreateTables(application);
	}

	public static boolean getAutoAddColumns(String application) {
		return properties().getAutoAddColumns(application);
	}

	public static boolean getAutoModifyColumns(String application) {
		return properties().getAutoModifyColumns(application);
	}

	public static boolean getAutoDropColumns(String application) {
		return properties().getAutoDropColumns(application);
	}

	/**
	 * "off", "transaction" (the default) or "application".
	 */
	public static String getCaching() {
		String caching = properties().getProperty("caching");
		return caching == null || caching.length() == 0 ? "transaction" : caching;
	}

	public static boolean getCacheQueryTranslations() {
		return getBoolean("cache_query_translations", true);
	}

	public static boolean getCacheQueryResults() {
		return getBoolean("cache_query_results", false);
	}

	public static boolean getCacheObjectRelations() {
		return getBoolean("cache_object_relations", false);
	}

	public static boolean getPrintCacheStatistics() {
		return getBoolean("print_cache_statistics", false);
	}

	public static boolean getDeferUpdates() {
		return getBoolean("defer_updates", false);
	}

	public static String getJDBCDriver(String application) {
		String value = get(application, "db_driver");
		if (value == null) {
			DatabaseMainSettings main = getMainSettings();
			value = main == null ? null : main.getJDBCDriver();
		}
		return value == null || value.length() == 0 ? DEFAULT_DRIVER : value;
	}

	/**
	 * The URL; in the suite settings it may hold &lt;YOUR_SYSTEM&gt; and &lt;YOUR_LIBRARY&gt;, which
	 * the DBData of the application fills in.
	 */
	public static String getURL(String application) {
		String value = get(application, "db_url");
		if (value == null) {
			DatabaseMainSettings main = getMainSettings();
			value = main == null ? null : main.getURL();
		}
		return value == null || value.length() == 0 ? DEFAULT_URL : value;
	}

	/**
	 * The schema (library); without setting the application name in upper case.
	 */
	public static String getSchema(String application) {
		String value = get(application, "db_schema");
		if (value == null) {
			DatabaseConnectionSettings connection = getConnectionSettings(application);
			value = connection == null ? null : connection.getSchemaReplacementValue();
		}
		return value == null || value.length() == 0 ? application.toUpperCase() : value;
	}

	public static String getUser(String application) {
		String value = get(application, "db_user");
		if (value == null) {
			DatabaseConnectionSettings connection = getConnectionSettings(application);
			value = connection == null ? null : connection.getUser();
		}
		return value == null ? DEFAULT_USER : value;
	}

	/**
	 * The password in plain text; the suite settings keep it scrambled.
	 */
	public static String getPassword(String application) {
		String value = get(application, "db_password");
		if (value == null) {
			DatabaseConnectionSettings connection = getConnectionSettings(application);
			value = connection == null || connection.getPassword() == null ? null : Scrambler.unscramble(connection
					.getPassword());
		}
		return value == null ? DEFAULT_PASSWORD : value;
	}

	/**
	 * The class name of the DBManager of the application, or null when it has none.
	 */
	public static String getDBManager(String application) {
		return get(application, "db_manager");
	}

}
