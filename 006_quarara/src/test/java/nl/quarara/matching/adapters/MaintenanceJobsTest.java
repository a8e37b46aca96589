/*
 * Drives the maintenance menu of the matching application through a scripted browser, then checks
 * the rows the screens wrote with SQL through MatchingFixture. Most tests call open, which starts
 * a new MatchingBrowser as MMSYSBEH, picks the fixture environment when the start screen asks for
 * it, and clicks one menu item. The FIS and FMS tests skip the screens after opening them. They
 * build reference fields and helpers straight from the LoginHelper kept in the browser's HTTP
 * session. Tests that start the job scheduler or turn on polling undo it in a finally block, so
 * the shared fixture database and scheduler are left stopped even when an assertion fails.
 */
package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.stream.Collectors;

import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.ScriptBO;
import nl.quarara.matching.db.MMUserGroupManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.UserGroupAutManagerFactory;
import nl.quarara.matching.script.FinancialReferenceField;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.script.fis.FISHelper;
import nl.quarara.matching.script.fis.FISReferenceField;
import nl.quarara.matching.script.fms.FMSAdapterTools;
import nl.quarara.matching.script.fms.FMSHelper;
import nl.quarara.matching.script.fms.FMSReferenceField;
import nl.quarara.matching.session.StartStopServlet;
import nl.quarara.matching.ui.Describable;
import nl.quarara.quartz.SubmittedJobHelper;
import nl.quarara.util.NameValuePair;

import org.junit.Test;

/**
 * The maintenance screens of the menu: a new object made with "New" and "Save" is in the
 * database (environment MMDTA, or the central library MMGEN for users and groups).
 */
public class MaintenanceJobsTest
{
	/**
	 * Schema prefix for the environment's tables: for an environment named MMDTA, "SELECT * FROM "
	 * + DATA + "CURRENCY" reads MMDTA.CURRENCY.
	 */
	private static final String DATA = MatchingFixture.ENVIRONMENT + ".";

	/**
	 * Returns a new MatchingBrowser that already shows the screen of the given menu item. A test
	 * that calls it again gets a fresh browser rather than reusing the old screen state.
	 */
	private MatchingBrowser open(String menuItem) throws Exception
	{
		MatchingFixture.getDBData();
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		// start returns the first screen's text, and the environment has to be chosen only when
		// that text asks for it. Otherwise the menu is already shown and the item can be clicked
		// at once.
		if (browser.start().contains("Choose the environment"))
		{
			// The arguments after the button name come in field and value pairs, which are filled
			// in before the button is pressed; every test uses this pattern.
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click(menuItem);
		return browser;
	}

	/**
	 * Number of rows the query returns. An expected count of 1 makes a save that wrote the row
	 * twice fail as surely as one that wrote nothing.
	 */
	private int count(String sql, Object... parameters) throws Exception
	{
		return MatchingFixture.query(sql, parameters).size();
	}

	@Test
	public void currency() throws Exception
	{
		MatchingBrowser browser = open("Currencies");
		browser.click("New");
		browser.click("Save", browser.field("ISO code"), "CHF", browser.field("Description"), "Frank", browser.field("Decimals"), "2");
		assertEquals(1, count("SELECT * FROM " + DATA + "CURRENCY WHERE ISOCODE=?", "CHF"));
	}

	@Test
	public void journalAccount() throws Exception
	{
		MatchingBrowser browser = open("Journal accounts");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "4000", browser.field("Description"), "Kosten");
		assertEquals(1, count("SELECT * FROM " + DATA + "JRNACCOUNT WHERE ID=?", "4000"));
	}

	@Test
	public void fisJournalAccount() throws Exception
	{
		// FIS holds ledger account 8000 of administration 1/1 in book year 2026, the field of a journal account asks FIS
		MatchingBrowser browser = open("Journal accounts");
		// Loads the host tables from the classpath script before they are written to. The DELETE
		// that follows lets the INSERT run again without a duplicate key when the row is left over
		// from an earlier run.
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		MatchingFixture.execute("DELETE FROM FISDTA.FAGDIM WHERE DMBDR=1 AND DMVST=1 AND DMBJR=26 AND DMSRT='R1'");
		MatchingFixture.execute("INSERT INTO FISDTA.FAGDIM (DMBDR, DMVST, DMBJR, DMSRT, DMNR, DMOMS) VALUES (1, 1, 26, 'R1', 8000, 'Omzet')");
		// The LoginHelper comes from the signed-on browser's session under
		// LoginHelper.LOGINHELPER, so the field looks up data for that session's login.
		FISReferenceField account = new FISReferenceField((LoginHelper) browser.getSession().getAttribute(LoginHelper.LOGINHELPER), "Label.jrnAccount", 0, "1",
				"1", "2026", true);
		account.setValue("8000");
		// Passing validate is the check that 8000 is found. assertNotFound then proves that a code
		// absent from FAGDIM is refused.
		account.validate();
		assertNotFound(account, "8001");
	}

	/**
	 * The financial field refuses the code as not found.
	 */
	private static void assertNotFound(FinancialReferenceField field, String code) throws Exception
	{
		// Passes only when validate throws UserErrorMessage with the message key_not_found. Any
		// other exception type is not caught and makes the calling test error out.
		field.setValue(code);
		try
		{
			field.validate();
			fail();
		}
		catch (UserErrorMessage e)
		{
			assertEquals("key_not_found", e.getMessage());
		}
	}

	@Test
	public void fisCreditors() throws Exception
	{
		// FIS holds creditor 300 of administration 1/1; a field "SELECT FIS(11)" looks it up, a selection script FisDebCred lists it
		MatchingBrowser browser = open("Journal accounts");
		// Its id makes the script name unique per created source. For example, id 7 gives script
		// CRED7.
		MatchSource matchSource = MatchingFixture.createMatchSource("FIS", new String[0], new String[0]);
		MatchingFixture.execute("RUNSCRIPT FROM 'classpath:host-files.sql'");
		MatchingFixture.execute("DELETE FROM FISDTA.DCAPSS WHERE SSBEDR=1 AND SSVEST=1 AND SSKDCD=2 AND SSNR=300");
		MatchingFixture.execute("INSERT INTO FISDTA.DCAPSS (SSBEDR, SSVEST, SSKDCD, SSNR, SSADR1) VALUES (1, 1, 2, 300, 'Kantoorhandel De Pen')");
		LoginHelper loginHelper = (LoginHelper) browser.getSession().getAttribute(LoginHelper.LOGINHELPER);
		FISReferenceField creditor = new FISReferenceField(loginHelper, "Label.creditor", 11, "1", "1", "2026", true);
		creditor.setValue("300");
		creditor.validate();
		assertNotFound(creditor, "301");
		// Searches the creditors by description for "Kantoor". Only the first pair returned is
		// checked, and its name and value are joined with a space into "300 Kantoorhandel De Pen".
		Collection<NameValuePair> found = new FISHelper(loginHelper).getNextDCCollection(null, 10, "Kantoor", "description", false, "1/1", 11);
		assertEquals("300 Kantoorhandel De Pen", found.iterator().next().getName() + " " + found.iterator().next().getValue());

		MatchingFixture.createScript("FIS", "FACT", "S", "CRED" + matchSource.getMatchSourceId(), "JAVA:nl.quarara.matching.script.fis.FisDebCred FISOBJ FISDTA CR 1 1");
		// Reads back the script just created with the same four keys. Note the argument order
		// differs from createScript: application, source, id, then type here, against application,
		// source, type, id there.
		Script script = ScriptBO.get("FIS", "FACT", "CRED" + matchSource.getMatchSourceId(), "S", matchSource.getDBData());
		boolean listed = false;
		for (Describable value : ScriptHelper.executeOutputScript(matchSource, script))
		{
			// The OR keeps the flag true once any returned row has id 300 with that description.
			// Other rows in the output neither help nor hurt the check.
			listed |= value.getId().equals("300") && value.getDescription().equals("Kantoorhandel De Pen");
		}
		assertTrue(listed);
	}

	@Test
	public void fmsJournalAccount() throws Exception
	{
		// signed on to administration 100 of the stand-in FMS, whose release passes the version check, a journal account's field asks FMS
		MatchingBrowser browser = open("Journal accounts");
		LoginHelper loginHelper = (LoginHelper) browser.getSession().getAttribute(LoginHelper.LOGINHELPER);
		// The assertion expects login to return an empty string for administration 100; the
		// lookups below run only after that sign-on.
		assertEquals("", new FMSHelper(loginHelper).login("001", "100", "2026"));
		FMSReferenceField account = new FMSReferenceField(loginHelper, "Label.jrnAccount", 0, true);
		account.setValue("4100");
		account.validate();
		assertEquals("Kantoorbenodigdheden", account.getDescription());
		Collection<?> found = new FMSHelper(loginHelper).getNextCollection(null, 10, "autom", "description", false, 0);
		// Maps the found pairs to their names and prints the list. Exactly one match named 4200
		// prints as "[4200]", while two would print as "[4200, 4300]" and fail.
		assertEquals("[4200]", found.stream().map(pair -> ((NameValuePair) pair).getName()).collect(Collectors.toList()).toString());
		assertNotFound(account, "4999");
	}

	@Test
	public void fmsMessageText() throws Exception
	{
		MatchingBrowser browser = open("Journal accounts");
		LoginHelper loginHelper = (LoginHelper) browser.getSession().getAttribute(LoginHelper.LOGINHELPER);
		// The message text is fetched by its id over the helper's AS/400 connection, and the
		// expected text is compared as it is returned.
		assertEquals("Rekening is onbekend.", new FMSAdapterTools(loginHelper.getAs400()).getMessage("USR0102"));
	}

	@Test
	public void translationTable() throws Exception
	{
		MatchingBrowser browser = open("Translation tables");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "TRM", browser.field("Description"), "Vertaling");
		assertEquals(1, count("SELECT * FROM " + DATA + "TRANS WHERE TABLEID=?", "TRM"));
	}

	@Test
	public void userGroupAndUser() throws Exception
	{
		MatchingBrowser browser = open("User groups");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "GRPM", browser.field("Description"), "Groep");
		// Read from MMGEN directly rather than through DATA, because groups are not kept in the
		// environment's library.
		assertEquals(1, count("SELECT * FROM MMGEN.MMUSERGRP WHERE ID=?", "GRPM"));

		browser = open("Users");
		browser.click("New");
		// The group is chosen through the lookup list rather than typed, so the save also covers
		// the value that the lookup sets.
		browser.lookup("User group");
		browser.clickRow("GRPM");
		String screen = browser.click("Save", browser.field("User"), "USERM");
		assertTrue(screen, screen.contains("USERM"));
		// trim removes any padding a fixed-length column adds to the stored group id.
		assertEquals("GRPM", MatchingFixture.query("SELECT USERGRPID FROM MMGEN.MMUSER WHERE ID=?", "USERM").get(0)[0].toString().trim());

		// the rights of the group: the environment and, of the menu, the currencies
		browser = open("User groups");
		browser.click("Edit", browser.select("GRPM"));
		browser.click("Menu rights", browser.row(MatchingFixture.ENVIRONMENT), "true");
		browser.click("Save", browser.row("MAINTENANCE"), "true", browser.row("- Currencies"), "true");
		// Signs on as the new user in a browser of its own. Its menu must show only the rights
		// just granted; the three words in a row prove that no other menu entry lies between them.
		MatchingBrowser user = new MatchingBrowser("USERM");
		user.start();
		screen = user.click("OK", user.field("Environment"), MatchingFixture.ENVIRONMENT);
		assertTrue(screen, screen.contains("Maintenance Currencies Log off"));
	}

	@Test
	public void rightsOfAGroupOnKeysThatEndAlike() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("AUT", new String[0], new String[0]);
		MatchingBrowser browser = open("User groups");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "GRPE", browser.field("Description"), "Groep");
		// rights on a match source and an environment whose keys end in the keys of this match source and environment
		UserGroupAutManagerFactory.getInstance(MatchingFixture.getDBData()).findByPrimaryKey("GRPE").setAutMatchSource("1" + matchSource.getMatchSourceId() + "=true##");
		MMUserGroupManagerFactory.getInstance().findByPrimaryKey("GRPE").setAutEnvironment("X" + MatchingFixture.ENVIRONMENT + "=true##");
		browser = open("User groups");
		browser.click("Edit", browser.select("GRPE"));
		// Save with no changes rewrites the rights. The asserts below expect both strings empty,
		// so keys that merely end like this source's or environment's keys are not kept as its
		// rights.
		browser.click("Save");
		assertEquals("", UserGroupAutManagerFactory.getInstance(MatchingFixture.getDBData()).findByPrimaryKey("GRPE").getAutMatchSource());
		assertEquals("", MMUserGroupManagerFactory.getInstance().findByPrimaryKey("GRPE").getAutEnvironment());
	}

	@Test
	public void applicationSettings() throws Exception
	{
		// every application has its journal output (a folder is asked for XML output, the first choice)
		MatchingFixture.execute("INSERT INTO " + DATA + "APPSET (MSID, APPID, SOURCEID, KEYFLD, \"VALUE\") SELECT 0, ID, '', 'XML_JRN', 'N' FROM " + DATA
				+ "APPLIC WHERE ID NOT IN (SELECT APPID FROM " + DATA + "APPSET WHERE MSID=0 AND KEYFLD='XML_JRN')");
		// Starts with no polling setting, so the value read back below can only come from this
		// test's save.
		MatchingFixture.execute("DELETE FROM " + DATA + "APPSET WHERE MSID=0 AND APPID='MM' AND KEYFLD='EXT_JOB'");
		MatchingBrowser browser = open("Application settings");
		browser.click("General");
		String poll = browser.field("Poll for external job requests");
		// Polling is switched on before the interval field is looked up and filled in on the same
		// screen.
		browser.change(poll, "true");
		// An interval of 0 must be refused with "Invalid value" before a valid interval is saved.
		String screen = browser.click("OK", poll, "true", browser.field("Polling interval"), "0");
		assertTrue(screen, screen.contains("Invalid value"));
		try
		{
			browser.click("OK", poll, "true", browser.field("Polling interval"), "5");
			// The setting is stored for match source 0, application MM and an empty source id.
			// trim strips padding, so "5" compares equal.
			assertEquals("5", ApplicationSettingBO.getValue(0, "MM", "", "EXT_JOB", MatchingFixture.getDBData()).trim());
			// shown again with its interval
			browser = open("Application settings");
			assertTrue(browser.click("General").contains("Polling interval"));
		}
		finally
		{
			// Stops the polling that saving the setting may have started and deletes the row, even
			// when an assertion above failed, so later tests start without it.
			StartStopServlet.externalJobStarter.stopPolling(MatchingFixture.getDBData());
			MatchingFixture.execute("DELETE FROM " + DATA + "APPSET WHERE MSID=0 AND APPID='MM' AND KEYFLD='EXT_JOB'");
		}
	}

	@Test
	public void tolerance() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("TLR", new String[0], new String[0]);
		MatchingBrowser browser = open("Match sources");
		// The trailing space keeps, for example, "Test 1 " from also being part of "Test 12 ".
		browser.click("Tolerances", browser.select("Test " + matchSource.getMatchSourceId() + " "));
		browser.click("Edit(+)");
		// The comparison is set to "%" before the percentage fields are filled in.
		browser.change(browser.field("Tolerance for amount"), "%");
		browser.click("Save", browser.field("Percentage"), "5", browser.field("Percentage", 2), "3");
		Object[] tolerance = MatchingFixture.query("SELECT COMP1, TOLPERCP1, TOLPERCN1 FROM " + DATA + "TOLERANCE WHERE MSID=?", matchSource.getMatchSourceId()).get(0);
		// Joins the trimmed comparison and both stored percentages into one string, so a single
		// assertion checks all three.
		assertEquals("% 5 3", tolerance[0].toString().trim() + " " + tolerance[1] + " " + tolerance[2]);
	}

	@Test
	public void toleranceOfAValueAfterAnEdit() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("TLV", new String[0], new String[0]);
		MatchingBrowser browser = open("Match sources");
		browser.click("Tolerances", browser.select("Test " + matchSource.getMatchSourceId() + " "));
		// the tolerances of the order numbers: one made, looked at, then another one made
		browser.click("Edit(-)");
		browser.click("New");
		browser.change(browser.field("Tolerance for amount"), "%");
		browser.click("Save", browser.field("Ordernummer"), "ORD1", browser.field("Percentage"), "5", browser.field("Percentage", 2), "3");
		browser.click("Edit", browser.select("ORD1"));
		browser.click("Cancel");
		browser.click("New");
		browser.change(browser.field("Tolerance for amount"), "%");
		browser.click("Save", browser.field("Ordernummer"), "ORD2", browser.field("Percentage"), "7", browser.field("Percentage", 2), "2");
		String sql = "SELECT COMP1, TOLPERCP1, TOLPERCN1 FROM " + DATA + "TOLERANCE WHERE MSID=? AND \"VALUE\"=?";
		Object[] tolerance = MatchingFixture.query(sql, matchSource.getMatchSourceId(), "ORD1").get(0);
		assertEquals("% 5 3", tolerance[0].toString().trim() + " " + tolerance[1] + " " + tolerance[2]);
		tolerance = MatchingFixture.query(sql, matchSource.getMatchSourceId(), "ORD2").get(0);
		assertEquals("% 7 2", tolerance[0].toString().trim() + " " + tolerance[1] + " " + tolerance[2]);
	}

	@Test
	public void application() throws Exception
	{
		MatchingBrowser browser = open("Applications");
		browser.click("New");
		browser.click("Save", browser.field("Id"), "APM", browser.field("Short description"), "Apm", browser.field("Description"),
				"Applicatie");
		assertEquals(1, count("SELECT * FROM " + DATA + "APPLIC WHERE ID=?", "APM"));
	}

	@Test
	public void sourceField() throws Exception
	{
		MatchingBrowser browser = open("Sources");
		browser.click("FIS2000");
		browser.click("Source fields", browser.select("INKFACT"));
		browser.click("New#2");
		browser.click("Save", browser.field("Source field"), "EXTRA", browser.field("Description"), "Extra",
				browser.field("Short description"), "Extra", browser.field("Length"), "10");
		assertEquals(1, count("SELECT * FROM " + DATA + "SOURCEFLD WHERE SOURCEID=? AND ID=?", "INKFACT", "EXTRA"));

		browser = open("Sources");
		browser.click("FIS2000");
		browser.click("Scripts", browser.select("INKFACT"));
		browser.click("New#2");
		browser.click("Save", browser.field("Id"), "EXTRA", browser.field("Description"), "Extra", browser.field("Type"), "S",
				browser.field("Type", 1), "SELECT * FROM {#MMDTALIB}.MATCHDTAH");
		// The primary key names the same application, source, type and id as the script saved
		// through the screen.
		ScriptPK script = new ScriptPK();
		script.setApplicationId("FIS");
		script.setSourceId("INKFACT");
		script.setType("S");
		script.setId("EXTRA");
		assertEquals("SELECT * FROM {#MMDTALIB}.MATCHDTAH", ScriptManagerFactory.getInstance(MatchingFixture.getDBData()).findByPrimaryKey(script).getCommand());
	}

	@Test
	public void scheduledJobs() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("SJB", new String[0], new String[0]);
		Calendar tomorrow = Calendar.getInstance();
		// The run time is set to a day ahead, so the job is still waiting while the screen is
		// used.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// The scheduler runs while the job is created and blocked, and the finally block stops it
		// whatever the outcome.
		SubmittedJobHelper.startScheduler();
		try
		{
			SubmittedJob job = SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), 101, "", null,
					new Timestamp(tomorrow.getTimeInMillis()), "MMSYSBEH");
			MatchingBrowser browser = open("Scheduled jobs");
			String screen = browser.click("Block", browser.select("Test " + matchSource.getMatchSourceId() + " "));
			assertTrue(screen, screen.contains("To be received report"));
			// BLOCKED must read back as Boolean.TRUE for the job number returned by createJob.
			assertEquals(Boolean.TRUE, MatchingFixture.query("SELECT BLOCKED FROM " + DATA + "SBMJOB WHERE JOBNUMBER=?", job.getJobNumber()).get(0)[0]);
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
	}

	@Test
	public void aScheduledJobRunsAtTheRunTimeItIsChangedTo() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("SJC", new String[0], new String[0]);
		Calendar later = Calendar.getInstance();
		// later is midnight two days ahead. For example, at 10:30 on day D it becomes D+2 at
		// 00:00.
		later.add(Calendar.DAY_OF_MONTH, 2);
		later.set(Calendar.HOUR_OF_DAY, 0);
		later.set(Calendar.MINUTE, 0);
		later.set(Calendar.SECOND, 0);
		later.set(Calendar.MILLISECOND, 0);
		SubmittedJobHelper.startScheduler();
		try
		{
			SubmittedJob job = SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), 101, "", null,
					new Timestamp(later.getTimeInMillis() - 86400000L), "MMSYSBEH");
			MatchingBrowser browser = open("Scheduled jobs");
			browser.click("Edit", browser.select("Test " + matchSource.getMatchSourceId() + " "));
			// the date shows after the choice of batch again
			browser.change(browser.field("Execution time"), "I");
			browser.change(browser.field("Execution time"), "B");
			// Only the date is typed, in dd-MM-yyyy form. getNextRun must then return midnight of
			// that date, which is exactly later.
			browser.click("Save", browser.field("Timestamp"), new SimpleDateFormat("dd-MM-yyyy").format(later.getTime()));
			assertEquals(later.getTime(), SubmittedJobHelper.getNextRun(job));
			SubmittedJobHelper.deleteJob(job);
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
	}

	@Test
	public void reorganizeFromARowMenu() throws Exception
	{
		MatchingFixture.createMatchSource("RGA", new String[0], new String[0]);
		MatchingFixture.createMatchSource("RGM", new String[0], new String[0]);
		// Setting the short description to the id makes the row labels predictable, such as "FACT
		// (RGM)".
		MatchingFixture.execute("UPDATE " + DATA + "APPLIC SET DESCRSHORT=ID WHERE ID IN ('RGA', 'RGM')");
		MatchingBrowser browser = open("Reorganize");
		// the OK of the row's menu
		String screen = browser.click("OK", "esp_context", browser.row("FACT (RGM)"));
		assertTrue(screen, screen.contains("Match source FACT (RGM) - ONTV (RGM)"));
		// The report is written to a file in a temporary directory, and its existence after OK is
		// the check that the reorganisation ran.
		File report = new File(MatchingFixture.tempDirectory("mmrgz"), "reorg.txt");
		// "Delete old recovery data" (its box follows the date field), report only
		browser.click("OK", browser.field("Date", 1), "true", browser.field("Report file"), report.getPath());
		assertTrue(report.exists());
	}
}
