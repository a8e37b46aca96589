/*
 * Holds module constants added to the inherited common set: the module display name, its short
 * code, the required platform release string and the module's own version.
 */
package nl.quarara.fms.div;

public final class ApplicationConstants extends nl.quarara.fms.common.ApplicationConstants {

  public static final String WEB_MODULE_NAAM = "FMS Invoer Verplichtingen";
  public static final String WEB_MODULE = "DIV";
  public static final String REQUIRED_FMS_VERSION = "R21M01001";
  public static final String APPLICATION_VERSION = "21.01.001";
}
