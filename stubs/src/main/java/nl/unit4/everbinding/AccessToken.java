package nl.unit4.everbinding;

/**
 * Stand-in of the e-invoicing service's OAuth token request: no request leaves the machine. A
 * token is handed out when a user name and password are given (a made-up value); otherwise
 * getAccessToken() answers null and getError() tells why.
 */
public class AccessToken {

	private String token;
	private String error;

	public AccessToken(String request, String clientId, String clientSecret, String username, String password) {
		if (username == null || username.trim().length() == 0 || password == null || password.length() == 0) {
			error = "No user name or password for the e-invoicing service";
		} else {
			token = "standin-" + username.trim() + "-" + Long.toHexString(System.currentTimeMillis());
		}
	}

	/**
	 * @return The token, or null when none was given (see getError)
	 */
	public String getAccessToken() {
		return token;
	}

	public String getError() {
		return error;
	}
}
