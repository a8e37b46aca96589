package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that answer master data (over the table
 * STAMGEGEVENS of FMSData): the three forms of RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey.
 * EersteRecord "1" positions on the key (codes from the key on), "2", "3" and "4" look the key up,
 * blank reads on after the key; a filter selects on the description. The key parameter gets the
 * last code answered (blank when none was found). Administrations (AD) are of no administration.
 * EKRQXFR answers an invoice code (FC) of the administration the job signed on to, with what it
 * sets on an invoice (table FACTUURCODE: descriptions of the dimensions, blocking of reminders
 * and of payment or collection); blank with USR1696 for an unknown code.
 */
public class MasterDataPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey", new MasterData(
				"RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey", "KEYCode", "Code"));
		ProgramCallDocument.registerProgram("RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII", new MasterData(
				"RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII", "KEYCode10lang", "Code10lang"));
		ProgramCallDocument.registerProgram("RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII", new MasterData(
				"RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII", "KEYCode130lang", "CodeKey130lang"));
		ProgramCallDocument.registerProgram("EKRQXFR", new InvoiceCode());
	}

	/**
	 * The description of a code, "" for an unknown one.
	 */
	static String name(String administration, String kind, String code) throws PcmlException {
		Map row = FMSData.row("SELECT \"CodeOmschrijving\" FROM STAMGEGEVENS WHERE (\"Administratie\" = ? OR \"APIGegevenssoort\" = 'AD') "
				+ "AND \"APIGegevenssoort\" = ? AND \"Code\" = ?", new Object[] { administration == null ? "" : administration.trim(), kind,
				code == null ? "" : code.trim() });
		return row == null ? "" : (String) row.get("CodeOmschrijving");
	}

	static class InvoiceCode implements ProgramCallDocument.Program {
		static final String[] FIELDS = new String[] { "FaktuursoortNaam", "UitgaandeFactuur", "FaktOmschrijvingKpl", "FaktOmschrijvingKdr",
				"FaktOmschrijvingAkt", "FaktOmschrijvingPrt", "FaktBlokkeerBetInkas", "FaktBlokkeerAanmJN", "FaktBlokkeringskode" };

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKRQXFR.P1PARM.";
			Map row = FMSData.row("SELECT S.\"CodeOmschrijving\" AS \"FaktuursoortNaam\", C.* FROM STAMGEGEVENS S JOIN FACTUURCODE C ON "
					+ "C.\"Administratie\" = S.\"Administratie\" AND C.\"Faktuurkode\" = S.\"Code\" WHERE S.\"Administratie\" = ? AND S.\"APIGegevenssoort\" = 'FC' "
					+ "AND S.\"Code\" = ?", new Object[] { SignOn.administration(document), FMSData.text(document, prefix + "Faktuurkode") });
			for (int i = 0; i < FIELDS.length; i++) {
				document.setValue(prefix + FIELDS[i], row == null ? "" : row.get(FIELDS[i]));
			}
			document.setValue("EKRQXFR.ReturnCode", row == null ? "USR1696" : "");
		}
	}

	static class MasterData implements ProgramCallDocument.Program {
		private String program;
		private String keyField;
		private String codeField;

		MasterData(String program, String keyField, String codeField) {
			this.program = program;
			this.keyField = keyField;
			this.codeField = codeField;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = program + ".P1PARM.";
			String kind = FMSData.text(document, prefix + "APIGegevenssoort");
			String administration = kind.equals("AD") ? "" : FMSData.text(document, prefix + "Administratie");
			String first = FMSData.text(document, prefix + "EersteRecord");
			String key = FMSData.text(document, prefix + keyField);
			String filter = FMSData.text(document, prefix + "Filter").toUpperCase();
			int size = FMSData.number(document, prefix + "AantalRecords").intValue();
			String condition = first.equals("2") || first.equals("3") || first.equals("4") ? "\"Code\" = ?" : first.equals("1") ? "\"Code\" >= ?" : "\"Code\" > ?";
			List rows = FMSData.rows("SELECT \"Code\", \"CodeOmschrijving\" FROM STAMGEGEVENS WHERE \"Administratie\" = ? AND \"APIGegevenssoort\" = ? AND "
					+ condition + " AND (? = '' OR UPPER(\"CodeOmschrijving\") LIKE ? OR UPPER(\"Code\") LIKE ?) ORDER BY \"Code\" LIMIT ?", new Object[] {
					administration, kind, key, filter, "%" + filter + "%", filter + "%", Integer.valueOf(size <= 0 ? 1 : size) });
			String last = "";
			for (int i = 0; i < rows.size(); i++) {
				Map row = (Map) rows.get(i);
				last = (String) row.get("Code");
				document.setValue(program + ".P2PARM." + codeField, new int[] { i }, last);
				document.setValue(program + ".P2PARM.Code", new int[] { i }, last);
				document.setValue(program + ".P2PARM.CodeKey130lang", new int[] { i }, last);
				document.setValue(program + ".P2PARM.CodeKey230lang", new int[] { i }, "");
				document.setValue(program + ".P2PARM.RecordWaarde130lang", new int[] { i }, "");
				document.setValue(program + ".P2PARM.CodeOmschrijving", new int[] { i }, row.get("CodeOmschrijving"));
			}
			document.setValue(prefix + keyField, last);
			document.setValue(prefix + "AantalGevondenRecords", new BigDecimal(rows.size()));
			document.setValue(program + ".ReturnCode", rows.isEmpty() ? "USR1696" : "");
		}
	}
}
