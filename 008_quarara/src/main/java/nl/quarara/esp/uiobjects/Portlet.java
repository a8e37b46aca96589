package nl.quarara.esp.uiobjects;

/**
 * A part of a {@link Portal}: a panel with a name and a description, which the user can put on the
 * portal or take off it.
 */
public class Portlet extends Panel {
	private static final long serialVersionUID = 3813108463622049376L;
	protected static final String tag = "portlet";

	private String description;

	public Portlet(String name, String description) {
		super(name);
		setName(name);
		this.description = description;
	}

	public String getTag() {
		return tag;
	}

	public String getDescription() {
		return description;
	}
}
