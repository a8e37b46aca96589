/*
 * Drives the matching web screens as a user would, through a MatchingBrowser session logged in as
 * MMSYSBEH, and checks the results in the matching tables with MatchingFixture queries and, for
 * the FMS tests, in the FMS tables through FMSData. Each test first calls open or openFMS, which
 * creates a fresh match source and browser session and stores them in the two instance fields. The
 * helpers source, click, state, journalAccounts and secondMatchField read those fields, so they
 * work only after that call. Most tests run automatic matching before anything else, because later
 * screens act on the records it loads, and they often patch those records with SQL before the next
 * screen opens.
 */
package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.quarara.fms.standin.FMSData;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.db.MMUserDataBean;
import nl.quarara.matching.db.MMUserGroupDataBean;
import nl.quarara.matching.db.MMUserGroupManagerFactory;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.MatchFieldDataBean;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.UserGroupAutDataBean;
import nl.quarara.matching.db.UserGroupAutManagerFactory;
import nl.quarara.quartz.SubmittedJobHelper;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * The jobs of the matching screen, run as a user does: choose a match source in the list and click
 * a button, then the buttons of the screens that follow. Each test has its own match source
 * (primary lines A1 ORD1 100 and A2 ORD2 50, secondary B1 ORD1 100 and B2 ORD3 70).
 */
public class MainPageJobsTest
{
	/**
	 * Schema prefix for the matching tables: the environment name and a dot, so for an environment
	 * ENV the table MATCHDTAH is queried as ENV.MATCHDTAH.
	 */
	private static final String DATA = MatchingFixture.ENVIRONMENT + ".";

	/**
	 * Match source of the running test, replaced by each call to open or openFMS. Its id filters
	 * the queries and builds the row text that source() selects in the match source list.
	 */
	private MatchSource matchSource;
	/**
	 * Browser session of the running test. It is set together with matchSource, and some tests
	 * replace it outright when they need a new session.
	 */
	private MatchingBrowser browser;

	/**
	 * A1 and B1 share order ORD1 and amount 100, while A2's ORD2 has no side B line. runMatching
	 * relies on this for the states 10 and 0 it checks.
	 */
	private void open(String applicationId) throws Exception
	{
		open(applicationId, new String[] { "A1;ORD1;100", "A2;ORD2;50" });
	}

	/**
	 * open always gives side B the lines B1 ORD1 100 and B2 ORD3 70, so tests vary only side A.
	 * Each line is a legacy key, an order number and an amount, separated by semicolons.
	 */
	private void open(String applicationId, String[] linesA) throws Exception
	{
		matchSource = MatchingFixture.createMatchSource(applicationId, linesA, new String[] { "B1;ORD1;100", "B2;ORD3;70" });
		browser = new MatchingBrowser("MMSYSBEH");
		// The environment prompt appears on only some starts. When it does, OK with the
		// Environment field filled chooses MatchingFixture.ENVIRONMENT; otherwise the start page
		// is used as it is.
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
	}

	/**
	 * Row text of this match source in the list. For id 12 it is "Test 12 ", and the trailing
	 * space keeps it from also hitting "Test 120 ", where a 0 follows the 12.
	 */
	private String source() throws Exception
	{
		return "Test " + matchSource.getMatchSourceId() + " ";
	}

	/**
	 * Selects the row whose text contains rowText, then clicks the button with that label. It
	 * returns the text of the screen that follows, which tests check with contains.
	 */
	private String click(String label, String rowText) throws Exception
	{
		return browser.click(label, browser.select(rowText));
	}

	/**
	 * Reads STATE from the first column of the first row for this match source and legacy key. If
	 * no record has that key, get(0) on the empty list throws instead of returning null.
	 */
	private Object state(String legacyKey) throws Exception
	{
		return MatchingFixture.query("SELECT STATE FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(),
				legacyKey).get(0)[0];
	}

	/**
	 * Gives the match source a journal template for each of seven event types, all booking account
	 * 1000 against 2000. The tests that book, through Process, write-off or revaluation, call this
	 * before those steps.
	 */
	private void journalAccounts() throws Exception
	{
		// The list includes 32, the event type that revaluation checks it created once. A template
		// for 32 is therefore in place when that test revalues.
		int[] eventTypes = { 0, 1, 2, 3, 18, 19, 32 };
		for (int i = 0; i < eventTypes.length; i++)
		{
			MatchingFixture.execute("INSERT INTO " + DATA + "JRNTMPLATE (MSID, EVTTYPE, ACCOUNT1, ACCOUNT2) VALUES (?, ?, ?, ?)",
					matchSource.getMatchSourceId(), eventTypes[i], "1000", "2000");
		}
	}

	@Test
	public void runMatching() throws Exception
	{
		open("MR1");
		// The automatic matching run answers with a page holding "Processing finished" once it is
		// done.
		assertTrue(click("Automatic matching", source()).contains("Processing finished"));
		// A1 found B1 with the same order and amount and moved to state 10. A2, whose ORD2 is not
		// on side B, stays at 0.
		assertEquals(10, ((Number) state("A1")).intValue());
		assertEquals(0, ((Number) state("A2")).intValue());
		// the run in the statistics of the history screen
		browser.click("History");
		// The statistics row shows today's date right after the "Start run End run" header, in the
		// short M/d/yy form, with month and day not padded with zeros.
		String statistics = click("Statistics", source());
		assertTrue(statistics, statistics.contains("Start run End run " + new SimpleDateFormat("M/d/yy").format(new Date())));
	}

	@Test
	public void totalMatching() throws Exception
	{
		// detail matching: side A grouped by order number
		open("MT1", new String[] { "A1;ORD1;100", "A2;ORD2;30", "A3;ORD2;20" });
		// Turns on detail matching for this source only. The group field inserted next decides how
		// its side A records are totalled.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET USEDETMTCH=? WHERE MSID=?", true, matchSource.getMatchSourceId());
		// Groups side A (source FACT) by ORDERNR, so A2 (30) and A3 (20) form a single ORD2 total
		// of 50.
		MatchingFixture.execute("INSERT INTO " + DATA + "GROUPFLD (MSID, APPID, SOURCEID, SRCFLDID, TYPE) VALUES (?, ?, ?, ?, ?)", matchSource.getMatchSourceId(), "MT1", "FACT",
				"ORDERNR", "M");
		click("Automatic matching", source());
		String totals = click("Manual matching", source());
		// The ORD2 total line shows 50.00, the sum of A2's 30 and A3's 20, then 0.00, then 50.00
		// again.
		assertTrue(totals, totals.contains("ORD2 50.00 0.00 50.00"));
		// a total is approved with its detail lines, not before
		assertTrue(click("Approve", "ORD1").contains("a detail line has the wrong state"));
		// Approving the ORD1 total is refused while its detail lines still have the wrong state.
		// Approving the detail lines first makes the second Approve of the total pass.
		click("Detail lines", "ORD1");
		click("Approve", "ORD1");
		browser.click("Back");
		// The approved total's state, 50, is read from the totals table MATCHDTAT by GROUPKEY, not
		// from the record table MATCHDTAH.
		assertEquals(50, ((Number) MatchingFixture.query("SELECT STATE FROM " + DATA + "MATCHDTAT WHERE MSID=? AND GROUPKEY=?", matchSource.getMatchSourceId(), "ORD1")
				.get(0)[0]).intValue());
	}

	@Test
	public void approveProcessAndJournalise() throws Exception
	{
		open("MP1");
		// The templates must be in place before Process runs, since Process writes the journal
		// rows checked below.
		journalAccounts();
		click("Automatic matching", source());
		click("Manual matching", source());
		// Only ORD1 is approved. Process then moves A1 to state 99 and writes journal rows with a
		// batch id.
		click("Approve", "ORD1");
		browser.click("Back");
		assertTrue(click("Process", source()).contains("Processing finished"));
		assertEquals(99, ((Number) state("A1")).intValue());
		// Journal rows that belong to a batch have a BATCHID above 0. The first one names the
		// batch looked for on the financial batches screen.
		List<Object[]> journals = MatchingFixture.query("SELECT BATCHID FROM " + DATA + "JOURNAL WHERE MSID=? AND BATCHID>0", matchSource.getMatchSourceId());
		assertTrue(journals.size() > 0);
		// the financial batch with its journal lines
		browser.click("Financial batches");
		// Row text of the batch. The space before the id keeps batch 4 from matching the row of
		// batch 14, because " 4 The" does not occur in " 14 The".
		String batch = " " + journals.get(0)[0] + " The batch has been processed ";
		String lines = browser.click("Journals", browser.select(batch));
		assertTrue(lines, lines.contains("Journal account Description Debit Credit Event type") && lines.contains("420.00 -420.00"));
		// Recreate acts on the same selected batch row and answers with "Recovery done".
		assertTrue(browser.click("Recreate", browser.select(batch)).contains("Recovery done"));
	}

	@Test
	public void processJournalisesIntoFMS() throws Exception
	{
		// an FMS source (administration 100 of the stand-in FMS, day book 70) whose journals go to the financial package; its order
		// number goes with each line of side A as the third individual column
		open("FMS");
		// The id is kept in a local variable because it fills many statements below.
		int msId = matchSource.getMatchSourceId();
		// Fetch method and day book are written straight into MATCHSRC after open and before any
		// screen reads the source.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=?, JOURNAL=? WHERE MSID=?", "2/001/100/2026", 70, msId);
		// Returns ORDERNR of source FACT as INDIV3. This is how ORD1 ends up in EMIndividueel3 of
		// the FMS lines checked below.
		MatchingFixture.execute("UPDATE " + DATA + "SOURCEFLD SET RTNFIELD=? WHERE APPID=? AND SOURCEID=? AND ID=?", "INDIV3", "FMS", "FACT", "ORDERNR");
		// Replaces the application-wide (MSID 0) XML_JRN setting of FMS with F. The delete first
		// keeps the insert from meeting a row left by an earlier run.
		MatchingFixture.execute("DELETE FROM " + DATA + "APPSET WHERE MSID=0 AND APPID=? AND KEYFLD=?", "FMS", "XML_JRN");
		MatchingFixture.execute("INSERT INTO " + DATA + "APPSET (MSID, APPID, SOURCEID, KEYFLD, \"VALUE\") VALUES (0, ?, '', ?, ?)", "FMS", "XML_JRN", "F");
		// Templates with an account and a dimension on each side. The first FMS line below shows
		// 4100 with cost centre 110.
		for (int eventType : new int[] { 0, 1, 2, 3, 18, 19, 32 })
		{
			MatchingFixture.execute("INSERT INTO " + DATA + "JRNTMPLATE (MSID, EVTTYPE, ACCOUNT1, ACC1DIM1, ACCOUNT2, ACC2DIM1) VALUES (?, ?, ?, ?, ?, ?)", msId,
					eventType, "4100", "110", "4200", "120");
		}
		click("Automatic matching", source());
		click("Manual matching", source());
		click("Approve", "ORD1");
		browser.click("Back");
		assertTrue(click("Process", source()).contains("Processing finished"));
		Object batchId = MatchingFixture.query("SELECT BATCHID FROM " + DATA + "JOURNAL WHERE MSID=? AND BATCHID>0", msId).get(0)[0];
		// the lines in a closed batch of FMS, processed: account and cost centre of the journal account, the amount in cents
		List<?> lines = FMSData.rows("SELECT B.\"BatchStatus\", M.\"EMRekening\", M.\"EMKostenplaats\", M.\"EMIndividueel3\", M.\"EMBedrag\" FROM MUTATIE M "
				+ "JOIN BATCH B ON B.\"Administratie\" = M.\"Administratie\" AND B.\"Batchnummer\" = M.\"Batchnummer\" WHERE B.\"HerkomstKode\" = 'MM' "
				+ "AND M.\"EMStuknummer\" = ? ORDER BY M.\"EMVolgnummer\"", new Object[] { batchId.toString() });
		// The lines are read in EMVolgnummer order, so lines.get(0) is the first line of the
		// batch.
		assertEquals(10, lines.size());
		// The first line has status V, account 4100, cost centre 110, order ORD1, and 10000.00,
		// which is ORD1's 100.00 in cents.
		assertEquals("{BatchStatus=V, EMRekening=4100, EMKostenplaats=110, EMIndividueel3=ORD1, EMBedrag=10000.00}", lines.get(0).toString());
		// in a new session the batch's lines show the descriptions of their FMS accounts
		browser = new MatchingBrowser("MMSYSBEH");
		browser.start();
		browser.click("Financial batches");
		String journals = browser.click("Journals", browser.select(" " + batchId + " The batch has been processed "));
		// The journal line shows account 4100 followed by the description FMS holds for that
		// account, then 100.00.
		assertTrue(journals, journals.contains("4100 Kantoorbenodigdheden 100.00"));
	}

	@Test
	public void manualMatching() throws Exception
	{
		open("MM1");
		click("Automatic matching", source());
		click("Manual matching", source());
		// Opens the candidates for ORD2, which is A2 with 50 and left unmatched by automatic
		// matching.
		click("Matches", "ORD2");
		// Selecting B2 (ORD3, 70) against A2's 50 leaves a difference of -20.00 EUR, that is 50 -
		// 70.
		assertTrue(click("Select", "ORD3").contains("-20.00 EUR"));
		assertTrue(browser.click("Approve").contains("Approved"));
		// After approval A2 has state 50, the same state that an approved total gets in
		// totalMatching.
		assertEquals(50, ((Number) state("A2")).intValue());
	}

	@Test
	public void manualMatchingOfAKeyWithAQuote() throws Exception
	{
		// the legacy key O'2 (its quote doubled in the SQL of the fill script)
		open("MMQ", new String[] { "O''2;ORD2;50" });
		// The key holds a real quote once the fill script's doubled quote is read back, so every
		// screen below must look the record up by a key that contains a quote.
		click("Automatic matching", source());
		click("Manual matching", source());
		// the primary record at the top of the screen
		String screen = click("Matches", "ORD2");
		// The header of the Matches screen shows ORD2 50.00 after "Date processed", so the record
		// with the quoted key was read.
		assertTrue(screen, screen.contains("Date processed ORD2 50.00"));
	}

	@Test
	public void settlementOfAKeyWithAQuote() throws Exception
	{
		// The same quoted key on application FIS, this time shown through the settlement screen.
		open("FIS", new String[] { "O''2;ORD2;50" });
		click("Automatic matching", source());
		click("Manual matching", source());
		// the primary record at the top of the settlement screen
		String screen = click("Settle", "ORD2");
		assertTrue(screen, screen.contains("Date processed ORD2 50.00"));
	}

	@Test
	public void sourcesOfAnApplicationWhoseIdHoldsAQuote() throws Exception
	{
		// MERGE with KEY (ID) inserts or updates, so the test can run again on the same database.
		// The application id itself holds a quote.
		MatchingFixture.execute("MERGE INTO " + DATA + "APPLIC (ID, DESCR, DESCRSHORT) KEY (ID) VALUES (?, ?, ?)", "O'N", "O'Neil", "Neil");
		// One source, NFACT, for that application, merged on APPID and ID for the same reason.
		MatchingFixture.execute("MERGE INTO " + DATA + "SOURCE (APPID, ID, DESCRSINGL, DESCRMULT) KEY (APPID, ID) VALUES (?, ?, ?, ?)",
				"O'N", "NFACT", "Neil factuur", "Neil facturen");
		// No match source is needed here, so the session is started directly instead of through
		// open.
		browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click("Sources");
		// The application is picked by its short description in the Sources screen. Its sources
		// must then be listed even though its id holds a quote.
		String sources = browser.click("Neil");
		assertTrue(sources, sources.contains("NFACT Neil factuur"));
	}

	@Test
	public void itemOfARowsMenuActsOnItsRow() throws Exception
	{
		open("MRM");
		click("Automatic matching", source());
		click("Manual matching", source());
		// clickInRow uses the Approve item in ORD1's own row instead of selecting a row and
		// clicking a toolbar button. State 50 of A1 shows that it acted on that row.
		browser.clickInRow("Approve", "ORD1");
		assertEquals(50, ((Number) state("A1")).intValue());
	}

	@Test
	public void searchOnAColumnWithItsOwnInput() throws Exception
	{
		open("MSC");
		click("Automatic matching", source());
		click("Manual matching", source());
		// To match (foreign) has an amount field of its own
		String rows = browser.search("amtToMatchF", "50");
		// Only A2's 50 matches the search, and A1's 100 must not be listed.
		assertTrue(rows, rows.contains("ORD2") && !rows.contains("ORD1"));
	}

	@Test
	public void filterOnANegativeAmountOfASourceField() throws Exception
	{
		// a discount (an amount field of the source, 8 digits, 2 decimals) of -12.50 on ORD1 and 12.50 on ORD2, kept as the stored
		// form of such a field: a minus and 8 digits
		MatchingFixture.execute("INSERT INTO " + DATA + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) VALUES (?, ?, ?, ?, ?, ?, ?)", "MNG", "FACT", "DISC",
				"Discount", "M", 8, 2);
		// The DISC field of application MNG is created before open, so the field exists before the
		// match source is made.
		open("MNG");
		// DISC becomes side A's second field. Its value sits in VAL02 of each record.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FLD02A=? WHERE MSID=?", "DISC", matchSource.getMatchSourceId());
		click("Automatic matching", source());
		// The values are set after automatic matching, which loads the records that these updates
		// change.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET VAL02=? WHERE MSID=? AND LEGACYKEY=?", "-00001250", matchSource.getMatchSourceId(), "A1");
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET VAL02=? WHERE MSID=? AND LEGACYKEY=?", "00001250", matchSource.getMatchSourceId(), "A2");
		click("Manual matching", source());
		browser.click("Filter");
		// The three "Saved filters" fields are column, operator and value. The filter compares
		// -12.50 with A1's stored -00001250, and it is saved under the name given.
		String rows = browser.click("Apply", browser.field("Saved filters", 1), "value02", browser.field("Saved filters", 2), "=",
				browser.field("Saved filters", 3), "-12.50", browser.field("Filter name"), "Discount -12.50");
		assertTrue(rows, rows.contains("ORD1") && !rows.contains("ORD2"));
	}

	@Test
	public void aSecondSearchShowsTheRowsOfItsOwnValue() throws Exception
	{
		open("MS2");
		click("Automatic matching", source());
		click("Manual matching", source());
		browser.search("amtToMatchF", "50");
		// The second search must replace the first. With 100 only ORD1 remains, even though the
		// earlier 50 search had shown ORD2.
		String rows = browser.search("amtToMatchF", "100");
		assertTrue(rows, rows.contains("ORD1") && !rows.contains("ORD2"));
	}

	@Test
	public void searchOnEventInformation() throws Exception
	{
		open("MEI");
		click("Automatic matching", source());
		browser.click("Event information");
		// The events of this match source, reached through the Event information menu.
		click("Events", source());
		// the event of record A2 (50) alone
		String rows = browser.search("amount", "50");
		assertTrue(rows, rows.contains("Record A created Journalize 50.00") && !rows.contains("100.00") && !rows.contains("70.00"));
	}

	@Test
	public void namedFilter() throws Exception
	{
		open("MNF");
		click("Automatic matching", source());
		click("Manual matching", source());
		browser.click("Filter");
		// amtToMatch > 60 keeps ORD1 (100) and drops ORD2 (50).
		String rows = browser.click("Apply", browser.field("Saved filters", 1), "amtToMatch", browser.field("Saved filters", 2), ">",
				browser.field("Saved filters", 3), "60", browser.field("Filter name"), "Above 60");
		assertTrue(rows, rows.contains("ORD1") && !rows.contains("ORD2"));
		// The named filter is kept, and it shows under Table filter in the user settings.
		String settings = browser.click("User settings");
		assertTrue(settings, settings.contains("Table filter") && settings.contains("Above 60"));
	}

	@Test
	public void writeOff() throws Exception
	{
		open("MW1");
		journalAccounts();
		click("Automatic matching", source());
		click("Manual matching", source());
		// Write off on ORD2 opens the amount window. OK accepts it as shown, and A2's written-off
		// amount comes out as its whole 50.
		assertTrue(click("Write off", "ORD2").contains("Amount to write off (foreign)"));
		browser.click("OK");
		List<Object[]> rows = MatchingFixture.query("SELECT AMTWROFF FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(), "A2");
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, so 50
		// and 50.00 would not be equal.
		assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) rows.get(0)[0]));

		// The process note on ORD1 sets the NOTEFLD flag of A1 to true.
		click("Process note", "ORD1");
		browser.click("OK", browser.field("Process note"), "Checked by phone");
		assertEquals(Boolean.TRUE, MatchingFixture.query("SELECT NOTEFLD FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(), "A1").get(0)[0]);
	}

	@Test
	public void writeOffInFullAfterAStepwiseWriteOffIsClosed() throws Exception
	{
		open("MW4", new String[] { "A1;ORD4;40", "A2;ORD2;50", "A3;ORD5;30" });
		journalAccounts();
		click("Automatic matching", source());
		click("Manual matching", source());
		// the window of ORD4 closed while ORD2's is still to come
		browser.click("Write off", browser.row("ORD4"), "true", browser.row("ORD2"), "true");
		// Close#2 picks the second button labelled Close on the page. Closing the stepwise
		// write-off must not open ORD2's amount window.
		assertFalse(browser.click("Close#2").contains("Amount to write off (foreign)"));
		// Write off in full on ORD5 then books only A3. Of the three side A records only A3 has a
		// non-zero AMTWROFF, so the closed stepwise write-off booked nothing.
		browser.click("Write off in full", browser.select("ORD5"));
		List<Object[]> rows = MatchingFixture.query("SELECT LEGACYKEY FROM " + DATA + "MATCHDTAH WHERE MSID=? AND AB=? AND AMTWROFF<>0", matchSource.getMatchSourceId(), "A");
		assertEquals(1, rows.size());
		// The key is trimmed before comparing, since the column value may carry padding.
		assertEquals("A3", rows.get(0)[0].toString().trim());
	}

	@Test
	public void writeOffOfTwoRows() throws Exception
	{
		open("MW2", new String[] { "A1;ORD4;40", "A2;ORD2;50" });
		journalAccounts();
		click("Automatic matching", source());
		click("Manual matching", source());
		// the two ticked rows get their windows one after the other
		assertTrue(browser.click("Write off", browser.row("ORD4"), "true", browser.row("ORD2"), "true").contains("Amount to write off (foreign)"));
		// Ticking ORD4 and ORD2 opens their amount windows one after the other. OK on the first
		// brings up the second, and the next OK closes it.
		assertTrue(browser.click("OK").contains("Amount to write off (foreign)"));
		browser.click("OK");
		// Both A1 (40) and A2 (50) now have an amount written off.
		assertEquals(2, MatchingFixture.query("SELECT * FROM " + DATA + "MATCHDTAH WHERE MSID=? AND AB=? AND AMTWROFF<>0", matchSource.getMatchSourceId(), "A").size());
	}

	@Test
	public void writeOffInFullAfterARefusal() throws Exception
	{
		open("MW3", new String[] { "A1;ORD1;100", "A2;ORD2;50", "A3;ORD4;40" });
		journalAccounts();
		click("Automatic matching", source());
		// Edit primary lists the side A records, where the write-off buttons act.
		click("Edit primary", source());
		// A1 is matched in full, so nothing is left to write off: the write-off stops at it
		browser.click("Write off in full", browser.row("ORD1"), "true", browser.row("ORD2"), "true");
		// A second try with only ORD4 ticked writes off A3's whole 40. A2, which came after A1 in
		// the first try, keeps 0.
		browser.click("Write off in full", browser.row("ORD1"), "false", browser.row("ORD2"), "false", browser.row("ORD4"), "true");
		String sql = "SELECT AMTWROFF FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?";
		assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) MatchingFixture.query(sql, matchSource.getMatchSourceId(), "A3").get(0)[0]));
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) MatchingFixture.query(sql, matchSource.getMatchSourceId(), "A2").get(0)[0]));
	}

	@Test
	public void eventHistory() throws Exception
	{
		open("MH1");
		click("Automatic matching", source());
		click("Manual matching", source());
		// History#2 picks the second button labelled History on the page, not the one runMatching
		// clicks on the main screen.
		String history = click("History#2", "ORD1");
		assertTrue(history, history.contains("Allocated (automatic)"));
	}

	/** Makes the source field the match source's second match field, on both sides. */
	private void secondMatchField(String field) throws Exception
	{
		// A match field with sequence number 2 that reads the same source field on side A and side
		// B.
		MatchFieldDataBean matchField = new MatchFieldDataBean();
		matchField.setMatchSourceId(matchSource.getMatchSourceId());
		matchField.setSourceFieldA(field);
		matchField.setSourceFieldB(field);
		matchField.setSeqNr(2);
		// The row is stored through the manager, then mirrored into the matchSource object, so
		// both name the field as field 2.
		MatchFieldManagerFactory.getInstance(MatchingFixture.getDBData()).create(matchField);
		matchSource.setField02A(field);
		matchSource.setField02B(field);
	}

	@Test
	public void recordMaintenance() throws Exception
	{
		open("MD1");
		// side B has a match field of an amount with 2 decimals
		for (String sourceId : new String[] { "FACT", "ONTV" })
		{
			// BEDRAG is created only when it is absent for the source, so repeated runs do not
			// insert it twice.
			if (MatchingFixture.query("SELECT * FROM " + DATA + "SOURCEFLD WHERE APPID=? AND SOURCEID=? AND ID=?", "MD1", sourceId, "BEDRAG").isEmpty())
			{
				SourceFieldDataBean field = new SourceFieldDataBean();
				field.setApplicationId("MD1");
				field.setSourceId(sourceId);
				field.setId("BEDRAG");
				field.setType("M");
				field.setDescription("Bedrag");
				// Length 11 with 2 decimals: a typed 12 is kept as 12.00, and its stored form is
				// the 11 digits 00000001200.
				field.setLength(11);
				field.setDecimals(2);
				SourceFieldManagerFactory.getInstance(MatchingFixture.getDBData()).create(field);
			}
		}
		secondMatchField("BEDRAG");
		click("Automatic matching", source());
		click("Edit secondary", source());
		// Editing B2 (ORD3) opens its maintenance screen, recognised here by its Currency field.
		assertTrue(click("Edit", "ORD3").contains("Currency"));
		// an amount typed without its decimals is stored as that amount
		String screen = browser.click("Save", browser.field("Bedrag"), "12");
		assertTrue(screen, screen.contains("Maintain"));
		// 12 with its two implied decimals is 1200, padded with zeros to the field length of 11.
		assertEquals("00000001200", MatchingFixture.query("SELECT VAL02 FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(), "B2")
				.get(0)[0].toString().trim());
	}

	@Test
	public void revaluation() throws Exception
	{
		open("MV1");
		journalAccounts();
		// The same fetch method that the other FIS tests use, set before matching reads the
		// source.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		// USD is added only if missing. Its CURRENCYF of 2 is the code under which the rate row
		// below is stored (KBVALK=2).
		if (MatchingFixture.query("SELECT * FROM " + DATA + "CURRENCY WHERE ISOCODE=?", "USD").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO " + DATA + "CURRENCY (ISOCODE, DESCR, DECIMALS, CURRENCYF) VALUES (?, ?, ?, ?)", "USD", "Dollar", 2, "2");
		}
		click("Automatic matching", source());
		// After matching, A2 is set to dollars at 0.9, the rate that revaluation should replace.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET CURRENCY=?, RATE=? WHERE MSID=? AND LEGACYKEY=?", "USD", new BigDecimal("0.9"),
				matchSource.getMatchSourceId(), "A2");
		// FIS holds the rate of dollar code 2 from 1-12-2026 on
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		// Deletes the rate rows with these three key values first, so the insert leaves exactly
		// one rate, 1.25.
		MatchingFixture.execute("DELETE FROM FISDTA.DCKB WHERE KBBEDR=1 AND KBVEST=1 AND KBVALK=2");
		MatchingFixture.execute("INSERT INTO FISDTA.DCKB (KBBEDR, KBVEST, KBVALK, KBDATM, KBKRS) VALUES (1, 1, 2, 20261201, 1.25)");
		// The revalue page asks for a date and a book period. The date given lies after the start
		// of the 1.25 rate, so that rate applies.
		assertTrue(click("Revalue", source()).contains("Book period"));
		browser.click("OK", browser.field("Date"), "31-12-2026", browser.field("Book period"), "1226");
		// One event of type 32 shows the revaluation was booked once, and A2's RATE is now 1.25.
		assertEquals(1, MatchingFixture.query("SELECT * FROM " + DATA + "EVENT WHERE MSID=? AND TYPE=?", matchSource.getMatchSourceId(), 32).size());
		assertEquals(0, new BigDecimal("1.25").compareTo((BigDecimal) MatchingFixture.query("SELECT RATE FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?",
				matchSource.getMatchSourceId(), "A2").get(0)[0]));
	}

	@Test
	public void revaluationOfAMatchedRecord() throws Exception
	{
		// A1 matched 100.00 for 120.00 dollar (a rate of 0.8333...); revalued at 1.25 the rate difference is 120.00 x (1.25 - 0.8333...) = 50.00
		open("MV2");
		journalAccounts();
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		if (MatchingFixture.query("SELECT * FROM " + DATA + "CURRENCY WHERE ISOCODE=?", "USD").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO " + DATA + "CURRENCY (ISOCODE, DESCR, DECIMALS, CURRENCYF) VALUES (?, ?, ?, ?)", "USD", "Dollar", 2, "2");
		}
		click("Automatic matching", source());
		// A1 gets a foreign matched amount of 120 in dollars and a rate before revaluing. Its rate
		// difference ends up in AMTACCEPTR.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET CURRENCY=?, RATE=?, AMTMATCHDF=? WHERE MSID=? AND LEGACYKEY=?", "USD", new BigDecimal("0.9"),
				new BigDecimal("120"), matchSource.getMatchSourceId(), "A1");
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		MatchingFixture.execute("DELETE FROM FISDTA.DCKB WHERE KBBEDR=1 AND KBVEST=1 AND KBVALK=2");
		MatchingFixture.execute("INSERT INTO FISDTA.DCKB (KBBEDR, KBVEST, KBVALK, KBDATM, KBKRS) VALUES (1, 1, 2, 20261201, 1.25)");
		click("Revalue", source());
		browser.click("OK", browser.field("Date"), "31-12-2026", browser.field("Book period"), "1226");
		Object[] record = MatchingFixture.query("SELECT RATE, AMTACCEPTR FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(), "A1").get(0);
		// A rate of 1.2500 strips to "1.25". The amount is rounded to cents and then stripped, so
		// 50.00 becomes 5E+1, whose plain string is "50".
		assertEquals("1.25 50", ((BigDecimal) record[0]).stripTrailingZeros().toPlainString() + " " + ((BigDecimal) record[1]).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
	}

	@Test
	public void currencyChange() throws Exception
	{
		open("MC1");
		// the creditor (source field CRED) is a match field of both sides; the match source allows a
		// currency change, with the rate date in source field DATUM
		for (String sourceId : new String[] { "FACT", "ONTV" })
		{
			// CRED gets length 9 and DATUM length 8. Each is created only when missing for that
			// source.
			for (String[] id : new String[][] { { "CRED", "N", "Crediteur" }, { "DATUM", "D", "Datum" } })
			{
				if (MatchingFixture.query("SELECT * FROM " + DATA + "SOURCEFLD WHERE APPID=? AND SOURCEID=? AND ID=?", "MC1", sourceId, id[0]).isEmpty())
				{
					SourceFieldDataBean field = new SourceFieldDataBean();
					field.setApplicationId("MC1");
					field.setSourceId(sourceId);
					field.setId(id[0]);
					field.setType(id[1]);
					field.setDescription(id[2]);
					field.setLength(id[1].equals("N") ? 9 : 8);
					SourceFieldManagerFactory.getInstance(MatchingFixture.getDBData()).create(field);
				}
			}
		}
		// CRED becomes field 2 on both sides, which puts the creditor into VAL02.
		secondMatchField("CRED");
		matchSource.setField03B("DATUM");
		matchSource.setCCDATE(2);
		// yyyyMMdd is how the rate date in VAL03 is read: eight digits, as set below.
		matchSource.setFORMAT("yyyyMMdd");
		matchSource.setCurrencyChange(true);
		matchSource.setFetchMethod("1/FISOBJ/FISDTA/1/1/2026");
		// Gives the euro code 1 when it has none, since the FIS creditor below carries currency
		// code 1.
		MatchingFixture.execute("UPDATE " + DATA + "CURRENCY SET CURRENCYF=? WHERE ISOCODE=? AND CURRENCYF=?", "1", "EUR", "");
		if (MatchingFixture.query("SELECT * FROM " + DATA + "CURRENCY WHERE ISOCODE=?", "USD").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO " + DATA + "CURRENCY (ISOCODE, DESCR, DECIMALS, CURRENCYF) VALUES (?, ?, ?, ?)", "USD", "Dollar", 2, "2");
		}
		click("Automatic matching", source());
		// B2 becomes creditor 10000 in dollars at rate 0.5, with 140 to match in foreign money:
		// its amount of 70 divided by 0.5.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET VAL02=?, VAL03=?, CURRENCY=?, RATE=?, AMTTOMTCHF=? WHERE MSID=? AND LEGACYKEY=?", "000010000", "20261215", "USD",
				new BigDecimal("0.5"), new BigDecimal("140"), matchSource.getMatchSourceId(), "B2");
		// FIS knows creditor 20000 with the euro (code 1)
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		// One FIS creditor, 20000, with currency code 1. The old row is deleted first so the
		// insert cannot meet one left by an earlier run.
		MatchingFixture.execute("DELETE FROM FISDTA.DCAPSS WHERE SSBEDR=1 AND SSVEST=1 AND SSKDCD=2 AND SSNR=20000");
		MatchingFixture.execute("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR, SSVALK) VALUES (1, 1, 2, 20000, '1')");
		click("Edit secondary", source());
		click("Edit", "ORD3");
		// Changing the creditor to 20000 switches B2 to the euro, and the screen shows the new
		// rate 1.
		String screen = browser.click("OK", browser.field("Crediteur"), "20000");
		assertTrue(screen, screen.contains("New rate 1.000000000"));
		browser.click("Save");
		Object[] record = MatchingFixture.query("SELECT VAL02, CURRENCY, RATE, AMTTOMTCHF, CURR_CHG FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?",
				matchSource.getMatchSourceId(), "B2").get(0);
		// After saving: creditor 000020000, padded to 9 digits; EUR; rate 1; a foreign amount of
		// 70, the 140 at 0.5 converted at 1; and the change flag true.
		assertEquals("000020000|EUR|1|70|true", record[0].toString().trim() + "|" + record[1].toString().trim() + "|" + ((BigDecimal) record[2]).stripTrailingZeros().toPlainString()
				+ "|" + ((BigDecimal) record[3]).stripTrailingZeros().toPlainString() + "|" + record[4]);
		// MATCHCHG keeps the values from before the change: creditor 10000 and USD.
		Object[] change = MatchingFixture.query("SELECT CREDITOR, CURRENCY FROM " + DATA + "MATCHCHG WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(), "B2").get(0);
		assertEquals("000010000 USD", change[0].toString().trim() + " " + change[1].toString().trim());
	}

	@Test
	public void userButton() throws Exception
	{
		open("MU1");
		// Script MARK writes the record's ORDERNR into VAL02. The {#...} placeholders are filled
		// for each record the script runs on.
		MatchingFixture.createScript("MU1", "FACT", "B", "MARK", "UPDATE {#MMDTALIB}.MATCHDTAH SET VAL02='{#ORDERNR}' WHERE MSID={#MSID} AND LEGACYKEY='{#LEGACYKEY}'");
		// The button Mark runs MARK on this source. The object id is 900 plus the source id, so
		// for example 912 for source 12.
		MatchingFixture.execute("INSERT INTO " + DATA + "USERBTNDEF (USERBTNDEF_OBJID, MSID, LABEL, SCRIPTID, USAGE, TOOLTIP) VALUES (?, ?, ?, ?, ?, ?)",
				900 + matchSource.getMatchSourceId(), matchSource.getMatchSourceId(), "Mark", "MARK", 1, "");
		click("Automatic matching", source());
		click("Manual matching", source());
		// the script runs once for each record selected, with its values; again as often
		for (int run = 0; run < 2; run++)
		{
			// Runs twice. Each run writes the same values, so VAL02 ends as ORD1 and ORD2 whatever
			// the number of runs.
			browser.click("Mark", browser.row("ORD1"), "true", browser.row("ORD2"), "true");
		}
		// Ordered by legacy key, A1 then A2, which gives [[ORD1], [ORD2]].
		assertEquals("[[ORD1], [ORD2]]", Arrays.deepToString(MatchingFixture.query("SELECT TRIM(VAL02) FROM " + DATA + "MATCHDTAH WHERE MSID=? AND AB=? ORDER BY LEGACYKEY",
				matchSource.getMatchSourceId(), "A").toArray()));
	}

	@Test
	public void documentViewer() throws Exception
	{
		open("MDV");
		click("Automatic matching", source());
		// A2 gets the document id DOC followed by the source id, for example DOC12 for source 12.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET DOCID=? WHERE MSID=? AND LEGACYKEY=?", "DOC" + matchSource.getMatchSourceId(),
				matchSource.getMatchSourceId(), "A2");
		click("Manual matching", source());
		// the document column of the row: the viewer (DocumentViewer.properties) opens with the document
		String answer = browser.clickImage("page_white_magnify.png");
		// The magnifier image in the row opens the viewer. Its answer holds the archive address,
		// which ends in that document id.
		assertTrue(answer, answer.contains("http://localhost/archive/DOC" + matchSource.getMatchSourceId()));
	}

	@Test
	public void settlementMatching() throws Exception
	{
		// the credit note A3 settles invoice A2
		open("FIS", new String[] { "A1;ORD1;100", "A2;ORD2;50", "A3;ORD2;-50" });
		// Automatic matching leaves the invoice A2 and the credit note A3 open for the settlement
		// below.
		click("Automatic matching", source());
		click("Manual matching", source());
		// Settling ORD2 opens the settlement screen for A2.
		assertTrue(click("Settle", "ORD2").contains("Settlement"));
		// The credit note A3 is picked by its amount, -50.00.
		click("Select", "-50.00");
		// A single SETTLEKEY row links A2 (KEY1) with A3 (KEY2), and A2 moves to state 10.
		assertEquals(1, MatchingFixture.query("SELECT * FROM " + DATA + "SETTLEKEY WHERE MSID=? AND KEY1=? AND KEY2=?", matchSource.getMatchSourceId(), "A2", "A3").size());
		assertEquals(10, ((Number) state("A2")).intValue());
	}

	@Test
	public void settlementOfTotals() throws Exception
	{
		// detail matching by order number, all in dollars: the credit note ORD9 (-150.00 at rate 1) settles the invoices ORD7 and ORD8
		// (80.00 and 40.00 at rate 1.25); its rate difference is 120.00 x (1.25 - 1) = 30.00
		open("FIS", new String[] { "A5;ORD9;-150", "A6;ORD7;100", "A7;ORD8;50" });
		// The id is kept in a local variable because it fills many statements below.
		int msId = matchSource.getMatchSourceId();
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET USEDETMTCH=? WHERE MSID=?", true, msId);
		MatchingFixture.execute("INSERT INTO " + DATA + "GROUPFLD (MSID, APPID, SOURCEID, SRCFLDID, TYPE) VALUES (?, ?, ?, ?, ?)", msId, "FIS", "FACT", "ORDERNR", "M");
		click("Automatic matching", source());
		// All side A records are set to dollars.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET CURRENCY=? WHERE MSID=? AND LEGACYKEY LIKE 'A%'", "USD", msId);
		// A6 and A7 get rate 1.25 and foreign amounts of 0.8 times their amount: 100 gives 80, and
		// 50 gives 40.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET RATE=?, AMTTOMTCHF=AMTTOMATCH*0.8, AMTMTCHBLF=AMTTOMATCH*0.8 WHERE MSID=? AND LEGACYKEY IN ('A6', 'A7')",
				new BigDecimal("1.25"), msId);
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAT SET CURRENCY=? WHERE MSID=?", "USD", msId);
		// The totals get the same factor, so ORD7 and ORD8 read 80 and 40 in dollars, while ORD9
		// keeps its -150.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAT SET AMTTOMTCHF=AMTTOMATCH*0.8, AMTMTCHBLF=AMTTOMATCH*0.8 WHERE MSID=? AND GROUPKEY IN ('ORD7', 'ORD8')", msId);
		click("Manual matching", source());
		click("Settle", "ORD9");
		// Ticking both invoices and selecting them settles 120 in foreign money against the credit
		// note.
		browser.click("Select", browser.row("ORD7"), "true", browser.row("ORD8"), "true");
		// The ORD9 total now shows -120 settled, -30 still matchable (-150 + 120), and a rate
		// difference of 30.
		assertEquals("-120 -30 30", amounts("SELECT AMTSETTLEF, AMTMTCHBLF, AMTACCEPTR FROM " + DATA + "MATCHDTAT WHERE MSID=? AND GROUPKEY=?", msId, "ORD9"));
		// unsettled again, the credit note's line is open for its whole amount and quantity
		browser.click("Delete", browser.row("ORD7"), "true", browser.row("ORD8"), "true");
		// After Delete, A5 has 0 settled, -150 matchable and a matchable quantity of 1 again.
		assertEquals("0 -150 1", amounts("SELECT AMTSETTLEF, AMTMTCHBLF, QTYMTCHBLE FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", msId, "A5"));
	}

	/**
	 * Joins the columns of the first result row as plain numbers separated by single spaces:
	 * -120.00, -30.00 and 30.00 give "-120 -30 30". Every column must be a BigDecimal, and an
	 * empty result throws on get(0).
	 */
	private String amounts(String sql, Object... parameters) throws Exception
	{
		StringBuilder amounts = new StringBuilder();
		for (Object amount : MatchingFixture.query(sql, parameters).get(0))
		{
			// No space is added before the first value. stripTrailingZeros with toPlainString
			// turns 150.00 into "150", not "1.5E+2".
			amounts.append(amounts.length() > 0 ? " " : "").append(((BigDecimal) amount).stripTrailingZeros().toPlainString());
		}
		return amounts.toString();
	}

	@Test
	public void settlementOfARecordBackFromItsRoute() throws Exception
	{
		// A2 was sent on an approval route that has ended (state 70, nothing pending): it is settled and unsettled as at state 0
		open("FIS", new String[] { "A1;ORD1;100", "A2;ORD2;50", "A3;ORD2;-50" });
		// Automatic matching runs first, and A2 is then forced to state 70 as if it had come back
		// from a route.
		click("Automatic matching", source());
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET STATE=? WHERE MSID=? AND LEGACYKEY=?", 70, matchSource.getMatchSourceId(), "A2");
		click("Manual matching", source());
		click("Settle", "ORD2");
		// Add opens the list of records to settle against.
		browser.click("Add");
		click("Select", "-50.00");
		assertEquals(1, MatchingFixture.query("SELECT * FROM " + DATA + "SETTLEKEY WHERE MSID=? AND KEY1=? AND KEY2=?", matchSource.getMatchSourceId(), "A2", "A3").size());
		browser.click("Back");
		browser.click("Back");
		// A2 is set to 70 again, because settling moved it to another state, as settlementMatching
		// shows with 10.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET STATE=? WHERE MSID=? AND LEGACYKEY=?", 70, matchSource.getMatchSourceId(), "A2");
		click("Manual matching", source());
		click("Settle", "ORD2");
		// Deleting the -50.00 line removes the SETTLEKEY row.
		click("Delete", "-50.00");
		assertEquals(0, MatchingFixture.query("SELECT * FROM " + DATA + "SETTLEKEY WHERE MSID=? AND KEY1=? AND KEY2=?", matchSource.getMatchSourceId(), "A2", "A3").size());
	}

	@Test
	public void approvalRouting() throws Exception
	{
		// the invoice 1.1.<creditor>.<invoice> is booked in FIS
		String invoice = "1.1.4711." + (90000 + System.currentTimeMillis() % 9000);
		// The invoice number is 90000 plus the millisecond clock modulo 9000, so it lies between
		// 90000 and 98999. This varies it across runs.
		open("FIS", new String[] { "A1;ORD1;100", invoice + ";ORD2;50" });
		// the FIS files of the stand-in host (FISDTA), with one route
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		// Route R01 is inserted only once; later runs find it already there.
		if (MatchingFixture.query("SELECT * FROM FISDTA.DCAK WHERE AKAKRT=?", "R01").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO FISDTA.DCAK (AKBEDR, AKVEST, AKAUTA, AKAKRT, AKOMS) VALUES (?, ?, ?, ?, ?)", 1, 1, "4", "R01", "Route");
		}
		// substring(9) skips the nine characters "1.1.4711." and leaves the invoice number, which
		// is booked with route R00.
		MatchingFixture.execute("INSERT INTO FISDTA.FABBH (BBBDR, BBVST, BBBJR, BBRNR, BBDOKN, BBBED, BBAKRT) VALUES (1, 1, 26, 4711, ?, 50, 'R00')", invoice.substring(9));
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		click("Automatic matching", source());
		click("Manual matching", source());
		// The Approval route button on ORD2 opens the form for a new route.
		assertTrue(click("Approval route", "ORD2").contains("New approval route"));
		// The lookup lists the routes, and clicking R01 fills the field.
		browser.lookup("New approval route");
		browser.clickRow("R01");
		browser.click("OK", browser.field("Approval route"), "Please approve");
		// Sending moves the record to state 70 and writes R01 into the FIS booking.
		assertEquals(70, ((Number) state(invoice)).intValue());
		assertEquals("R01", MatchingFixture.query("SELECT BBAKRT FROM FISDTA.FABBH WHERE BBRNR=4711 AND BBDOKN=?", invoice.substring(9)).get(0)[0].toString().trim());
		// its state icon (sent) opens its route, and the route's info its remark; while it waits there it is locked
		String route = browser.clickImage("arrow_right.png");
		// The route screen shows today's date in the dd-MM-yyyy form.
		assertTrue(route, route.contains("Route") && route.contains(new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
		assertTrue(browser.clickImage("information.png").contains("Please approve"));
		// Back#3 and Back#2 pick the third and second Back buttons, closing the information screen
		// and then the route screen.
		browser.click("Back#3");
		browser.click("Back#2");
		assertTrue(click("Approve", "ORD2").contains("The record cannot be changed while it is on an approval route"));
	}

	@Test
	public void approvalInFIS() throws Exception
	{
		// the invoices 1.1.4711.<invoice> are booked in FIS; the first matches, the second is approved in FIS by a user button
		String[] invoices = { "1.1.4711." + (90000 + System.currentTimeMillis() % 9000), "1.1.4711." + (80000 + System.currentTimeMillis() % 9000) };
		// The first invoice lies between 90000 and 98999 and the second between 80000 and 88999,
		// so the two never share a number.
		open("FIS", new String[] { invoices[0] + ";ORD1;100", invoices[1] + ";ORD2;50" });
		journalAccounts();
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		// FLD02A and FLD03A take the creditor and invoice number of side A, which are filled after
		// matching.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=?, FLD02A=?, FLD03A=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", "CREDNR", "FACTNR",
				matchSource.getMatchSourceId());
		// The button's script approves only the second invoice in FIS, with the remark
		// Vrijgegeven.
		MatchingFixture.createScript("FIS", "FACT", "B", "APPR" + matchSource.getMatchSourceId(), "JAVA:nl.quarara.matching.script.fis.FISApprove 1 1 4711 "
				+ invoices[1].substring(9) + " '' '' '' '' '' '' '' Vrijgegeven R");
		MatchingFixture.execute("INSERT INTO " + DATA + "USERBTNDEF (USERBTNDEF_OBJID, MSID, LABEL, SCRIPTID, USAGE, TOOLTIP) VALUES (?, ?, ?, ?, ?, ?)",
				900 + matchSource.getMatchSourceId(), matchSource.getMatchSourceId(), "FIS approve", "APPR" + matchSource.getMatchSourceId(), 1, "");
		for (int i = 0; i < invoices.length; i++)
		{
			// Both invoices are booked in FIS for creditor 4711.
			MatchingFixture.execute("INSERT INTO FISDTA.FABBH (BBBDR, BBVST, BBBJR, BBRNR, BBDOKN, BBBED) VALUES (1, 1, 26, 4711, ?, 50)", invoices[i].substring(9));
		}
		click("Automatic matching", source());
		// SUBSTRING is 1-based, so from character 10 it skips "1.1.4711." and leaves the invoice
		// number.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET VAL02='4711', VAL03=SUBSTRING(LEGACYKEY, 10) WHERE MSID=? AND AB='A'", matchSource.getMatchSourceId());
		click("Manual matching", source());
		browser.click("FIS approve", browser.row("ORD2"), "true");
		// its state icon (approved) opens its route, and the route's info the script's remark
		assertTrue(browser.clickImage("page_white_tick.png").contains("Approval route"));
		assertTrue(browser.clickImage("information.png").contains("Vrijgegeven"));
		browser.click("Back#3");
		browser.click("Back#2");
		// XML_OUT is set to F only around approving and processing ORD1. The finally block resets
		// it to empty even if a step fails.
		ApplicationSettingBO.setValue(0, "FIS", "", "XML_OUT", "F", matchSource.getDBData());
		try
		{
			click("Approve", "ORD1");
			browser.click("Back");
			click("Process", source());
		}
		finally
		{
			ApplicationSettingBO.setValue(0, "FIS", "", "XML_OUT", "", matchSource.getDBData());
		}
		for (int i = 0; i < invoices.length; i++)
		{
			// Both invoices end with RTSTAT "5" in FCAPRT: the second through the button, and the
			// first through Process.
			assertEquals("5", MatchingFixture.query("SELECT RTSTAT FROM FISDTA.FCAPRT WHERE RTCRED=4711 AND RTFACT=?", invoices[i].substring(9)).get(0)[0]);
		}
	}

	/**
	 * An invoice of the stand-in FMS (administration 100, batch 7) on a route of the users given,
	 * at the first; a match source of FMS (operation area 001, administration 100) against goods
	 * receipts (application FMR), whose line of the order given is that invoice (legacy key
	 * administration.invoice.creditor.booking.n, its number in field FACTNR), matched automatically.
	 */
	private String openFMS(int number, String[] route, String order, int amount) throws Exception
	{
		// The invoice carries the amount both as invoice amount and as amount to account for, with
		// its current location at route[0].
		FMSData.update("INSERT INTO FACTUUR (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"Boekjaar\", \"RelStamkode\", \"Relatie\", "
				+ "\"NaamWoonplaats\", \"FKKPFaktuurbedrag\", \"FKKPTeVerantwBedrag\", \"RTTBRouteCode\", \"FKKPHuidigeLocatie\", \"FKRTVolgnrRoute\") "
				+ "VALUES ('100', 7, ?, '2026', 'C', '5001', 'Kantoorhandel De Pen, Utrecht', ?, ?, 'STD', ?, 1)", new Object[] { new BigDecimal(number),
				new BigDecimal(amount), new BigDecimal(amount), route[0] });
		// One ROUTE row per user, numbered from 1 in the order given.
		for (int i = 0; i < route.length; i++)
		{
			FMSData.update("INSERT INTO ROUTE (\"Administratie\", \"Batchnummer\", \"FKKPFaktuurStuknummer\", \"FKRTVolgnrRoute\", \"GEBRGebruiker\") "
					+ "VALUES ('100', 7, ?, ?, ?)", new Object[] { new BigDecimal(number), new BigDecimal(i + 1), route[i] });
		}
		// For number 270001 this builds 100.0000000270001.0000005001.0000007001.1.
		String invoice = "100.0000000" + number + ".0000005001.0000007001.1";
		// Application FMS against FMR, with one side A line on the given order and B1 on side B.
		matchSource = MatchingFixture.createMatchSource("FMS", "FMR", new String[] { invoice + ";" + order + ";" + amount }, new String[] { "B1;ORD1;100" });
		browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		// MERGE makes sure FACTNR exists once, however often openFMS runs.
		MatchingFixture.execute("MERGE INTO " + DATA + "SOURCEFLD (APPID, SOURCEID, ID, DESCR, TYPE, LENGTH, DECIMALS) KEY (APPID, SOURCEID, ID) "
				+ "VALUES ('FMS', 'FACT', 'FACTNR', 'Factuur', 'A', 13, 0)");
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=?, FLD02A=? WHERE MSID=?", "2/001/100/2026", "FACTNR", matchSource.getMatchSourceId());
		click("Automatic matching", source());
		// VAL02 gets the number after seven zeros, for example 0000000270001, and it is set after
		// matching has loaded the record.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET VAL02=? WHERE MSID=? AND LEGACYKEY=?", "0000000" + number, matchSource.getMatchSourceId(), invoice);
		return invoice;
	}

	private static Object fms(String column, int number) throws Exception
	{
		// One column of the FMS invoice with that number, taken by name from the returned row.
		return FMSData.row("SELECT \"" + column + "\" FROM FACTUUR WHERE \"FKKPFaktuurStuknummer\" = ?", new Object[] { new BigDecimal(number) }).get(column);
	}

	@Test
	public void fmsApprovalRouting() throws Exception
	{
		String invoice = openFMS(270001, new String[] { "BUDGET1" }, "ORD2", 50);
		click("Manual matching", source());
		click("Approval route", "ORD2");
		// without a route nothing is sent
		assertTrue(browser.click("OK").contains("The field New approval route is mandatory"));
		// OK without a route fails with the mandatory-field message, and the state stays below 70.
		assertTrue(((Number) state(invoice)).intValue() < 70);
		browser.lookup("New approval route");
		browser.clickRow("SPOED");
		browser.click("OK", browser.field("Approval route"), "Please approve");
		assertEquals(70, ((Number) state(invoice)).intValue());
		// the route of the invoice in FMS goes on with the locations of route SPOED
		assertEquals("SPOED", fms("RTTBRouteCode", 270001));
		// The route now holds a location for user BEHEER.
		assertEquals(1, FMSData.rows("SELECT * FROM ROUTE WHERE \"FKKPFaktuurStuknummer\" = 270001 AND \"GEBRGebruiker\" = 'BEHEER'", new Object[0]).size());
	}

	@Test
	public void fmsApprovalByProcess() throws Exception
	{
		// the records of FMS go to the financial package: Process approves their invoice in FMS at the match source's official
		ApplicationSettingBO.setValue(0, "FMS", "", "XML_OUT", "F", MatchingFixture.getDBData());
		// XML_OUT=F is set application-wide for FMS before the source is made.
		openFMS(270002, new String[] { "TEST", "BUDGET2" }, "ORD1", 100);
		click("Manual matching", source());
		click("Approve", "ORD1");
		browser.click("Back");
		assertTrue(click("Process", source()).contains("Processing finished"));
		// Process moves the invoice on from TEST to BUDGET2, the next user on its route.
		assertEquals("BUDGET2", fms("FKKPHuidigeLocatie", 270002));
	}

	@Test
	public void fmsApprovalRefusedByFMS() throws Exception
	{
		// FMS refuses to approve an invoice that waits at another user than the match source's official: Process says so
		ApplicationSettingBO.setValue(0, "FMS", "", "XML_OUT", "F", MatchingFixture.getDBData());
		openFMS(270004, new String[] { "BUDGET1" }, "ORD1", 100);
		click("Manual matching", source());
		click("Approve", "ORD1");
		browser.click("Back");
		String answer = click("Process", source());
		// The answer holds the FMS code USR1605 instead of the finished message, and the invoice
		// stays at BUDGET1.
		assertTrue(answer, answer.contains("USR1605") && !answer.contains("Processing finished"));
		assertEquals("BUDGET1", fms("FKKPHuidigeLocatie", 270004));
	}

	@Test
	public void fmsApproveScript() throws Exception
	{
		// a user button runs the script that writes the record off and approves its invoice in FMS at the location of the
		// user of matching
		MatchingFixture.createScript("FMS", "FACT", "B", "FMSOK", "JAVA:nl.quarara.matching.script.fms.FMSApprove '100' 7 270003 '' '' '' '' '' '' ''");
		// The script names invoice 270003, which openFMS then creates, with MMSYSBEH as its only
		// location.
		openFMS(270003, new String[] { "MMSYSBEH" }, "ORD2", 50);
		// Clears any templates of this source, so the ones that follow are only the seven from
		// journalAccounts.
		MatchingFixture.execute("DELETE FROM " + DATA + "JRNTMPLATE WHERE MSID=?", matchSource.getMatchSourceId());
		journalAccounts();
		MatchingFixture.execute("INSERT INTO " + DATA + "USERBTNDEF (USERBTNDEF_OBJID, MSID, LABEL, SCRIPTID, USAGE, TOOLTIP) VALUES (?, ?, ?, ?, ?, ?)",
				900 + matchSource.getMatchSourceId(), matchSource.getMatchSourceId(), "Approve in FMS", "FMSOK", 1, "");
		click("Manual matching", source());
		browser.click("Approve in FMS", browser.row("ORD2"), "true");
		// After the button runs, FMS holds the invoice with FKKPVerwerkingsstatus G.
		assertEquals("G", fms("FKKPVerwerkingsstatus", 270003));
	}

	@Test
	public void userButtonWithAnInput() throws Exception
	{
		// a user button asks for a note and writes it into the selected record; a note with a semicolon is one value
		open("UBN");
		// INPUT(TEXT) asks for Note, and {@1} places the answer in the UPDATE.
		MatchingFixture.createScript("UBN", "FACT", "B", "NOTE", "INPUT(TEXT): Note; UPDATE " + DATA
				+ "MATCHDTAH SET VAL15='{@1}' WHERE MSID={#MSID} AND LEGACYKEY='{#LEGACYKEY}'");
		MatchingFixture.execute("INSERT INTO " + DATA + "USERBTNDEF (USERBTNDEF_OBJID, MSID, LABEL, SCRIPTID, USAGE, TOOLTIP) VALUES (?, ?, ?, ?, ?, ?)",
				900 + matchSource.getMatchSourceId(), matchSource.getMatchSourceId(), "Note", "NOTE", 1, "");
		click("Automatic matching", source());
		click("Manual matching", source());
		browser.click("Note", browser.row("ORD2"), "true");
		// The semicolon in the answer must not split it, so VAL15 holds all of "Paid; see mail".
		browser.click("OK", browser.field("Note"), "Paid; see mail");
		assertEquals("Paid; see mail", MatchingFixture.query("SELECT VAL15 FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?",
				matchSource.getMatchSourceId(), "A2").get(0)[0].toString().trim());
	}

	@Test
	public void reportsOnlyWithTheReportsRight() throws Exception
	{
		// a user whose group may print the proposal, without the right to the reports
		if (MatchingFixture.query("SELECT * FROM MMGEN.MMUSER WHERE ID=?", "USERP").isEmpty())
		{
			// Group GRPP may use the environment, and user USERP belongs to it. The block runs
			// only while USERP does not exist.
			MMUserGroupDataBean group = new MMUserGroupDataBean();
			group.setId("GRPP");
			group.setAutEnvironment(MatchingFixture.ENVIRONMENT + "=true");
			MMUserGroupManagerFactory.getInstance().create(group);
			MMUserDataBean user = new MMUserDataBean();
			user.setId("USERP");
			user.setUserGroup("GRPP");
			MMUserManagerFactory.getInstance().create(user);
			UserGroupAutDataBean rights = new UserGroupAutDataBean();
			rights.setUserGroupId("GRPP");
			// The only button right given to the group is BTN_SCR01_PRINT.
			rights.setAutButton("BTN_SCR01_PRINT=true");
			UserGroupAutManagerFactory.getInstance(MatchingFixture.getDBData()).create(rights);
		}
		// A separate session as USERP. The fields used by other tests are not touched.
		MatchingBrowser user = new MatchingBrowser("USERP");
		String screen = user.start();
		if (screen.contains("Choose the environment"))
		{
			screen = user.click("OK", user.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		assertTrue(screen, screen.contains("Match sources") && screen.contains("Print"));
		assertFalse(screen, screen.contains("Reports"));
	}

	@Test
	public void reportNowAndScheduled() throws Exception
	{
		open("MRN");
		click("Automatic matching", source());
		click("Print", source());
		browser.clickRow("To be received ONTV");
		browser.click("OK");
		// Report files start with the report name and a semicolon, and exactly one must be in the
		// folder.
		String[] files = new File(matchSource.getReportFolder()).list((folder, name) -> name.startsWith("To be received;"));
		assertEquals(Arrays.toString(files), 1, files.length);
		// the report file browser lists it; delete removes it
		assertTrue(click("Reports", source()).contains(files[0]));
		// Delete asks for confirmation, which the OK below gives.
		browser.click("Delete", browser.select(files[0]));
		browser.click("OK");
		assertTrue(!new File(matchSource.getReportFolder(), files[0]).exists());
		// Close returns to the match source list.
		assertTrue(browser.click("Close").contains("Match sources"));

		// The scheduler runs only for the scheduled part, and the finally block stops it even when
		// an assertion fails.
		SubmittedJobHelper.startScheduler();
		try
		{
			click("Print", source());
			browser.clickRow("To be received ONTV");
			// Changing the execution time to B brings in the Timestamp field filled below.
			browser.change(browser.field("Execution time"), "B");
			Calendar tomorrow = Calendar.getInstance();
			// Tomorrow, so the job lies in the future and stays queued to be counted.
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			browser.click("OK", browser.field("Timestamp"), new SimpleDateFormat("dd-MM-yyyy").format(tomorrow.getTime()));
			// One SBMJOB row of type 101 for this source.
			assertEquals(1, MatchingFixture.query("SELECT * FROM " + DATA + "SBMJOB WHERE MSID=? AND TYPE=?", matchSource.getMatchSourceId(), 101).size());
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
	}

	@Test
	public void periodReportWithLayout() throws Exception
	{
		open("FIS");
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		// layout L1 of the period report of side A: the order number
		MatchingFixture.execute("INSERT INTO " + DATA + "REPORTHDR (MSID, TYPE, LAYOUT, DESCR) VALUES (?, ?, ?, ?)", matchSource.getMatchSourceId(), 50, "L1", "Orders");
		// Layout L1 of report type 50 has one column: ORDERNR, first, 20 wide.
		MatchingFixture.execute("INSERT INTO " + DATA + "REPORTDET (MSID, TYPE, LAYOUT, AB, SOURCEFLD, SEQNR, WIDTH) VALUES (?, ?, ?, ?, ?, ?, ?)",
				matchSource.getMatchSourceId(), 50, "L1", "A", "ORDERNR", 1, 20);
		click("Automatic matching", source());
		click("Print", source());
		browser.clickRow("Period report FACT");
		// the layouts of the report, maintained from the selection (pencil)
		browser.clickImage("pencil.png");
		// The layouts list offers L1 by its description, Orders.
		String layout = browser.click("Edit", browser.select("Orders"));
		// The layout shows ORDERNR at sequence 1 by its description, Ordernummer.
		assertTrue(layout, layout.contains("1 Ordernummer"));
		browser.click("Cancel");
		browser.click("Back");
		browser.change(browser.field("Layout"), "L1");
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so 1 is added: in April it is 3, and the period given is
		// "4".
		browser.click("OK", browser.field("Report type"), "pdf", browser.field("Book year"), String.valueOf(now.get(Calendar.YEAR)),
				browser.field("Book period"), String.valueOf(now.get(Calendar.MONTH) + 1));
		// the report of the run, beside the reader reports of the matching
		File[] files = new File(matchSource.getReportFolder()).listFiles((folder, name) -> !name.startsWith("Records read"));
		// Reader reports are skipped by their name, and exactly one file must remain.
		assertEquals(Arrays.toString(files), 1, files.length);
		// PDFBox loads the file, and the finally block closes it even when the text check fails.
		PDDocument pdf = Loader.loadPDF(files[0]);
		try
		{
			String text = new PDFTextStripper().getText(pdf);
			assertTrue(text, text.contains("ORD2"));
		}
		finally
		{
			pdf.close();
		}
	}

	@Test
	public void periodReportWithLayoutOfARemovedField() throws Exception
	{
		// layout L1 names the order number and a field that is no longer in the source: the report is made, that column under its id
		open("FIS");
		// The same FIS fetch method as in periodReportWithLayout.
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		MatchingFixture.execute("INSERT INTO " + DATA + "REPORTHDR (MSID, TYPE, LAYOUT, DESCR) VALUES (?, ?, ?, ?)", matchSource.getMatchSourceId(), 50, "L1", "Orders");
		MatchingFixture.execute("INSERT INTO " + DATA + "REPORTDET (MSID, TYPE, LAYOUT, AB, SOURCEFLD, SEQNR, WIDTH) VALUES (?, ?, ?, ?, ?, ?, ?)",
				matchSource.getMatchSourceId(), 50, "L1", "A", "ORDERNR", 1, 20);
		// OLDFIELD comes second, at sequence 2.
		MatchingFixture.execute("INSERT INTO " + DATA + "REPORTDET (MSID, TYPE, LAYOUT, AB, SOURCEFLD, SEQNR, WIDTH) VALUES (?, ?, ?, ?, ?, ?, ?)",
				matchSource.getMatchSourceId(), 50, "L1", "A", "OLDFIELD", 2, 20);
		click("Automatic matching", source());
		click("Print", source());
		browser.clickRow("Period report FACT");
		browser.change(browser.field("Layout"), "L1");
		Calendar now = Calendar.getInstance();
		browser.click("OK", browser.field("Report type"), "pdf", browser.field("Book year"), String.valueOf(now.get(Calendar.YEAR)),
				browser.field("Book period"), String.valueOf(now.get(Calendar.MONTH) + 1));
		File[] files = new File(matchSource.getReportFolder()).listFiles((folder, name) -> !name.startsWith("Records read"));
		assertEquals(Arrays.toString(files), 1, files.length);
		PDDocument pdf = Loader.loadPDF(files[0]);
		try
		{
			String text = new PDFTextStripper().getText(pdf);
			assertTrue(text, text.contains("OLDFIELD") && text.contains("ORD2"));
		}
		finally
		{
			pdf.close();
		}
	}

	@Test
	public void matchSourceDefinition() throws Exception
	{
		open("MSD");
		browser.click("Match sources");
		click("Edit", source());
		// Opens the Logic tab of the definition.
		browser.click("Logic");
		// a link field opens with its translation tables and selection scripts
		assertTrue(browser.click("Edit#2", browser.select("Ordernummer")).contains("Select script"));
		// Edit#2 opened the link field Ordernummer, and Cancel#2 closes it without saving, leaving
		// the definition form open.
		browser.click("Cancel#2");
		// Ticks "Approve automatically" and saves, which AUTAPPROVE then shows as true.
		browser.click("Save", browser.field("Approve automatically"), "true");
		assertEquals(Boolean.TRUE, MatchingFixture.query("SELECT AUTAPPROVE FROM " + DATA + "MATCHSRC WHERE MSID=?", matchSource.getMatchSourceId()).get(0)[0]);
		// the schedules of the definition: matching (10) and processing (20), daily at midnight by default
		assertEquals("0 0 0 ? * * *", SubmittedJobHelper.getJob(matchSource.getDBData(), matchSource.getMatchSourceId(), 10).getRunSchedule().trim());
		// Both schedules are read through SubmittedJobHelper by source id and type. The seven cron
		// fields are seconds, minutes and hours at 0, "?" for day of month, and then every month,
		// every weekday and every year.
		assertEquals("0 0 0 ? * * *", SubmittedJobHelper.getJob(matchSource.getDBData(), matchSource.getMatchSourceId(), 20).getRunSchedule().trim());
	}
}
