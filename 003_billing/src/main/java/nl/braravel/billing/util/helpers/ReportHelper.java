/*
 * Builds the report in memory as fixed-width text with CRLF line ends: a heading, a column header,
 * one line for each booking, and a total of the invoice amounts. It then writes the report to the
 * IFS through the given connection.
 */
package nl.braravel.billing.util.helpers;

import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking;

/**
 * Writes the booking report of a processing run: one line an invoice booked, with its totals, as
 * a text file in the reports folder of the user.
 */
public class ReportHelper {

	public static void createAndWriteProcessedInvoicesReport(BillingConnection connection, Collection boekingen, long runnummer, String path, String naam, String gebruiksgroep) throws Exception {
		StringBuffer report = new StringBuffer();
		// gebruiksgroep is trimmed without a null check, so a null group throws before anything is
		// written.
		report.append("Boekingsverslag run ").append(runnummer).append(" gebruiksgroep ").append(gebruiksgroep.trim()).append("\r\n\r\n");
		// Column widths are 12+6+12+12+32 = 74 for the left-aligned columns, plus 16+16 for the
		// two right-aligned amounts, 106 in all.
		report.append(pad("Conceptnr", 12)).append(pad("Stam", 6)).append(pad("Relatie", 12)).append(pad("Datum", 12)).append(pad("Naam", 32))
				.append(padLeft("Excl. BTW", 16)).append(padLeft("Factuurbedrag", 16)).append("\r\n");
		long totaal = 0;
		for (Iterator iterator = boekingen.iterator(); iterator.hasNext();) {
			VerwerkingsverslagBoeking boeking = (VerwerkingsverslagBoeking) iterator.next();
			report.append(pad(boeking.getFktConceptNummer(), 12)).append(pad(boeking.getFktStamkode(), 6)).append(pad(boeking.getFktDebiteurnummer(), 12))
					.append(pad(Formathelper.getFormattedDate(Integer.valueOf(boeking.getFktDatum())), 12)).append(pad(boeking.getNawRegel1(), 32))
					.append(padLeft(boeking.getGoederenBedragExclBTW(), 16)).append(padLeft(boeking.getFaktuurBedrag(), 16)).append("\r\n");
			// The total is summed in cents by parsing the invoice amount text back, e.g.
			// "1.234,56" adds 123456, and it is formatted again on output.
			totaal += Formathelper.getUnFormattedAmount(boeking.getFaktuurBedrag());
		}
		// A width of 90 is the 74 left-hand columns plus the 16 of Excl. BTW, so the total lines
		// up under Factuurbedrag.
		report.append("\r\n").append(pad("Totaal", 90)).append(padLeft(Formathelper.getFormattedAmount(Long.valueOf(totaal)), 16)).append("\r\n");
		// The name decides the file, so a second run with the same name overwrites the earlier
		// report.
		Filehelper.writeIFSFile(connection, path + "/boekingsverslag_" + naam + ".txt", report.toString().getBytes("UTF-8"));
	}

	private static String pad(String value, int length) {
		String text = value == null ? "" : value.trim();
		// Text is cut to length - 1 so at least one space always separates columns; a 14-character
		// name in a 12-wide column keeps 11 characters plus a space.
		StringBuffer buffer = new StringBuffer(text.length() > length - 1 ? text.substring(0, length - 1) : text);
		while (buffer.length() < length) {
			buffer.append(' ');
		}
		return buffer.toString();
	}

	/**
	 * Unlike pad this never truncates, so a value wider than the column pushes the rest of the
	 * line right.
	 */
	private static String padLeft(String value, int length) {
		String text = value == null ? "" : value.trim();
		StringBuffer buffer = new StringBuffer();
		for (int i = text.length(); i < length; i++) {
			buffer.append(' ');
		}
		return buffer.append(text).toString();
	}
}
