package nl.quarara.emap;

import com.ibm.as400.access.AS400;

import nl.quarara.api.util.LicenseChecker;

/**
 * The licence check of e-mapping: the application code and the base module of EMappingConstants,
 * checked in the central library of the application properties.
 */
public class EMappingLicenseChecker extends LicenseChecker {

	public EMappingLicenseChecker(AS400 as400) throws Exception {
		super(as400);
		String centralLibrary = EMappingConstants.getCentralLibrary();
		if (centralLibrary != null && centralLibrary.trim().length() > 0) {
			setCentralLibrary(centralLibrary.trim());
		}
	}

	public Result validateLicense() throws Exception {
		EMappingConstants constants = EMappingConstants.getInstance();
		return validateLicense(constants.getApplicationCode(), constants.getModuleCode());
	}
}
