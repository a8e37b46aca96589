package nl.quarara.fis.standin;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FIS programs of the approval route of a booked creditor invoice (part of the
 * stand-in FIS, FISPrograms). Each step of an invoice's route is a row of FCAPRT: its route, its
 * state (1 sent, 2 waiting, 3 approved by a user, 4 disapproved, 5 approved), the date it was
 * offered, and the date and functionary of its answer; the invoice's state is that of its last
 * step. FAGAKK sends the invoice to a route, approves it, releases it or disapproves it via a
 * route; FCALSTF answers its state, FCALRTS the steps of its route, FCALDI the info texts of
 * FCAPDI/FCAPDR that FCAMDI writes.
 */
class ApprovalPrograms {

	static void register() {
		ProgramCallDocument.registerProgram("FAGAKK", new Route());
		ProgramCallDocument.registerProgram("FCALSTF", new State());
		ProgramCallDocument.registerProgram("FCALRTS", new Steps());
		ProgramCallDocument.registerProgram("FCALDI", new Info());
		ProgramCallDocument.registerProgram("FCAMDI", new WriteInfo());
	}

	static BigDecimal today() {
		return new BigDecimal(new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}

	/** A date YYYYMMDD as DD-MM-YYYY, "" for none. */
	static String date(Object value) {
		String date = FISPrograms.number(value).toPlainString();
		return date.length() != 8 ? "" : date.substring(6) + "-" + date.substring(4, 6) + "-" + date.substring(0, 4);
	}

	/**
	 * The answer to the invoice on its route: state "1" puts it on a new step of the route (the
	 * invoice's route when none is given); another state answers the open step (or a new one) as
	 * the functionary, a route given with it becomes the invoice's route. null when FIS holds no
	 * such invoice, else "".
	 */
	static String answer(ProgramCallDocument document, Object[] invoice, String state, String route, String functionary) throws Exception {
		String bookings = FISPrograms.file(document, "FABBH");
		Object[] key = { invoice[0], invoice[1], invoice[2], invoice[3] };
		Map booked = FISPrograms.row("SELECT BBAKRT FROM " + bookings + " WHERE BBBDR = ? AND BBVST = ? AND BBRNR = ? AND BBDOKN = ?", key);
		if (booked == null) {
			return null;
		}
		if (route.length() > 0) {
			FISPrograms.update("UPDATE " + bookings + " SET BBAKRT = ? WHERE BBBDR = ? AND BBVST = ? AND BBRNR = ? AND BBDOKN = ?", new Object[] { route,
					invoice[0], invoice[1], invoice[2], invoice[3] });
		}
		else {
			route = FISPrograms.text(booked.get("BBAKRT"));
		}
		String steps = FISPrograms.file(document, "FCAPRT");
		String where = " WHERE RTBDR = ? AND RTVST = ? AND RTCRED = ? AND RTFACT = ?";
		Map open = FISPrograms.row("SELECT MAX(RTVLG) AS NR FROM " + steps + where + " AND RTSTAT IN ('1', '2')", key);
		if (!"1".equals(state) && open.get("NR") != null) {
			FISPrograms.update("UPDATE " + steps + " SET RTSTAT = ?, RTDTAK = ?, RTFNKG = ?" + where + " AND RTVLG = ?", new Object[] { state, today(),
					functionary, invoice[0], invoice[1], invoice[2], invoice[3], open.get("NR") });
			return "";
		}
		Map last = FISPrograms.row("SELECT MAX(RTVLG) AS NR FROM " + steps + where, key);
		boolean answered = !"1".equals(state);
		FISPrograms.update("INSERT INTO " + steps + " (RTBDR, RTVST, RTCRED, RTFACT, RTVLG, RTAKRT, RTSTAT, RTDTAG, RTDTAK, RTFNKG) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { invoice[0], invoice[1], invoice[2], invoice[3], FISPrograms.number(last.get("NR")).add(BigDecimal.ONE), route, state, today(),
						answered ? today() : BigDecimal.ZERO, answered ? functionary : "" });
		return "";
	}

	/**
	 * FAGAKK. Called with its parameters by name: "T" sends the invoice PMFAKTX of creditor PMNR
	 * to route PMNWRT of DCAK, "2" approves it as functionary PMFUNK; PMRTNC "F" and PMFOUT tell
	 * why not. Called with one record of 256 bytes (ProgramCall): its first character "R" releases
	 * the invoice (approved), or with a route (bytes 102-113) disapproves it via that route; "G"
	 * sends it to its route, "2" approves it; byte 255 is the return code, 177-254 the message.
	 */
	static class Route implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			try {
				Object record = document.getValue("FAGAKK", new int[] { 0 });
				if (record instanceof byte[]) {
					call(document, (byte[]) record);
					return;
				}
				String function = FISPrograms.text(document, "FAGAKK.PMSTK");
				if (!"T".equals(function) && !"2".equals(function)) {
					return;
				}
				BigDecimal company = FISPrograms.number(document, "FAGAKK.PMBDR");
				BigDecimal branch = FISPrograms.number(document, "FAGAKK.PMVST");
				String route = FISPrograms.text(document, "FAGAKK.PMNWRT");
				if ("T".equals(function)
						&& FISPrograms.row("SELECT AKAKRT FROM " + FISPrograms.file(document, "DCAK") + " WHERE AKBEDR = ? AND AKVEST = ? AND AKAUTA = '4' AND AKAKRT = ?",
								new Object[] { company, branch, route }) == null) {
					document.setValue("FAGAKK.PMRTNC", "F");
					document.setValue("FAGAKK.PMFOUT", "Accorderingsroute " + route + " bestaat niet");
					return;
				}
				BigDecimal invoice = FISPrograms.number(document, "FAGAKK.PMFAKTX");
				Object[] key = { company, branch, FISPrograms.number(document, "FAGAKK.PMNR"), invoice };
				String functionary = FISPrograms.text(document, "FAGAKK.PMFUNK");
				if (answer(document, key, "T".equals(function) ? "1" : "5", "T".equals(function) ? route : "",
						functionary.length() > 0 ? functionary : document.getSystem().getUserId()) == null) {
					document.setValue("FAGAKK.PMRTNC", "F");
					document.setValue("FAGAKK.PMFOUT", "Factuur " + invoice + " niet gevonden");
				}
			}
			catch (Exception e) {
				throw new PcmlException("FAGAKK: " + e.getMessage());
			}
		}

		private void call(ProgramCallDocument document, byte[] record) throws Exception {
			String code = text(record, 0, 1);
			String route = text(record, 102, 12);
			String state = "G".equals(code) ? "1" : "R".equals(code) && route.length() > 0 ? "4" : "R".equals(code) || "2".equals(code) ? "5" : null;
			if (state == null) {
				return;
			}
			BigDecimal invoice = packed(record, 10, 4);
			Object[] key = { packed(record, 1, 2), packed(record, 3, 2), packed(record, 5, 5), invoice };
			String functionary = text(record, 24, 15);
			if (answer(document, key, state, "4".equals(state) ? route : "", functionary.length() > 0 ? functionary : document.getSystem().getUserId()) == null) {
				byte[] message = String.format("%-78.78s", "Factuur " + invoice + " niet gevonden").getBytes("Cp037");
				System.arraycopy(message, 0, record, 177, message.length);
				record[255] = "F".getBytes("Cp037")[0];
			}
		}

		private static String text(byte[] record, int offset, int length) throws UnsupportedEncodingException {
			return new String(record, offset, length, "Cp037").trim();
		}

		/** A packed decimal number of the record: two digits a byte, the last half byte its sign. */
		private static BigDecimal packed(byte[] record, int offset, int length) {
			StringBuffer digits = new StringBuffer();
			for (int i = offset; i < offset + length; i++) {
				digits.append(Integer.toHexString(record[i] >> 4 & 0xF)).append(Integer.toHexString(record[i] & 0xF));
			}
			char sign = digits.charAt(digits.length() - 1);
			BigDecimal number = new BigDecimal(digits.substring(0, digits.length() - 1));
			return sign == 'd' || sign == 'b' ? number.negate() : number;
		}
	}

	/**
	 * FCALSTF: the state of the invoice PI_FACTNR of creditor PI_CRED (PO_STATUS, "" when it was
	 * never sent to a route), the creditor's name (PO_CRDNM) and whether it has info texts
	 * (PO_INFO "1").
	 */
	static class State implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			if ("close".equals(FISPrograms.text(document, "FCALSTF.PI_STK"))) {
				return;
			}
			Object[] key = { FISPrograms.number(document, "FCALSTF.PI_BEDR"), FISPrograms.number(document, "FCALSTF.PI_VEST"),
					FISPrograms.number(document, "FCALSTF.PI_CRED"), FISPrograms.number(document, "FCALSTF.PI_FACTNR") };
			try {
				Map step = FISPrograms.row("SELECT RTSTAT FROM " + FISPrograms.file(document, "FCAPRT")
						+ " WHERE RTBDR = ? AND RTVST = ? AND RTCRED = ? AND RTFACT = ? ORDER BY RTVLG DESC", key);
				Map creditor = FISPrograms.row("SELECT SSADR1 FROM " + FISPrograms.file(document, "DCAPSS")
						+ " WHERE SSBEDR = ? AND SSVEST = ? AND SSKDCD = 2 AND SSNR = ?", new Object[] { key[0], key[1], key[2] });
				Map info = FISPrograms.row("SELECT EIBDR FROM " + FISPrograms.file(document, "FCAPDI")
						+ " WHERE EIBDR = ? AND EIVST = ? AND EICRED = ? AND EIFACTX = ?", key);
				document.setValue("FCALSTF.PO_STATUS", step == null ? "" : FISPrograms.text(step.get("RTSTAT")));
				document.setValue("FCALSTF.PO_CRDNM", creditor == null ? "" : FISPrograms.text(creditor.get("SSADR1")));
				document.setValue("FCALSTF.PO_INFO", info == null ? "" : "1");
				document.setValue("FCALSTF.PF_RTC", "");
			}
			catch (Exception e) {
				throw new PcmlException("FCALSTF: " + e.getMessage());
			}
		}
	}

	/**
	 * FCALRTS: the steps of the invoice's route, one a call: "lees eerste" the first, "lees" the
	 * one after the step of the previous answer (PO_VLGRT); PF_RTC "E" when none follows. A step
	 * answers its route (PO_FNKT; its description, approval group and location of DCAK in PO_FNKN,
	 * PO_ACGP, PO_LOCC and PO_LOCO), the date it was offered and answered (PO_DTAG, PO_DTAK,
	 * DD-MM-YYYY) and the functionary who answered (PO_FNKG).
	 */
	static class Steps implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String function = FISPrograms.text(document, "FCALRTS.PI_STK");
			if (!function.startsWith("lees")) {
				return;
			}
			BigDecimal company = FISPrograms.number(document, "FCALRTS.PI_BEDR");
			BigDecimal branch = FISPrograms.number(document, "FCALRTS.PI_VEST");
			try {
				Map step = FISPrograms.row("SELECT * FROM " + FISPrograms.file(document, "FCAPRT")
						+ " WHERE RTBDR = ? AND RTVST = ? AND RTCRED = ? AND RTFACT = ? AND RTVLG > ? ORDER BY RTVLG", new Object[] { company, branch,
						FISPrograms.number(document, "FCALRTS.PI_CRED"), FISPrograms.number(document, "FCALRTS.PI_FACTNR"),
						"lees".equals(function) ? FISPrograms.number(document, "FCALRTS.PO_VLGRT") : BigDecimal.ZERO });
				if (step == null) {
					document.setValue("FCALRTS.PF_RTC", "E");
					return;
				}
				String route = FISPrograms.text(step.get("RTAKRT"));
				Map description = FISPrograms.row("SELECT AKOMS, AKACGP, AKLOCC, AKLOCO FROM " + FISPrograms.file(document, "DCAK")
						+ " WHERE AKBEDR = ? AND AKVEST = ? AND AKAKRT = ?", new Object[] { company, branch, route });
				document.setValue("FCALRTS.PO_VLGRT", FISPrograms.number(step.get("RTVLG")));
				document.setValue("FCALRTS.PO_FNKT", route);
				document.setValue("FCALRTS.PO_FNKN", description == null ? route : FISPrograms.text(description.get("AKOMS")));
				document.setValue("FCALRTS.PO_ACGP", description == null ? BigDecimal.ZERO : FISPrograms.number(description.get("AKACGP")));
				document.setValue("FCALRTS.PO_LOCC", description == null ? "" : FISPrograms.text(description.get("AKLOCC")));
				document.setValue("FCALRTS.PO_LOCO", description == null ? "" : FISPrograms.text(description.get("AKLOCO")));
				document.setValue("FCALRTS.PO_FNKG", FISPrograms.text(step.get("RTFNKG")));
				document.setValue("FCALRTS.PO_DTAG", date(step.get("RTDTAG")));
				document.setValue("FCALRTS.PO_DTAK", date(step.get("RTDTAK")));
				document.setValue("FCALRTS.PF_RTC", "");
			}
			catch (Exception e) {
				throw new PcmlException("FCALRTS: " + e.getMessage());
			}
		}
	}

	/**
	 * FCALDI: the info texts of the invoice (FCAPDI, by date and time), one a call: "lees eerste"
	 * the first, "lees" the next; PF_RTC "E" when none follows. An info text answers its kind
	 * (PO_SRTINFO), the functionaries from and to (PO_FNKTNAAMV, PO_FNKTNAAMN), date and time, and
	 * its lines of FCAPDR, 60 characters each, in PO_TEKSTDATA.
	 */
	static class Info implements ProgramCallDocument.Program {
		/** the info text that each caller read last, as the host's program keeps it */
		private static Map read = Collections.synchronizedMap(new WeakHashMap());

		public void call(ProgramCallDocument document) throws PcmlException {
			String function = FISPrograms.text(document, "FCALDI.PI_STK");
			if (!function.startsWith("lees")) {
				read.remove(document);
				return;
			}
			int next = "lees".equals(function) && read.containsKey(document) ? ((Integer) read.get(document)).intValue() + 1 : 0;
			Object[] key = { FISPrograms.number(document, "FCALDI.PI_BEDR"), FISPrograms.number(document, "FCALDI.PI_VEST"),
					FISPrograms.number(document, "FCALDI.PI_CRED"), FISPrograms.number(document, "FCALDI.PI_FACTNR") };
			try {
				List infos = FISPrograms.query("SELECT * FROM " + FISPrograms.file(document, "FCAPDI")
						+ " WHERE EIBDR = ? AND EIVST = ? AND EICRED = ? AND EIFACTX = ? ORDER BY EIDATE, EITIJD", key);
				if (next >= infos.size()) {
					document.setValue("FCALDI.PF_RTC", "E");
					return;
				}
				read.put(document, Integer.valueOf(next));
				Map info = (Map) infos.get(next);
				List lines = FISPrograms.query("SELECT ETTEXT FROM " + FISPrograms.file(document, "FCAPDR")
						+ " WHERE ETBDR = ? AND ETVST = ? AND ETCRED = ? AND ETFACTX = ? AND ETDATE = ? AND ETTIJD = ? ORDER BY ETVOLG", new Object[] { key[0],
						key[1], key[2], key[3], info.get("EIDATE"), info.get("EITIJD") });
				StringBuffer text = new StringBuffer();
				for (int i = 0; i < lines.size(); i++) {
					text.append(String.format("%-60.60s", FISPrograms.text(((Map) lines.get(i)).get("ETTEXT"))));
				}
				String time = "000000" + FISPrograms.number(info.get("EITIJD")).toPlainString();
				time = time.substring(time.length() - 6);
				document.setValue("FCALDI.PO_SRTINFO", FISPrograms.text(info.get("EISRTI")));
				document.setValue("FCALDI.PO_FNKTNAAMV", FISPrograms.text(info.get("EIFNKV")));
				document.setValue("FCALDI.PO_FNKTNAAMN", FISPrograms.text(info.get("EIFNKN")));
				document.setValue("FCALDI.PO_DTDI", date(info.get("EIDATE")));
				document.setValue("FCALDI.PO_TDDI", time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4));
				document.setValue("FCALDI.PO_TEKSTDATA", text.toString());
				document.setValue("FCALDI.PF_RTC", "");
			}
			catch (Exception e) {
				throw new PcmlException("FCALDI: " + e.getMessage());
			}
		}
	}

	/**
	 * FCAMDI: "1" writes the head of an info text of the invoice (FCAPDI; from the job's user when
	 * EIFNKV is blank, to the invoice's route when EIFNKN is), "2" a line of it (FCAPDR), "C" closes.
	 */
	static class WriteInfo implements ProgramCallDocument.Program {
		public void call(ProgramCallDocument document) throws PcmlException {
			String function = FISPrograms.text(document, "FCAMDI.PISTK");
			String[] columns;
			if ("1".equals(function)) {
				columns = new String[] { "EIBDR", "EIVST", "EICRED", "EIFACTX", "EIDATE", "EITIJD", "EIFNKV", "EIFNKN", "EISRTI", "EIVLGR", "EIFNKR" };
			}
			else if ("2".equals(function)) {
				columns = new String[] { "ETBDR", "ETVST", "ETCRED", "ETFACTX", "ETDATE", "ETTIJD", "ETVOLG", "ETTEXT" };
			}
			else {
				return;
			}
			try {
				Object[] values = new Object[columns.length];
				for (int i = 0; i < columns.length; i++) {
					Object value = document.getValue("FCAMDI." + columns[i]);
					values[i] = value instanceof BigDecimal ? value : FISPrograms.text(value);
				}
				if ("1".equals(function) && "".equals(values[6])) {
					values[6] = document.getSystem().getUserId();
				}
				if ("1".equals(function) && "".equals(values[7])) {
					Map booked = FISPrograms.row("SELECT BBAKRT FROM " + FISPrograms.file(document, "FABBH") + " WHERE BBBDR = ? AND BBVST = ? AND BBRNR = ? AND BBDOKN = ?",
							new Object[] { values[0], values[1], values[2], values[3] });
					values[7] = booked == null ? "" : FISPrograms.text(booked.get("BBAKRT"));
				}
				FISPrograms.update("INSERT INTO " + FISPrograms.file(document, "1".equals(function) ? "FCAPDI" : "FCAPDR") + " (" + String.join(", ", columns)
						+ ") VALUES (" + String.join(", ", Collections.nCopies(columns.length, "?")) + ")", values);
				document.setValue("FCAMDI.ReturnCode", "");
			}
			catch (Exception e) {
				throw new PcmlException("FCAMDI: " + e.getMessage());
			}
		}
	}
}
