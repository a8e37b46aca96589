package nl.quarara.esp.uiobjects;

/**
 * One choice of a {@link ComboBox}: a label and the value it stands for.
 */
public class Option extends UIObject {
	private static final long serialVersionUID = 8186452226931811637L;
	protected static final String tag = "option";

	public static final String ATTRIBUTE_VALUE = "value";
	public static final String ATTRIBUTE_SELECTED = "selected";

	public Option(String label, String value) {
		super(label);
		// the name keeps the label code as given (the label is translated when shown)
		setName(label);
		setAttribute(ATTRIBUTE_VALUE, value);
	}

	public String getTag() {
		return tag;
	}

	public String getValue() {
		return getAttribute(ATTRIBUTE_VALUE);
	}

	public void setSelected(boolean selected) {
		setAttribute(ATTRIBUTE_SELECTED, selected ? "true" : null);
	}

	public boolean isSelected() {
		return "true".equals(getAttribute(ATTRIBUTE_SELECTED));
	}
}
