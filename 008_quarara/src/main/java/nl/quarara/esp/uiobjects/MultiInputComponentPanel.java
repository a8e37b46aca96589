package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

import nl.quarara.esp.dataobject.DataObject;

/**
 * A panel to enter a list of values: it starts with one input component, and its "add" action
 * adds an empty copy of it.
 */
public class MultiInputComponentPanel extends Panel {
	private static final long serialVersionUID = 6808778592018497021L;

	private InputComponent first;

	public MultiInputComponentPanel(InputComponent inputComponent) {
		this.first = inputComponent;
		addUIObject(inputComponent);
		addUIObject(new AddAction());
	}

	/**
	 * @return The input components that hold a value
	 */
	public ArrayList getInputComponents() {
		ArrayList list = new ArrayList();
		ArrayList components = getUIObjects(first.getClass(), false);
		for (int i = 0; i < components.size(); i++) {
			InputComponent component = (InputComponent) components.get(i);
			if (component.getValue() != null && component.getValue().trim().length() > 0)
				list.add(component);
		}
		return list;
	}

	/**
	 * Gives the copy and all objects in it ids of their own.
	 */
	private static void renewIds(UIObject object) {
		object.setId(UIObjectDatacontainer.newId());
		if (object.hasUIObjects()) {
			ArrayList children = object.getUIObjects();
			for (int i = 0; i < children.size(); i++)
				renewIds((UIObject) children.get(i));
		}
	}

	/**
	 * Adds an empty copy of the first input component.
	 */
	private class AddAction extends Action {
		private static final long serialVersionUID = 1L;

		AddAction() {
			super("add");
			setIcon("add.png");
		}

		public boolean execute(DataObject object) throws Exception {
			InputComponent component = (InputComponent) first.cloneThis();
			renewIds(component);
			component.setValue();
			component.removeInvalidTag();
			MultiInputComponentPanel.this.insertChildBefore(component, this);
			return true;
		}
	}
}
