package nl.quarara.fms.common.configuration;

import nl.quarara.fms.common.FMSDBConfigProperties;
import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.suite.beans.Settings;

/**
 * The settings of the FMS applications outside the database: the mail server of the suite
 * settings and the address of the internal document viewer (jsql_config.properties,
 * fms_internal_webviewer_url).
 */
public class Configuration {

	/**
	 * The SMTP host of the suite settings; "" when none is set.
	 */
	public static String getSMTPHost() throws Exception {
		if (Settings.available() && Settings.load().hasEmailSettings() && Settings.load().getEmailSettings().getSmtpHost() != null) {
			return Settings.load().getEmailSettings().getSmtpHost();
		}
		return "";
	}

	public static String getSMTPPort() throws Exception {
		if (Settings.available() && Settings.load().hasEmailSettings() && Settings.load().getEmailSettings().getSmtpPort() != null) {
			return Settings.load().getEmailSettings().getSmtpPort();
		}
		return "25";
	}

	/**
	 * The address the viewer is reached at from inside the network; "" to use the one FMS gives.
	 */
	public static String getInternalWebviewerUrl() {
		String url = DBConfigProperties.getInstance().getProperty(FMSDBConfigProperties.APPLICATION, "internal_webviewer_url");
		return url == null ? "" : url;
	}
}
