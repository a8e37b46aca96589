package nl.quarara.emap;

/**
 * The codes and versions of an application and its modules, as the sign-on to the host and the
 * licence check need them.
 */
public interface ApplicationConstants {

	public String getApplicationCode();

	public String getModuleCode();

	public String getModuleFISCode();

	public String getModuleFMSCode();

	public String getModuleFAKFISCode();

	public String getModuleFAKFMSCode();

	public String getFISVersion();

	public String getFMSVersion();

	public String getFAKFISVersion();

	public String getFAKFMSVersion();
}
