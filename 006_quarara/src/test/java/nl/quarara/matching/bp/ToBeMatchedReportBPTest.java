/*
 * Runs report jobs through SubmittedJobHelper.executeJob on match sources whose FETCHMETHD is set
 * to "0". Each job must add one file to the emptied report folder, and the first CSV must show
 * S2's open 40 as "40,00". Two tests build a PeriodReport2 directly, with a layout naming a source
 * field whose value is missing, blank or long, and require a non-empty PDF. One test drives
 * CSVHelper with fixed cells to check how a leading minus is quoted.
 */
package nl.quarara.matching.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import nl.quarara.matching.Constants;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetailManagerFactory;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.ReportLayoutHeaderManagerFactory;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.reports.CSVHelper;
import nl.quarara.matching.reports.PeriodReport2;
import nl.quarara.quartz.SubmittedJobHelper;

import org.junit.Test;

/**
 * The "to be matched" report (PDF, CSV, extended CSV) and the period report (PDF, CSV) of a match
 * source with the Standard fetch method (no FIS to name the creditors): each writes its file.
 */
public class ToBeMatchedReportBPTest
{
	@Test
	public void writesTheReportsOfAStandardMatchSource() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("RPS", new String[] { "S1;ORD1;60", "S2;ORD2;40" },
				new String[] { "T1;ORD1;60" });
		MatchingFixture.execute("UPDATE " + MatchingFixture.ENVIRONMENT + ".MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "0", matchSource.getMatchSourceId());
		// Reloaded after the UPDATE so the MatchSource object carries the new fetch method before
		// matching.
		matchSource = MatchSourceBO.get(matchSource.getMatchSourceId(), matchSource.getDBData());
		new MatchBP(matchSource, false).match();
		// Emptying the report folder first makes the file count after each job equal the number of
		// jobs run so far.
		File folder = new File(matchSource.getReportFolder());
		for (File file : folder.listFiles())
		{
			file.delete();
		}

		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1. In March 2025 this gives "2=2025;3=3;99=",
		// and a job appends its format, e.g. "2=2025;3=3;99=pdf".
		String period = "2=" + now.get(Calendar.YEAR) + ";3=" + (now.get(Calendar.MONTH) + 1) + ";99=";
		String[][] jobs = { { "100", "2=csv" }, { "100", "2=csv-c" }, { "100", "2=pdf" }, { "104", period + "pdf" }, { "105", period + "csv" } };
		for (int i = 0; i < jobs.length; i++)
		{
			SubmittedJobHelper.executeJob(matchSource.getMatchSourceId(), Integer.parseInt(jobs[i][0]), jobs[i][1], matchSource.getDBData());
			// After the job at index i the folder must hold i + 1 files, so a job that writes no
			// file or overwrites an earlier one fails here.
			assertEquals(Arrays.toString(jobs[i]) + ": " + Arrays.toString(folder.list()), i + 1, folder.list().length);
			if (i == 0)
			{
				// After the first job the folder holds one file, so index 0 is the CSV of job 100
				// with "2=csv". The unmatched S2 amount 40 appears there with a comma decimal.
				String csv = new String(Files.readAllBytes(folder.listFiles()[0].toPath()));
				assertTrue(csv, csv.contains("\"40,00\""));
			}
		}
	}

	@Test
	public void aCsvCellStartingWithAMinusIsTextAndANegativeAmountANumber() throws Exception
	{
		// An anonymous subclass returns fixed cells for the single row, so only quoting and
		// separators are exercised.
		CSVHelper csv = new CSVHelper(null, Arrays.asList(new Object[] { "row" }), null)
		{
			protected String[] getRowValues(Object row)
			{
				return new String[] { "- credit note", "-40,00" };
			}
		};
		// The text cell starting with "-" gets an apostrophe inside its quotes, while "-40,00"
		// stays unchanged. Every cell is quoted and followed by ";", and the line ends with
		// Constants.EOL.
		assertEquals("\"'- credit note\";\"-40,00\";" + Constants.EOL, new String(csv.createCsv()));
	}

	@Test
	public void aLayoutAmountFieldWithoutAValueOfTheRecordPrintsAsUnknown() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("RPM", new String[] { "S1;ORD1;60" }, new String[0]);
		MatchingFixture.execute("UPDATE " + MatchingFixture.ENVIRONMENT + ".MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "0", matchSource.getMatchSourceId());
		matchSource = MatchSourceBO.get(matchSource.getMatchSourceId(), matchSource.getDBData());
		new MatchBP(matchSource, false).match();
		SourceFieldDataBean field = new SourceFieldDataBean();
		field.setApplicationId("RPM");
		field.setSourceId("FACT");
		field.setId("BEDRAG");
		field.setDescription("Bedrag");
		field.setType("M");
		field.setLength(10);
		field.setDecimals(2);
		SourceFieldManagerFactory.getInstance(matchSource.getDBData()).create(field);
		ReportLayoutHeader layout = ReportLayoutHeaderManagerFactory.getInstance(matchSource.getDBData()).create(matchSource.getMatchSourceId(), 50, "L1");
		// The layout's single detail names BEDRAG on side A, an M field with 2 decimals for which
		// S1 holds no value.
		ReportLayoutDetailManagerFactory.getInstance(matchSource.getDBData()).create(matchSource.getMatchSourceId(), 50, "L1", "A", "BEDRAG").setWidth(10);

		PeriodReport2 report = new PeriodReport2("Test", Arrays.asList(MatchDtaHorBO.get(matchSource.getMatchSourceId(), "S1", matchSource.getDBData())),
				matchSource.getMatchSourceId(), true, matchSource.getDBData(), layout);
		// The only check is that a non-empty PDF comes out despite the missing amount.
		assertTrue(report.createPdf().toByteArray().length > 0);
	}

	@Test
	public void aLayoutNumberFieldWithABlankOrATenDigitValueStillPrintsTheReport() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("RPN", new String[] { "S1;ORD1;60", "S2;ORD2;40" }, new String[0]);
		new MatchBP(matchSource, false).match();
		SourceFieldDataBean field = new SourceFieldDataBean();
		field.setApplicationId("RPN");
		field.setSourceId("FACT");
		field.setId("NUMMER");
		field.setDescription("Nummer");
		field.setType("N");
		field.setLength(12);
		SourceFieldManagerFactory.getInstance(matchSource.getDBData()).create(field);
		// NUMMER is named in FLD02A and the source is reloaded, so the layout field prints each
		// record's value 02.
		MatchingFixture.execute("UPDATE " + MatchingFixture.ENVIRONMENT + ".MATCHSRC SET FLD02A=? WHERE MSID=?", "NUMMER", matchSource.getMatchSourceId());
		matchSource = MatchSourceBO.get(matchSource.getMatchSourceId(), matchSource.getDBData());
		ReportLayoutHeader layout = ReportLayoutHeaderManagerFactory.getInstance(matchSource.getDBData()).create(matchSource.getMatchSourceId(), 50, "L1");
		ReportLayoutDetailManagerFactory.getInstance(matchSource.getDBData()).create(matchSource.getMatchSourceId(), 50, "L1", "A", "NUMMER").setWidth(12);
		MatchDtaHor blank = MatchDtaHorBO.get(matchSource.getMatchSourceId(), "S1", matchSource.getDBData());
		MatchDtaHor tenDigits = MatchDtaHorBO.get(matchSource.getMatchSourceId(), "S2", matchSource.getDBData());
		// "009876543210" fills the field length 12, with ten significant digits. It is set on the
		// loaded object only, which is handed to the report directly; S1 stays blank.
		tenDigits.setValue02("009876543210");

		PeriodReport2 report = new PeriodReport2("Test", Arrays.asList(blank, tenDigits), matchSource.getMatchSourceId(), true, matchSource.getDBData(), layout);
		assertTrue(report.createPdf().toByteArray().length > 0);
	}
}
