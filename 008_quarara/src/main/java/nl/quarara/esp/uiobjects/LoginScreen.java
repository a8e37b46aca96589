package nl.quarara.esp.uiobjects;

/**
 * The part of the work pane that holds a login panel.
 */
public class LoginScreen extends UIObject {
	private static final long serialVersionUID = -2958064405418577807L;
	protected static final String tag = "login-screen";

	public LoginScreen(LoginPanel panel) {
		addUIObject(panel);
	}

	public String getTag() {
		return tag;
	}
}
