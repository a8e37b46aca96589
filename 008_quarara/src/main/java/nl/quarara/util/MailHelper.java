package nl.quarara.util;

import nl.quarara.mail.Attachment;

/**
 * Sends a mail with one attachment in a single call (see nl.quarara.mail.MailHelper).
 */
public class MailHelper {

	/**
	 * @param user the SMTP user; null when the server asks for none
	 * @param password the SMTP password
	 */
	public static void sendMail(String mailServer, int mailPort, String to, String cc, String bcc, String from, String subject, String body,
			String user, String password, String attachmentName, byte[] attachment, String mimeType, boolean highPriority) throws Exception {
		Attachment[] attachments = attachment == null ? null : new Attachment[] { new Attachment(attachmentName, mimeType, attachment, true) };
		new nl.quarara.mail.MailHelper(mailServer, mailPort > 0 ? String.valueOf(mailPort) : null, user, password).sendMessage(from, to, cc, bcc,
				subject, body, attachments, null, highPriority);
	}
}
