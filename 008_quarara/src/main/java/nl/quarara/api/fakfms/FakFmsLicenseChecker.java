package nl.quarara.api.fakfms;

import com.ibm.as400.access.AS400;

import nl.quarara.api.util.LicenseChecker;

/**
 * The licence check of FAK, which keeps its licences with those of FMS in the central library of
 * FMS.
 */
public class FakFmsLicenseChecker extends LicenseChecker {

	public FakFmsLicenseChecker(AS400 as400) throws Exception {
		super(as400);
		setCentralLibrary("FMSCENTRAL");
	}
}
