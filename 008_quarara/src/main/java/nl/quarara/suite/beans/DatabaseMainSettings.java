package nl.quarara.suite.beans;

import java.io.Serializable;

/**
 * The database of the suite: the JDBC driver and the URL. The URL may hold &lt;YOUR_SYSTEM&gt;
 * and &lt;YOUR_LIBRARY&gt;, which the DBData of an application fills in from its
 * DatabaseConnectionSettings.
 */
public class DatabaseMainSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String jdbcDriver = "";
	private String url = "";

	public String getJDBCDriver() {
		return jdbcDriver;
	}

	public void setJDBCDriver(String jdbcDriver) {
		this.jdbcDriver = jdbcDriver;
	}

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}

}
