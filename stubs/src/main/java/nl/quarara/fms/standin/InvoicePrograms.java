package nl.quarara.fms.standin;

import java.io.File;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS programs on the IBM i host that the online approval calls on the invoices
 * of the creditors (over the tables of FMSData): the invoices to approve or forwarded to a user
 * (EKMMXFR), read and lock one (RetrieveAndLockOrUnlockInvoice), the detail screen (EKNVXFR; of an
 * approved invoice EKQVXFR), approve (EKERXFR, also in matching's layout, and EKGKXFR: on to the
 * next location of the route, approved after the last), the batch of an invoice (EK08XFR), reject
 * (EKPTXFR), forward, e-mail and hold (EKVPXFR), the route (EKCRXFR), the information
 * (EKIFXFR/EKIDXFR), the coding lines (EKOAXFR), the invoices a user approved (EKFHXFR) and where
 * the scanned image of an invoice is (EKRAXFR).
 */
public class InvoicePrograms {

	static void register() {
		ProgramCallDocument.registerProgram("EKMMXFR", new RetrieveInvoice());
		ProgramCallDocument.registerProgram("RetrieveAndLockOrUnlockInvoice", new RetrieveAndLock());
		ProgramCallDocument.registerProgram("EKNVXFR", new ScreenToApprove());
		ProgramCallDocument.registerProgram("EKERXFR", new Approve());
		ProgramCallDocument.registerProgram("EKGKXFR", new ApproveDirect());
		ProgramCallDocument.registerProgram("EK08XFR", new InvoiceBatch());
		ProgramCallDocument.registerProgram("EKQVXFR", new ScreenApproved());
		ProgramCallDocument.registerProgram("EKPTXFR", new Decline());
		ProgramCallDocument.registerProgram("EKVPXFR", new Forward());
		ProgramCallDocument.registerProgram("EKCRXFR", new Route());
		ProgramCallDocument.registerProgram("EKIFXFR", new Info("EKIFXFR"));
		ProgramCallDocument.registerProgram("EKIDXFR", new Info("EKIDXFR"));
		ProgramCallDocument.registerProgram("EKOAXFR", new InvoiceLines());
		ProgramCallDocument.registerProgram("EKFHXFR", new Approved());
		ProgramCallDocument.registerProgram("EKRAXFR", new Document());
		ProgramCallDocument.registerProgram("RetrieveDossierUrl", new Dossier());
	}

	static final String KEY = "\"Administratie\" = ? AND \"Batchnummer\" = ? AND \"FKKPFaktuurStuknummer\" = ?";

	/** The key of the invoice in the parameters under the prefix. */
	static Object[] key(ProgramCallDocument document, String prefix) throws PcmlException {
		return new Object[] { FMSData.text(document, prefix + "Administratie"), FMSData.number(document, prefix + "Batchnummer"),
				FMSData.number(document, prefix + "FKKPFaktuurStuknummer") };
	}

	static Object[] with(Object[] first, Object[] more) {
		Object[] all = new Object[first.length + more.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(more, 0, all, first.length, more.length);
		return all;
	}

	static Map invoice(Object[] key) throws PcmlException {
		return FMSData.row("SELECT * FROM FACTUUR WHERE " + KEY, key);
	}

	static String amount(Object value) {
		DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("nl")));
		return value instanceof BigDecimal ? format.format(value) : "";
	}

	static void addInfo(Object[] key, String kind, String from, String to, String email, String text, String reason) throws PcmlException {
		FMSData.update("INSERT INTO FACTUURINFO VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", with(key, new Object[] { kind, FMSData.today(), FMSData.now(),
				from, to, email, text, reason }));
	}

	/**
	 * The invoices with what FMS tells of them beside the invoice file: the dates and users of the
	 * route, whether lines and information are there, the amount as shown.
	 */
	static final String INVOICES = "SELECT F.*, F.\"Administratie\" AS \"KEYAdministratie\", F.\"FKKPFaktuurStuknummer\" AS \"KEYFactuurnummer\", "
			+ "F.\"FKKPFaktuurdatum\" AS \"FaktDatum\", COALESCE(R.\"FKRTDatumOntvangen\", 0) AS \"FKRTDatumOntvangen\", "
			+ "F.\"FKKPWachtenOp\" AS \"FKRTFaktuurWachtenOp\", F.\"FKKPFactuurDoorgestuurd\" AS \"FKRTFactuurDoorgestuurd\", "
			+ "COALESCE(G.\"GebruikerNaam\", F.\"FKKPHuidigeLocatie\") AS \"NaamHuidigeLocatie\", "
			+ "COALESCE(N.\"GEBRGebruiker\", '') AS \"VolgendeLocatie\", COALESCE(NG.\"GebruikerNaam\", N.\"GEBRGebruiker\", '') AS \"NaamVolgendeLocatie\", "
			+ "COALESCE(V.\"GEBRGebruiker\", '') AS \"VorigeLocatie\", COALESCE(VG.\"GebruikerNaam\", V.\"GEBRGebruiker\", '') AS \"NaamVorigeLocatie\", "
			+ "COALESCE(RT.\"CodeOmschrijving\", '') AS \"RTTBRouteOmschrijving\", "
			+ "CASE WHEN EXISTS (SELECT 1 FROM FACTUURREGEL L WHERE L.\"Administratie\" = F.\"Administratie\" AND L.\"Batchnummer\" = F.\"Batchnummer\" "
			+ "AND L.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\") THEN 'J' ELSE 'N' END AS \"CoderingenAanwezig\", "
			+ "CASE WHEN EXISTS (SELECT 1 FROM FACTUURINFO I WHERE I.\"Administratie\" = F.\"Administratie\" AND I.\"Batchnummer\" = F.\"Batchnummer\" "
			+ "AND I.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\") THEN 'J' ELSE 'N' END AS \"FaktuurInfoAanwezigJN\", "
			+ "CASE WHEN EXISTS (SELECT 1 FROM FACTUURINFO I WHERE I.\"Administratie\" = F.\"Administratie\" AND I.\"Batchnummer\" = F.\"Batchnummer\" "
			+ "AND I.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND I.\"DOISoortInfo\" IN ('1', '2', '6')) THEN 'J' ELSE 'N' END AS \"DoorstuurInfoAanwezig\", "
			+ "CASE WHEN EXISTS (SELECT 1 FROM FACTUURINFO I WHERE I.\"Administratie\" = F.\"Administratie\" AND I.\"Batchnummer\" = F.\"Batchnummer\" "
			+ "AND I.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND I.\"DOISoortInfo\" = '4') THEN 'J' ELSE 'N' END AS \"WachtenOpInfoAanwzJN\", "
			+ "CASE WHEN F.\"FKKPTeVerantwBedrag\" <= F.\"FKKPReedsVerantwBedrag\" THEN 'J' ELSE 'N' END AS \"VolledigGecodeerdJN\", "
			+ "CASE WHEN F.\"Vergrendeld\" <> '' AND F.\"Vergrendeld\" <> ? THEN 'J' ELSE 'N' END AS \"FKKPFactuurInBewerking\" "
			+ "FROM FACTUUR F LEFT JOIN ROUTE R ON R.\"Administratie\" = F.\"Administratie\" AND R.\"Batchnummer\" = F.\"Batchnummer\" "
			+ "AND R.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND R.\"FKRTVolgnrRoute\" = F.\"FKRTVolgnrRoute\" "
			+ "LEFT JOIN ROUTE N ON N.\"Administratie\" = F.\"Administratie\" AND N.\"Batchnummer\" = F.\"Batchnummer\" "
			+ "AND N.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND N.\"FKRTVolgnrRoute\" = F.\"FKRTVolgnrRoute\" + 1 "
			+ "LEFT JOIN ROUTE V ON V.\"Administratie\" = F.\"Administratie\" AND V.\"Batchnummer\" = F.\"Batchnummer\" "
			+ "AND V.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND V.\"FKRTVolgnrRoute\" = F.\"FKRTVolgnrRoute\" - 1 "
			+ "LEFT JOIN GEBRUIKER G ON G.\"Gebruiker\" = F.\"FKKPHuidigeLocatie\" LEFT JOIN GEBRUIKER NG ON NG.\"Gebruiker\" = N.\"GEBRGebruiker\" "
			+ "LEFT JOIN GEBRUIKER VG ON VG.\"Gebruiker\" = V.\"GEBRGebruiker\" "
			+ "LEFT JOIN STAMGEGEVENS RT ON RT.\"Administratie\" = F.\"Administratie\" AND RT.\"APIGegevenssoort\" = 'RT' AND RT.\"Code\" = F.\"RTTBRouteCode\" ";

	/**
	 * EKMMXFR: the invoices of a screen, in pages from the key after the last one answered ("E"
	 * first call, "V" next): on the route at the user (or forwarded to him) for TOAPPROVE, the
	 * open invoices for ALLINVOICES, the rejected ones for REJECTEDINVOICES and those whose route is
	 * complete for COMPLETEINVOICES; a blank user is any user. Filter 1 gives the waiting ones
	 * only, 2 the others.
	 */
	static class RetrieveInvoice implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String user = FMSData.text(document, "EKMMXFR.P1PARM.ActieveGebruiker").toUpperCase();
			String screen = FMSData.text(document, "EKMMXFR.P1PARM.SoortOAPFakturen");
			boolean forwarded = "1".equals(FMSData.text(document, "EKMMXFR.P1PARM.DoorgestuurdeFactJN"));
			String filter = FMSData.text(document, "EKMMXFR.P1PARM.FilterenSTS");
			String status = screen.equals("REJECTEDINVOICES") ? "A" : screen.equals("COMPLETEINVOICES") ? "R" : "";
			StringBuffer sql = new StringBuffer(INVOICES);
			sql.append("WHERE F.\"FKKPVerwerkingsstatus\" = ? ");
			if (user.length() > 0 && forwarded) {
				sql.append("AND F.\"FKKPFactuurDoorgestuurd\" = 'J' AND EXISTS (SELECT 1 FROM FACTUURINFO I WHERE I.\"Administratie\" = F.\"Administratie\" "
						+ "AND I.\"Batchnummer\" = F.\"Batchnummer\" AND I.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND I.\"DOISoortInfo\" = '2' "
						+ "AND UPPER(I.\"DOIGebruikerNaar\") = ?) ");
			} else if (user.length() > 0) {
				sql.append("AND UPPER(F.\"FKKPHuidigeLocatie\") = ? ");
			} else if (forwarded) {
				sql.append("AND F.\"FKKPFactuurDoorgestuurd\" = 'J' AND '' = ? ");
			} else {
				sql.append("AND '' = ? ");
			}
			if ("1".equals(filter)) {
				sql.append("AND F.\"FKKPWachtenOp\" = 'J' ");
			} else if ("2".equals(filter)) {
				sql.append("AND F.\"FKKPWachtenOp\" <> 'J' ");
			}
			String after = "";
			BigDecimal afterNumber = new BigDecimal(0);
			if ("V".equals(FMSData.text(document, "EKMMXFR.P1PARM.EersteVolgendeAanroep"))) {
				after = FMSData.text(document, "EKMMXFR.P1PARM.SleutelAdministratie");
				afterNumber = FMSData.number(document, "EKMMXFR.P1PARM.SleutelFactuurnummer");
			}
			sql.append("AND (F.\"Administratie\" > ? OR F.\"Administratie\" = ? AND F.\"FKKPFaktuurStuknummer\" > ?) ");
			sql.append("ORDER BY F.\"Administratie\", F.\"FKKPFaktuurStuknummer\" LIMIT ?");
			int size = FMSData.number(document, "EKMMXFR.P1PARM.AantalRecordsOphalen").intValue();
			List rows = FMSData.rows(sql.toString(), new Object[] { FMSData.user(document), status, user, after, after, afterNumber,
					Integer.valueOf(size <= 0 ? 50 : size) });
			for (int i = 0; i < rows.size(); i++) {
				Map row = (Map) rows.get(i);
				row.put("BedragOpgemaakt", amount(row.get("FKKPFaktuurbedrag")));
				if (forwarded && user.length() > 0) {
					Map info = FMSData.row("SELECT \"DOIGebruikerVan\", \"DOIGebruikerNaar\" FROM FACTUURINFO WHERE " + KEY
							+ " AND \"DOISoortInfo\" = '2' AND UPPER(\"DOIGebruikerNaar\") = ? ORDER BY \"DOIDatum\" DESC, \"DOITijd\" DESC",
							new Object[] { row.get("Administratie"), row.get("Batchnummer"), row.get("FKKPFaktuurStuknummer"), user });
					row.put("DOIGebruikerVan", info.get("DOIGebruikerVan"));
					row.put("DOIGebruikerNaar", info.get("DOIGebruikerNaar"));
					row.put("NaamDoorgestuurdVan", Users.name((String) info.get("DOIGebruikerVan")));
					row.put("NaamDoorgestuurdNaar", Users.name((String) info.get("DOIGebruikerNaar")));
				}
				FMSData.fill(document, "EKMMXFR.P2PARM.", row, i);
			}
			document.setValue("EKMMXFR.AantalRecordsOpgehaald", new BigDecimal(rows.size()));
			document.setValue("EKMMXFR.ReturnCode", "");
		}
	}

	/**
	 * RetrieveAndLockOrUnlockInvoice: *LOCKIN locks the invoice for the signed-on user, *LOCKOUT
	 * frees it, *RTV answers it (as any action does). An invoice that another user holds is
	 * answered with USR1603 on *LOCKIN.
	 */
	static class RetrieveAndLock implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveAndLockOrUnlockInvoice.P1PARM.";
			Object[] key = key(document, prefix);
			Map invoice = invoice(key);
			if (invoice == null) {
				document.setValue("RetrieveAndLockOrUnlockInvoice.ReturnCode", "USR1602");
				return;
			}
			String action = FMSData.text(document, prefix + "APIActieCode");
			String user = FMSData.user(document);
			String returnCode = "";
			if (action.equals("*LOCKIN")) {
				String holder = ((String) invoice.get("Vergrendeld")).trim();
				if (holder.length() > 0 && !holder.equals(user)) {
					returnCode = "USR1603";
				} else {
					FMSData.update("UPDATE FACTUUR SET \"Vergrendeld\" = ? WHERE " + KEY, with(new Object[] { user }, key));
				}
			} else if (action.equals("*LOCKOUT")) {
				FMSData.update("UPDATE FACTUUR SET \"Vergrendeld\" = '' WHERE \"Vergrendeld\" = ? AND " + KEY, with(new Object[] { user }, key));
			}
			FMSData.fill(document, prefix, invoice(key), -1);
			document.setValue(prefix + "APIActieCode", action);
			document.setValue("RetrieveAndLockOrUnlockInvoice.ReturnCode", returnCode);
		}
	}

	/**
	 * EKNVXFR: "INIT DETAIL" answers what the detail screen of an invoice shows beside it
	 * (administration, relation, locations, balance); the other actions of the screen are recorded
	 * by the programs that do them.
	 */
	static class ScreenToApprove implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue("EKNVXFR.ReturnCode", "");
			document.setValue("EKNVXFR.Foutkode", "");
			document.setValue("EKNVXFR.Foutveld", "");
			document.setValue("EKNVXFR.GebruikerNaam", Users.name(FMSData.text(document, "EKNVXFR.P1PARM.Gebruiker")));
			if ("INIT DETAIL".equals(FMSData.text(document, "EKNVXFR.P1PARM.StuurcodeActie"))) {
				detail(document, "EKNVXFR", "EKNVXFR.P3PARM.", FMSData.row(INVOICES + "WHERE F.\"Administratie\" = ? AND F.\"Batchnummer\" = ? "
						+ "AND F.\"FKKPFaktuurStuknummer\" = ?", with(new Object[] { FMSData.user(document) }, key(document, "EKNVXFR.P1PARM."))));
			}
		}
	}

	/**
	 * EKQVXFR: the screen of the invoices a user approved; "INIT DETAIL" answers what the detail of
	 * an invoice (by administration and number) shows beside it, as EKNVXFR does.
	 */
	static class ScreenApproved implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue("EKQVXFR.ReturnCode", "");
			document.setValue("EKQVXFR.Foutkode", "");
			document.setValue("EKQVXFR.Foutveld", "");
			if ("INIT DETAIL".equals(FMSData.text(document, "EKQVXFR.P1PARM.StuurcodeActie"))) {
				detail(document, "EKQVXFR", "EKQVXFR.P2PARM.", FMSData.row(INVOICES + "WHERE F.\"Administratie\" = ? AND F.\"FKKPFaktuurStuknummer\" = ?",
						new Object[] { FMSData.user(document), FMSData.text(document, "EKQVXFR.P1PARM.Administratie"),
								FMSData.number(document, "EKQVXFR.P1PARM.FKKPFaktuurStuknummer") }));
			}
		}
	}

	/**
	 * What the detail screen of the invoice (a row of INVOICES) shows beside it, under the prefix:
	 * the administration, the relation, the locations before and after, the balance.
	 */
	static void detail(ProgramCallDocument document, String program, String prefix, Map invoice) throws PcmlException {
		if (invoice == null) {
			document.setValue(program + ".Foutkode", "USR1602");
			return;
		}
		Map administration = FMSData.row("SELECT \"CodeOmschrijving\" FROM STAMGEGEVENS WHERE \"APIGegevenssoort\" = 'AD' AND \"Code\" = ?",
				new Object[] { invoice.get("Administratie") });
		document.setValue(prefix + "AdministratieNaam", administration == null ? "" : administration.get("CodeOmschrijving"));
		String name = (String) invoice.get("NaamWoonplaats");
		int comma = name.indexOf(',');
		document.setValue(prefix + "Naam1", comma < 0 ? name : name.substring(0, comma).trim());
		document.setValue(prefix + "Naam2", "");
		document.setValue(prefix + "Naam3", "");
		document.setValue(prefix + "Postkode", "");
		document.setValue(prefix + "Woonplaats", comma < 0 ? "" : name.substring(comma + 1).trim());
		document.setValue(prefix + "Telefoon", "");
		document.setValue(prefix + "NaamVorigeLocatie", invoice.get("NaamVorigeLocatie"));
		document.setValue(prefix + "NaamVolgendeLocatie", invoice.get("NaamVolgendeLocatie"));
		document.setValue(prefix + "FKKPFaktuurdatum", invoice.get("FKKPFaktuurdatum"));
		BigDecimal balance = ((BigDecimal) invoice.get("FKKPTeVerantwBedrag")).subtract((BigDecimal) invoice.get("FKKPReedsVerantwBedrag"));
		document.setValue(prefix + "Saldo", balance);
		document.setValue(prefix + "AantalDecimalenBedrag", new BigDecimal(2));
		document.setValue(prefix + "BedragOpgemaakt", amount(invoice.get("FKKPFaktuurbedrag")));
		document.setValue(prefix + "OpenstaandePostJN", "".equals(invoice.get("FKKPVerwerkingsstatus")) ? "J" : "N");
	}

	/**
	 * EKERXFR: the user approves the invoice at his location of the route; it goes on to the next
	 * location, or is approved when his was the last. Two layouts: that of the approval
	 * (P1PARM.Administratie, Batchnummer, FKKPFaktuurStuknummer, GEBRGebruiker) and that of
	 * matching (P1PARM.P1AACD, P1BBNB, P1IUN9, P1CBVN), told by which the caller set.
	 */
	static class Approve implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKERXFR.P1PARM.";
			boolean matching = document.getValue(prefix + "P1AACD") != null;
			Object[] key = matching ? new Object[] { FMSData.text(document, prefix + "P1AACD"), FMSData.number(document, prefix + "P1BBNB"),
					FMSData.number(document, prefix + "P1IUN9") } : key(document, prefix);
			String error = approve(key, FMSData.text(document, prefix + (matching ? "P1CBVN" : "GEBRGebruiker")).toUpperCase());
			document.setValue("EKERXFR.ReturnCode", error);
			document.setValue("EKERXFR.Foutkode", error);
			document.setValue("EKERXFR.Foutveld", "");
		}

		/**
		 * Approves the invoice of the key at the user's location; the refusal, "" when approved:
		 * USR1602 no such invoice, USR1604 no longer on its route, USR1605 not at the user.
		 */
		static String approve(Object[] key, String user) throws PcmlException {
			Map invoice = invoice(key);
			String error = invoice == null ? "USR1602" : !"".equals(invoice.get("FKKPVerwerkingsstatus")) ? "USR1604"
					: !user.equalsIgnoreCase(((String) invoice.get("FKKPHuidigeLocatie")).trim()) ? "USR1605" : "";
			if (error.length() > 0) {
				return error;
			}
			BigDecimal location = (BigDecimal) invoice.get("FKRTVolgnrRoute");
			FMSData.update("UPDATE ROUTE SET \"FKRTGebrGeaccordeerd\" = 'J', \"FKRTDatumAfgehandeld\" = ?, \"FKRTTijdAfgehandeld\" = ? WHERE " + KEY
					+ " AND \"FKRTVolgnrRoute\" = ?", with(with(new Object[] { FMSData.today(), FMSData.now() }, key), new Object[] { location }));
			addInfo(key, "3", user, "", "", "", "");
			Map next = FMSData.row("SELECT * FROM ROUTE WHERE " + KEY + " AND \"FKRTVolgnrRoute\" > ? ORDER BY \"FKRTVolgnrRoute\"", with(key,
					new Object[] { location }));
			if (next == null) {
				FMSData.update("UPDATE FACTUUR SET \"FKKPVerwerkingsstatus\" = 'G', \"FKKPHuidigeLocatie\" = '', \"FKKPFactuurDoorgestuurd\" = 'N', "
						+ "\"FKKPWachtenOp\" = 'N' WHERE " + KEY, key);
			} else {
				FMSData.update("UPDATE ROUTE SET \"FKRTDatumOntvangen\" = ? WHERE " + KEY + " AND \"FKRTVolgnrRoute\" = ?", with(with(
						new Object[] { FMSData.today() }, key), new Object[] { next.get("FKRTVolgnrRoute") }));
				FMSData.update("UPDATE FACTUUR SET \"FKKPHuidigeLocatie\" = ?, \"FKRTVolgnrRoute\" = ?, \"FKKPFactuurDoorgestuurd\" = 'N', "
						+ "\"FKKPWachtenOp\" = 'N' WHERE " + KEY, with(new Object[] { next.get("GEBRGebruiker"), next.get("FKRTVolgnrRoute") }, key));
			}
			return "";
		}
	}

	/**
	 * EKGKXFR: approves the invoice (WP0001 administration, WP0002 batch, WP0003 number) at the
	 * location of the user (WP0005) as EKERXFR does; the refusal in P0RTN.
	 */
	static class ApproveDirect implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			document.setValue("EKGKXFR.P0RTN", Approve.approve(new Object[] { FMSData.text(document, "EKGKXFR.WP0001"), FMSData.number(document,
					"EKGKXFR.WP0002"), FMSData.number(document, "EKGKXFR.WP0003") }, FMSData.text(document, "EKGKXFR.WP0005").toUpperCase()));
		}
	}

	/**
	 * EK08XFR: the batch of the invoice with the number given, of the administration the job
	 * signed on to (batch 0 when there is none).
	 */
	static class InvoiceBatch implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			Map invoice = FMSData.row("SELECT \"Batchnummer\" FROM FACTUUR WHERE \"Administratie\" = ? AND \"FKKPFaktuurStuknummer\" = ? "
					+ "ORDER BY \"Batchnummer\"", new Object[] { SignOn.administration(document), FMSData.number(document, "EK08XFR.FKKPFaktuurStuknummer") });
			document.setValue("EK08XFR.Batchnummer", invoice == null ? new BigDecimal(0) : invoice.get("Batchnummer"));
		}
	}

	/**
	 * EKPTXFR: the user rejects the invoice with a reason: "AFKEUREN" takes it off the route
	 * (rejected), "AFKEUREN LOCATIE" sends it back to the location before his (rejected when there
	 * is none).
	 */
	static class Decline implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKPTXFR.P1PARM.";
			Object[] key = key(document, prefix);
			String user = FMSData.text(document, prefix + "Gebruiker").toUpperCase();
			String reason = FMSData.text(document, prefix + "ARACodeRedenAfkeuren");
			Map invoice = invoice(key);
			String error = invoice == null ? "USR1602" : !"".equals(invoice.get("FKKPVerwerkingsstatus")) ? "USR1604" : reason.length() == 0 ? "USR1606" : "";
			document.setValue("EKPTXFR.ReturnCode", error);
			document.setValue("EKPTXFR.Foutkode", error);
			document.setValue("EKPTXFR.Foutveld", reason.length() == 0 ? "ARACodeRedenAfkeuren" : "");
			if (error.length() > 0) {
				return;
			}
			BigDecimal location = (BigDecimal) invoice.get("FKRTVolgnrRoute");
			FMSData.update("UPDATE ROUTE SET \"FKRTFactuurAfgekeurd\" = 'J', \"FKRTCodeRedenAfkeuren\" = ?, \"FKRTDatumAfgehandeld\" = ? WHERE " + KEY
					+ " AND \"FKRTVolgnrRoute\" = ?", with(with(new Object[] { reason, FMSData.today() }, key), new Object[] { location }));
			addInfo(key, "5", user, "", "", FMSData.text(document, prefix + "AIRInformatieTekst"), reason);
			Map previous = null;
			if ("AFKEUREN LOCATIE".equals(FMSData.text(document, prefix + "StuurcodeActie"))) {
				previous = FMSData.row("SELECT * FROM ROUTE WHERE " + KEY + " AND \"FKRTVolgnrRoute\" < ? ORDER BY \"FKRTVolgnrRoute\" DESC", with(key,
						new Object[] { location }));
			}
			if (previous == null) {
				FMSData.update("UPDATE FACTUUR SET \"FKKPVerwerkingsstatus\" = 'A', \"FKKPFactuurAfgekeurd\" = 'J' WHERE " + KEY, key);
			} else {
				FMSData.update("UPDATE ROUTE SET \"FKRTGebrGeaccordeerd\" = 'N', \"FKRTDatumOntvangen\" = ? WHERE " + KEY + " AND \"FKRTVolgnrRoute\" = ?",
						with(with(new Object[] { FMSData.today() }, key), new Object[] { previous.get("FKRTVolgnrRoute") }));
				FMSData.update("UPDATE FACTUUR SET \"FKKPHuidigeLocatie\" = ?, \"FKRTVolgnrRoute\" = ? WHERE " + KEY, with(new Object[] {
						previous.get("GEBRGebruiker"), previous.get("FKRTVolgnrRoute") }, key));
			}
		}
	}

	/**
	 * EKVPXFR: forwards the invoice to a user ("DOOR..." with a user; with an e-mail address it is
	 * only recorded as mailed), takes the forwarding back ("DOOR OPHEFFEN..."), puts it on hold
	 * with a reason ("WACHTEN OP...") or releases it ("WACHTEN OPHEF..."); "INFO" only keeps the
 * text as information of the kind given. The rejected and
	 * complete invoices forwarded by the maintenance screens ("DOOR NA RTE") go back on the route
	 * at that user.
	 */
	static class Forward implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKVPXFR.P1PARM.";
			Object[] key = key(document, prefix);
			String action = FMSData.text(document, prefix + "StuurcodeActie");
			String from = FMSData.text(document, prefix + "DOIGebruikerVan").toUpperCase();
			String to = FMSData.text(document, prefix + "DOIGebruikerNaar").toUpperCase();
			String email = FMSData.text(document, prefix + "DOIEmailadres");
			String text = FMSData.text(document, prefix + "DOIInformatietekst");
			String error = invoice(key) == null ? "USR1602" : action.startsWith("DOOR") && !action.startsWith("DOOR OPHEFFEN") && to.length() == 0
					&& email.length() == 0 ? "USR1607" : to.length() > 0 && Users.name(to).equals(to) ? "USR1608" : "";
			document.setValue("EKVPXFR.ReturnCode", error);
			document.setValue("EKVPXFR.Foutkode", error);
			document.setValue("EKVPXFR.Foutveld", error.length() > 0 ? "DOIGebruikerNaar" : "");
			if (error.length() > 0) {
				return;
			}
			if (action.startsWith("DOOR OPHEFFEN")) {
				FMSData.update("UPDATE FACTUUR SET \"FKKPFactuurDoorgestuurd\" = 'N' WHERE " + KEY, key);
				addInfo(key, "D", from, "", "", text, "");
			} else if (action.startsWith("DOOR") && to.length() == 0) {
				addInfo(key, "6", from, "", email, text, "");
			} else if (action.equals("DOOR NA RTE")) {
				FMSData.update("UPDATE FACTUUR SET \"FKKPVerwerkingsstatus\" = '', \"FKKPFactuurAfgekeurd\" = 'N', \"FKKPHuidigeLocatie\" = ? WHERE " + KEY,
						with(new Object[] { to }, key));
				addInfo(key, "2", from, to, "", text, "");
			} else if (action.startsWith("DOOR")) {
				FMSData.update("UPDATE FACTUUR SET \"FKKPFactuurDoorgestuurd\" = 'J' WHERE " + KEY, key);
				FMSData.update("UPDATE ROUTE SET \"FKRTFactuurDoorgestuurd\" = 'J', \"FKRTGebrDoorgestuurd\" = ? WHERE " + KEY
						+ " AND \"FKRTVolgnrRoute\" = ?", with(with(new Object[] { to }, key), new Object[] { FMSData.number(document, prefix + "FKRTVolgnrRoute") }));
				addInfo(key, "2", from, to, "", text, "");
			} else if (action.equals("INFO")) {
				addInfo(key, FMSData.text(document, prefix + "DOISoortInfo"), from, "", "", text, "");
			} else if (action.startsWith("WACHTEN OPHEF")) {
				FMSData.update("UPDATE FACTUUR SET \"FKKPWachtenOp\" = 'N', \"FKRTCodeRedenWachtOp\" = '' WHERE " + KEY, key);
				addInfo(key, "C", from, "", "", text, "");
			} else if (action.startsWith("WACHTEN")) {
				String reason = FMSData.text(document, prefix + "FKRTCodeRedenWachtOp");
				FMSData.update("UPDATE FACTUUR SET \"FKKPWachtenOp\" = 'J', \"FKRTCodeRedenWachtOp\" = ? WHERE " + KEY, with(new Object[] { reason }, key));
				addInfo(key, "4", from, "", "", text, reason);
			}
			document.setValue("EKVPXFR.FKDSGebrDoorgestuurd", to);
			document.setValue("EKVPXFR.VolgendeGebrDoorgest", "");
		}
	}

	/**
	 * EKCRXFR: the locations of the route of an invoice, in pages ("Read", "Next" until "Close").
	 */
	static class Route implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			List rows = FMSData.rows("SELECT R.*, COALESCE(G.\"GebruikerNaam\", R.\"GEBRGebruiker\") AS \"GebruikerNaam\", "
					+ "CASE WHEN R.\"FKRTVolgnrRoute\" = F.\"FKRTVolgnrRoute\" AND F.\"FKKPVerwerkingsstatus\" = '' THEN 'H' ELSE '' END AS \"FKRTIndicatieLocatie\" "
					+ "FROM ROUTE R JOIN FACTUUR F ON F.\"Administratie\" = R.\"Administratie\" AND F.\"Batchnummer\" = R.\"Batchnummer\" "
					+ "AND F.\"FKKPFaktuurStuknummer\" = R.\"FKKPFaktuurStuknummer\" LEFT JOIN GEBRUIKER G ON G.\"Gebruiker\" = R.\"GEBRGebruiker\" "
					+ "WHERE R.\"Administratie\" = ? AND R.\"FKKPFaktuurStuknummer\" = ? ORDER BY R.\"FKRTVolgnrRoute\"", new Object[] {
					FMSData.text(document, "EKCRXFR.ADMINISTRKEY"), FMSData.number(document, "EKCRXFR.FAKTUURNUMMER") });
			FMSData.page(document, "EKCRXFR", "EKCRXFR.RESULTSET.", "EKCRXFR.AANTALRECORDS", "EKCRXFR.AANTALRECORDS", "Read".equals(FMSData.text(document,
					"EKCRXFR.STUURCODE")), "EKCRXFR.STUURCODE", rows);
			document.setValue("EKCRXFR.ReturnCode", "");
		}
	}

	/**
	 * EKRAXFR: the address of the scanned image of an invoice, answered as an external address
	 * (viewer type 3): that of the stand-in archive's web access (DocumentServlet) when the system
	 * property fms.standin.documents.url gives it (followed by the document id), else the file.
	 */
	static class Document implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String id = FMSData.text(document, "EKRAXFR.IMGDocumentID");
			URL url = file(id);
			if (id.length() == 0 || url == null) {
				document.setValue("EKRAXFR.ReturnCode", "USR1602");
				return;
			}
			String address = System.getProperty("fms.standin.documents.url");
			document.setValue("EKRAXFR.P1PARM.INSModuleActief", "J");
			document.setValue("EKRAXFR.P1PARM.INSTypeViewer", "3");
			document.setValue("EKRAXFR.URLExternOmgesleuteld", address == null ? url.toString() : address + id);
		}
	}

	/**
	 * RetrieveDossierUrl: the address of the dossier of an invoice in the document archive (of any
	 * kind asked for, SoortUrl): the stand-in archive keeps an invoice's dossier as its scanned
	 * document, so the address is that of EKRAXFR for the invoice's document.
	 */
	static class Dossier implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "RetrieveDossierUrl.P1PARM.";
			Map invoice = FMSData.row("SELECT \"IMGDocumentID\" FROM FACTUUR WHERE \"Administratie\" = ? AND \"RelStamkode\" = ? AND \"Relatie\" = ? "
					+ "AND \"FKKPFaktuurStuknummer\" = ?", new Object[] { FMSData.text(document, prefix + "Administratie"), FMSData.text(document, prefix
					+ "RelStamkode"), FMSData.text(document, prefix + "Relatie"), FMSData.number(document, prefix + "FaktuurnummerOnbase") });
			String id = invoice == null ? "" : ((String) invoice.get("IMGDocumentID")).trim();
			URL url = file(id);
			if (url == null) {
				document.setValue("RetrieveDossierUrl.ReturnCode", "USR1602");
				return;
			}
			String address = System.getProperty("fms.standin.documents.url");
			document.setValue(prefix + "OnbaseUrl", address == null ? url.toString() : address + id);
		}
	}

	/**
	 * The file of a document of the stand-in's document archive: a folder (system property
	 * fms.standin.documents) or else fms-documents on the classpath, a file <document id>.tif each;
	 * null when there is none.
	 */
	static URL file(String id) throws PcmlException {
		if (id == null || id.length() == 0 || id.indexOf('/') >= 0 || id.indexOf('\\') >= 0) {
			return null;
		}
		try {
			File file = new File(System.getProperty("fms.standin.documents", ""), id + ".tif");
			return System.getProperty("fms.standin.documents") != null ? (file.exists() ? file.toURI().toURL() : null) : Document.class.getClassLoader()
					.getResource("fms-documents/" + id + ".tif");
		} catch (MalformedURLException e) {
			throw new PcmlException("FMS stand-in: " + e.getMessage());
		}
	}

	/**
	 * EKIFXFR / EKIDXFR: the information kept with an invoice, of one kind or of all (kind blank),
	 * in pages. The information is kept per event: 2 forwarded to a user, 6 mailed, 3 approved, 4
	 * put on hold, 5 rejected, A a note, C hold released, D forwarding taken back; asked for by
	 * kind D (the forwarding), W (holding) or A (approval).
	 */
	static class Info implements ProgramCallDocument.Program {
		private String program;

		Info(String program) {
			this.program = program;
		}

		public void call(ProgramCallDocument document) throws PcmlException {
			String kind = FMSData.text(document, program + ".SOORTINFO");
			String[] kinds = kind.equals("D") ? new String[] { "1", "2", "6" } : kind.equals("W") ? new String[] { "4", "4", "4" } : kind.equals("A")
					? new String[] { "3", "A", "A" } : new String[] { kind, kind, kind };
			List rows = FMSData.rows("SELECT I.*, COALESCE(V.\"GebruikerNaam\", I.\"DOIGebruikerVan\") AS \"GEBRVAN\", "
					+ "COALESCE(N.\"GebruikerNaam\", I.\"DOIGebruikerNaar\") AS \"GEBRNAAR\", '' AS \"A2RRCI\" FROM FACTUURINFO I "
					+ "LEFT JOIN GEBRUIKER V ON V.\"Gebruiker\" = I.\"DOIGebruikerVan\" LEFT JOIN GEBRUIKER N ON N.\"Gebruiker\" = I.\"DOIGebruikerNaar\" "
					+ "WHERE I.\"Administratie\" = ? AND I.\"FKKPFaktuurStuknummer\" = ? AND (? = '' OR I.\"DOISoortInfo\" IN (?, ?, ?)) "
					+ "ORDER BY I.\"DOIDatum\", I.\"DOITijd\"", new Object[] { FMSData.text(document, program + ".ADMINISTRKEY"),
					FMSData.number(document, program + ".FAKTUURNUMMER"), kind, kinds[0], kinds[1], kinds[2] });
			for (int i = 0; i < rows.size(); i++) {
				Map row = (Map) rows.get(i);
				Map reason = FMSData.row("SELECT \"CodeOmschrijving\" FROM STAMGEGEVENS WHERE \"Administratie\" = ? AND \"APIGegevenssoort\" = ? "
						+ "AND \"Code\" = ?", new Object[] { row.get("Administratie"), "4".equals(row.get("DOISoortInfo")) ? "RW" : "RA",
						row.get("ARACodeRedenAfkeuren") });
				document.setValue(program + ".DSINFO2.ARACodeRedenAfkeuren", new int[] { i }, row.remove("ARACodeRedenAfkeuren"));
				document.setValue(program + ".DSINFO2.ARAOmschrijvingAfkeuren", new int[] { i }, reason == null ? "" : reason.get("CodeOmschrijving"));
			}
			FMSData.page(document, program, program + ".DSINFO.", program + ".AANTALRECORDS", program + ".AANTALRECORDS", "Read".equals(FMSData.text(
					document, program + ".STUURCODE")), program + ".STUURCODE", rows);
			document.setValue(program + ".ReturnCode", "");
		}
	}

	/**
	 * EKOAXFR: the coding lines of an invoice: *READALL the line after the one given (USR1696 after
	 * the last), *READ/*READH the line given, *ADD a new line (numbered after the last), *CHG and
	 * *DLT the line given; the checks (*CHK...) pass when the account is known. The coded amount
	 * of the invoice follows the lines.
	 */
	static class InvoiceLines implements ProgramCallDocument.Program {
		static final String[] COLUMNS = new String[] { "FKRGOmschrijving", "FKRGBedrag", "FKRGBTWBedrag", "FKRGAantal", "FKRGPrijs", "Rekening",
				"Kostenplaats", "Kostendrager", "Aktiviteit", "Prestatie" };

		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKOAXFR.P1PARM.";
			String action = FMSData.text(document, "EKOAXFR.P2PARM.APIActieCode");
			Object[] key = key(document, prefix);
			BigDecimal line = FMSData.number(document, prefix + "FKRGFaktuurregel");
			String returnCode = "";
			document.setValue("EKOAXFR.P4PARM.AantalFouten", new BigDecimal(0));
			if (action.startsWith("*READALL")) {
				returnCode = read(document, FMSData.row("SELECT * FROM FACTUURREGEL WHERE " + KEY + " AND \"FKRGFaktuurregel\" > ? ORDER BY \"FKRGFaktuurregel\"",
						with(key, new Object[] { line })));
			} else if (action.startsWith("*READ")) {
				returnCode = read(document, FMSData.row("SELECT * FROM FACTUURREGEL WHERE " + KEY + " AND \"FKRGFaktuurregel\" = ?", with(key,
						new Object[] { line })));
			} else if (action.startsWith("*CHK") || action.equals("*ADD") || action.equals("*CHG")) {
				String account = FMSData.text(document, prefix + "Rekening");
				Map known = FMSData.row("SELECT 1 FROM STAMGEGEVENS WHERE \"Administratie\" = ? AND \"APIGegevenssoort\" = 'RK' AND \"Code\" = ?",
						new Object[] { key[0], account });
				if (known == null) {
					returnCode = "USR0102";
					document.setValue("EKOAXFR.P4PARM.AantalFouten", new BigDecimal(1));
					document.setValue("EKOAXFR.P4PARM.Foutkode1", returnCode);
					document.setValue("EKOAXFR.P4PARM.SchermrubriekFout1", "REKENING");
				} else if (action.equals("*ADD")) {
					Map last = FMSData.row("SELECT COALESCE(MAX(\"FKRGFaktuurregel\"), 0) + 1 AS \"Regel\" FROM FACTUURREGEL WHERE " + KEY, key);
					line = (BigDecimal) last.get("Regel");
					FMSData.update("INSERT INTO FACTUURREGEL VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", with(with(key, new Object[] { line }),
							values(document)));
					document.setValue(prefix + "FKRGFaktuurregel", line);
				} else if (action.equals("*CHG")) {
					StringBuffer set = new StringBuffer();
					for (int i = 0; i < COLUMNS.length; i++) {
						set.append(i == 0 ? "" : ", ").append('"').append(COLUMNS[i]).append("\" = ?");
					}
					FMSData.update("UPDATE FACTUURREGEL SET " + set + " WHERE " + KEY + " AND \"FKRGFaktuurregel\" = ?", with(with(values(document), key),
							new Object[] { line }));
				}
			} else if (action.equals("*DLT")) {
				FMSData.update("DELETE FROM FACTUURREGEL WHERE " + KEY + " AND \"FKRGFaktuurregel\" = ?", with(key, new Object[] { line }));
			}
			FMSData.update("UPDATE FACTUUR F SET \"FKKPReedsVerantwBedrag\" = (SELECT COALESCE(SUM(\"FKRGBedrag\"), 0) FROM FACTUURREGEL L WHERE "
					+ "L.\"Administratie\" = F.\"Administratie\" AND L.\"Batchnummer\" = F.\"Batchnummer\" AND L.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\") "
					+ "WHERE " + KEY, key);
			document.setValue("EKOAXFR.ReturnCode", returnCode);
		}

		private Object[] values(ProgramCallDocument document) throws PcmlException {
			Object[] values = new Object[COLUMNS.length];
			for (int i = 0; i < COLUMNS.length; i++) {
				Object value = document.getValue("EKOAXFR.P1PARM." + COLUMNS[i]);
				values[i] = value == null ? (i >= 1 && i <= 4 ? (Object) new BigDecimal(0) : "") : value instanceof String ? ((String) value).trim() : value;
			}
			return values;
		}

		private String read(ProgramCallDocument document, Map line) throws PcmlException {
			if (line == null) {
				return "USR1696";
			}
			FMSData.fill(document, "EKOAXFR.P1PARM.", line, -1);
			document.setValue("EKOAXFR.P1PARM.FKRGBerekendBedrag", line.get("FKRGBedrag"));
			String administration = (String) line.get("Administratie");
			document.setValue("EKOAXFR.P3PARM.BoekingRekeningNaam", MasterDataPrograms.name(administration, "RK", (String) line.get("Rekening")));
			document.setValue("EKOAXFR.P3PARM.BoekingKplNaam", MasterDataPrograms.name(administration, "KP", (String) line.get("Kostenplaats")));
			document.setValue("EKOAXFR.P3PARM.BoekingKdrNaam", MasterDataPrograms.name(administration, "KD", (String) line.get("Kostendrager")));
			document.setValue("EKOAXFR.P3PARM.BoekingAktiviteitNaam", MasterDataPrograms.name(administration, "AK", (String) line.get("Aktiviteit")));
			document.setValue("EKOAXFR.P3PARM.BoekingPrestatieNaam", MasterDataPrograms.name(administration, "PR", (String) line.get("Prestatie")));
			return "";
		}
	}

	/**
	 * EKFHXFR: the invoices the user approved on their route ("LEZEN EERSTE", "LEZEN VOLGENDE" in
	 * pages; "SLUITEN" ends), filtered on administration, relation, invoice number and the date of
	 * the approval. IndFaktFOHistFakt tells an open invoice (F) from a finished one (H).
	 */
	static class Approved implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String prefix = "EKFHXFR.P1PARM.";
			String action = FMSData.text(document, prefix + "StuurcodeActie");
			document.setValue("EKFHXFR.ReturnCode", "");
			if (action.equals("SLUITEN")) {
				document.setValue(prefix + "AantalRecordsOpgehaald", new BigDecimal(0));
				return;
			}
			BigDecimal from = FMSData.number(document, prefix + "DatumAccoordVanaf");
			BigDecimal till = FMSData.number(document, prefix + "DatumAccoordTM");
			List rows = FMSData.rows("SELECT F.*, R.\"FKRTDatumOntvangen\", R.\"FKRTDatumAfgehandeld\", "
					+ "CASE WHEN F.\"FKKPVerwerkingsstatus\" = '' THEN 'F' ELSE 'H' END AS \"IndFaktFOHistFakt\", "
					+ "CASE WHEN F.\"FKKPTeVerantwBedrag\" <= F.\"FKKPReedsVerantwBedrag\" THEN 'J' ELSE 'N' END AS \"VolledigGecodeerdJN\" "
					+ "FROM FACTUUR F JOIN ROUTE R ON R.\"Administratie\" = F.\"Administratie\" AND R.\"Batchnummer\" = F.\"Batchnummer\" "
					+ "AND R.\"FKKPFaktuurStuknummer\" = F.\"FKKPFaktuurStuknummer\" AND R.\"FKRTGebrGeaccordeerd\" = 'J' AND UPPER(R.\"GEBRGebruiker\") = ? "
					+ "WHERE (? = '' OR F.\"Administratie\" = ?) AND (? = '' OR F.\"RelStamkode\" = ?) AND (? = '' OR F.\"Relatie\" = ?) "
					+ "AND (? = 0 OR F.\"FKKPFaktuurStuknummer\" = ?) AND (? = 0 OR R.\"FKRTDatumAfgehandeld\" >= ?) AND (? = 0 OR R.\"FKRTDatumAfgehandeld\" <= ?) "
					+ "ORDER BY R.\"FKRTDatumAfgehandeld\" DESC, F.\"FKKPFaktuurStuknummer\"", new Object[] {
					FMSData.text(document, prefix + "ActieveGebruiker").toUpperCase(), FMSData.text(document, prefix + "AdministratieInput"),
					FMSData.text(document, prefix + "AdministratieInput"), FMSData.text(document, prefix + "RelStamkodeInput"),
					FMSData.text(document, prefix + "RelStamkodeInput"), FMSData.text(document, prefix + "RelatieInput"),
					FMSData.text(document, prefix + "RelatieInput"), FMSData.number(document, prefix + "FactuurnummerInput"),
					FMSData.number(document, prefix + "FactuurnummerInput"), from, from, till, till });
			for (int i = 0; i < rows.size(); i++) {
				Map row = (Map) rows.get(i);
				row.put("BedragOpgemaakt", amount(row.get("FKKPFaktuurbedrag")));
				row.put("CoderingenAanwezig", ((BigDecimal) row.get("FKKPReedsVerantwBedrag")).signum() != 0 ? "J" : "N");
				row.put("DoorstuurInfoAanwezig", "N");
			}
			FMSData.page(document, "EKFHXFR", "EKFHXFR.P2PARM.", prefix + "AantalRecordsOphalen", prefix + "AantalRecordsOpgehaald", action
					.equals("LEZEN EERSTE"), null, rows);
		}
	}
}
