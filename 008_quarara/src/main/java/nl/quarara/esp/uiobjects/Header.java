package nl.quarara.esp.uiobjects;

/**
 * The title of a screen or part of a screen. The type tells the page what kind of title it is,
 * e.g. "screen_name" or "sub_screen_name".
 */
public class Header extends UIObject {
	private static final long serialVersionUID = -5226112829221419150L;
	protected static final String tag = "header";

	public Header(String label, String type) {
		super(label, type);
	}

	public Header(String label, String type, String name) {
		super(label, type, name);
	}

	public String getTag() {
		return tag;
	}
}
