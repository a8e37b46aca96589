/*
 * Builds a match source where G1 (ORD1, 60) matches H1 while H2 (ORD5, 12.5) stays open on side B.
 * A FETCHMETHD string is set that reads from FIS, and report jobs run through
 * SubmittedJobHelper.executeJob into the emptied report folder. The first test checks H2's line in
 * the job 101 CSV, then that each further job adds one file. The second test checks that a matched
 * record shows no remainder in both the CSV and the PDF of job 101.
 */
package nl.quarara.matching.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.quartz.SubmittedJobHelper;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/**
 * The report jobs, as scheduled (job types 100-105): each writes its file, CSV or PDF as chosen,
 * into the report folder of the match source; the "to be received" CSV holds the open records of
 * side B.
 */
public class ToBeReceivedReportBPTest
{
	@Test
	public void writesTheOpenRecordsOfSideBToTheReportFolder() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("RPT", new String[] { "G1;ORD1;60" },
				new String[] { "H1;ORD1;60", "H2;ORD5;12.5" });
		// the invoices of FIS (their creditors' names are read there)
		MatchingFixture.execute("UPDATE " + MatchingFixture.ENVIRONMENT + ".MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		matchSource = MatchSourceBO.get(matchSource.getMatchSourceId(), matchSource.getDBData());
		new MatchBP(matchSource, false).match();
		File folder = new File(matchSource.getReportFolder());
		for (File file : folder.listFiles())
		{
			file.delete();
		}

		SubmittedJobHelper.executeJob(matchSource.getMatchSourceId(), 101, "2=csv", matchSource.getDBData());

		// The .csv filter picks out the CSV file by its extension.
		File[] files = folder.listFiles((dir, name) -> name.endsWith(".csv"));
		assertEquals(1, files.length);
		String csv = new String(Files.readAllBytes(files[0].toPath()));
		// 12.5 is written with a comma and two decimals, "12,50", right after its order number.
		assertTrue(csv, csv.contains("\"ORD5\";\"12,50\""));

		Calendar now = Calendar.getInstance();
		String period = "2=" + now.get(Calendar.YEAR) + ";3=" + (now.get(Calendar.MONTH) + 1) + ";99=";
		String[][] jobs = { { "100", "2=pdf" }, { "100", "2=csv" }, { "102", "2=pdf" }, { "103", "2=pdf" }, { "104", period + "pdf" }, { "105", period + "csv" } };
		for (int i = 0; i < jobs.length; i++)
		{
			SubmittedJobHelper.executeJob(matchSource.getMatchSourceId(), Integer.parseInt(jobs[i][0]), jobs[i][1], matchSource.getDBData());
			// The folder already holds the job 101 CSV, so after the job at index i it holds i + 2
			// files.
			assertEquals(Arrays.toString(jobs[i]) + ": " + Arrays.toString(folder.list()), i + 2, folder.list().length);
		}
	}

	@Test
	public void aRecordAllocatedByAKeyNotYetClosedHasNoRemainderLeft() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("RPK", new String[] { "G1;ORD1;60" }, new String[] { "H1;ORD1;60" });
		new MatchBP(matchSource, false).match();
		File folder = new File(matchSource.getReportFolder());
		for (File file : folder.listFiles())
		{
			file.delete();
		}

		SubmittedJobHelper.executeJob(matchSource.getMatchSourceId(), 101, "2=csv", matchSource.getDBData());
		SubmittedJobHelper.executeJob(matchSource.getMatchSourceId(), 101, "2=pdf", matchSource.getDBData());

		String csv = new String(Files.readAllBytes(folder.listFiles((dir, name) -> name.endsWith(".csv"))[0].toPath()));
		// The three empty cells after "60,00" show that nothing remains for the matched record;
		// the currency EUR follows.
		assertTrue(csv, csv.contains("\"ORD1\";\"60,00\";\"\";\"\";\"\";\"EUR\""));
		// PDFBox loads the file and extracts its text; close in finally releases the document even
		// when the assertion fails.
		PDDocument pdf = Loader.loadPDF(folder.listFiles((dir, name) -> name.endsWith(".pdf"))[0]);
		try
		{
			String text = new PDFTextStripper().getText(pdf);
			// With the empty columns, the order number, amount and currency sit next to each other
			// in the extracted text.
			assertTrue(text, text.contains("ORD1 60,00 EUR"));
		}
		finally
		{
			pdf.close();
		}
	}
}
