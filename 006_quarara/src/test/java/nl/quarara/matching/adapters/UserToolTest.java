/*
 * Drives the User tools screen through a browser session. Entering a program name loads that tool,
 * its screen shows the tool's description and fields, and Execute runs it. Each test first gets
 * past the environment chooser when it appears. Some tests reach the tool with a match source
 * typed in; others first put the match source into the session. The data tests insert rows into
 * the fixture environment's MATCHDTAH, JOURNAL and FINBATCH tables, or create a source field,
 * before running a tool. They then check the tool's success message and, for MM0001, the changed
 * column.
 */
package nl.quarara.matching.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManagerFactory;

import org.junit.Test;

/**
 * User tools: the named tool is loaded, shows its description and fields and runs; an unknown
 * name is refused.
 */
public class UserToolTest
{
	@Test
	public void runsTheNamedToolAndRefusesAnUnknownOne() throws Exception
	{
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click("User tools");
		// An unknown program name is answered with "Not found" on the tool screen, and the next OK
		// still accepts another name.
		String screen = browser.click("OK", browser.field("Program"), "MM9999");
		assertTrue(screen, screen.contains("Not found"));

		screen = browser.click("OK", browser.field("Program"), "MM0004");
		assertTrue(screen, screen.contains("Afdrukken bestand SubmittedJob."));
		// Execute runs the tool loaded by the previous OK; the expected text is that tool's output
		// message.
		screen = browser.click("Execute");
		assertTrue(screen, screen.contains("Uitvoer aangemaakt."));
	}

	@Test
	public void aToolShowsTheSourceFieldsOfTheMatchSourceTypedInItOrTheSessionHolds() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("UTS", new String[0], new String[0]);
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click("User tools");
		String screen = browser.click("OK", browser.field("Program"), "MM0001");
		// With no match source typed in or held by the session, MM0001 does not show its source
		// field inputs.
		assertTrue(screen, !screen.contains("Source field to add"));
		// Changing the Match source field to the new source's id redraws the screen with the
		// inputs for that source's fields.
		screen = browser.change(browser.field("Match source"), String.valueOf(matchSource.getMatchSourceId()));
		assertTrue(screen, screen.contains("Source field to add") && screen.contains("Source field number"));
		// Putting the match source into the session attribute takes the place of typing it, so
		// reopening MM0001 must show the inputs without any input.
		browser.getSession().setAttribute("SessionAttr_MatchSource", matchSource);
		browser.click("User tools");
		screen = browser.click("OK", browser.field("Program"), "MM0001");
		assertTrue(screen, screen.contains("Source field to add") && screen.contains("Source field number"));
		browser.click("User tools");
		// MM0002 also picks up the session's match source and shows a source field input.
		screen = browser.click("OK", browser.field("Program"), "MM0002");
		assertTrue(screen, screen.contains("Source field"));
	}

	@Test
	public void ews001PutsTheJournalsInANewBatchBesideTheBatchesThereAre() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("EWS", new String[0], new String[0]);
		String lib = MatchingFixture.ENVIRONMENT;
		// The record refers through JOURNAL2 to journal 1, inserted next, and batch 1 already
		// exists. EWS001 must therefore create its journals beside that batch; only the success
		// message is checked.
		MatchingFixture.execute("INSERT INTO " + lib + ".MATCHDTAH (MSID, APPID, SOURCEID, AB, LEGACYKEY, STATE, JOURNAL2, JRN2STATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				matchSource.getMatchSourceId(), "EWS", "FACT", "A", "E1", 99, 1, 1);
		MatchingFixture.execute("INSERT INTO " + lib + ".JOURNAL (MSID, JOURNALID, STATE) VALUES (?, ?, ?)", matchSource.getMatchSourceId(), 1, 1);
		// MERGE keyed on ID updates batch 1 when it already exists instead of failing on a
		// duplicate key.
		MatchingFixture.execute("MERGE INTO " + lib + ".FINBATCH (ID, MSID) KEY (ID) VALUES (?, ?)", 1, matchSource.getMatchSourceId());
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.getSession().setAttribute("SessionAttr_MatchSource", matchSource);
		browser.click("User tools");
		browser.click("OK", browser.field("Program"), "EWS001");
		String screen = browser.click("Execute");
		assertTrue(screen, screen.contains("Journaalposten en XML-bestand zijn gecre"));
	}

	@Test
	public void mm0001BlanksTheLinkedColumnOfTheRecordsOfTheSourcesApplication() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("UTB", new String[0], new String[0]);
		String lib = MatchingFixture.ENVIRONMENT;
		// VAL02 starts as "OLD"; running MM0001 with source field number 2 must blank it, as the
		// last assertion reads.
		MatchingFixture.execute("INSERT INTO " + lib + ".MATCHDTAH (MSID, APPID, SOURCEID, AB, LEGACYKEY, STATE, VAL02) VALUES (?, ?, ?, ?, ?, ?, ?)",
				matchSource.getMatchSourceId(), "UTB", "FACT", "A", "B1", 0, "OLD");
		SourceFieldDataBean field = new SourceFieldDataBean();
		field.setApplicationId("UTB");
		field.setSourceId("FACT");
		field.setId("REFERENTIE");
		field.setDescription("Referentie");
		field.setType("A");
		field.setLength(10);
		// Creates REFERENTIE for the record's application UTB and source FACT; MM0001 is then told
		// to add it as source field number 2.
		SourceFieldManagerFactory.getInstance(matchSource.getDBData()).create(field);
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.getSession().setAttribute("SessionAttr_MatchSource", matchSource);
		browser.click("User tools");
		browser.click("OK", browser.field("Program"), "MM0001");
		String screen = browser.click("Execute", browser.field("Source field to add"), "REFERENTIE", browser.field("Source field number"), "2");
		assertTrue(screen, screen.contains("Conversie succesvol uitgevoerd!"));
		// Reads VAL02 of the first row for this match source; trim lets a blank padded value
		// compare equal to the empty string.
		assertEquals("", MatchingFixture.query("SELECT VAL02 FROM " + lib + ".MATCHDTAH WHERE MSID=?", matchSource.getMatchSourceId()).get(0)[0].toString().trim());
	}
}
