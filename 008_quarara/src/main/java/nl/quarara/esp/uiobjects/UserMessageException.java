package nl.quarara.esp.uiobjects;

/**
 * An exception whose message (a text code or a translated text) is shown to the user.
 */
public class UserMessageException extends Exception implements ThrowableUserMessage {
	private static final long serialVersionUID = -3434826498424520153L;

	public UserMessageException(String message) {
		super(message);
	}
}
