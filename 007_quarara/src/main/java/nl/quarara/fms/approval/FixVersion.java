/*
 * Exposes one static fix version string through a read-only getter.
 */
package nl.quarara.fms.approval;

public abstract class FixVersion {

	private static String fixVersion = "";

	public static String getFixVersion() {
		return fixVersion;
	}
}
