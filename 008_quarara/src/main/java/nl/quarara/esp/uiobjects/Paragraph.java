package nl.quarara.esp.uiobjects;

/**
 * A paragraph of text; an empty one makes white space between the objects around it.
 */
public class Paragraph extends UIObject {
	private static final long serialVersionUID = 3197000562012460355L;
	protected static final String tag = "paragraph";

	public static final String ATTRIBUTE_TRANSLATE = "translate";

	public Paragraph(String text) {
		super(text);
	}

	/**
	 * @param label The heading of the paragraph
	 * @param text The text (code) of the paragraph
	 * @param translate Whether the text is a text code to translate
	 */
	public Paragraph(String label, String text, boolean translate) {
		super(label);
		addChildElement("text", text);
		setAttribute(ATTRIBUTE_TRANSLATE, String.valueOf(translate));
	}

	public String getTag() {
		return tag;
	}

	public String getText() {
		return getChildElement("text");
	}
}
