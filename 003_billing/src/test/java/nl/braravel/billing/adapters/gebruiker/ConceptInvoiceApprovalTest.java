/*
 * Drives the concept invoice list through BillingBrowser as one user after another. After each
 * approve, reject, block or submit it reads the stored invoice back with
 * ConceptInvoiceScreenTest.invoice. Before each test, a temporary settings file is written that
 * points mail at the GreenMail server of the rule, so the mails sent while routing can be counted
 * and read, and the file is removed again after the test. The routed test first stores a route
 * table, its two steps and two approvers, and then approves in a fixed order, because each
 * approval moves the invoice to its next location.
 */
package nl.braravel.billing.adapters.gebruiker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.mail.internet.MimeMessage;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.db.GebruikerAccorderenDataBean;
import nl.braravel.billing.db.GebruikerAccorderenManagerFactory;
import nl.braravel.billing.db.RouteLocatieDataBean;
import nl.braravel.billing.db.RouteLocatieManagerFactory;
import nl.braravel.billing.db.RoutetabelDataBean;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.vegas.suite.Suite;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Approving concept invoices from the list: an invoice without a route is approved at once; one
 * with a route goes to the approvers of its route table in turn, each of whom gets a mail of what
 * waits for approval, and is approved by the last. Rejecting and blocking are marked on the
 * invoice.
 */
public class ConceptInvoiceApprovalTest {

	/**
	 * One SMTP server per test. With dynamicPort it can run on another port than 3786, so
	 * mailSettings reads the port back from the running server.
	 */
	@Rule
	public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3786, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());

	/**
	 * Holds the settings for one test only: created in mailSettings and deleted in removeSettings.
	 */
	private File settingsFile;

	@Before
	public void mailSettings() throws Exception {
		settingsFile = File.createTempFile("billing-settings", ".xml");
		// The settings are loaded before the path property is changed and saved after it, with the
		// mail and billing entries added in between.
		Settings settings = Settings.load();
		System.setProperty(Settings.PATH_PROPERTY, settingsFile.getPath());
		EmailSettings mail = new EmailSettings();
		mail.setSmtpHost("127.0.0.1");
		mail.setSmtpPort(String.valueOf(greenMail.getSmtp().getPort()));
		settings.setEmailSettings(mail);
		// The billing application entries, stored under the name "billing": the default sender and
		// the application URL.
		HashMap billing = new HashMap();
		billing.put("mailsender-default", "facturen@example.com");
		billing.put("application-url", "http://localhost:8080/controller?esp_cid=billing");
		settings.setApplicationSettings("billing", billing);
		Settings.save(settings);
		// The running suite reloads the saved settings. removeSettings reloads once more after
		// clearing the property, so later tests do not keep this mail server.
		Suite.reloadSettings();
	}

	@After
	public void removeSettings() {
		// The property is cleared before the reload and the file is deleted last.
		System.clearProperty(Settings.PATH_PROPERTY);
		Suite.reloadSettings();
		settingsFile.delete();
	}

	/**
	 * Stores an approver with the given code and name. The mail address is the lowercased code at
	 * the example domain, which the routed test checks on the received mail. Setters are found by
	 * name prefix through reflection: each one starting with setMailVerst is given TRUE, and each
	 * absence date or period setter is given the same fixed date, whatever number of such setters
	 * the bean has.
	 */
	static void approver(String gebruiker, String naam) throws Exception {
		GebruikerAccorderenDataBean accordeerder = new GebruikerAccorderenDataBean();
		accordeerder.setGebruiker(gebruiker);
		accordeerder.setGebruikerNaam(naam);
		accordeerder.setEMailadres(gebruiker.toLowerCase() + "@example.com");
		Method[] methods = accordeerder.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("setMailVerst")) {
				methods[i].invoke(accordeerder, new Object[] { Boolean.TRUE });
			} else if (methods[i].getName().startsWith("setDatumAfwezig") || methods[i].getName().startsWith("setPeriodeAfwezig")) {
				methods[i].invoke(accordeerder, new Object[] { java.sql.Date.valueOf("0001-01-01") });
			}
		}
		GebruikerAccorderenManagerFactory.getInstance().create(accordeerder);
	}

	/**
	 * Stores step volgnummer of route R1 for usage group #G1 at the given location, from amount
	 * zero. Steps 1 and 2 make the invoice visit JANSEN and then PIETERS.
	 */
	static void routeLocatie(int volgnummer, String locatie) throws Exception {
		RouteLocatieDataBean stap = new RouteLocatieDataBean();
		stap.setDataOmgeving("FAK");
		stap.setRouteCode("R1");
		stap.setGebruiksgroep("#G1");
		stap.setVolgnummerRoute(volgnummer);
		stap.setLocatie(locatie);
		stap.setBedragVanaf(java.math.BigDecimal.ZERO);
		RouteLocatieManagerFactory.getInstance().create(stap);
	}

	@Test
	public void routedInvoiceGoesFromApproverToApproverAndIsApprovedByTheLast() throws Exception {
		BillingBrowser.databases();
		RoutetabelDataBean route = new RoutetabelDataBean();
		route.setDataOmgeving("FAK");
		route.setRouteCode("R1");
		route.setRouteOmschrijving("Twee accordeerders");
		route.setGebruiksgroep("#G1");
		RoutetabelManagerFactory.getInstance().create(route);
		routeLocatie(1, "JANSEN");
		routeLocatie(2, "PIETERS");
		approver("JANSEN", "J. Jansen");
		approver("PIETERS", "P. Pieters");

		BillingBrowser jansen = new BillingBrowser("JANSEN");
		String[] header = ConceptInvoiceScreenTest.newInvoice(jansen, "Met route");
		ConceptInvoiceScreenTest.addLine(jansen, header);
		// Saving with route code R1 ties the invoice to the route. The first approve puts it at
		// step 1 (JANSEN) instead of approving it at once.
		jansen.click("Opslaan", jansen.field("Acc. route code"), "R1");
		jansen.click("Goedkeuren", jansen.rowId("Met route"), "true");
		Factuur factuur = ConceptInvoiceScreenTest.invoice("Met route");
		assertEquals("JANSEN", factuur.getFktHuidigeLocatie().trim());
		// JANSEN can approve again because he is now the current location. This moves the invoice
		// to PIETERS and leaves its status blank.
		jansen.click("Goedkeuren", jansen.rowId("Met route"), "true");
		assertEquals("PIETERS", ConceptInvoiceScreenTest.invoice("Met route").getFktHuidigeLocatie().trim());
		assertEquals("", ConceptInvoiceScreenTest.invoice("Met route").getFktStatusFactuur().trim());

		// One mail is sent each time the invoice reaches an approver, so there are two, and
		// mails[1] is the one to PIETERS.
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(2, mails.length);
		assertEquals("pieters@example.com", mails[1].getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getBody(mails[1]).contains("Beste P. Pieters"));

		// Once the invoice lies with PIETERS, JANSEN's approve is refused with a message and the
		// invoice is not changed.
		assertTrue(jansen.click("Goedkeuren", jansen.rowId("Met route"), "true").contains("De factuur ligt niet bij u ter accordering."));
		BillingBrowser pieters = new BillingBrowser("PIETERS");
		// A new session starts elsewhere, so the list is opened before a row is picked.
		pieters.open(ConceptFacturenAdapter.class, "main");
		pieters.click("Goedkeuren", pieters.rowId("Met route"), "true");
		// As the last step of the route, PIETERS's approve sets status G and clears the location.
		assertEquals("G", ConceptInvoiceScreenTest.invoice("Met route").getFktStatusFactuur().trim());
		assertEquals("", ConceptInvoiceScreenTest.invoice("Met route").getFktHuidigeLocatie().trim());
	}

	@Test
	public void invoiceIsRejectedOrBlocked() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.click("Opslaan", ConceptInvoiceScreenTest.newInvoice(browser, "Af te keuren"));
		browser.click("Afkeuren", browser.rowId("Af te keuren"), "true");
		// The reject takes effect only after the default button, so status A is checked after it.
		browser.clickDefault();
		assertEquals("A", ConceptInvoiceScreenTest.invoice("Af te keuren").getFktStatusFactuur().trim());
		// Blocking is a toggle on fktGeselekteerdVRun: the first click sets B and the second
		// clears it.
		browser.click("Blokkeren/deblokkeren", browser.rowId("Af te keuren"), "true");
		assertEquals("B", ConceptInvoiceScreenTest.invoice("Af te keuren").getFktGeselekteerdVRun().trim());
		browser.click("Blokkeren/deblokkeren", browser.rowId("Af te keuren"), "true");
		assertEquals("", ConceptInvoiceScreenTest.invoice("Af te keuren").getFktGeselekteerdVRun().trim());
	}

	@Test
	public void onlyApprovedInvoicesThatAreNotBlockedAreSubmitted() throws Exception {
		BillingBrowser browser = new BillingBrowser("JANSEN");
		browser.click("Opslaan", ConceptInvoiceScreenTest.newInvoice(browser, "Niet goedgekeurd"));
		// Submitting an invoice that is not approved is refused with a message.
		browser.click("Verwerken", browser.rowId("Niet goedgekeurd"), "true");
		assertTrue(browser.click("OK").contains("Kies goedgekeurde facturen die niet geblokkeerd zijn."));
		browser.click("Goedkeuren", browser.rowId("Niet goedgekeurd"), "true");
		// After approval the invoice is blocked, so submitting is refused again and the block mark
		// B stays.
		browser.click("Blokkeren/deblokkeren", browser.rowId("Niet goedgekeurd"), "true");
		browser.click("Verwerken", browser.rowId("Niet goedgekeurd"), "true");
		assertTrue(browser.click("OK").contains("Kies goedgekeurde facturen die niet geblokkeerd zijn."));
		assertEquals("B", ConceptInvoiceScreenTest.invoice("Niet goedgekeurd").getFktGeselekteerdVRun().trim());
	}
}
