package nl.quarara.esp.uiobjects;

/**
 * An image (an icon name under the image base of the configuration) with the label as its
 * alternative text. An action added to the image runs when it is clicked.
 */
public class Image extends UIObject {
	private static final long serialVersionUID = 4021316604452592052L;
	protected static final String tag = "image";

	public static final String ATTRIBUTE_SOURCE = "src";
	public static final String ATTRIBUTE_ALIGNMENT = "align";

	public Image(String label) {
		super(label);
	}

	public Image(String label, String source) {
		super(label);
		setSource(source);
	}

	public String getTag() {
		return tag;
	}

	public Image setSource(String source) {
		setAttribute(ATTRIBUTE_SOURCE, source);
		return this;
	}

	public String getSource() {
		return getAttribute(ATTRIBUTE_SOURCE);
	}

	public Image setAlignment(String alignment) {
		setAttribute(ATTRIBUTE_ALIGNMENT, alignment);
		return this;
	}

	public Image setCSSClass(String cssClass) {
		setAttribute(ATTRIBUTE_CSS_CLASS, cssClass);
		return this;
	}

	public Image setHeight(String height) {
		setAttribute(ATTRIBUTE_HEIGHT, height);
		return this;
	}

	public void addAction(Action action) {
		addUIObject(action);
	}
}
