package nl.quarara.fms.common.uiobjects;

import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.common.helpers.ScreenHelper;

/**
 * Panel of an FMS screen. The screen id (by default the simple class name of the panel) names
 * the help process of the screen.
 */
public class FMSPanel extends Panel {

	private static final long serialVersionUID = 1L;

	private String screenId;

	public FMSPanel() {
	}

	public FMSPanel(String label) {
		super(label);
	}

	public String getScreenId() {
		if (screenId == null) {
			return getClass().getSimpleName();
		}
		return screenId;
	}

	public void setScreenId(String screenId) {
		this.screenId = screenId;
	}

	/**
	 * Makes this panel the current screen of the request.
	 */
	public void updateScreenId() {
		ScreenHelper.setCurrentScreenId(getScreenId());
	}
}
