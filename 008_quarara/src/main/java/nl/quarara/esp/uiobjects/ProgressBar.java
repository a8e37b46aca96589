package nl.quarara.esp.uiobjects;

/**
 * A bar that shows the progress of a process, from a percentage to a percentage.
 */
public class ProgressBar extends UIObject {
	private static final long serialVersionUID = -4563224390453226213L;
	protected static final String tag = "progress-bar";

	public static final String ATTRIBUTE_FROM = "from";
	public static final String ATTRIBUTE_TO = "to";
	public static final String ATTRIBUTE_SHOW_PERCENTAGE = "show-percentage";
	public static final String ATTRIBUTE_ANIMATED = "animated";

	/**
	 * @param showPercentage Whether the percentage is shown as text
	 * @param animated Whether the page moves the bar from the first to the second percentage
	 */
	public ProgressBar(boolean showPercentage, boolean animated) {
		setAttribute(ATTRIBUTE_SHOW_PERCENTAGE, String.valueOf(showPercentage));
		setAttribute(ATTRIBUTE_ANIMATED, String.valueOf(animated));
	}

	public String getTag() {
		return tag;
	}

	public void setCSSClass(String cssClass) {
		setAttribute(ATTRIBUTE_CSS_CLASS, cssClass);
	}

	/**
	 * @param from The percentage the bar starts at (0 to 100)
	 * @param to The percentage the bar ends at (0 to 100)
	 */
	public void setProgressFromTo(int from, int to) {
		setAttribute(ATTRIBUTE_FROM, String.valueOf(Math.max(0, Math.min(100, from))));
		setAttribute(ATTRIBUTE_TO, String.valueOf(Math.max(0, Math.min(100, to))));
	}
}
