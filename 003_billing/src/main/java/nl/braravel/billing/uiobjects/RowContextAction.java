package nl.braravel.billing.uiobjects;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.uiobjects.ContextAction;

/**
 * A context menu item of a table row, with an icon; it works on the row (TARGET_ROW), also from
 * the menu of the table.
 */
public class RowContextAction extends ContextAction {

	private static final long serialVersionUID = 1L;

	public RowContextAction(String label, Adapter adapter, String method) {
		super(label, adapter, method);
		setContextTarget(TARGET_ROW);
	}

	public RowContextAction(String icon, String label) {
		super(label, TARGET_ROW);
		setIcon(icon);
	}

	public RowContextAction(String icon, String label, Adapter adapter, String method) {
		this(label, adapter, method);
		setIcon(icon);
	}
}
