package nl.quarara.esp.uiobjects;

/**
 * Tells the page which help to show: the help of an application, in a language, for a process
 * (screen), under a prefix.
 */
public class HelpContext extends UIObject {
	private static final long serialVersionUID = 1929431393521040394L;
	protected static final String tag = "help-context";

	private String applicationName;
	private String helpLocaleString;
	private String helpProcess;
	private String prefix;

	public HelpContext(String applicationName, String helpLocaleString, String helpProcess, String prefix) {
		this.applicationName = applicationName;
		this.helpLocaleString = helpLocaleString;
		this.helpProcess = helpProcess;
		this.prefix = prefix;
	}

	public String getTag() {
		return tag;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public String getHelpLocaleString() {
		return helpLocaleString;
	}

	public String getHelpProcess() {
		return helpProcess;
	}

	public boolean isHelpProcessNull() {
		return helpProcess == null;
	}

	public String getPrefix() {
		return prefix;
	}
}
