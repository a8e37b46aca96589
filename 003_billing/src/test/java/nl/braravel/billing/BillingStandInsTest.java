package nl.braravel.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.uiobjects.BillingMenuBar;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.quarara.mail.Attachment;
import nl.unit4.everbinding.AccessToken;
import nl.unit4.everbinding.PeppolRecipient;

import org.junit.Test;

import peppol.bis.invoice3.api.PeppolBillingApi;
import peppol.bis.invoice3.domain.Country;
import peppol.bis.invoice3.domain.EndpointID;
import peppol.bis.invoice3.domain.Party;
import peppol.bis.invoice3.domain.PartyLegalEntity;
import peppol.bis.invoice3.domain.PayableAmount;
import peppol.bis.invoice3.domain.PostalAddress;

/**
 * The billing stand-ins (Peppol writer, e-invoicing service) and the parts of billing that run
 * without the host and the database.
 */
public class BillingStandInsTest {

	@Test
	public void peppolWriterWritesThePartsAsUblElements() throws Exception {
		Party party = new Party(new EndpointID("NL123"), new PostalAddress(new Country("NL")), new PartyLegalEntity("Braravel & Co"));
		String xml = new String(PeppolBillingApi.create(party).prettyPrint().byteArray(), "UTF-8");
		assertTrue(xml, xml.contains("<cbc:EndpointID>NL123</cbc:EndpointID>"));
		assertTrue(xml, xml.contains("<cbc:IdentificationCode>NL</cbc:IdentificationCode>"));
		assertTrue(xml, xml.contains("<cbc:RegistrationName>Braravel &amp; Co</cbc:RegistrationName>"));
		String payable = new String(PeppolBillingApi.create(new PostalAddress(new Country("BE"))).byteArray(), "UTF-8");
		assertTrue(payable, payable.contains("urn:oasis:names:specification:ubl:schema:xsd:Invoice-2"));
		assertNotNull(new PayableAmount("12.50", "EUR").getText());
	}

	@Test
	public void eInvoicingServiceStandInNeedsCredentials() {
		AccessToken refused = new AccessToken("https://login", "client", "secret", "", "");
		assertNull(refused.getAccessToken());
		assertNotNull(refused.getError());
		AccessToken token = new AccessToken("https://login", "client", "secret", "user", "password");
		assertNotNull(token.getAccessToken());
		PeppolRecipient recipient = new PeppolRecipient(token.getAccessToken(), "key", "https://service");
		assertTrue(recipient.isPeppolBIS3Enabled("party"));
		assertFalse(recipient.isSIUBLEnabled("party"));
	}

	@Test
	public void historicalInvoiceHasTheSecondMailAddressAndCcCount() throws Exception {
		assertNotNull(HistorieFactuurkopManagerFactory.getInstance().getAttribute("eFEmailAdresB"));
		assertNotNull(HistorieFactuurkopManagerFactory.getInstance().getAttribute("eFAantalCCEMails"));
		assertEquals("", new HistorieFactuurkopDataBean().getEFEmailAdresB());
	}

	@Test
	public void zipMailNeedsAnAddressAndInvoices() throws Exception {
		assertFalse(FactuurHelper.sendZipFileWithInvoices("", "subject", "body", new Attachment[] { new Attachment("a.pdf", "application/pdf",
				new byte[] { 1 }) }, null));
		assertFalse(FactuurHelper.sendZipFileWithInvoices("x@example.org", "subject", "body", new Attachment[0], null));
	}

	@Test
	public void menuNamesTheScreensByClass() {
		BillingMenuBar menuBar = new BillingMenuBar();
		assertFalse(menuBar.getUIObjects().isEmpty());
		assertTrue(new HashSet(Arrays.asList(new String[] { "billing" })).contains(BillingApplication.APPLICATION_NAME));
	}
}
