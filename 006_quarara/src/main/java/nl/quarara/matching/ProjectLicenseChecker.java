/*
 * Checks the MM application's BAS module licence through the inherited LicenseChecker. Before any
 * check, the constructor points the checker at a central library named in the CENV application
 * setting. A failed result that still has days left before expiration is turned into a passing
 * result whose translated message carries the day count.
 */
package nl.quarara.matching;

import java.io.Serializable;

import nl.quarara.api.util.LicenseChecker;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.ApplicationSettingPK;
import nl.quarara.util.AS400Enhanced;

public class ProjectLicenseChecker extends LicenseChecker implements Serializable {

	private static final long serialVersionUID = 7705176803756912984L;	
	public static final String APPLICATION = "MM";
	public static final String BAS_MODULE = "BAS"; // Module voor basis
	
	/**
	 * The central library is chosen during construction, so every later validateLicense call uses
	 * it.
	 */
	public ProjectLicenseChecker(AS400Enhanced as400) throws Exception {
		super(as400);
		setCentralLibrary();
	}

	public Result validateLicense() throws Exception {
		
		LicenseChecker.Result result = super.validateLicense(ProjectLicenseChecker.APPLICATION, ProjectLicenseChecker.BAS_MODULE);

		if (result.isOk()) {
			result.setMessage("");
		} else {
			String message = LanguageHelper.getString(result.getMessage());
			int days = result.getDaysBeforeExpiration();

			// Worked example: translated message "X" with 5 days left gives an ok result with
			// message "X: 5". With 0 or fewer days the result stays failed with message "X".
			if (days > 0) {
				result.setOk();
				result.setMessage(message + ": " + days);
			} else {
				result.setMessage(message);
			}
		}

		return result;
		
	}

	/**
	 * Controleren op centrale bibliotheek.
	 * @throws Exception
	 */
	private void setCentralLibrary() throws Exception {
		try {
			ApplicationSettingPK key = new ApplicationSettingPK();
			key.setMatchSourceId(0);
			key.setApplicationId(APPLICATION);
			key.setSourceId("");
			key.setKeyField("CENV");
			String library = "";
			try {
				// Any lookup error, including a missing CENV row, leaves library empty, so the
				// inherited central library is kept.
				library = ApplicationSettingManagerFactory.getInstance().findByPrimaryKey(key).getValue().trim();
			} catch (Exception e) {
			}
			if (library.trim().length() > 0) {
				setCentralLibrary(library);
			}
		} catch (Exception e) {

		} finally {
			// Logs the inherited centralLibrary field whether or not it was changed above.
			Log.info("Licentie-controle MultiMatching via centrale bibliotheek '" + centralLibrary + "'");
		}
	}
}
