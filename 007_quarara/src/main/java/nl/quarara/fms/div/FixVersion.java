/*
 * Gives read access to a private static fix-version string, which starts out empty.
 */
package nl.quarara.fms.div;

public abstract class FixVersion {

	private static String fixVersion = "";

	public static String getFixVersion() {
		return fixVersion;
	}
}
