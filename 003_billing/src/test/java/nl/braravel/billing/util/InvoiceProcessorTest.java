package nl.braravel.billing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.adapters.InvoiceProcessAdapter;
import nl.braravel.billing.adapters.applicatiebeheer.IngisSettingsAdapter;
import nl.braravel.billing.adapters.applicatiebeheer.MailTemplatesAdapter;
import nl.braravel.billing.adapters.gebruiker.HistorischeFacturenAdapter;
import nl.braravel.billing.adapters.applicatiebeheer.GebruiksgroepAdapter;
import nl.braravel.billing.adapters.gebruiker.ConceptFacturenAdapter;
import nl.braravel.billing.adapters.gebruiker.ConceptInvoiceScreenTest;
import nl.braravel.billing.db.BriefpapierDataBean;
import nl.braravel.billing.db.BriefpapierManagerFactory;
import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.CompanyDataManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsDataBean;
import nl.braravel.billing.db.FAKImageDataBean;
import nl.braravel.billing.db.FAKImageManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.IngisSettings;
import nl.braravel.billing.db.IngisSettingsManagerFactory;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.MailHistory;
import nl.braravel.billing.db.StickyAttachmentDataBean;
import nl.braravel.billing.db.StickyAttachmentManagerFactory;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.MailHistoryHelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.session.FAKSessionBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWManagerFactory;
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
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.Attachment;
import nl.quarara.suite.beans.DatabaseConnectionSettings;
import nl.quarara.suite.beans.DatabaseMainSettings;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.util.Scrambler;
import nl.quarara.vegas.suite.Suite;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;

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
		application.put("invoice-attachments-enable-maintain", "true");
		application.put("invoice-attachments-enable-upload", "true");
		application.put("invoice-attachments-path", "/bijlagen");
		application.put("merge-pdf-files-at-processing", "true");
		application.put("reports-pdf-store-path", "/verslagen");
		settings.setApplicationSettings("billing", application);
		Settings.save(settings);
		Suite.reloadSettings();
	}

	@BeforeClass
	public static void ifs() throws Exception {
		File root = java.nio.file.Files.createTempDirectory("billing-ifs").toFile();
		System.setProperty("as400.ifs.root", root.getPath());
		new File(root, "bijlagen").mkdirs();
		java.nio.file.Files.write(new File(root, "bijlagen/contract_12345.pdf").toPath(), pdf("CONTRACT"));
		java.nio.file.Files.write(new File(root, "bijlagen/contract_999.pdf").toPath(), pdf("ANDER CONTRACT"));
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
		return submit(browser, reference, new String[0]);
	}

	/**
	 * As submit, with more header field values (label, value) of the invoice.
	 */
	static long submit(BillingBrowser browser, String reference, String... more) throws Exception {
		String[] header = ConceptInvoiceScreenTest.newInvoice(browser, reference);
		if (more.length > 0) {
			browser.click("E-facturatie", header);
			String[] values = new String[header.length + more.length];
			System.arraycopy(header, 0, values, 0, header.length);
			for (int i = 0; i < more.length; i += 2) {
				values[header.length + i] = browser.field(more[i]);
				values[header.length + i + 1] = more[i + 1];
			}
			header = values;
		}
		ConceptInvoiceScreenTest.addLine(browser, header);
		browser.click("Opslaan");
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
			process = InvoiceProcessManagerFactory.getInstance().getFirstObject(
					QueryFactory.create("conceptfactuurnummer == " + concept));
		}
		return process;
	}

	/**
	 * The application administrator imports a mail template and gives it to the usage group.
	 */
	static void mailTemplate() throws Exception {
		BillingBrowser beheerder = new BillingBrowser("JANSEN");
		beheerder.open(MailTemplatesAdapter.class, "main");
		beheerder.click("Importeren");
		beheerder.clickUpload("OK", beheerder.field("Bestand"), "factuurmail.html", "<html><body><p>Geachte klant, hierbij uw factuur.</p></body></html>".getBytes("UTF-8"));
		beheerder.click("OK", beheerder.field("Naam"), "Factuurmail");
		beheerder.open(GebruiksgroepAdapter.class, "main");
		beheerder.click("Wijzigen", beheerder.rowId("Verhuur"), "true");
		beheerder.clickDefault(beheerder.field("Index mailtemp."), "1");
	}

	/**
	 * The application administrator gives the usage group its invoice template.
	 */
	static void invoiceTemplate() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(GebruiksgroepAdapter.class, "main");
		browser.click("Wijzigen", browser.rowId("Verhuur"), "true");
		browser.clickDefault(browser.field("Gebr.grp. formsno faktuur"), "F1", browser.field("Gebr.grp. naar bankkode"), "01", browser
				.field("Index fact.temp."), "0");
		assertEquals("01", GebruiksgroepManagerFactory.getInstance().getFirstObject(QueryFactory.create("gebruiksgroepcode == '#G1'"))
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
		HistorieFactuurkop historisch = HistorieFactuurkopManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("hstFReferentieOmschr == 'Te verwerken'"));
		assertEquals(3750, historisch.getHstFTotaalFaktuurBedr());
		assertEquals(process.getDefinitieffactuurnummer(), Long.parseLong(historisch.getHstFNummer()));
		assertEquals("Huurder Jansen BV", historisch.getHstFDebiteurnaam().trim());
		byte[] pdf = HistorischeFactuurHelper.getPDFFromArchive(historisch);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		// the booking report of the run
		String report = new String(java.nio.file.Files.readAllBytes(new File(System.getProperty("as400.ifs.root"), "verslagen/boekingsverslag_"
				+ process.getRunnummer() + ".txt").toPath()), "UTF-8");
		assertTrue(report, report.contains(historisch.getHstFOorsprConceptnr().trim()));
		assertTrue(report, report.contains("37,50"));
		// with the name of the debtor
		assertTrue(report, report.contains("Huurder Jansen BV"));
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
		assertTrue(browser.clickContext("FAKC695BIL", "Joblog").contains("aanbieden ter verwerking"));
		FactuurManagerFactory.getInstance().create(kop);
		FactuurregelManagerFactory.getInstance().create(regelBean);
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.click("Opnieuw");
		assertEquals(100, process(fout).getStatus());

		browser.open(InvoiceProcessAdapter.class, "main");
		browser.clickTab("Te printen facturen");
		assertTrue(browser.clickContext("Goed verwerkt", "Factuur tonen").startsWith("%PDF"));
		assertTrue(browser.clickContext("Goed verwerkt", "Afdrukken").startsWith("%PDF"));
		assertTrue(process(goed).getPrinted());
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.clickTab("Te printen facturen");
		browser.click("Verwijderen", browser.rowId("FAKC695BIL"), "true");
		browser.click("Ja");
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

		mailTemplate();
		browser.click("Factuur mailen");
		browser.click("Verzenden", browser.field("Aan"), "debiteur@example.com");
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("debiteur@example.com", mails[0].getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getWholeMessage(mails[0]).contains("application/pdf"));
		HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("hstFReferentieOmschr == 'Historisch'"));
		assertEquals("J", factuur.getEFEMailVerstJNA().trim());
		assertEquals("debiteur@example.com", ((MailHistory) MailHistoryHelper.getMailHistory(factuur).iterator().next()).getToAddress());
	}

	/**
	 * Attachments of a concept invoice: the file of its debtor in the folder of the attachments is
	 * suggested and added, a file is uploaded and marked internal.
	 */
	@Test
	public void attachmentsAreSuggestedUploadedAndMarkedInternal() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.click("Opslaan", ConceptInvoiceScreenTest.newInvoice(browser, "Met bijlagen"));
		browser.click("Bijlagen", browser.rowId("Met bijlagen"), "true");
		assertTrue(browser.text().contains("contract_12345.pdf"));
		assertTrue(!browser.text().contains("contract_999.pdf"));
		browser.click("Toevoegen", browser.rowId("contract_12345.pdf"), "true");
		browser.clickUpload("Uploaden", browser.field("Bestand"), "brief.pdf", pdf("BRIEF"));
		browser.click("Intern/extern", browser.rowId("brief.pdf"), "true");
		long concept = Long.parseLong(ConceptInvoiceScreenTest.invoice("Met bijlagen").getFktConceptNummer());
		assertEquals(2, InvoiceAttachmentsHelper.getInvoiceAttachments(concept).size());
		assertEquals(1, InvoiceAttachmentsHelper.getInvoiceAttachmentsWithoutIntern(concept).size());
		assertEquals("J", ConceptInvoiceScreenTest.invoice("Met bijlagen").getFktIndicatieBijlage().trim());
	}

	/**
	 * A PDF of one page with the text.
	 */
	static byte[] pdf(String text) throws Exception {
		PDDocument document = new PDDocument();
		PDPage page = new PDPage();
		document.addPage(page);
		PDPageContentStream content = new PDPageContentStream(document, page);
		content.beginText();
		content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
		content.newLineAtOffset(100, 100);
		content.showText(text);
		content.endText();
		content.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		document.save(out);
		document.close();
		return out.toByteArray();
	}

	/**
	 * The invoice processed with the writing paper asked for at processing gets the writing paper
	 * of its usage group; its attachments that are PDF and not internal, and the sticky attachment
	 * of the usage group, are merged into it, the internal one is archived apart.
	 */
	@Test
	public void processedInvoiceHasWritingPaperAndMergedAttachments() throws Exception {
		invoiceTemplate();
		BriefpapierDataBean briefpapier = new BriefpapierDataBean();
		briefpapier.setIndex(7);
		briefpapier.setNaam("Briefpapier");
		briefpapier.setFile(pdf("BRIEFPAPIER VERHUUR"));
		BriefpapierManagerFactory.getInstance().create(briefpapier);
		StickyAttachmentDataBean voorwaarden = new StickyAttachmentDataBean();
		voorwaarden.setIndex(7);
		// stored under the name typed at import, without extension
		voorwaarden.setNaam("voorwaarden");
		voorwaarden.setFile(pdf("ALGEMENE VOORWAARDEN"));
		StickyAttachmentManagerFactory.getInstance().create(voorwaarden);
		Gebruiksgroep groep = GebruiksgroepManagerFactory.getInstance().getFirstObject(QueryFactory.create("gebruiksgroepcode == '#G1'"));
		groep.setGbrGrpIndexBriefpap(7);
		groep.setReserve2Nbr3(7);
		try {
			BillingBrowser browser = new BillingBrowser("JANSEN");
			String reference = "Samengevoegd";
			String[] header = ConceptInvoiceScreenTest.newInvoice(browser, reference);
			ConceptInvoiceScreenTest.addLine(browser, header);
			browser.click("Opslaan");
			browser.click("Bijlagen", browser.rowId(reference), "true");
			browser.click("Toevoegen", browser.rowId("contract_12345.pdf"), "true");
			browser.clickUpload("Uploaden", browser.field("Bestand"), "intern.pdf", pdf("INTERNE NOTITIE"));
			browser.click("Intern/extern", browser.rowId("intern.pdf"), "true");
			browser.click("Annuleren");
			browser.click("Goedkeuren", browser.rowId(reference), "true");
			browser.click("Verwerken", browser.rowId(reference), "true");
			browser.click("OK", browser.field("Met briefpapier"), "true");
			InvoiceProcess process = process(Long.parseLong(ConceptInvoiceScreenTest.invoice(reference).getFktConceptNummer()));
			assertEquals(process.getJobLog(), 100, process.getStatus());
			HistorieFactuurkop historisch = HistorieFactuurkopManagerFactory.getInstance().getFirstObject(
					QueryFactory.create("hstFReferentieOmschr == 'Samengevoegd'"));
			PDDocument document = Loader.loadPDF(HistorischeFactuurHelper.getPDFFromArchive(historisch));
			String text = new PDFTextStripper().getText(document);
			document.close();
			assertTrue(text, text.contains("Datum: 17-12-2026") && text.contains("37,50"));
			assertTrue(text.contains("BRIEFPAPIER VERHUUR"));
			assertTrue(text.contains("ALGEMENE VOORWAARDEN"));
			assertTrue(!text.contains("INTERNE NOTITIE"));
			String archived = "";
			for (Iterator iterator = HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayListIncludingInternal(historisch).iterator(); iterator.hasNext();) {
				archived += ((Attachment) iterator.next()).getName() + ";";
			}
			assertTrue(archived, archived.contains("intern.pdf;"));
		} finally {
			groep = GebruiksgroepManagerFactory.getInstance().getFirstObject(QueryFactory.create("gebruiksgroepcode == '#G1'"));
			groep.setGbrGrpIndexBriefpap(0);
			groep.setReserve2Nbr3(0);
		}
	}

	/**
	 * An invoice to be mailed waits on the processes screen after processing and is mailed from
	 * there, with its PDF and the subject typed in its mail window.
	 */
	@Test
	public void processedInvoiceIsMailedFromTheProcessesScreen() throws Exception {
		invoiceTemplate();
		mailTemplate();
		BillingBrowser browser = new BillingBrowser("PIETERS");
		long concept = submit(browser, "Per mail", "Methode verstuurd", "E");
		assertEquals(100, process(concept).getStatus());
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.clickTab("Te mailen facturen");
		browser.clickContext("Per mail", "Factuur mailen");
		browser.click("OK");
		browser.click("Verzenden", browser.field("Aan"), "klant@example.com", browser.field("Onderwerp"), "Uw factuur");
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("klant@example.com", mails[0].getAllRecipients()[0].toString());
		assertEquals("Uw factuur", mails[0].getSubject());
		assertTrue(GreenMailUtil.getWholeMessage(mails[0]).contains("application/pdf"));
		assertTrue(process(concept).getSent());
	}

	/**
	 * An invoice for Ingis is uploaded from the processes screen to the Ingis address of the
	 * administration, with its XML and PDF, under the user and password of the settings.
	 */
	@Test
	public void processedInvoiceIsUploadedToIngis() throws Exception {
		final java.util.List received = new java.util.ArrayList();
		com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/upload", new com.sun.net.httpserver.HttpHandler() {
			public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
				received.add(exchange.getRequestHeaders().getFirst("Authorization"));
				received.add(new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1"));
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
		try {
			invoiceTemplate();
			// the settings as their screen saves them (the receiver mappings at their defaults)
			BillingBrowser beheerder = new BillingBrowser("JANSEN");
			beheerder.open(IngisSettingsAdapter.class, "main");
			beheerder.clickRow("100");
			beheerder.clickDefault(beheerder.field("URL productieomgeving"), "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
			IngisSettings ingis = IngisSettingsManagerFactory.getInstance().getFirstObject(QueryFactory.create("administratie == '100'"));
			ingis.setUserNameProd("verhuur");
			ingis.setPasswordProd("geheim");
			ingis.setBank1("01");
			companyData();
			BillingBrowser browser = new BillingBrowser("PIETERS");
			long concept = submit(browser, "Ingisfactuur", "Methode verstuurd", "A");
			assertEquals(100, process(concept).getStatus());
			browser.open(InvoiceProcessAdapter.class, "main");
			browser.clickTab("Te versturen naar Ingis");
			debug("DEBUG");
			browser.clickTab("Te versturen naar Ingis");
			String ingisXml = browser.clickContext("Ingisfactuur", "XML tonen");
			assertTrue(ingisXml.contains("http://www.anachron.com/ingis/iif/1.2"));
			// the booked line and the bank of the administration
			assertTrue(ingisXml, ingisXml.contains("Huur") && ingisXml.contains("NL91ABNA0417164300"));
			String ubl = browser.clickContext("Ingisfactuur", "EN16931-XML tonen");
			assertTrue(ubl.contains("urn:oasis:names:specification:ubl:schema:xsd:Invoice-2"));
			browser.clickContext("Ingisfactuur", "Naar Ingis versturen");
			assertEquals("Basic " + java.util.Base64.getEncoder().encodeToString("verhuur:geheim".getBytes()), received.get(0));
			assertTrue((String) received.get(1), ((String) received.get(1)).contains("application/pdf"));
			assertTrue(process(concept).getSent());
		} finally {
			debug("INFO");
			server.stop(0);
		}
	}

	/**
	 * The application administrator clears the invoices whose processing halted from the list.
	 */
	@Test
	public void haltedProcessesAreCleared() throws Exception {
		invoiceTemplate();
		BillingBrowser browser = new BillingBrowser("JANSEN");
		long fout = submit(browser, "Wordt opgeschoond");
		ConceptInvoiceScreenTest.invoice("Wordt opgeschoond").delete();
		assertTrue(process(fout).getError());
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.click("Niet verwerkte opschonen");
		browser.click("Ja");
		assertEquals(null, InvoiceProcessManagerFactory.getInstance().getFirstObject(QueryFactory.create("conceptfactuurnummer == " + fout)));
	}

	/**
	 * The level of the log (DEBUG shows the XML of the invoices on the processes screen).
	 */
	static void debug(String level) {
		Properties properties = new Properties();
		properties.setProperty("InfoLevel", level);
		Log.setProperties(properties);
	}

	/**
	 * The company data of administration 100, once.
	 */
	static synchronized void companyData() throws Exception {
		if (CompanyDataManagerFactory.getInstance().getFirstObject(QueryFactory.create("administratie == '100'")) == null) {
			CompanyDataDataBean bedrijf = new CompanyDataDataBean();
			bedrijf.setAdministratie("100");
			bedrijf.setCompanyName("Verhuur BV");
			bedrijf.setPeppolID("0106:87654321");
			CompanyDataManagerFactory.getInstance().create(bedrijf);
		}
	}

	/**
	 * The e-invoicing access point settings of administration 100, once.
	 */
	static synchronized void everbindingSettings() throws Exception {
		if (EverbindingSettingsManagerFactory.getInstance().getFirstObject(QueryFactory.create("administratie == '100'")) == null) {
			EverbindingSettingsDataBean everbinding = new EverbindingSettingsDataBean();
			everbinding.setDataOmgeving("FAK");
			everbinding.setAdministratie("100");
			everbinding.setOautURL("https://login.example.org/token");
			everbinding.setWebsURL("https://einvoice.example.org/api");
			everbinding.setPartyID("0106:11223344");
			everbinding.setUserNameProd("verhuur");
			everbinding.setPasswordProd("geheim");
			EverbindingSettingsManagerFactory.getInstance().create(everbinding);
		}
	}

	/**
	 * An invoice to a relation that takes its invoices through Peppol gets its SI-UBL XML archived
	 * at processing, which the user (with the Peppol licence) sees and sends through the e-invoicing
	 * service from the processes screen.
	 */
	@Test
	public void processedInvoiceIsSentThroughPeppol() throws Exception {
		File outbox = java.nio.file.Files.createTempDirectory("everbinding").toFile();
		System.setProperty("everbinding.outbox", outbox.getPath());
		debug("DEBUG");
		BillingBrowser browser = new BillingBrowser("PIETERS");
		try {
			invoiceTemplate();
			companyData();
			everbindingSettings();
			// the user's licence for Peppol, as the check at login keeps it
			ESPSessionContext.setSession(browser.getSession());
			BillingConnectionHelper.getFAKSessionBean().setLicensedForModule("PEP", true);
			// the relation takes its invoices through Peppol (its data in FMS)
			ApiHelper.setDCGegevensEfacturatie("100", new DCGegevensBean("D", "12345", "", "", "P", "V", "", "0106:12345678", "", true));
			long concept = submit(browser, "Peppolfactuur", "Methode verstuurd", "P");
			InvoiceProcess process = process(concept);
			assertEquals(process.getJobLog(), 100, process.getStatus());
			browser.open(InvoiceProcessAdapter.class, "main");
			browser.clickTab("Te versturen via Peppol");
			String xml = browser.clickContext("Peppolfactuur", "SI-UBL 2.1-XML tonen");
			assertTrue(xml.contains("urn:oasis:names:specification:ubl:schema:xsd:Invoice-2"));
			browser.clickContext("Peppolfactuur", "Via Peppol versturen");
			assertEquals(1, outbox.list().length);
			assertTrue(process(concept).getSent());
		} finally {
			ESPSessionContext.setSession(browser.getSession());
			ApiHelper.setDCGegevensEfacturatie("100", new DCGegevensBean("D", "12345", "", "", "", "", "", "", "", true));
			debug("INFO");
			System.clearProperty("everbinding.outbox");
		}
	}

	/**
	 * A relation that gets copies of its invoices gets the print of a processed invoice with the
	 * copy image of the invoice template over it.
	 */
	@Test
	public void copyIsPrintedWithTheCopyImage() throws Exception {
		invoiceTemplate();
		if (FAKImageManagerFactory.getInstance().getFirstObject(QueryFactory.create("naam == 'Kopie factuur.png'")) == null) {
			FAKImageDataBean kopie = new FAKImageDataBean();
			kopie.setIndex(8);
			kopie.setNaam("Kopie factuur.png");
			kopie.setFile(java.nio.file.Files.readAllBytes(new File("008_quarara/src/main/resources/fakimage/Kopie factuur.png").toPath()));
			FAKImageManagerFactory.getInstance().create(kopie);
		}
		BillingBrowser browser = new BillingBrowser("PIETERS");
		long concept = submit(browser, "Kopiefactuur");
		InvoiceProcess process = process(concept);
		assertEquals(100, process.getStatus());
		// the relation gets copies (its sending code in FMS)
		process.setGegevensSoort("K");
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.clickTab("Te printen facturen");
		PDDocument document = Loader.loadPDF(browser.clickContext("Kopiefactuur", "Afdrukken").getBytes("ISO-8859-1"));
		assertTrue(document.getPage(0).getResources().getXObjectNames().iterator().hasNext());
		document.close();
	}

	/**
	 * Makes an approved invoice of the line (field label, value pairs) with the reference.
	 */
	static void approved(BillingBrowser browser, String reference, String... line) throws Exception {
		String[] header = ConceptInvoiceScreenTest.newInvoice(browser, reference);
		browser.clickFirst("Nieuw", header);
		String[] values = new String[] { browser.field("Aantal"), "3", browser.field("Prijs"), "12,50", browser.field("Omschrijving 1"), "Huur",
				browser.field("Rekening"), "4100" };
		for (int i = 0; i < line.length; i += 2) {
			values = java.util.Arrays.copyOf(values, values.length + 2);
			values[values.length - 2] = browser.field(line[i]);
			values[values.length - 1] = line[i + 1];
		}
		browser.clickFirst("Opslaan", values);
		browser.click("Opslaan");
		browser.click("Goedkeuren", browser.rowId(reference), "true");
	}

	/**
	 * The booking report of a run lists every invoice booked in it.
	 */
	@Test
	public void bookingReportListsEveryInvoiceOfTheRun() throws Exception {
		invoiceTemplate();
		BillingBrowser browser = new BillingBrowser("JANSEN");
		approved(browser, "Run een");
		approved(browser, "Run twee");
		String eerste = ConceptInvoiceScreenTest.invoice("Run een").getFktConceptNummer().trim();
		String tweede = ConceptInvoiceScreenTest.invoice("Run twee").getFktConceptNummer().trim();
		browser.click("Verwerken", browser.rowId("Run een"), "true", browser.rowId("Run twee"), "true");
		browser.click("OK");
		InvoiceProcess een = process(Long.parseLong(eerste));
		InvoiceProcess twee = process(Long.parseLong(tweede));
		assertEquals(100, een.getStatus());
		assertEquals(100, twee.getStatus());
		String report = new String(java.nio.file.Files.readAllBytes(new File(System.getProperty("as400.ifs.root"), "verslagen/boekingsverslag_"
				+ twee.getRunnummer() + ".txt").toPath()), "UTF-8");
		// a line (starting with its concept number) for each invoice
		assertTrue(report, report.contains("\r\n" + eerste + " ") && report.contains("\r\n" + tweede + " "));
	}

	/**
	 * The booked invoice has the date chosen at processing, the VAT of its line's VAT code in the
	 * VAT table, and the name and address of its debtor in the financial package.
	 */
	@Test
	public void bookedInvoiceFollowsDateVATCodeAndDebtor() throws Exception {
		invoiceTemplate();
		if (FISBTWManagerFactory.getInstance().getCollection(QueryFactory.create("toerekening == '1'")).isEmpty()) {
			FISBTWDataBean hoog = new FISBTWDataBean();
			hoog.setToerekening("1");
			hoog.setFISBoekjaar(26);
			hoog.setFISPercentageRekenen(new java.math.BigDecimal("21.00"));
			FISBTWManagerFactory.getInstance().create(hoog);
		}
		BillingBrowser browser = new BillingBrowser("PIETERS");
		approved(browser, "Met BTW", "BTW toerekening", "1");
		long concept = Long.parseLong(ConceptInvoiceScreenTest.invoice("Met BTW").getFktConceptNummer());
		browser.click("Verwerken", browser.rowId("Met BTW"), "true");
		browser.click("OK", browser.field("Factuurdatum"), "20-12-2026");
		InvoiceProcess process = process(concept);
		assertEquals(process.getJobLog(), 100, process.getStatus());
		HistorieFactuurkop historisch = HistorieFactuurkopManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("hstFReferentieOmschr == 'Met BTW'"));
		assertEquals(1261220, historisch.getHstFDatum());
		assertEquals(3750 + 788, historisch.getHstFTotaalFaktuurBedr());
		PDDocument document = Loader.loadPDF(HistorischeFactuurHelper.getPDFFromArchive(historisch));
		String text = new PDFTextStripper().getText(document);
		document.close();
		assertTrue(text, text.contains("Huurder Jansen BV") && text.contains("Kerkstraat"));
	}

	/**
	 * After a historic invoice is deleted, the next invoice is booked.
	 */
	@Test
	public void invoiceIsBookedAfterAHistoricInvoiceIsDeleted() throws Exception {
		invoiceTemplate();
		BillingBrowser browser = new BillingBrowser("JANSEN");
		assertEquals(100, process(submit(browser, "Wordt verwijderd")).getStatus());
		browser.open(nl.braravel.billing.adapters.applicatiebeheer.HistorischeFacturenAdapter.class, "main");
		browser.click("Verwijderen", browser.rowId("Wordt verwijderd"), "true");
		browser.click("Ja");
		InvoiceProcess volgende = process(submit(browser, "Na verwijderen"));
		assertEquals(volgende.getJobLog(), 100, volgende.getStatus());
	}

	/**
	 * Invoices mailed together from the processes screen go out each in its own mail with its own
	 * PDF.
	 */
	@Test
	public void invoicesMailedTogetherCarryEachItsOwnPDF() throws Exception {
		invoiceTemplate();
		mailTemplate();
		BillingBrowser browser = new BillingBrowser("PIETERS");
		long een = submit(browser, "Samen mailen een", "Methode verstuurd", "E");
		long twee = submit(new BillingBrowser("PIETERS"), "Samen mailen twee", "Methode verstuurd", "E");
		assertEquals(100, process(een).getStatus());
		assertEquals(100, process(twee).getStatus());
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.clickTab("Te mailen facturen");
		browser.click("E-mailen", browser.rowId("Samen mailen een"), "true", browser.rowId("Samen mailen twee"), "true");
		browser.click("OK");
		browser.click("Verzenden", browser.field("Aan"), "klant@example.com");
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(2, mails.length);
		for (int i = 0; i < mails.length; i++) {
			assertTrue(GreenMailUtil.getWholeMessage(mails[i]).contains("application/pdf"));
		}
	}

	/**
	 * An invoice already booked whose PDF is made again while the host refuses the login halts at
	 * the step it had reached, and is finished, not booked a second time, when the user has it
	 * worked again.
	 */
	@Test
	public void bookedInvoiceIsFinishedAfterAFailedLogin() throws Exception {
		invoiceTemplate();
		BillingBrowser browser = new BillingBrowser("PIETERS");
		long concept = submit(browser, "Login geweigerd");
		InvoiceProcess process = process(concept);
		assertEquals(100, process.getStatus());
		// its PDF made again under a password the host refuses
		process.setPassword("");
		process.setStatus(25);
		process = process(concept);
		assertTrue(process.getError());
		assertTrue(process.getJobLog(), process.getStatus() >= 25);
		browser.open(InvoiceProcessAdapter.class, "main");
		browser.click("Opnieuw");
		process = process(concept);
		assertEquals(process.getJobLog(), 100, process.getStatus());
		assertEquals(1, HistorieFactuurkopManagerFactory.getInstance().getCollection(QueryFactory.create("hstFReferentieOmschr == 'Login geweigerd'")).size());
	}

	/**
	 * A line of one and a half units at a price per two units goes into the Peppol XML of the
	 * invoice with that quantity and the price of two units.
	 */
	@Test
	public void peppolLineKeepsItsQuantityAndPriceUnit() throws Exception {
		debug("DEBUG");
		BillingBrowser browser = new BillingBrowser("PIETERS");
		try {
			invoiceTemplate();
			companyData();
			everbindingSettings();
			ESPSessionContext.setSession(browser.getSession());
			BillingConnectionHelper.getFAKSessionBean().setLicensedForModule("PEP", true);
			ApiHelper.setDCGegevensEfacturatie("100", new DCGegevensBean("D", "12345", "", "", "P", "V", "", "0106:12345678", "", true));
			String[] header = ConceptInvoiceScreenTest.newInvoice(browser, "Anderhalve eenheid");
			browser.click("E-facturatie", header);
			header = java.util.Arrays.copyOf(header, header.length + 2);
			header[header.length - 2] = browser.field("Methode verstuurd");
			header[header.length - 1] = "P";
			browser.clickFirst("Nieuw", header);
			browser.clickFirst("Opslaan", browser.field("Aantal"), "150", browser.field("Aantal dec. aantal"), "2", browser.field("Prijs"), "10,00",
					browser.field("Prijs per"), "2", browser.field("Omschrijving 1"), "Huur", browser.field("Rekening"), "4100");
			browser.click("Opslaan");
			browser.click("Goedkeuren", browser.rowId("Anderhalve eenheid"), "true");
			browser.click("Verwerken", browser.rowId("Anderhalve eenheid"), "true");
			browser.click("OK");
			InvoiceProcess process = process(Long.parseLong(ConceptInvoiceScreenTest.invoice("Anderhalve eenheid").getFktConceptNummer()));
			assertEquals(process.getJobLog(), 100, process.getStatus());
			browser.open(InvoiceProcessAdapter.class, "main");
			browser.clickTab("Te versturen via Peppol");
			String xml = browser.clickContext("Anderhalve eenheid", "SI-UBL 2.1-XML tonen");
			// 1,5 x 10,00 per 2 = 7,50
			assertTrue(xml, xml.matches("(?s).*<cbc:LineExtensionAmount[^>]*>7.50</cbc:LineExtensionAmount>.*"));
			assertTrue(xml, xml.matches("(?s).*<cbc:InvoicedQuantity[^>]*>1.50</cbc:InvoicedQuantity>.*"));
			assertTrue(xml, xml.matches("(?s).*<cbc:PriceAmount[^>]*>10(\\.0+)?</cbc:PriceAmount>\\s*<cbc:BaseQuantity[^>]*>2.00</cbc:BaseQuantity>.*"));
		} finally {
			ESPSessionContext.setSession(browser.getSession());
			ApiHelper.setDCGegevensEfacturatie("100", new DCGegevensBean("D", "12345", "", "", "", "", "", "", "", true));
			debug("INFO");
		}
	}
}
