package nl.quarara.api.standin;

import java.math.BigDecimal;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the licence program LICCHK of the IBM i host (asked by
 * nl.quarara.api.util.LicenseChecker for an application's module). The stand-in host holds no
 * licence, so the program answers every application and module as not licensed: no days before
 * expiration, no users, the message license_not_valid. The host stand-in finds this set through
 * java.util.ServiceLoader.
 */
public class LicensePrograms implements ProgramCallDocument.ProgramSet {

	public void register() {
		ProgramCallDocument.registerProgram("LICCHK", new NotLicensed());
	}

	static class NotLicensed implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue("LICCHK.Gelicenseerd", "N");
			document.setValue("LICCHK.DagenTotVerloop", new BigDecimal(0));
			document.setValue("LICCHK.MaxGebruikers", new BigDecimal(0));
			document.setValue("LICCHK.Bericht", "license_not_valid");
		}
	}
}
