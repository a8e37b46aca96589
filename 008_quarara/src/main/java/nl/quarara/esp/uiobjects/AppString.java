package nl.quarara.esp.uiobjects;

/**
 * A string the application puts on its screen (e.g. to identify itself) that comes back with
 * every page.
 */
public class AppString extends UIObject {
	private static final long serialVersionUID = 7361305393006484740L;
	protected static final String tag = "app-string";

	public AppString(String string, String name) {
		super(null, null, name);
		setAttribute("value", string);
	}

	public String getTag() {
		return tag;
	}

	public String getString() {
		return getAttribute("value");
	}
}
