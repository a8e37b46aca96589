package nl.braravel.billing.uiobjects;

import nl.quarara.esp.uiobjects.Window;

/**
 * A modal window of the billing screens, with a title.
 */
public class BillingWindow extends Window {

	private static final long serialVersionUID = 1L;

	public BillingWindow() {
		super();
	}

	public BillingWindow(String label) {
		super();
		setLabel(label);
	}
}
