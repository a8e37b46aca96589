package nl.quarara.esp.uiobjects;

/**
 * A tab of a {@link TabbedPanel}: a panel whose label is the title of the tab. Its name is its
 * label unless another name is set. Only the active tab shows its content; the tabbed panel shows
 * the action that activates the tab in its bar of tab titles.
 */
public class Tab extends Panel {
	private static final long serialVersionUID = -7567766883834244591L;
	protected static final String tag = "tab";

	public static final String ATTRIBUTE_ICON = "icon";
	public static final String ATTRIBUTE_ACTIVE = "active";

	private TabbedPanel tabbedPanel;
	private TabActivateAction activateAction;
	private boolean active = false;
	private boolean hiddenTab = false;

	public Tab(String label) {
		super(label);
		setName(label);
	}

	public String getTag() {
		return tag;
	}

	public Tab setIcon(String icon) {
		setAttribute(ATTRIBUTE_ICON, icon);
		if (activateAction != null)
			activateAction.setIcon(icon);
		return this;
	}

	/**
	 * A hidden tab has no title in the tabbed panel and never shows its content.
	 */
	public void setHidden(boolean hidden) {
		hiddenTab = hidden;
		update();
	}

	public boolean isHidden() {
		return hiddenTab;
	}

	public boolean isActive() {
		return active;
	}

	void setActive(boolean active) {
		this.active = active;
		update();
	}

	/**
	 * The content shows only while the tab is active and not hidden; the title (the activate
	 * action) shows unless the tab is hidden, marked while the tab is active.
	 */
	private void update() {
		setAttribute(ATTRIBUTE_ACTIVE, active ? "true" : null);
		setAttribute(ATTRIBUTE_HIDDEN, active && !hiddenTab ? null : "true");
		if (activateAction != null) {
			activateAction.setHidden(hiddenTab);
			activateAction.setAttribute(ATTRIBUTE_CSS_CLASS, active ? "esp-active-tab" : null);
		}
	}

	/**
	 * @return The action that activates this tab
	 */
	public TabActivateAction getActivateAction() {
		return activateAction;
	}

	void setActivateAction(TabbedPanel tabbedPanel, TabActivateAction action) {
		this.tabbedPanel = tabbedPanel;
		this.activateAction = action;
		if (getAttribute(ATTRIBUTE_ICON) != null)
			action.setIcon(getAttribute(ATTRIBUTE_ICON));
		update();
	}

	public TabbedPanel getTabbedPanel() {
		return tabbedPanel;
	}
}
