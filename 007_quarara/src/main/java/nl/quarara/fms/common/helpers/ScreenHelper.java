package nl.quarara.fms.common.helpers;

/**
 * Keeps the id of the FMS screen that is being rendered by the current request thread; the
 * renderer uses it as the help process of the page.
 */
public class ScreenHelper {

	private static final ThreadLocal currentScreenId = new ThreadLocal();

	public static String getCurrentScreenId() {
		return (String) currentScreenId.get();
	}

	public static void setCurrentScreenId(String screenId) {
		currentScreenId.set(screenId);
	}
}
