package nl.quarara.esp.uiobjects;

/**
 * A part of the screen that holds other UI objects, optionally with a label (title) and a border.
 */
public class Panel extends UIObject {
	private static final long serialVersionUID = 4919946932838453390L;
	protected static final String tag = "panel";

	public static final String ATTRIBUTE_FORCE_BORDER = "force-border";

	public Panel() {
	}

	public Panel(String label) {
		super(label);
	}

	public String getTag() {
		return tag;
	}

	public void addUIObject(UIObject object) {
		super.addUIObject(object);
	}

	public void add(UIObject object) {
		addUIObject(object);
	}

	/**
	 * Draws a border around the panel, also when it has no label.
	 */
	public Panel setForceBorder(boolean forceBorder) {
		setAttribute(ATTRIBUTE_FORCE_BORDER, forceBorder ? "true" : null);
		return this;
	}

	public void setCSSClass(String cssClass) {
		setAttribute(ATTRIBUTE_CSS_CLASS, cssClass);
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
}
