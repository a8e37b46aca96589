/*
 * Keeps a screen text as a UI object under the tag "label", with its color, background color, CSS
 * class, hidden flag and value set as attributes.
 */
package nl.quarara.esp.uiobjects;

/**
 * A text on the screen.
 */
public class Label extends UIObject {
	private static final long serialVersionUID = -1208779788367574637L;
	protected static final String tag = "label";

	public static final String ATTRIBUTE_COLOR = "color";
	public static final String ATTRIBUTE_VALUE = "value";

	public Label() {
	}

	public Label(String label) {
		super(label);
	}

	public Label(String label, String type, String name, String value) {
		super(label, type, name);
		// The value goes into its own "value" attribute, while the label, type and name go to the
		// superclass constructor.
		setAttribute(ATTRIBUTE_VALUE, value);
	}

	public String getTag() {
		return tag;
	}

	public void setColor(String color) {
		setAttribute(ATTRIBUTE_COLOR, color);
	}

	public void setBackgroundColor(String color) {
		setAttribute(ATTRIBUTE_BACKGROUND_COLOR, color);
	}

	public void setCSSClass(String cssClass) {
		setAttribute(ATTRIBUTE_CSS_CLASS, cssClass);
	}

	public void setHidden(boolean hidden) {
		// False passes null rather than "false"; isHidden only counts the exact text "true", so
		// any other value reads as shown.
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}

	public boolean isHidden() {
		return "true".equals(getAttribute(ATTRIBUTE_HIDDEN));
	}
}
