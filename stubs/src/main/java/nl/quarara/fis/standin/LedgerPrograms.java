package nl.quarara.fis.standin;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FIS programs of the master data (part of the stand-in FIS, FISPrograms):
 * FCALDIM reads the master data of a kind (PI_GEGSRT) of an administration and book year: the
 * administrations (BV) from DCIA, the others (ledger accounts R1, journals J1, cost centres P1, ...)
 * from FAGDIM; DCKBKRS answers the rate of a currency (DCKB) valid on a date or, without date, at
 * the start of a period (MMYY); FAGLD2 answers the currency of a creditor (DCAPSS); FCALDC looks
 * up the debtors (PI_GEGSRT "DB") or creditors ("CR") of an administration (DCAPSS) as FCALDIM
 * looks up the master data, by number or by name (the first address line).
 */
class LedgerPrograms {

	/** The records FCALDIM answers at most when the caller asks no number. */
	static final int PAGE = 100;

	static void register() {
		ProgramCallDocument.registerProgram("FCALDIM", new MasterData());
		ProgramCallDocument.registerProgram("DCKBKRS", new Rate());
		ProgramCallDocument.registerProgram("FAGLD2", new CreditorCurrency());
		ProgramCallDocument.registerProgram("FCALDC", new DebtorsCreditors());
	}

	/**
	 * FCALDC: "lees sleutel", "lees eerste", "lees volgende" and "lees" as FCALDIM, on the debtors
	 * or creditors of company PI_BEDRIJF and branch PI_VESTIG; up to PI_COUNT in PO_NR/PO_NAM, their
	 * number in PF_AANTREC, PF_RTC "E" when no record follows them.
	 */
	static class DebtorsCreditors implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String function = FISPrograms.text(document, "FCALDC.PI_STK");
			if (!function.startsWith("lees")) {
				return;
			}
			boolean byName = "S".equals(FISPrograms.text(document, "FCALDC.PI_ZOEKACTIE"));
			Object key;
			if ("lees".equals(function)) {
				int last = FISPrograms.number(document, "FCALDC.PF_AANTREC").intValue() - 1;
				key = last < 0 ? null : document.getValue(byName ? "FCALDC.PO_NAM" : "FCALDC.PO_NR", new int[] { last });
			}
			else {
				key = byName ? FISPrograms.text(document, "FCALDC.PI_ZOEK") : FISPrograms.number(document, "FCALDC.PI_STAMNR");
			}
			int count = "lees sleutel".equals(function) ? 1 : FISPrograms.number(document, "FCALDC.PI_COUNT").intValue();
			count = count <= 0 ? PAGE : count;
			String comparison = "lees eerste".equals(function) ? " >= ?" : "lees sleutel".equals(function) ? " = ?" : " > ?";
			String order = byName ? "SSADR1" : "SSNR";
			try {
				List rows = key == null ? Collections.EMPTY_LIST : FISPrograms.query("SELECT SSNR, SSADR1 FROM " + FISPrograms.file(document, "DCAPSS")
						+ " WHERE SSBEDR = ? AND SSVEST = ? AND SSKDCD = ? AND " + order + comparison + " ORDER BY " + order + ", SSNR", new Object[] {
						FISPrograms.number(document, "FCALDC.PI_BEDRIJF"), FISPrograms.number(document, "FCALDC.PI_VESTIG"),
						new BigDecimal("CR".equals(FISPrograms.text(document, "FCALDC.PI_GEGSRT")) ? 2 : 1), byName ? key : FISPrograms.number(key) });
				int answered = Math.min(count, rows.size());
				for (int i = 0; i < answered; i++) {
					Map row = (Map) rows.get(i);
					document.setValue("FCALDC.PO_NR", new int[] { i }, FISPrograms.number(row.get("SSNR")).toPlainString());
					document.setValue("FCALDC.PO_NAM", new int[] { i }, FISPrograms.text(row.get("SSADR1")));
				}
				document.setValue("FCALDC.PF_AANTREC", new BigDecimal(answered));
				document.setValue("FCALDC.PF_RTC", rows.size() > count ? "" : "E");
			}
			catch (Exception e) {
				throw new PcmlException("FCALDC: " + e.getMessage());
			}
		}
	}

	/**
	 * FCALDIM. "lees sleutel" reads the record of the key (PI_STAMNR; for BV company and branch);
	 * "lees eerste" reads from the key on, "lees volgende" after it, "lees" after the last record
	 * of the previous answer; with PI_ZOEKACTIE "S" by description from PI_ZOEK instead of by
	 * number (administrations by number only). It answers up to PI_COUNT records in PO_NR/PO_OMS, their number in PF_AANTREC, and
	 * PF_RTC "E" when no record follows them.
	 */
	static class MasterData implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String function = FISPrograms.text(document, "FCALDIM.PI_PARM.PI_STK");
			if (!function.startsWith("lees")) {
				return;
			}
			boolean administrations = "BV".equals(FISPrograms.text(document, "FCALDIM.PI_PARM.PI_GEGSRT"));
			boolean byDescription = !administrations && "S".equals(FISPrograms.text(document, "FCALDIM.PI_PARM.PI_ZOEKACTIE"));
			Object key;
			if ("lees".equals(function)) {
				int last = FISPrograms.number(document, "FCALDIM.PF_PARM.PF_AANTREC").intValue() - 1;
				key = last < 0 ? null : document.getValue(byDescription ? "FCALDIM.PO_PARM.PO_OMS" : "FCALDIM.PO_PARM.PO_NR", new int[] { last });
			}
			else if (byDescription) {
				key = FISPrograms.text(document, "FCALDIM.PI_PARM.PI_ZOEK");
			}
			else if (administrations) {
				key = FISPrograms.number(document, "FCALDIM.PI_PARM.PI_BEDRIJF").multiply(new BigDecimal(1000))
						.add(FISPrograms.number(document, "FCALDIM.PI_PARM.PI_VESTIG"));
			}
			else {
				key = FISPrograms.number(document, "FCALDIM.PI_PARM.PI_STAMNR");
			}
			if (key == null) {
				answer(document, new Object[0], false);
				return;
			}
			if (!byDescription) {
				key = FISPrograms.number(key);
			}
			String comparison = "lees eerste".equals(function) ? " >= ?" : "lees sleutel".equals(function) ? " = ?" : " > ?";
			int count = "lees sleutel".equals(function) ? 1 : FISPrograms.number(document, "FCALDIM.PI_PARM.PI_COUNT").intValue();
			count = count <= 0 ? PAGE : count;
			try {
				String sql;
				Object[] parameters;
				if (administrations) {
					sql = "SELECT IABEDR * 1000 + IAVEST AS NR, '' AS OMS FROM " + FISPrograms.file(document, "DCIA") + " WHERE IABEDR * 1000 + IAVEST"
							+ comparison + " ORDER BY NR";
					parameters = new Object[] { key };
				}
				else {
					String order = byDescription ? "DMOMS" : "DMNR";
					sql = "SELECT DMNR AS NR, DMOMS AS OMS FROM " + FISPrograms.file(document, "FAGDIM")
							+ " WHERE DMBDR = ? AND DMVST = ? AND DMBJR = ? AND DMSRT = ? AND " + order + comparison + " ORDER BY " + order + ", DMNR";
					parameters = new Object[] { FISPrograms.number(document, "FCALDIM.PI_PARM.PI_BEDRIJF"),
							FISPrograms.number(document, "FCALDIM.PI_PARM.PI_VESTIG"), FISPrograms.number(document, "FCALDIM.PI_PARM.PI_BOEKJR"),
							FISPrograms.text(document, "FCALDIM.PI_PARM.PI_GEGSRT"), key };
				}
				List rows = FISPrograms.query(sql, parameters);
				answer(document, rows.subList(0, Math.min(count, rows.size())).toArray(), rows.size() > count);
			}
			catch (PcmlException e) {
				throw e;
			}
			catch (Exception e) {
				throw new PcmlException("FCALDIM: " + e.getMessage());
			}
		}

		private void answer(ProgramCallDocument document, Object[] rows, boolean more) throws PcmlException {
			for (int i = 0; i < rows.length; i++) {
				Map row = (Map) rows[i];
				document.setValue("FCALDIM.PO_PARM.PO_NR", new int[] { i }, FISPrograms.number(row.get("NR")).toPlainString());
				document.setValue("FCALDIM.PO_PARM.PO_OMS", new int[] { i }, FISPrograms.text(row.get("OMS")));
			}
			document.setValue("FCALDIM.PF_PARM.PF_AANTREC", new BigDecimal(rows.length));
			document.setValue("FCALDIM.PF_PARM.PF_RTC", more ? "" : "E");
		}
	}

	/**
	 * DCKBKRS: the rate of currency PKVALK of the administration, valid on PKDATM (DDMMYY) or, when
	 * that is 0, on the first day of period PKPER (MMYY): PKKRS without decimal point, PKDECK its
	 * decimals; PKRTNC "F" when the currency has no rate by then.
	 */
	static class Rate implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			int date = FISPrograms.number(document, "DCKBKRS.PKDATM").intValue();
			int period = FISPrograms.number(document, "DCKBKRS.PKPER").intValue();
			int day = date != 0 ? 20000000 + date % 100 * 10000 + date / 100 % 100 * 100 + date / 10000 : 20000000 + period % 100 * 10000 + period / 100 * 100 + 1;
			try {
				Map row = FISPrograms.row("SELECT KBKRS FROM " + FISPrograms.file(document, "DCKB")
						+ " WHERE KBBEDR = ? AND KBVEST = ? AND KBVALK = ? AND KBDATM <= ? ORDER BY KBDATM DESC", new Object[] {
						FISPrograms.number(document, "DCKBKRS.PKBEDR"), FISPrograms.number(document, "DCKBKRS.PKVEST"),
						FISPrograms.number(document, "DCKBKRS.PKVALK"), new BigDecimal(day) });
				if (row == null) {
					document.setValue("DCKBKRS.PKRTNC", "F");
					return;
				}
				BigDecimal rate = FISPrograms.number(row.get("KBKRS")).stripTrailingZeros();
				rate = rate.scale() < 0 ? rate.setScale(0) : rate;
				document.setValue("DCKBKRS.PKKRS", new BigDecimal(rate.unscaledValue()));
				document.setValue("DCKBKRS.PKDECK", new BigDecimal(rate.scale()));
				document.setValue("DCKBKRS.PKRTNC", "");
			}
			catch (Exception e) {
				throw new PcmlException("DCKBKRS: " + e.getMessage());
			}
		}
	}

	/**
	 * FAGLD2: the currency code (D2VALK) of creditor HP1NR of the administration; HP1RTC "F" when
	 * FIS holds no such creditor.
	 */
	static class CreditorCurrency implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				Map row = FISPrograms.row("SELECT SSVALK FROM " + FISPrograms.file(document, "DCAPSS") + " WHERE SSBEDR = ? AND SSVEST = ? AND SSKDCD = 2 AND SSNR = ?",
						new Object[] { FISPrograms.number(document, "FAGLD2.HP1BDR"), FISPrograms.number(document, "FAGLD2.HP1VST"),
								FISPrograms.number(document, "FAGLD2.HP1NR") });
				document.setValue("FAGLD2.HP1RTC", row == null ? "F" : "");
				document.setValue("FAGLD2.D2VALK", row == null ? BigDecimal.ZERO : FISPrograms.number(row.get("SSVALK")));
			}
			catch (Exception e) {
				throw new PcmlException("FAGLD2: " + e.getMessage());
			}
		}
	}
}
