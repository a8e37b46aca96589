/*
 * Holds one proxy's server, port, user and password as strings, all null until set, unlike the
 * other settings beans whose fields start empty. Settings registers this class's password
 * attribute with OXML.setScramble.
 */
package nl.quarara.suite.beans;

import java.io.Serializable;

/**
 * A proxy server: host, port and the user and password to sign on with.
 */
public class Proxy implements Serializable {

	private static final long serialVersionUID = 1L;

	private String server;
	private String port;
	private String user;
	private String password;

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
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
