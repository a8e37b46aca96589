package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * A window that asks the user to confirm; "yes" closes it and runs the action, "no" only closes
 * it.
 */
public class ConfirmationWindow extends Window {
	private static final long serialVersionUID = -4565394419478744541L;

	public ConfirmationWindow(String message, Action action) {
		this("confirmation", message, action);
	}

	public ConfirmationWindow(String title, String message, Action action) {
		setLabel(title);
		setLeft("centered");
		setTop("centered");
		add(new Message(message, Message.TYPE_CONFIRM));
		FloatBar bar = new FloatBar();
		bar.addAction(rewrapAction(action).setDefault(true).setIcon("tick.png"));
		CloseWindowAction close = new CloseWindowAction(this);
		close.setLabel("button-no");
		close.setName("button-no");
		bar.addAction(close);
		add(bar);
	}

	/**
	 * @return The "yes" action: closes the window and runs the action
	 */
	protected Action rewrapAction(final Action action) {
		Action yes = new Action("button-yes", action.getPageid(), action.getMethod()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				closeWindow(object);
				return action.execute(object);
			}
		};
		yes.setValidationEnabled(action.isValidationEnabled());
		return yes;
	}
}
