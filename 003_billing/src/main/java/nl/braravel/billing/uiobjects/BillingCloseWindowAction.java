/*
 * Reuses the framework's window-closing action for the given window, changing only its label to
 * "annuleren" and its icon to a cross.
 */
package nl.braravel.billing.uiobjects;

import nl.quarara.esp.uiobjects.CloseWindowAction;
import nl.quarara.esp.uiobjects.Window;

/**
 * Closes the window it belongs to ("annuleren").
 */
public class BillingCloseWindowAction extends CloseWindowAction {

	private static final long serialVersionUID = 1L;

	public BillingCloseWindowAction(Window window) {
		super(window);
		setLabel("annuleren");
		setIcon("cross.png");
	}
}
