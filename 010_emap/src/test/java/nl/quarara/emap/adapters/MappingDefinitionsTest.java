/*
 * Drives the mapping definition screens through EMapBrowser as a user would, and checks the
 * outcome both on the screen and in the database; the schedule is also checked in Quartz. Each
 * test makes its own definition whose description ends with the current time in milliseconds, so
 * find can pick it out by description. Copies are named "Kopie van " plus that description. Clicks
 * depend on the labels of the screen last shown, so the order of the steps matters. The tests with
 * try/finally delete their definitions and copies through the screen at the end.
 */
package nl.quarara.emap.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Condition;
import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.session.ScheduledRunJob;
import nl.quarara.jsql.QueryFactory;

import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.impl.StdSchedulerFactory;

/**
 * The maintenance of a mapping definition as a user does it: a new CSV import of FIS invoices,
 * saved, a chain of two conversions added to one of its lines and tried out, a schedule planned, then copied
 * and deleted; a new XML export of debtor items gets its XML structure, a record definition with
 * its level break and condition, and its FTP settings tried.
 */
public class MappingDefinitionsTest {

	@Test
	public void definitionIsCreatedConvertedCopiedAndDeleted() throws Exception {
		String name = "Huur " + System.currentTimeMillis();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.click("New");
		// The first OK of New posts the application, kind of process and file type. The second
		// posts kind, description and file name, after which the save screen asks for libraries
		// and user.
		browser.click("OK", browser.field("Application"), "FIS2000", browser.field("Kind of process"), "send", browser.field("File type"), "CSV");
		browser.click("OK", browser.field("Kind"), "invoiceFIS", browser.field("Description"), name, browser.field("File name"), "huur");
		assertTrue(browser.click("Save", browser.field("Extra library"), "FISMNU", browser.field("FIS user"), "EMAP").contains(name));
		ActionData definition = find(name);
		// The FIS user typed on the screen is stored as the definition's user ID.
		assertEquals("EMAP", definition.getUserID());

		browser.clickRow(name, "Edit");
		browser.click("Mappings");
		browser.clickRow("FM Omschrijving", "Edit");
		// The conversion chain of the line starts as a single row showing None, and Add on it
		// opens the operation window.
		browser.clickRow("None", "Add");
		browser.choose("Operation", "12");
		// Test in the window runs the chosen operation on the input and puts the outcome in Result
		// without closing the window; here the expected outcome is the input in capitals.
		browser.clickInWindow("Test", browser.field("Input"), "huur januari");
		assertEquals("HUUR JANUARI", browser.value("Result"));
		assertTrue(browser.clickInWindow("OK").contains("ToUpperCase"));
		// Insert after places the second operation behind ToUpperCase, so the chain upper-cases
		// first and trims second.
		browser.clickRow("ToUpperCase", "Insert after");
		browser.choose("Operation", "14");
		browser.clickInWindow("OK");
		browser.click("Test");
		// Both the lowercase and the surrounding spaces disappear, which shows both operations
		// run. The stored conversion lists them in chain order, each ending with a semicolon.
		browser.clickInWindow("Test", browser.field("Input"), "  huur januari ");
		assertEquals("HUUR JANUARI", browser.value("Result"));
		assertEquals("toUpperCase();trim();", line(definition, "FM Omschrijving").getConversion());

		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.clickRow(name, "Edit");
		browser.click("Schedule");
		// change posts the onChange event of the Schedule selection, so the screen switches to the
		// fields of that schedule kind.
		browser.change("Schedule", "D");
		// An hour of 25 is not kept as typed; the saved screen shows 00:00.
		assertTrue(browser.click("Save", browser.field("Time"), "25:00").contains("00:00"));
		browser.change("Schedule", "I");
		// Leaving for Mappings with 90 minutes is stopped by a message about whole hours; 5
		// minutes then saves.
		assertTrue(browser.click("Mappings", browser.field("Minutes"), "90").contains("whole hours"));
		browser.click("Save", browser.field("Minutes"), "5");
		// In Quartz cron fields, second 0 and minutes 0/5 fire at minute 0, 5, 10 and so on of
		// every hour. The same expression must be stored on the definition and set on the trigger
		// named by the definition id in ScheduledRunJob.GROUP.
		assertEquals("0 0/5 * * * ?", find(name).getSchedule());
		CronTrigger trigger = (CronTrigger) new StdSchedulerFactory().getScheduler().getTrigger(String.valueOf(definition.getId()), ScheduledRunJob.GROUP);
		assertEquals("0 0/5 * * * ?", trigger.getCronExpression());

		// The copy carries the conversion chain and the same number of mapping lines as the
		// original.
		assertTrue(browser.clickRow(name, "Copy").contains("Kopie van " + name));
		ActionData copy = find("Kopie van " + name);
		assertEquals("toUpperCase();trim();", line(copy, "FM Omschrijving").getConversion());
		assertEquals(definition.getMappingsCollection(null).size(), copy.getMappingsCollection(null).size());

		browser.clickRow("Kopie van " + name, "Delete");
		// With the copy deleted first, no row left contains the name once the original is gone
		// too.
		assertFalse(browser.clickRow(name, "Delete").contains(name));
		// LIKE with a leading % matches both the original and the copy, so the empty result proves
		// both are gone.
		assertTrue(ActionDataManagerFactory.getInstance().getCollection(QueryFactory.create("description LIKE '%" + name + "'")).isEmpty());
	}

	@Test
	public void xmlExportGetsStructureRecordLevelBreakAndCondition() throws Exception {
		String name = "Debiteuren " + System.currentTimeMillis();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.click("New");
		browser.click("OK", browser.field("Application"), "FIS2000", browser.field("Kind of process"), "retrieve", browser.field("File type"), "XML");
		browser.click("OK", browser.field("Kind"), "invoice_detailsDebitFIS", browser.field("Description"), name, browser.field("File name"), "debtors");
		browser.click("Save", browser.field("Data library"), "FISDTA", browser.field("Extra library"), "FISMNU");
		ActionData definition = find(name);
		try {
			browser.clickRow(name, "Edit");
			browser.click("Structure");
			browser.click("Add");
			// The level row /debtors/debtor is added first, then two fields under it.
			browser.clickInWindow("OK", browser.field("Level"), "/debtors/debtor");
			browser.clickRow("/debtors/debtor", "Add");
			browser.clickInWindow("OK", browser.field("Field"), "number");
			browser.clickRow("/debtors/debtor", "Add");
			assertTrue(browser.clickInWindow("OK", browser.field("Field"), "balance").contains("/debtors/debtor balance"));

			browser.click("Mappings");
			browser.click("Add");
			// The new record line shows each structure field that is not yet mapped as Not in use.
			String text = browser.clickInWindow("OK", browser.field("Description of the record"), "debtor", browser.field("Significant XML level"), "/debtors/debtor");
			assertTrue(text, text.contains("Not in use number") && text.contains("Not in use balance"));
			browser.clickRow("/debtors/debtor", "Level break");
			// The level break window posts the row id of the Rekeningnummer row with true, the
			// same post a ticked row makes.
			assertTrue(browser.clickInWindow("OK", browser.rowId("Rekeningnummer"), "true").contains("/debtors/debtor Rekeningnummer"));
			browser.clickRow("/debtors/debtor", "Condition");
			// The condition window's inputs are taken by order rather than by label. The first
			// four select or input ids after esp-window serve as include/exclude, field, operator
			// and value; if fewer exist, the rest stay null.
			String window = browser.html().substring(browser.html().indexOf("esp-window"));
			Matcher fields = Pattern.compile("<(?:select|input) id=\"(\\d+)\"").matcher(window);
			String[] ids = new String[4];
			for (int i = 0; i < ids.length && fields.find(); i++) {
				ids[i] = fields.group(1);
			}
			browser.clickInWindow("Add", ids[0], "exclude", ids[1], "Saldo basisvaluta", ids[2], "=", ids[3], "0");
			browser.clickInWindow("OK");

			browser.click("FTP settings");
			// Port 1 on the local host is expected to refuse, so only the failure text is checked;
			// Save then stores the typed server.
			assertTrue(browser.click("Test FTP", browser.field("FTP server"), "127.0.0.1", browser.field("FTP port"), "1").contains("The FTP connection failed"));
			browser.click("Save");

			assertEquals(4, definition.getStructuresCollection(null).size());
			// The record line is the mapping whose fieldType is R.
			Mapping record = (Mapping) definition.getMappingsCollection(QueryFactory.create("fieldType='R'")).iterator().next();
			assertEquals("/debtors/debtor", record.getXMLPath());
			assertEquals("Rekeningnummer", ((LevelBreak) record.getLevelBreakCollection(null).iterator().next()).getField());
			Condition condition = (Condition) record.getConditionCollection(null).iterator().next();
			assertEquals("exclude Saldo basisvaluta = 0", condition.getConditionIncludeExclude() + " " + condition.getField() + " " + condition.getOperatorField() + " " + condition.getValueField());
			assertEquals("127.0.0.1", find(name).getFTPServer());

			// A copy of an XML definition must also carry the record's level break and condition.
			browser.clickRow(name, "Copy");
			Mapping copied = (Mapping) find("Kopie van " + name).getMappingsCollection(QueryFactory.create("fieldType='R'")).iterator().next();
			assertEquals("Rekeningnummer", ((LevelBreak) copied.getLevelBreakCollection(null).iterator().next()).getField());
			assertEquals("Saldo basisvaluta", ((Condition) copied.getConditionCollection(null).iterator().next()).getField());
		} finally {
			// Cleanup reopens the list so the rows can be found, and deletes the copy only when
			// the list still shows it.
			browser.open(ActionDefinitionProcess.getStartPage(), "show");
			browser.clickRow(name, "Delete");
			if (browser.text().contains("Kopie van " + name)) {
				browser.clickRow("Kopie van " + name, "Delete");
			}
		}
	}

	@Test
	public void csvExportShowsItsLabelsAndIsSavedWithItsHeadingLine() throws Exception {
		String name = "Crediteuren " + System.currentTimeMillis();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.click("New");
		browser.click("OK", browser.field("Application"), "FIS2000", browser.field("Kind of process"), "retrieve", browser.field("File type"), "CSV");
		String text = browser.click("OK", browser.field("Kind"), "invoice_detailsCreditFIS", browser.field("Description"), name, browser.field("File name"), "creditors");
		try {
			// The screen must show the translated labels of the status mail settings, not the key
			// MailAlways.
			assertTrue(text, text.contains("Always mail the status") && text.contains("Status mail address") && !text.contains("MailAlways"));
			assertTrue(browser.click("Save", browser.field("Data library"), "FISDTA", browser.field("Extra library"), "FISMNU", browser.field("Write a heading line"), "true").contains(name));
			assertTrue(find(name).getHeading());
		} finally {
			browser.open(ActionDefinitionProcess.getStartPage(), "show");
			browser.clickRow(name, "Delete");
		}
	}

	/**
	 * A definition copied twice keeps one copy: the second would repeat the copy's description.
	 */
	@Test
	public void secondCopyWithTheSameDescriptionIsRefused() throws Exception {
		String name = "Crediteuren " + System.currentTimeMillis();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.click("New");
		browser.click("OK", browser.field("Application"), "FIS2000", browser.field("Kind of process"), "retrieve", browser.field("File type"), "CSV");
		browser.click("OK", browser.field("Kind"), "invoice_detailsCreditFIS", browser.field("Description"), name, browser.field("File name"), "creditors");
		browser.click("Save", browser.field("Data library"), "FISDTA", browser.field("Extra library"), "FISMNU");
		try {
			browser.clickRow(name, "Copy");
			browser.clickRow(name, "Copy");
			// After two Copy clicks, only one row has the copy's description.
			assertEquals(1, ActionDataManagerFactory.getInstance().getCollection(QueryFactory.create("description='Kopie van " + name + "'")).size());
		} finally {
			browser.open(ActionDefinitionProcess.getStartPage(), "show");
			browser.clickRow(name, "Delete");
			// Deletes copies through the screen until find no longer gives one, so every stored
			// copy is removed.
			while (find("Kopie van " + name) != null) {
				browser.clickRow("Kopie van " + name, "Delete");
			}
		}
	}

	/**
	 * Returns the first definition whose description equals the text exactly; the tests use it to
	 * fetch what the screens stored.
	 */
	private static ActionData find(String description) throws Exception {
		return ActionDataManagerFactory.getInstance().getFirstObject(QueryFactory.create("description='" + description + "'"));
	}

	/**
	 * Returns the first mapping line of the definition with that field. iterator().next() throws
	 * NoSuchElementException when there is none, which fails the test.
	 */
	private static Mapping line(ActionData definition, String field) throws Exception {
		return (Mapping) definition.getMappingsCollection(QueryFactory.create("field='" + field + "'")).iterator().next();
	}
}
