package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A panel with tabs, of which one, the active tab, shows its content. The panel starts with the
 * bar of the tab titles: the {@link TabActivateAction} of each tab, which activates it.
 */
public class TabbedPanel extends UIObject {
	private static final long serialVersionUID = -3046233307891958473L;
	protected static final String tag = "tabbed-panel";

	protected Tab activeTab = null;
	/** The tabs, in their order. */
	protected ArrayList tabCollection = new ArrayList();
	/** Layout attributes (such as width and height) for what is laid out in the tabs. */
	protected HashMap attributes = new HashMap();

	private ButtonBar tabBar = new ButtonBar();

	public TabbedPanel() {
		addUIObject(tabBar);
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
		TabActivateAction old = tab.getActivateAction();
		if (action == null)
			action = old != null ? old : new TabActivateAction(tab, this);
		if (old != null && old != action)
			tabBar.removeUIObject(old, false);
		if (!tabBar.containsUIObject(action, false))
			tabBar.addAction(action);
		tab.setActivateAction(this, action);
		if (!tabCollection.contains(tab)) {
			tabCollection.add(tab);
			addUIObject(tab);
		}
		if (activeTab == null)
			setActiveTab(tab);
		else
			tab.setActive(tab == activeTab);
	}

	public void remove(Tab tab) {
		tabCollection.remove(tab);
		removeUIObject(tab, false);
		if (tab.getActivateAction() != null)
			tabBar.removeUIObject(tab.getActivateAction(), false);
		if (tab == activeTab)
			setActiveTab(tabCollection.isEmpty() ? null : (Tab) tabCollection.get(0));
	}

	public ArrayList getTabs() {
		return tabCollection;
	}

	public int getNumberOfTabs() {
		return tabCollection.size();
	}

	public Tab getTab(int index) {
		return (Tab) tabCollection.get(index);
	}

	public Tab getActiveTab() {
		return activeTab;
	}

	public void setActiveTab(Tab tab) {
		activeTab = tab;
		for (int i = 0; i < tabCollection.size(); i++)
			((Tab) tabCollection.get(i)).setActive(tabCollection.get(i) == tab);
	}

	/**
	 * Activates the tab at the index; an index outside the tabs changes nothing.
	 */
	public void setActiveTab(int index) {
		if (index >= 0 && index < tabCollection.size())
			setActiveTab((Tab) tabCollection.get(index));
	}

	public void setActiveTabByName(String name) {
		for (int i = 0; i < tabCollection.size(); i++) {
			if (name.equals(((Tab) tabCollection.get(i)).getName()))
				setActiveTab((Tab) tabCollection.get(i));
		}
	}

	public String getActiveTabName() {
		return activeTab == null ? null : activeTab.getName();
	}

	/**
	 * The active tab's number, counted from 1 for the first tab; 0 when no tab is active.
	 */
	public int getActiveTabNumber() {
		return tabCollection.indexOf(activeTab) + 1;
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
