package nl.quarara.fms.common.uiobjects;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * Panel of an FMS screen that shows the fields of an FMS program. The input components are kept
 * by name (the field of the program), so that the field an FMS program reports in error can be
 * marked.
 */
public class FMSAPIPanel extends FMSPanel {

	private static final long serialVersionUID = 1L;

	public static final String GRID_FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
	public static final String GRID_FILL_HORIZONTAL = ESPGridLayoutConstraints.GRID_FILL_HORIZONTAL;
	public static final String GRID_FILL_VERTICAL = ESPGridLayoutConstraints.GRID_FILL_VERTICAL;
	public static final String GRID_FILL_BOTH = ESPGridLayoutConstraints.GRID_FILL_BOTH;
	public static final String GRID_ANCHOR_CENTER = ESPGridLayoutConstraints.GRID_ANCHOR_CENTER;
	public static final String GRID_ANCHOR_NORTH = ESPGridLayoutConstraints.GRID_ANCHOR_NORTH;
	public static final String GRID_ANCHOR_NORTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHEAST;
	public static final String GRID_ANCHOR_EAST = ESPGridLayoutConstraints.GRID_ANCHOR_EAST;
	public static final String GRID_ANCHOR_SOUTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHEAST;
	public static final String GRID_ANCHOR_SOUTH = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTH;
	public static final String GRID_ANCHOR_SOUTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHWEST;
	public static final String GRID_ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
	public static final String GRID_ANCHOR_NORTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHWEST;

	/**
	 * The input components of the panel, in the order they were added.
	 */
	protected ArrayList inputComponents = new ArrayList();

	public FMSAPIPanel() {
	}

	public FMSAPIPanel(String label) {
		super(label);
	}

	/**
	 * The name under which an input component is kept: its name, else its label code.
	 */
	protected static String getKey(UIObject uiObject) {
		String key = uiObject.getName();
		if (key == null || key.length() == 0) {
			key = uiObject.getLanguageCode();
		}
		return key;
	}

	/**
	 * @return the input component kept under the name (case is ignored), or null
	 */
	public UIObject getInputComponent(String key) {
		if (key == null) {
			return null;
		}
		Iterator iter = inputComponents.iterator();
		while (iter.hasNext()) {
			UIObject uiObject = (UIObject) iter.next();
			if (key.trim().equalsIgnoreCase(getKey(uiObject))) {
				return uiObject;
			}
		}
		return null;
	}

	public ArrayList getInputComponents() {
		return inputComponents;
	}

	/**
	 * Marks the input component of the field an FMS program reported in error (Foutveld) as
	 * invalid and gives it the focus; the marks of the other components are removed.
	 */
	public void setInvalidCode(String field) {
		Iterator iter = inputComponents.iterator();
		while (iter.hasNext()) {
			Object object = iter.next();
			if (object instanceof InputComponent) {
				((InputComponent) object).removeInvalidTag();
			}
		}
		UIObject uiObject = getInputComponent(field);
		if (uiObject instanceof InputComponent) {
			((InputComponent) uiObject).setInvalidTag();
			((InputComponent) uiObject).requestFocus(true);
		}
	}
}
