package nl.braravel.billing.dbhelpers;

import static org.junit.Assert.assertFalse;

import nl.quarara.mail.Attachment;

import org.junit.Test;

/**
 * The mail of invoices in one zip file refuses to send without an address or without invoices.
 */
public class InvoiceMailTest {

	@Test
	public void zipMailNeedsAnAddressAndInvoices() throws Exception {
		assertFalse(FactuurHelper.sendZipFileWithInvoices("", "subject", "body", new Attachment[] { new Attachment("a.pdf", "application/pdf",
				new byte[] { 1 }) }, null));
		assertFalse(FactuurHelper.sendZipFileWithInvoices("x@example.org", "subject", "body", new Attachment[0], null));
	}

}
