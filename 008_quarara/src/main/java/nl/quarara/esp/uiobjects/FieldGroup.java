package nl.quarara.esp.uiobjects;

/**
 * A group of input components, each shown with its label in front of it, in a box with the
 * label of the group as its title.
 */
public class FieldGroup extends Panel {
	private static final long serialVersionUID = -6426880620193315453L;
	protected static final String tag = "field-group";

	public FieldGroup() {
	}

	public FieldGroup(String label) {
		super(label);
	}

	/**
	 * @param label The title of the group
	 * @param labelWidth The width of the labels in pixels
	 * @param width The width of the group in pixels; -1 for the width of its content
	 */
	public FieldGroup(String label, int labelWidth, int width) {
		super(label);
		setLabelWidth(labelWidth);
		if (width >= 0)
			setWidth(width);
	}

	public String getTag() {
		return tag;
	}

	public void setLabelWidth(int labelWidth) {
		setAttribute(ATTRIBUTE_LABELWIDTH, String.valueOf(labelWidth));
	}

	public void forceBorder(boolean forceBorder) {
		setForceBorder(forceBorder);
	}

	public void setHidden(boolean hidden) {
		setAttribute(ATTRIBUTE_HIDDEN, hidden ? "true" : null);
	}
}
