package nl.quarara.esp.uiobjects;

/**
 * A line between the items of a menu.
 */
public class Separator extends UIObject {
	private static final long serialVersionUID = -5390839427425468186L;
	protected static final String tag = "separator";

	public String getTag() {
		return tag;
	}
}
