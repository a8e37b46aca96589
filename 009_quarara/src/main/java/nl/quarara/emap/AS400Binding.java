package nl.quarara.emap;

import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.User;

import java.io.Serializable;

import nl.quarara.jeelog.Log;
import nl.quarara.util.AS400ConnectionManager;
import nl.quarara.util.AS400Enhanced;

/**
 * The sign-on of e-mapping to the host: system, user and password, and the connection that
 * login() hands out (from AS400ConnectionManager) until logout() returns it.
 */
public class AS400Binding implements Serializable {

	private static final long serialVersionUID = 1L;

	private ApplicationConstants applicationConstants;
	private String as400Name;
	private String username;
	private String password;
	private transient AS400Enhanced as400;

	public AS400Binding(ApplicationConstants applicationConstants) {
		this.applicationConstants = applicationConstants;
	}

	/**
	 * A binding for the runs that no user starts: it signs on with the profile of the e-mapping
	 * settings.
	 */
	protected AS400Binding() {
		this(EMappingConstants.getInstance());
		setAS400Name(EMappingDBConfigProperties.getSystem());
		setUsername(EMappingDBConfigProperties.getUser());
		setPassword(EMappingDBConfigProperties.getPassword());
	}

	public ApplicationConstants getApplicationConstants() {
		return applicationConstants;
	}

	public String getAS400Name() {
		return as400Name;
	}

	public void setAS400Name(String as400Name) {
		this.as400Name = as400Name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Signs on when there is no connection yet and returns the connection.
	 */
	public AS400Enhanced login() throws Exception {
		if (as400 == null) {
			as400 = AS400ConnectionManager.instance().getNonNullConnection(as400Name, username, password);
		}
		return as400;
	}

	/**
	 * Hands the connection back; a binding that is not signed on does nothing.
	 */
	public void logout() throws Exception {
		if (as400 != null) {
			AS400ConnectionManager.instance().returnConnection(as400, password);
			as400 = null;
		}
	}

	/**
	 * The text of the user profile.
	 */
	public String getDescription() throws Exception {
		return new User(login(), username).getDescription();
	}

	/**
	 * Adds a library to the library list of the connection; a blank name is skipped.
	 */
	protected void addLibrary(String library) throws Exception {
		if (library == null || library.trim().length() == 0) {
			return;
		}
		CommandCall cmd = new CommandCall(as400);
		if (!cmd.run("ADDLIBLE " + library.trim())) {
			Log.debug("ADDLIBLE " + library.trim() + " not done");
		}
	}
}
