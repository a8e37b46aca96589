package nl.quarara.jsql;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Properties;

import nl.quarara.jeelog.Log;

/**
 * The database settings of the applications in jsql_config.properties on the class path. A
 * setting of an application is the key "&lt;application&gt;_&lt;name&gt;" (as "mm_db_url"); a key
 * without application ("db_url") applies to every application that has no own value. Changed
 * settings are written back to the file.
 */
public class DBConfigProperties {

	public static final String FILENAME = "jsql_config.properties";

	private static DBConfigProperties instance;

	private Properties properties = new Properties();

	private URL url;

	private DBConfigProperties() {
		url = DBConfigProperties.class.getClassLoader().getResource(FILENAME);
		if (url == null) {
			Log.warn(FILENAME + " not found on the class path");
			return;
		}
		try {
			InputStream in = url.openStream();
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.error("Cannot read " + url + ": " + e.getMessage());
		}
	}

	public static synchronized DBConfigProperties getInstance() {
		if (instance == null) {
			instance = new DBConfigProperties();
		}
		return instance;
	}

	/**
	 * Returns the value of the key, or null.
	 */
	public String getProperty(String key) {
		String value = properties.getProperty(key);
		return value == null ? null : value.trim();
	}

	/**
	 * Returns the application's value of the setting, else the value without application, else
	 * null.
	 */
	public String getProperty(String application, String name) {
		String value = getProperty(application + "_" + name);
		return value != null ? value : getProperty(name);
	}

	private boolean getBoolean(String application, String name, boolean defaultValue) {
		String value = getProperty(application, name);
		return value == null || value.length() == 0 ? defaultValue : "true".equalsIgnoreCase(value);
	}

	/**
	 * Sets the application's value of the setting and writes the file.
	 */
	public synchronized void setProperty(String application, String name, String value) throws Exception {
		properties.setProperty(application + "_" + name, value == null ? "" : value);
		if (url == null || !"file".equals(url.getProtocol())) {
			throw new Exception(FILENAME + " is not a file on the class path; the setting is not saved");
		}
		OutputStream out = new FileOutputStream(new File(url.toURI()));
		try {
			properties.store(out, "JSQL database settings");
		} finally {
			out.close();
		}
	}

	public boolean getAutoCreateTables(String application) {
		return getBoolean(application, "auto_create_tables", true);
	}

	public boolean getAutoAddColumns(String application) {
		return getBoolean(application, "auto_add_columns", true);
	}

	public boolean getAutoModifyColumns(String application) {
		return getBoolean(application, "auto_modify_columns", false);
	}

	public boolean getAutoDropColumns(String application) {
		return getBoolean(application, "auto_drop_columns", false);
	}

	public String getDBManager(String application) {
		return getProperty(application, "db_manager");
	}

	public String getJDBCDriver(String application) {
		return getProperty(application, "db_driver");
	}

	public String getURL(String application) {
		return getProperty(application, "db_url");
	}

	public String getSchema(String application) {
		return getProperty(application, "db_schema");
	}

	public String getUser(String application) {
		return getProperty(application, "db_user");
	}

	public String getPassword(String application) {
		return getProperty(application, "db_password");
	}

}
