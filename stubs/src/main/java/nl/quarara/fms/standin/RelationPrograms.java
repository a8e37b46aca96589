package nl.quarara.fms.standin;

import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that give a relation and a bank of an
 * administration (FMSData's tables RELATIE and ADMINISTRATIEBANK): EKH1XFR the name and address
 * record of a relation by administration, stamcode and relation number (return code USR0454 when
 * there is none), EKHZXFR a bank of the administration by its bank code.
 */
public class RelationPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("EKH1XFR", new Relation());
		ProgramCallDocument.registerProgram("EKHZXFR", new Bank());
	}

	static class Relation implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map row = FMSData.row("SELECT \"RelNaam1\" AS P1DMNA, \"RelNaam2\" AS P1DNNA, \"RelNaam3\" AS P1DONA, \"RelStraat\" AS P1DPNA, "
					+ "\"RelHuisnummer\" AS P1EONB, \"RelToevoegingHuisnummer\" AS P1BQTX, \"RelPostkode\" AS P1HKCD, \"RelWoonplaats\" AS P1DQNA, "
					+ "\"RelEmailadres\" AS P1U4TK, \"RelBurgerServiceNummer\" AS P1TZNO, \"RelKvkNummer\" AS P1LVTK, \"RelNAW\" AS P1EUNB FROM RELATIE "
					+ "WHERE \"Administratie\" = ? AND \"RelRelStamkode\" = ? AND \"RelRelatie\" = ?", new Object[] { FMSData.text(document, "EKH1XFR.P1AACD"),
					FMSData.text(document, "EKH1XFR.P1TRST"), FMSData.text(document, "EKH1XFR.P1WZCD") });
			if (row != null) {
				FMSData.fill(document, "EKH1XFR.", row, -1);
			}
			document.setValue("EKH1XFR.P0RTN", row == null ? "USR0454" : "");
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
