package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that matching asks for codes and for the release
 * of FMS: the master data of a kind in pages (EKBYXFR; administrations AD, day books DB, accounts RK,
 * cost centres KP, cost units KD, activities AK and performances PR of STAMGEGEVENS, the relations of
 * master code D, C or R of RELATIE; of the administration the job signed on to) and the version
 * indicator of a user with the release of that version (EKYSXFR, EKYPXFR; FMS has the one
 * version of VERSIE, which every user works with).
 * EKBYXFR reads the code P1FZCI alone with P1MHTT "2", the codes from it on with "1" and those
 * after it with blank; P1MGTT "2" selects on the description (containing P1C3NZ). At most P1SMNB
 * codes are answered in P2PARM (W2FYCI the code, W2AZTM its description), their number in P1V3NO.
 */
public class LookupPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("EKBYXFR", new MasterDataPages());
		ProgramCallDocument.registerProgram("EKYSXFR", new UserVersion());
		ProgramCallDocument.registerProgram("EKYPXFR", new Release());
	}

	static class MasterDataPages implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String kind = FMSData.text(document, "EKBYXFR.P1O2TT");
			String read = FMSData.text(document, "EKBYXFR.P1MHTT");
			String search = FMSData.text(document, "EKBYXFR.P1MGTT").equals("2") ? FMSData.text(document, "EKBYXFR.P1C3NZ").toUpperCase() : "";
			String codes = kind.equals("D") || kind.equals("C") || kind.equals("R") ? "SELECT \"Administratie\", \"RelRelStamkode\" AS \"APIGegevenssoort\", "
					+ "\"RelRelatie\" AS \"Code\", \"RelNaam\" AS \"CodeOmschrijving\" FROM RELATIE" : "SELECT * FROM STAMGEGEVENS";
			List rows = FMSData.rows("SELECT \"Code\", \"CodeOmschrijving\" FROM (" + codes + ") M WHERE \"Administratie\" = ? AND \"APIGegevenssoort\" = ? AND \"Code\" "
					+ (read.equals("2") ? "=" : read.equals("1") ? ">=" : ">") + " ? AND UPPER(\"CodeOmschrijving\") LIKE ? ORDER BY \"Code\" LIMIT ?", new Object[] {
					kind.equals("AD") ? "" : SignOn.administration(document), kind, FMSData.text(document, "EKBYXFR.P1FZCI").toUpperCase(), "%" + search + "%",
					Integer.valueOf(Math.max(FMSData.number(document, "EKBYXFR.P1SMNB").intValue(), 1)) });
			for (int i = 0; i < rows.size(); i++) {
				Map row = (Map) rows.get(i);
				document.setValue("EKBYXFR.P2PARM.W2FYCI", new int[] { i }, row.get("Code"));
				document.setValue("EKBYXFR.P2PARM.W2AZTM", new int[] { i }, row.get("CodeOmschrijving"));
			}
			document.setValue("EKBYXFR.P1V3NO", new BigDecimal(rows.size()));
			document.setValue("EKBYXFR.ReturnCode", rows.isEmpty() ? "USR1696" : "");
		}
	}

	static class UserVersion implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			if (FMSData.text(document, "EKYSXFR.APIRtvAddChg").equals("RTV")) {
				document.setValue("EKYSXFR.VersieIndicatie", FMSData.row("SELECT \"VersieIndicatie\" FROM VERSIE", new Object[0]).get("VersieIndicatie"));
			}
		}
	}

	static class Release implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map row = FMSData.row("SELECT \"VersieReleasenummer\" FROM VERSIE WHERE \"VersieIndicatie\" = ?", new Object[] { FMSData.text(document,
					"EKYPXFR.VersieIndicatieAsRestrictor") });
			document.setValue("EKYPXFR.VersieReleasenummer", row == null ? "" : row.get("VersieReleasenummer"));
		}
	}
}
