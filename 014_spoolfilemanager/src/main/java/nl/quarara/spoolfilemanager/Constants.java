package nl.quarara.spoolfilemanager;

import java.util.Properties;

import nl.quarara.util.PropertiesHelper;

/**
 * The settings of the spool file manager in spoolfilemanager.properties on the classpath: the
 * folder of the templates and the archive, the mail server, whether mail is sent automatically,
 * the applications (FIS, FMS) and the days after which archived documents of a type are purged.
 */
public abstract class Constants {

	public static final String FILENAME = "spoolfilemanager";

	public static Properties getProperties() throws Exception {
		return PropertiesHelper.getProperties(FILENAME);
	}

	private static String get(String key) throws Exception {
		String value = getProperties().getProperty(key);
		return value == null ? "" : value.trim();
	}

	public static String getFolder() throws Exception {
		return get("folder");
	}

	/**
	 * The folder the archived PDFs are written to, ending with "/".
	 */
	public static String getFilePath() throws Exception {
		String path = get("filepath");
		if (path.length() == 0) {
			path = getFolder() + "/archive";
		}
		return path.endsWith("/") ? path : path + "/";
	}

	public static String getMailServer() throws Exception {
		return get("mailserver");
	}

	public static int getMailPort() throws Exception {
		String port = get("mailport");
		return port.length() == 0 ? 25 : Integer.parseInt(port);
	}

	public static boolean getMailFromSend() throws Exception {
		return "true".equalsIgnoreCase(get("mailfromsend"));
	}

	public static String getAutomail() throws Exception {
		return get("automail");
	}

	public static boolean isFIS() throws Exception {
		return "true".equalsIgnoreCase(get("fis"));
	}

	public static boolean isFMS() throws Exception {
		return "true".equalsIgnoreCase(get("fms"));
	}
}
