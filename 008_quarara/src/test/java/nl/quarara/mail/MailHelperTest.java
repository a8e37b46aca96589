package nl.quarara.mail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * A document mailed with an attachment (as the spool file manager does) to an SMTP server on this
 * machine.
 */
public class MailHelperTest {

	@Rule
	public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@Test
	public void documentIsMailedWithItsAttachment() throws Exception {
		byte[] pdf = "%PDF-1.4 invoice".getBytes("ISO-8859-1");
		// The recipient string holds two addresses separated by a semicolon, and the server
		// records one message per recipient, hence two received. The final true is expected to set
		// X-Priority to 1.
		nl.quarara.util.MailHelper.sendMail("127.0.0.1", 3025, "debtor@customer.example; second@customer.example", "", "", "billing@supplier.example",
				"Invoice 1001", "<p>Dear customer,</p>", null, null, "invoice1001.pdf", pdf, "application/pdf", true);

		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(2, received.length);
		MimeMessage message = received[0];
		assertEquals("Invoice 1001", message.getSubject());
		assertEquals("1", message.getHeader("X-Priority")[0]);
		// The message is expected to be multipart, with the HTML body first and the attachment
		// second.
		Multipart multipart = (Multipart) message.getContent();
		assertTrue(multipart.getBodyPart(0).isMimeType("text/html"));
		Part attachment = multipart.getBodyPart(1);
		assertEquals("invoice1001.pdf", attachment.getFileName());
		assertTrue(attachment.isMimeType("application/pdf"));
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		InputStream in = attachment.getInputStream();
		// Reads the decoded attachment byte by byte until -1, so it can be compared with the bytes
		// that were sent.
		for (int b = in.read(); b != -1; b = in.read()) {
			content.write(b);
		}
		assertArrayEquals(pdf, content.toByteArray());
	}

	@Test
	public void emailAddressesAreChecked() {
		assertTrue(MailHelper.isValidEmailAddress("debtor@customer.example"));
		assertFalse(MailHelper.isValidEmailAddress("debtor.customer.example"));
		assertFalse(MailHelper.isValidEmailAddress("debtor@customer example"));
	}
}
