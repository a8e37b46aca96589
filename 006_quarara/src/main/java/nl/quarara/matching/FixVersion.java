/*
 * Holds a static fix version string that this class never assigns, so getFixVersion returns null.
 */
package nl.quarara.matching;

public abstract class FixVersion {
  private static String fixVersion = null;
  
  public static String getFixVersion() {
    return fixVersion;
  }
	  
}
