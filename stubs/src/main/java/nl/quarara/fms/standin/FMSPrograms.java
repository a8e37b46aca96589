package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host (the financial package the FMS applications
 * call through their PCML adapters, nl.quarara.fms.common.api.as400.adapter). The host stand-in
 * finds this set through java.util.ServiceLoader. The job's sign-on (FMSOAINIT) is in SignOn; the
 * programs over FMS's data (FMSData) are in InvoicePrograms, MasterDataPrograms, Users,
 * CommitmentPrograms, ChartPrograms, RoutePrograms, TemplatePrograms, BatchPrograms and
 * LookupPrograms, with the message texts (FMSRTVMSG) here; the others here answer as FMS
 * does when it holds nothing of the kind: the paged reads give no records and close, the module
 * authorisation (e.g. DSB) refuses. Programs not named keep their parameters as the caller set
 * them (the host stand-in's default).
 */
public class FMSPrograms implements ProgramCallDocument.ProgramSet {

	/**
	 * Registers the stand-ins with the host stand-in (found by it through java.util.ServiceLoader).
	 */
	public void register() {
		String[] pagedP1Programs = new String[] { "RetrieveInvoiceRouteHistory", "RetrieveInvoiceRouteUsersTo" };
		for (int i = 0; i < pagedP1Programs.length; i++) {
			ProgramCallDocument.registerProgram(pagedP1Programs[i], new Closed(pagedP1Programs[i] + ".P1PARM."));
		}
		String[] masterDataPrograms = new String[] { "RetrieveCMSPRSDimensions" };
		for (int i = 0; i < masterDataPrograms.length; i++) {
			ProgramCallDocument.registerProgram(masterDataPrograms[i], new NothingFound(masterDataPrograms[i], "USR1696"));
		}
		ProgramCallDocument.registerProgram("RetrieveModuleAutorisatie", new ModuleRefused());
		ProgramCallDocument.registerProgram("FMSRTVMSG", new Message());
		SignOn.register();
		InvoicePrograms.register();
		MasterDataPrograms.register();
		Users.register();
		CommitmentPrograms.register();
		ChartPrograms.register();
		RoutePrograms.register();
		TemplatePrograms.register();
		EInvoicingPrograms.register();
		ExternalPrograms.register();
		RelationPrograms.register();
		BatchPrograms.register();
		LookupPrograms.register();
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
	 * The host holds no licence of an FMS module.
	 */
	static class ModuleRefused implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue("RetrieveModuleAutorisatie.P1PARM.SoortFout", "1");
		}
	}

	/**
	 * FMSRTVMSG: the text of a message of FMS (its message file, table BERICHT), in both layouts of
	 * the program: Message (nl.quarara.fms.common.api) and FirstLevelMessageText (nl.quarara.fms.japi).
	 */
	static class Message implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map message = FMSData.row("SELECT \"Message\" FROM BERICHT WHERE \"MessageId\" = ?", new Object[] { FMSData.text(document, "FMSRTVMSG.MessageId") });
			document.setValue("FMSRTVMSG.Message", message == null ? "" : message.get("Message"));
			document.setValue("FMSRTVMSG.FirstLevelMessageText", message == null ? "" : message.get("Message"));
		}
	}
}
