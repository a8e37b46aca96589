package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

/**
 * A row of buttons (actions).
 */
public class ButtonBar extends UIObject {
	private static final long serialVersionUID = -1227406356102227127L;
	protected static final String tag = "button-bar";

	public ButtonBar() {
	}

	public ButtonBar(String label) {
		super(label);
	}

	public String getTag() {
		return tag;
	}

	public void addAction(Action action) {
		addUIObject(action);
	}

	/**
	 * Removes the actions with the given name or label code.
	 */
	public void removeAction(String name) {
		ArrayList actions = getUIObjects(Action.class, false);
		for (int i = 0; i < actions.size(); i++) {
			Action action = (Action) actions.get(i);
			if (name.equals(action.getName()) || name.equals(action.getLanguageCode()))
				removeUIObject(action, false);
		}
	}

	/**
	 * Enables or disables all buttons of the bar.
	 */
	public void setEnabled(boolean enabled) {
		ArrayList actions = getUIObjects(Action.class, false);
		for (int i = 0; i < actions.size(); i++)
			((Action) actions.get(i)).setEnabled(enabled);
	}
}
