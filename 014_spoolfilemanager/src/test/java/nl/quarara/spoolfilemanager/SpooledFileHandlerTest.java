/*
 * Runs spool file handling end to end against local folders and an in-process SMTP server. setUp
 * points the host IFS and spool roots at temporary folders and rewrites the settings file with
 * mail server, port and a term for the AANMAN type; tearDown writes the saved settings back. Each
 * test writes its own letter paper, mail text and spool text, then builds the spooled file info
 * from an attribute map. It calls the handler, the archive service or the purge, then checks the
 * PDF's page count, the received mails, the archived files and the document log entries. Invoice
 * ids carry the current time, so log queries by invoice match only entries of the same run.
 */
package nl.quarara.spoolfilemanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LetterPaperDataBean;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.deamons.GarbageRemover;
import nl.quarara.spoolfilemanager.service.beans.ArchiveDocument;
import nl.quarara.spoolfilemanager.service.beans.ArchiveResult;
import nl.quarara.spoolfilemanager.service.servlet.ServiceHandler;
import nl.quarara.util.NameValuePair;
import nl.quarara.util.PropertiesHelper;
import nl.quarara.util.SpooledFileInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetup;
import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SpooledFile;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * The spool file manager on the stand-in host: a reminder spooled file becomes a PDF on the
 * company's letter paper, is mailed with the text of its type and archived with a document log
 * entry, and can be sent again from the archive; old archived documents are purged.
 */
public class SpooledFileHandlerTest {

	@Rule
	public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3088, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
	/**
	 * Gives each test fresh folders, removed afterwards, for the IFS root, the spool root and the
	 * purge test's files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The settings as read before the test, written back unchanged by tearDown.
	 */
	private List settings;

	@Before
	public void setUp() throws Exception {
		// The tests write templates, texts and spool files under these two roots and then expect
		// the handler to find them there. A new folder per test keeps files from earlier tests
		// out.
		System.setProperty("as400.ifs.root", folder.newFolder("ifs").getPath());
		System.setProperty("as400.spool.root", folder.newFolder("spool").getPath());
		settings = PropertiesHelper.getPropertyList(Constants.FILENAME);
		// A separate list, so the additions below never reach settings, which must stay the
		// original list for tearDown.
		List changed = new ArrayList();
		for (Iterator i = settings.iterator(); i.hasNext();) {
			NameValuePair pair = (NameValuePair) i.next();
			changed.add(new NameValuePair(pair.getName(), pair.getValue()));
		}
		changed.add(new NameValuePair("mailserver", "127.0.0.1"));
		changed.add(new NameValuePair("mailport", "3088"));
		// The purge test relies on this term: its AANMAN entries 31 days old are removed and 29
		// days old are kept.
		changed.add(new NameValuePair("AANMAN", "30"));
		PropertiesHelper.savePropertyList(changed, Constants.FILENAME);
	}

	@After
	public void tearDown() throws Exception {
		// Runs after every test, failed or not, so the settings file never keeps the test server
		// and term.
		PropertiesHelper.savePropertyList(settings, Constants.FILENAME);
		System.clearProperty("as400.ifs.root");
		System.clearProperty("as400.spool.root");
	}

	/**
	 * Maps a host IFS path onto the local IFS root; the test also resolves archived log URLs this
	 * way.
	 */
	private File ifs(String path) {
		return new File(System.getProperty("as400.ifs.root"), path);
	}

	@Test
	public void reminderIsMailedOnLetterPaperAndArchived() throws Exception {
		// A company number from 100 to 999 taken from the clock, so the template and letter paper
		// names rarely collide with other runs. If the milliseconds modulo 900 are 234, the
		// company is "334".
		String company = String.valueOf(100 + System.currentTimeMillis() % 900);
		String invoice = "R" + System.currentTimeMillis();
		// The letter paper of a company is the PDF named after its company id under the templates
		// folder. It holds one paragraph, so the handler's output can be checked against it.
		File template = ifs(Constants.getFolder() + "/templates/" + company + ".pdf");
		template.getParentFile().mkdirs();
		Document letterPaper = new Document();
		PdfWriter.getInstance(letterPaper, new FileOutputStream(template));
		letterPaper.open();
		letterPaper.add(new Paragraph("Quarara Housing"));
		letterPaper.close();
		// Creates the letter paper row only when none with that name exists, so a rerun that draws
		// the same company number does not add a duplicate.
		if (LetterPaperManagerFactory.getInstance().getCollection(QueryFactory.create("name='" + company + ".pdf'")).isEmpty()) {
			LetterPaperDataBean paper = new LetterPaperDataBean();
			paper.setName(company + ".pdf");
			LetterPaperManagerFactory.getInstance().create(paper);
		}
		// Mail texts are properties files named after document type and language. subject becomes
		// the mail subject, attachment the base name of the PDF attachment, and each ${name} in
		// body is filled from the matching attribute.
		File text = ifs(Constants.getFolder() + "/texts/AANMAN_NL.properties");
		text.getParentFile().mkdirs();
		Files.write(text.toPath(), ("subject=Herinnering\nattachment=herinnering\n"
				+ "body=<html><body><p>Geachte ${ledgerPartnerName},</p><p>factuur ${invoiceId}</p></body></html>\n").getBytes("UTF-8"));
		// The spool file's text is placed under the spool root at a path made of the same job
		// user, job number, job name, file name and number that the SpooledFile below is built
		// with.
		File spool = new File(System.getProperty("as400.spool.root"), "FISBATCH/000123.FAG500.AANMAN.1.txt");
		spool.getParentFile().mkdirs();
		// The form feed splits the text into pages: one form feed gives the two pages asserted
		// below.
		Files.write(spool.toPath(), "HERINNERING\nFactuur " .concat(invoice).concat("\fpagina 2\n").getBytes("UTF-8"));

		AS400 as400 = new AS400("localhost", "SFM", "secret");
		Map attributes = new HashMap();
		attributes.put("companyId", company);
		attributes.put("documentType", "AANMAN");
		attributes.put("reportName", "R1");
		attributes.put("language", "NL");
		attributes.put("ledgerType", "1");
		attributes.put("ledgerPartnerId", "4711");
		attributes.put("ledgerPartnerName", "Jansen");
		attributes.put("invoiceId", invoice);
		attributes.put("reminderNumber", "1");
		attributes.put("mailTo", "jansen@customer.example");
		attributes.put("mailFrom", "debiteuren@quarara.example");
		// Wraps the spooled file together with the attribute map that supplies company, type,
		// language, partner, invoice and mail addresses.
		ExtendedSpooledFileInfo info = new ExtendedSpooledFileInfo(
				new SpooledFileInfo(new SpooledFile(as400, "AANMAN", 1, "FAG500", "FISBATCH", "000123")), attributes);

		// An empty list from validate means nothing the handling needs is missing.
		assertTrue(SpooledFileHandler.validate(info, as400).isEmpty());
		byte[] pdf = SpooledFileHandler.handlePdf(info, as400);

		// Checks the two pages from the one form feed, one received mail with the text's subject,
		// and the body with the filled-in partner name. The attachment must be named from the
		// text's attachment key plus ".pdf" and hold exactly the returned PDF bytes.
		assertEquals(2, new PdfReader(pdf).getNumberOfPages());
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("Herinnering", received[0].getSubject());
		Multipart multipart = (Multipart) received[0].getContent();
		assertTrue(String.valueOf(multipart.getBodyPart(0).getContent()).contains("Geachte Jansen"));
		Part attachment = multipart.getBodyPart(1);
		assertEquals("herinnering.pdf", attachment.getFileName());
		assertArrayEquals(pdf, bytes(attachment.getInputStream()));

		// Exactly one log entry holds this run's invoice. The handler records the kind "Debiteur"
		// for ledger type "1", and the entry's URL, resolved under the IFS root, holds the same
		// PDF.
		Collection logs = DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create("invoiceId='" + invoice + "'"));
		assertEquals(1, logs.size());
		DocumentLog log = (DocumentLog) logs.iterator().next();
		assertEquals("Debiteur", log.getDocumentKind());
		assertEquals("jansen@customer.example", log.getMailTo());
		assertArrayEquals(pdf, Files.readAllBytes(ifs(log.getUrl()).toPath()));

		// sent again from the archive, with a new entry in the document log
		SpooledFileHandler.handlePdf(log, as400, "boekhouding@customer.example", "", "debiteuren@quarara.example", "Kopie herinnering",
				"<p>Kopie</p>", "kopie", false);
		// After sending again from the archive, three mails have been received in total. The
		// second carries the same PDF as the first, and a second log entry now holds the invoice.
		received = greenMail.getReceivedMessages();
		assertEquals(3, received.length);
		assertArrayEquals(pdf, bytes(((Multipart) received[1].getContent()).getBodyPart(1).getInputStream()));
		assertEquals(2, DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create("invoiceId='" + invoice + "'")).size());
	}

	/**
	 * A document of type XTERFAC is mailed, but no log entry is written for its invoice. Its PDF,
	 * three pages from two form feeds, is expected as a file under the IFS folder.
	 */
	@Test
	public void externalPdfIsMadeByTheHostProgramAndMailedUnarchived() throws Exception {
		String invoice = "X" + System.currentTimeMillis();
		File text = ifs(Constants.getFolder() + "/texts/XTERFAC_NL.properties");
		text.getParentFile().mkdirs();
		Files.write(text.toPath(), "subject=Factuur\nattachment=factuur\nbody=<html><body><p>${invoiceId}</p></body></html>\n".getBytes("UTF-8"));
		File spool = new File(System.getProperty("as400.spool.root"), "FISBATCH/000124.FAG510.XTERFAC.2.txt");
		spool.getParentFile().mkdirs();
		Files.write(spool.toPath(), ("FACTUUR " + invoice + "\fpagina 2\fpagina 3\n").getBytes("UTF-8"));
		AS400 as400 = new AS400("localhost", "SFM", "secret");
		Map attributes = new HashMap();
		attributes.put("companyId", "1");
		attributes.put("documentType", "XTERFAC");
		attributes.put("language", "NL");
		attributes.put("invoiceId", invoice);
		attributes.put("mailTo", "jansen@customer.example");
		attributes.put("mailFrom", "debiteuren@quarara.example");
		ExtendedSpooledFileInfo info = new ExtendedSpooledFileInfo(
				new SpooledFileInfo(new SpooledFile(as400, "XTERFAC", 2, "FAG510", "FISBATCH", "000124")), attributes);

		byte[] pdf = SpooledFileHandler.handlePdf(info, as400);

		assertEquals(3, new PdfReader(pdf).getNumberOfPages());
		// The expected file name joins job user, file name, job name and job number with
		// underscores, followed by the spooled file number padded to six digits. Number 2 gives
		// "000002", and the name ends in ".PDF".
		assertArrayEquals(pdf, Files.readAllBytes(ifs(Constants.getFolder() + "/FISBATCH_XTERFAC_FAG510_000124_000002.PDF").toPath()));
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("Factuur", received[0].getSubject());
		assertArrayEquals(pdf, bytes(((Multipart) received[0].getContent()).getBodyPart(1).getInputStream()));
		assertTrue(DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create("invoiceId='" + invoice + "'")).isEmpty());
	}

	/**
	 * Company 7 has no letter paper in this test, and validate answers with the message key saying
	 * the default letter paper is missing too.
	 */
	@Test
	public void validationReportsThatNoLetterPaperExists() throws Exception {
		File spool = new File(System.getProperty("as400.spool.root"), "FISBATCH/000123.FAG500.AANMAN.1.txt");
		spool.getParentFile().mkdirs();
		Files.write(spool.toPath(), "HERINNERING\n".getBytes("UTF-8"));
		AS400 as400 = new AS400("localhost", "SFM", "secret");
		Map attributes = new HashMap();
		attributes.put("companyId", "7");
		attributes.put("documentType", "AANMAN");
		attributes.put("language", "NL");
		attributes.put("reminderNumber", "1");
		ExtendedSpooledFileInfo info = new ExtendedSpooledFileInfo(
				new SpooledFileInfo(new SpooledFile(as400, "AANMAN", 1, "FAG500", "FISBATCH", "000123")), attributes);

		assertTrue(SpooledFileHandler.validate(info, as400).contains("default.pdf_is_missing"));
	}

	/**
	 * With company 7 and no reminder number, the handler still makes a PDF, one page since the
	 * spool text has no form feed. It mails it once and writes one log entry for the invoice.
	 */
	@Test
	public void aDocumentWithoutLetterPaperOrReminderNumberIsMailedAsPlainPdfAndArchived() throws Exception {
		File text = ifs(Constants.getFolder() + "/texts/AANMAN_NL.properties");
		text.getParentFile().mkdirs();
		Files.write(text.toPath(), "subject=Herinnering\nattachment=herinnering\nbody=<html><body><p>x</p></body></html>\n".getBytes("UTF-8"));
		String invoice = "F" + System.currentTimeMillis();
		File spool = new File(System.getProperty("as400.spool.root"), "FISBATCH/000123.FAG500.AANMAN.1.txt");
		spool.getParentFile().mkdirs();
		Files.write(spool.toPath(), "HERINNERING\n".getBytes("UTF-8"));
		AS400 as400 = new AS400("localhost", "SFM", "secret");
		Map attributes = new HashMap();
		attributes.put("companyId", "7");
		attributes.put("documentType", "AANMAN");
		attributes.put("language", "NL");
		attributes.put("ledgerType", "1");
		attributes.put("invoiceId", invoice);
		attributes.put("mailTo", "jansen@customer.example");
		attributes.put("mailFrom", "debiteuren@quarara.example");
		ExtendedSpooledFileInfo info = new ExtendedSpooledFileInfo(
				new SpooledFileInfo(new SpooledFile(as400, "AANMAN", 1, "FAG500", "FISBATCH", "000123")), attributes);

		byte[] pdf = SpooledFileHandler.handlePdf(info, as400);

		assertEquals(1, new PdfReader(pdf).getNumberOfPages());
		assertEquals(1, greenMail.getReceivedMessages().length);
		assertEquals(1, DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create("invoiceId='" + invoice + "'")).size());
	}

	/**
	 * Archives a minimal document through ServiceHandler and reads it back by the returned
	 * reference. java.sql.Time prints as hh:mm:ss, so the stored time must come back as
	 * "09:30:05". Removing afterwards deletes both the archive file and the log entry again.
	 */
	@Test
	public void archivedDocumentComesBackWithItsTime() throws Exception {
		ArchiveDocument document = new ArchiveDocument();
		document.setContent("%PDF-1.4".getBytes("ISO-8859-1"));
		document.setType("FACTUUR");
		document.setDocumentTime(java.sql.Time.valueOf("09:30:05"));
		ArchiveResult result = ServiceHandler.addNewDocument(document);

		assertEquals("09:30:05", ServiceHandler.getDocument(result.getRefId()).getDocumentTime().toString());
		ServiceHandler.removeDocument(result.getRefId());
	}

	@Test
	public void archivedDocumentsOlderThanTheirTermArePurged() throws Exception {
		String invoice = "P" + System.currentTimeMillis();
		File old = folder.newFile("old.pdf");
		File recent = folder.newFile("recent.pdf");
		archive(invoice, old, 31);
		archive(invoice, recent, 29);

		new GarbageRemover().clean();

		Collection logs = DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create("invoiceId='" + invoice + "'"));
		assertEquals(1, logs.size());
		assertEquals(recent.getPath(), ((DocumentLog) logs.iterator().next()).getUrl());
		assertFalse(old.exists());
		assertTrue(recent.exists());
	}

	/**
	 * Creates a log entry directly through the manager, with log and document date and time set
	 * the given number of days back and the URL set to the file's path. It has no reference and no
	 * mail data.
	 */
	private void archive(String invoice, File file, int daysAgo) throws Exception {
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DAY_OF_MONTH, -daysAgo);
		DocumentLogDataBean bean = new DocumentLogDataBean();
		bean.setLogDate(date.getTime());
		bean.setLogTime(new java.sql.Time(date.getTimeInMillis()));
		bean.setDocumentDate(date.getTime());
		bean.setDocumentTime(new java.sql.Time(date.getTimeInMillis()));
		bean.setDocumentType("AANMAN");
		bean.setInvoiceId(invoice);
		bean.setUrl(file.getPath());
		DocumentLogManagerFactory.getInstance().create(bean);
	}

	/**
	 * Reads the stream one byte at a time until read returns -1, collecting the bytes so
	 * attachments can be compared with the PDF.
	 */
	private static byte[] bytes(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1; b = in.read()) {
			out.write(b);
		}
		return out.toByteArray();
	}
}
