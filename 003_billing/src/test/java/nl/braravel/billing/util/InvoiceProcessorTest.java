package nl.braravel.billing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import javax.mail.internet.MimeMessage;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.adapters.InvoiceProcessAdapter;
import nl.braravel.billing.adapters.applicatiebeheer.MailTemplatesAdapter;
import nl.braravel.billing.adapters.gebruiker.HistorischeFacturenAdapter;
import nl.braravel.billing.adapters.applicatiebeheer.GebruiksgroepAdapter;
import nl.braravel.billing.adapters.gebruiker.ConceptFacturenAdapter;
import nl.braravel.billing.adapters.gebruiker.ConceptInvoiceScreenTest;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.suite.beans.DatabaseConnectionSettings;
import nl.quarara.suite.beans.DatabaseMainSettings;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.util.Scrambler;
import nl.quarara.vegas.suite.Suite;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * A concept invoice submitted for processing from the concept invoice screen is worked by the
 * invoice processor as it runs in the background: booked in FAK under a definitive number, its
 * PDF built from the invoice template of the usage group and archived.
 */
public class InvoiceProcessorTest {

	@Rule
	public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3787, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());

	private File settingsFile;

	/** The invoice processor, started once as the application starts it. */
	private static boolean processorStarted;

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
		EmailSettings mail = new EmailSettings();
		mail.setSmtpHost("127.0.0.1");
		mail.setSmtpPort(String.valueOf(greenMail.getSmtp().getPort()));
		settings.setEmailSettings(mail);
		HashMap application = new HashMap();
		application.put("process-interval", "1");
		application.put("mailsender-default", "facturen@example.com");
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

	/**
	 * Makes an invoice of one line with the reference, approves it and submits it for processing.
	 */
	static long submit(BillingBrowser browser, String reference) throws Exception {
		String[] header = ConceptInvoiceScreenTest.newInvoice(browser, reference);
		ConceptInvoiceScreenTest.addLine(browser, header);
		browser.click("Save");
		browser.click("Goedkeuren", browser.rowId(reference), "true");
		browser.click("Verwerken", browser.rowId(reference), "true");
		browser.click("OK");
		return Long.parseLong(ConceptInvoiceScreenTest.invoice(reference).getFktConceptNummer());
	}

	/**
	 * Lets the invoice processor work until the process of the concept invoice is done or halted.
	 */
	static InvoiceProcess process(long concept) throws Exception {
		synchronized (InvoiceProcessorTest.class) {
			if (!processorStarted) {
				new InvoiceProcessController().checkForInvoicesToProcess();
				processorStarted = true;
			}
		}
		InvoiceProcess process = null;
		for (int i = 0; i < 60 && (process == null || process.getStatus() < 100 && !process.getError()); i++) {
			Thread.sleep(500);
			process = (InvoiceProcess) InvoiceProcessManagerFactory.getInstance().getFirstObject(
					QueryFactory.create("conceptfactuurnummer == " + concept));
		}
		return process;
	}

	/**
	 * The application administrator gives the usage group its invoice template.
	 */
	static void invoiceTemplate() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(GebruiksgroepAdapter.class, "main");
		browser.click("Edit", browser.rowId("Verhuur"), "true");
		browser.clickDefault(browser.field("Gebr.grp. formsno faktuur"), "F1", browser.field("Gebr.grp. naar bankkode"), "01", browser
				.field("Index fact.temp."), "0");
		assertEquals("01", ((Gebruiksgroep) GebruiksgroepManagerFactory.getInstance().getFirstObject(QueryFactory.create("gebruiksgroepcode == '#G1'")))
				.getGebrGrpNaarBankkode().trim());
	}

	@Test
	public void submittedInvoiceIsBookedPrintedToPDFAndArchived() throws Exception {
		invoiceTemplate();
		BillingBrowser browser = new BillingBrowser("JANSEN");
		long concept = submit(browser, "Te verwerken");
		InvoiceProcess process = process(concept);
		assertEquals(process.getJobLog(), 100, process.getStatus());
		assertTrue(process.getPDFCreated());
		HistorieFactuurkop historisch = (HistorieFactuurkop) HistorieFactuurkopManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("hstFReferentieOmschr == 'Te verwerken'"));
		assertEquals(3750, historisch.getHstFTotaalFaktuurBedr());
		assertEquals(process.getDefinitieffactuurnummer(), Long.parseLong(historisch.getHstFNummer()));
		byte[] pdf = HistorischeFactuurHelper.getPDFFromArchive(historisch);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
	}

	/**
	 * A user follows the processing of the invoices of the usage group: sees the job log of one
	 * that halted and has it worked again, shows and prints the PDF of a processed one and removes
	 * a processed one from the list.
	 */
	@Test
	public void processesAreShownPrintedRetriedAndDeleted() throws Exception {
		invoiceTemplate();
		BillingBrowser browser = new BillingBrowser("PIETERS");
		long goed = submit(browser, "Goed verwerkt");
		long fout = submit(browser, "Fout verwerkt");
		Factuur factuur = ConceptInvoiceScreenTest.invoice("Fout verwerkt");
		FactuurDataBean kop = factuur.getFactuurDataBean();
		Factuurregel regel = (Factuurregel) factuur.getFactuurregelCollection(QueryFactory.create()).iterator().next();
		FactuurregelDataBean regelBean = regel.getFactuurregelDataBean();
		factuur.delete();
		assertEquals(100, process(goed).getStatus());
		assertTrue(process(fout).getError());

		browser.open(InvoiceProcessAdapter.class, "main");
		assertTrue(browser.clickContext("FAKC695BIL", "Job log").contains("aanbieden ter verwerking"));
		FactuurManagerFactory.getInstance().create(kop);
		FactuurregelManagerFactory.getInstance().create(regelBean);
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.click("Retry");
		assertEquals(100, process(fout).getStatus());

		browser.open(InvoiceProcessAdapter.class, "main");
		browser.click("Te printen facturen");
		assertTrue(browser.clickContext("Goed verwerkt", "Factuur tonen").startsWith("%PDF"));
		assertTrue(browser.clickContext("Goed verwerkt", "Print").startsWith("%PDF"));
		assertTrue(process(goed).getPrinted());
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.click("Te printen facturen");
		browser.click("Delete", browser.rowId("FAKC695BIL"), "true");
		browser.click("Yes");
		assertEquals(null, InvoiceProcessManagerFactory.getInstance().getFirstObject(QueryFactory.create("conceptfactuurnummer == " + fout)));
	}
	/**
	 * A user views a processed invoice among the historic invoices: its PDF, made again, and mails
	 * it to the debtor.
	 */
	@Test
	public void historicInvoiceIsShownMadeAgainAndMailed() throws Exception {
		invoiceTemplate();
		BillingBrowser browser = new BillingBrowser("PIETERS");
		long concept = submit(browser, "Historisch");
		assertEquals(100, process(concept).getStatus());
		browser.open(HistorischeFacturenAdapter.class, "main");
		browser.clickRow("Historisch");
		assertTrue(browser.click("Factuur tonen").startsWith("%PDF"));
		browser.click("PDF opnieuw maken");
		assertTrue(browser.click("OK").contains("De PDF van de factuur wordt opnieuw aangemaakt."));
		assertEquals(100, process(concept).getStatus());

		BillingBrowser beheerder = new BillingBrowser("JANSEN");
		beheerder.open(MailTemplatesAdapter.class, "main");
		beheerder.click("Importeren");
		beheerder.clickUpload("OK", beheerder.field("Bestand"), "factuurmail.html", "<html><body><p>Geachte klant, hierbij uw factuur.</p></body></html>".getBytes("UTF-8"));
		beheerder.click("OK", beheerder.field("Naam"), "Factuurmail");
		beheerder.open(GebruiksgroepAdapter.class, "main");
		beheerder.click("Edit", beheerder.rowId("Verhuur"), "true");
		beheerder.clickDefault(beheerder.field("Index mailtemp."), "1");
		browser.click("Factuur mailen");
		browser.click("Send", browser.field("To"), "debiteur@example.com");
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("debiteur@example.com", mails[0].getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getWholeMessage(mails[0]).contains("application/pdf"));
		assertEquals("J", ((HistorieFactuurkop) HistorieFactuurkopManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("hstFReferentieOmschr == 'Historisch'"))).getEFEMailVerstJNA().trim());
	}
}
