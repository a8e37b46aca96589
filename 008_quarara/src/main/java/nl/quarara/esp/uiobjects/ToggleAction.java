/*
 * A main-bar action that remembers whether it is pressed and carries its width and left position
 * as plain attributes for the page.
 */
package nl.quarara.esp.uiobjects;

/**
 * A button of the main bar that stays pressed while it is selected.
 */
public class ToggleAction extends Action {
	private static final long serialVersionUID = 5563315706342587591L;
	public static final String ATTRIBUTE_SELECTED = "selected";
	public static final String ATTRIBUTE_LEFT = "left";

	public ToggleAction(String label, String page, String method) {
		super(label, page, method);
	}

	public void setSelected(boolean selected) {
		// Deselecting stores null instead of "false"; isSelected only answers true for the exact
		// text "true".
		setAttribute(ATTRIBUTE_SELECTED, selected ? "true" : null);
	}

	public boolean isSelected() {
		return "true".equals(getAttribute(ATTRIBUTE_SELECTED));
	}

	public void setWidth(String width) {
		setAttribute(ATTRIBUTE_WIDTH, width);
	}

	public void setLeft(String left) {
		setAttribute(ATTRIBUTE_LEFT, left);
	}
}
