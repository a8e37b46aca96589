package nl.quarara.esp.uiobjects;

/**
 * The bar with an entry for each active process (adapter) of the session.
 */
public class TaskBar extends UIObject {
	private static final long serialVersionUID = 8001325478017738433L;
	protected static final String tag = "task-bar";

	public String getTag() {
		return tag;
	}

	public void addAction(Action action) {
		addUIObject(action);
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}
}
