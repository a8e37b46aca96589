/*
 * Turns an IBM i spooled file into a PDF, mails it and archives it, taking all settings from the
 * static configuration in Constants. The main handlePdf takes the mail fields from the spooled
 * file info and a TextFile, unless the caller passes them. It builds the PDF either with an
 * external IBM i program (for XTER document types) or with SpooledFileConverter plus an optional
 * letter-paper template found by getContentUnder. It then mails the PDF through MailHelper. For
 * other types it archives the PDF with archiveDocument and, when onbasecoupling is set, writes an
 * XML sidecar with createXML. validate and checkContentUnder report missing pieces ahead of time,
 * deleteSpoolFile holds or deletes the source spooled file, and the DocumentLog overload of
 * handlePdf re-sends a PDF that was already archived.
 */
package nl.quarara.spoolfilemanager;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.SpooledFile;

import java.sql.Time;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import nl.quarara.esp.reporting.XHTMLMerger;
import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;
import nl.quarara.spoolfilemanager.util.MailDataSource;
import nl.quarara.util.ContentUnderPdf;
import nl.quarara.util.MailHelper;
import nl.quarara.util.SpooledFileConverter;
import nl.quarara.util.SpooledFileInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds only static methods; being abstract keeps it from being instantiated.
 */
public abstract class SpooledFileHandler {

	// handle a spoolefile and mail the pdf
	public static byte[] handlePdf(ExtendedSpooledFileInfo info, AS400 as400) throws Exception {
		// Passing a null mailTo makes the full overload take the addresses, subject, body and
		// attachment name from info and its TextFile. The empty body is replaced there, and
		// autoMail is true, so the automail setting applies.
		return handlePdf(info, as400, null, null, null, null, "", null, null, false, true);
	}

	// handle a spoolfile and mail the pdf
	public static byte[] handlePdf(ExtendedSpooledFileInfo info, AS400 as400,
	        String letterPaperName,
	        String mailTo, String mailCC, String mailFrom, String subject, String body, String attachmentName, boolean highPriority,
	        boolean autoMail) throws Exception {

		Properties properties = Constants.getProperties();
		String folder = Constants.getFolder();
		if (folder == null || folder.length() == 0) {
			throw new Exception("missing folder");
		}

		// Only a null mailTo starts the lookup. When the caller passes any non-null mailTo, even
		// an empty one, the other mail arguments are used exactly as given.
		if (mailTo == null) {
			// get parameters for mail
			mailTo = info.getMailTo();
			if (mailTo == null || mailTo.length() == 0) {
				Log.info("mailTo is missing");
				return null;
			}
			// The text file is chosen by company, document type, language and reminder number. If
			// none is found, the method returns null before any PDF is built, mailed or archived.
			TextFile textFile = TextFile.getTextFile(info.getCompanyId(), info.getDocumentType(), info.getLanguage(), info.getReminderNumber(), as400, false);
			if (textFile == null) {
				Log.info("textFile is missing: " + info.getDocumentType() + ", " + info.getLanguage());
				return null;
			}
			mailFrom = info.getMailFrom();
			subject = info.getSubject();
			if (subject == null || "".equals(subject)) {
				subject = textFile.getSubject();
			}

			body = textFile.getBody();
			MailDataSource datasourceMail = new MailDataSource(info);
			XHTMLMerger xhtmlMerger = new XHTMLMerger();
			// The merger fills the text file's body template with values from the info-backed data
			// source; this result is what gets mailed as the body.
			body = xhtmlMerger.process(datasourceMail, textFile.getBody());

			attachmentName = info.getAttachmentName();
			if (attachmentName == null || "".equals(attachmentName)) {
				attachmentName = textFile.getAttachment();
			}
		}

		// font of pdf
		String fontNameHelper = info.getFont();
		String fontName = null;
		if (fontNameHelper != null && fontNameHelper.length() > 0) {
			fontName = fontNameHelper;
		}
		String fontSizeHelper = info.getFontSize();
		// A size of 0 is passed on when the font size is absent or unparsable. A comma is accepted
		// as the decimal sign, so "10,5" becomes 10.5.
		float fontSize = 0;
		if (fontSizeHelper != null && fontSizeHelper.length() > 0) {
			try {
				fontSize = Float.parseFloat(fontSizeHelper.replace(',', '.'));
			} catch (NumberFormatException e) {
			}
		}
		byte[] body_pdf = null;
		String contentUnderFolder = folder + "/templates" + "/";
		// The document type must have at least four characters, or substring throws. Types
		// starting with "XTER" are rendered by the external program instead of the converter.
		if (info.getDocumentType().substring(0, 4).equals("XTER"))

		{
			body_pdf = handleExternalPDF(info, as400, folder);
			if (body_pdf == null) {
				throw new Exception("external pdf not created");
			}
		} else {
			// if letterPaperName is null, look it up by companyId and reminder number
			if (letterPaperName == null) {
				// getContentUnder returns null when no template exists; the spooled file is then
				// converted without one.
				letterPaperName = getContentUnder(info, as400);
				if (letterPaperName == null) {
					letterPaperName = "";
				}
			}

			// The flags stay false when no template name is present. Otherwise both come from the
			// LetterPaper record, with isPortrait set to the inverse of its landscape value.
			boolean landscape = letterPaperName.length() > 0;
			boolean isPortrait = false;
			boolean isLetter = false;
			if (landscape) {
				LetterPaper letterPaper = LetterPaperManagerFactory.getInstance().findByPrimaryKey(letterPaperName);
				isPortrait = letterPaper.getLandscape();
				isLetter = letterPaper.getLetter();
				isPortrait = !isPortrait;
			}

			if (letterPaperName.length() == 0) {
				body_pdf = SpooledFileConverter.cvtToPdf(info.getSpooledFileInfo(), isPortrait, isLetter, null, fontName, fontSize);
			} else { // take content under and merge with body pdf
				// The template PDF is read from the templates folder under the configured folder,
				// so a name returned by getContentUnder resolves to the file it checked.
				byte[] contentUnder = IFSFileHelper.getBytes(as400, contentUnderFolder + letterPaperName);
				body_pdf = SpooledFileConverter.cvtToPdf(info.getSpooledFileInfo(), isPortrait, isLetter, contentUnder, fontName, fontSize);
				// Portrait output is passed a second time through ContentUnderPdf with the
				// template and margins, which default to 20 unless the leftmargin or topmargin
				// properties set them. A non-numeric margin property makes parseInt throw.
				if (isPortrait) {
					int leftMargin = 20;
					if (Constants.getProperties().getProperty("leftmargin") != null) {
						leftMargin = Integer.parseInt(Constants.getProperties().getProperty("leftmargin"));
					}
					int topMargin = 20;
					if (Constants.getProperties().getProperty("topmargin") != null) {
						topMargin = Integer.parseInt(Constants.getProperties().getProperty("topmargin"));
					}

					ContentUnderPdf contentUnderPdf = new ContentUnderPdf();
					body_pdf = contentUnderPdf.createPdf(body_pdf, null, contentUnder, leftMargin, topMargin);
				}
			}
		}

		// Mail is skipped only when autoMail is true and the automail setting is "false" in any
		// case. Callers passing autoMail false always send.
		boolean sendMail = true;
		if (autoMail) {
			String automail = Constants.getAutomail();
			if (automail != null && "false".equalsIgnoreCase(automail)) {
				sendMail = false;
			}
		}

		if (sendMail) {
			// Without an attachment name the report name is used, then the spooled file name;
			// ".pdf" is appended when sending.
			if (attachmentName == null) {
				if (info.getReportName() != null) {
					attachmentName = info.getReportName();
				} else {
					attachmentName = info.getSpooledFileInfo().getSpoolfileName();
				}
			}

			String mailServer = Constants.getMailServer();
			int mailPort = Constants.getMailPort();
			if (mailServer == null || mailServer.length() == 0) {
				throw new Exception("missing mailserver");
			}

			// The sender gets a blind copy only when getMailFromSend is true.
			String bccAddress = mailFrom;
			if (!Constants.getMailFromSend()) {
				bccAddress = "";
			}
			MailHelper.sendMail(mailServer, mailPort, mailTo, mailCC, bccAddress, mailFrom, subject, body, null, null, attachmentName + ".pdf", body_pdf, "application/pdf", highPriority);
			Log.debug("mailed to: " + mailTo);
		}

		// The archive step runs after mailing, so a failure while archiving happens after the mail
		// has already gone out.
		if (!info.getDocumentType().substring(0, 4).equals("XTER")) {

			DocumentLog documentLog = archiveDocument(info, as400, mailTo, mailFrom, body_pdf);
			// archiveDocument returns null when the company id is null, in which case no XML is
			// written.
			if (documentLog == null) {
				return body_pdf;
			}
			// The sidecar name is the archived URL minus the folder property text and ".pdf". With
			// folder "/docs" and URL "/docs/out/Debiteur_X.pdf" it becomes "/out/Debiteur_X", and
			// createXML writes "Debiteur_X" as the file name.
			String path = properties.getProperty("folder") + "/";
			String filename = documentLog.getUrl().replace(properties.getProperty("folder"), "").replace(".pdf", "");
			String onbasecoupling = properties.getProperty("onbasecoupling");
			if ("true".equalsIgnoreCase(onbasecoupling)) {
				createXML(filename, ".pdf", path, as400, documentLog);
			}
		}
		return body_pdf;
	}

	/**
	 * Builds the archive file name from ledger kind, report name, trimmed company id, partner,
	 * invoice, spool date and wall-clock time. With no company id it returns an empty string.
	 */
	public static String getDocumentName(ExtendedSpooledFileInfo info) throws Exception {
		StringBuilder filename = new StringBuilder();
		if (info.getCompanyId() != null) {
			// calculate filename
			Calendar cal = Calendar.getInstance();
			cal.getTimeInMillis();
			int hh = cal.get(Calendar.HOUR_OF_DAY);
			int mm = cal.get(Calendar.MINUTE);
			int ss = cal.get(Calendar.SECOND);
			int ddd = cal.get(Calendar.MILLISECOND);
			DecimalFormat nfmsec = new DecimalFormat("000");
			DecimalFormat nf = new DecimalFormat("00");
			String documentKind = getTypeDescription(info.getLedgerType());
			// The spool date string loses its first character, and the time is HHmmss plus
			// three-digit milliseconds, so 09:05:07.042 gives "090507042". A trimmed company "01"
			// with report "INV", partner "123" and invoice "456" starts the name
			// "Debiteur_INV_01_123_456_".
			filename.append(documentKind + "_" + info.getReportName() + "_" + info.getCompanyId().trim() + "_" + info.getLedgerPartnerId() + "_"
			        + info.getInvoiceId() + "_"
			        + info.getSpooledFileInfo().getDateAsString().substring(1) + "_" + nf.format(hh) + nf.format(mm) + nf.format(ss) + nfmsec.format(ddd));
		}
		return filename.toString();
	}

	/**
	 * Ledger type "2" or "C" gives "Crediteur" and every other value gives "Debiteur". A null
	 * ledger type throws.
	 */
	public static String getTypeDescription(String ledgerType) throws Exception {
		String documentKind = "Debiteur";
		if (ledgerType.equals("2") || ledgerType.equals("C")) {
			documentKind = "Crediteur";
		}
		return documentKind;
	}

	/**
	 * Writes the PDF to the configured file path on the IFS and then inserts a document log row
	 * pointing at it. It returns null, writing nothing, when the company id is null.
	 */
	public static DocumentLog archiveDocument(ExtendedSpooledFileInfo info, AS400 as400, String mailTo, String mailFrom, byte[] body_pdf) throws Exception {
		DocumentLog documentLog = null;
		if (info.getCompanyId() != null) {

			// calculate path and filename
			Calendar cal = Calendar.getInstance();
			long logTime = cal.getTimeInMillis();
			int hh = cal.get(Calendar.HOUR_OF_DAY);
			int mm = cal.get(Calendar.MINUTE);

			// getDocumentName reads the clock itself, so the time in the file name can differ by
			// milliseconds from logTime taken here.
			String filename = getDocumentName(info);
			String documentKind = getTypeDescription(info.getLedgerType());

			String path = Constants.getFilePath();

			// The file is written before the database row is created, so if the insert fails the
			// PDF file is left on the IFS without a log entry.
			IFSFileOutputStream fos = new IFSFileOutputStream(as400, path + filename + ".pdf");

			fos.write(body_pdf);
			fos.close();
			// store in database
			DocumentLogDataBean documentLogDataBean = new DocumentLogDataBean();
			documentLogDataBean.setLogDate(cal.getTime());
			documentLogDataBean.setLogTime(new Time(logTime));
			documentLogDataBean.setDocumentKind(documentKind);
			documentLogDataBean.setDocumentType(info.getDocumentType());
			documentLogDataBean.setCompanyId(info.getCompanyId());
			documentLogDataBean.setLedgerType(info.getLedgerType());
			documentLogDataBean.setLedgerPartnerId(info.getLedgerPartnerId());
			documentLogDataBean.setLedgerPartnerName(info.getLedgerPartnerName());
			documentLogDataBean.setLanguage(info.getLanguage());
			documentLogDataBean.setInvoiceId(info.getInvoiceId());
			// A missing or blank reminder number is left unset; a non-numeric one makes parseInt
			// throw after the PDF has already been written.
			if (info.getReminderNumber() != null && info.getReminderNumber().trim().length() > 0) {
				documentLogDataBean.setReminderNumber(Integer.parseInt(info.getReminderNumber().trim()));
			}
			documentLogDataBean.setReminderCategory(info.getReminderCategory());
			documentLogDataBean.setDocumentCategory(info.getDocumentCategory());
			// The hour and minute are set back to the values just read, so documentTime carries
			// the same instant as logTime.
			cal.set(Calendar.HOUR_OF_DAY, hh);
			cal.set(Calendar.MINUTE, mm);
			documentLogDataBean.setDocumentDate(info.getSpooledFileInfo().getDate());
			documentLogDataBean.setDocumentTime(new Time(cal.getTimeInMillis()));
			documentLogDataBean.setMailTo(mailTo);
			documentLogDataBean.setMailFrom(mailFrom);
			// This URL is what the resend overload of handlePdf later reads back and what
			// handlePdf strips to name the XML sidecar.
			documentLogDataBean.setUrl(path + filename + ".pdf");
			documentLogDataBean.setRefidFIS(info.getSpecificationNumber());
			documentLog = DocumentLogManagerFactory.getInstance().create(documentLogDataBean);

		}
		return documentLog;
	}

	/**
	 * Builds a DOM with a spoolfile root holding the file name and an attributes element with one
	 * child per log field. It is serialized to path + "/" + filename + ".xml" on the IFS.
	 */
	public static void createXML(String filename, String extension, String path, AS400 as400, DocumentLog documentLog) throws Exception {

		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

		// root elements
		Document doc = docBuilder.newDocument();
		Element rootElement = doc.createElement("spoolfile");
		doc.appendChild(rootElement);

		// filename element
		Element element = doc.createElement("filename");
		// Only the part after the last "/" goes into the filename element, with the extension
		// appended, so "/out/Debiteur_X" plus ".pdf" gives "Debiteur_X.pdf".
		int plek = filename.lastIndexOf("/");
		element.appendChild(doc.createTextNode(filename.substring(plek + 1) + extension));
		rootElement.appendChild(element);

		// attributes element
		Element attributes = doc.createElement("attributes");
		rootElement.appendChild(attributes);

		// documentKind element
		element = doc.createElement("documentkind");
		element.appendChild(doc.createTextNode(documentLog.getDocumentKind()));
		attributes.appendChild(element);

		// documentType element
		element = doc.createElement("documenttype");
		element.appendChild(doc.createTextNode(documentLog.getDocumentType()));
		attributes.appendChild(element);

		String companyId = null;
		// The FMS and FIS checks are independent, so if both are true the attributes element gets
		// two companyid children.
		if (Constants.isFMS()) {
			// companyId element
			element = doc.createElement("companyid");
			companyId = documentLog.getCompanyId();
			element.appendChild(doc.createTextNode(companyId));
			attributes.appendChild(element);
		}
		if (Constants.isFIS()) {
			// companyId / branchId element
			element = doc.createElement("companyid");
			companyId = documentLog.getCompanyId();
			// In FIS mode a company id shorter than three characters is kept as is; longer numeric
			// ids keep only the first three digits as a number,
			// so "001002" gives company 1.
			if (companyId.length() < 3) {
				element.appendChild(doc.createTextNode(companyId));
			} else {
				try {
					Integer.parseInt(companyId);
					element.appendChild(doc.createTextNode("" + Integer.parseInt(companyId.substring(0, 3))));
				} catch (NumberFormatException e) {
					element.appendChild(doc.createTextNode(companyId));
				}
			}
			attributes.appendChild(element);
			// A six-character id also yields a branch element from its last three characters.
			// "001002" gives "2", and a non-numeric tail such as "DEF" is kept as text.
			if (companyId.length() == 6) {
				element = doc.createElement("brancheid");
				try {
					element.appendChild(doc.createTextNode("" + Integer.parseInt(companyId.substring(3, 6))));
				} catch (NumberFormatException e) {
					element.appendChild(doc.createTextNode(companyId.substring(3, 6)));
				}
				attributes.appendChild(element);
			}
		}
		// docdate element
		element = doc.createElement("docdate");
		Calendar cal = Calendar.getInstance();
		cal.setTime(documentLog.getDocumentDate());
		int year = cal.get(Calendar.YEAR);
		// Calendar months start at 0, hence the +1. Month 3 and day 7 end the docdate value with
		// "0307", after the four-digit year.
		int month = cal.get(Calendar.MONTH) + 1;
		String monthS;
		if (month < 10) {
			monthS = "0" + month;
		} else {
			monthS = "" + month;
		}
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String dayS;
		if (day < 10) {
			dayS = "0" + day;
		} else {
			dayS = "" + day;
		}
		element.appendChild(doc.createTextNode("" + year + monthS + dayS));
		attributes.appendChild(element);

		// doctime element
		element = doc.createElement("doctime");
		cal.setTime(documentLog.getDocumentTime());
		int hh = cal.get(Calendar.HOUR_OF_DAY);
		String hhS;
		if (hh < 10) {
			hhS = "0" + hh;
		} else {
			hhS = "" + hh;
		}
		int mm = cal.get(Calendar.MINUTE);
		String mmS;
		if (mm < 10) {
			mmS = "0" + mm;
		} else {
			mmS = "" + mm;
		}
		int ss = cal.get(Calendar.SECOND);
		String ssS;
		if (ss < 10) {
			ssS = "0" + ss;
		} else {
			ssS = "" + ss;
		}
		// doctime repeats the document date in day-month-year order, followed by the document time
		// as HH:mm:ss from the stored time value.
		element.appendChild(doc.createTextNode(dayS + "-" + monthS + "-" + year + " " + hhS + ":" + mmS + ":" + ssS));
		attributes.appendChild(element);

		// ledgerType element
		element = doc.createElement("ledgertype");
		element.appendChild(doc.createTextNode(documentLog.getLedgerType()));
		attributes.appendChild(element);

		// ledgerPartnerId element
		element = doc.createElement("partnerid");
		element.appendChild(doc.createTextNode(documentLog.getLedgerPartnerId()));
		attributes.appendChild(element);

		// ledgerPartnerName element
		element = doc.createElement("partnername");
		element.appendChild(doc.createTextNode(documentLog.getLedgerPartnerName()));
		attributes.appendChild(element);

		// language element
		element = doc.createElement("language");
		element.appendChild(doc.createTextNode(documentLog.getLanguage()));
		attributes.appendChild(element);

		// invoiceId element
		element = doc.createElement("invoiceid");
		element.appendChild(doc.createTextNode(documentLog.getInvoiceId()));
		attributes.appendChild(element);

		// documentId element
		element = doc.createElement("documentid");
		// Both documentid and refid below are filled from getRefId.
		element.appendChild(doc.createTextNode(documentLog.getRefId()));
		attributes.appendChild(element);

		// mailTo element
		element = doc.createElement("mailto");
		element.appendChild(doc.createTextNode(documentLog.getMailTo()));
		attributes.appendChild(element);

		// mailFrom element
		element = doc.createElement("mailfrom");
		element.appendChild(doc.createTextNode(documentLog.getMailFrom()));
		attributes.appendChild(element);

		// reminder number element
		element = doc.createElement("remindernr");
		element.appendChild(doc.createTextNode("" + documentLog.getReminderNumber()));
		attributes.appendChild(element);

		// reminder category element
		element = doc.createElement("remindercat");
		element.appendChild(doc.createTextNode(documentLog.getReminderCategory()));
		attributes.appendChild(element);

		// document category element
		element = doc.createElement("doccat");
		element.appendChild(doc.createTextNode(documentLog.getDocumentCategory()));
		attributes.appendChild(element);

		// reference id element
		element = doc.createElement("refid");
		element.appendChild(doc.createTextNode(documentLog.getRefId()));
		attributes.appendChild(element);

		// document name element
		element = doc.createElement("docname");
		element.appendChild(doc.createTextNode(documentLog.getDocName()));
		attributes.appendChild(element);

		// bookyear element
		element = doc.createElement("bookyear");
		element.appendChild(doc.createTextNode("" + documentLog.getBookYear()));
		attributes.appendChild(element);

		// vouchernumber element
		element = doc.createElement("vouchernumber");
		element.appendChild(doc.createTextNode("" + documentLog.getVoucherNumber()));
		attributes.appendChild(element);

		// wbv element
		element = doc.createElement("WBV");
		element.appendChild(doc.createTextNode(documentLog.getWBV()));
		attributes.appendChild(element);

		// daybook element
		element = doc.createElement("daybook");
		element.appendChild(doc.createTextNode(documentLog.getDaybook()));
		attributes.appendChild(element);

		// accountNumber element
		element = doc.createElement("accountnumber");
		element.appendChild(doc.createTextNode(documentLog.getAccountNumber()));
		attributes.appendChild(element);

		// costCenter element
		element = doc.createElement("costcenter");
		element.appendChild(doc.createTextNode(documentLog.getCostCenter()));
		attributes.appendChild(element);

		// systemItemNbr element
		element = doc.createElement("systemitemnumber");
		element.appendChild(doc.createTextNode("" + documentLog.getSystemItemNbr()));
		attributes.appendChild(element);

		// objId element
		element = doc.createElement("objid");
		element.appendChild(doc.createTextNode("" + documentLog.getObjId()));
		attributes.appendChild(element);

		// write the content into xml file
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		DOMSource source = new DOMSource(doc);
		// The path gets an extra "/" although the caller's path already ends with one; the stream
		// is closed after writing.
		IFSFileOutputStream xmlOut = new IFSFileOutputStream(as400, path + "/" + filename + ".xml");
		try {
			StreamResult result = new StreamResult(xmlOut);
			transformer.transform(source, result);
		} finally {
			xmlOut.close();
		}

	}

	/**
	 * Re-sends a PDF that is already archived. It stamps the existing log bean with the current
	 * date and time, inserts it as a new log row, and mails the bytes read from the stored URL.
	 */
	public static void handlePdf(DocumentLog documentLog,
	        AS400 as400,
	        String mailTo, String mailCC, String mailFrom, String subject, String body, String attachmentName, boolean highPriority) throws Exception {

		// properties
		String mailServer = Constants.getMailServer();
		if (mailServer == null || mailServer.length() == 0) {
			throw new Exception("missing mailserver");
		}
		int mailPort = Constants.getMailPort();
		Calendar cal = Calendar.getInstance();
		long logTime = cal.getTimeInMillis();
		DocumentLogDataBean documentLogDataBean = documentLog.getDocumentLogDataBean();
		documentLogDataBean.setLogDate(cal.getTime());
		documentLogDataBean.setLogTime(new Time(logTime));
		// The log row is created before sending, so a mail failure still leaves the new row in
		// place.
		DocumentLogManagerFactory.getInstance().create(documentLogDataBean);
		// Unlike the main overload, mailFrom is always passed as the blind-copy address here,
		// regardless of getMailFromSend.
		MailHelper.sendMail(mailServer, mailPort, mailTo, mailCC, mailFrom, mailFrom, subject, body, null, null, attachmentName + ".pdf", IFSFileHelper.getBytes(as400, documentLog.getUrl()),
		        "application/pdf", highPriority);
		Log.debug("mailed to: " + mailTo);
	}

	/**
	 * Collects message keys instead of throwing, checking every item so that one call reports all
	 * problems. An empty list means folder, mail server, recipient, sender, text file and template
	 * were all found.
	 */
	public static ArrayList validate(ExtendedSpooledFileInfo info, AS400 as400) throws Exception {
		ArrayList messages = new ArrayList();

		Properties properties = Constants.getProperties();
		if (properties.getProperty("folder").length() == 0) {
			messages.add("missing_folder");
		}
		if (Constants.getMailServer().length() == 0) {
			messages.add("missing_mailserver");
		}

		// get parameters for mail
		String mailTo = info.getMailTo();
		if (mailTo == null || mailTo.length() == 0) {
			messages.add("mailTo_is_missing");
		}
		// determine reminderNumber and companyId for finding correct text of mail
		TextFile textFile = TextFile.getTextFile(info.getCompanyId(), info.getDocumentType(), info.getLanguage(), info.getReminderNumber(), as400, false);
		if (textFile == null) {
			messages.add("textFile_is_missing");
		}

		String mailFrom = info.getMailFrom();
		if (mailFrom == null || mailFrom.length() == 0) {
			messages.add("mailFrom_is_missing");
		}

		// getContentUnder returns null when no template, not even DEFAULT.pdf, exists.
		String contentUnder = getContentUnder(info, as400);
		if (contentUnder == null) {
			messages.add("default.pdf_is_missing");
		}
		return messages;
	}

	/**
	 * Checks the same candidates as getContentUnder but does not fall back. The first candidate
	 * tried that is missing ends the check with "<name> is missing", so callers must test for that
	 * suffix to tell it from a found template name.
	 */
	public static String checkContentUnder(ExtendedSpooledFileInfo info, AS400 as400) throws Exception {
		String contentUnderReturn = null;
		String folder = Constants.getProperties().getProperty("folder");
		String contentUnderFolder = folder + "/templates" + "/";
		String reminderNumber = info.getReminderNumber();
		String companyId = info.getCompanyId();
		// With company "01" and reminder "2" only "012.pdf" is checked. Its absence is reported
		// even if "01.pdf" exists.
		if (reminderNumber != null && companyId != null) {
			contentUnderReturn = companyId + reminderNumber + ".pdf";
			IFSFile file = new IFSFile(as400, contentUnderFolder + contentUnderReturn);
			if (!file.exists()) {
				return contentUnderReturn + " is missing";
			}
		}
		if (contentUnderReturn == null && companyId != null) {
			contentUnderReturn = companyId + ".pdf";
			IFSFile file = new IFSFile(as400, contentUnderFolder + contentUnderReturn);
			if (!file.exists()) {
				return contentUnderReturn + " is missing";
			}
		}
		if (contentUnderReturn == null) {
			contentUnderReturn = "DEFAULT.pdf";
			IFSFile file = new IFSFile(as400, contentUnderFolder + contentUnderReturn);
			if (!file.exists()) {
				return contentUnderReturn + " is missing";
			}
		}
		return contentUnderReturn;
	}

	/**
	 * Looks for a template in the templates folder, from most to least specific: company id plus
	 * reminder number, then company id, then DEFAULT.pdf. With company "01" and reminder "2" it
	 * tries 012.pdf, then 01.pdf, then DEFAULT.pdf, logging each miss. It returns the first name
	 * found, or null.
	 */
	public static String getContentUnder(ExtendedSpooledFileInfo info, AS400 as400) throws Exception {
		String contentUnderReturn = null;
		String folder = Constants.getProperties().getProperty("folder");

		String contentUnderFolder = folder + "/templates" + "/";
		String reminderNumber = info.getReminderNumber();
		String companyId = info.getCompanyId();
		if (reminderNumber != null && companyId != null) {
			contentUnderReturn = companyId + reminderNumber + ".pdf";
			IFSFile file = new IFSFile(as400, contentUnderFolder + contentUnderReturn);
			if (!file.exists()) {
				Log.info(contentUnderReturn + " is missing");
				contentUnderReturn = null;
			}
		}
		if (contentUnderReturn == null && companyId != null) {
			contentUnderReturn = companyId + ".pdf";
			IFSFile file = new IFSFile(as400, contentUnderFolder + contentUnderReturn);
			if (!file.exists()) {
				Log.info(contentUnderReturn + " is missing");
				contentUnderReturn = null;
			}
		}
		if (contentUnderReturn == null) {
			contentUnderReturn = "DEFAULT.pdf";
			IFSFile file = new IFSFile(as400, contentUnderFolder + contentUnderReturn);
			if (!file.exists()) {
				Log.info(contentUnderReturn + " is missing");
				contentUnderReturn = null;
			}
		}
		return contentUnderReturn;
	}

	/**
	 * A spooled file whose SAVESPLF attribute is anything but "*NO" is held at once and kept.
	 * Otherwise it is deleted, along with its database record when one is given; a held file keeps
	 * its record.
	 */
	public static void deleteSpoolFile(SpooledFile spooledFile, SpooledFileData spooledFileData) throws Exception {
		// save spooled file after printing
		if (!spooledFile.getStringAttribute(SpooledFile.ATTR_SAVESPLF).equals("*NO")) {
			spooledFile.hold("*IMMED");
			Log.info("Spooledfile held. " + spooledFile.getJobName() + "/" + spooledFile.getJobNumber() + "/" + spooledFile.getJobUser() + "-" + spooledFile.getNumber());
		} else {
			// delete spooledfile
			spooledFile.delete();
			Log.info("Spooledfile deleted. " + spooledFile.getJobName() + "/" + spooledFile.getJobNumber() + "/" + spooledFile.getJobUser() + "-" + spooledFile.getNumber());
			if (spooledFileData != null) {
				spooledFileData.delete();
			}
		}
	}

	/**
	 * Formats with a DecimalFormat pattern; for example pattern "000000" and 42 give "000042".
	 */
	static public String getFormattedNumber(String format, long number) {
		NumberFormat formatter = new DecimalFormat(format);

		return formatter.format(number);
	}

	/**
	 * Runs the program named in the command for this spooled file and reads back the PDF that
	 * program is expected to write into folder. It returns null when the call fails or the file
	 * cannot be read, which makes handlePdf throw "external pdf not created".
	 */
	public static byte[] handleExternalPDF(
	        ExtendedSpooledFileInfo info,
	        AS400 as400, String folder) {

		byte[] data = null;
		SpooledFileInfo spoolFile = info.getSpooledFileInfo();

		CommandCall cmd = new CommandCall(as400);
		StringBuffer command = new StringBuffer();

		// Create PDF file name
		StringBuffer zeros = new StringBuffer("000000");
		StringBuffer fileName = new StringBuffer();
		fileName.append(spoolFile.getJobUser().trim() + "_");
		fileName.append(spoolFile.getSpoolfileName().trim() + "_");
		fileName.append(spoolFile.getJobName().trim() + "_");
		fileName.append(spoolFile.getJobNumber().trim() + "_");
		// The spool number is appended to six zeros and the last six characters kept, so 42
		// becomes "00000042" and then "000042". The file name and the command parameter use the
		// same padded value.
		zeros.append(String.valueOf(spoolFile.getSplfNumber()));
		fileName.append(zeros.substring(zeros.length() - 6, zeros.length()) + ".PDF");

		// Parameters are passed in the order job user, spooled file name, job name, job number,
		// padded spool number and folder, all trimmed and quoted.
		command.append("CALL       PGM(CSVIPDF/CRTPDFCL) PARM('");
		command.append(spoolFile.getJobUser().trim() + "' '");
		command.append(spoolFile.getSpoolfileName().trim() + "' '");
		command.append(spoolFile.getJobName().trim() + "' '");
		command.append(spoolFile.getJobNumber().trim() + "' '");
		command.append(zeros.substring(zeros.length() - 6, zeros.length()) + "' '");
		command.append(folder.trim() + "')");

		AS400Message[] msg;

		try {
			cmd.run(command.toString());
			msg = cmd.getMessageList();
			// Only the first returned message is checked; a severity above zero is turned into an
			// exception so that the shared catch logs it and returns null.
			if (msg != null && msg.length > 0) {
				if (msg[0].getSeverity() > 0) {
					throw new Exception(msg[0].getText());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		IFSFile file;
		IFSFileInputStream fis;

		// The expected file name is user_splf_job_number_NNNNNN.PDF inside folder. Any read error
		// is swallowed and leaves data null.
		try {
			StringBuffer path = new StringBuffer();
			path.append(folder + '/');
			path.append(fileName);

			file = new IFSFile(as400, path.toString());
			// -3: share with all readers and writers
			fis = new IFSFileInputStream(file, -3);
			data = new byte[fis.available()];
			fis.read(data);
			fis.close();
		} catch (Exception e) {
		}
		return data;

	}

	public static byte[] handleXhtmltoPDF(
	        ExtendedSpooledFileInfo info,
	        AS400 as400, String folder) {

		return null;
	}

	/**
	 * Reads folder + "/" + fileName from the IFS into a buffer sized by available(), the same way
	 * handleExternalPDF does. Any failure returns null instead of throwing.
	 */
	public static byte[] getPDFFromIFS(
	        AS400 as400, String folder, String fileName) {

		byte[] data = null;
		IFSFile file;
		IFSFileInputStream fis;

		try {
			StringBuffer path = new StringBuffer();
			path.append(folder + '/');
			path.append(fileName);

			file = new IFSFile(as400, path.toString());
			// -3: share with all readers and writers
			fis = new IFSFileInputStream(file, -3);
			data = new byte[fis.available()];
			fis.read(data);
			fis.close();
		} catch (Exception e) {
		}
		return data;

	}
}
