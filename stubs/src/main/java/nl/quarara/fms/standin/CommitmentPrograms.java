/*
 * Answers calls to named host programs from the rows of the FMSData tables: register binds each
 * program name to a handler, and each handler reads its input from the document under paths such
 * as "RetrieveRelation.P1PARM.", queries or changes the tables and writes results, counts and a
 * ReturnCode back into the document. Several handlers take the administration from the GEBRUIKER
 * row of the calling user, through administration(document), rather than from their parameters. A
 * commitment line is taken only after its header, so CreateTransactionLiability must run before
 * CreateMutationLiability with the same administration, batch and transaction number. A batch
 * number of 0 gets the next number in VERPLICHTING, which is written back for the line calls that
 * follow.
 */
package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that the commitments (and the lookups they
 * share with the approval) call, over the tables of FMSData: the relations and delivery addresses
 * (RetrieveRelation), their bank accounts (RetrieveBankNumbers), the company of the
 * administration (RetrieveCompanyNAW, RetrieveCompanyAdress), the booking combinations
 * (RetrieveCombination), the BCF table (EKGDXFR), the column codes and budgets (RetrieveColumnCode,
 * RetrieveColumnCodes, RetrieveBudget), the sending of a commitment (CreateTransactionLiability,
 * CreateMutationLiability), the commitments sent (RetrieveLiability) and the budget settings of
 * an administration (RetrieveBudgetSettings).
 */
public class CommitmentPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("RetrieveRelation", new Relations());
		ProgramCallDocument.registerProgram("RetrieveBankNumbers", new BankNumbers());
		ProgramCallDocument.registerProgram("RetrieveCompanyNAW", new Company("RetrieveCompanyNAW", "SELECT \"NAW\", \"AdresType\" FROM BEDRIJF WHERE \"Administratie\" = ?"));
		ProgramCallDocument.registerProgram("RetrieveCompanyAdress", new Company("RetrieveCompanyAdress", "SELECT * FROM BEDRIJF WHERE \"Administratie\" = ?"));
		ProgramCallDocument.registerProgram("RetrieveCombination", new Combination());
		ProgramCallDocument.registerProgram("EKGDXFR", new BCF());
		ProgramCallDocument.registerProgram("RetrieveColumnCode", new ColumnCode());
		ProgramCallDocument.registerProgram("RetrieveColumnCodes", new ColumnCodes());
		ProgramCallDocument.registerProgram("RetrieveBudget", new Budget());
		ProgramCallDocument.registerProgram("CreateTransactionLiability", new CreateTransaction());
		ProgramCallDocument.registerProgram("CreateMutationLiability", new CreateMutation());
		ProgramCallDocument.registerProgram("RetrieveLiability", new Liabilities());
		ProgramCallDocument.registerProgram("RetrieveBudgetSettings", new BudgetSettings());
	}

	/** The administration of the user that calls (his company). */
	static String administration(ProgramCallDocument document) throws PcmlException {
		Map user = FMSData.row("SELECT \"Administratie\" FROM GEBRUIKER WHERE \"Gebruiker\" = ?", new Object[] { FMSData.user(document) });
		return user == null ? "" : (String) user.get("Administratie");
	}

	/**
	 * RetrieveRelation: the name and address records of a master code (by relation number) or of
	 * an address type (by NAW number). EersteRecord "3" looks one up, "1" reads from the key on,
	 * blank after it; the filter selects on name or search name.
	 */
	static class Relations implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveRelation.P1PARM.";
			String masterCode = FMSData.text(document, prefix + "RelStamkode");
			String first = FMSData.text(document, prefix + "EersteRecord");
			String filter = FMSData.text(document, prefix + "Filter").toUpperCase();
			List parameters = new ArrayList();
			parameters.add(FMSData.text(document, prefix + "Administratie"));
			StringBuffer sql = new StringBuffer("SELECT * FROM RELATIE WHERE \"Administratie\" = ?");
			if (masterCode.length() > 0) {
				sql.append(" AND \"RelRelStamkode\" = ?");
				parameters.add(masterCode);
			}
			if (FMSData.text(document, prefix + "AdresType").length() > 0) {
				sql.append(" AND \"RelAdresType\" = ?");
				parameters.add(FMSData.text(document, prefix + "AdresType"));
			}
			String key = masterCode.length() > 0 ? "\"RelRelatie\"" : "\"RelNAW\"";
			Object keyValue = masterCode.length() > 0 ? FMSData.text(document, prefix + "Relatie") : FMSData.number(document, prefix + "NAW");
			sql.append(" AND " + key + (first.equals("3") ? " = ?" : first.equals("1") ? " >= ?" : " > ?"));
			parameters.add(keyValue);
			if (filter.length() > 0) {
				sql.append(" AND (UPPER(\"RelNaam\") LIKE ? OR UPPER(\"RelZoeknaam\") LIKE ?)");
				parameters.add("%" + filter + "%");
				parameters.add(filter + "%");
			}
			int size = FMSData.number(document, prefix + "AantalRecords").intValue();
			sql.append(" ORDER BY " + key + " LIMIT ?");
			parameters.add(Integer.valueOf(size <= 0 ? 1 : size));
			List rows = FMSData.rows(sql.toString(), parameters.toArray());
			for (int i = 0; i < rows.size(); i++) {
				FMSData.fill(document, "RetrieveRelation.P2PARM.", (Map) rows.get(i), i);
			}
			document.setValue(prefix + "AantalGevondenRecords", new BigDecimal(rows.size()));
			document.setValue("RetrieveRelation.ReturnCode", rows.isEmpty() ? "USR1696" : "");
		}
	}

	/** RetrieveBankNumbers: the bank accounts of a relation. */
	static class BankNumbers implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveBankNumbers.P1PARM.";
			List rows = FMSData.rows("SELECT \"AfwRelatieBGVolgnr\", \"RelatieBGBanknummer\", \"RelatieBGNaamBank\", \"RelatieBGPlaatsBank\", "
					+ "\"RelatieBGPostgironummer\", \"RelatieIBANNummer\" FROM BANKREKENING WHERE \"Administratie\" = ? AND \"RelStamkode\" = ? AND \"Relatie\" = ? "
					+ "ORDER BY \"AfwRelatieBGVolgnr\"", new Object[] { FMSData.text(document, prefix + "Administratie"), FMSData.text(document, prefix + "RelStamkode"),
					FMSData.text(document, prefix + "Relatie") });
			for (int i = 0; i < rows.size(); i++) {
				FMSData.fill(document, "RetrieveBankNumbers.P2PARM.", (Map) rows.get(i), i);
			}
			document.setValue(prefix + "AantalRecordsOpgehaald", new BigDecimal(rows.size()));
		}
	}

	/** RetrieveCompanyNAW, RetrieveCompanyAdress: the company of the administration of the user. */
	static class Company implements ProgramCallDocument.Program {
		private String program;
		private String sql;

		Company(String program, String sql) {
			this.program = program;
			this.sql = sql;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			Map company = FMSData.row(sql, new Object[] { administration(document) });
			if (company == null) {
				document.setValue(program + ".ReturnCode", "USR1602");
				return;
			}
			company.remove("Administratie");
			FMSData.fill(document, program + ".P1PARM.", company, -1);
		}
	}

	/** RetrieveCombination: a booking combination of the administration of the user. */
	static class Combination implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map combination = FMSData.row("SELECT * FROM KOMBINATIE WHERE \"Administratie\" = ? AND \"Kombinatie\" = ?", new Object[] { administration(document),
					FMSData.text(document, "RetrieveCombination.P1PARM.Kombinatie") });
			if (combination == null) {
				document.setValue("RetrieveCombination.ReturnCode", "USR1602");
				return;
			}
			combination.remove("Administratie");
			FMSData.fill(document, "RetrieveCombination.P1PARM.", combination, -1);
		}
	}

	/**
	 * EKGDXFR: the BCF table row of the account (dimension 1): its VAT code, unless the row may be
	 * changed and a code is given, and whether its VAT is compensated. An account without a row
	 * keeps the code given and is not compensated.
	 */
	static class BCF implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKGDXFR.P1PARM.";
			Map row = FMSData.row("SELECT * FROM BCF WHERE \"Administratie\" = ? AND \"Rekening\" = ?", new Object[] { administration(document),
					FMSData.text(document, prefix + "Dimensie1TMTXT") });
			String given = FMSData.text(document, prefix + "ToerekeningBCFTabel");
			if (row == null) {
				document.setValue(prefix + "VerplichtBCFTabel", "N");
				document.setValue(prefix + "WijzigbaarBCFTabel", "J");
				return;
			}
			if (given.length() == 0 || !"J".equals(row.get("WijzigbaarBCFTabel"))) {
				document.setValue(prefix + "ToerekeningBCFTabel", row.get("ToerekeningBCFTabel"));
			}
			document.setValue(prefix + "VerplichtBCFTabel", row.get("VerplichtBCFTabel"));
			document.setValue(prefix + "WijzigbaarBCFTabel", row.get("WijzigbaarBCFTabel"));
		}
	}

	/** RetrieveColumnCode: one column code; USR1602 for an unknown one. */
	static class ColumnCode implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map row = FMSData.row("SELECT * FROM KOLOMCODE WHERE \"KLDFKolomKode\" = ?", new Object[] { FMSData.text(document,
					"RetrieveColumnCode.P1PARM.KLDFKolomKode") });
			if (row == null) {
				document.setValue("RetrieveColumnCode.ReturnCode", "USR1602");
				return;
			}
			FMSData.fill(document, "RetrieveColumnCode.P1PARM.", row, -1);
		}
	}

	/** RetrieveColumnCodes: all column codes, page by page ("Read", "Next"; "Close" at the end). */
	static class ColumnCodes implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveColumnCodes.P1PARM.";
			FMSData.page(document, "RetrieveColumnCodes", "RetrieveColumnCodes.P2PARM.", prefix + "AANTALRECORDS", prefix + "AANTALRECORDS", "Read".equals(FMSData
					.text(document, prefix + "STUURCODE")), prefix + "STUURCODE", FMSData.rows("SELECT * FROM KOLOMCODE ORDER BY \"KLDFKolomKode\"", new Object[0]));
		}
	}

	/**
	 * RetrieveBudget: the amount of a column code over the dimensions from/to (blank is any) in the
	 * book year: the budgets of a budget or realisation column, the lines of the commitments sent
	 * for a commitments column (kind V).
	 */
	static class Budget implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveBudget.P1PARM.";
			String columnCode = FMSData.text(document, prefix + "Col1KLDFKolomKode");
			Map column = FMSData.row("SELECT \"KLDFKolomSoort\" FROM KOLOMCODE WHERE \"KLDFKolomKode\" = ?", new Object[] { columnCode });
			if (column == null) {
				document.setValue("RetrieveBudget.ReturnCode", "USR1602");
				return;
			}
			boolean commitments = "V".equals(column.get("KLDFKolomSoort"));
			String[] names = commitments ? new String[] { "VPMURekening", "VPMUKostenplaats", "VPMUKostendrager", "VPMUAktiviteit", "VPMUPrestatie" }
					: new String[] { "Rekening", "Kostenplaats", "Kostendrager", "Aktiviteit", "Prestatie" };
			List parameters = new ArrayList();
			parameters.add(administration(document));
			parameters.add(FMSData.text(document, prefix + "Boekjaar"));
			StringBuffer sql = new StringBuffer(commitments ? "SELECT SUM(\"VPMUBedrag\") AS \"Bedrag\" FROM VERPLICHTINGREGEL WHERE \"Administratie\" = ? AND \"VPMUBoekjaar\" = ?"
					: "SELECT SUM(\"Bedrag\") AS \"Bedrag\" FROM BUDGET WHERE \"Administratie\" = ? AND \"Boekjaar\" = ?");
			if (!commitments) {
				sql.append(" AND \"KolomKode\" = ?");
				parameters.add(columnCode);
			}
			for (int d = 0; d < names.length; d++) {
				String from = FMSData.text(document, prefix + "D" + (d + 1) + "Van");
				String to = FMSData.text(document, prefix + "D" + (d + 1) + "TM");
				if (from.length() > 0) {
					sql.append(" AND \"" + names[d] + "\" >= ?");
					parameters.add(from);
				}
				if (to.length() > 0) {
					sql.append(" AND \"" + names[d] + "\" <= ?");
					parameters.add(to);
				}
			}
			BigDecimal amount = (BigDecimal) FMSData.row(sql.toString(), parameters.toArray()).get("Bedrag");
			document.setValue(prefix + "Bedrag", amount);
			document.setValue(prefix + "BedragOpgemaakt", InvoicePrograms.amount(amount));
		}
	}

	/**
	 * CreateTransactionLiability: a commitment in a batch (a new batch when its number is 0) for
	 * a known relation in a known book year of the administration.
	 */
	static class CreateTransaction implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "CreateTransactionLiability.P1PARM.";
			String administration = FMSData.text(document, prefix + "Administratie");
			if (MasterDataPrograms.name(administration, "BJ", FMSData.text(document, prefix + "VPTRBoekjaar")).length() == 0) {
				document.setValue("CreateTransactionLiability.ReturnCode", "USR1602");
				return;
			}
			if (FMSData.row("SELECT 1 FROM RELATIE WHERE \"Administratie\" = ? AND \"RelRelStamkode\" = ? AND \"RelRelatie\" = ?", new Object[] { administration,
					FMSData.text(document, prefix + "VPTRRelStamkode"), FMSData.text(document, prefix + "VPTRRelatie") }) == null) {
				document.setValue("CreateTransactionLiability.ReturnCode", "USR0102");
				return;
			}
			BigDecimal batch = FMSData.number(document, prefix + "Batchnummer");
			if (batch.signum() == 0) {
				batch = ((BigDecimal) FMSData.row("SELECT COALESCE(MAX(\"Batchnummer\"), 0) + 1 AS \"Batchnummer\" FROM VERPLICHTING WHERE \"Administratie\" = ?",
						new Object[] { administration }).get("Batchnummer"));
				document.setValue(prefix + "Batchnummer", batch);
			}
			FMSData.update("INSERT INTO VERPLICHTING (\"Administratie\", \"Batchnummer\", \"VPTRTransaktieVolgnr\", \"VPTRBoekjaar\", \"VPTRPeriode\", "
					+ "\"VPTRRelStamkode\", \"VPTRRelatie\", \"VPTROmschrijving\", \"VPTRStuknummer\", \"VPTROpdrachtbonnummer\", \"Gebruiker\") "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { administration, batch, FMSData.number(document, prefix + "VPTRTransaktieVolgnr"),
					FMSData.text(document, prefix + "VPTRBoekjaar"), FMSData.number(document, prefix + "VPTRPeriode"), FMSData.text(document, prefix + "VPTRRelStamkode"),
					FMSData.text(document, prefix + "VPTRRelatie"), FMSData.text(document, prefix + "VPTROmschrijving"), FMSData.text(document, prefix + "VPTRStuknummer"),
					FMSData.number(document, prefix + "VPTROpdrachtbonnummer"), FMSData.user(document) });
		}
	}

	/**
	 * CreateMutationLiability: a line of a commitment of the batch, on a known account (or
	 * booking combination).
	 */
	static class CreateMutation implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "CreateMutationLiability.P1PARM.";
			String administration = FMSData.text(document, prefix + "Administratie");
			BigDecimal batch = FMSData.number(document, prefix + "Batchnummer");
			BigDecimal transaction = FMSData.number(document, prefix + "VPTRTransaktieVolgnr");
			if (FMSData.row("SELECT 1 FROM VERPLICHTING WHERE \"Administratie\" = ? AND \"Batchnummer\" = ? AND \"VPTRTransaktieVolgnr\" = ?", new Object[] {
					administration, batch, transaction }) == null) {
				document.setValue("CreateMutationLiability.ReturnCode", "USR1602");
				return;
			}
			String account = FMSData.text(document, prefix + "VPMURekening");
			String combination = FMSData.text(document, prefix + "VPMUKombinatie");
			if (combination.length() > 0 && account.length() == 0) {
				Map row = FMSData.row("SELECT \"KombRekening\" FROM KOMBINATIE WHERE \"Administratie\" = ? AND \"Kombinatie\" = ?", new Object[] { administration,
						combination });
				account = row == null ? "" : (String) row.get("KombRekening");
			}
			if (MasterDataPrograms.name(administration, "RK", account).length() == 0) {
				document.setValue("CreateMutationLiability.ReturnCode", "USR0102");
				return;
			}
			FMSData.update("INSERT INTO VERPLICHTINGREGEL VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { administration, batch,
					transaction, FMSData.number(document, prefix + "VPMUMutatieVolgnr"), FMSData.text(document, prefix + "VPMUBoekjaar"),
					FMSData.number(document, prefix + "VPMUPeriode"), account, FMSData.text(document, prefix + "VPMUKostenplaats"),
					FMSData.text(document, prefix + "VPMUKostendrager"), FMSData.text(document, prefix + "VPMUAktiviteit"), FMSData.text(document, prefix + "VPMUPrestatie"),
					FMSData.text(document, prefix + "VPMUBTWTarief"), FMSData.text(document, prefix + "VPMUOmschrijving"), FMSData.number(document, prefix + "VPMUAantal"),
					FMSData.number(document, prefix + "VPMUPrijs"), FMSData.number(document, prefix + "VPMUBedrag"), FMSData.text(document, prefix + "VPMUHerkomst"),
					FMSData.text(document, prefix + "GebruikerOnderhoud") });
		}
	}

	/**
	 * RetrieveLiability: the commitments sent, with their amount and what is still open of it. By
	 * number (VPBKVerplichting: EersteRecord "3" or no number of records that one, blank after
	 * it, "1" from it) within a relation when one is given; the filter selects on the description.
	 */
	static class Liabilities implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveLiability.P1PARM.";
			int size = FMSData.number(document, prefix + "AantalRecords").intValue();
			String first = size <= 0 ? "3" : FMSData.text(document, prefix + "EersteRecord");
			String relation = FMSData.text(document, prefix + "Relatie");
			String filter = FMSData.text(document, prefix + "Filter").toUpperCase();
			List rows = FMSData.rows("SELECT V.\"VPBKVerplichting\" AS \"VerplichtingNummer\", V.\"VPTROmschrijving\" AS \"VerplichtingOmschrijving\", "
					+ "V.\"VPTROpdrachtbonnummer\" AS \"VerplichtingBonnummer\", V.\"VPTRBoekjaar\" AS \"Boekjaar\", V.\"VPTRRelStamkode\" AS \"RelStamkode\", "
					+ "V.\"VPTRRelatie\" AS \"Relatie\", COALESCE(R.\"RelNaam\" || ', ' || R.\"RelWoonplaats\", '') AS \"NaamWoonplaats\", "
					+ "COALESCE(SUM(L.\"VPMUBedrag\"), 0) AS \"VerplichtingBedrag\", COALESCE(SUM(L.\"VPMUBedrag\"), 0) AS \"VerplichtingOpenstaand\" "
					+ "FROM VERPLICHTING V LEFT JOIN VERPLICHTINGREGEL L ON L.\"Administratie\" = V.\"Administratie\" AND L.\"Batchnummer\" = V.\"Batchnummer\" "
					+ "AND L.\"VPTRTransaktieVolgnr\" = V.\"VPTRTransaktieVolgnr\" LEFT JOIN RELATIE R ON R.\"Administratie\" = V.\"Administratie\" "
					+ "AND R.\"RelRelStamkode\" = V.\"VPTRRelStamkode\" AND R.\"RelRelatie\" = V.\"VPTRRelatie\" WHERE (? = '' OR V.\"Administratie\" = ?) "
					+ "AND (? = '' OR V.\"VPTRRelatie\" = ?) AND V.\"VPBKVerplichting\" " + (first.equals("3") ? "=" : first.equals("1") ? ">=" : ">") + " ? "
					+ "AND (? = '' OR UPPER(V.\"VPTROmschrijving\") LIKE ?) GROUP BY V.\"VPBKVerplichting\", V.\"VPTROmschrijving\", V.\"VPTROpdrachtbonnummer\", "
					+ "V.\"VPTRBoekjaar\", V.\"VPTRRelStamkode\", V.\"VPTRRelatie\", R.\"RelNaam\", R.\"RelWoonplaats\" ORDER BY V.\"VPBKVerplichting\" LIMIT ?",
					new Object[] { FMSData.text(document, prefix + "Administratie"), FMSData.text(document, prefix + "Administratie"), relation, relation,
							FMSData.number(document, prefix + "VPBKVerplichting"), filter, "%" + filter + "%", Integer.valueOf(size <= 0 ? 1 : size) });
			for (int i = 0; i < rows.size(); i++) {
				FMSData.fill(document, "RetrieveLiability.P2PARM.", (Map) rows.get(i), i);
			}
			if (first.equals("3") && rows.size() == 1) {
				Map row = (Map) rows.get(0);
				document.setValue(prefix + "Omschrijving", row.get("VerplichtingOmschrijving"));
				document.setValue(prefix + "Bonnummer", row.get("VerplichtingBonnummer"));
				document.setValue(prefix + "BedragVerplicht", row.get("VerplichtingBedrag"));
				document.setValue(prefix + "BedragOpenstaand", row.get("VerplichtingOpenstaand"));
				document.setValue(prefix + "Boekjaar", row.get("Boekjaar"));
				document.setValue(prefix + "RelStamkode", row.get("RelStamkode"));
				document.setValue(prefix + "Relatie", row.get("Relatie"));
				document.setValue(prefix + "NaamWoonplaats", row.get("NaamWoonplaats"));
			}
			document.setValue(prefix + "AantalGevondenRecords", new BigDecimal(rows.size()));
			document.setValue("RetrieveLiability.ReturnCode", rows.isEmpty() ? "USR1696" : "");
		}
	}

	/**
	 * RetrieveBudgetSettings: LEZEN answers the settings kept for the administration (blank when
	 * there are none), WIJZIGEN keeps those given (table BUDGETINSTELLING, field by field).
	 */
	static class BudgetSettings implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveBudgetSettings.P1PARM.";
			String administration = FMSData.text(document, prefix + "DVIInstAdministratie");
			if ("WIJZIGEN".equals(FMSData.text(document, prefix + "StuurcodeActie"))) {
				FMSData.update("DELETE FROM BUDGETINSTELLING WHERE \"Administratie\" = ?", new Object[] { administration });
				List names = document.getNames(prefix);
				for (int i = 0; i < names.size(); i++) {
					String field = ((String) names.get(i)).substring(prefix.length());
					Object value = document.getValue((String) names.get(i));
					if (value != null && field.startsWith("DVI") && !field.equals("DVIInstAdministratie")) {
						FMSData.update("INSERT INTO BUDGETINSTELLING VALUES (?, ?, ?, ?)", new Object[] { administration, field,
								value instanceof BigDecimal ? null : value, value instanceof BigDecimal ? value : null });
					}
				}
			} else {
				List settings = FMSData.rows("SELECT \"Veld\", \"Tekst\", \"Getal\", CASE WHEN \"Getal\" IS NULL THEN 'T' ELSE 'G' END AS \"Soort\" "
						+ "FROM BUDGETINSTELLING WHERE \"Administratie\" = ?", new Object[] { administration });
				for (int i = 0; i < settings.size(); i++) {
					Map setting = (Map) settings.get(i);
					document.setValue(prefix + setting.get("Veld"), "G".equals(setting.get("Soort")) ? setting.get("Getal") : setting.get("Tekst"));
				}
			}
			document.setValue("RetrieveBudgetSettings.ReturnCode", "");
		}
	}
}
