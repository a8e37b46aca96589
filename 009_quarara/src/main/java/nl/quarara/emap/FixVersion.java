package nl.quarara.emap;

/**
 * The fix level of this version of e-mapping, shown by About after the version.
 */
public class FixVersion {

	private static final String FIX_VERSION = "00";

	public static String getFixVersion() {
		return FIX_VERSION;
	}
}
