package nl.quarara.spoolfilemanager;

import java.util.HashMap;
import java.util.Map;

import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LetterPaperDataBean;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.util.SpooledFileInfo;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SpooledFile;

/**
 * An example of the spool file manager's calls (README names the command), on a spooled file of
 * the host's spool folder given as USER/JOBNR.JOB.NAME.N (the stand-in's file
 * USER/JOBNR.JOB.NAME.N.txt), with the settings of spoolfilemanager.properties:
 * <ol>
 * <li>handlePdf: the spooled file as PDF (of debtor 12345 of company 1) on the letter paper templates/1.pdf or
 * templates/DEFAULT.pdf of the folder,
 * mailed through the mail server to the given address and archived in the archive folder with its
 * document log entry;</li>
 * <li>handlePdf of the document log entry: the archived PDF sent again, with a new entry;</li>
 * <li>handleExternalPDF: the PDF that the host's program makes of the spooled file in the folder.</li>
 * </ol>
 */
public class SpooledFileExample {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("arguments: USER/JOBNR.JOB.NAME.N mailTo [mailFrom]");
			return;
		}
		String user = args[0].substring(0, args[0].indexOf('/'));
		String[] job = args[0].substring(args[0].indexOf('/') + 1).split("\\.");
		String mailTo = args[1];
		String mailFrom = args.length > 2 ? args[2] : mailTo;
		AS400 as400 = new AS400("localhost", user, "example");
		Map attributes = new HashMap();
		// a document of debtor 12345 of company 1, by the job's number
		attributes.put("companyId", "1");
		attributes.put("documentType", job[2]);
		attributes.put("reportName", job[1]);
		attributes.put("ledgerType", "1");
		attributes.put("ledgerPartnerId", "12345");
		attributes.put("invoiceId", job[0]);
		attributes.put("reminderNumber", "");
		ExtendedSpooledFileInfo info = new ExtendedSpooledFileInfo(
				new SpooledFileInfo(new SpooledFile(as400, job[2], Integer.parseInt(job[3]), job[1], user, job[0])), attributes);

		String template = SpooledFileHandler.getContentUnder(info, as400);
		// the letter paper of the folder, portrait, known to the spool file manager
		if (template != null && LetterPaperManagerFactory.getInstance().getCollection(QueryFactory.create("name='" + template + "'")).isEmpty()) {
			LetterPaperDataBean letterPaper = new LetterPaperDataBean();
			letterPaper.setName(template);
			LetterPaperManagerFactory.getInstance().create(letterPaper);
		}
		System.out.println("letter paper: " + (template == null ? "none" : Constants.getFolder() + "/templates/" + template + " (IFS)"));
		byte[] pdf = SpooledFileHandler.handlePdf(info, as400, template == null ? "" : template, mailTo, "", mailFrom,
				"Spooled file " + args[0], "<p>Spooled file " + args[0] + "</p>", job[2], false, false);
		System.out.println("1. handlePdf: PDF of " + pdf.length + " bytes mailed to " + mailTo + " through " + Constants.getMailServer() + ":" + Constants.getMailPort());
		DocumentLog log = (DocumentLog) DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create("invoiceId='" + job[0] + "'", "logDate DESC, logTime DESC")).iterator().next();
		System.out.println("   archived as " + log.getUrl() + " (IFS) with its document log entry");

		SpooledFileHandler.handlePdf(log, as400, mailTo, "", mailFrom, "Copy of " + args[0], "<p>Copy</p>", job[2], false);
		System.out.println("2. handlePdf(DocumentLog): sent again to " + mailTo + "; document log entries of " + job[0] + ": "
				+ DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create("invoiceId='" + job[0] + "'")).size());

		byte[] external = SpooledFileHandler.handleExternalPDF(info, as400, Constants.getFolder());
		System.out.println("3. handleExternalPDF: PDF of " + (external == null ? 0 : external.length) + " bytes made by the host's program in " + Constants.getFolder() + " (IFS)");
	}
}
