package nl.quarara.esp.uiobjects;

/**
 * A menu of the menu bar; its items are actions and separators.
 */
public class Menu extends UIObject {
	private static final long serialVersionUID = -7437187049003624707L;
	protected static final String tag = "menu";

	public static final String ATTRIBUTE_ICON = "icon";

	/**
	 * The name of the menu is its label.
	 */
	public Menu(String label) {
		super(label);
		setName(label);
	}

	/**
	 * @param label The label, also the name
	 * @param type The type of the menu, e.g. "text"
	 */
	public Menu(String label, String type) {
		super(label, type);
		setName(label);
	}

	public String getTag() {
		return tag;
	}

	public Menu setIcon(String icon) {
		setAttribute(ATTRIBUTE_ICON, icon);
		return this;
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}

	public void addMenuItem(Action action) {
		addUIObject(action);
	}

	public void addMenuItem(Separator separator) {
		addUIObject(separator);
	}
}
