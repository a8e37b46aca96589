package nl.quarara.esp.uiobjects;

/**
 * A message to the user on the screen. The type is "error", "warning", "info" or "confirm"; the
 * label is the text code of the message.
 */
public class Message extends UIObject {
	private static final long serialVersionUID = -6703394187212547385L;
	protected static final String tag = "message";

	public static final String TYPE_ERROR = "error";
	public static final String TYPE_WARNING = "warning";
	public static final String TYPE_INFO = "info";
	public static final String TYPE_CONFIRM = "confirm";

	public Message(String label) {
		super(label, TYPE_INFO);
	}

	public Message(String label, String type) {
		super(label, type);
	}

	/**
	 * @param label The text code of the message
	 * @param type The type of the message
	 * @param parameter The value (or array of values) put into the text
	 * @param translateParameters Whether the values are text codes to translate as well
	 */
	public Message(String label, String type, Object parameter, boolean translateParameters) {
		super(label, type);
		setLabel(label, parameter, translateParameters);
	}

	public String getTag() {
		return tag;
	}
}
