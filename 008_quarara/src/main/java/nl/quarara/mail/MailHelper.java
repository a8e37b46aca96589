/*
 * Each send call builds a fresh JavaMail session from the stored server settings, assembles a
 * multipart message (the text or HTML body first, then the attachments) and delivers it over an
 * explicitly opened SMTP transport that is closed afterwards. The shorter sendMessage forms
 * delegate with no attachments, no reply-to and normal priority.
 */
package nl.quarara.mail;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import nl.quarara.jeelog.Log;

/**
 * Sends mail through an SMTP server (host, port; user and password when it asks for them).
 * Addresses are lists separated by commas or semicolons; a body with HTML tags is sent as HTML.
 */
public class MailHelper {

	private String host;
	private String port;
	private String user;
	private String password;

	/**
	 * @param port null or "" for the standard port 25
	 */
	public MailHelper(String host, String port) {
		this(host, port, null, null);
	}

	public MailHelper(String host, String port, String user, String password) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	public static boolean isValidEmailAddress(String address) {
		// Quick reject when there is no '@' or it comes first; the rest goes to strict parsing.
		if (address == null || address.indexOf('@') < 1) {
			return false;
		}
		try {
			new InternetAddress(address.trim(), true).validate();
			return true;
		}
		catch (AddressException e) {
			return false;
		}
	}

	public void sendMessage(String from, String to, String cc, String bcc, String subject, String body) throws MessagingException {
		sendMessage(from, to, cc, bcc, subject, body, null, null, false);
	}

	public void sendMessage(String from, String to, String cc, String bcc, String subject, String body, Attachment[] attachments,
			String replyTo) throws MessagingException {
		sendMessage(from, to, cc, bcc, subject, body, attachments, replyTo, false);
	}

	/**
	 * @param urgent sent with high priority
	 */
	public void sendMessage(String from, String to, String cc, String bcc, String subject, String body, Attachment[] attachments,
			String replyTo, boolean urgent) throws MessagingException {
		Properties properties = new Properties();
		properties.put("mail.smtp.host", host);
		// Without a port the provider's default is used.
		if (port != null && port.trim().length() > 0) {
			properties.put("mail.smtp.port", port.trim());
		}
		// A blank user turns SMTP authentication off, and connect below then gets no credentials.
		boolean authenticate = user != null && user.trim().length() > 0;
		properties.put("mail.smtp.auth", String.valueOf(authenticate));
		Session session = Session.getInstance(properties);

		MimeMessage message = new MimeMessage(session);
		// The sender is parsed as one address, not split like the recipient lists.
		message.setFrom(new InternetAddress(from));
		setRecipients(message, Message.RecipientType.TO, to);
		setRecipients(message, Message.RecipientType.CC, cc);
		setRecipients(message, Message.RecipientType.BCC, bcc);
		if (replyTo != null && replyTo.trim().length() > 0) {
			message.setReplyTo(parse(replyTo));
		}
		message.setSubject(subject, "UTF-8");
		message.setSentDate(new Date());
		if (urgent) {
			message.setHeader("X-Priority", "1");
			message.setHeader("Importance", "high");
		}

		MimeBodyPart text = new MimeBodyPart();
		String content = body == null ? "" : body;
		// Any '<' directly followed by a letter and later a '>' counts, across lines: "a <b>x</b>"
		// is HTML, "x < 5 > 3" stays plain.
		if (content.matches("(?s).*<[a-zA-Z][^>]*>.*")) {
			text.setContent(content, "text/html; charset=UTF-8");
		}
		else {
			text.setText(content, "UTF-8");
		}
		Multipart multipart = new MimeMultipart();
		multipart.addBodyPart(text);
		for (int i = 0; attachments != null && i < attachments.length; i++) {
			MimeBodyPart part = new MimeBodyPart();
			part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachments[i].getContent(), attachments[i].getMimeType())));
			part.setFileName(attachments[i].getName());
			if (attachments[i].isBinary()) {
				// Other attachments leave the transfer encoding for JavaMail to choose.
				part.setHeader("Content-Transfer-Encoding", "base64");
			}
			multipart.addBodyPart(part);
		}
		message.setContent(multipart);

		Transport transport = session.getTransport("smtp");
		try {
			// Port -1 lets the transport use the port set in the session properties or its
			// default.
			transport.connect(host, -1, authenticate ? user : null, authenticate ? password : null);
			// Delivers to the TO, CC and BCC addresses in one send.
			transport.sendMessage(message, message.getAllRecipients());
		}
		finally {
			// Closed in finally, so a failed send does not leave the connection open.
			transport.close();
		}
		// Only the TO list is logged, and only when debug is on.
		Log.debug("mail sent to " + to);
	}

	private static void setRecipients(MimeMessage message, Message.RecipientType type, String addresses) throws MessagingException {
		// A blank list leaves that recipient type unset instead of failing.
		if (addresses != null && addresses.trim().length() > 0) {
			message.setRecipients(type, parse(addresses));
		}
	}

	private static InternetAddress[] parse(String addresses) throws AddressException {
		// "a@host; b@host" becomes "a@host, b@host" before parsing.
		return InternetAddress.parse(addresses.replace(';', ','));
	}
}
