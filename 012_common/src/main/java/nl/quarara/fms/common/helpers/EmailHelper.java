package nl.quarara.fms.common.helpers;

import nl.quarara.fms.common.beans.OrderFormBean;
import nl.quarara.fms.common.configuration.Configuration;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.pdf.OrderFormHelper;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;

/**
 * Mail of the FMS applications through the mail server of the settings.
 */
public class EmailHelper {

	public static boolean isValidEmailAddress(String address) {
		return MailHelper.isValidEmailAddress(address);
	}

	/**
	 * Mails the order form of the commitment as PDF attachment.
	 */
	public static void sendEmail(String from, String to, String cc, String bcc, String subject, String text, Liability liability) throws Exception {
		byte[] pdf = OrderFormHelper.getOrderFormPDF(new OrderFormBean(liability));
		Attachment attachment = new Attachment(subject.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + liability.getOrderFormNumber() + ".pdf", "application/pdf", pdf, true);
		new MailHelper(Configuration.getSMTPHost(), Configuration.getSMTPPort()).sendMessage(from, to, cc, bcc, subject, text, new Attachment[] { attachment }, null);
	}

	/**
	 * Mails a text with one attachment (e.g. the image of an invoice); without attachment bytes
	 * the text goes alone.
	 */
	public static void sendEmail(String from, String to, String cc, String bcc, String subject, String text, byte[] attachmentBytes,
			String attachmentName, String contentType) throws Exception {
		Attachment[] attachments = attachmentBytes == null ? new Attachment[0] : new Attachment[] { new Attachment(attachmentName, contentType,
				attachmentBytes, true) };
		new MailHelper(Configuration.getSMTPHost(), Configuration.getSMTPPort()).sendMessage(from, to, cc, bcc, subject, text, attachments, null);
	}
}
