/*
 * Holds the SMTP host and port as plain strings, both empty until set, so the port is text and is
 * not checked here.
 */
package nl.quarara.suite.beans;

import java.io.Serializable;

/**
 * The SMTP server the suite sends mail through.
 */
public class EmailSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String smtpHost = "";
	private String smtpPort = "";

	public String getSmtpHost() {
		return smtpHost;
	}

	public void setSmtpHost(String smtpHost) {
		this.smtpHost = smtpHost;
	}

	public String getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(String smtpPort) {
		this.smtpPort = smtpPort;
	}

}
