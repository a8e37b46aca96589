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
		browser.click("OK", browser.field("Applicatie"), "FIS2000", browser.field("Soort_proces"), "send", browser.field("Bestandstype"), "CSV");
		browser.click("OK", browser.field("Soort"), "invoiceFIS", browser.field("Omschrijving"), name, browser.field("Bestandsnaam"), "huur");
		assertTrue(browser.click("Opslaan", browser.field("Menulibrary"), "FISMNU", browser.field("Gebrid_short"), "EMAP").contains(name));
		ActionData definition = find(name);
		assertEquals("EMAP", definition.getUserID());

		browser.clickRow(name, "Wijzigen");
		browser.click("Mappings");
		browser.clickRow("FM Omschrijving", "Wijzigen");
		browser.clickRow("Geen", "Toevoegen");
		browser.choose("Bewerking", "12");
		browser.clickInWindow("Test", browser.field("Invoer"), "huur januari");
		assertEquals("HUUR JANUARI", browser.value("Resultaat"));
		assertTrue(browser.clickInWindow("OK").contains("ToUpperCase"));
		browser.clickRow("ToUpperCase", "Invoegen na");
		browser.choose("Bewerking", "14");
		browser.clickInWindow("OK");
		browser.click("Test");
		browser.clickInWindow("Test", browser.field("Invoer"), "  huur januari ");
		assertEquals("HUUR JANUARI", browser.value("Resultaat"));
		assertEquals("toUpperCase();trim();", line(definition, "FM Omschrijving").getConversion());

		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.clickRow(name, "Wijzigen");
		browser.click("Planningsgegevens");
		browser.change("Schedule", "D");
		assertTrue(browser.click("Opslaan", browser.field("Time"), "25:00").contains("00:00"));
		browser.change("Schedule", "I");
		browser.click("Opslaan", browser.field("Minutes"), "5");
		assertEquals("0 0/5 * * * ?", find(name).getSchedule());
		CronTrigger trigger = (CronTrigger) new StdSchedulerFactory().getScheduler().getTrigger(String.valueOf(definition.getId()), ScheduledRunJob.GROUP);
		assertEquals("0 0/5 * * * ?", trigger.getCronExpression());

		assertTrue(browser.clickRow(name, "Kopi&euml;ren").contains("Kopie van " + name));
		ActionData copy = find("Kopie van " + name);
		assertEquals("toUpperCase();trim();", line(copy, "FM Omschrijving").getConversion());
		assertEquals(definition.getMappingsCollection(null).size(), copy.getMappingsCollection(null).size());

		browser.clickRow("Kopie van " + name, "Verwijderen");
		assertFalse(browser.clickRow(name, "Verwijderen").contains(name));
		assertTrue(ActionDataManagerFactory.getInstance().getCollection(QueryFactory.create("description LIKE '%" + name + "'")).isEmpty());
	}

	@Test
	public void xmlExportGetsStructureRecordLevelBreakAndCondition() throws Exception {
		String name = "Debiteuren " + System.currentTimeMillis();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.click("New");
		browser.click("OK", browser.field("Applicatie"), "FIS2000", browser.field("Soort_proces"), "retrieve", browser.field("Bestandstype"), "XML");
		browser.click("OK", browser.field("Soort"), "invoice_detailsDebitFIS", browser.field("Omschrijving"), name, browser.field("Bestandsnaam"), "debtors");
		browser.click("Opslaan", browser.field("Data_Library"), "FISDTA", browser.field("Menulibrary"), "FISMNU");
		ActionData definition = find(name);
		try {
			browser.clickRow(name, "Wijzigen");
			browser.click("Structuur");
			browser.click("Toevoegen");
			browser.clickInWindow("OK", browser.field("Niveau"), "/debtors/debtor");
			browser.clickRow("/debtors/debtor", "Toevoegen");
			browser.clickInWindow("OK", browser.field("Rubriek"), "number");
			browser.clickRow("/debtors/debtor", "Toevoegen");
			assertTrue(browser.clickInWindow("OK", browser.field("Rubriek"), "balance").contains("/debtors/debtor balance"));

			browser.click("Mappings");
			browser.click("Toevoegen");
			String text = browser.clickInWindow("OK", browser.field("Omschrijving_record"), "debtor", browser.field("Significant_XML-niveau"), "/debtors/debtor");
			assertTrue(text, text.contains("Niet_in_gebruik number") && text.contains("Niet_in_gebruik balance"));
			browser.clickRow("/debtors/debtor", "Level_break");
			assertTrue(browser.clickInWindow("OK", browser.rowId("Rekeningnummer"), "true").contains("/debtors/debtor Rekeningnummer"));
			browser.clickRow("/debtors/debtor", "Condition");
			String window = browser.html().substring(browser.html().indexOf("esp-window"));
			Matcher fields = Pattern.compile("<(?:select|input) id=\"(\\d+)\"").matcher(window);
			String[] ids = new String[4];
			for (int i = 0; i < ids.length && fields.find(); i++) {
				ids[i] = fields.group(1);
			}
			browser.clickInWindow("Toevoegen", ids[0], "exclude", ids[1], "Saldo basisvaluta", ids[2], "=", ids[3], "0");
			browser.clickInWindow("OK");

			browser.click("FTP_settings");
			assertTrue(browser.click("FTP_test", browser.field("FTP_server"), "127.0.0.1", browser.field("FTP_poort"), "1").contains("FTP_verbinding_mislukt"));
			browser.click("Opslaan");

			assertEquals(4, definition.getStructuresCollection(null).size());
			Mapping record = (Mapping) definition.getMappingsCollection(QueryFactory.create("fieldType='R'")).iterator().next();
			assertEquals("/debtors/debtor", record.getXMLPath());
			assertEquals("Rekeningnummer", ((LevelBreak) record.getLevelBreakCollection(null).iterator().next()).getField());
			Condition condition = (Condition) record.getConditionCollection(null).iterator().next();
			assertEquals("exclude Saldo basisvaluta = 0", condition.getConditionIncludeExclude() + " " + condition.getField() + " " + condition.getOperatorField() + " " + condition.getValueField());
			assertEquals("127.0.0.1", find(name).getFTPServer());

			browser.clickRow(name, "Kopi&euml;ren");
			Mapping copied = (Mapping) find("Kopie van " + name).getMappingsCollection(QueryFactory.create("fieldType='R'")).iterator().next();
			assertEquals("Rekeningnummer", ((LevelBreak) copied.getLevelBreakCollection(null).iterator().next()).getField());
			assertEquals("Saldo basisvaluta", ((Condition) copied.getConditionCollection(null).iterator().next()).getField());
		} finally {
			browser.open(ActionDefinitionProcess.getStartPage(), "show");
			browser.clickRow(name, "Verwijderen");
			if (browser.text().contains("Kopie van " + name)) {
				browser.clickRow("Kopie van " + name, "Verwijderen");
			}
		}
	}

	@Test
	public void csvExportShowsItsLabelsAndIsSavedWithItsHeadingLine() throws Exception {
		String name = "Crediteuren " + System.currentTimeMillis();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.click("New");
		browser.click("OK", browser.field("Applicatie"), "FIS2000", browser.field("Soort_proces"), "retrieve", browser.field("Bestandstype"), "CSV");
		String text = browser.click("OK", browser.field("Soort"), "invoice_detailsCreditFIS", browser.field("Omschrijving"), name, browser.field("Bestandsnaam"), "creditors");
		try {
			assertTrue(text, text.contains("Always mail the status") && text.contains("Status mail address") && !text.contains("MailAlways"));
			assertTrue(browser.click("Opslaan", browser.field("Data_Library"), "FISDTA", browser.field("Menulibrary"), "FISMNU", browser.field("Kopregel_opnemen"), "true").contains(name));
			assertTrue(find(name).getHeading());
		} finally {
			browser.open(ActionDefinitionProcess.getStartPage(), "show");
			browser.clickRow(name, "Verwijderen");
		}
	}

	private static ActionData find(String description) throws Exception {
		return ActionDataManagerFactory.getInstance().getFirstObject(QueryFactory.create("description='" + description + "'"));
	}

	private static Mapping line(ActionData definition, String field) throws Exception {
		return (Mapping) definition.getMappingsCollection(QueryFactory.create("field='" + field + "'")).iterator().next();
	}
}
