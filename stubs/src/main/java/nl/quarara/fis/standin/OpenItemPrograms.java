package nl.quarara.fis.standin;

import java.math.BigDecimal;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FIS programs that read the debtors and creditors and their open items (part of
 * the stand-in FIS, FISPrograms): DCASE0 reads the debtor or creditor P0NR of ledger P0KDCD (DCAPSS);
 * DCALE1 its address lines and place (HP1KDC the ledger); DCALSLD reads the open items of account
 * PMNR, one a call, each invoice after the one of the
 * previous answer (PMFAKTX; "0000000000000" starts): the bookings of a debtor or creditor (FABBH)
 * under one invoice number, with their balance (amounts as text) and the sequence number of the
 * account's first bank account (PMBVLG, DCAPSB); PMSTAT "N" when no item follows. PMCDUS "1" leaves
 * out the items with balance zero. Function "C" closes. DCALD3 reads the bank account HP1VNR of
 * the debtor or creditor (DCAPSB).
 */
class OpenItemPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("DCASE0", new Relation());
		ProgramCallDocument.registerProgram("DCALSLD", new OpenItems());
		ProgramCallDocument.registerProgram("DCALE1", new Address());
		ProgramCallDocument.registerProgram("DCALD3", new BankAccount());
	}

	/**
	 * DCALE1: E1ADR1-E1ADR5 and E1RWPL (the line that holds the place); HP1RTC "F" when FIS holds
	 * no such debtor or creditor.
	 */
	static class Address implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				Map row = FISPrograms.row("SELECT * FROM " + FISPrograms.file(document, "DCAPSS") + " WHERE SSBEDR = ? AND SSVEST = ? AND SSKDCD = ? AND SSNR = ?",
						new Object[] { FISPrograms.number(document, "DCALE1.HP1BDR"), FISPrograms.number(document, "DCALE1.HP1VST"),
								FISPrograms.number(document, "DCALE1.HP1KDC"), FISPrograms.number(document, "DCALE1.HP1NR") });
				document.setValue("DCALE1.HP1RTC", row == null ? "F" : "");
				for (int i = 1; row != null && i <= 5; i++) {
					document.setValue("DCALE1.E1ADR" + i, FISPrograms.text(row.get("SSADR" + i)));
				}
				document.setValue("DCALE1.E1RWPL", row == null ? BigDecimal.ZERO : FISPrograms.number(row.get("SSRWPL")));
			}
			catch (Exception e) {
				throw new PcmlException("DCALE1: " + e.getMessage());
			}
		}
	}

	/**
	 * DCALD3: the account number, IBAN and BIC (D3RNRA, D3IBAN, D3BIC) of the bank account;
	 * ReturnCode "F" when the debtor or creditor has none under that sequence number.
	 */
	static class BankAccount implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				Map row = FISPrograms.row("SELECT * FROM " + FISPrograms.file(document, "DCAPSB")
						+ " WHERE SBBEDR = ? AND SBVEST = ? AND SBKDCD = ? AND SBNR = ? AND SBVLG = ?", new Object[] {
						FISPrograms.number(document, "DCALD3.HP1BDR"), FISPrograms.number(document, "DCALD3.HP1VST"),
						FISPrograms.number(document, "DCALD3.HP1KDC"), FISPrograms.number(document, "DCALD3.HP1NR"),
						FISPrograms.number(document, "DCALD3.HP1VNR") });
				document.setValue("DCALD3.ReturnCode", row == null ? "F" : "");
				String[][] fields = { { "D3RNRA", "SBRNRA" }, { "D3IBAN", "SBIBAN" }, { "D3BIC", "SBBIC" } };
				for (int i = 0; i < fields.length; i++) {
					document.setValue("DCALD3." + fields[i][0], row == null ? "" : FISPrograms.text(row.get(fields[i][1])));
				}
			}
			catch (Exception e) {
				throw new PcmlException("DCALD3: " + e.getMessage());
			}
		}
	}

	/**
	 * DCASE0: P0RTC "F" when FIS holds no such debtor or creditor.
	 */
	static class Relation implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			if ("C".equals(FISPrograms.text(document, "DCASE0.P0STK"))) {
				return;
			}
			try {
				Map row = FISPrograms.row("SELECT * FROM " + FISPrograms.file(document, "DCAPSS") + " WHERE SSBEDR = ? AND SSVEST = ? AND SSKDCD = ? AND SSNR = ?",
						new Object[] { FISPrograms.number(document, "DCASE0.P0BEDR"), FISPrograms.number(document, "DCASE0.P0VEST"),
								FISPrograms.number(document, "DCASE0.P0KDCD"), FISPrograms.number(document, "DCASE0.P0NR") });
				if (row == null) {
					document.setValue("DCASE0.P0RTC", "F");
					return;
				}
				document.setValue("DCASE0.E0NR", FISPrograms.number(row.get("SSNR")));
				document.setValue("DCASE0.E0KDCD", FISPrograms.number(row.get("SSKDCD")));
				String[][] fields = { { "E0ZK1", "SSZK1" }, { "E0ZK2", "SSZK2" }, { "E0ZK3", "SSZK3" }, { "E0ZK4", "SSZK4" }, { "E0ADR1", "SSADR1" },
						{ "E0ADR2", "SSADR2" }, { "E0ADR3", "SSADR3" }, { "E0ADR4", "SSADR4" }, { "E0ADR5", "SSADR5" }, { "E0PSTK", "SSPOST" },
						{ "E0RWPL", "SSRWPL" }, { "E0TELF", "SSTEL" }, { "E0SELK", "SSSEL" }, { "E0MAIL", "SSMAIL" } };
				for (int i = 0; i < fields.length; i++) {
					document.setValue("DCASE0." + fields[i][0], FISPrograms.text(row.get(fields[i][1])));
				}
				document.setValue("DCASE0.P0RTC", "");
			}
			catch (Exception e) {
				throw new PcmlException("DCASE0: " + e.getMessage());
			}
		}
	}

	/** An amount as text, without the zeroes that end its decimals (100.50 as 100.5, 0.00 as 0). */
	static String amount(BigDecimal amount) {
		return amount.stripTrailingZeros().toPlainString();
	}

	static class OpenItems implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			if ("C".equals(FISPrograms.text(document, "DCALSLD.PMSTK"))) {
				return;
			}
			try {
				String bookings = FISPrograms.file(document, "FABBH");
				Object[] account = { FISPrograms.number(document, "DCALSLD.PMBDR"), FISPrograms.number(document, "DCALSLD.PMVST"),
						FISPrograms.number(document, "DCALSLD.PMNR") };
				Map item = FISPrograms.row("SELECT BBDOKN, SUM(BBBED) AS SLD, SUM(BBVRG) AS SLDV FROM " + bookings
						+ " WHERE BBBDR = ? AND BBVST = ? AND BBRNR = ? AND BBKDCD > 0 AND BBDOKN > ? GROUP BY BBDOKN"
						+ ("1".equals(FISPrograms.text(document, "DCALSLD.PMCDUS")) ? " HAVING SUM(BBBED) <> 0" : "") + " ORDER BY BBDOKN", new Object[] {
						account[0], account[1], account[2], FISPrograms.number(document, "DCALSLD.PMFAKTX") });
				if (item == null) {
					document.setValue("DCALSLD.PMSTAT", "N");
					return;
				}
				BigDecimal invoice = FISPrograms.number(item.get("BBDOKN"));
				Map line = FISPrograms.row("SELECT * FROM " + bookings + " WHERE BBBDR = ? AND BBVST = ? AND BBRNR = ? AND BBKDCD > 0 AND BBDOKN = ? ORDER BY BBSNX",
						new Object[] { account[0], account[1], account[2], invoice });
				BigDecimal balance = FISPrograms.number(item.get("SLD"));
				BigDecimal balanceForeign = FISPrograms.number(item.get("SLDV"));
				String number = "0000000000000" + invoice.toPlainString();
				document.setValue("DCALSLD.PMFAKTX", number.substring(number.length() - 13));
				document.setValue("DCALSLD.PMFAKT", invoice.toPlainString());
				document.setValue("DCALSLD.PMSLD", amount(balance));
				document.setValue("DCALSLD.PMSLDV", amount(balanceForeign));
				document.setValue("DCALSLD.PMFFBD", amount(FISPrograms.number(line.get("BBBED"))));
				document.setValue("DCALSLD.PMFFBV", amount(FISPrograms.number(line.get("BBVRG"))));
				document.setValue("DCALSLD.PMFBBD", amount(FISPrograms.number(line.get("BBBED")).subtract(balance)));
				document.setValue("DCALSLD.PMFBBV", amount(FISPrograms.number(line.get("BBVRG")).subtract(balanceForeign)));
				String[][] fields = { { "PMDAT", "BBDAT" }, { "PMFVDT", "BBVDAT" }, { "PMFDBN", "BBDBNR" }, { "PMBJR", "BBBJR" }, { "PMPER", "BBPER" },
						{ "PMVALK", "BBVLK" }, { "PMFKD", "BBDNR" }, { "PMFKP", "BBPNR" }, { "PMFOMS", "BBOMS" }, { "PMFOMS2", "BBOMS2" }, { "PMDCID", "BBDCID" } };
				for (int i = 0; i < fields.length; i++) {
					Object value = line.get(fields[i][1]);
					document.setValue("DCALSLD." + fields[i][0], value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : FISPrograms.text(value));
				}
				Map bank = FISPrograms.row("SELECT MIN(SBVLG) AS VLG FROM " + FISPrograms.file(document, "DCAPSB")
						+ " WHERE SBBEDR = ? AND SBVEST = ? AND SBKDCD = ? AND SBNR = ?", new Object[] { account[0], account[1], line.get("BBKDCD"), account[2] });
				document.setValue("DCALSLD.PMBVLG", bank.get("VLG") == null ? "" : FISPrograms.number(bank.get("VLG")).toPlainString());
				document.setValue("DCALSLD.PMSTAT", "");
			}
			catch (Exception e) {
				throw new PcmlException("DCALSLD: " + e.getMessage());
			}
		}
	}
}
