package nl.quarara.esp.uiobjects;

import nl.quarara.esp.adapter.Adapter;

/**
 * An entry of the task bar: goes back to an active process (adapter) through its resume method.
 * Its context menu closes the process.
 */
public class TaskBarAction extends Action {
	private static final long serialVersionUID = 2203036785744209005L;

	public TaskBarAction(Adapter adapter) {
		super(adapter.getShortDescription(), adapter, "resume");
		setName(adapter.getPageName());
		setTooltip(adapter.getDescription());
		setIcon(adapter.getProcessIconUrl());
		ContextMenu menu = new ContextMenu();
		menu.addContextMenuItem(new ContextAction("button-close", adapter, "destroyAndResumePreviousActiveProcess").setIcon("cross.png"));
		menu.setOwner(this);
		addUIObject(menu);
	}
}
