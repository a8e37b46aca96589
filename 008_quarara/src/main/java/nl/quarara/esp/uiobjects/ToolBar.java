/*
 * A button bar with placement attributes (width, height, left, top, right, bottom), drag and
 * floating flags, and an optional limit on buttons per row. Disabling it also disables every
 * direct child, and it reports itself modified when any direct child is. updateField reads the
 * client's left and top positions before the inherited update runs. Dimensions can be given as
 * numbers or as strings; strings are stored as given.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Map;

public class ToolBar extends ButtonBar {
	private static final long serialVersionUID = 1760845294255499256L;

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int CENTER = 2;
	public static final String ATTRIBUTE_WIDTH = "width";
	public static final String ATTRIBUTE_HEIGHT = "height";
	public static final String ATTRIBUTE_LEFT = "left";
	public static final String ATTRIBUTE_TOP = "top";
	public static final String ATTRIBUTE_RIGHT = "right";
	public static final String ATTRIBUTE_BOTTOM = "bottom";
	public static final String ATTRIBUTE_DRAGABLE = "dragable";
	public static final String ATTRIBUTE_FLOATING = "floating";
	public static String ORIENTATION = "orientation";
	public static String MAX_BUTTONS_PER_ROW = "maxbuttonsperrow";
	protected static final String tag = "tool-bar";

	public String getTag() {
		return tag;
	}

	public void setMaximumButtonsPerRow(int max) {
		// Zero or a negative value sets the attribute to null, so getMaximumButtonsPerRow then
		// returns Integer.MAX_VALUE.
		setAttribute(MAX_BUTTONS_PER_ROW, max <= 0 ? null : String.valueOf(max));
	}

	public UIObject setDisabled(boolean disabled) {
		// The bar itself is updated before each of its direct children.
		super.setDisabled(disabled);
		ArrayList list = this.getUIObjects();
		for (int i = 0; i < list.size(); i++) {
			UIObject btn = (UIObject) list.get(i);
			btn.setDisabled(disabled);
		}
		return this;
	}

	public int getMaximumButtonsPerRow() {
		String s = getAttribute(MAX_BUTTONS_PER_ROW);
		// No stored limit means no limit: Integer.MAX_VALUE is returned.
		return s == null ? Integer.MAX_VALUE : Integer.parseInt(s);
	}

	public boolean isModified() {
		// Inherited state is checked first; otherwise the first modified direct child ends the
		// scan.
		if (super.isModified())
			return true;
		if (uiObjects != null)
			for (int i = 0; i < uiObjects.size(); i++) {
				if (((UIObject) uiObjects.get(i)).isModified())
					return true;
			}
		return false;
	}

	public void setWidth(int width) {
		setAttribute(ATTRIBUTE_WIDTH, String.valueOf(width));
	}

	public void setWidth(String width) {
		setAttribute(ATTRIBUTE_WIDTH, width);
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(height));
	}

	public void setHeight(String height) {
		setAttribute(ATTRIBUTE_HEIGHT, height);
	}

	public void setLeft(int left) {
		setAttribute(ATTRIBUTE_LEFT, String.valueOf(left));
	}

	public void setLeft(String left) {
		setAttribute(ATTRIBUTE_LEFT, left);
	}

	public void setTop(int top) {
		setAttribute(ATTRIBUTE_TOP, String.valueOf(top));
	}

	public void setTop(String top) {
		setAttribute(ATTRIBUTE_TOP, top);
	}

	public void setRight(int right) {
		setAttribute(ATTRIBUTE_RIGHT, String.valueOf(right));
	}

	public void setRight(String right) {
		setAttribute(ATTRIBUTE_RIGHT, right);
	}

	public void setBottom(int bottom) {
		setAttribute(ATTRIBUTE_BOTTOM, String.valueOf(bottom));
	}

	public void setBottom(String bottom) {
		setAttribute(ATTRIBUTE_BOTTOM, bottom);
	}

	public void setDragable(boolean dragable) {
		setAttribute(ATTRIBUTE_DRAGABLE, String.valueOf(dragable));
	}

	public void setFloating(boolean floating) {
		setAttribute(ATTRIBUTE_FLOATING, String.valueOf(floating));
	}

	public boolean isDragable() {
		// A missing attribute means false, and only the exact string "true" counts as true;
		// isFloating follows the same rule.
		if (getAttribute(ATTRIBUTE_DRAGABLE) == null) {
			return false;
		}
		return getAttribute(ATTRIBUTE_DRAGABLE).equals("true");
	}

	public boolean isFloating() {
		if (getAttribute(ATTRIBUTE_FLOATING) == null) {
			return false;
		}
		return getAttribute(ATTRIBUTE_FLOATING).equals("true");
	}

	protected void updateField(final Map parameters) throws Exception {
		// Reads "<id>_left" and "<id>_top". Values are parsed as ints, so "007" is stored as "7",
		// and a value that is not an integer raises NumberFormatException before the inherited
		// update runs.
		String[] parm = (String[]) parameters.get(getId() + "_" + ATTRIBUTE_LEFT);
		if (parm != null && parm.length > 0) {
			setLeft(Integer.parseInt(parm[0]));
		}
		parm = (String[]) parameters.get(getId() + "_" + ATTRIBUTE_TOP);
		if (parm != null && parm.length > 0) {
			setTop(Integer.parseInt(parm[0]));
		}
		super.updateField(parameters);
	}

	/**
	 * Sets the icon of the action and adds the action.
	 */
	public void addAction(Action action, String icon) {
		// The icon is set on the action before it is added.
		action.setIcon(icon);
		super.addAction(action);
	}
}
