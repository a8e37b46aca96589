package nl.quarara.fms.standin;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that answer the users of FMS and their
 * operation areas (over the tables GEBRUIKER and VERZORGINGSGEBIED of FMSData): the settings of
 * a user (RetrieveUserSettingsAll; a user who signed on and is not in the table is a user of the
 * approval module named by his user id), the operation areas (RetrieveOperationArea; the data
 * library of one area, EKQLXFR) and the
 * users of the approval module (RetrieveApproveUsersOap; EKJEXFR in pages, the key of the last user
 * answered kept for the next page), and his approval settings
 * (ApproveUserSettings; ChangeApproveUserSettings keeps the operation area for EigenInstellingen V,
 * else the settings a user makes himself: e-mail, absence and stand-in, image; EKNGXFR his default
 * administration, which his next sign-on starts with). The release
 * of FMS (RetrieveFMSVersion) is that of the table VERSIE.
 */
public class Users {

	static void register() {
		ProgramCallDocument.registerProgram("RetrieveUserSettingsAll", new UserSettings());
		ProgramCallDocument.registerProgram("RetrieveOperationArea", new OperationAreas());
		ProgramCallDocument.registerProgram("EKQLXFR", new OperationAreaLibrary());
		ProgramCallDocument.registerProgram("RetrieveApproveUsersOap", new ApproveUsers());
		ProgramCallDocument.registerProgram("EKJEXFR", new ApproveUserSettings());
		ProgramCallDocument.registerProgram("ApproveUserSettings", new OwnSettings());
		ProgramCallDocument.registerProgram("RetrieveFMSVersion", new Version());
		ProgramCallDocument.registerProgram("ChangeApproveUserSettings", new ChangeOwnSettings());
		ProgramCallDocument.registerProgram("EKNGXFR", new DefaultAdministration());
	}

	/**
	 * The name of a user of FMS; his user id when FMS does not know him.
	 */
	static String name(String user) throws PcmlException {
		Map row = FMSData.row("SELECT \"GebruikerNaam\" FROM GEBRUIKER WHERE \"Gebruiker\" = ?", new Object[] { user == null ? "" : user.trim().toUpperCase() });
		return row == null ? (user == null ? "" : user.trim()) : (String) row.get("GebruikerNaam");
	}

	static class UserSettings implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveUserSettingsAll.P1PARM.";
			String user = FMSData.text(document, prefix + "Gebruiker");
			Map row = FMSData.row("SELECT * FROM GEBRUIKER WHERE \"Gebruiker\" = ?", new Object[] { user.toUpperCase() });
			document.setValue(prefix + "GebruikerNaam", row == null ? user : row.get("GebruikerNaam"));
			document.setValue(prefix + "GebruikerApproveJN", "J");
			if (row != null) {
				document.setValue(prefix + "GBEAdministratie", row.get("Administratie"));
				document.setValue(prefix + "GBEVerzorgingsgebied", row.get("Verzorgingsgebied"));
			}
			document.setValue("RetrieveUserSettingsAll.ReturnCode", "");
		}
	}

	static class OperationAreas implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			List rows = FMSData.rows("SELECT * FROM VERZORGINGSGEBIED ORDER BY \"Verzorgingsgebied\"", new Object[0]);
			for (int i = 0; i < rows.size(); i++) {
				FMSData.fill(document, "RetrieveOperationArea.P2PARM.", (Map) rows.get(i), i);
			}
			document.setValue("RetrieveOperationArea.P1PARM.AantalRecordsOpgehaald", new BigDecimal(rows.size()));
			document.setValue("RetrieveOperationArea.ReturnCode", rows.isEmpty() ? "USR0246" : "");
		}
	}

	static class OperationAreaLibrary implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map row = FMSData.row("SELECT \"VerzGebBibliotheekNaam\" FROM VERZORGINGSGEBIED WHERE \"Verzorgingsgebied\" = ?", new Object[] { FMSData.text(document,
					"EKQLXFR.VerzorgingsgebiedAsRestrictor") });
			document.setValue("EKQLXFR.VerzGebBibliotheekNaam", row == null ? "" : (String) row.get("VerzGebBibliotheekNaam"));
			document.setValue("EKQLXFR.P0RTN", row == null ? "USR0246" : "");
		}
	}

	static class ApproveUsers implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveApproveUsersOap.P1PARM.";
			List rows = FMSData.rows("SELECT \"Gebruiker\" AS \"GEBRUIKER\", \"GebruikerNaam\" AS \"GEBRUIKERNAAM\" FROM GEBRUIKER "
					+ "WHERE (? = '' OR \"Verzorgingsgebied\" = ?) ORDER BY \"Gebruiker\"", new Object[] { FMSData.text(document, prefix + "VERZGEBCODE"),
					FMSData.text(document, prefix + "VERZGEBCODE") });
			FMSData.page(document, "RetrieveApproveUsersOap", "RetrieveApproveUsersOap.P2PARM.", prefix + "AANTALRECORDS", prefix + "AANTALRECORDS", "Read"
					.equals(FMSData.text(document, prefix + "STUURCODE")), prefix + "STUURCODE", rows);
			document.setValue("RetrieveApproveUsersOap.ReturnCode", "");
		}
	}

	static class ApproveUserSettings implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKJEXFR.P1PARM.";
			String after = "V".equals(FMSData.text(document, prefix + "EersteVolgendeAanroep")) ? FMSData.text(document, prefix + "SleutelGebruiker") : "";
			int size = FMSData.number(document, prefix + "AantalRecordsOphalen").intValue();
			List rows = FMSData.rows("SELECT \"Gebruiker\", \"GebruikerNaam\", \"Emailadres\" AS \"GBEEmailadresApprove\", \"Administratie\" AS \"GBEAdministratie\", "
					+ "\"Verzorgingsgebied\" AS \"GBEVerzorgingsgebied\" FROM GEBRUIKER WHERE \"Gebruiker\" > ? ORDER BY \"Gebruiker\" LIMIT ?", new Object[] {
					after, Integer.valueOf(size <= 0 ? 100 : size) });
			for (int i = 0; i < rows.size(); i++) {
				FMSData.fill(document, "EKJEXFR.P2PARM.", (Map) rows.get(i), i);
				document.setValue(prefix + "SleutelGebruiker", ((Map) rows.get(i)).get("Gebruiker"));
			}
			document.setValue(prefix + "AantalRecordsOpgehaald", new BigDecimal(rows.size()));
			document.setValue("EKJEXFR.ReturnCode", "");
		}
	}

	static class OwnSettings implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "ApproveUserSettings.P1PARM.";
			String user = FMSData.text(document, prefix + "Gebruiker").toUpperCase();
			Map row = FMSData.row("SELECT * FROM GEBRUIKER WHERE \"Gebruiker\" = ?", new Object[] { user });
			document.setValue(prefix + "GebruikerNaam", row == null ? user : row.get("GebruikerNaam"));
			if (row != null) {
				document.setValue(prefix + "GBEEmailadresApprove", row.get("Emailadres"));
				document.setValue(prefix + "GBEAdministratie", row.get("Administratie"));
				document.setValue(prefix + "GBEVerzorgingsgebied", row.get("Verzorgingsgebied"));
			}
			List settings = FMSData.rows("SELECT \"Veld\", \"Tekst\", \"Getal\", CASE WHEN \"Getal\" IS NULL THEN 'T' ELSE 'G' END AS \"Soort\" "
					+ "FROM GEBRUIKERINSTELLING WHERE \"Gebruiker\" = ?", new Object[] { user });
			for (int i = 0; i < settings.size(); i++) {
				Map setting = (Map) settings.get(i);
				document.setValue(prefix + setting.get("Veld"), "G".equals(setting.get("Soort")) ? setting.get("Getal") : setting.get("Tekst"));
			}
			document.setValue("ApproveUserSettings.ReturnCode", "");
		}
	}

	static class ChangeOwnSettings implements ProgramCallDocument.Program {
		/** The settings a user makes himself; the others (his rights) are FMS's administrator's. */
		static final String[] OWN = new String[] { "GBEEmailadresApprove", "GBEMailSturen", "GBEDatumAfwezig", "GBEPeriodeAfwezig",
				"GBEOAPVervanger", "GBEFactuurimageAfb" };

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "ChangeApproveUserSettings.P1PARM.";
			String user = FMSData.text(document, prefix + "Gebruiker").toUpperCase();
			String[] fields = "V".equals(FMSData.text(document, prefix + "EigenInstellingen")) ? new String[] { "GBEVerzorgingsgebied" } : OWN;
			List names = document.getNames(prefix);
			for (int i = 0; i < names.size(); i++) {
				String field = ((String) names.get(i)).substring(prefix.length());
				Object value = document.getValue((String) names.get(i));
				if (value == null || !changes(fields, field)) {
					continue;
				}
				FMSData.update("DELETE FROM GEBRUIKERINSTELLING WHERE \"Gebruiker\" = ? AND \"Veld\" = ?", new Object[] { user, field });
				FMSData.update("INSERT INTO GEBRUIKERINSTELLING VALUES (?, ?, ?, ?)", new Object[] { user, field, value instanceof BigDecimal ? null : value,
						value instanceof BigDecimal ? value : null });
			}
			document.setValue("ChangeApproveUserSettings.ReturnCode", "");
		}

		private static boolean changes(String[] fields, String field) {
			for (int i = 0; i < fields.length; i++) {
				if (field.startsWith(fields[i])) {
					return true;
				}
			}
			return false;
		}
	}

	static class DefaultAdministration implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			FMSData.update("UPDATE GEBRUIKER SET \"Administratie\" = ? WHERE \"Gebruiker\" = ?", new Object[] { FMSData.text(document,
					"EKNGXFR.P2PARM.GBEAdministratie"), FMSData.text(document, "EKNGXFR.P2PARM.Gebruiker").toUpperCase() });
			document.setValue("EKNGXFR.ReturnCode", "");
		}
	}

	static class Version implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			FMSData.fill(document, "RetrieveFMSVersion.P1PARM.", FMSData.row("SELECT * FROM VERSIE", new Object[0]), -1);
			document.setValue("RetrieveFMSVersion.ReturnCode", "");
		}
	}
}
