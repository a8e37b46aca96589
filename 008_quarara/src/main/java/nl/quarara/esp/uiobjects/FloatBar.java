package nl.quarara.esp.uiobjects;

/**
 * A bar of buttons that floats below the content it belongs to, aligned left, right or in the
 * center.
 */
public class FloatBar extends ButtonBar {
	private static final long serialVersionUID = 3733123787218311437L;
	protected static final String tag = "float-bar";

	public static final String ATTRIBUTE_ALIGNMENT = "alignment";
	public static final String ATTRIBUTE_MAX_BUTTONS_PER_ROW = "maxbuttonsperrow";
	private static final String[] ALIGNMENTS = { "left", "right", "center" };

	/** The action that stays the last of the bar. */
	private Action lastAction = null;

	public FloatBar() {
	}

	/**
	 * @param alignment "left", "right" or "center"
	 */
	public FloatBar(String alignment) {
		setAttribute(ATTRIBUTE_ALIGNMENT, alignment);
	}

	public String getTag() {
		return tag;
	}

	/**
	 * @param alignment 0 left, 1 right, 2 center
	 */
	public void alignment(int alignment) {
		setAttribute(ATTRIBUTE_ALIGNMENT, ALIGNMENTS[alignment]);
	}

	/**
	 * Adds the action in front of the action that was added as the last.
	 */
	public void addAction(Action action) {
		if (lastAction != null && containsUIObject(lastAction, false))
			insertChildBefore(action, lastAction);
		else
			super.addAction(action);
	}

	/**
	 * Adds the action as the last of the bar; actions added later come in front of it.
	 */
	public void addActionAsLast(Action action) {
		super.addAction(action);
		lastAction = action;
	}

	public void setMaximumButtonsPerRow(int max) {
		setAttribute(ATTRIBUTE_MAX_BUTTONS_PER_ROW, max <= 0 ? null : String.valueOf(max));
	}
}
