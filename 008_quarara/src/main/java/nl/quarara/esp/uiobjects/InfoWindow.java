package nl.quarara.esp.uiobjects;

/**
 * A window that shows information to the user, closed with "OK".
 */
public class InfoWindow extends Window {
	private static final long serialVersionUID = 1L;

	public InfoWindow(String title, String message) {
		setLabel(title);
		setLeft("centered");
		setTop("centered");
		add(new Message(message, Message.TYPE_INFO));
		FloatBar bar = new FloatBar();
		CloseWindowAction close = new CloseWindowAction(this);
		close.setLabel("button-ok");
		close.setName("button-ok");
		bar.addAction(close);
		add(bar);
	}
}
