package nl.quarara.esp.uiobjects;

/**
 * The panel of a login screen: a header, the user and password fields (and other fields of the
 * application), the login action, a message and the version of the application.
 */
public class LoginPanel extends Panel {
	private static final long serialVersionUID = 7703102059009573264L;
	protected static final String tag = "login-panel";

	public static final String ATTRIBUTE_HEADER = "header";
	public static final String ATTRIBUTE_VERSION = "version";

	private FieldGroup fields = new FieldGroup();
	private Message message = new Message("", Message.TYPE_INFO);

	public LoginPanel(Field userField, Field passwordField, Action loginAction) {
		fields.add(userField);
		fields.add(passwordField);
		addUIObject(fields);
		FloatBar bar = new FloatBar();
		bar.addAction(loginAction);
		addUIObject(bar);
		addUIObject(message);
	}

	public String getTag() {
		return tag;
	}

	public void setHeader(String header) {
		setAttribute(ATTRIBUTE_HEADER, header);
	}

	public void setVersionInfo(String version) {
		setAttribute(ATTRIBUTE_VERSION, version);
	}

	/**
	 * Adds a field below the user and password fields.
	 */
	public void addField(Field field) {
		fields.add(field);
	}

	/**
	 * @param textCode The text code of the message shown on the panel; the message is added again
	 *         when the messages of the screen have been removed
	 */
	public void setMessage(String textCode) {
		Message newMessage = new Message(textCode, Message.TYPE_INFO);
		if (containsUIObject(message, false))
			replaceUIObject(message, newMessage, false);
		else
			addUIObject(newMessage);
		message = newMessage;
	}

	public Message getMessage() {
		return message;
	}
}
