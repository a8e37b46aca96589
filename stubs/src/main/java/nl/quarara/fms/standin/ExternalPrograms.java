package nl.quarara.fms.standin;

import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that hand an invoice's data to an external
 * application such as matching (over the tables FACTUUR and BOEKING of FMSData): the document id
 * of the scanned invoice of a relation's invoice (EKISXFR), the booking of a system document
 * (EKGBXFR) and its individual columns in a book year (EKCMXFR). An invoice or booking that is
 * not there answers USR1602 and leaves the parameters as they were sent.
 */
public class ExternalPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("EKISXFR", new Lookup("EKISXFR", "SELECT \"IMGDocumentID\" FROM FACTUUR WHERE \"RelStamkode\" = ? "
				+ "AND \"Relatie\" = ? AND \"FKKPFaktuurStuknummer\" = ?", new String[] { "RelStamkode", "Relatie", "Faktuurnummer" }));
		ProgramCallDocument.registerProgram("EKGBXFR", new Lookup("EKGBXFR", "SELECT \"BoekingOmschrijving\", \"BoekingRekening\", \"BoekingKostenplaats\", "
				+ "\"BoekingKostendrager\", \"BoekingAktiviteit\", \"BoekingPrestatie\", \"BoekingPeriode\" FROM BOEKING WHERE \"Systeemstuk\" = ?",
				new String[] { "Systeemstuk" }));
		ProgramCallDocument.registerProgram("EKCMXFR", new Lookup("EKCMXFR", "SELECT \"BoekingIndividueel1\", \"BoekingIndividueel2\", \"BoekingIndividueel3\", "
				+ "\"BoekingIndividueel4\", \"BoekingIndividueel5\", \"BoekingIndividueel6\", \"BoekingIndividueel7\", \"BoekingIndividueel8\" FROM BOEKING "
				+ "WHERE \"Boekjaar\" = ? AND \"Systeemstuk\" = ?", new String[] { "Boekjaar", "Systeemstuk" }));
	}

	/**
	 * Looks the row up by the key parameters of P1PARM (text trimmed, numbers as they are) and
	 * answers its columns in the parameters of P1PARM of the same name.
	 */
	static class Lookup implements ProgramCallDocument.Program {
		private String program;
		private String sql;
		private String[] keys;

		Lookup(String program, String sql, String[] keys) {
			this.program = program;
			this.sql = sql;
			this.keys = keys;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = program + ".P1PARM.";
			Object[] parameters = new Object[keys.length];
			for (int i = 0; i < keys.length; i++) {
				Object value = document.getValue(prefix + keys[i]);
				parameters[i] = value instanceof String || value == null ? FMSData.text(document, prefix + keys[i]) : value;
			}
			Map row = FMSData.row(sql, parameters);
			if (row == null) {
				document.setValue(program + ".ReturnCode", "USR1602");
				return;
			}
			FMSData.fill(document, prefix, row, -1);
			document.setValue(program + ".ReturnCode", "");
		}
	}
}
