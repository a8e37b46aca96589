/*
 * Writes a period report for one side of a match source as a PDF or CSV file. The selection
 * supplies the book year and period, which are moved forward one period to find the cut-off
 * moment. Records on the chosen side that were created before that moment are selected when they
 * were either still open then or processed at or after it. The records are sorted by the source's
 * invoice and credit number fields and handed to the report writer that matches the report type.
 * The DBData passed to execute() is stored on the instance and used by print().
 */
package nl.quarara.matching.bp;

import java.io.FileOutputStream;
import java.util.Collection;
import java.util.HashMap;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.ReportFileHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.reports.PdfHelper;
import nl.quarara.matching.reports.PeriodReport;
import nl.quarara.matching.reports.PeriodReport2;
import nl.quarara.matching.reports.PeriodReportToCSV;
import nl.quarara.matching.selection.PeriodReportSelection;

public class PeriodReportBP {
	// --- [ Instance Variables ] --------------------------------------------
	private DBData dbData = null;

	// --- [ Other Methods ] -------------------------------------------------

	// *** Public Methods ***
	public String execute(PeriodReportSelection selection, DBData dbData) throws Exception {
		Log.info("PeriodReportBP started");
		// Stored on the instance because print() and the report classes read it; concurrent calls
		// on one instance would overwrite each other's connection data.
		this.dbData = dbData;

		try {
			print(selection);
		} catch (Exception e) {
			Log.error(e.getMessage());
			Log.info("PeriodReportBP ended abnormally. Inspect error-logfile");
			throw e;
		}
		Log.info("PeriodReportBP ended normally");
		// Returns null on success; a failure is logged and then rethrown unchanged.
		return null;
	}

	// *** Private Methods ***

	private void print(PeriodReportSelection selection) throws Exception {

		// Haal boekjaar en periode op
		int msId = selection.getMatchSourceId();
		int bookYear = selection.getBookYear();
		int bookPeriod = selection.getBookPeriod();
		// The title shows the period as selected, before it is moved forward below.
		String titlePeriod = bookYear + "-" + bookPeriod;

		// Voer ong. 1 periode naar voren in tijd
		if (bookPeriod < 12) {
			// Moves to the next period, so that the cut-off is the start of that period. Example:
			// period 5 of year N becomes period 6, and period 12 of year N becomes period 1 of
			// year N+1.
			bookPeriod++;
		} else {
			bookYear++;
			bookPeriod = 1;
		}

		// Debet / Credit
		boolean primary = selection.getPrimary();
		String sourceAB = primary ? "A" : "B";

		// Query query, data uit tabel MatchDtaHor onder voorwaarden
		StringBuilder creationTime = new StringBuilder();
		// Builds a timestamp string for the first day of the next period. Example: year N, period
		// 3 gives "N-3-01-00.00.00.000000", with the period written without a leading zero.
		creationTime.append(bookYear).append("-").append(bookPeriod).append("-01-00.00.00.000000");

		MatchSource matchSource = MatchSourceBO.get(msId, dbData);

		// Voorwaarden opbouwen voor het filter
		// Records die gematcht zijn na afsluiting boekjaar / boekmaand
		// Of state<99
		StringBuilder filter = new StringBuilder();
		// Limits the records to this source and side, created before the cut-off.
		filter.append("matchSourceId").append("=").append(msId).append(" AND ");
		filter.append("aB").append("='").append(sourceAB).append("' AND ");
		filter.append("creationTime").append("<'").append(creationTime).append("' AND ");

		// The record is then also kept in either of two cases: it is in state 99 and was processed
		// at or after the cut-off, or it is below 99 and has no process time.
		filter.append("(");
		filter.append("(").append("state").append("=").append(99)
				.append(" AND ");
		filter.append("processTime").append(">='").append(creationTime).append("')");
		filter.append(" OR ");
		filter.append("(").append("state").append("<").append(99)
				.append(" AND ");
		filter.append("processTime").append(" IS NULL");
		filter.append(")");
		filter.append(")");

		Query query = QueryFactory.create(MatchDtaHor.class);
		query.setFilter(filter.toString());

		// Sorteer factuurnummers
		HashMap<String, String> valueFields = MatchSourceBO.getValueFieldNameFor(matchSource, true);
		String valueField = valueFields.get("FACTNR");
		String valueField2 = valueFields.get("CREDNR");
		StringBuffer sb = new StringBuffer();
		if (valueField != null)
			sb.append(valueField);
		if (valueField2 != null) {
			if (sb.length() > 0)
				sb.append(",");
			sb.append(valueField2);
		}
		query.setOrdering(sb.toString());

		// Haal de records op
		Collection<?> collection = MatchDtaHorManagerFactory.getInstance(dbData).getCollection(query);

		// Crediteuren en debiteuren (A/B, Primary/Secundary)
		Source source = primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject();

		// Bestandsnaam voor de afdruk
		String fileName = LanguageHelper.getString("Label.periodReport") + " " + source.getDescriptionMultiple();

		// Rapport
		FileOutputStream fos = null;
		try {

		// --------------------------- PDF ---------------------------
		if ((selection.getReportType()).equals("pdf")) {
			StringBuilder title = new StringBuilder();
			// Titel met periode
			title.append(fileName);
			title.append("     ");
			title.append(LanguageHelper.getString("Label.bookPeriod")).append(": ").append(titlePeriod);

			// A layout chosen in the selection gives the report its columns.
			ReportLayoutHeader reportLayout = selection.getReportLayout();
			// Without a layout the fixed PeriodReport is used. With one, PeriodReport2 builds its
			// columns from that layout.
			PdfHelper report = reportLayout == null ? new PeriodReport(title.toString(), collection, msId, primary, dbData)
					: new PeriodReport2(title.toString(), collection, msId, primary, dbData, reportLayout);
			// If the write throws, the stream is closed in the finally block below.
			fos = new FileOutputStream(ReportFileHelper.getFileName(msId, fileName, "pdf", dbData));
			fos.write((report.createPdf()).toByteArray());
			fos.close();

		} // --------------------------- CSV  ---------------------------
		else if ((selection.getReportType()).equals("csv")) {

			// "csv" and "csv-c" differ only in the report type passed to PeriodReportToCSV; both
			// are written with a csv extension. Any other type writes no file.
			PeriodReportToCSV toCSV = new PeriodReportToCSV(collection, selection.getReportType(), msId, primary, dbData);
			fos = new FileOutputStream(ReportFileHelper.getFileName(msId, fileName, "csv", dbData));
			fos.write(toCSV.createCsv());
			fos.close();

		} // --------------------------- CSV-C ---------------------------
		else if ((selection.getReportType()).equals("csv-c")) {

			PeriodReportToCSV toCSV = new PeriodReportToCSV(collection, selection.getReportType(), msId, primary, dbData);
			fos = new FileOutputStream(ReportFileHelper.getFileName(msId, fileName, "csv", dbData));
			fos.write(toCSV.createCsv());
			fos.close();
		}
		} finally {
			// Runs after each branch has already closed the stream; closing a FileOutputStream a
			// second time has no effect.
			if (fos != null)
				fos.close();
		}
	}
}
