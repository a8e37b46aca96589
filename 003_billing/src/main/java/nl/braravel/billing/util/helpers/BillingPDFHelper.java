package nl.braravel.billing.util.helpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.dbhelpers.BriefpapierHelper;
import nl.braravel.billing.dbhelpers.FactuurTemplateHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.util.datasources.HistorieFactuurkopDataSource;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.reporting.PDFHelper;
import nl.quarara.esp.reporting.XHTMLMerger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Makes the PDF of a booked invoice: its template merged with its data, rendered as PDF, with the
 * writing paper underneath or the copy image over it when asked, and PDF attachments appended.
 */
public class BillingPDFHelper {

	/**
	 * The invoice template of the invoice process (its template index, else the usage group's)
	 * merged with the data of the booked invoice.
	 */
	public static StringBuffer getXHTMLForInvoicePDF(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception {
		FactuurTemplate template = invoiceProcess.getTplIndex() > 0 ? FactuurTemplateManagerFactory.getInstance().findByPrimaryKey(invoiceProcess.getTplIndex())
				: GebruiksgroepHelper.getFactuurTemplateForGebruiksgroep(invoiceProcess.getGebruiksgroep());
		HistorieFactuurkop factuur = (HistorieFactuurkop) invoiceProcess.getObject();
		String xhtml = new XHTMLMerger().process(new HistorieFactuurkopDataSource(connection, factuur), template.getTemplate());
		return new StringBuffer(xhtml);
	}

	/**
	 * The PDF of the merged template; with the writing paper underneath when the process asks for
	 * it: that of its writing paper index, else that of the usage group of the invoice.
	 */
	public static byte[] createPDFByteArrayFromXHTML(BillingConnection connection, InvoiceProcess invoiceProcess, StringBuffer xhtml) throws Exception {
		byte[] pdf = PDFHelper.createPDFByteArrayfromXHTML(xhtml.toString());
		if (invoiceProcess.getAddWritingPaper()) {
			byte[] briefpapier = invoiceProcess.getBpIndex() > 0 ? BriefpapierHelper.getBriefpapier(invoiceProcess.getBpIndex()) : GebruiksgroepHelper
					.getBriefpapier((HistorieFactuurkop) invoiceProcess.getObject());
			if (briefpapier != null) {
				pdf = PDFHelper.addUnderlayToPDF(pdf, briefpapier);
			}
		}
		return pdf;
	}

	/**
	 * The PDF with the copy image of the invoice template over every page.
	 */
	public static byte[] addCopyImageToPDF(byte[] pdf) throws Exception {
		byte[] image = FactuurTemplateHelper.getCopyImage();
		return image == null ? pdf : PDFHelper.addOverlayImageToPDF(pdf, image);
	}

	/**
	 * The PDF with the writing paper of the usage group underneath.
	 */
	public static byte[] addWritingpaperToPDF(byte[] pdf) throws Exception {
		byte[] briefpapier = GebruiksgroepHelper.getBriefpapier();
		return briefpapier == null ? pdf : PDFHelper.addUnderlayToPDF(pdf, briefpapier);
	}

	/**
	 * The invoice followed by the pages of the PDF attachments. An encrypted attachment cannot be
	 * merged and stops the merge.
	 */
	public static byte[] mergeInvoiceWithPDFs(BillingConnection connection, byte[] invoicePDF, ArrayList attachments) throws Exception {
		PDFMergerUtility merger = new PDFMergerUtility();
		PDDocument result = Loader.loadPDF(invoicePDF);
		try {
			for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
				InvoiceAttachments attachment = (InvoiceAttachments) iterator.next();
				PDDocument document = Loader.loadPDF(attachment.getAttachment());
				try {
					if (document.isEncrypted()) {
						throw new Exception("PDF-bijlage " + attachment.getName() + " is beveiligd en kan niet worden samengevoegd.");
					}
					merger.appendDocument(result, document);
				} finally {
					document.close();
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			result.save(out);
			return out.toByteArray();
		} finally {
			result.close();
		}
	}
}
