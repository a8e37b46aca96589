package nl.quarara.esp.uiobjects;

/**
 * The menu that the page shows when the user right-clicks the object the menu belongs to (a
 * table, a row, ...). Its items are context actions and separators.
 */
public class ContextMenu extends UIObject {
	private static final long serialVersionUID = 5006096860709342658L;
	protected static final String tag = "context-menu";

	public static final String ATTRIBUTE_UNIQUE = "unique";

	/** The object the menu belongs to. */
	private UIObject owner;

	public String getTag() {
		return tag;
	}

	public void addContextMenuItem(Action action) {
		addContextMenuItem(getUIObjects().size(), action);
	}

	public void addContextMenuItem(Separator separator) {
		addUIObject(separator);
	}

	/**
	 * Inserts the item at the position, or adds it at the end when the menu is shorter.
	 */
	public void addContextMenuItem(int index, UIObject item) {
		if (item instanceof ContextAction)
			((ContextAction) item).setContextMenu(this);
		addUIObject(Math.min(index, getUIObjects().size()), item);
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}

	/**
	 * A unique menu is shown alone; the page does not add the menus of the objects around.
	 */
	public void setUnique(boolean unique) {
		setAttribute(ATTRIBUTE_UNIQUE, unique ? "true" : null);
	}

	void setOwner(UIObject owner) {
		this.owner = owner;
	}

	UIObject getOwner() {
		return owner;
	}
}
