package nl.quarara.fis.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FIS programs that change the bookings (part of the stand-in FIS, FISPrograms):
 * FAGIMPFA books each line it is given into the bookings (FABBH) under its import batch, the user
 * P1GEBR (answered in P1AFGI), open until "C" closes the batch that the job wrote last (its lines get
 * the next batch number, BBBTCH); "D" deletes the lines of the batch still open; DCPMET keeps the
 * posting proposals it is given in their file (DCPD5).
 */
class BookingPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("FAGIMPFA", new Import());
		ProgramCallDocument.registerProgram("DCPMET", new PostingProposal());
	}

	/**
	 * FAGIMPFA: a line (P1STK blank) of the ledger (P1DCFACT "R" or blank), or of a debtor ("D") or
	 * creditor ("C") invoice, whose account must then be a debtor or creditor of DCAPSS; a refused
	 * line answers P1RTC "E" and P1MSG why.
	 */
	static class Import implements ProgramCallDocument.Program {
		/** the batch that each connection's job wrote last, as the host's program keeps it */
		private static Map open = Collections.synchronizedMap(new WeakHashMap());

		public void call(ProgramCallDocument document) throws PcmlException {
			String function = FISPrograms.text(document, "FAGIMPFA.P1STK");
			String batch = FISPrograms.text(document, "FAGIMPFA.P1GEBR");
			batch = batch.substring(0, Math.min(10, batch.length()));
			try {
				String bookings = FISPrograms.file(document, "FABBH");
				if ("C".equals(function)) {
					Map last = FISPrograms.row("SELECT MAX(BBBTCH) AS NR FROM " + bookings, new Object[0]);
					FISPrograms.update("UPDATE " + bookings + " SET BBBTCH = ? WHERE BBGEBR = ? AND BBBTCH = 0", new Object[] {
							FISPrograms.number(last == null ? null : last.get("NR")).add(BigDecimal.ONE), open.remove(document.getSystem()) });
				}
				if ("D".equals(function)) {
					FISPrograms.update("DELETE FROM " + bookings + " WHERE BBGEBR = ? AND BBBTCH = 0", new Object[] { batch });
				}
				if (!"".equals(function)) {
					return;
				}
				String kind = FISPrograms.text(document, "FAGIMPFA.P1DCFACT");
				int ledger = "D".equals(kind) ? 1 : "C".equals(kind) ? 2 : 0;
				BigDecimal company = FISPrograms.number(document, "FAGIMPFA.ZDBDR");
				BigDecimal branch = FISPrograms.number(document, "FAGIMPFA.ZDVST");
				BigDecimal account = FISPrograms.number(document, "FAGIMPFA.ZBREK");
				if (ledger > 0 && FISPrograms.row("SELECT SSNR FROM " + FISPrograms.file(document, "DCAPSS") + " WHERE SSBEDR = ? AND SSVEST = ? AND SSKDCD = ? AND SSNR = ?",
						new Object[] { company, branch, new BigDecimal(ledger), account }) == null) {
					document.setValue("FAGIMPFA.P1RTC", "E");
					document.setValue("FAGIMPFA.P1MSG", (ledger == 1 ? "Debiteur " : "Crediteur ") + account + " bestaat niet");
					return;
				}
				int year = FISPrograms.number(document, "FAGIMPFA.ZDBJR").intValue() % 100;
				Map last = FISPrograms.row("SELECT MAX(BBSNX) AS NR FROM " + bookings + " WHERE BBBDR = ? AND BBVST = ? AND BBBJR = ?", new Object[] { company,
						branch, new BigDecimal(year) });
				String[] columns = { "BBBDR", "BBVST", "BBBJR", "BBSNX", "BBKDCD", "BBGEBR", "BBPER", "BBDBNR", "BBRNR", "BBDOKN", "BBBED", "BBVRG", "BBVLK",
						"BBDAT", "BBVDAT", "BBOMS", "BBOMS2", "BBSTN", "BBSTN1", "BBSTN2", "BBSTN3", "BBDNR", "BBPNR", "BBAKRT", "BBDCID", "BBIND1", "BBIND2",
						"BBIND3", "BBLAND", "BBICTK", "BBANT" };
				String[] parameters = { "ZDBPER", "ZDDBNR", "ZBREK", "ZBDOKX", "ZBBED", "ZBBVG", "ZBVALK", "ZBBDAT", "ZBVDAT", "ZBOMS", "ZBOMS2", "ZBSTN",
						"ZBSTN1", "ZBSTN2", "ZBSTN3", "ZBDNR", "ZBPNR", "ZBAKRX", "ZBDCIX", "ZBIND1", "ZBIND2", "ZBIND3", "ZBLAND", "ZBICTK", "ZBAANT" };
				Object[] values = new Object[columns.length];
				values[0] = company;
				values[1] = branch;
				values[2] = new BigDecimal(year);
				values[3] = FISPrograms.number(last == null ? null : last.get("NR")).add(BigDecimal.ONE);
				values[4] = new BigDecimal(ledger);
				values[5] = batch;
				StringBuffer marks = new StringBuffer("?, ?, ?, ?, ?, ?");
				for (int i = 0; i < parameters.length; i++) {
					Object value = document.getValue("FAGIMPFA." + parameters[i]);
					String text = value == null ? "" : value.toString().trim();
					values[6 + i] = value instanceof BigDecimal ? value : text.substring(0, Math.min(50, text.length()));
					marks.append(", ?");
				}
				FISPrograms.update("INSERT INTO " + bookings + " (" + String.join(", ", columns) + ") VALUES (" + marks + ")", values);
				document.setValue("FAGIMPFA.P1AFGI", batch);
				open.put(document.getSystem(), batch);
				document.setValue("FAGIMPFA.P1RTC", "");
			}
			catch (Exception e) {
				throw new PcmlException("FAGIMPFA: " + e.getMessage());
			}
		}
	}

	/**
	 * DCPMET "M": a posting proposal (the D5 fields) of an administration of DCIA, with its debtor
	 * or creditor (D5KDCD 1 or 2, D5NR) in DCAPSS and its ledger account (D5REK) of the book year in
	 * FAGDIM, is kept in DCPD5 (the fields that file holds); else PIRTNC "F", PIFFLD the field and
	 * PIFTXT why. "C" closes.
	 */
	static class PostingProposal implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			if (!"M".equals(FISPrograms.text(document, "DCPMET.PISTK1"))) {
				return;
			}
			BigDecimal company = FISPrograms.number(document, "DCPMET.D5BEDR");
			BigDecimal branch = FISPrograms.number(document, "DCPMET.D5VEST");
			BigDecimal ledger = FISPrograms.number(document, "DCPMET.D5KDCD");
			BigDecimal number = FISPrograms.number(document, "DCPMET.D5NR");
			BigDecimal account = FISPrograms.number(document, "DCPMET.D5REK");
			try {
				String field = null;
				String text = null;
				if (FISPrograms.row("SELECT IABEDR FROM " + FISPrograms.file(document, "DCIA") + " WHERE IABEDR = ? AND IAVEST = ?", new Object[] { company,
						branch }) == null) {
					field = "D5BEDR";
					text = "Administratie " + company + "/" + branch + " bestaat niet";
				}
				else if ((ledger.intValue() == 1 || ledger.intValue() == 2)
						&& FISPrograms.row("SELECT SSNR FROM " + FISPrograms.file(document, "DCAPSS") + " WHERE SSBEDR = ? AND SSVEST = ? AND SSKDCD = ? AND SSNR = ?",
								new Object[] { company, branch, ledger, number }) == null) {
					field = "D5NR";
					text = (ledger.intValue() == 1 ? "Debiteur " : "Crediteur ") + number + " bestaat niet";
				}
				else if (account.signum() != 0
						&& FISPrograms.row("SELECT DMNR FROM " + FISPrograms.file(document, "FAGDIM") + " WHERE DMBDR = ? AND DMVST = ? AND DMBJR = ? AND DMSRT = 'R1' AND DMNR = ?",
								new Object[] { company, branch, new BigDecimal(FISPrograms.number(document, "DCPMET.D5BKJR").intValue() % 100), account }) == null) {
					field = "D5REK";
					text = "Grootboekrekening " + account + " bestaat niet";
				}
				if (field != null) {
					document.setValue("DCPMET.PIRTNC", "F");
					document.setValue("DCPMET.PIFFLD", field);
					document.setValue("DCPMET.PIFTXT", text);
					return;
				}
				String library = FISPrograms.library(document, "DCPD5");
				List columns = FISPrograms.query("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION",
						new Object[] { library, "DCPD5" });
				List names = new ArrayList();
				List values = new ArrayList();
				for (int i = 0; i < columns.size(); i++) {
					String column = (String) ((Map) columns.get(i)).get("COLUMN_NAME");
					Object value = document.getValue("DCPMET." + column);
					if (value != null) {
						String string = value.toString().trim();
						names.add(column);
						values.add(value instanceof BigDecimal ? value : string.substring(0, Math.min(50, string.length())));
					}
				}
				FISPrograms.update("INSERT INTO " + library + ".DCPD5 (" + String.join(", ", names) + ") VALUES ("
						+ String.join(", ", Collections.nCopies(names.size(), "?")) + ")", values.toArray());
				document.setValue("DCPMET.PIRTNC", "");
			}
			catch (Exception e) {
				throw new PcmlException("DCPMET: " + e.getMessage());
			}
		}
	}
}
