package nl.quarara.esp.uiobjects;

/**
 * An action that opens an address in a new browser window.
 */
public class LinkAction extends Action {
	private static final long serialVersionUID = 7713406342409620301L;
	public static final String TYPE_LINK = "link";

	public LinkAction(String label, String url) {
		super(label, TYPE_LINK, null, null, url);
	}
}
