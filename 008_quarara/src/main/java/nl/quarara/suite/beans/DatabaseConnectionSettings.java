package nl.quarara.suite.beans;

import java.io.Serializable;

/**
 * How an application reaches its data: the system and the schema (library) that fill in the URL
 * of the DatabaseMainSettings, and the user and the password. The password is kept scrambled
 * (nl.quarara.util.Scrambler).
 */
public class DatabaseConnectionSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String systemReplacementValue = "";
	private String schemaReplacementValue = "";
	private String user = "";
	private String password = "";

	public String getSystemReplacementValue() {
		return systemReplacementValue;
	}

	public void setSystemReplacementValue(String systemReplacementValue) {
		this.systemReplacementValue = systemReplacementValue;
	}

	public String getSchemaReplacementValue() {
		return schemaReplacementValue;
	}

	public void setSchemaReplacementValue(String schemaReplacementValue) {
		this.schemaReplacementValue = schemaReplacementValue;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
