package nl.braravel.billing.uiobjects;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.uiobjects.Action;

/**
 * Drops what was entered and shows the screen of the adapter again.
 */
public class BillingCancelAction extends Action {

	private static final long serialVersionUID = 1L;

	public BillingCancelAction(Adapter adapter) {
		super("annuleren", adapter, adapter.getDefaultAction());
		setIcon("arrow_undo.png");
	}
}
