/*
 * Stores the signed-on user's AS400Binding as a session attribute of a DataObject and reads it
 * back; both methods use one shared key, so the getter returns what the setter stored.
 */
package nl.quarara.emap.session;

import nl.quarara.emap.AS400Binding;
import nl.quarara.esp.dataobject.DataObject;

/**
 * Keeps the sign-on of the logged-in user (AS400Binding) in the session.
 */
public abstract class SessionHelper {

	/**
	 * The setter and the getter must use the same key, so changing it here changes both together.
	 */
	private static final String AS400_BINDING = "AS400Binding";

	public static void setAS400Binding(AS400Binding binding, DataObject dataObject) throws Exception {
		dataObject.setSessionAttribute(AS400_BINDING, binding);
	}

	public static AS400Binding getAS400Binding(DataObject dataObject) throws Exception {
		return (AS400Binding) dataObject.getSessionAttribute(AS400_BINDING);
	}
}
