package nl.braravel.billing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.adapters.applicatiebeheer.GebruiksgroepAdapter;
import nl.braravel.billing.adapters.gebruiker.ConceptFacturenAdapter;
import nl.braravel.billing.adapters.gebruiker.ConceptInvoiceScreenTest;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.suite.beans.DatabaseConnectionSettings;
import nl.quarara.suite.beans.DatabaseMainSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.util.Scrambler;
import nl.quarara.vegas.suite.Suite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A concept invoice submitted for processing from the concept invoice screen is worked by the
 * invoice processor as it runs in the background: booked in FAK under a definitive number, its
 * PDF built from the invoice template of the usage group and archived.
 */
public class InvoiceProcessorTest {

	private File settingsFile;

	/**
	 * Billing's own database of the suite settings, the one the processor reads, is that of the
	 * tests.
	 */
	@Before
	public void settings() throws Exception {
		BillingBrowser.databases();
		settingsFile = File.createTempFile("billing-settings", ".xml");
		Settings settings = Settings.load();
		System.setProperty(Settings.PATH_PROPERTY, settingsFile.getPath());
		DatabaseMainSettings database = new DatabaseMainSettings();
		database.setJDBCDriver("org.h2.Driver");
		database.setURL(BillingBrowser.URL);
		settings.setDatabaseMainSettings(database);
		DatabaseConnectionSettings billing = new DatabaseConnectionSettings();
		billing.setSchemaReplacementValue("BILLING");
		billing.setUser("sa");
		billing.setPassword(Scrambler.scramble(""));
		settings.getDatabaseConnectionSettings().put("billing", billing);
		HashMap application = new HashMap();
		application.put("process-interval", "1");
		settings.setApplicationSettings("billing", application);
		Settings.save(settings);
		Suite.reloadSettings();
	}

	@After
	public void removeSettings() {
		System.clearProperty(Settings.PATH_PROPERTY);
		Suite.reloadSettings();
		settingsFile.delete();
	}

	@Test
	public void submittedInvoiceIsBookedPrintedToPDFAndArchived() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		// the application administrator gives the usage group its invoice template
		browser.open(GebruiksgroepAdapter.class, "main");
		browser.click("Edit", browser.rowId("Verhuur"), "true");
		browser.click("Opslaan", browser.field("Gebr.grp. formsno faktuur"), "F1", browser.field("Gebr.grp. naar bankkode"), "01", browser
				.field("Index fact.temp."), "0");
		assertEquals("01", ((Gebruiksgroep) GebruiksgroepManagerFactory.getInstance().getFirstObject(QueryFactory.create("gebruiksgroepcode == '#G1'")))
				.getGebrGrpNaarBankkode().trim());
		String[] header = ConceptInvoiceScreenTest.newInvoice(browser, "Te verwerken");
		ConceptInvoiceScreenTest.addLine(browser, header);
		browser.click("Save");
		browser.click("Goedkeuren", browser.rowId("Te verwerken"), "true");
		browser.click("Verwerken", browser.rowId("Te verwerken"), "true");
		browser.click("OK");
		long concept = Long.parseLong(ConceptInvoiceScreenTest.invoice("Te verwerken").getFktConceptNummer());
		browser.open(ConceptFacturenAdapter.class, "main");

		new InvoiceProcessController().checkForInvoicesToProcess();
		InvoiceProcess process = null;
		for (int i = 0; i < 60 && (process == null || process.getStatus() < 100 && !process.getError()); i++) {
			Thread.sleep(500);
			process = (InvoiceProcess) InvoiceProcessManagerFactory.getInstance().getFirstObject(
					QueryFactory.create("conceptfactuurnummer == " + concept));
		}
		assertEquals(process.getJobLog(), 100, process.getStatus());
		assertTrue(process.getPDFCreated());
		HistorieFactuurkop historisch = (HistorieFactuurkop) HistorieFactuurkopManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("hstFReferentieOmschr == 'Te verwerken'"));
		assertEquals(3750, historisch.getHstFTotaalFaktuurBedr());
		assertEquals(process.getDefinitieffactuurnummer(), Long.parseLong(historisch.getHstFNummer()));
		byte[] pdf = HistorischeFactuurHelper.getPDFFromArchive(historisch);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
	}
}
