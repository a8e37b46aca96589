package nl.braravel.billing.adapters.gebruiker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.braravel.billing.BillingBrowser;

import org.junit.Test;

public class ConceptInvoiceScreenTest {

	static String debtorField(BillingBrowser browser) {
		Matcher m = Pattern.compile("Stamcode-relatie</option></select></div><div[^>]*><div class=\"esp-row\"><input id=\"(\\d+)\"").matcher(browser.html());
		m.find();
		return m.group(1);
	}

	@Test
	public void headerIsSavedFromTheScreen() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.open(ConceptFacturenAdapter.class, "main");
		browser.click("New");
		String debtor = debtorField(browser);
		System.out.println("NEWLINE " + browser.click("New", browser.field("Datum"), "17-12-2026", debtor, "12345", browser.field("Bankkode"), "01", browser.field("Boekjaar"), "2026", browser.field("Periode"), "12", browser.field("Referentie omschr."), "Huur december"));
		System.out.println("LINESAVED " + browser.clickFirst("Save", browser.field("Aantal"), "3", browser.field("Prijs"), "12,50", browser.field("Omschrijving 1"), "Huur", browser.field("Rekening"), "4100"));
		System.out.println("HEADERSAVED " + browser.click("Save"));
	}
}
