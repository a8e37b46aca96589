package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * The action behind the title of a tab: makes the tab the active tab of its tabbed panel.
 */
public class TabActivateAction extends Action {
	private static final long serialVersionUID = -2009052981767011474L;

	private Tab tab;
	private TabbedPanel tabbedPanel;

	public TabActivateAction(Tab tab, TabbedPanel tabbedPanel) {
		super(tab.getLanguageCode());
		this.tab = tab;
		this.tabbedPanel = tabbedPanel;
		setRemoveScreenMessagesOnExecution(false);
	}

	public Tab getTab() {
		return tab;
	}

	public boolean execute(DataObject object) throws Exception {
		tabbedPanel.setActiveTab(tab);
		return true;
	}
}
