/*
 * Drives the administration screens of billing through BillingBrowser: a test opens a screen by
 * its adapter class, clicks buttons and rows by their text, and posts field values whose post
 * names it looks up by label. It then reads the stored rows back through the manager factories and
 * QueryFactory queries to check what the screen wrote. Each test builds its own BillingBrowser,
 * but all of them share the in-memory database that databases() fills once, so rows written by one
 * test stay for later tests in the same JVM. Some tests store rows directly through the managers
 * before driving a screen, and several assert the Dutch refusal messages a screen shows.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.adapters.systeembeheer.AutorisatieGebruikerAdapter;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.db.BriefpapierManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsPK;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.braravel.billing.db.GebruikerAccorderenManagerFactory;
import nl.braravel.billing.db.IngisSettingsManagerFactory;
import nl.braravel.billing.db.MailTemplateDataBean;
import nl.braravel.billing.db.MailTemplateManagerFactory;
import nl.braravel.billing.db.Reden;
import nl.braravel.billing.db.RedenManagerFactory;
import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.RouteLocatieDataBean;
import nl.braravel.billing.db.RouteLocatieManagerFactory;
import nl.braravel.billing.db.RoutetabelDataBean;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.braravel.billing.db.StickyAttachmentManagerFactory;
import nl.braravel.billing.dbhelpers.AutorisatieVerzorgingsgebiedHelper;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
import nl.braravel.billing.dbhelpers.GebruikerHelper;
import nl.braravel.billing.dbhelpers.MailTemplateHelper;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedManagerFactory;
import nl.braravel.fak.algemeen.db.GebruikerDataBean;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorie;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManagerFactory;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.suite.beans.Settings;
import nl.quarara.vegas.suite.Suite;

import org.junit.Test;

/**
 * The application administrator (JANSEN) maintains the tables of billing and FAK from the
 * administration screens, and the system administrator gives users access to a data environment.
 */
public class AdministrationScreensTest {

	@Test
	public void reasonsAreKeptPerKind() throws Exception {
		// Opens a session behind the licence check for the user that databases() stores as
		// application administrator.
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(RedenenAfkeurenAdapter.class, "main");
		browser.click("Nieuw");
		// field() finds each post name by its label on the screen last shown, so the form must
		// already be open; that is why "Nieuw" is clicked before the default button posts the
		// pairs.
		browser.clickDefault(browser.field("Code reden"), "PRIJS", browser.field("Omschrijving"), "Prijs onjuist");
		browser.open(RedenenWachtenAdapter.class, "main");
		browser.click("Nieuw");
		// The second reason is made on another adapter, and its list must not show the first
		// reason's description, so each screen lists only its own kind.
		String page = browser.clickDefault(browser.field("Code reden"), "INFO", browser.field("Omschrijving"), "Wacht op informatie");
		assertFalse(page, page.contains("Prijs onjuist"));
		Reden afkeuren = RedenManagerFactory.getInstance().getFirstObject(QueryFactory.create("codeReden == 'PRIJS'"));
		// The reject screen stores kind 1 and the waiting screen kind 2, and each reason takes the
		// data environment of the session; that value is compared trimmed, so trailing blanks do
		// not count.
		assertEquals(1, afkeuren.getSoortReden());
		assertEquals("FAK", afkeuren.getDataOmgeving().trim());
		assertEquals(2, RedenManagerFactory.getInstance().getFirstObject(QueryFactory.create("codeReden == 'INFO'")).getSoortReden());
	}

	@Test
	public void systemAdministratorGivesAUserAccessToADataEnvironment() throws Exception {
		// Logs in under the system administrator code, which is not among the users databases()
		// stores.
		BillingBrowser browser = new BillingBrowser("FAKSYSBEH");
		browser.open(AutorisatieGebruikerAdapter.class, "main");
		// Posting a row id with "true" selects that row before "Wijzigen" acts on it;
		// "Facturering" is the text databases() gives to environment FAK.
		browser.click("Wijzigen", browser.rowId("Facturering"), "true");
		// In the window that opens, the user's row is selected and saved with its default button,
		// which should leave exactly one authorisation row for that environment and user.
		browser.clickDefault(browser.rowId("P. Pieters"), "true");
		assertEquals(1, AutorisatieVerzorgingsgebiedManagerFactory.getInstance().getCollection(
				QueryFactory.create("verzorgingsgebiedNaam == 'FAK' && gebruikersCode == 'PIETERS'")).size());
	}

	/**
	 * A route of the usage group with its steps: an approver must be authorised to approve and have
	 * access to the data environment; each new step comes ten after the last.
	 */
	@Test
	public void routeStepsNeedAnApproverWithAccess() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		// Access to FAK is given through the helper rather than a screen, so only this user, and
		// not the one tried first below, meets the access rule for approvers.
		AutorisatieVerzorgingsgebiedHelper.setGeautoriseerd("FAK", GebruikerHelper.getGebruiker("JANSEN"), true);
		browser.open(RoutetabellenAdapter.class, "main");
		browser.click("Nieuw");
		browser.clickDefault(browser.field("Route code"), "R7", browser.field("Gebruiksgroep"), "#G1", browser.field("Route omschrijving"), "Verhuur");
		// Selects the new route by its description and opens its steps.
		browser.click("Routestappen", browser.rowId("Verhuur"), "true");
		browser.click("Nieuw");
		// The user without approval rights is refused, and the step window stays open, so the next
		// clickDefault posts into it again with another user.
		String page = browser.clickDefault(browser.field("Gebruiker"), "PIETERS");
		assertTrue(page, page.contains("U bent niet geautoriseerd om te accorderen."));
		browser.clickDefault(browser.field("Gebruiker"), "JANSEN");
		RouteLocatie stap = RouteLocatieManagerFactory.getInstance().getFirstObject(QueryFactory.create("routeCode == 'R7'"));
		assertEquals("JANSEN", stap.getLocatie().trim());
		// With no earlier step on the route, the new step gets 10.
		assertEquals(10, stap.getVolgnummerRoute());
		assertEquals("FAK", stap.getDataOmgeving().trim());
	}

	/**
	 * An approver is kept with the address of the approval mail, and stays while a route names
	 * him.
	 */
	@Test
	public void approverStaysWhileARouteNamesHim() throws Exception {
		// Stores the user directly in the FAK user table, so the approver screen can then be given
		// its code.
		GebruikerDataBean dekker = new GebruikerDataBean();
		dekker.setGebruikersCode("DEKKER");
		dekker.setGebruikersNaam("D. Dekker");
		GebruikerManagerFactory.getInstance().create(dekker);
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(GebruikersAccorderenAdapter.class, "main");
		browser.click("Nieuw");
		browser.clickDefault(browser.field("GebruikersCode"), "DEKKER", browser.field("E-mailadres"), "dekker@example.com");
		assertEquals("dekker@example.com", GebruikerAccorderenManagerFactory.getInstance().findByPrimaryKey("DEKKER").getEMailadres().trim());
		// The route and a step naming the new approver are stored through the managers, under
		// environment FAK and usage group #G1 as in the session, so the delete below meets a route
		// that names him.
		RoutetabelDataBean route = new RoutetabelDataBean();
		route.setDataOmgeving("FAK");
		route.setRouteCode("R8");
		route.setGebruiksgroep("#G1");
		RoutetabelManagerFactory.getInstance().create(route);
		RouteLocatieDataBean stap = new RouteLocatieDataBean();
		stap.setDataOmgeving("FAK");
		stap.setRouteCode("R8");
		stap.setGebruiksgroep("#G1");
		stap.setLocatie("DEKKER");
		stap.setVolgnummerRoute(10);
		RouteLocatieManagerFactory.getInstance().create(stap);
		// Deleting asks for confirmation; "Ja" answers it, the answer must carry the refusal, and
		// the approver is still found by his key afterwards.
		browser.click("Verwijderen", browser.rowId("dekker@example.com"), "true");
		String page = browser.click("Ja");
		assertTrue(page, page.contains("De accordeerder staat nog in een routetabel."));
		assertEquals("DEKKER", GebruikerAccorderenManagerFactory.getInstance().findByPrimaryKey("DEKKER").getGebruiker().trim());
	}

	@Test
	public void customerCategoryIsInAPeriodGroup() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(PeriodegroepenAdapter.class, "main");
		browser.click("Nieuw");
		// The period group is made first, so that the category below can refer to its code KW.
		browser.clickDefault(browser.field("PeriodegroepCode"), "KW", browser.field("Omschrijving"), "Per kwartaal");
		browser.open(KlantCategorieenAdapter.class, "main");
		browser.click("Nieuw");
		browser.clickDefault(browser.field("Kategorie"), "HUUR", browser.field("PeriodegroepCode"), "KW");
		assertEquals("KW", KlantCategorieManagerFactory.getInstance().getFirstObject(QueryFactory.create("kategorie == 'HUUR'"))
				.getPeriodegroepCode().trim());
	}

	/**
	 * A standard invoice with a line, from which the users copy concept invoices.
	 */
	@Test
	public void standardInvoiceGetsItsLines() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(StandaardFacturenAdapter.class, "main");
		browser.click("Nieuw");
		browser.clickDefault(browser.field("Nummer"), "90", browser.field("Omschrijving"), "Maandhuur");
		browser.click("Regels", browser.rowId("Maandhuur"), "true");
		browser.click("Nieuw");
		// The line is posted with quantity 1 and price 1250 on the lines screen of standard
		// invoice 90, selected by its description.
		browser.clickDefault(browser.field("Omschrijving 1"), "Huur kantoor", browser.field("Aantal"), "1", browser.field("Prijs"), "1250");
		StandaardFactuurregel regel = StandaardFactuurregelManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("stdFNummer == '90'"));
		assertEquals("Huur kantoor", regel.getStdFrOmschrijving1().trim());
		// The first line of standard invoice 90 is numbered "1", compared trimmed.
		assertEquals("1", regel.getStdFrNummer().trim());
	}

	/**
	 * The company data and the e-invoicing settings of administration 100.
	 */
	@Test
	public void companyDataAndEInvoicingSettingsOfAnAdministration() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(CompanyDataAdapter.class, "main");
		// clickRow posts the row action of the first row whose text contains "100", the
		// administration databases() stores.
		browser.clickRow("100");
		browser.clickDefault(browser.field("Bedrijfsnaam"), "Verhuur BV", browser.field("E-mail adres"), "info@verhuur.example");
		assertEquals("info@verhuur.example", CompanyDataHelper.getCompanyEmailAddress("100"));
		browser.open(EverbindingSettingsAdapter.class, "main");
		browser.clickRow("100");
		// Only PartyID is posted; the settings are then read by the key of environment and
		// administration, so the screen must have stored them under FAK and 100.
		browser.clickDefault(browser.field("PartyID"), "0106:12345678");
		EverbindingSettingsPK pk = new EverbindingSettingsPK();
		pk.setDataOmgeving("FAK");
		pk.setAdministratie("100");
		assertEquals("0106:12345678", EverbindingSettingsManagerFactory.getInstance().findByPrimaryKey(pk).getPartyID().trim());
	}

	/**
	 * A new invoice template of the data environment must be XHTML; the template shipped with the
	 * application stays.
	 */
	@Test
	public void invoiceTemplateIsXHTMLAndTheShippedOneStays() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(FactuurTemplatesAdapter.class, "main");
		browser.click("Nieuw");
		// An unclosed document is refused with the XHTML message; the same window is then posted
		// again with a complete one.
		String page = browser.clickDefault(browser.field("Naam"), "Eigen", browser.field("Template"), "<html><body>");
		assertTrue(page, page.contains("De template is geen geldige XHTML."));
		browser.clickDefault(browser.field("Naam"), "Eigen", browser.field("Template"), "<html><body><p>Factuur</p></body></html>");
		FactuurTemplate eigen = FactuurTemplateManagerFactory.getInstance().getFirstObject(QueryFactory.create("naam == 'Eigen'"));
		assertEquals("FAK", eigen.getVerzorgingsgebied().trim());
		// A template made on this screen is marked deletable, while the delete of the shipped
		// FAK_Factuur below is refused.
		assertTrue(eigen.getWisbaar());
		browser.open(FactuurTemplatesAdapter.class, "main");
		browser.click("Verwijderen", browser.rowId("FAK_Factuur"), "true");
		page = browser.click("Ja");
		assertTrue(page, page.contains("Deze factuurtemplate kan niet worden verwijderd."));
	}

	/**
	 * The import of a mail template asks before it overwrites the template of that name and
	 * refuses the name of a default template; a template that may not be deleted stays.
	 */
	@Test
	public void mailTemplateImportAsksBeforeOverwritingAndRefusesADefaultName() throws Exception {
		// The connection pools must exist before the mail template is stored through its manager,
		// and no BillingBrowser has set them up yet.
		BillingBrowser.databases();
		MailTemplateDataBean vast = new MailTemplateDataBean();
		// Stored directly under a fresh index; the delete at the end of the test must be refused
		// for this template.
		vast.setIndex(MailTemplateHelper.getNewIndexNumber());
		vast.setNaam("Vaste mail");
		vast.setTemplate("<html><body><p>Vast</p></body></html>");
		vast.setVerzorgingsgebied("FAK");
		MailTemplateManagerFactory.getInstance().create(vast);
		BillingBrowser browser = new BillingBrowser("JANSEN");
		byte[] mail = "<html><body><p>Geachte klant</p></body></html>".getBytes("UTF-8");
		// Three imports of the same file: a new name is accepted and listed, the same name again
		// gives the overwrite warning, and FAK_Herinnering is refused as the name of a default
		// template.
		String[] names = { "Herinnering", "Herinnering", "FAK_Herinnering" };
		String[] answers = { "Herinnering", "Er is al een mailtemplate met deze naam; die wordt overschreven.",
				"FAK_Herinnering is hier niet toegestaan; kies een andere waarde." };
		for (int i = 0; i < names.length; i++) {
			browser.open(MailTemplatesAdapter.class, "main");
			browser.click("Importeren");
			browser.clickUpload("OK", browser.field("Bestand"), "mail.html", mail);
			String page = browser.click("OK", browser.field("Naam"), names[i]);
			assertTrue(page, page.contains(answers[i]));
			// Only the second round asks before overwriting; "Ja" confirms it, so a single
			// Herinnering remains, as checked after the loop.
			if (i == 1) {
				browser.click("Ja");
			}
		}
		assertEquals(1, MailTemplateManagerFactory.getInstance().getCollection(QueryFactory.create("naam == 'Herinnering'")).size());
		browser.open(MailTemplatesAdapter.class, "main");
		String page = browser.click("Verwijderen", browser.rowId("Vaste mail"), "true");
		assertTrue(page, page.contains("Mailtemplate Vaste mail kan niet worden verwijderd."));
	}

	/**
	 * Images, writing paper and sticky attachments are uploaded under a name and shown again.
	 */
	@Test
	public void imagesWritingPaperAndStickyAttachmentsAreUploaded() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		// The three screens share one flow: Importeren, upload with OK, name with OK, then the row
		// by that name. The index in the name keeps the rows apart, so Bestand 1 is writing paper
		// and Bestand 2 a sticky attachment.
		Class[] adapters = { FAKImagesAdapter.class, BriefpapierAdapter.class, StickyAttachmentsAdapter.class };
		for (int i = 0; i < adapters.length; i++) {
			browser.open(adapters[i], "main");
			browser.click("Importeren");
			// If the row click gives a download, clickRow shows its body, read one char per byte
			// as ISO-8859-1, through text(); this string has no markup, so it comes back whole.
			browser.clickUpload("OK", browser.field("Bestand"), "bestand.pdf", "%PDF-1.4 bestand".getBytes("ISO-8859-1"));
			browser.click("OK", browser.field("Naam"), "Bestand " + i);
			assertTrue(browser.clickRow("Bestand " + i).contains("%PDF-1.4 bestand"));
		}
		assertEquals(1, BriefpapierManagerFactory.getInstance().getCollection(QueryFactory.create("naam == 'Bestand 1'")).size());
		assertEquals(1, StickyAttachmentManagerFactory.getInstance().getCollection(QueryFactory.create("naam == 'Bestand 2'")).size());
	}

	/**
	 * A usage group gets a book year with its journal and its form code.
	 */
	@Test
	public void usageGroupGetsABookYear() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(GebruiksgroepBoekjaarAdapter.class, "main");
		browser.clickRow("Verhuur");
		browser.click("Nieuw");
		// The book year goes through change(), posted with event onChange, so the listeners of
		// that field act before the other fields are saved.
		browser.change(browser.field("Boekjaar"), "2027");
		browser.clickDefault(browser.field("Dagboek"), "70", browser.field("Aantal boeken"), "2");
		GebruiksgroepBoekjaar boekjaar = GebruiksgroepBoekjaarManagerFactory.getInstance().getFirstObject(
				QueryFactory.create("gebruiksgroepcode == '#G1' && gbrGBoekjaar == '2027'"));
		// Compared untrimmed, so the blanks around the account value count as well.
		assertEquals(" 2J00    ", boekjaar.getGbrGRekening());
		// the number of books is shown again from its place in the account
		browser.click("Wijzigen", browser.rowId("2027"), "true");
		// The select of "Aantal boeken" must have option 2 selected; the regex allows any
		// single-digit options before it.
		assertTrue(browser.html().matches("(?s).*id=\"" + browser.field("Aantal boeken") + "\"[^>]*>(<option[^>]*>\\d</option>)*<option value=\"2\" selected.*"));
	}

	@Test
	public void ingisSettingsOfAnAdministration() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(IngisSettingsAdapter.class, "main");
		browser.clickRow("100");
		// The check below matches environment, administration and URL together, so a row for 100
		// with another URL does not count.
		browser.clickDefault(browser.field("URL productieomgeving"), "https://ingis.example/upload");
		assertEquals(1, IngisSettingsManagerFactory.getInstance().getCollection(
				QueryFactory.create("dataOmgeving == 'FAK' && administratie == '100' && prodURL == 'https://ingis.example/upload'")).size());
		// a bank of the administration that Ingis cannot take is refused
		browser.clickRow("100");
		// Bank code 02 is refused with a message that names it; 01 is then accepted and stored.
		assertTrue(browser.clickDefault(browser.field("Bank1"), "02").contains("Deze bank is niet geschikt voor Ingis: 02"));
		browser.clickDefault(browser.field("Bank1"), "01");
		assertEquals(1, IngisSettingsManagerFactory.getInstance().getCollection(
				QueryFactory.create("dataOmgeving == 'FAK' && administratie == '100' && bank1 == '01'")).size());
		// two receiver fields mapped to the same address field are refused
		browser.clickRow("100");
		// The receiver settings open on their own tab of the same administration.
		browser.click("Ontvanger");
		// The message quotes the value capitalised as Naam1, while the post sends naam1.
		assertTrue(browser.click("Opslaan", browser.field("Naam 2"), "naam1").contains("Naam1 is hier niet toegestaan; kies een andere waarde."));
	}

	/**
	 * The settings of the application, on the settings panel of billing, are written into the
	 * suite settings.
	 */
	@Test
	public void applicationSettingsAreSavedInTheSuiteSettings() throws Exception {
		// The temporary file is deleted at once, so the settings path names a file that does not
		// yet exist and its existence after saving shows the save wrote it.
		File settingsFile = File.createTempFile("billing-settings", ".xml");
		settingsFile.delete();
		System.setProperty(Settings.PATH_PROPERTY, settingsFile.getPath());
		// Makes the suite read its settings from the path just set.
		Suite.reloadSettings();
		try {
			BillingBrowser browser = new BillingBrowser("JANSEN");
			browser.open(ApplicationSettingsAdapter.class, "main");
			String page = browser.clickDefault(browser.field("Systeem"), "IBMI01", browser.field("Adres van de applicatie"), "http://localhost:8080/",
					browser.field("Reden crediteren verplicht"), "true");
			assertTrue(page, page.contains("De instellingen zijn opgeslagen."));
			// The field "Systeem" is stored under the key "system" of billing's application
			// settings.
			assertEquals("IBMI01", ((Map) Suite.getApplicationSettings("billing")).get("system"));
			assertTrue(settingsFile.exists());
			// a check box is kept under its key, read back by the application and on the screen
			assertTrue(ApplicationConfiguration.getInstance().getReasonCreditingRequired());
			// The saved screen shows the check box checked.
			assertTrue(browser.html().matches("(?s).*id=\"" + browser.field("Reden crediteren verplicht") + "\"[^>]*checked.*"));
		} finally {
			// Clears the path and reloads, so later tests read the suite settings from their usual
			// place, then removes the temporary file.
			System.clearProperty(Settings.PATH_PROPERTY);
			Suite.reloadSettings();
			settingsFile.delete();
		}
	}
}
