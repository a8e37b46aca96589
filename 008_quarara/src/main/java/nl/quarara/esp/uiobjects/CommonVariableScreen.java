package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.util.CommonDataMapper;

/**
 * A variable screen over the properties of a class: each property with a getter and a setter can
 * be placed on the screen, as the UI object {@link #createUIObject(String)} makes for it. The
 * screen is filled from an object and writes its input back into one.
 */
public abstract class CommonVariableScreen extends VariableScreen {
	private static final long serialVersionUID = -3473232768596449316L;

	private Class type;

	public CommonVariableScreen(Class type, String name, String defaultLayout) throws Exception {
		super(name, defaultLayout);
		this.type = type;
	}

	/**
	 * @return Each property that can be read and written, with its name as label
	 */
	public Map getUIObjectKeyLabelPairs() throws Exception {
		CommonDataMapper mapper = CommonDataMapper.getInstance(type);
		String[] keys = mapper.getSetterKeys();
		Map pairs = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			if (mapper.hasGetter(keys[i]))
				pairs.put(keys[i], keys[i]);
		}
		return pairs;
	}

	/**
	 * The objects are made per property when placed; there is nothing to free when one is taken
	 * off the screen.
	 */
	public void deleteUIObject(String objectName) throws Exception {
	}

	/**
	 * Shows the properties of the object in the input components named after them.
	 */
	public void updateUI(Object object) throws Exception {
		CommonDataMapper mapper = CommonDataMapper.getInstance(object.getClass());
		ArrayList components = getPropertyComponents();
		for (int i = 0; i < components.size(); i += 2) {
			String name = (String) components.get(i);
			InputComponent component = (InputComponent) components.get(i + 1);
			if (!mapper.hasGetter(name))
				continue;
			Object value = mapper.getValue(object, name);
			// a combo box keeps the option it was made with (its default) while the property is blank
			if (component instanceof ComboBox && (value == null || String.valueOf(value).trim().length() == 0))
				continue;
			if (component instanceof CheckBox)
				((CheckBox) component).setValue(Boolean.TRUE.equals(value) || "true".equals(value) || "1".equals(value));
			else
				component.setValueAsString(value == null ? "" : String.valueOf(value).trim());
		}
	}

	/**
	 * Writes the values of the input components into the properties of the object.
	 */
	public void updateObject(Object object) throws Exception {
		CommonDataMapper mapper = CommonDataMapper.getInstance(object.getClass());
		ArrayList components = getPropertyComponents();
		for (int i = 0; i < components.size(); i += 2) {
			String name = (String) components.get(i);
			InputComponent component = (InputComponent) components.get(i + 1);
			if (!mapper.hasSetter(name))
				continue;
			if (component instanceof CheckBox)
				mapper.setValue(object, name, Boolean.valueOf(((CheckBox) component).isChecked()));
			else
				mapper.setValue(object, name, component.getValue());
		}
	}

	/**
	 * @return Pairs of property name and input component: a named input component, or the one
	 *         input component of a named object (such as a grid)
	 */
	private ArrayList getPropertyComponents() {
		ArrayList pairs = new ArrayList();
		ArrayList objects = getUIObjects(true);
		for (int i = 0; i < objects.size(); i++) {
			UIObject object = (UIObject) objects.get(i);
			if (object.getName() == null || object instanceof Action)
				continue;
			if (object instanceof InputComponent) {
				pairs.add(object.getName());
				pairs.add(object);
			} else if (!(object instanceof VariableScreen)) {
				ArrayList inputs = object.getUIObjects(InputComponent.class, true);
				if (inputs.size() == 1 && ((UIObject) inputs.get(0)).getName() == null) {
					pairs.add(object.getName());
					pairs.add(inputs.get(0));
				}
			}
		}
		return pairs;
	}
}
