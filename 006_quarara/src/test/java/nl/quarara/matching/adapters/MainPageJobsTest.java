package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.quartz.SubmittedJobHelper;

import org.junit.Test;

/**
 * The jobs of the matching screen, run as a user does: choose a match source in the list and click
 * a button, then the buttons of the screens that follow. Each test has its own match source
 * (primary lines A1 ORD1 100 and A2 ORD2 50, secondary B1 ORD1 100 and B2 ORD3 70).
 */
public class MainPageJobsTest
{
	private static final String DATA = MatchingFixture.ENVIRONMENT + ".";

	private MatchSource matchSource;
	private MatchingBrowser browser;

	private void open(String applicationId) throws Exception
	{
		matchSource = MatchingFixture.createMatchSource(applicationId, new String[] { "A1;ORD1;100", "A2;ORD2;50" },
				new String[] { "B1;ORD1;100", "B2;ORD3;70" });
		browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Label.environment"), MatchingFixture.ENVIRONMENT);
		}
	}

	private String source() throws Exception
	{
		return "Test " + matchSource.getMatchSourceId() + " ";
	}

	private String click(String label, String rowText) throws Exception
	{
		return browser.click(label, browser.select(rowText));
	}

	private Object state(String legacyKey) throws Exception
	{
		return MatchingFixture.query("SELECT STATE FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(),
				legacyKey).get(0)[0];
	}

	private void journalAccounts() throws Exception
	{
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
		assertTrue(click("Label.AutMatching", source()).contains("Processing_finished"));
		assertEquals(10, ((Number) state("A1")).intValue());
		assertEquals(0, ((Number) state("A2")).intValue());
	}

	@Test
	public void approveProcessAndJournalise() throws Exception
	{
		open("MP1");
		journalAccounts();
		click("Label.AutMatching", source());
		click("Label.ManMatching", source());
		click("Approve", "ORD1");
		browser.click("Back");
		assertTrue(click("Process", source()).contains("Processing_finished"));
		assertEquals(99, ((Number) state("A1")).intValue());
		assertTrue(MatchingFixture.query("SELECT * FROM " + DATA + "JOURNAL WHERE MSID=? AND BATCHID>0", matchSource.getMatchSourceId()).size() > 0);
	}

	@Test
	public void manualMatching() throws Exception
	{
		open("MM1");
		click("Label.AutMatching", source());
		click("Label.ManMatching", source());
		click("Label.matches", "ORD2");
		assertTrue(click("Label.Select", "ORD3").contains("-20.00 EUR"));
		assertTrue(browser.click("Approve").contains("MatchState-approved"));
		assertEquals(50, ((Number) state("A2")).intValue());
	}

	@Test
	public void writeOff() throws Exception
	{
		open("MW1");
		journalAccounts();
		click("Label.AutMatching", source());
		click("Label.ManMatching", source());
		assertTrue(click("Label.writeOff", "ORD2").contains("Label.amt-to-write-off-f"));
		browser.click("OK");
		List<Object[]> rows = MatchingFixture.query("SELECT AMTWROFF FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?", matchSource.getMatchSourceId(), "A2");
		assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) rows.get(0)[0]));
	}

	@Test
	public void eventHistory() throws Exception
	{
		open("MH1");
		click("Label.AutMatching", source());
		click("Label.ManMatching", source());
		assertTrue(click("Label.history", "ORD1").contains("EventType-Alloc-Aut"));
	}

	@Test
	public void recordMaintenance() throws Exception
	{
		open("MD1");
		click("Label.AutMatching", source());
		click("Label.editSecundary", source());
		assertTrue(click("Edit", "ORD3").contains("Label.currency"));
		String screen = browser.click("Button-update");
		assertTrue(screen, screen.contains("Label.maintain"));
	}

	@Test
	public void revaluation() throws Exception
	{
		open("MV1");
		journalAccounts();
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		if (MatchingFixture.query("SELECT * FROM " + DATA + "CURRENCY WHERE ISOCODE=?", "USD").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO " + DATA + "CURRENCY (ISOCODE, DESCR, DECIMALS, CURRENCYF) VALUES (?, ?, ?, ?)", "USD", "Dollar", 2, "2");
		}
		click("Label.AutMatching", source());
		MatchingFixture.execute("UPDATE " + DATA + "MATCHDTAH SET CURRENCY=?, RATE=? WHERE MSID=? AND LEGACYKEY=?", "USD", new BigDecimal("0.9"),
				matchSource.getMatchSourceId(), "A2");
		assertTrue(click("Label.Revalue", source()).contains("Label.bookPeriod"));
		browser.click("OK", browser.field("Date"), "20261231", browser.field("Label.bookPeriod"), "12");
		assertEquals(1, MatchingFixture.query("SELECT * FROM " + DATA + "EVENT WHERE MSID=? AND TYPE=?", matchSource.getMatchSourceId(), 32).size());
	}

	@Test
	public void userButton() throws Exception
	{
		open("MU1");
		MatchingFixture.createScript("MU1", "FACT", "B", "MARK", "UPDATE {#MMDTALIB}.MATCHDTAH SET VAL02='MARKED' WHERE MSID={#MSID}");
		MatchingFixture.execute("INSERT INTO " + DATA + "USERBTNDEF (USERBTNDEF_OBJID, MSID, LABEL, SCRIPTID, USAGE, TOOLTIP) VALUES (?, ?, ?, ?, ?, ?)",
				900 + matchSource.getMatchSourceId(), matchSource.getMatchSourceId(), "Mark", "MARK", 1, "");
		click("Label.AutMatching", source());
		click("Label.ManMatching", source());
		click("Mark", "ORD1");
		assertEquals("MARKED", MatchingFixture.query("SELECT VAL02 FROM " + DATA + "MATCHDTAH WHERE MSID=? AND LEGACYKEY=?",
				matchSource.getMatchSourceId(), "B2").get(0)[0].toString().trim());
	}

	@Test
	public void settlementMatching() throws Exception
	{
		open("FIS");
		click("Label.AutMatching", source());
		click("Label.ManMatching", source());
		assertTrue(click("Label.settle", "ORD2").contains("Settlement"));
	}

	@Test
	public void approvalRouting() throws Exception
	{
		open("FIS");
		// the FIS files of the stand-in host (FISDTA), with one route
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		if (MatchingFixture.query("SELECT * FROM FISDTA.DCAK WHERE AKAKRT=?", "R01").isEmpty())
		{
			MatchingFixture.execute("INSERT INTO FISDTA.DCAK (AKBEDR, AKVEST, AKAUTA, AKAKRT, AKOMS) VALUES (?, ?, ?, ?, ?)", 1, 1, "4", "R01", "Route");
		}
		MatchingFixture.execute("UPDATE " + DATA + "MATCHSRC SET FETCHMETHD=? WHERE MSID=?", "1/FISOBJ/FISDTA/1/1/2026", matchSource.getMatchSourceId());
		click("Label.AutMatching", source());
		click("Label.ManMatching", source());
		assertTrue(click("Label.oap", "ORD2").contains("Label.oapNieuw"));
		browser.lookup("Label.oapNieuw");
		browser.clickRow("R01");
		browser.click("OK", browser.field("Label.oap"), "Please approve");
		assertEquals(70, ((Number) state("A2")).intValue());
	}

	@Test
	public void reportScreens() throws Exception
	{
		open("MRP");
		assertTrue(click("Label.Print", source()).contains("ReportTypeEnum-10"));
		assertTrue(click("Label.Reports", source()).contains("Report files"));
	}

	@Test
	public void reportNowAndScheduled() throws Exception
	{
		open("MRN");
		click("Label.AutMatching", source());
		click("Label.Print", source());
		browser.clickRow("ReportTypeEnum-20");
		browser.click("OK");
		String files = Arrays.toString(new File(matchSource.getReportFolder()).list());
		assertTrue(files, files.contains("ToBeReceived"));

		SubmittedJobHelper.startScheduler();
		try
		{
			click("Label.Print", source());
			browser.clickRow("ReportTypeEnum-20");
			browser.change(browser.field("Label.executionTime"), "B");
			Calendar tomorrow = Calendar.getInstance();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			browser.click("OK", browser.field("Label.Timestamp"), new SimpleDateFormat("dd-MM-yyyy").format(tomorrow.getTime()));
			assertEquals(1, MatchingFixture.query("SELECT * FROM " + DATA + "SBMJOB WHERE MSID=? AND TYPE=?", matchSource.getMatchSourceId(), 101).size());
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
	}

	@Test
	public void matchSourceDefinition() throws Exception
	{
		open("MSD");
		browser.click("Match sources");
		click("Edit", source());
		browser.click("Label.logic");
		browser.click("Button-update", browser.field("Label.autoApprove"), "true");
		assertEquals(Boolean.TRUE, MatchingFixture.query("SELECT AUTAPPROVE FROM " + DATA + "MATCHSRC WHERE MSID=?", matchSource.getMatchSourceId()).get(0)[0]);
	}
}
