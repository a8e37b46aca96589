/*
 * Works the concept invoice screen through BillingBrowser as user JANSEN and checks the stored
 * Factuur rows, found by their reference text. newInvoice and addLine post a header and a line as
 * pairs of field id and value; the approval tests use them as well. invoice and lines read back
 * what was stored. Tests that need master data (standard or historic invoices, closing texts,
 * credit reasons) first create it through the manager factories. Tests that save an own screen
 * layout remove it from the session settings store in a finally block.
 */
package nl.braravel.billing.adapters.gebruiker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.connectors.TekstblokConnector;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenDataBean;
import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokManagerFactory;
import nl.quarara.emap.FakFisAS400Binding;
import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.application.impl.fakfis.datatarget.InvoiceDataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.SettingsStore;

import org.junit.Test;

/**
 * The concept invoices of a user, made and changed on the concept invoice screen as the user does
 * it: the header is checked by FAK and stored, lines are computed by FAK and the invoice totalled.
 */
public class ConceptInvoiceScreenTest {

	/**
	 * Opens a new invoice with its header filled in (debtor 12345, bank code 01 of administration
	 * 100, book year 2026) and gives the field values of the header to post.
	 */
	public static String[] newInvoice(BillingBrowser browser, String reference) throws Exception {
		// The list is opened first, so newInvoice can be called again on a browser that is already
		// inside an invoice, as several tests do.
		browser.open(ConceptFacturenAdapter.class, "main");
		browser.click("Nieuw");
		// The debtor input has no label for field(), so its id is taken from the HTML: the first
		// input inside the element named fktDebiteurnummer.
		Matcher debtor = Pattern.compile("data-name=\"fktDebiteurnummer\"[^>]*><div class=\"esp-row\"><input id=\"(\\d+)\"").matcher(browser.html());
		assertTrue(debtor.find());
		// The pairs in order are date, debtor, bank code, book year, period and reference. For
		// example, header[3] is the debtor value and header[5] the bank code, and tests overwrite
		// them to post other values.
		return new String[] { browser.field("Datum"), "17-12-2026", debtor.group(1), "12345", browser.field("Bankkode"), "01", browser.field("Boekjaar"),
				"2026", browser.field("Periode"), "12", browser.field("Referentie omschr."), reference };
	}

	/**
	 * Adds a line of 3 x 12,50 on account 4100 to the invoice on the screen (storing a new one).
	 */
	public static void addLine(BillingBrowser browser, String[] header) throws Exception {
		// New on the lines is clicked with the header values, so the header is posted with it and,
		// on a new invoice, stored before the line.
		browser.clickFirst("Nieuw", header);
		// 3 x 12,50 gives the line total 37,50 that the screen shows. It is stored as 3750 in the
		// goods amount, in cents.
		browser.clickFirst("Opslaan", browser.field("Aantal"), "3", browser.field("Prijs"), "12,50", browser.field("Omschrijving 1"), "Huur", browser
				.field("Rekening"), "4100");
	}

	/**
	 * Returns group 1 of the first match and fails the test, with the regex as message, when
	 * nothing matches.
	 */
	private static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		assertTrue(regex, matcher.find());
		return matcher.group(1);
	}

	/**
	 * Gives the first stored invoice with exactly this reference, or null when there is none, as
	 * markedInvoicesAreCollected expects.
	 */
	public static Factuur invoice(String reference) throws Exception {
		return FactuurManagerFactory.getInstance().getFirstObject(QueryFactory.create("fktReferentieOmschr == '" + reference + "'"));
	}

	@Test
	public void headerIsCheckedByFAKAndStored() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		String[] header = newInvoice(browser, "Kop zonder debiteur");
		// An empty debtor is refused before the financial package is asked.
		header[3] = "";
		assertTrue(browser.click("Opslaan", header).contains("Vul een debiteur in."));
		// a debtor that the financial package does not hold
		header[3] = "99999";
		assertTrue(browser.click("Opslaan", header).contains("De debiteur is niet bekend"));
		header[3] = "12345";
		// A bank code that is not in the package is refused with its own message.
		header[5] = "99";
		assertTrue(browser.click("Opslaan", header).contains("De ingevulde waarde is niet gevonden."));
		header[5] = "01";
		// With every value valid the save succeeds, and the screen shows the reference back.
		assertTrue(browser.click("Opslaan", header).contains("Kop zonder debiteur"));
		Factuur factuur = invoice("Kop zonder debiteur");
		assertEquals("12345", factuur.getFktDebiteurnummer().trim());
		// The usage group is filled in on save, although the header posts no value for it.
		assertEquals("#G1", factuur.getFktGebruiksgroepcode().trim());
		assertEquals(1261217, factuur.getFktDatum());
		assertEquals("01", factuur.getFktBankkode().trim());
	}

	@Test
	public void linesAreComputedAndTheInvoiceTotalled() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		String[] header = newInvoice(browser, "Huur december");
		addLine(browser, header);
		// The line total is computed and shown before the invoice itself is saved.
		assertTrue(browser.text().contains("Huur 3 12,50 37,50"));
		browser.click("Opslaan");
		Factuur factuur = invoice("Huur december");
		// The goods amount is 3 x 1250 = 3750 cents, from the single line.
		assertEquals(3750, factuur.getFktGoederenBedrag());
		assertEquals(1, factuur.getFactuurregelCollection(QueryFactory.create()).size());
		// the list shows the date and the total as the fields of the invoice do
		browser.open(ConceptFacturenAdapter.class, "main");
		assertTrue(browser.text(), browser.text().contains("17-12-2026 12345 Huur december 37,50"));
	}

	/**
	 * A line's price changed on its own screen is the price the invoice's Save stores.
	 */
	@Test
	public void aLinesChangedPriceIsTheOneTheInvoiceStores() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		addLine(browser, newInvoice(browser, "Prijs gewijzigd"));
		// The discount percentage is posted with a decimal comma, 12,75.
		browser.click("Opslaan", browser.field("Betalingskort. perct."), "12,75");
		browser.clickRow("Prijs gewijzigd");
		browser.clickRow("Huur");
		// 3 x 13,00 shows 39,00, and after the invoice's Save the line's stored price is 1300.
		browser.clickFirst("Opslaan", browser.field("Prijs"), "13,00");
		assertTrue(browser.text(), browser.text().contains("Huur 3 13,00 39,00"));
		browser.click("Opslaan");
		assertEquals(1300, lines("Prijs gewijzigd")[0].getFktRPrijs());
		// compareTo is used so that the scale of the stored BigDecimal does not matter, only its
		// value 12.75.
		assertEquals(0, new BigDecimal("12.75").compareTo(invoice("Prijs gewijzigd").getFktBetalingskortPerct()));
	}

	/**
	 * A concept invoice that e-mapping's import (FAK on FIS) makes in the usage group after one made
	 * on the screen, once booked (FAK removes the concept), and the next one made on the screen get
	 * different numbers.
	 */
	@Test
	public void importedAndNewInvoicesShareOneNumbering() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.click("Opslaan", newInvoice(browser, "Voor de import"));
		ActionDataDataBean bean = new ActionDataDataBean();
		// Since currentTimeMillis % 90000 lies in 0..89999, the id falls in 800000..889999 and
		// differs between runs most of the time.
		bean.setId(800000 + System.currentTimeMillis() % 90000);
		bean.setKind("invoiceFAKFIS");
		bean.setApplication("FAKFIS");
		bean.setProcessType("send");
		bean.setUserGroup("#G1");
		ActionData actionData = ActionDataManagerFactory.getInstance().create(bean);
		try {
			// The import writes through the FAK/FIS binding of the action row. The fields are set
			// one by one, then written with A, and closeInvoice ends the invoice.
			DataTarget target = new InvoiceDataTarget(new FakFisAS400Binding(actionData));
			target.init(actionData);
			target.setValue("Stamcode", "D");
			target.setValue("Relatienummer", "12345");
			target.setValue("Factuur datum", "1261217");
			target.setValue("Referentie omschrijving", "Uit de import");
			target.write("A");
			target.write("closeInvoice");
			target.close();
		} finally {
			// The action row is deleted even when the import throws, so it is not left in the
			// data.
			actionData.delete();
		}
		Factuur imported = invoice("Uit de import");
		String number = imported.getFktConceptNummer();
		// Deleting the imported concept stands in for FAK removing it once booked. The next screen
		// invoice must still get another number, so numbering cannot depend on the concepts that
		// are still stored.
		imported.delete();
		browser.click("Opslaan", newInvoice(browser, "Na de import"));
		assertTrue(number, !number.equals(invoice("Na de import").getFktConceptNummer()));
	}

	/**
	 * Add of the menu of the lines runs New of the lines: a new invoice is stored before its first
	 * line.
	 */
	@Test
	public void addOfTheMenuOfTheLinesStoresANewInvoiceAsNewDoes() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		// Add posts the header and opens a new line of kind Bedragregel. By then the header is
		// already stored with its debtor.
		String line = browser.clickFirst("Toevoegen", newInvoice(browser, "Regel uit het menu"));
		assertTrue(line, line.contains("Soort regel Bedragregel"));
		assertEquals("12345", invoice("Regel uit het menu").getFktDebiteurnummer().trim());
	}

	@Test
	public void aNewInvoiceOpensOnTheHeaderTab() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		// The invoice is left on the E-facturatie tab and saved. The next New must show the header
		// tab again, which is detected by the debtor field in the HTML.
		browser.click("E-facturatie", newInvoice(browser, "Op de tab E-facturatie"));
		browser.click("Opslaan");
		browser.click("Nieuw");
		assertTrue(browser.html().contains("data-name=\"fktDebiteurnummer\""));
	}

	@Test
	public void closingTextIsFreeOrStandard() throws Exception {
		BillingBrowser.databases();
		StandaardSluittekstDataBean standaard = new StandaardSluittekstDataBean();
		standaard.setStandaardSluittxtCode("BET14");
		standaard.setStandaardSluittxtOmsch("Binnen 14 dagen");
		StandaardSluittekstManagerFactory.getInstance().create(standaard);
		BillingBrowser browser = new BillingBrowser("JANSEN");
		String[] header = newInvoice(browser, "Met eigen sluittekst");
		browser.click("Eigen sluittekst", header);
		// The newline splits the own text into two stored rows, and the invoice's standard code
		// becomes *.
		browser.click("OK", browser.field("Sluittekst"), "Graag binnen 30 dagen betalen.\nDank u wel.");
		browser.click("Opslaan");
		Factuur factuur = invoice("Met eigen sluittekst");
		assertEquals("*", factuur.getStandaardSluittxtCode().trim());
		Collection regels = SluittekstregelManagerFactory.getInstance().getCollection(
				QueryFactory.create("fktConceptNummer == '" + factuur.getFktConceptNummer() + "'", "sluittekstRegelnummer"));
		assertEquals(2, regels.size());
		assertEquals("Dank u wel.", ((Sluittekstregel) regels.toArray()[1]).getSluittekstRegeltekst().trim());

		header = newInvoice(browser, "Met standaard sluittekst");
		// The period pair (indexes 8 and 9) is left out, and the code BET14 created above is
		// chosen instead of an own text.
		browser.click("Opslaan", header[0], header[1], header[2], header[3], header[4], header[5], header[6], header[7], header[10], header[11], browser
				.field("Sluittxt code"), "BET14");
		assertEquals("BET14", invoice("Met standaard sluittekst").getStandaardSluittxtCode().trim());

		// from the list, each invoice shows its own closing text
		browser.open(ConceptFacturenAdapter.class, "main");
		assertTrue(browser.click("Sluittekst", browser.rowId("Met eigen sluittekst"), "true").contains("Dank u wel."));
		browser.click("Annuleren");
		// The first row is deselected and only the standard one selected, so the dialog must not
		// show the own text.
		String tekst = browser.click("Sluittekst", browser.rowId("Met eigen sluittekst"), "false", browser.rowId("Met standaard sluittekst"), "true");
		assertTrue(tekst, tekst.contains("Sluittekst") && !tekst.contains("Dank u wel."));
	}

	/**
	 * The lines of the invoice with the reference, by line number.
	 */
	static Factuurregel[] lines(String reference) throws Exception {
		// There is no condition and the sort is by fktRNummer, so index 0 is the first line.
		Collection regels = invoice(reference).getFactuurregelCollection(QueryFactory.create((String) null, "fktRNummer"));
		return (Factuurregel[]) regels.toArray(new Factuurregel[regels.size()]);
	}

	@Test
	public void invoiceIsCopiedFromAConceptAStandardOrAHistoricInvoiceOrCreditsIt() throws Exception {
		BillingBrowser.databases();
		StandaardFactuurDataBean standaard = new StandaardFactuurDataBean();
		// A standard invoice with one line of 1 x 9900.
		standaard.setStdFNummer("000000001");
		standaard.setStdFReferentieOmschr("Abonnement");
		standaard.setStdFDebiteurnummer("12345");
		StandaardFactuurManagerFactory.getInstance().create(standaard);
		StandaardFactuurregelDataBean standaardRegel = new StandaardFactuurregelDataBean();
		standaardRegel.setStdFNummer("000000001");
		standaardRegel.setStdFrNummer("001");
		standaardRegel.setStdFrOmschrijving1("Abonnement");
		standaardRegel.setStdFrAantal(1);
		standaardRegel.setStdFrPrijs(9900);
		StandaardFactuurregelManagerFactory.getInstance().create(standaardRegel);
		HistorieFactuurkopDataBean kop = new HistorieFactuurkopDataBean();
		kop.setAdmAdministratieNummer("100");
		kop.setHstFNummer("000000077");
		kop.setHstFGebruiksgroepAtr("#G1");
		kop.setHstFDebiteurnummer("12345");
		// A historic invoice with one line of 2 x 2500 = 5000, in usage group #G1 for the same
		// debtor.
		kop.setHstFDatum(1261201);
		kop.setHstFBoekjaar("2026");
		kop.setHstFReferentieOmschr("Huur november");
		kop.setEFDatumEMailVerstA(java.sql.Date.valueOf("0001-01-01"));
		kop.setEFTijdEMailVerstA(java.sql.Time.valueOf("00:00:00"));
		HistorieFactuurkopManagerFactory.getInstance().create(kop);
		HistorieFactuurregelDataBean regel = new HistorieFactuurregelDataBean();
		regel.setAdmAdministratieNummer("100");
		regel.setHstFNummer("000000077");
		regel.setHstRRglNummer("001");
		regel.setHstROmschrijving1("Huur");
		regel.setHstRAantal(2);
		regel.setHstRPrijs(2500);
		regel.setHstRBerekendBedrag(5000);
		HistorieFactuurregelManagerFactory.getInstance().create(regel);

		BillingBrowser browser = new BillingBrowser("JANSEN");
		String[] header = newInvoice(browser, "Bron");
		addLine(browser, header);
		browser.click("Opslaan");

		newInvoice(browser, "Kopie");
		// Copying from C takes the concept Bron: its 12,50 line is copied and the total is 3750.
		browser.click("Kiezen", browser.field("Kopi\u00ebren vanuit"), "C");
		browser.click("OK", browser.rowId("Bron"), "true");
		browser.click("Opslaan", browser.field("Referentie omschr."), "Kopie van concept");
		assertEquals(1250, lines("Kopie van concept")[0].getFktRPrijs());
		assertEquals(3750, invoice("Kopie van concept").getFktTotaalFaktuurBedrag());

		header = newInvoice(browser, "Kopie");
		browser.click("Kiezen", browser.field("Kopi\u00ebren vanuit"), "S");
		browser.click("OK", browser.rowId("Abonnement"), "true");
		// Only the date and book year pairs (indexes 0, 1, 6 and 7) are posted, with the new
		// reference. The standard line gives a price and a computed amount of 9900.
		browser.click("Opslaan", header[0], header[1], header[6], header[7], browser.field("Referentie omschr."), "Kopie van standaard");
		assertEquals(9900, lines("Kopie van standaard")[0].getFktRPrijs());
		assertEquals(9900, lines("Kopie van standaard")[0].getFktRBerekendBedrag());
		assertEquals(9900, invoice("Kopie van standaard").getFktTotaalFaktuurBedrag());

		newInvoice(browser, "Kopie");
		browser.click("Kiezen", browser.field("Kopi\u00ebren vanuit"), "H");
		// The credit choice is a select with no label. The greedy (?s).* prefix makes the match
		// the last select on the page whose first option is J.
		Matcher crediteren = Pattern.compile("(?s).*<select id=\"(\\d+)\"[^>]*><option value=\"J\"").matcher(browser.html());
		assertTrue(crediteren.find());
		browser.click("OK", browser.rowId("Huur november"), "true", crediteren.group(1), "J");
		browser.click("Opslaan", browser.field("Referentie omschr."), "Creditnota november");
		assertEquals("Huur", lines("Creditnota november")[0].getFktROmschrijving1().trim());
		// Crediting negates the copy: price 2500 becomes -2500 and total 5000 becomes -5000.
		assertEquals(-2500, lines("Creditnota november")[0].getFktRPrijs());
		assertEquals(-5000, invoice("Creditnota november").getFktTotaalFaktuurBedrag());
	}

	/**
	 * A credit note with its reason: the user lays out an own screen of the invoice that holds the
	 * reason field (dragged from the elements onto the first tab, saved under a name and made the
	 * default screen, in the settings of the session as the login opens it); the reason is then
	 * asked when crediting a historic invoice and saved with the copy.
	 */
	@Test
	public void creditNoteKeepsTheReasonOfTheUsersOwnLayout() throws Exception {
		BillingBrowser.databases();
		RedeCrediterenDataBean reden = new RedeCrediterenDataBean();
		reden.setGebruiksgroepcode("#G1");
		reden.setRcCodeTekst("FOU");
		reden.setRcTekst1("Foutieve factuur");
		RedeCrediterenManagerFactory.getInstance().create(reden);
		HistorieFactuurkopDataBean kop = new HistorieFactuurkopDataBean();
		kop.setAdmAdministratieNummer("100");
		kop.setHstFNummer("000000078");
		kop.setHstFGebruiksgroepAtr("#G1");
		kop.setHstFDebiteurnummer("12345");
		kop.setHstFDatum(1261001);
		kop.setHstFBoekjaar("2026");
		kop.setHstFReferentieOmschr("Huur oktober");
		kop.setEFDatumEMailVerstA(java.sql.Date.valueOf("0001-01-01"));
		kop.setEFTijdEMailVerstA(java.sql.Time.valueOf("00:00:00"));
		HistorieFactuurkopManagerFactory.getInstance().create(kop);

		BillingBrowser browser = new BillingBrowser("JANSEN");
		// The store is taken before the layout is saved, so the finally block can remove the
		// layout Met reden again.
		SettingsStore store = ESPSessionContext.getSettingsStore();
		try {
			newInvoice(browser, "Kopie");
			ownLayout(browser, "fktRedeCrediteren", "Met reden");
			browser.clickIcon("star.png");
			// a new session opens the invoice screen in the user's own layout
			browser = new BillingBrowser("JANSEN");
			newInvoice(browser, "Kopie");
			browser.click("Kiezen", browser.field("Kopi\u00ebren vanuit"), "H");
			Matcher crediteren = Pattern.compile("(?s).*<select id=\"(\\d+)\"[^>]*><option value=\"J\"").matcher(browser.html());
			assertTrue(crediteren.find());
			// field() is looked up after this change, so the reason field must be on the page once
			// J is chosen.
			browser.change(crediteren.group(1), "J");
			browser.click("OK", browser.rowId("Huur oktober"), "true", browser.field("Rede crediteren"), "FOU");
			// The reason field sits where ownLayout dropped it, at 495,54, which shows the own
			// layout is the one in use.
			assertTrue(browser.html().contains("data-name=\"fktRedeCrediteren\" style=\"left:495px;top:54px;width:300px;\""));
			browser.click("Opslaan", browser.field("Referentie omschr."), "Creditnota oktober");
			assertEquals("FOU", invoice("Creditnota oktober").getFktRedeCrediteren().trim());
		} finally {
			store.remove("conceptfacturen", "VS", "Met reden", true);
		}
	}

	/**
	 * The invoice code of FMS (on the user's own layout: dragged onto the first tab and saved)
	 * fills the blocking of reminders and of automatic payment as the code in FMS has them.
	 */
	@Test
	public void theInvoiceCodeFillsTheBlockingFlags() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		SettingsStore store = ESPSessionContext.getSettingsStore();
		try {
			newInvoice(browser, "Met factuurcode");
			ownLayout(browser, "fktFactuurcode", "Met factuurcode");
			// The code HUUR leads to the flags checked below: automatic payment N and reminders J.
			browser.change(browser.field("Factuurcode"), "HUUR");
			browser.clickTab("Aanvullende gegevens");
			String html = browser.html();
			// The lazy .*? keeps each match inside the select of its own element, so the selected
			// option of one field is not read from the other.
			String payment = find(html, "(?s)data-name=\"fktBlokkeerAutoBet\".*?<select[^>]*>(.*?)</select>");
			String reminders = find(html, "(?s)data-name=\"fktBlokkeerAanmaning\".*?<select[^>]*>(.*?)</select>");
			assertTrue(payment, payment.contains("<option value=\"N\" selected"));
			assertTrue(reminders, reminders.contains("<option value=\"J\" selected"));
		} finally {
			store.remove("conceptfacturen", "VS", "Met factuurcode", true);
		}
	}

	/**
	 * Drags the element onto the first tab of the invoice screen in the screen designer (at
	 * 495,54) and saves it as the user's own layout under the name.
	 */
	private static void ownLayout(BillingBrowser browser, String element, String name) throws Exception {
		// Opens the screen designer and its element list, whose HTML gives the three ids needed
		// for the drop.
		browser.clickIcon("add.png");
		browser.click("Elementen");
		String html = browser.html();
		// Arguments are the element id, the id of the selection window it comes from, the id of
		// the first tab, and the position 495,54.
		browser.drop(find(html, "data-id=\"(\\d+)\" data-name=\"" + element + "\""), find(html,
				"id=\"(\\d+)\" class=\"esp-absolute-layout esp-unlocked\" data-name=\"selectionwindow\""), find(html,
				"id=\"(\\d+)\" class=\"esp-absolute-layout esp-unlocked\" data-name=\"\\$tab1\""), 495, 54);
		browser.clickFirst("Opslaan");
		// The Naam input is found through its label's for attribute. The greedy prefix takes the
		// last such label on the page.
		browser.click("OK", find(browser.html(), "(?s).*for=\"(\\d+)\">Naam</label>"), name);
	}

	@Test
	public void deletedInvoiceIsGone() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		String[] header = newInvoice(browser, "Te verwijderen");
		browser.click("Opslaan", header);
		String nummer = invoice("Te verwijderen").getFktConceptNummer();
		browser.click("Verwijderen", browser.rowId("Te verwijderen"), "true");
		// The delete waits for confirmation, so the row disappears only after Ja.
		browser.click("Ja");
		assertTrue(!browser.text().contains("Te verwijderen"));
		try {
			// The lookup has to throw FinderException. If it returns, the next line fails the
			// test.
			FactuurManagerFactory.getInstance().findByPrimaryKey(nummer);
			assertTrue("still there", false);
		} catch (FinderException e) {
		}
	}

	/**
	 * The concept invoices marked to be collected become one collective invoice of the debtor with
	 * the lines of both.
	 */
	@Test
	public void markedInvoicesAreCollected() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		for (int i = 1; i <= 2; i++) {
			String[] header = newInvoice(browser, "Te verzamelen " + i);
			browser.click("Aanvullende gegevens", header);
			// The header is extended with the pair Verzamelen j n = J and posted with the line, so
			// both invoices are marked to be collected.
			String[] values = new String[header.length + 2];
			System.arraycopy(header, 0, values, 0, header.length);
			values[header.length] = browser.field("Verzamelen j n");
			values[header.length + 1] = "J";
			addLine(browser, values);
			// Going back to the header tab before Save stores the invoice with its mark.
			browser.click("Factuurkop");
			browser.click("Opslaan");
		}
		browser.click("Verzamelen");
		// The second invoice merges into the first, which keeps its reference, gets the flag J and
		// holds both lines: 2 x 3750 = 7500.
		assertEquals(null, invoice("Te verzamelen 2"));
		Factuur verzamelfactuur = invoice("Te verzamelen 1");
		assertEquals("J", verzamelfactuur.getFktVerzamelfaktuurJN().trim());
		assertEquals(2, lines("Te verzamelen 1").length);
		assertEquals(7500, verzamelfactuur.getFktGoederenBedrag());
	}

	/**
	 * A text block of two lines on an invoice line is stored, stored again (its old lines removed
	 * first, as a line's save does) and removed, line by line.
	 */
	@Test
	public void aTextBlockOfTwoLinesIsStoredAndRemoved() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		String[] header = newInvoice(browser, "Met tekstblok");
		addLine(browser, header);
		browser.click("Opslaan");
		Factuur factuur = invoice("Met tekstblok");
		String regel = lines("Met tekstblok")[0].getFktRNummer();
		Collection regels = new ArrayList();
		for (int i = 1; i <= 2; i++) {
			TekstblokDataBean bean = new TekstblokDataBean();
			bean.setRegelnummer(i);
			bean.setTekstRegel("Tekstregel " + i);
			regels.add(bean);
		}
		String query = "fktConceptNummer == '" + factuur.getFktConceptNummer() + "'";
		// The connector is called outside a request, so the browser's session is put into the
		// context first.
		ESPSessionContext.setSession(browser.getSession());
		TekstblokConnector.getInstance().setTekstblok(factuur, regel, regels);
		assertEquals(2, TekstblokManagerFactory.getInstance().getCollection(QueryFactory.create(query)).size());
		// A second store of the same two lines still leaves two rows, because the old ones are
		// removed first.
		TekstblokConnector.getInstance().setTekstblok(factuur, regel, regels);
		assertEquals(2, TekstblokManagerFactory.getInstance().getCollection(QueryFactory.create(query)).size());
		// Removing the block leaves no text rows for the concept.
		TekstblokConnector.getInstance().deleteTekstblokRegels(factuur, regel);
		assertEquals(0, TekstblokManagerFactory.getInstance().getCollection(QueryFactory.create(query)).size());
	}
}
