/*
 * Builds a framework Action for the given adapter with the label "sluiten", the method name
 * "finish" and a cross icon.
 */
package nl.braravel.billing.uiobjects;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.uiobjects.Action;

/**
 * Closes the screen of the adapter.
 */
public class BillingCloseAction extends Action {

	private static final long serialVersionUID = 1L;

	public BillingCloseAction(Adapter adapter) {
		super("sluiten", adapter, "finish");
		setIcon("cross.png");
	}
}
