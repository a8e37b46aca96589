package nl.quarara.fms.standin;

import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that answer a relation or a bank of an
 * administration (over the tables RELATIE and ADMINISTRATIEBANK of FMSData): the name and address
 * record of a relation of a master code in an administration (EKH1XFR; USR0454 for an unknown
 * relation), the layout in which FMS keeps a code of a master code (EKO9XFR, in both its parameter
 * forms: left aligned in upper case, as the codes of FMSData are kept), and a bank of the
 * administration by its bank code (EKHZXFR).
 */
public class RelationPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("EKH1XFR", new Relation());
		ProgramCallDocument.registerProgram("EKO9XFR", new Layout());
		ProgramCallDocument.registerProgram("EKHZXFR", new Bank());
	}

	static class Relation implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map relation = FMSData.row("SELECT \"RelNaam1\" AS P1DMNA, \"RelNaam2\" AS P1DNNA, \"RelNaam3\" AS P1DONA, \"RelStraat\" AS P1DPNA, "
					+ "\"RelHuisnummer\" AS P1EONB, \"RelToevoegingHuisnummer\" AS P1BQTX, \"RelPostkode\" AS P1HKCD, \"RelWoonplaats\" AS P1DQNA, "
					+ "\"RelEmailadres\" AS P1U4TK, \"RelBurgerServiceNummer\" AS P1TZNO, \"RelKvkNummer\" AS P1LVTK, \"RelNAW\" AS P1EUNB FROM RELATIE "
					+ "WHERE \"Administratie\" = ? AND \"RelRelStamkode\" = ? AND \"RelRelatie\" = ?", new Object[] { FMSData.text(document, "EKH1XFR.P1AACD"),
					FMSData.text(document, "EKH1XFR.P1TRST"), FMSData.text(document, "EKH1XFR.P1WZCD") });
			if (relation == null) {
				document.setValue("EKH1XFR.P0RTN", "USR0454");
				return;
			}
			FMSData.fill(document, "EKH1XFR.", relation, -1);
			document.setValue("EKH1XFR.P0RTN", "");
		}
	}

	static class Layout implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = document.getValue("EKO9XFR.P1PARM.UPDimensieInvoer") != null ? "EKO9XFR.P1PARM." : "EKO9XFR.";
			document.setValue(prefix + "UPDimensieUitvoer", FMSData.text(document, prefix + "UPDimensieInvoer").toUpperCase());
			document.setValue("EKO9XFR.ReturnCode", "");
		}
	}

	static class Bank implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map row = FMSData.row("SELECT \"Banknaam\", \"AdmBanknummer\", \"BankGiroWoonplaats\", \"Land\", \"AdmBGKIBANNummer\", \"AdmBankClearingnr\" "
					+ "FROM ADMINISTRATIEBANK WHERE \"Administratie\" = ? AND \"Bankkode\" = ?", new Object[] { FMSData.text(document, "EKHZXFR.P1PARM.Administratie"),
					FMSData.text(document, "EKHZXFR.P1PARM.Bankkode") });
			if (row != null) {
				FMSData.fill(document, "EKHZXFR.P1PARM.", row, -1);
			}
			document.setValue("EKHZXFR.ReturnCode", row == null ? "USR0454" : "");
		}
	}
}
