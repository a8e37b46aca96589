package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A panel with tabs, of which one, the active tab, shows its content. Clicking the title of a tab
 * runs its {@link TabActivateAction}.
 */
public class TabbedPanel extends UIObject {
	private static final long serialVersionUID = -3046233307891958473L;
	protected static final String tag = "tabbed-panel";

	protected Tab activeTab = null;
	/** The tabs, in their order. */
	protected ArrayList tabCollection = new ArrayList();
	/** Layout attributes (such as width and height) for what is laid out in the tabs. */
	protected HashMap attributes = new HashMap();

	public TabbedPanel() {
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Adds the tab with an action that activates it; a tab that is already in the panel is not
	 * added twice, but gets the new action. The first tab becomes the active tab.
	 */
	public void add(Tab tab) {
		addTab(tab, null);
	}

	public void add(Tab tab, TabActivateAction action) {
		addTab(tab, action);
	}

	private void addTab(Tab tab, TabActivateAction action) {
		if (action != null)
			tab.setActivateAction(action);
		else if (tab.getActivateAction() == null)
			tab.setActivateAction(new TabActivateAction(tab, this));
		if (!tabCollection.contains(tab)) {
			tabCollection.add(tab);
			addUIObject(tab);
		}
		if (activeTab == null)
			setActiveTab(tab);
	}

	public void remove(Tab tab) {
		tabCollection.remove(tab);
		removeUIObject(tab, false);
		if (tab == activeTab)
			activeTab = null;
	}

	public ArrayList getTabs() {
		return tabCollection;
	}

	public int getNumberOfTabs() {
		return getTabs().size();
	}

	public Tab getTab(int index) {
		return (Tab) getTabs().get(index);
	}

	public Tab getActiveTab() {
		return activeTab;
	}

	public void setActiveTab(Tab tab) {
		ArrayList tabs = getTabs();
		for (int i = 0; i < tabs.size(); i++)
			((Tab) tabs.get(i)).setActive(tabs.get(i) == tab);
		activeTab = tab;
	}

	/**
	 * Activates the tab at the index; an index outside the tabs changes nothing.
	 */
	public void setActiveTab(int index) {
		ArrayList tabs = getTabs();
		if (index >= 0 && index < tabs.size())
			setActiveTab((Tab) tabs.get(index));
	}

	public void setActiveTabByName(String name) {
		ArrayList tabs = getTabs();
		for (int i = 0; i < tabs.size(); i++) {
			if (name.equals(((Tab) tabs.get(i)).getName()))
				setActiveTab((Tab) tabs.get(i));
		}
	}

	public String getActiveTabName() {
		return activeTab == null ? null : activeTab.getName();
	}

	public int getActiveTabNumber() {
		return getTabs().indexOf(activeTab);
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(height));
	}

	public void setHeight(String height) {
		setAttribute(ATTRIBUTE_HEIGHT, height);
	}

	public void setWidth(int width) {
		setAttribute(ATTRIBUTE_WIDTH, String.valueOf(width));
	}
}
