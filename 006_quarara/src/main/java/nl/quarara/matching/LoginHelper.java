/*
 * Logs in to an IBM i system and holds that connection. login gets a connection from
 * AS400ConnectionManager, sets up the job's library list and reports any failure as a message
 * string instead of throwing. When a session id is given, the connection is stored in a static map
 * under that id, and getAs400 reads it from there, so once logout or disconnectAll removes it,
 * later calls fail with connection_lost. Without a session id, the instance's own transient field
 * is used, which is null again after deserialization until login runs.
 */
package nl.quarara.matching;

import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ObjectDescription;
import com.ibm.as400.access.User;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.jeelog.Log;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.util.AS400ConnectionManager;
import nl.quarara.util.AS400Enhanced;

public class LoginHelper implements Serializable {
  private static final long serialVersionUID = 8973337108500650844L;
  
  public static final String LOGINHELPER = LoginHelper.class.getName();
  public static final String LICENSECHECKER = ProjectLicenseChecker.class.getName();
	
  /**
   * Shared by all instances. The synchronized wrapper protects single calls, but iterating over it
   * needs the explicit lock that disconnectAll takes.
   */
  private static Map<String, AS400Enhanced> sessions = Collections.synchronizedMap(new HashMap<String, AS400Enhanced>());
  private transient AS400Enhanced as400;

  private String sessionId;
  
  private String system;
	private String user;
	private String password;
	private String library = null;
  
	private boolean passwordExpired;
	
	public LoginHelper(String system, String user, String password, String library) {
	  this(null, system, user, password, library);
	}
	
	public LoginHelper(String sessionId, String system, String user, String password, String library) {
	  this.sessionId = sessionId;
		this.system = system;
		this.user = user;
		this.password = password;
		this.library = library;
	}

	/**
	 * Returns null on success and a message otherwise. A security failure also records whether the
	 * password has expired, which callers read through isPasswordExpired.
	 */
	public String login() {
		if (Log.debug()) {
			Log.debug(system);
			Log.debug(user);
		}
		String message = null;

		try {
		  // A repeated login reuses the existing connection; only a newly obtained connection is
		  // registered under sessionId.
		  if (as400 == null) {
		    as400 = AS400ConnectionManager.instance().getNonNullConnection(system, user, password);
  		  if (sessionId != null) {
  		    sessions.put(sessionId, as400);
  		  }
		  }
			try {
				CommandCall cmd = new CommandCall(as400);
				cmd.run("CHGJOB INQMSGRPY(*DFT)"); // Prevent system from hanging
				cmd.run("ADDLIBLE QGPL");
				
				if (library != null) {
				  // Removing the library before adding it means it appears in the list only once.
				  cmd.run("RMVLIBLE " + library);
	        cmd.run("ADDLIBLE " + library);
				}
			}
			catch (Exception e) {
				// Library-list failures are only logged, so login still returns null once the
				// connection itself exists.
				Log.error(e);
			}
		} 
		catch (UnknownHostException uhe) {
			message = LanguageHelper.getString("nl.quarara.matching.language", "unknow_host") + ": " + system;
		} catch (AS400SecurityException e) {
			message = e.getMessage();
			passwordExpired = AS400SecurityException.PASSWORD_EXPIRED == e.getReturnCode();
		} 
		catch (Exception e) {
			message = e.getMessage();
		}
		return message;
	}

  public String getUserDescription() throws Exception {
    return new User(getAs400(), user).getDescription();
  }
  
  /**
   * Reads the text description of the user's message queue object in QUSRSYS. result[0] holds the
   * description and result[1] an error message, and each is empty when it does not apply.
   */
  public String[] getUserDescription(String user) throws Exception {
    String[] result = { "", "" };

    try {
      ObjectDescription objDesc = new ObjectDescription(getAs400(), "QUSRSYS", user.trim(), "MSGQ");
      if (objDesc != null && objDesc.exists()) {
        result[0] = (String) objDesc.getValue(ObjectDescription.TEXT_DESCRIPTION);
        if (result[0] == null) {
          result[0] = "";
        }
      }
      else {
        result[1] = LanguageHelper.getString("nl.quarara.matching.ui", "invalid_username");
      }
    }
    catch (Exception e) {
      result[1] = e.getMessage();
    }

    return result;
  }

	/**
	 * With a session id whose entry is already gone, getAs400 throws connection_lost here before
	 * anything is released.
	 */
	public void logout() {
		if (Log.debug()) {
			Log.debug(system);
			Log.debug(user);
		}
    AS400Enhanced as400 = getAs400();
		if (as400 != null) {
			as400.disconnectAllServices();
		}
    AS400ConnectionManager.instance().returnConnection(getAs400(), password);
    if (sessionId != null) {
      sessions.remove(sessionId);
    }
    // Clearing the field makes the next login obtain a fresh connection.
    this.as400 = null;
	}

  public static void disconnectAll() {
    // The lock keeps other threads from changing the map while it is iterated and cleared.
    synchronized (sessions) {
      Iterator iterator = sessions.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        AS400Enhanced as400 = (AS400Enhanced) entry.getValue();
        as400.disconnectAllServices();
      }
      sessions.clear();
    }
  }
  
	public String getPassword() {
		return password;
	}

	public String getSystem() {
		return system;
	}
	
	public String getUser() {
		return user;
	}

	public String getLibrary() {
	  return library;
	}
  
  public AS400Enhanced getAs400() {
    if (sessionId == null) {
      return as400;
    }
    AS400Enhanced as400 = sessions.get(sessionId);
    if (as400 == null) {
      throw new RuntimeException("connection_lost");
    }
    return as400;
  }

	public boolean isPasswordExpired() {
		return passwordExpired;
	}
}
