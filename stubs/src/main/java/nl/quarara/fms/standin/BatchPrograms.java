package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host through which an external application hands its
 * mutations to FMS in a batch (over the tables BATCH, MUTATIE and DAGBOEK of FMSData): a new batch
 * of the administration the job signed on to (EKBGXFR, its number answered in Batchnummer), one
 * mutation of an open batch (EKIOXFR, the journal lines of matching, and EKIQXFR, the external
 * mutations of e-mapping), the close of a batch of the signed-on administration by its number
 * (EKGOXFR) and the processing of a closed batch (EK1AXFR; Doorverwerken J books it as well), and
 * the input screen of a day book of the signed-on administration (EKP9XFR). A batch and a mutation
 * keep each parameter in the column of the same name. A mutation is refused with its code in P0RTN
 * (the texts are in BERICHT): a batch that is not open, an unknown day book, account, cost centre,
 * cost unit, activity, performance or relation.
 */
public class BatchPrograms {

	/** A batch that takes mutations. */
	static final String OPEN = "O";
	/** A batch that is closed and waits for its processing. */
	static final String CLOSED = "G";

	/** The master data of a mutation: parameter, kind of master data and the code of an unknown one. */
	private static final String[][] CODES = { { "EMDagboek", "DB", "USR0100" }, { "EMRekening", "RK", "USR0102" }, { "EMKostenplaats", "KP", "USR0103" },
			{ "EMKostendrager", "KD", "USR0104" }, { "EMAktiviteit", "AK", "USR0105" }, { "EMPrestatie", "PR", "USR0106" } };

	static void register() {
		ProgramCallDocument.registerProgram("EKBGXFR", new NewBatch());
		ProgramCallDocument.registerProgram("EKIOXFR", new Mutation("EKIOXFR"));
		ProgramCallDocument.registerProgram("EKIQXFR", new Mutation("EKIQXFR"));
		ProgramCallDocument.registerProgram("EKGOXFR", new CloseBatch());
		ProgramCallDocument.registerProgram("EK1AXFR", new ProcessBatch());
		ProgramCallDocument.registerProgram("EKP9XFR", new DayBookScreen());
	}

	/**
	 * Inserts a row into the table: the given columns with their values, and every other column of
	 * the table that the program has a parameter of (prefix and column name) with its value.
	 */
	static void keep(ProgramCallDocument document, String prefix, String table, Map given) throws PcmlException {
		List columns = FMSData.rows("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ? ORDER BY ORDINAL_POSITION", new Object[] { table });
		StringBuffer names = new StringBuffer();
		StringBuffer marks = new StringBuffer();
		List values = new ArrayList();
		for (int i = 0; i < columns.size(); i++) {
			String column = (String) ((Map) columns.get(i)).get("COLUMN_NAME");
			Object value = given.containsKey(column) ? given.get(column) : document.getValue(prefix + column);
			if (value == null) {
				continue;
			}
			names.append(names.length() == 0 ? "" : ", ").append('"').append(column).append('"');
			marks.append(marks.length() == 0 ? "?" : ", ?");
			values.add(value instanceof String ? ((String) value).trim() : value);
		}
		FMSData.update("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", values.toArray());
	}

	static class NewBatch implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String administration = SignOn.administration(document);
			BigDecimal batch = new BigDecimal(0);
			if (administration.length() > 0) {
				synchronized (BatchPrograms.class) {
					batch = (BigDecimal) FMSData.row("SELECT COALESCE(MAX(\"Batchnummer\"), 0) + 1 AS \"Batchnummer\" FROM BATCH WHERE \"Administratie\" = ?",
							new Object[] { administration }).get("Batchnummer");
					Map given = new HashMap();
					given.put("Administratie", administration);
					given.put("Batchnummer", batch);
					given.put("Gebruiker", FMSData.user(document));
					given.put("Datum", FMSData.today());
					given.put("BatchStatus", OPEN);
					keep(document, "EKBGXFR.", "BATCH", given);
				}
			}
			document.setValue("EKBGXFR.Batchnummer", batch);
		}
	}

	static class Mutation implements ProgramCallDocument.Program {
		private String program;

		Mutation(String program) {
			this.program = program;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = program + ".";
			String code = refusal(document, prefix, FMSData.text(document, prefix + "Administratie"));
			if (code.length() == 0) {
				keep(document, prefix, "MUTATIE", new HashMap());
			}
			document.setValue(prefix + "P0RTN", code);
		}

		/** The code that refuses the mutation, "" when FMS takes it. */
		private String refusal(ProgramCallDocument document, String prefix, String administration) throws PcmlException {
			if (FMSData.row("SELECT 1 FROM BATCH WHERE \"Administratie\" = ? AND \"Batchnummer\" = ? AND \"BatchStatus\" = ?", new Object[] { administration,
					FMSData.number(document, prefix + "Batchnummer"), OPEN }) == null) {
				return "USR0110";
			}
			for (int i = 0; i < CODES.length; i++) {
				String value = FMSData.text(document, prefix + CODES[i][0]);
				if (value.length() > 0 && MasterDataPrograms.name(administration, CODES[i][1], value).length() == 0) {
					return CODES[i][2];
				}
			}
			String relation = FMSData.text(document, prefix + "EMRelatie");
			if (relation.length() > 0 && FMSData.row("SELECT 1 FROM RELATIE WHERE \"Administratie\" = ? AND \"RelRelStamkode\" = ? AND \"RelRelatie\" = ?",
					new Object[] { administration, FMSData.text(document, prefix + "EMRelatieStamkode").toUpperCase(), relation }) == null) {
				return "USR0454";
			}
			return "";
		}
	}

	static class CloseBatch implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			FMSData.update("UPDATE BATCH SET \"BatchStatus\" = ? WHERE \"Administratie\" = ? AND \"Batchnummer\" = ? AND \"BatchStatus\" = ?", new Object[] {
					CLOSED, SignOn.administration(document), FMSData.number(document, "EKGOXFR.Batchnummer"), OPEN });
		}
	}

	/**
	 * A closed batch becomes processed (V), or processed and booked (B) with Doorverwerken J.
	 */
	static class ProcessBatch implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String book = FMSData.text(document, "EK1AXFR.Doorverwerken");
			FMSData.update("UPDATE BATCH SET \"BatchStatus\" = ?, \"Doorverwerken\" = ? WHERE \"Administratie\" = ? AND \"Batchnummer\" = ? AND \"BatchStatus\" = ?",
					new Object[] { "J".equals(book) ? "B" : "V", book, FMSData.text(document, "EK1AXFR.AdministratieAsRestrictor"),
							FMSData.number(document, "EK1AXFR.BatchnummerAsRestrictor"), CLOSED });
		}
	}

	static class DayBookScreen implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map row = FMSData.row("SELECT \"Schermnummer\" FROM DAGBOEK WHERE \"Administratie\" = ? AND \"Dagboek\" = ?", new Object[] {
					SignOn.administration(document), FMSData.text(document, "EKP9XFR.P1AXCD") });
			document.setValue("EKP9XFR.P1TACD", row == null ? "" : row.get("Schermnummer"));
			document.setValue("EKP9XFR.ReturnCode", row == null ? "USR0100" : "");
		}
	}
}
