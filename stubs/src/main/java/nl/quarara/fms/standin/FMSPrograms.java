package nl.quarara.fms.standin;

import java.math.BigDecimal;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host (the financial package the FMS applications
 * call through their PCML adapters, nl.quarara.fms.common.api.as400.adapter): an FMS without
 * data. Each program answers as FMS does when it finds nothing: the paged read programs give no
 * records and close ("Close" / AANTALRECORDS 0), the coding lines and master data programs
 * answer their end code at once (USR1696; USR5682 and USR5684 for the input templates), a user
 * that signed on is known to FMS as a user of the approval module (name = user id), the module
 * authorisation (e.g. DSB) refuses and the FMS release is unknown (blank). Programs not named
 * here keep their parameters as the caller set them (the host stand-in's default).
 */
public class FMSPrograms implements ProgramCallDocument.ProgramSet {

	/**
	 * Registers the stand-ins with the host stand-in (found by it through java.util.ServiceLoader).
	 */
	public void register() {
		String[] pagedPrograms = new String[] { "EKCRXFR", "EKIFXFR", "EKIDXFR" };
		for (int i = 0; i < pagedPrograms.length; i++) {
			ProgramCallDocument.registerProgram(pagedPrograms[i], new Closed(pagedPrograms[i] + "."));
		}
		String[] pagedP1Programs = new String[] { "RetrieveInvoiceRouteHistory", "RetrieveRoute", "RetrieveInvoiceRouteUsersTo", "RetrieveApproveUsersOap",
				"RetrieveColumnCodes" };
		for (int i = 0; i < pagedP1Programs.length; i++) {
			ProgramCallDocument.registerProgram(pagedP1Programs[i], new Closed(pagedP1Programs[i] + ".P1PARM."));
		}
		String[] masterDataPrograms = new String[] { "RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey",
				"RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII", "RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII",
				"RetrieveCMSPRSDimensions", "RetrieveLiability", "RetrieveRelation" };
		for (int i = 0; i < masterDataPrograms.length; i++) {
			ProgramCallDocument.registerProgram(masterDataPrograms[i], new NothingFound(masterDataPrograms[i], "USR1696"));
		}
		ProgramCallDocument.registerProgram("EKOAXFR", new InvoiceLines());
		ProgramCallDocument.registerProgram("EKIAXFR", new EndCode("EKIAXFR", "USR5682"));
		ProgramCallDocument.registerProgram("RetrieveInvoerSjabloonRegels", new EndCode("RetrieveInvoerSjabloonRegels", "USR5684"));
		ProgramCallDocument.registerProgram("RetrieveModuleAutorisatie", new ModuleRefused());
		ProgramCallDocument.registerProgram("RetrieveUserSettingsAll", new KnownUser());
	}

	/**
	 * A paged read ("Read", "Next") that finds no records and closes.
	 */
	static class Closed implements ProgramCallDocument.Program {
		private String prefix;

		Closed(String prefix) {
			this.prefix = prefix;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue(prefix + "STUURCODE", "Close");
			document.setValue(prefix + "AANTALRECORDS", new BigDecimal(0));
		}
	}

	/**
	 * A lookup that finds no records and answers its end code.
	 */
	static class NothingFound implements ProgramCallDocument.Program {
		private String program;
		private String endCode;

		NothingFound(String program, String endCode) {
			this.program = program;
			this.endCode = endCode;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue(program + ".P1PARM.AantalGevondenRecords", new BigDecimal(0));
			document.setValue(program + ".ReturnCode", endCode);
		}
	}

	/**
	 * A read that answers its end code at once.
	 */
	static class EndCode implements ProgramCallDocument.Program {
		private String program;
		private String endCode;

		EndCode(String program, String endCode) {
			this.program = program;
			this.endCode = endCode;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue(program + ".ReturnCode", endCode);
		}
	}

	/**
	 * The coding lines of an invoice (EKOAXFR): reading them ends at once (USR1696); the other
	 * actions succeed.
	 */
	static class InvoiceLines implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Object action = document.getValue("EKOAXFR.P2PARM.APIActieCode");
			if (action != null && action.toString().trim().startsWith("*READ")) {
				document.setValue("EKOAXFR.ReturnCode", "USR1696");
			} else {
				document.setValue("EKOAXFR.ReturnCode", "");
			}
		}
	}

	/**
	 * The host holds no licence of an FMS module.
	 */
	static class ModuleRefused implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue("RetrieveModuleAutorisatie.P1PARM.SoortFout", "1");
		}
	}

	/**
	 * The settings of a user: every user that signed on is a user of the approval module, named
	 * by his user id.
	 */
	static class KnownUser implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Object user = document.getValue("RetrieveUserSettingsAll.P1PARM.Gebruiker");
			document.setValue("RetrieveUserSettingsAll.P1PARM.GebruikerNaam", user == null ? "" : user.toString().trim());
			document.setValue("RetrieveUserSettingsAll.P1PARM.GebruikerApproveJN", "J");
		}
	}
}
