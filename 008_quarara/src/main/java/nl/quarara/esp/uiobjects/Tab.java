package nl.quarara.esp.uiobjects;

/**
 * A tab of a {@link TabbedPanel}: a panel whose label is the title of the tab. Its name is its
 * label unless another name is set. The action that activates the tab is its first child.
 */
public class Tab extends Panel {
	private static final long serialVersionUID = -7567766883834244591L;
	protected static final String tag = "tab";

	public static final String ATTRIBUTE_ICON = "icon";
	public static final String ATTRIBUTE_ACTIVE = "active";

	public Tab(String label) {
		super(label);
		setName(label);
	}

	public String getTag() {
		return tag;
	}

	public Tab setIcon(String icon) {
		setAttribute(ATTRIBUTE_ICON, icon);
		return this;
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}

	public boolean isHidden() {
		return "true".equals(getAttribute(ATTRIBUTE_HIDDEN));
	}

	void setActive(boolean active) {
		setAttribute(ATTRIBUTE_ACTIVE, active ? "true" : null);
	}

	public boolean isActive() {
		return "true".equals(getAttribute(ATTRIBUTE_ACTIVE));
	}

	/**
	 * @return The action that activates this tab
	 */
	public TabActivateAction getActivateAction() {
		return (TabActivateAction) getFirstUIObject(TabActivateAction.class, null, false);
	}

	void setActivateAction(TabActivateAction action) {
		removeUIObjects(TabActivateAction.class, false);
		setFirstUIObject(action);
	}
}
