package nl.quarara.emap.properties;

import java.io.Serializable;
import java.util.Properties;

import nl.quarara.util.PropertiesHelper;

/**
 * The mail settings of e-mapping in emap_email.properties on the classpath (maintained with
 * PropertyAdapter): whether status mail is sent, the SMTP server, port, user and password, the
 * sender and the default addressee. getInstance() reads the file again.
 */
public class EmailProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String FILENAME = "emap_email";

	private static EmailProperty instance;

	private Properties properties = new Properties();

	private EmailProperty() {
	}

	public static synchronized EmailProperty getInstance() throws Exception {
		if (instance == null) {
			instance = new EmailProperty();
		}
		instance.properties = PropertiesHelper.getProperties(FILENAME);
		return instance;
	}

	private String getProperty(String key) {
		String value = properties.getProperty(key);
		return value == null ? "" : value.trim();
	}

	public boolean isEMAILActive() {
		return "true".equalsIgnoreCase(getProperty("EMAILActive"));
	}

	public String getSmtp() {
		return getProperty("Smtp");
	}

	public String getSmtpServerPoort() {
		return getProperty("SmtpServerPoort");
	}

	public String getUser() {
		return getProperty("User");
	}

	public String getPassword() {
		return getProperty("Password");
	}

	public String getEmailFromAdress() {
		return getProperty("EmailFromAdress");
	}

	public String getEmailAdress() {
		return getProperty("EmailAdress");
	}
}
