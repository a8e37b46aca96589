/*
 * Drives the translation table screen with EMapBrowser and checks the stored rows through the
 * manager factories, queried with QueryFactory. Each test makes its table description unique with
 * the current time in milliseconds. In finally it deletes each matching table's lines and then the
 * table, so reruns and failed runs leave no rows behind. The second test also sends the table
 * round through an exported XML file and a multipart upload to the import window.
 */
package nl.quarara.emap.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionLine;
import nl.quarara.emap.db.TranslateDefinitionLineManagerFactory;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.jsql.QueryFactory;

import org.junit.Test;

/**
 * A translation table made on its screen with a line, exported to the Export folder and imported
 * again from that file as a new table, under a description of its own, which the list then shows once.
 */
public class TranslationTablesTest {

	@Test
	public void aLineAddedAfterTheDeleteWindowIsTheTypedOne() throws Exception {
		// The millisecond suffix keeps the description unique, which the lookups and the cleanup
		// by description rely on.
		String name = "Landen" + System.currentTimeMillis();
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		try {
			browser.open(TranslateDefinitionAdapter.class.getName(), "show");
			browser.click("New");
			// The first Add fills Description as well as the first line; later Adds set only From
			// and To.
			browser.click("Add", browser.field("Description"), name, browser.field("From"), "NL", browser.field("To"), "Nederland");
			// the delete window of the line (its type shows "Equal to"), cancelled
			browser.clickRow("Equal to", "Delete");
			// Cancel must close the window and leave the line alone, so the next Add appends BE
			// after NL.
			browser.clickInWindow("Cancel");
			browser.click("Add", browser.field("From"), "BE", browser.field("To"), "Belgie");
			browser.click("Save");
			// The description is unique, so getFirstObject finds the table just saved; its id then
			// selects the lines, in sequence order.
			TranslateDefinition table = TranslateDefinitionManagerFactory.getInstance().getFirstObject(QueryFactory.create("description='" + name + "'"));
			java.util.Iterator lines = TranslateDefinitionLineManagerFactory.getInstance()
					.getCollection(QueryFactory.create("translateDefinitionId=" + table.getId(), "sequence")).iterator();
			String stored = "";
			while (lines.hasNext()) {
				TranslateDefinitionLine line = (TranslateDefinitionLine) lines.next();
				// Each line adds from, a space, to and "; ", so NL and BE in that order give
				// exactly the expected string.
				stored += line.getFrom() + " " + line.getTo() + "; ";
			}
			assertEquals("NL Nederland; BE Belgie; ", stored);
		} finally {
			java.util.Iterator tables = TranslateDefinitionManagerFactory.getInstance().getCollection(QueryFactory.create("description='" + name + "'")).iterator();
			while (tables.hasNext()) {
				long id = ((TranslateDefinition) tables.next()).getId();
				// Lines go before their table, so no line is left pointing at a deleted id.
				TranslateDefinitionLineManagerFactory.getInstance().generalDelete("translateDefinitionId=" + id);
				TranslateDefinitionManagerFactory.getInstance().generalDelete("id=" + id);
			}
		}
	}

	@Test
	public void tableIsMadeExportedAndImported() throws Exception {
		// a name of 95 characters: the imported table's name is cut to fit the column (100)
		String name = ("Landen" + System.currentTimeMillis() + "-".repeat(95)).substring(0, 95);
		// The import appends " (import)", 9 characters. 91 + 9 = 100, so only the first 91
		// characters of the name are kept.
		String importedName = name.substring(0, 91) + " (import)";
		// The export is written under the file root's Export folder, named after the description.
		File export = new File(ApplicationProperty.getInstance().getFileRootPath(), "Export/" + name + ".xml");
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		try {
			browser.open(TranslateDefinitionAdapter.class.getName(), "show");
			browser.click("New");
			browser.click("Add", browser.field("Description"), name, browser.field("From"), "NL", browser.field("To"), "Nederland");
			assertTrue(browser.click("Save").contains(name));

			// The row is chosen by its id, taken from the description, and the export action runs
			// on that selection.
			browser.click("Export translation table", browser.rowId(name), "true");
			String xml = new String(Files.readAllBytes(export.toPath()), "UTF-8");
			assertTrue(xml, xml.contains("from=\"NL\"") && xml.contains("to=\"Nederland\""));

			browser.click("Import translation table");
			// Only the page from esp-window onward is searched, so a button of the main screen
			// cannot match.
			String window = browser.html().substring(browser.html().indexOf("esp-window"));
			String file = browser.field("File");
			// The regex takes the id of the button labelled Import, allowing an icon before the
			// label; (?s) lets .* span lines, so the whole window collapses to that id.
			String ok = window.replaceAll("(?s).*<button id=\"(\\d+)\"[^>]*>(?:<img[^>]*>)?Import</button>.*", "$1");
			// Posts the exported bytes under the File field's name, with esp_aid set to the Import
			// button's id, as a click on Import would.
			String text = browser.getBrowser().upload("updates=true&multipart=true", file, name + ".xml", Files.readAllBytes(export.toPath()), "esp_cid", "emap",
					"esp_aid", ok, "esp_page", "", "esp_action", "").text();
			// the list shows the imported table once: it is drawn once on the screen
			assertEquals(text, 1, text.split(Pattern.quote(importedName), -1).length - 1);
			// The copy is found by its shortened name, which also proves the cut to 91 characters
			// plus the suffix.
			TranslateDefinition imported = TranslateDefinitionManagerFactory.getInstance().getFirstObject(QueryFactory.create("description='" + importedName + "'"));
			TranslateDefinitionLine line = (TranslateDefinitionLine) TranslateDefinitionLineManagerFactory.getInstance()
					.getCollection(QueryFactory.create("translateDefinitionId=" + imported.getId())).iterator().next();
			// The imported line keeps from and to, and its type reads equals.
			assertEquals("NL Nederland equals", line.getFrom() + " " + line.getTo() + " " + line.getType());
		} finally {
			export.delete();
			// LIKE on the first 91 characters matches both the saved table and its import copy.
			java.util.Iterator tables = TranslateDefinitionManagerFactory.getInstance().getCollection(QueryFactory.create("description LIKE '" + name.substring(0, 91) + "%'")).iterator();
			while (tables.hasNext()) {
				long id = ((TranslateDefinition) tables.next()).getId();
				TranslateDefinitionLineManagerFactory.getInstance().generalDelete("translateDefinitionId=" + id);
				TranslateDefinitionManagerFactory.getInstance().generalDelete("id=" + id);
			}
		}
	}
}
