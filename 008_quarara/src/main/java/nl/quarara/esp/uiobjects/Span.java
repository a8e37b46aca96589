package nl.quarara.esp.uiobjects;

/**
 * Shows a label in a style class of its own, e.g. in small text.
 */
public class Span extends UIObject {
	private static final long serialVersionUID = 2741113524370706428L;
	protected static final String tag = "span";

	public Span(Label label, String cssClass) {
		addUIObject(label);
		setAttribute(ATTRIBUTE_CSS_CLASS, cssClass);
	}

	public String getTag() {
		return tag;
	}
}
