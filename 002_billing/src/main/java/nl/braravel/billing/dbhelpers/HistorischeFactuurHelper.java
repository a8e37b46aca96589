/*
 * Helpers around a historical invoice header: they turn its closing text lines and text blocks
 * into strings or into beans for a new invoice, and load its invoice lines. They also fetch the
 * archived invoice from the archive service as PDF bytes or mail attachments, and write a new
 * archive entry. Every archive read goes through getArchiveDocument, which tries several lookup
 * keys and throws a user message when nothing with content is found. Archiving builds an
 * ArchiveDocument in getNewInvoiceArchiveDocument, decides its type, name and content in
 * setDocumentArchive, and submits it in archiveDocument. The replace methods remove the existing
 * archive before archiving again. A mail history table and the header field key set complete the
 * helpers.
 */
package nl.braravel.billing.dbhelpers;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.bean.ToerekeningBean;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.HistorieFactuurkopConnector;
import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.MailHistory;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.util.datasources.HistorieFactuurkopDataSource;
import nl.braravel.billing.util.helpers.BillingPDFHelper;
import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.braravel.billing.util.helpers.Filehelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.KeySetExcludeSpecificHelper;
import nl.braravel.fak.helpers.PackageSpecficHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.reporting.DataSource;
import nl.quarara.esp.reporting.TextMerger;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.Attachment;
import nl.quarara.spoolfilemanager.service.beans.ArchiveDocument;
import nl.quarara.spoolfilemanager.service.beans.ArchiveResult;
import nl.quarara.spoolfilemanager.service.servlet.ServiceHandler;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

public class HistorischeFactuurHelper {
	public static String getHistorieSluittekstregelsAsString(Collection sluittekstCollection) throws Exception {
		StringBuffer sb = new StringBuffer();
		
		if (sluittekstCollection != null) {
			boolean extraBlankLine = false;
			Iterator iterator = sluittekstCollection.iterator();
			while (iterator.hasNext()) {
				HistorieSluittekstregel regel = (HistorieSluittekstregel) iterator.next();
				
				int regelnr = regel.getHstSSluittxtRglnr();
				String tekst = regel.getHstSSluittxtRglTekst();
				
				// The flag is only ever set, never reset, so it stays on for the rest of the loop.
				if (!extraBlankLine && regelnr < 101 && tekst.trim().length() > 0) {
					extraBlankLine = true;
				}
				
				if (regelnr == 101 && extraBlankLine) {
					sb.append("<br/>");
				}
				
				sb.append(tekst);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Only this fixed list of field names counts as an amount; any other name, including null,
	 * gives false.
	 */
	public static boolean isBedragVeld(String veldnaam) {
		return ("hstFBedrag".equals(veldnaam) || "hstFBedragGRekening".equals(veldnaam)
				|| "hstFGoederenBedrag".equals(veldnaam) || "hstFFinMutBedrag".equals(veldnaam)
				|| "hstFTotaalFaktuurBedr".equals(veldnaam) || "hstRPrijs".equals(veldnaam)
				|| "hstRBerekendBedrag".equals(veldnaam) || "hstRBedrag".equals(veldnaam)
				|| "hstRBTWBedrag".equals(veldnaam) || "hstBBTWGronslag".equals(veldnaam)
				|| "hstBBedrag".equals(veldnaam) || "hstBNettoRegelBedrag".equals(veldnaam));
	}
	
	/**
	 * Only these three field names count as dates; null or any other name gives false.
	 */
	public static boolean isDatumVeld(String veldnaam) {
		return ("hstFDatum".equals(veldnaam) || "hstFVervalDatum".equals(veldnaam)
				|| "hstRDatum".equals(veldnaam));
	}
	
	/**
	 * A route code made only of spaces counts as none; the getter must not return null.
	 */
	public static boolean heeftRouteCode(HistorieFactuurkop factuur) throws Exception {
		return (factuur.getHstFAccRouteCode().trim().length() > 0);
	}

	/**
	 * Line kinds "S", "1" and "2" all count as subtotal lines; any other kind, including null,
	 * does not.
	 */
	public static boolean isSubtotaalRegel(HistorieFactuurregelDataBean factuurregel) {
		return ("S".equals(factuurregel.getHstRSoortRegel())
				|| "1".equals(factuurregel.getHstRSoortRegel())
				|| "2".equals(factuurregel.getHstRSoortRegel()));
	}
	
	/**
	 * Selects closing text lines whose hstFNummer equals the invoice number, with the number
	 * placed quoted in the query text.
	 */
	public static Collection getHistorieSluittekstregelsCollection(HistorieFactuurkop factuur) throws Exception {
		Collection sluittekstCollection = HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer='" + factuur.getHstFNummer() + "'"));
		return sluittekstCollection;
	}
	
	/**
	 * Copies only the line number and text of each historical closing line into fresh
	 * SluittekstregelDataBean objects, in the order the query returns them.
	 */
	public static Collection getHistorieSluittekstregelsCollectionVoorNieuweFactuur(HistorieFactuurkop factuur) throws Exception {
		Collection collection = HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer='" + factuur.getHstFNummer() + "'"));
		
		ArrayList sluittekstCollection = new ArrayList();
		Iterator it = collection.iterator();
		while(it.hasNext()){
			HistorieSluittekstregel historieSluittekstregel = (HistorieSluittekstregel)it.next();
			SluittekstregelDataBean sluittekstregelDataBean = new SluittekstregelDataBean();
			
			sluittekstregelDataBean.setSluittekstRegelnummer(historieSluittekstregel.getHstSSluittxtRglnr());
			sluittekstregelDataBean.setSluittekstRegeltekst(historieSluittekstregel.getHstSSluittxtRglTekst());
			sluittekstCollection.add(sluittekstregelDataBean);
		}
		
		return sluittekstCollection;
	}
	
	/**
	 * Groups the invoice's text block lines by trimmed block code into lists of TekstblokDataBean,
	 * keeping connector order and stamping each bean with the invoice's debtor number. Example:
	 * codes "A ", "A", "B" give key "A" with two beans and key "B" with one. The beans keep the
	 * untrimmed code, and a null invoice gives an empty map.
	 */
	public static HashMap getTekstblokMapVoorNieuweFactuur(HistorieFactuurkop factuur) throws Exception {
		HashMap tekstblokDataBeans = new HashMap();
		
		if (factuur != null) {
			Collection historieTekstblokRegels = HistorieFactuurkopConnector.getInstance().getHistorieTekstblokRegels(factuur);
			ArrayList tekstblok = new ArrayList();
			Iterator iterator = historieTekstblokRegels.iterator();
			while (iterator.hasNext()) {
				HistorieTekstblok historieTekstblok = (HistorieTekstblok) iterator.next();
				String key = historieTekstblok.getHstTTekstblokkode().trim();
				
				// An existing list is reused so lines with the same code keep appending. The put
				// below is needed for a new list and only overwrites with the same list otherwise.
				if (!tekstblokDataBeans.containsKey(key)) {
					tekstblok = new ArrayList();
				} else {
					tekstblok = (ArrayList) tekstblokDataBeans.get(key);
				}
				
				TekstblokDataBean tekstblokDataBean = new TekstblokDataBean();
				tekstblokDataBean.setFktDebiteurnummer(factuur.getHstFDebiteurnummer());
				tekstblokDataBean.setRegelnummer(historieTekstblok.getHstTRegelnummer());
				tekstblokDataBean.setTekstblokkode(historieTekstblok.getHstTTekstblokkode());
				tekstblokDataBean.setTekstRegel(historieTekstblok.getHstTTekstRegel());
				
				tekstblok.add(tekstblokDataBean);
				
				tekstblokDataBeans.put(key, tekstblok);
			}
		}
		
		return tekstblokDataBeans;
	}
	
	/**
	 * Same grouping by trimmed code as getTekstblokMapVoorNieuweFactuur, but into
	 * HistorieTekstblokDataBean objects that carry no debtor number.
	 */
	public static HashMap getTekstblokMap(HistorieFactuurkop factuur) throws Exception {
		HashMap tekstblokDataBeans = new HashMap();
		
		if (factuur != null) {
			Collection historieTekstblokRegels = HistorieFactuurkopConnector.getInstance().getHistorieTekstblokRegels(factuur);
			ArrayList tekstblok = new ArrayList();
			Iterator iterator = historieTekstblokRegels.iterator();
			while (iterator.hasNext()) {
				HistorieTekstblok historieTekstblok = (HistorieTekstblok) iterator.next();
				String key = historieTekstblok.getHstTTekstblokkode().trim();
				
				if (!tekstblokDataBeans.containsKey(key)) {
					tekstblok = new ArrayList();
				} else {
					tekstblok = (ArrayList) tekstblokDataBeans.get(key);
				}
				
				HistorieTekstblokDataBean tekstblokDataBean = new HistorieTekstblokDataBean();
				tekstblokDataBean.setHstTRegelnummer(historieTekstblok.getHstTRegelnummer());
				tekstblokDataBean.setHstTTekstblokkode(historieTekstblok.getHstTTekstblokkode());
				tekstblokDataBean.setHstTTekstRegel(historieTekstblok.getHstTTekstRegel());
				
				tekstblok.add(tekstblokDataBean);
				
				tekstblokDataBeans.put(key, tekstblok);
			}
		}
		
		return tekstblokDataBeans;
	}
	
	/**
	 * When a table is given, its rows are copied as they are and the database is not read; each
	 * row must be a HistorieFactuurregelDataBean. Without a table, the lines are loaded by invoice
	 * number and converted to data beans. A null invoice gives an empty list even when a table is
	 * passed.
	 */
	public static ArrayList getHistorischeFactuurregelsAsBeans(BillingCollectionTable table, HistorieFactuurkop factuur) throws Exception {
		ArrayList factuurregelDataBeans = null;
		
		if (factuur != null) {
			factuurregelDataBeans = new ArrayList();
			if (table != null) {
				Collection factuurregelDataBeansInCollectionTable = table.getCollection();
				if (factuurregelDataBeansInCollectionTable.size() > 0) {
					Iterator iterator = factuurregelDataBeansInCollectionTable.iterator();
					while (iterator.hasNext()) {
						HistorieFactuurregelDataBean factuurregel = (HistorieFactuurregelDataBean)iterator.next();
						factuurregelDataBeans.add(factuurregel);
					}
				}
			} else {
				Collection factuurregels = HistorieFactuurkopConnector.getInstance().getHistorischeFactuurregels(factuur.getHstFNummer());
				Iterator iterator = factuurregels.iterator();
				while (iterator.hasNext()) {
					HistorieFactuurregel factuurregel = (HistorieFactuurregel)iterator.next();
					factuurregelDataBeans.add(factuurregel.getHistorieFactuurregelDataBean());
				}
			}
		} else {
			factuurregelDataBeans = new ArrayList(0);
		}
		return factuurregelDataBeans;
	}

	/**
	 * True only when all four match: the session's group code, the debtor number right-aligned to
	 * width 9 by Formathelper, the concept number equal to the historical invoice number, and the
	 * block code.
	 */
	public static boolean bestaatTekstblokRegel(HistorieFactuurkop factuur, String tekstblokcode, TekstblokDataBean tekstblokDataBean) throws Exception {
		return (tekstblokDataBean.getGebruiksgroepcode().equals(BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroepCode())
				&& tekstblokDataBean.getFktDebiteurnummer().equals(Formathelper.getRightAlignedValue(factuur.getHstFDebiteurnummer(), 9))
				&& tekstblokDataBean.getFktConceptNummer().equals(factuur.getHstFNummer())
				&& tekstblokDataBean.getTekstblokkode().equals(tekstblokcode));
	}
	
	public static String getHistorieTekstblokAsString(HistorieFactuurkop factuur, HistorieFactuurregel historieFactuurregel) throws NumberFormatException, Exception {
		// The connector result is cast to ArrayList, so it must be one; its texts are joined
		// without separators.
		ArrayList historieTekstblokRegels = (ArrayList)HistorieFactuurkopConnector.getInstance().getHistorieTekstblokRegels(factuur,historieFactuurregel.getHistorieFactuurregelDataBean());
		StringBuffer sb = new StringBuffer();
		if ((historieTekstblokRegels != null && historieTekstblokRegels.size() > 0)) {
			for (int i=0; i < historieTekstblokRegels.size(); i++) {
				HistorieTekstblok tekstblok = (HistorieTekstblok) historieTekstblokRegels.get(i);
				String tekst = tekstblok.getHstTTekstRegel();
				sb.append(tekst);
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Accepts a list mixing data beans and entity objects; elements of any other type are skipped
	 * silently.
	 */
	public static String getHistorieTekstblokAsString(ArrayList tekstblokRegels) throws Exception {
		StringBuffer sb = new StringBuffer();
		
		for (int i=0; i < tekstblokRegels.size(); i++) {
			Object tekstblokObject = tekstblokRegels.get(i);
			
			if (tekstblokObject instanceof HistorieTekstblokDataBean) {
				HistorieTekstblokDataBean tekstblokDataBean = (HistorieTekstblokDataBean)tekstblokRegels.get(i);
				String tekst = tekstblokDataBean.getHstTTekstRegel();
				sb.append(tekst);
			} else if (tekstblokObject instanceof HistorieTekstblok) {
				HistorieTekstblok tekstblok = (HistorieTekstblok)tekstblokRegels.get(i);
				String tekst = tekstblok.getHstTTekstRegel();
				sb.append(tekst);
			}
		}
		
		return sb.toString();
	}
	
	public static String getHistorieSluittekstregelsVoorPDF(HistorieFactuurkop factuur) throws Exception {
		// Same query as getHistorieSluittekstregelsCollection; the result is cast to ArrayList
		// before formatting.
		ArrayList sluittekstArrayList = (ArrayList)HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer='" + factuur.getHstFNummer() + "'"));
		return getHistorieSluittekstregelsAsString(sluittekstArrayList);
	}
	
	public static ArrayList getInvoiceArchiveAsAttachmentsArrayList(HistorieFactuurkop historischeFactuur, boolean printAsCopy, boolean includeWritingPaper, boolean includeAttachments) throws Exception {
		// Defaults includeInvoicePDF to true.
		return getInvoiceArchiveAsAttachmentsArrayList(historischeFactuur, printAsCopy, includeWritingPaper, true, includeAttachments);
	}

	/**
	 * The result depends on the archive type. "FACTAT" content is unzipped and filtered into the
	 * invoice PDF plus other attachments. "FACT" content becomes a single PDF attachment. Null
	 * comes back when the type matches neither, or for "FACT" when includeInvoicePDF is false.
	 */
	public static ArrayList getInvoiceArchiveAsAttachmentsArrayList(HistorieFactuurkop historischeFactuur, boolean printAsCopy, boolean includeWritingPaper, boolean includeInvoicePDF, boolean includeAttachments) throws Exception {
		// Long.valueOf drops leading zeros, so "000012345" becomes "12345" for matching file
		// names; a non-numeric number throws NumberFormatException.
		String factuurnummer = Long.valueOf(historischeFactuur.getHstFNummer()).toString();
		ArrayList attachments = null;
		ArchiveDocument archiveDocument = getArchiveDocument(historischeFactuur);

		if (archiveDocument != null) {
			if ("FACTAT".equals(archiveDocument.getType())) {
				attachments = Filehelper.extractZipFile(archiveDocument.getContent());
				Log.info("Er zijn " + attachments.size() + " bestanden opgehaald uit het archief");
				ArrayList newAttachments = new ArrayList();
				Iterator iterator = attachments.iterator();
				while(iterator.hasNext()) {
					Attachment attachment = (Attachment) iterator.next();
					// A matching PDF is dropped entirely when includeInvoicePDF is false; it is
					// never passed on as an ordinary attachment.
					if (attachment.getName().contains(factuurnummer) && attachment.getName().endsWith(".pdf")) {
						if (includeInvoicePDF) {
							Log.info(attachment.getName() + " herkend uit bestanden vanuit archief");
							byte[] factuurPDF = attachment.getContent();
							if (printAsCopy) {
								factuurPDF = BillingPDFHelper.addCopyImageToPDF(factuurPDF);
							}

							if (includeWritingPaper) {
								factuurPDF = BillingPDFHelper.addWritingpaperToPDF(factuurPDF);
							}

							attachment.setContent(factuurPDF);
							newAttachments.add(attachment);
							// Clearing both flags means the copy image and writing paper are
							// applied only to the first matching PDF; later matches are added
							// unchanged.
							printAsCopy = false;
							includeWritingPaper = false;
						}
					} else {
						if (includeAttachments) {
							newAttachments.add(attachment);
						}
					}
				}

				return newAttachments;
			} else if (includeInvoicePDF && "FACT".equals(archiveDocument.getType())) {
				attachments = new ArrayList();
				String filename = archiveDocument.getDocName();
				// Only the part up to the first slash is removed: "pre/sub/Invoice 12.pdf" becomes
				// "sub/Invoice 12.pdf".
				if (filename.indexOf("/") > -1) {
					filename = filename.substring(filename.indexOf("/") + 1);
				}
				Attachment attachment = new Attachment(filename, "application/pdf", archiveDocument.getContent(), true);
				// finalizePDFByteArray adds the copy image first and the writing paper second, the
				// same order as the "FACTAT" branch.
				attachment.setContent(finalizePDFByteArray(attachment.getContent(), includeWritingPaper, printAsCopy));
				attachments.add(attachment);
			}
		}
		return attachments;
	}
	
	/**
	 * First looks up by doc id. When that yields a document with empty content, it retries by
	 * "invoiceId" with the number padded to nine digits, then unpadded (12345 gives "000012345",
	 * then "12345"). A null document stops the retries. Any final result without content throws
	 * UserMessageException, with the configured PDF store path appended when set. A returned
	 * document therefore always has content.
	 */
	public static ArchiveDocument getArchiveDocument(HistorieFactuurkop historischeFactuur) throws Exception {
		ArchiveDocument archiveDocument = null;
		long factuurNummer = Long.valueOf(historischeFactuur.getHstFNummer());

		// Haal de factuur op
		String docId = PackageSpecficHelper.getDocId(historischeFactuur); 
		archiveDocument = ServiceHandler.getDocument(docId);

		if (archiveDocument != null && archiveDocument.getContent() != null && archiveDocument.getContent().length == 0) {
			archiveDocument = ServiceHandler.getDocument("invoiceId",
					Formathelper.getFormattedNumber("000000000", factuurNummer));
		}

		if (archiveDocument != null && archiveDocument.getContent() != null && archiveDocument.getContent().length == 0) {
			archiveDocument = ServiceHandler.getDocument("invoiceId",
					String.valueOf(factuurNummer));
		}
		
		// The empty branch is the success case; only the else branch acts.
		if (archiveDocument != null && archiveDocument.getContent() != null
				&& archiveDocument.getContent().length > 0) {
		} else {
			String path = ApplicationConfiguration.getInstance().getPdfStorePath();
			String msg = ESPTranslationContext.getTranslationHelper().translate("msg-invoice-not-found-in-archive");
			if (path != null && path.trim().length() > 0) {
				throw new UserMessageException(msg + " (" + path + ").");
			} else {
				throw new UserMessageException(msg);
			}
		}
		return archiveDocument;
	}
	
	
	public static boolean removeArchive(HistorieFactuurkop historischeFactuur) throws Exception {
		// Tries removal by the "invoiceId" key first, then by the invoice number alone. The result
		// reports only the last attempt.
		ArchiveResult archiveResult = ServiceHandler.removeDocument("invoiceId", historischeFactuur.getHstFNummer());
		if (!archiveResult.isOk()) {
			archiveResult = ServiceHandler.removeDocument(historischeFactuur.getHstFNummer());
		}
		return archiveResult.isOk();
	}
	
	public static byte[] getPDFFromArchive(HistorieFactuurkop historischeFactuur) throws Exception {
		ArchiveDocument archiveDocument = getArchiveDocument(historischeFactuur);
		byte pdf[] = null;
		
		// getArchiveDocument already throws when content is missing, so null comes back here only
		// for types other than "FACT" or "FACTAT".
		if (archiveDocument != null && archiveDocument.getContent() != null && !(archiveDocument.getContent().length == 0)) {
			pdf = getPDFFromArchive(archiveDocument);
		}
		
		return pdf;
	}
	
	/**
	 * The copy image is stamped before the writing paper is added, as in finalizePDFByteArray.
	 */
	public static byte[] getPDFFromArchive(HistorieFactuurkop historischeFactuur, boolean includeWritingPaper, boolean printAsCopy) throws Exception {
		byte pdf[] = getPDFFromArchive(historischeFactuur);
		
		if (printAsCopy) {
			pdf = BillingPDFHelper.addCopyImageToPDF(pdf);
		}

		if (includeWritingPaper) {
			pdf = BillingPDFHelper.addWritingpaperToPDF(pdf);
		}
		
		return pdf;
	}
	
	public static byte[] finalizePDFByteArray(byte[] pdf, boolean includeWritingPaper, boolean printAsCopy) throws Exception {
		if (printAsCopy) {
			pdf = BillingPDFHelper.addCopyImageToPDF(pdf);
		}

		if (includeWritingPaper) {
			pdf = BillingPDFHelper.addWritingpaperToPDF(pdf);
		}
		
		return pdf;
	}
	
	public static byte[] getPDFFromArchive(ArchiveDocument archiveDocument) throws Exception {
		byte pdf[] = null;
		// For "FACTAT" the invoice PDF is picked from the zip by the invoice id with leading zeros
		// removed; other types leave the result null.
		if ("FACTAT".equals(archiveDocument.getType())) {
			pdf = Filehelper.extractInvoiceFromZipFile(archiveDocument.getContent(), String.valueOf(Long.valueOf(archiveDocument.getInvoiceId())));
		} else if ("FACT".equals(archiveDocument.getType())) {
			pdf = archiveDocument.getContent();
		}
		
		return pdf;
	}
	
	public static boolean isMailVerstuurd(HistorieFactuurkop historischeFactuur) throws Exception {
		// Only "J" counts as sent; any other value, including null, gives false.
		return ("J".equals(historischeFactuur.getEFEMailVerstJNA()));
	}
	
	public static ToerekeningBean getKortingsregelVoorAfdruk(HistorieFactuurkop historischeFactuur) throws Exception {
		return new ToerekeningBean(historischeFactuur);
	}
	
	/**
	 * Loads the final historical invoice and the DC data used for partner and mail fields. It then
	 * appends the concept invoice's attachments to the caller's list, which is changed in place.
	 * The invoice header is stored on the process before submission so
	 * replaceInvoiceArchive(InvoiceProcess, ...) can read it later, even if archiving then throws.
	 */
	public static void archiveInvoice(BillingConnection connection, InvoiceProcess invoiceProcess, ArrayList attachments) throws Exception {
		HistorieFactuurkop historischeFactuur = getHistorischeFactuur(invoiceProcess.getAdministratie(), invoiceProcess.getDefinitieffactuurnummer());
		DCGegevensBean bean = ApiHelper.getDCGegevens(connection, historischeFactuur);
		ArchiveDocument doc = getNewInvoiceArchiveDocument(historischeFactuur, bean);

		// Voeg de bijlagen van de conceptfactuur toe aan de meegegeven lijst.
		attachments.addAll(
				InvoiceAttachmentsHelper.getInvoiceAttachments(
						invoiceProcess.getConceptfactuurnummer()));

		doc = setDocumentArchive(connection, historischeFactuur, attachments, doc);
		
		invoiceProcess.setObject(historischeFactuur);
		
		archiveDocument(doc);
	}
	
	/**
	 * Same flow as the process variant, but the given list is archived as is, without concept
	 * attachments.
	 */
	public static void archiveInvoice(BillingConnection connection, HistorieFactuurkop historischeFactuur, ArrayList attachments) throws Exception {
		DCGegevensBean bean = ApiHelper.getDCGegevens(connection, historischeFactuur);
		ArchiveDocument doc = getNewInvoiceArchiveDocument(historischeFactuur, bean);
		doc = setDocumentArchive(connection, historischeFactuur, attachments, doc);
		archiveDocument(doc);
	}

	/**
	 * Exactly one entry makes a plain "FACT" PDF and sets the attachment indicator to "N". That
	 * entry must be an Attachment. Otherwise, with zipping configured, all entries are zipped into
	 * "FACTAT" and the indicator is set to "J". Without zipping, the first entry becomes the
	 * "FACT" document and each later entry is written as a separate file beside it. The non-zip
	 * branch leaves the indicator unchanged.
	 */
	private static ArchiveDocument setDocumentArchive(BillingConnection connection, HistorieFactuurkop historischeFactuur, ArrayList archiveEntries, ArchiveDocument doc) throws Exception {
		byte bytes[] = null;
		String docName = null;
		
		if (archiveEntries != null && archiveEntries.size() == 1) {
			// Eén bestand wordt als losse PDF gearchiveerd, zonder zip
			doc.setType("FACT");
			docName = getDocName(connection, historischeFactuur, false);
			bytes = ((Attachment)archiveEntries.get(0)).getContent();
			historischeFactuur.setHstFIndicatieBijlage("N");
			doc.setDocName(docName);
			doc.setContent(bytes);
		} else {
			if (ApplicationConfiguration.getInstance().getZIPFilesAtProcessing()) {
				doc.setType("FACTAT");
				docName = getDocName(connection, historischeFactuur, true);
				bytes = Filehelper.zipInvoiceArchive(connection, docName, historischeFactuur, archiveEntries);
				historischeFactuur.setHstFIndicatieBijlage("J");
				doc.setDocName(docName);
				doc.setContent(bytes);
			} else {
				int entryNr = 0;
				
				Iterator iterator = archiveEntries.iterator();
				while (iterator.hasNext()) {
					Object archiveEntry = iterator.next();
					String attachmentName = null;
					if (archiveEntry instanceof InvoiceAttachments) {
						InvoiceAttachments attachment = (InvoiceAttachments)archiveEntry;
						bytes = attachment.getAttachment();
						attachmentName = attachment.getName();
					} else if (archiveEntry instanceof Attachment) {
						Attachment attachment = (Attachment)archiveEntry;
						bytes = attachment.getContent();
						attachmentName = attachment.getName();
					}
					// The counter covers every entry, so only the very first one becomes the
					// archive document.
					if (entryNr == 0) {
						doc.setType("FACT");
						docName = getDocName(connection, historischeFactuur, false);
						doc.setDocName(docName);
						doc.setContent(bytes);
					} else {
						// Overige bijlagen worden los naast het archief weggeschreven
						Filehelper.writeIFSFile(connection, completeAttachmentName(connection, historischeFactuur, attachmentName), bytes);
					}
					entryNr++;
				}
			}
		}
		
		return doc;
	}
	
	/**
	 * Builds "<store path>/<archive prefix>/<archive name>_<base name>". The archive name has no
	 * extension here. Example: store "/pdf", prefix "A1", name "Invoice 12", file "docs/spec.pdf"
	 * give "/pdf/A1/Invoice 12_spec.pdf".
	 */
	private static String completeAttachmentName(BillingConnection connection, HistorieFactuurkop historischeFactuur, String name) throws Exception {
		String path = ApplicationConfiguration.getInstance().getPdfStorePath();
		path = path + "/" + BillingPathHelper.getArchivePrefix(historischeFactuur.getAdmAdministratieNummer(), historischeFactuur.getHstFGebruiksgroepAtr(), historischeFactuur.getHstFBoekjaar());
		return path + "/" + getFactuurArchiefNaam(connection, historischeFactuur) + "_" + getBaseName(name);
	}

	private static String getBaseName(String name) {
		if (name == null) {
			return null;
		}
		// The later of the last '/' or '\' wins, so "C:\tmp\a.pdf" gives "a.pdf"; a name without
		// separators is returned whole.
		int separatorPosition = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return separatorPosition >= 0 ? name.substring(separatorPosition + 1) : name;
	}


	/**
	 * Uses ".zip" when there are attachments and ".pdf" otherwise. An empty archive prefix drops
	 * the folder and its slash: prefix "A1" gives "A1/Invoice 12.pdf", no prefix gives "Invoice
	 * 12.pdf".
	 */
	private static String getDocName(BillingConnection connection, HistorieFactuurkop historischeFactuur, boolean hasAttachments) throws Exception {
		String prefix = BillingPathHelper.getArchivePrefix(historischeFactuur.getAdmAdministratieNummer(),
				historischeFactuur.getHstFGebruiksgroepAtr(), historischeFactuur.getHstFBoekjaar());
		String docName = null;

		if (prefix.length() > 0) {
			docName = prefix + "/" + getFactuurArchiefNaam(connection, historischeFactuur, hasAttachments ? ".zip" : ".pdf");
		} else {
			docName = getFactuurArchiefNaam(connection, historischeFactuur, hasAttachments ? ".zip" : ".pdf");
		}

		return docName;
	}
	
	private static void archiveDocument(ArchiveDocument doc) throws Exception {
		ArchiveResult archiveResult = ServiceHandler.addNewDocument(doc);
		// Any non-blank message from the service counts as failure and is thrown; a null result or
		// a blank message counts as success.
		if (archiveResult != null && archiveResult.getMessage() != null && !(archiveResult.getMessage().trim().length() == 0)) {
			throw new Exception(archiveResult.getMessage());
		}
	}
	
	/**
	 * Time-stamps the document now and copies the trimmed company, ledger type and debtor ids. The
	 * partner name, language and recipient come from the DC data. The reference id is the same doc
	 * id that getArchiveDocument tries first.
	 */
	private static ArchiveDocument getNewInvoiceArchiveDocument(HistorieFactuurkop historischeFactuur, DCGegevensBean bean) throws Exception {
		ArchiveDocument doc = new ArchiveDocument();
		doc.setDocumentDate(new Date());
		doc.setDocumentTime(new Time(Calendar.getInstance().getTimeInMillis()));
		doc.setDocumentDate(new Date());
		doc.setDocumentTime(new Time(Calendar.getInstance().getTimeInMillis()));
		doc.setCompanyId(historischeFactuur.getAdmAdministratieNummer().trim());
		doc.setLedgerType(historischeFactuur.getHstFStamkode().trim());
		doc.setLedgerPartnerId(historischeFactuur.getHstFDebiteurnummer().trim());
		doc.setLedgerPartnerName(bean.getNaam1());
		doc.setLanguage(bean.getTaal());
		doc.setMailFrom(ApplicationConfiguration.getInstance().getMailSenderEmailAddress());
		doc.setMailTo(bean.getEmailAdres());
		doc.setInvoiceId(historischeFactuur.getHstFNummer());
		doc.setRefId(PackageSpecficHelper.getDocId(historischeFactuur));
		return doc;
	}

	public static String getFactuurArchiefNaam(BillingConnection connection, HistorieFactuurkop factuur) throws Exception {
		// The empty extension suits completeAttachmentName, which appends its own suffix.
		return getFactuurArchiefNaam(connection, factuur, "");
	}
	
	/**
	 * A configured prefix wins, giving prefix plus unpadded number: "F_", "000000042" and ".pdf"
	 * give "F_42.pdf". Next comes a configured format merged against this invoice's data.
	 * Otherwise the name is the translated "invoice" word, a space and the number.
	 */
	public static String getFactuurArchiefNaam(BillingConnection connection, HistorieFactuurkop factuur, String extension) throws Exception {
		String factuurNummer = factuur.getHstFNummer();
		String invoiceFileName = null;
		String prefix = ApplicationConfiguration.getInstance().getPdfFilenamePrefix();
		String fileNameFormat = ApplicationConfiguration.getInstance().getPdfFilenameFormat();

		if (prefix != null && prefix.trim().length() > 0) {
			invoiceFileName = prefix + Long.valueOf(factuurNummer).toString() + extension;
		} else if (fileNameFormat != null && fileNameFormat.trim().length() > 0) {
			DataSource ds = new HistorieFactuurkopDataSource(connection, factuur, true);
			TextMerger merger = new TextMerger();
			invoiceFileName = merger.process(ds, fileNameFormat) + extension;
		} else {
			invoiceFileName = ESPTranslationContext.getTranslationHelper().translate("invoice") + " " + Long.valueOf(factuurNummer).toString() + extension;
		}
		return invoiceFileName;
	}
	
	public static boolean bevatBijlagen(HistorieFactuurkop historischeFactuur) throws Exception {
		// "J" is the value setDocumentArchive sets when it stores a zipped archive.
		return "J".equals(historischeFactuur.getHstFIndicatieBijlage());
	}
	
	public static String getEmailFromAddress(HistorieFactuurkop historischeFactuur) throws Exception {
		String fromAddress = ApplicationConfiguration.getInstance().getMailSenderEmailAddress();
		String companyAddress = CompanyDataHelper.getCompanyEmailAddress(historischeFactuur.getAdmAdministratieNummer().trim());
		// Any non-null company address overrides the configured sender, even an empty one.
		return companyAddress == null ? fromAddress : companyAddress;
	}
	
	/**
	 * Reading the archive first makes a missing archive throw before anything is removed. The
	 * removal result is ignored, and the new archive goes through a fresh AS400 connection.
	 */
	public static void replaceInvoiceArchive(HistorieFactuurkop historischeFactuur, ArrayList attachments) throws Exception {
		getPDFFromArchive(historischeFactuur);
		removeArchive(historischeFactuur);
		archiveInvoice(BillingConnectionHelper.getAS400Connection(), historischeFactuur, attachments);
	}
	
	/**
	 * The process must already hold the HistorieFactuurkop set by archiveInvoice. Archiving again
	 * re-adds the concept invoice attachments to the given list.
	 */
	public static void replaceInvoiceArchive(InvoiceProcess invoiceProcess, ArrayList attachments) throws Exception {
		HistorieFactuurkop historischeFactuur = (HistorieFactuurkop)invoiceProcess.getObject();
		removeArchive(historischeFactuur);
		archiveInvoice(BillingConnectionHelper.getAS400Connection(), invoiceProcess, attachments);
	}
	
	public static HistorieFactuurkop getHistorischeFactuur(long factuurnummer) throws Exception {
		// The administration code comes from the FAK session bean.
		return getHistorischeFactuur(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), factuurnummer);
	}
	
	/**
	 * The number is padded to nine digits for the key. Any lookup exception becomes
	 * UserMessageException with key "msg-factuur-niet-gevonden", and the original cause is not
	 * kept.
	 */
	public static HistorieFactuurkop getHistorischeFactuur(String administratie, long factuurnummer) throws Exception {
		HistorieFactuurkop historischeFactuur = null;
		
		try {
			HistorieFactuurkopPK key = new HistorieFactuurkopPK();
			key.setAdmAdministratieNummer(administratie );
			key.setHstFNummer(Formathelper.getFormattedNumber("000000000", factuurnummer));
			historischeFactuur = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
		} catch (Exception e) {
			throw new UserMessageException("msg-factuur-niet-gevonden");
		}
		
		return historischeFactuur;
	}
	
	/**
	 * For "FACTAT" the last three characters are replaced with "pdf", so "A1/Invoice 12.zip"
	 * becomes "Invoice 12.pdf". The folder is cut after the last slash unless that slash is the
	 * first character.
	 */
	public static String getPDFName(ArchiveDocument archiveDocument) {
		StringBuilder	sb = new StringBuilder(archiveDocument.getDocName());
		
		if ("FACTAT".equals(archiveDocument.getType())) {
			sb.replace(sb.length() - 3, sb.length(), "pdf");
		}

		int forwardSlashPosition = sb.lastIndexOf("/");
		if (forwardSlashPosition > 0) {
			sb = new StringBuilder(sb.substring(forwardSlashPosition + 1));
		}

		return sb.toString();
	}
	
	/**
	 * The default settings string fixes column widths, shows recipient, timestamp and importance,
	 * and pages by 15 rows sorted by timestamp, newest first. Clicking a row opens an EmailWindow
	 * filled from that mail record. CC and BCC are switched on only when their addresses are
	 * non-blank, and the anonymous subclass adds only a serialVersionUID. The table is reloaded
	 * after it is set up.
	 */
	public static BillingCollectionTable getMailHistoryTable(HistorieFactuurkop historischeFactuur) throws Exception {
		Collection collection = MailHistoryHelper.getMailHistory(historischeFactuur);
		final BillingCollectionTable table = new BillingCollectionTable(MailHistory.class, collection, 7);
		table.setName("mailhistory");
		String mailHistoryColumnNames[] = (String[]) MailHistoryHelper.getMailHistoryFieldKeySet().toArray(new String[MailHistoryHelper.getMailHistoryFieldKeySet().size()]);
		table.setColumnNames(mailHistoryColumnNames);
		table.setDefaultSettings("selectColumn=22|bCCAddress=240|cCAddress=240|factuurnummer=114|importance=127|mailBody=120|mailTimeStamp=160|toAddress=495|columnsToDisplay=toAddress;mailTimeStamp;importance|pageSize=15|sortedColumn=mailTimeStamp|desc=true");
		table.setRowAction(new Action() {
			public boolean execute(DataObject object) throws Exception {
				MailHistory mailHistory = (MailHistory)BillingCollectionTable.getClickedTableRowObject(object);
				String fromAddress = mailHistory.getFromAddress();
				String toAddress = mailHistory.getToAddress();

				String ccAddress = mailHistory.getCCAddress();
				String bccAddress = mailHistory.getBCCAddress();

				boolean cc = (ccAddress != null && ccAddress.trim().length() > 0);
				boolean bcc = (bccAddress != null && bccAddress.trim().length() > 0);

				String subject = mailHistory.getSubject();
				String body = mailHistory.getMailBody();

				EmailWindow emailWindow = new EmailWindow(fromAddress, toAddress, cc, ccAddress, bcc, bccAddress, subject, null, body, true) {
					private static final long serialVersionUID = -98628659269638027L;
				};
				emailWindow.getUrgentCheckBox().setValue(mailHistory.getImportance());
				object.addUIObject(emailWindow);
				return true;
			};
			
		});
		table.setWidth(971);
		table.setHeight(162);
		table.setSortable(true);
		table.reload();
		
		return table;
	}
	
	/**
	 * Collects names of FieldMeta attributes of the invoice header, minus the excluded keys. The
	 * route code field is also dropped when the ACC module is not licensed.
	 */
	public static HashSet getHistorieFactuurFieldKeySet() throws Exception {
		HashSet keys = new HashSet();
		AttributeMeta[] meta = HistorieFactuurkopManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < meta.length; i++) {
			if (meta[i] instanceof FieldMeta) {
				if (!KeySetExcludeSpecificHelper.getHistorischeFactuurExcludeKeySet().contains(meta[i].getName())) {
	        		keys.add(meta[i].getName());
				}
        	}
		}
		if (!ApiHelper.isLicensedForACCModule()) {
			keys.remove("hstFAccRouteCode");
		}
		return keys;
	}

	public static String getMailSubject(HistorieFactuurkop historischeFactuur) throws Exception {
		// Gives the translated "invoice" word with its first letter upper-cased, a space, and the
		// number without leading zeros, e.g. "Invoice 42".
		String subject = ESPTranslationContext.getTranslationHelper().translateFirstToUpper("invoice")
				+ " " + Long.valueOf(historischeFactuur.getHstFNummer());
		return subject;
	}
	
}
