package nl.quarara.esp.uiobjects;

/**
 * A panel at the top of a screen that shows the main data of what the screen is about.
 */
public class HeaderPanel extends Panel {
	private static final long serialVersionUID = -5307342089062733493L;
	protected static final String tag = "header-panel";

	public HeaderPanel() {
	}

	public String getTag() {
		return tag;
	}
}
