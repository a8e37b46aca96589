package nl.quarara.esp.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.VariableScreen;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;
import nl.quarara.vegas.meta.ObjectMeta;
import nl.quarara.vegas.meta.ObjectRelationMeta;

/**
 * An editor whose create, update, details and copy screens are one VariableScreen: a layout the
 * user may rearrange (and store) of the input components of the object's attributes.
 */
public class CommonEditor extends AbstractEditorImplementation {

	private static final long serialVersionUID = 1L;

	private String name;

	private String defaultLayout;

	private VariableScreen screen;

	private Map inputComponentMap;

	private boolean editable = false;

	private boolean allowedToAddOrEditScreen = false;

	/**
	 * @param name the name of the screen (its stored layouts are kept under it)
	 * @param defaultLayout the layout shown until the user stores another one
	 */
	public CommonEditor(String name, ObjectMeta meta, String defaultLayout) throws Exception {
		super(meta);
		this.name = name;
		this.defaultLayout = defaultLayout;
	}

	/**
	 * Whether the user may edit the layout of the screen.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
		if(screen != null) {
			screen.setEditable(editable);
		}
	}

	/**
	 * Whether the user may add or change stored layouts.
	 */
	public void setAllowedToAddOrEditScreen(boolean allowed) {
		this.allowedToAddOrEditScreen = allowed;
		if(screen != null) {
			screen.setAllowedToAddOrEditScreen(allowed);
		}
	}

	protected VariableScreen getScreen() throws Exception {
		if(screen == null) {
			screen = new VariableScreen(name, defaultLayout) {
				private static final long serialVersionUID = 1L;

				public UIObject createUIObject(String objectName) throws Exception {
					return getUIObject(objectName);
				}

				public void deleteUIObject(String objectName) throws Exception {
				}

				public Map getUIObjectKeyLabelPairs() throws Exception {
					return getKeyLabelPairs();
				}
			};
			screen.setEditable(editable);
			screen.setAllowedToAddOrEditScreen(allowedToAddOrEditScreen);
		}
		return screen;
	}

	/**
	 * The object the layout places under the given key; by default the input component of the
	 * attribute.
	 */
	public UIObject getUIObject(String key) throws Exception {
		return getInputComponent(key);
	}

	/**
	 * Per attribute its label code, the objects the layout can place.
	 */
	public Map getKeyLabelPairs() {
		HashMap pairs = new HashMap();
		ObjectMeta meta = getMeta();
		AttributeMeta[] attributes = meta.getAttributes();
		for(int i = 0; i < attributes.length; i++) {
			if(attributes[i] instanceof FieldMeta || attributes[i] instanceof ObjectRelationMeta) {
				pairs.put(attributes[i].getName(), attributes[i].getTextKey());
			}
		}
		return pairs;
	}

	/**
	 * Shows the values of the object on the screen.
	 */
	public void updateUIObject(Object object, UIObject screen) throws Exception {
		updateScreen(object, screen);
	}

	protected Map getInputComponentMap() throws Exception {
		if(inputComponentMap == null) {
			ObjectMeta meta = getMeta();
			inputComponentMap = new DefaultEditor.HashMap();
			AttributeMeta[] attributes = meta.getAttributes();
			for(int i = 0; i < attributes.length; i++) {
				Object ic = getNewInputComponent(attributes[i]);
				if(ic != null) {
					inputComponentMap.put(attributes[i].getName(), ic);
				}
			}
			// an editor that gives its own component for a key (getInputComponent) edits that one
			for(Iterator keys = new ArrayList(inputComponentMap.keySet()).iterator(); keys.hasNext();) {
				String key = (String) keys.next();
				inputComponentMap.put(key, getInputComponent(key));
			}
			setKeysMandatory(meta, inputComponentMap);
		}
		return inputComponentMap;
	}

	public UIObject getCreateScreen() throws Exception {
		VariableScreen screen = getScreen();
		currentObject = null;
		initializeScreen(screen);
		// a new object starts on the first tab, not on the tab the screen was left on
		for(Iterator tabs = screen.getUIObjects(TabbedPanel.class, true).iterator(); tabs.hasNext();)
			((TabbedPanel) tabs.next()).setActiveTab(0);
		setInCreateMode();
		return screen;
	}

	public UIObject getUpdateScreen(Object object) throws Exception {
		VariableScreen screen = getScreen();
		currentObject = object;
		updateUIObject(object, screen);
		setInUpdateMode();
		return screen;
	}

	public UIObject getDetailsScreen(Object object) throws Exception {
		VariableScreen screen = getScreen();
		currentObject = object;
		updateUIObject(object, screen);
		setInDetailsMode();
		return screen;
	}

	/**
	 * The screen shows the values of the object; saving it creates a new object from them.
	 */
	public UIObject getCopyScreen(Object object) throws Exception {
		VariableScreen screen = getScreen();
		currentObject = object;
		updateUIObject(object, screen);
		setInCreateMode();
		return screen;
	}
}
