package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

import nl.quarara.esp.util.Decorator;

/**
 * The menu bar of the application: menus and actions.
 */
public class MenuBar extends UIObject {
	private static final long serialVersionUID = -3001937858452813315L;
	protected static final String tag = "menu-bar";

	public String getTag() {
		return tag;
	}

	public void addMenu(Menu menu) {
		addUIObject(menu);
	}

	public void addAction(Action action) {
		addUIObject(action);
	}

	/**
	 * Lets the decorator change the menu bar and each of its menus and items, e.g. to hide the
	 * items the user is not allowed to use.
	 */
	public void setDecorator(Decorator decorator) {
		decorate(decorator, true);
	}

	/**
	 * Enables or disables all actions of the menu bar.
	 */
	public void setEnabled(boolean enabled) {
		ArrayList actions = getUIObjects(Action.class, true);
		for (int i = 0; i < actions.size(); i++)
			((Action) actions.get(i)).setEnabled(enabled);
	}
}
