package nl.quarara.esp.uiobjects;

/**
 * Logs the user off after the page asked to confirm. With single sign on the page does not offer
 * to log on again.
 */
public class LogoffActionWithConfirmation extends LogoffAction {
	private static final long serialVersionUID = 4203339051640294025L;
	public static final String ATTRIBUTE_SINGLE_SIGN_ON = "single-sign-on";

	public LogoffActionWithConfirmation(String label, boolean singleSignOn) {
		super(label);
		init(singleSignOn);
	}

	public LogoffActionWithConfirmation(String label, Class loginAdapter, String method, boolean singleSignOn) {
		super(label, loginAdapter, method);
		init(singleSignOn);
	}

	private void init(boolean singleSignOn) {
		setConfirmationMessage("question-are-you-sure-you-want-to-logoff");
		setAttribute(ATTRIBUTE_SINGLE_SIGN_ON, singleSignOn ? "true" : null);
	}
}
