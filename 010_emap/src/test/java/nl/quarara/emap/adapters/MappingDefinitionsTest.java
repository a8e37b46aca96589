package nl.quarara.emap.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.jsql.QueryFactory;

import org.junit.Test;

/**
 * The maintenance of a mapping definition as a user does it: a new CSV import of FIS invoices,
 * saved, a conversion added to one of its lines and tried out, a schedule planned, then copied
 * and deleted.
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
		assertEquals("toUpperCase();", line(definition, "FM Omschrijving").getConversion());

		browser.open(ActionDefinitionProcess.getStartPage(), "show");
		browser.clickRow(name, "Wijzigen");
		browser.click("Planningsgegevens");
		browser.change("Schedule", "I");
		browser.click("Opslaan", browser.field("Schedule-minutes"), "5");
		assertEquals("0 0/5 * * * ?", find(name).getSchedule());

		assertTrue(browser.clickRow(name, "Kopi&amp;euml;ren").contains("Kopie van " + name));
		ActionData copy = find("Kopie van " + name);
		assertEquals("toUpperCase();", line(copy, "FM Omschrijving").getConversion());
		assertEquals(definition.getMappingsCollection(null).size(), copy.getMappingsCollection(null).size());

		browser.clickRow("Kopie van " + name, "Verwijderen");
		assertFalse(browser.clickRow(name, "Verwijderen").contains(name));
		assertTrue(ActionDataManagerFactory.getInstance().getCollection(QueryFactory.create("description LIKE '%" + name + "'")).isEmpty());
	}

	private static ActionData find(String description) throws Exception {
		return ActionDataManagerFactory.getInstance().getFirstObject(QueryFactory.create("description='" + description + "'"));
	}

	private static Mapping line(ActionData definition, String field) throws Exception {
		return (Mapping) definition.getMappingsCollection(QueryFactory.create("field='" + field + "'")).iterator().next();
	}
}
