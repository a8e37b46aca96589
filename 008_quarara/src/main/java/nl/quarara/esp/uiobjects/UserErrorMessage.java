package nl.quarara.esp.uiobjects;

/**
 * A user message that tells of an error the user has to correct.
 */
public class UserErrorMessage extends UserMessageException {
	private static final long serialVersionUID = 2152385768016707412L;

	public UserErrorMessage(String message) {
		super(message);
	}
}
