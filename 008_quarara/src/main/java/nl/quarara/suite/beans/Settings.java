package nl.quarara.suite.beans;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.oxml.OXML;

/**
 * The settings of the suite: mail, log, proxy, the database and per application its database
 * connection and its own settings. They live in one XML file (written and read with OXML), whose
 * path is the system property "quarara.settings", by default data/suite-settings.xml in the
 * working folder. As long as that file does not exist, the default settings on the class path
 * (nl/quarara/suite/beans/settings.xml) are read; they point every database at the local H2
 * database.
 */
public class Settings implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String PATH_PROPERTY = "quarara.settings";

	public static final String DEFAULT_PATH = "data/suite-settings.xml";

	private static final String DEFAULT_RESOURCE = "nl/quarara/suite/beans/settings.xml";

	static {
		try {
			OXML.setScramble(Proxy.class, new String[] { "password" });
			OXML.setScramble(ProxySettings.class, new String[] { "password" });
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private EmailSettings emailSettings;
	private LogSettings logSettings;
	private ProxySettings proxySettings;
	private DatabaseMainSettings databaseMainSettings = new DatabaseMainSettings();
	private Map databaseConnectionSettings = new HashMap();
	private Map applicationSettings = new HashMap();
	private Map applicationSubSettings = new HashMap();

	private static File getFile() {
		return new File(System.getProperty(PATH_PROPERTY, DEFAULT_PATH));
	}

	/**
	 * True when there are settings to load: the file, or else the defaults.
	 */
	public static boolean available() {
		return getFile().exists() || Settings.class.getClassLoader().getResource(DEFAULT_RESOURCE) != null;
	}

	public static Settings load() throws Exception {
		File file = getFile();
		InputStream in = file.exists() ? new FileInputStream(file) : Settings.class.getClassLoader().getResourceAsStream(
				DEFAULT_RESOURCE);
		if (in == null) {
			throw new Exception("No settings in " + file.getAbsolutePath());
		}
		try {
			return (Settings) OXML.parse(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Writes the settings to the file.
	 */
	public static void save(Settings settings) throws Exception {
		File file = getFile();
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		OutputStream out = new FileOutputStream(file);
		try {
			OXML.stream(settings, out);
		} finally {
			out.close();
		}
	}

	public boolean hasEmailSettings() {
		return emailSettings != null;
	}

	public EmailSettings getEmailSettings() {
		return emailSettings;
	}

	public void setEmailSettings(EmailSettings emailSettings) {
		this.emailSettings = emailSettings;
	}

	public boolean hasLogSettings() {
		return logSettings != null;
	}

	public LogSettings getLogSettings() {
		return logSettings;
	}

	public void setLogSettings(LogSettings logSettings) {
		this.logSettings = logSettings;
	}

	public boolean hasProxySettings() {
		return proxySettings != null;
	}

	public ProxySettings getProxySettings() {
		return proxySettings;
	}

	public void setProxySettings(ProxySettings proxySettings) {
		this.proxySettings = proxySettings;
	}

	public DatabaseMainSettings getDatabaseMainSettings() {
		return databaseMainSettings;
	}

	public void setDatabaseMainSettings(DatabaseMainSettings databaseMainSettings) {
		this.databaseMainSettings = databaseMainSettings;
	}

	/**
	 * The DatabaseConnectionSettings by application name.
	 */
	public Map getDatabaseConnectionSettings() {
		return databaseConnectionSettings;
	}

	public void setDatabaseConnectionSettings(Map databaseConnectionSettings) {
		this.databaseConnectionSettings = databaseConnectionSettings;
	}

	/**
	 * Returns the connection settings of the application, or null.
	 */
	public DatabaseConnectionSettings getDatabaseConnectionSettings(String applicationName) {
		return (DatabaseConnectionSettings) databaseConnectionSettings.get(applicationName);
	}

	/**
	 * The settings of each application (an object the application defines) by application name.
	 */
	public Map getApplicationSettings() {
		return applicationSettings;
	}

	public void setApplicationSettings(Map applicationSettings) {
		this.applicationSettings = applicationSettings;
	}

	public Object getApplicationSettings(String applicationName) {
		return applicationSettings.get(applicationName);
	}

	public void setApplicationSettings(String applicationName, Object settings) {
		applicationSettings.put(applicationName, settings);
	}

	/**
	 * The sub settings of each application: per application name a map of the settings by name.
	 */
	public Map getApplicationSubSettings() {
		return applicationSubSettings;
	}

	public void setApplicationSubSettings(Map applicationSubSettings) {
		this.applicationSubSettings = applicationSubSettings;
	}

	public Object getApplicationSubSettings(String applicationName, String settingName) {
		Map settings = (Map) applicationSubSettings.get(applicationName);
		return settings == null ? null : settings.get(settingName);
	}

}
