package nl.quarara.esp.uiobjects;

/**
 * A user message that confirms that something was done.
 */
public class UserConfirmationMessage extends UserMessageException {
	private static final long serialVersionUID = -2014406357416312357L;

	public UserConfirmationMessage(String message) {
		super(message);
	}
}
