package nl.quarara.esp.uiobjects;

/**
 * A window that shows a warning to the user, closed with "OK".
 */
public class WarningWindow extends Window {
	private static final long serialVersionUID = 1L;

	public WarningWindow(String message) {
		setLabel("warning");
		setLeft("centered");
		setTop("centered");
		add(new Message(message, Message.TYPE_WARNING));
		FloatBar bar = new FloatBar();
		CloseWindowAction close = new CloseWindowAction(this);
		close.setLabel("button-ok");
		close.setName("button-ok");
		bar.addAction(close);
		add(bar);
	}
}
