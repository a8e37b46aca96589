package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * Closes its window; with a page and method it then calls that method of the adapter.
 */
public class CloseWindowAction extends Action {
	private static final long serialVersionUID = 3181567802004212962L;

	private Window window;

	public CloseWindowAction(Window window) {
		this(window, null, null);
	}

	public CloseWindowAction(Window window, String page, String method) {
		super("button-close", page, method);
		this.window = window;
		setIcon("cross.png");
	}

	public Window getWindow() {
		return window;
	}

	/**
	 * Closes the window; returns false when a method is to be called next.
	 */
	public boolean execute(DataObject object) throws Exception {
		if (window != null)
			window.closeWindow(object);
		return getMethod() == null;
	}
}
