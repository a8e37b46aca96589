/*
 * Static helpers for archived (historical) invoices. Some methods read the closing-text and
 * text-block rows of an invoice header and either join them into strings or copy them into beans,
 * grouped by code, for a new invoice. Others find the invoice's document in the archive service
 * through ServiceHandler, trying several keys in turn, and return it as a PDF or as a list of
 * Attachment objects, optionally stamped with a copy image and writing paper. Archiving builds an
 * ArchiveDocument from the header and debtor data and stores one PDF, one zip, or a main PDF plus
 * loose files, depending on the entry count and configuration. Replacing an archive first looks
 * the document up, which throws if it is absent, then removes it and adds the new one.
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
import java.util.Locale;
import java.util.TreeMap;

import nl.braravel.billing.BillingApplication;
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
import nl.quarara.esp.language.LanguageHelper;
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

/**
 * Has no fields and every member is static, so calls share only the outside stores they touch: the
 * history tables, the archive service, the configuration and the session beans.
 */
public class HistorischeFactuurHelper {

	/**
	 * Joins the text of each row in iteration order with no separator. A single "<br/>" goes
	 * before the text of any row numbered 101, but only once an earlier row numbered below 101 has
	 * had non-blank text. For example, rows 1 "Thanks" and 101 "Pay" give "Thanks<br/>Pay", while
	 * rows 1 "  " and 101 "Pay" give "  Pay". A null collection gives an empty string.
	 */
	public static String getHistorieSluittekstregelsAsString(Collection sluittekstCollection) throws Exception {
		StringBuffer sb = new StringBuffer();
		if (sluittekstCollection != null) {
			boolean extraBlankLine = false;
			for (Iterator iterator = sluittekstCollection.iterator(); iterator.hasNext(); ) {
				HistorieSluittekstregel regel = (HistorieSluittekstregel) iterator.next();
				int regelnr = regel.getHstSSluittxtRglnr();
				String tekst = regel.getHstSSluittxtRglTekst();
				// The flag latches. Once a low-numbered row with visible text has been seen, it
				// stays set for the rest of the loop, and rows numbered 101 or higher never set
				// it.
				if (!extraBlankLine && regelnr < 101 && tekst.trim().length() > 0) {
					extraBlankLine = true;
				}
				// The break is appended before row 101's own text, so it separates the first group
				// of rows from the group starting at 101.
				if (regelnr == 101 && extraBlankLine) {
					sb.append("<br/>");
				}
				sb.append(tekst);
			}
		}
		return sb.toString();
	}

	// Bestemmen of veld een bedrag is
	public static boolean isBedragVeld(String veldnaam) {
		// Exact, case-sensitive comparison against a fixed list of attribute names. Because each
		// test calls equals on the literal, a null name returns false instead of throwing.
		return "hstFBedrag".equals(veldnaam) ||
		"hstFBedragGRekening".equals(veldnaam) ||
		"hstFGoederenBedrag".equals(veldnaam) ||
		"hstFFinMutBedrag".equals(veldnaam) ||
		"hstFTotaalFaktuurBedr".equals(veldnaam) ||

		"hstRPrijs".equals(veldnaam) ||
		"hstRBerekendBedrag".equals(veldnaam) ||
		"hstRBedrag".equals(veldnaam) ||
		"hstRBTWBedrag".equals(veldnaam) ||

		"hstBBTWGronslag".equals(veldnaam) ||
		"hstBBedrag".equals(veldnaam) ||
		"hstBNettoRegelBedrag".equals(veldnaam);
	}

	// Bestemmen of veld een datum is
	public static boolean isDatumVeld(String veldnaam) {
		// Same pattern as isBedragVeld: only these three attribute names count as dates, and null
		// gives false.
		return "hstFDatum".equals(veldnaam) ||
		"hstFVervalDatum".equals(veldnaam) ||
		"hstRDatum".equals(veldnaam);
	}

	/**
	 * A route code made only of spaces counts as absent, because the value is trimmed before its
	 * length is tested.
	 */
	public static boolean heeftRouteCode(HistorieFactuurkop factuur) throws Exception {
		return factuur.getHstFAccRouteCode().trim().length() > 0;
	}

	/**
	 * Method isSubtotaalRegel
	 * @param factuurregel
	 * @return true als regel een subtotaalregel is
	 */

	public static boolean isSubtotaalRegel(HistorieFactuurregelDataBean factuurregel) {
		// The type codes "S", "1" and "2" all count as subtotal rows. The comparisons are exact,
		// so a padded value such as " S" or a null does not match.
		return "S".equals(factuurregel.getHstRSoortRegel()) || "1".equals(factuurregel.getHstRSoortRegel()) || "2".equals(factuurregel.getHstRSoortRegel());
	}

	/**
	 * Selects the closing-text rows whose administration number and invoice number both equal the
	 * header's values, each quoted inside the query string. The rows come back in the order the
	 * manager returns them.
	 */
	public static Collection getHistorieSluittekstregelsCollection(HistorieFactuurkop factuur) throws Exception {
		// Definieer keys
		Collection sluittekstCollection = HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("admAdministratieNummer='" + factuur.getAdmAdministratieNummer() + "' AND " + "hstFNummer" + "='" + factuur.getHstFNummer() + "'"));
		return sluittekstCollection;
	}

	/**
	 * Zet de historische sluittekstregels om naar sluittekstregels voor een nieuwe factuur.
	 */
	public static Collection getHistorieSluittekstregelsCollectionVoorNieuweFactuur(HistorieFactuurkop factuur) throws Exception {
		// Definieer keys
		Collection collection = HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("admAdministratieNummer='" + factuur.getAdmAdministratieNummer() + "' AND " + "hstFNummer" + "='" + factuur.getHstFNummer() + "'"));
		// Only the row number and row text are copied into each new SluittekstregelDataBean. The
		// output list keeps the order of the query result, one bean per historical row.
		ArrayList sluittekstCollection = new ArrayList();
		for (Iterator it = collection.iterator(); it.hasNext(); ) {
			HistorieSluittekstregel historieSluittekstregel = (HistorieSluittekstregel) it.next();
			nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean sluittekstregelDataBean = new nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean();
			sluittekstregelDataBean.setSluittekstRegelnummer(historieSluittekstregel.getHstSSluittxtRglnr());
			sluittekstregelDataBean.setSluittekstRegeltekst(historieSluittekstregel.getHstSSluittxtRglTekst());
			sluittekstCollection.add(sluittekstregelDataBean);
		}

		return sluittekstCollection;
	}

	/**
	 * Zet de historische tekstblokregels om naar tekstblokregels voor een nieuwe factuur, gegroepeerd per tekstblokcode.
	 */
	public static HashMap getTekstblokMapVoorNieuweFactuur(HistorieFactuurkop factuur) throws Exception {
		// Returns an empty map for a null header. Otherwise the map is keyed by trimmed text-block
		// code, and each value is an ArrayList of beans in the order the connector returned the
		// rows. For example, codes "A ", "B", "A" give {"A": [row1, row3], "B": [row2]}.
		HashMap tekstblokDataBeans = new HashMap();
		if (factuur != null) {
			Collection historieTekstblokRegels = HistorieFactuurkopConnector.getInstance().getHistorieTekstblokRegels(factuur);
			ArrayList tekstblok = new ArrayList();
			for (Iterator iterator = historieTekstblokRegels.iterator(); iterator.hasNext(); ) {
				HistorieTekstblok historieTekstblok = (HistorieTekstblok) iterator.next();
				// Only the map key is trimmed. The bean below keeps the untrimmed code, so codes
				// that differ only in padding land in one list while each bean keeps its own
				// spelling.
				String key = historieTekstblok.getHstTTekstblokkode().trim();
				if (!tekstblokDataBeans.containsKey(key)) {
					// On a new code a fresh list starts. On a code already seen, the existing list
					// is fetched, so rows with the same code accumulate across the whole loop.
					tekstblok = new ArrayList();
				} else {
					tekstblok = (ArrayList) tekstblokDataBeans.get(key);
				}

				nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean tekstblokDataBean = new nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean();
				// The debtor number comes from the invoice header rather than from the text-block
				// row, so every bean in the map carries the same debtor.
				tekstblokDataBean.setFktDebiteurnummer(factuur.getHstFDebiteurnummer());
				tekstblokDataBean.setRegelnummer(historieTekstblok.getHstTRegelnummer());
				tekstblokDataBean.setTekstblokkode(historieTekstblok.getHstTTekstblokkode());
				tekstblokDataBean.setTekstRegel(historieTekstblok.getHstTTekstRegel());
				tekstblok.add(tekstblokDataBean);
				// The put is needed the first time a code appears. For a known code it stores the
				// same list object again, which leaves the map unchanged.
				tekstblokDataBeans.put(key, tekstblok);
			}
		}
		return tekstblokDataBeans;
	}

	/**
	 * Geef de historische tekstblokregels van de factuur, gegroepeerd per tekstblokcode.
	 */
	public static HashMap getTekstblokMap(HistorieFactuurkop factuur) throws Exception {
		// Same grouping as getTekstblokMapVoorNieuweFactuur, but it keeps the historical
		// HistorieTekstblokDataBean type and sets no debtor number. It returns an empty map for a
		// null header.
		HashMap tekstblokDataBeans = new HashMap();
		if (factuur != null) {
			Collection historieTekstblokRegels = HistorieFactuurkopConnector.getInstance().getHistorieTekstblokRegels(factuur);
			ArrayList tekstblok = new ArrayList();
			for (Iterator iterator = historieTekstblokRegels.iterator(); iterator.hasNext(); ) {
				HistorieTekstblok historieTekstblok = (HistorieTekstblok) iterator.next();
				String key = historieTekstblok.getHstTTekstblokkode().trim();
				if (!tekstblokDataBeans.containsKey(key)) {
					tekstblok = new ArrayList();
				} else {
					tekstblok = (ArrayList) tekstblokDataBeans.get(key);
				}

				nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean tekstblokDataBean = new nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean();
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
	 * Geef de historische factuurregels als beans, uit de tabel of anders uit de database.
	 * 
	 * @param table met HistorieFactuurregelDataBeans.
	 * @param factuur
	 * @return ArrayList met HistorieFactuurregelDataBean, leeg als er geen factuur is.
	 * @throws Exception
	 */
	public static ArrayList getHistorischeFactuurregelsAsBeans(BillingCollectionTable table, HistorieFactuurkop factuur) throws Exception {
		// A null header gives an empty list. With a table, its collection is the only source, even
		// when empty; the database is read only when no table is passed.
		if (factuur != null) {
			ArrayList factuurregelDataBeans = new ArrayList();
			if (table != null) {
				Collection factuurregelDataBeansInCollectionTable = table.getCollection();
				// Elements are copied by reference into a new list. Adding to or removing from the
				// result leaves the table's collection as it was, but the beans themselves are
				// shared. Every element must be a HistorieFactuurregelDataBean, or the cast throws
				// ClassCastException.
				if (factuurregelDataBeansInCollectionTable.size() > 0) {
					Iterator iterator = factuurregelDataBeansInCollectionTable.iterator();
					while (iterator.hasNext()) {
						nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean factuurregel = (nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean) iterator.next();
						factuurregelDataBeans.add(factuurregel);
					}
				}
			} else {
				// This lookup uses only the invoice number. Each row's bean is taken from the
				// persistent row through getHistorieFactuurregelDataBean.
				Collection factuurregels = HistorieFactuurkopConnector.getInstance().getHistorischeFactuurregels(factuur.getHstFNummer());
				for (Iterator iterator = factuurregels.iterator(); iterator.hasNext(); ) {
					HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator.next();
					factuurregelDataBeans.add(factuurregel.getHistorieFactuurregelDataBean());
				}
			}
			return factuurregelDataBeans;
		} else {
			return new ArrayList(0);
		}

	}

	/**
	 * Hoort de tekstblokregel bij deze factuur en tekstblokcode?
	 */
	public static boolean bestaatTekstblokRegel(HistorieFactuurkop factuur, String tekstblokcode, TekstblokDataBean tekstblokDataBean) throws Exception {
		// True only when all four values match. These are the session's usage group code, the
		// header debtor number after Formathelper.getRightAlignedValue with width 9, the bean's
		// concept number against the historical invoice number, and the text-block code. The
		// string comparisons are exact and case-sensitive.
		return tekstblokDataBean.getGebruiksgroepcode().equals(BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroepCode())
		&& tekstblokDataBean.getFktDebiteurnummer().equals(Formathelper.getRightAlignedValue(factuur.getHstFDebiteurnummer(), 9))
		&& tekstblokDataBean.getFktConceptNummer().equals(factuur.getHstFNummer())
		&& tekstblokDataBean.getTekstblokkode().equals(tekstblokcode);
	}

	// Haal alle historischetekstblokregels op
	public static String getHistorieTekstblokAsString(HistorieFactuurregel historieFactuurregel) throws NumberFormatException, Exception {
		// Takes the header from the invoice row itself and delegates to the two-argument overload.
		return getHistorieTekstblokAsString(historieFactuurregel.getHistorieFactuurkop(), historieFactuurregel);
	}

	public static String getHistorieTekstblokAsString(HistorieFactuurkop factuur, HistorieFactuurregel historieFactuurregel) throws NumberFormatException, Exception {
		// The connector returns the text-block rows that belong to this invoice row. The cast
		// requires that result to be an ArrayList; any other Collection type throws
		// ClassCastException.
		ArrayList historieTekstblokRegels = (ArrayList) HistorieFactuurkopConnector.getInstance().getHistorieTekstblokRegels(factuur, historieFactuurregel.getHistorieFactuurregelDataBean());
		StringBuffer sb = new StringBuffer();
		// Row texts are concatenated in list order without separators. A null or empty list gives
		// an empty string.
		if (historieTekstblokRegels != null && historieTekstblokRegels.size() > 0) {
			for (int i = 0; i < historieTekstblokRegels.size(); i++) {
				HistorieTekstblok tekstblok = (HistorieTekstblok) historieTekstblokRegels.get(i);
				String tekst = tekstblok.getHstTTekstRegel();
				sb.append(tekst);
			}
		}
		return sb.toString();
	}

	/**
	 * Accepts a list that mixes HistorieTekstblokDataBean and HistorieTekstblok elements. Their
	 * texts are appended in order, and elements of any other type are skipped without error.
	 */
	public static String getHistorieTekstblokAsString(ArrayList tekstblokRegels) throws Exception {
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < tekstblokRegels.size(); i++) {
			Object tekstblokObject = tekstblokRegels.get(i);
			if (tekstblokObject instanceof nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean) {
				HistorieTekstblokDataBean tekstblokDataBean = (HistorieTekstblokDataBean) tekstblokRegels.get(i);
				String tekst = tekstblokDataBean.getHstTTekstRegel();
				sb.append(tekst);
			} else if (tekstblokObject instanceof nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok) {
				HistorieTekstblok tekstblok = (HistorieTekstblok) tekstblokRegels.get(i);
				String tekst = tekstblok.getHstTTekstRegel();
				sb.append(tekst);
			}
		}
		return sb.toString();
	}

	/**
	 * Method getSluittekstregelVoorPDF
	 * 
	 * @param factuur
	 * @return String sluittekst voor PDF
	 * @throws Exception
	 */
	public static String getHistorieSluittekstregelsVoorPDF(HistorieFactuurkop factuur) throws Exception {
		// Uses the same administration-and-invoice query as getHistorieSluittekstregelsCollection,
		// casts the result to ArrayList, and formats it with getHistorieSluittekstregelsAsString.
		// The returned string can therefore contain a "<br/>" before row 101.
		ArrayList sluittekstArrayList = (ArrayList) HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("admAdministratieNummer='" + factuur.getAdmAdministratieNummer() + "' AND " + "hstFNummer" + "='" + factuur.getHstFNummer() + "'"));
		return getHistorieSluittekstregelsAsString(sluittekstArrayList);
	}

	/**
	 * Geef de factuur en alle bijlagen uit het archief, inclusief interne bijlagen.
	 */
	public static ArrayList<Attachment> getInvoiceArchiveAsAttachmentsArrayListIncludingInternal(HistorieFactuurkop historischeFactuur) throws Exception {
		// The flags ask for no copy image, no writing paper, the invoice PDF, and all other
		// entries. No internal attachments are removed afterwards, so the archived entries come
		// back with contents unchanged.
		return getInvoiceArchiveAsAttachmentsArrayList(historischeFactuur, false, false, true, true);
	}

	/**
	 * Geef de factuur en bijlagen uit het archief, zonder interne bijlagen.
	 */
	public static ArrayList<Attachment> getInvoiceArchiveAsAttachmentsArrayList(HistorieFactuurkop historischeFactuur, boolean printAsCopy, boolean includeWritingPaper, boolean includeAttachments) throws Exception {
		// Always asks the five-flag overload for the invoice PDF, then removes internal
		// attachments for the original concept number. That number is parsed as a long, so a
		// non-numeric value throws NumberFormatException.
		return InvoiceAttachmentsHelper.removeInternalAttachments(Long.parseLong(historischeFactuur.getHstFOorsprConceptnr()), getInvoiceArchiveAsAttachmentsArrayList(historischeFactuur, printAsCopy, includeWritingPaper, true, includeAttachments));
	}

	/**
	 * Geef de factuur en/of bijlagen uit het archief als attachments.
	 */
	public static ArrayList<Attachment> getInvoiceArchiveAsAttachmentsArrayList(HistorieFactuurkop historischeFactuur, boolean printAsCopy, boolean includeWritingPaper, boolean includeInvoicePDF, boolean includeAttachments, boolean includeInternalAttachemnt) throws Exception {
		// Long.valueOf then toString drops leading zeros, so "000012345" becomes "12345". That
		// short form is what entry names are searched for.
		String factuurnummer = Long.valueOf(historischeFactuur.getHstFNummer()).toString();
		ArrayList<Attachment> attachments = null;

		ArchiveDocument archiveDocument = getArchiveDocument(historischeFactuur);
		// A "FACTAT" document holds a zip. Every extracted entry whose name contains the invoice
		// number and ends in ".pdf" (case-sensitive) is treated as the invoice PDF, and all others
		// as attachments. The name test is a substring match, so any entry name containing the
		// number qualifies.
		if (archiveDocument != null && "FACTAT".equals(archiveDocument.getType())) {
			attachments = Filehelper.extractZipFile(archiveDocument.getContent());
			Log.info("Er zijn " + attachments.size() + " bestanden opgehaald uit het archief");
			ArrayList<Attachment> newAttachments = new ArrayList<Attachment>();
			for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
				Attachment attachment = (Attachment) iterator.next();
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
						// Clearing both flags after the first matched PDF means only that one gets
						// the copy image and writing paper. Any later matching PDF is still added,
						// but unchanged.
						printAsCopy = false;
						includeWritingPaper = false;
					}
				} else {
					// Other entries are kept only when attachments are requested. When
					// includeInvoicePDF is false, matching PDFs are dropped even if
					// includeAttachments is true.
					if (includeAttachments) {
						newAttachments.add(attachment);
					}
				}
			}
			return newAttachments;
		} else if (includeInvoicePDF && archiveDocument != null && "FACT".equals(archiveDocument.getType())) {
			attachments = new ArrayList<Attachment>();
			String filename = archiveDocument.getDocName();
			if (filename.indexOf("/") > -1) {
				filename = filename.substring(filename.indexOf("/") + 1);
			}
			Attachment attachment = new Attachment(filename, "application/pdf", archiveDocument.getContent(), true);
			// finalizePDFByteArray applies the copy image first and the writing paper second, the
			// same order as the zip branch above.
			attachment.setContent(finalizePDFByteArray(attachment.getContent(), includeWritingPaper, printAsCopy));
			attachments.add(attachment);
		}
		// A zip document always returns a list, possibly empty. Otherwise the result is null when
		// the type is "FACT" and no PDF was requested, or when the type is neither code, so
		// callers must allow for null.
		return attachments;
	}

	/**
	 * Geef de factuur en/of bijlagen uit het archief als attachments.
	 */
	public static ArrayList<Attachment> getInvoiceArchiveAsAttachmentsArrayList(HistorieFactuurkop historischeFactuur, boolean printAsCopy, boolean includeWritingPaper, boolean includeInvoicePDF, boolean includeAttachments) throws Exception {
		// Same algorithm as the six-flag overload above. The invoice number without leading zeros
		// identifies the invoice PDF among the zip entries.
		String factuurnummer = Long.valueOf(historischeFactuur.getHstFNummer()).toString();
		ArrayList<Attachment> attachments = null;

		ArchiveDocument archiveDocument = getArchiveDocument(historischeFactuur);
		if (archiveDocument != null && "FACTAT".equals(archiveDocument.getType())) {
			attachments = Filehelper.extractZipFile(archiveDocument.getContent());
			Log.info("Er zijn " + attachments.size() + " bestanden opgehaald uit het archief");
			ArrayList<Attachment> newAttachments = new ArrayList<Attachment>();
			for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
				Attachment attachment = (Attachment) iterator.next();
				// Example: with number "000012345", an entry "invoice 12345.pdf" is taken as the
				// invoice, while "terms.pdf" and "12345.PDF" are handled as ordinary attachments.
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
						printAsCopy = false;
						includeWritingPaper = false;
					}
				} else {
					if (includeAttachments) {
						newAttachments.add(attachment);
					}
				}
			}
			// The zip branch returns the filtered copy. The list produced by extractZipFile is not
			// returned, although matched entries had their content replaced in place.
			return newAttachments;
		} else if (includeInvoicePDF && archiveDocument != null && "FACT".equals(archiveDocument.getType())) {
			attachments = new ArrayList<Attachment>();
			String filename = archiveDocument.getDocName();
			if (filename.indexOf("/") > -1) {
				filename = filename.substring(filename.indexOf("/") + 1);
			}
			Attachment attachment = new Attachment(filename, "application/pdf", archiveDocument.getContent(), true);
			attachment.setContent(finalizePDFByteArray(attachment.getContent(), includeWritingPaper, printAsCopy));
			attachments.add(attachment);
		}
		return attachments;
	}

	/**
	 * Haal het archivedocument op
	 * 
	 * @param historischeFactuur
	 * @return archivedocument
	 */

	public static ArchiveDocument getArchiveDocument(HistorieFactuurkop historischeFactuur) throws Exception {
		// Parses the stored invoice number as a long for the fallback lookups below; a non-numeric
		// number throws NumberFormatException.
		long factuurNummer = Long.valueOf(historischeFactuur.getHstFNummer());
		String docId = PackageSpecficHelper.getDocId(historischeFactuur);
		// The first lookup uses the document id built by PackageSpecficHelper, the same value that
		// getNewInvoiceArchiveDocument stores as refId.
		ArchiveDocument archiveDocument = ServiceHandler.getDocument(docId);
		// Retries under "invoiceId" with the number zero-padded to nine digits, so 12345 is looked
		// up as "000012345". This retry runs only when a document came back with an empty but
		// non-null content array.
		if (archiveDocument != null && archiveDocument.getContent() != null && archiveDocument.getContent().length == 0) {
			archiveDocument = ServiceHandler.getDocument("invoiceId", Formathelper.getFormattedNumber("000000000", factuurNummer));
		}
		// A second retry with the plain number, such as "12345", under the same empty-content
		// condition.
		if (archiveDocument != null && archiveDocument.getContent() != null && archiveDocument.getContent().length == 0) {
			archiveDocument = ServiceHandler.getDocument("invoiceId", String.valueOf(factuurNummer));
		}
		// If nothing usable was found, the method throws UserMessageException with the translated
		// not-found message, adding the configured PDF store path in parentheses when one is set.
		// The method therefore never returns null or empty content.
		if (archiveDocument == null || archiveDocument.getContent() == null || archiveDocument.getContent().length <= 0) {
			String path = ApplicationConfiguration.getInstance().getPdfStorePath();
			String msg = ESPTranslationContext.getTranslationHelper().translate("msg-invoice-not-found-in-archive");
			if (path != null && path.trim().length() > 0) {
				throw new UserMessageException(msg + " " + "(" + path + ")" + ".");
			} else {
				throw new UserMessageException(msg);
			}
		}
		return archiveDocument;
	}

	/**
	 * Verwijder de factuur uit het archief.
	 * 
	 * @param historischeFactuur
	 */
	public static boolean removeArchive(HistorieFactuurkop historischeFactuur) throws Exception {
		// Tries removal under the "invoiceId" key first. Only if that reports failure does it
		// retry with the stored number as the document id, and that second result decides the
		// return value.
		ArchiveResult archiveResult = ServiceHandler.removeDocument("invoiceId", historischeFactuur.getHstFNummer());
		if (!archiveResult.isOk()) {
			archiveResult = ServiceHandler.removeDocument(historischeFactuur.getHstFNummer());
		}
		return archiveResult.isOk();
	}

	/**
	 * Haal de PDF op die in het archief staat als BYTEARRAY.
	 */
	public static byte[] getPDFFromArchive(HistorieFactuurkop historischeFactuur) throws Exception {
		// getArchiveDocument throws when nothing is archived, so this returns either the extracted
		// PDF or null. Null comes when the document type is neither "FACT" nor "FACTAT".
		ArchiveDocument archiveDocument = HistorischeFactuurHelper.getArchiveDocument(historischeFactuur);
		byte[] pdf = null;
		if (archiveDocument != null && archiveDocument.getContent() != null && archiveDocument.getContent().length > 0) {
			pdf = getPDFFromArchive(archiveDocument);
		}
		return pdf;
	}

	/**
	 * Haal de PDF op die in het archief staat als BYTEARRAY. Voeg eventueel bijbehorende items toe.
	 */
	public static byte[] getPDFFromArchive(HistorieFactuurkop historischeFactuur, boolean includeWritingPaper, boolean printAsCopy) throws Exception {
		// Fetches the archived PDF and then applies the copy image before the writing paper, the
		// same order as finalizePDFByteArray.
		byte[] pdf = HistorischeFactuurHelper.getPDFFromArchive(historischeFactuur);
		if (printAsCopy) {
			pdf = BillingPDFHelper.addCopyImageToPDF(pdf);
		}
		if (includeWritingPaper) {
			pdf = BillingPDFHelper.addWritingpaperToPDF(pdf);
		}
		return pdf;
	}

	/**
	 * Applies the optional stamps to a PDF already in memory. Each helper returns a new array that
	 * replaces the local reference, and with both flags false the input comes back as is.
	 */
	public static byte[] finalizePDFByteArray(byte[] pdf, boolean includeWritingPaper, boolean printAsCopy) throws Exception {
		if (printAsCopy) {
			pdf = BillingPDFHelper.addCopyImageToPDF(pdf);
		}
		if (includeWritingPaper) {
			pdf = BillingPDFHelper.addWritingpaperToPDF(pdf);
		}
		return pdf;
	}

	/**
	 * Haal de PDF uit het archiefdocument als BYTEARRAY.
	 */
	public static byte[] getPDFFromArchive(ArchiveDocument archiveDocument) throws Exception {
		byte[] pdf = null;

		// Only the two document types are handled; any other type yields null.
		if ("FACTAT".equals(archiveDocument.getType())) {
			// The invoice id is normalized through Long.valueOf, so a stored "000012345" is
			// searched for as "12345" inside the zip, matching the naming used by the attachment
			// lists above.
			pdf = Filehelper.extractInvoiceFromZipFile(archiveDocument.getContent(), String.valueOf(Long.valueOf(archiveDocument.getInvoiceId())));
		} else if ("FACT".equals(archiveDocument.getType())) {
			pdf = archiveDocument.getContent();
		}

		return pdf;
	}

	/**
	 * Geeft aan of een factuur is verstuurd.
	 */
	public static boolean isMailVerstuurd(HistorieFactuurkop historischeFactuur) throws Exception {
		// Only an exact "J" counts as mailed. Null or any other value gives false.
		return "J".equals(historischeFactuur.getEFEMailVerstJNA());
	}

	/**
	 * Geef voor de te printen copy de "kortingsregel"
	 * 
	 * @param historischeFactuur
	 * @return ToerekeningBean
	 * @throws Exception
	 */
	public static ToerekeningBean getKortingsregelVoorAfdruk(HistorieFactuurkop historischeFactuur) throws Exception {
		// Delegates to the ToerekeningBean constructor for the given header.
		return new ToerekeningBean(historischeFactuur);
	}

	/**
	 * Voeg de processdocumenten toe aan het archief van de factuur
	 * 
	 * @throws Exception
	 */
	public static void archiveInvoice(BillingConnection connection, InvoiceProcess invoiceProcess, ArrayList attachments) throws Exception {
		// Steps in order: load the header by administration and definitive number, fetch its
		// debtor data, build the archive metadata, add the concept invoice's stored attachments,
		// choose the storage form, keep the header on the process, then send the document to the
		// archive service.
		HistorieFactuurkop historischeFactuur = getHistorischeFactuur(invoiceProcess.getAdministratie(), invoiceProcess.getDefinitieffactuurnummer());
		DCGegevensBean bean = ApiHelper.getDCGegevens(connection, historischeFactuur);
		ArchiveDocument doc = getNewInvoiceArchiveDocument(historischeFactuur, bean);
		// Appends to the caller's own list, so the list passed in also holds the concept
		// attachments after the call.
		attachments.addAll(InvoiceAttachmentsHelper.getInvoiceAttachments(invoiceProcess.getConceptfactuurnummer()));
		doc = setDocumentArchive(connection, historischeFactuur, attachments, doc);
		// Storing the header on the process is what replaceInvoiceArchive(InvoiceProcess, ...)
		// later reads back through getObject.
		invoiceProcess.setObject(historischeFactuur);
		archiveDocument(doc);
	}

	/**
	 * Voeg attachments toe aan het archief van de factuur (de oude bestaande attachments moet je wel zelf ophalen en meegeven).
	 */
	public static void archiveInvoice(BillingConnection connection, HistorieFactuurkop historischeFactuur, ArrayList attachments) throws Exception {
		// Unlike the process overload, no concept attachments are added. The caller's list must
		// already hold the complete new set, including any entries kept from the old archive.
		DCGegevensBean bean = ApiHelper.getDCGegevens(connection, historischeFactuur);
		ArchiveDocument doc = getNewInvoiceArchiveDocument(historischeFactuur, bean);
		doc = setDocumentArchive(connection, historischeFactuur, attachments, doc);
		archiveDocument(doc);
	}

	/**
	 * Chooses the storage form by entry count. Exactly one entry is stored as a plain "FACT" PDF.
	 * Any other count, including zero, is zipped into a "FACTAT" document when configuration asks
	 * for zipping. Otherwise the first entry becomes the main PDF and the rest are written as
	 * separate files. It also sets the header's attachment flag to "N" or "J", except in the
	 * separate-files case.
	 */
	private static ArchiveDocument setDocumentArchive(BillingConnection connection, HistorieFactuurkop historischeFactuur, ArrayList archiveEntries, ArchiveDocument doc) throws Exception {
		byte[] bytes = null;
		String docName = null;
		// In the single-entry branch the entry is cast to Attachment, so a lone InvoiceAttachments
		// element would throw ClassCastException there.
		if (archiveEntries != null && archiveEntries.size() == 1) {
			// Hoofddocument opslaan (de factuur)
			doc.setType("FACT");
			// Documentnaam is altijd filepath + factuurname
			docName = getDocName(connection, historischeFactuur, false);
			// Data is de document
			bytes = ((Attachment) archiveEntries.get(0)).getContent();
			// "N" here and "J" in the zip branch are the values that bevatBijlagen reads back.
			historischeFactuur.setHstFIndicatieBijlage("N");
			doc.setDocName(docName);
			doc.setContent(bytes);
		} else {
			// Alle bestanden in een zipbestand opslaan.
			if (ApplicationConfiguration.getInstance().getZIPFilesAtProcessing()) {
				doc.setType("FACTAT");
				// Documentnaam is altijd filepath + factuurname
				docName = getDocName(connection, historischeFactuur, true);
				bytes = Filehelper.zipInvoiceArchive(connection, docName, historischeFactuur, archiveEntries);
				// The zip name ends in ".zip" because getDocName is called with true, which is why
				// getPDFName later swaps the last three characters for "pdf".
				historischeFactuur.setHstFIndicatieBijlage("J");
				doc.setDocName(docName);
				doc.setContent(bytes);
			} else {
				// Bestanden los wegschrijven
				int entryNr = 0;
				// Example with three entries and zipping off: entry 0 becomes the document content
				// under the ".pdf" name, and entries 1 and 2 are written to the IFS under the
				// names completeAttachmentName builds. Entries may be InvoiceAttachments or
				// Attachment.
				for (Iterator iterator = archiveEntries.iterator(); iterator.hasNext();) {
					Object archiveEntry = iterator.next();
					String attachmentName = null;
					if (archiveEntry instanceof InvoiceAttachments) {
						InvoiceAttachments attachment = (InvoiceAttachments) archiveEntry;
						bytes = attachment.getAttachment();
						attachmentName = attachment.getName();
					} else if (archiveEntry instanceof Attachment) {
						Attachment attachment = (Attachment) archiveEntry;
						bytes = attachment.getContent();
						attachmentName = attachment.getName();
					}
					// Only the first entry in list order becomes the main document, so the
					// caller's ordering decides which file is treated as the invoice.
					if (entryNr == 0) {
						// Hoofddocument opslaan (de factuur)
						doc.setType("FACT");
						// Documentnaam is altijd filepath + factuurname
						docName = getDocName(connection, historischeFactuur, false);
						doc.setDocName(docName);
						doc.setContent(bytes);
					} else {
						// Losse documenten opslaan onder de juiste naam.
						Filehelper.writeIFSFile(connection, completeAttachmentName(connection, historischeFactuur, attachmentName), bytes);
					}
					entryNr++;
				}
			}
		}
		return doc;
	}

	/**
	 * Aanvullen van een attachmentsnaam met path en prefix van factuur.
	 * 
	 * @param historischeFactuur
	 * @param name
	 * @return
	 * @throws Exception
	 */
	private static String completeAttachmentName(BillingConnection connection, HistorieFactuurkop historischeFactuur, String name) throws Exception {
		// Builds the name as store path, "/", archive prefix, "/", the invoice archive name
		// without extension, "_", then the bare file name. For example, store "/arch", prefix "P",
		// name "N" and attachment "dir/spec.doc" give "/arch/P/N_spec.doc".
		String path = ApplicationConfiguration.getInstance().getPdfStorePath();
		path = path + "/" + BillingPathHelper.getArchivePrefix(historischeFactuur.getAdmAdministratieNummer(), historischeFactuur.getHstFGebruiksgroepAtr(), historischeFactuur.getHstFBoekjaar());
		return path + "/" + getFactuurArchiefNaam(connection, historischeFactuur) + "_" + getBaseFileName(name);
	}

	/**
	 * Geef alleen de bestandsnaam, zonder eventuele mapnamen ervoor.
	 */
	private static String getBaseFileName(String name) {
		// Null is returned unchanged.
		if (name == null) {
			return name;
		}
		// Handles both slash styles. "C:\\tmp\\a.pdf" and "x/a.pdf" both give "a.pdf", and a name
		// without separators stays whole because -1 + 1 = 0.
		int separatorPosition = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(separatorPosition + 1);
	}

	/**
	 * Opbouw van archief documentnaam: archiefprefix/factuurnaam + .zip (met bijlagen) of .pdf.
	 * 
	 * @param historischeFactuur
	 * @return
	 */
	private static String getDocName(BillingConnection connection, HistorieFactuurkop historischeFactuur, boolean hasAttachments) throws Exception {
		// The prefix depends on administration, usage group and book year. An empty prefix gives
		// just the archive file name with no leading "/".
		String prefix = BillingPathHelper.getArchivePrefix(historischeFactuur.getAdmAdministratieNummer(), historischeFactuur.getHstFGebruiksgroepAtr(), historischeFactuur.getHstFBoekjaar());
		String docName = null;
		if (prefix.length() > 0) {
			docName = prefix + "/" + getFactuurArchiefNaam(connection, historischeFactuur, hasAttachments ? ".zip" : ".pdf");
		} else {
			docName = getFactuurArchiefNaam(connection, historischeFactuur, hasAttachments ? ".zip" : ".pdf");
		}
		return docName;
	}

	/**
	 * Voer opdracht tot toevoegen van het document uit.
	 * 
	 * @param doc
	 * @throws Exception
	 */
	private static void archiveDocument(ArchiveDocument doc) throws Exception {
		// The service reports failure through a non-blank message, which is raised as a plain
		// Exception. A null result or a blank message counts as success.
		ArchiveResult archiveResult = ServiceHandler.addNewDocument(doc);
		if (archiveResult != null && archiveResult.getMessage() != null && archiveResult.getMessage().trim().length() > 0) {
			throw new Exception(archiveResult.getMessage());
		}
	}

	/**
	 * Vul een nieuw archive object.
	 * 
	 * @param historischeFactuur
	 * @return ArchiveDocument-object gearchiveerd te worden.
	 */
	private static ArchiveDocument getNewInvoiceArchiveDocument(HistorieFactuurkop historischeFactuur, DCGegevensBean bean) throws Exception {
		// Stamps the current date and time, and trims the company, ledger type and partner ids
		// from the header. Name, language and recipient address come from the debtor data, and the
		// sender from configuration.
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
		// The invoice id is the raw stored number, possibly with leading zeros.
		// getPDFFromArchive(ArchiveDocument) normalizes it again when looking inside a zip.
		doc.setInvoiceId(historischeFactuur.getHstFNummer());
		// refId is the same id that getArchiveDocument tries first, so a document stored here can
		// be found by that first lookup.
		doc.setRefId(PackageSpecficHelper.getDocId(historischeFactuur));
		return doc;
	}

	/**
	 * Bepaal de bestandsnaam van de factuur in het archief, zonder extensie.
	 * 
	 * @param factuur
	 * @return
	 * @throws Exception
	 */
	public static String getFactuurArchiefNaam(BillingConnection connection, HistorieFactuurkop factuur) throws Exception {
		// Passes an empty extension, which completeAttachmentName relies on to append "_" and the
		// attachment name.
		return getFactuurArchiefNaam(connection, factuur, "");
	}

	/**
	 * Bepaal de bestandsnaam van de factuur in het archief: met het ingestelde prefix, het ingestelde formaat of anders
	 * "factuur" + factuurnummer, gevolgd door de extensie.
	 * 
	 * @param factuur
	 * @param extension
	 * @return
	 * @throws Exception
	 */
	public static String getFactuurArchiefNaam(BillingConnection connection, HistorieFactuurkop factuur, String extension) throws Exception {
		// Precedence: a configured prefix wins, then a configured filename format, then the
		// translated word followed by a space. Values made only of spaces count as unset. Example:
		// prefix "F_", number "000012345" and ".pdf" give "F_12345.pdf", with leading zeros
		// dropped in both the prefix and the default form.
		String factuurNummer = factuur.getHstFNummer();
		String invoiceFileName = null;
		String prefix = ApplicationConfiguration.getInstance().getPdfFilenamePrefix();
		String fileNameFormat = ApplicationConfiguration.getInstance().getPdfFilenameFormat();
		if (prefix != null && prefix.trim().length() > 0) {
			invoiceFileName = prefix + Long.valueOf(factuurNummer).toString() + extension;
		} else if (fileNameFormat != null && fileNameFormat.trim().length() > 0) {
			// The format string is merged against a data source over this header, so any field
			// that the merger resolves can appear in the name.
			DataSource ds = new HistorieFactuurkopDataSource(connection, factuur, true);
			TextMerger merger = new TextMerger();
			invoiceFileName = merger.process(ds, fileNameFormat) + extension;
		} else {
			// in billing's base words whatever the language of the session, so that the screens and the invoice processor (no user session) read one name
			invoiceFileName = LanguageHelper.getStringWithFirstToUpper("invoice", null, false, Locale.ROOT, new BillingApplication().getTextCodePaths()) + " "
					+ Long.valueOf(factuurNummer).toString() + extension;
		}
		return invoiceFileName;
	}

	/**
	 * Geeft aan of de historische factuur bijlagen bevat of niet.
	 * 
	 * @param historischeFactuur
	 * @return
	 */
	public static boolean bevatBijlagen(HistorieFactuurkop historischeFactuur) throws Exception {
		// Only an exact "J", as written by setDocumentArchive for zipped archives, means
		// attachments are present.
		return "J".equals(historischeFactuur.getHstFIndicatieBijlage());
	}

	/**
	 * Afzender: het e-mailadres van de administratie indien bekend, anders het standaard afzenderadres.
	 */
	public static String getEmailFromAddress(HistorieFactuurkop historischeFactuur) throws Exception {
		// Only a null company address falls back to the configured sender. An empty string from
		// CompanyDataHelper is returned as it is.
		String fromAddress = ApplicationConfiguration.getInstance().getMailSenderEmailAddress();
		String companyAddress = CompanyDataHelper.getCompanyEmailAddress(historischeFactuur.getAdmAdministratieNummer().trim());
		return companyAddress == null ? fromAddress : companyAddress;
	}

	/**
	 * Vervang de factuur+attachments in het archief.
	 * 
	 * @param historischeFactuur
	 * @param attachments
	 * @throws Exception
	 */
	public static void replaceInvoiceArchive(HistorieFactuurkop historischeFactuur, ArrayList attachments) throws Exception {
		// The result is ignored; the call is made because getArchiveDocument throws
		// UserMessageException when nothing is archived. That stops the replacement before
		// removeArchive runs.
		getPDFFromArchive(historischeFactuur);
		// The boolean from removeArchive is not checked before the new document is added.
		removeArchive(historischeFactuur);
		archiveInvoice(BillingConnectionHelper.getAS400Connection(), historischeFactuur, attachments);
	}

	/**
	 * Vervang de factuur+attachments in het archief.
	 * 
	 * @param invoiceProcess
	 * @param attachments
	 * @throws Exception
	 */
	public static void replaceInvoiceArchive(InvoiceProcess invoiceProcess, ArrayList attachments) throws Exception {
		// The process must already hold a HistorieFactuurkop, as set by
		// archiveInvoice(BillingConnection, InvoiceProcess, ArrayList); any other object throws
		// ClassCastException. The nested archiveInvoice reloads the header and appends the concept
		// attachments to the given list.
		HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
		removeArchive(historischeFactuur);
		archiveInvoice(BillingConnectionHelper.getAS400Connection(), invoiceProcess, attachments);
	}

	public static HistorieFactuurkop getHistorischeFactuur(long factuurnummer) throws Exception {
		// The administration code is taken from the FAK session bean rather than passed in.
		return getHistorischeFactuur(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), factuurnummer);
	}

	public static HistorieFactuurkop getHistorischeFactuur(String administratie, long factuurnummer) throws Exception {

		// Any exception raised during the key lookup is replaced by a UserMessageException
		// carrying the message key, and the original cause is dropped.
		try {
			HistorieFactuurkopPK key = new HistorieFactuurkopPK();
			key.setAdmAdministratieNummer(administratie);
			// The key stores the number zero-padded to nine digits, so 12345 is looked up as
			// "000012345".
			key.setHstFNummer(Formathelper.getFormattedNumber("000000000", factuurnummer));
			HistorieFactuurkop historischeFactuur = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
			return historischeFactuur;
		} catch (Exception e) {
			throw new UserMessageException("msg-factuur-niet-gevonden");
		}
	}

	/**
	 * Bepaal de PDF-naam uit de documentnaam in het archief, zonder pad.
	 */
	public static String getPDFName(ArchiveDocument archiveDocument) {
		// For a zip document the last three characters are replaced with "pdf", turning "P/N.zip"
		// into "P/N.pdf". The name then keeps only the part after its last "/", giving "N.pdf".
		StringBuilder sb = new StringBuilder(archiveDocument.getDocName());
		if ("FACTAT".equals(archiveDocument.getType())) {
			sb.replace(sb.length() - 3, sb.length(), "pdf");
		}
		int forwardSlashPosition = sb.lastIndexOf("/");
		// A slash at position 0 is not stripped because the test is greater than zero, so "/N.pdf"
		// is returned unchanged.
		if (forwardSlashPosition > 0) {
			sb = new StringBuilder(sb.substring(forwardSlashPosition + 1));
		}
		return sb.toString();
	}

	/**
	 * @param historischeFactuur
	 * @return tabel met de mailhistorie van de factuur
	 * @throws Exception
	 */
	public static BillingCollectionTable getMailHistoryTable(HistorieFactuurkop historischeFactuur) throws Exception {
		// Builds a sortable table of the invoice's stored mails. Its columns come from
		// MailHistoryHelper's field key set, and the defaults show recipient, timestamp and
		// importance, newest first, 15 rows per page.
		Collection collection = MailHistoryHelper.getMailHistory(historischeFactuur);
		final BillingCollectionTable table = new BillingCollectionTable(MailHistory.class, collection, 7);
		table.setName("mailhistory");
		String[] mailHistoryColumnNames = (String[]) MailHistoryHelper.getMailHistoryFieldKeySet().toArray(new String[MailHistoryHelper.getMailHistoryFieldKeySet().size()]);
		table.setColumnNames(mailHistoryColumnNames);

		table.setDefaultSettings("selectColumn=22|bCCAddress=240|cCAddress=240|factuurnummer=114|importance=127|mailBody=120|mailTimeStamp=160|toAddress=495|columnsToDisplay=toAddress;mailTimeStamp;importance|pageSize=15|sortedColumn=mailTimeStamp|desc=true");
		table.setRowAction(new Action() {
			public boolean execute(DataObject object) throws Exception {
				// Clicking a row opens an EmailWindow filled with that stored mail's addresses,
				// subject, body and importance, added to the calling DataObject.
				MailHistory mailHistory = (MailHistory) BillingCollectionTable.getClickedTableRowObject(object);
				String fromAddress = mailHistory.getFromAddress();
				String toAddress = mailHistory.getToAddress();
				String ccAddress = mailHistory.getCCAddress();
				String bccAddress = mailHistory.getBCCAddress();
				// CC and BCC are enabled only when their address is non-blank after trimming.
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
			}
		});
		table.setWidth(971);
		table.setHeight(162);
		table.setSortable(true);
		table.reload();
		return table;
	}

	/**
	 * Geef de velden van de historische factuur terug, uitgesloten velden eruit gefilterd.
	 */
	public static HashSet getHistorieFactuurFieldKeySet() throws Exception {
		// Keeps only FieldMeta attributes whose names are not in the excluded key set. The result
		// is a HashSet, so callers get no particular order.
		HashSet keys = new HashSet();
		AttributeMeta[] meta = HistorieFactuurkopManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < meta.length; i++) {
			if (meta[i] instanceof FieldMeta) {
				if (!KeySetExcludeSpecificHelper.getHistorischeFactuurExcludeKeySet().contains(meta[i].getName())) {
					keys.add(meta[i].getName());
				}
			}
		}
		// Routecode alleen met licentie voor de ACC-module.
		if (!ApiHelper.isLicensedForACCModule()) {
			// Without an ACC module licence the route code field is dropped, so it is offered only
			// to licensed installations.
			keys.remove("hstFAccRouteCode");
		}
		return keys;
	}

	/**
	 * Samenstellen mailsubject voor historische factuur: "Factuur" + factuurnummer.
	 */
	public static String getMailSubject(HistorieFactuurkop historischeFactuur) throws Exception {
		// The translated word with its first letter upper-cased, a space, then the number as a
		// long. For example, "000012345" gives the word followed by " 12345".
		String subject = ESPTranslationContext.getTranslationHelper().translateFirstToUpper("invoice") + " " + Long.valueOf(historischeFactuur.getHstFNummer());
		return subject;
	}

	/**
	 * Toevoegen van secundaire factuurattachments naar invoicearchive.
	 */
	public static void updateAttachments(HistorieFactuurkop factuur, Attachment[] mailAttachments) throws Exception {
		// Starts from every archived entry, including internal ones, so the rewritten archive
		// keeps them.
		ArrayList<Attachment> attachmentsList = getInvoiceArchiveAsAttachmentsArrayListIncludingInternal(factuur);
		// Keyed by attachment name, so entries with the same name collapse to the last one put.
		// Values come out in name order, and when files are not zipped setDocumentArchive takes
		// the first of them as the main document.
		TreeMap<String, Attachment> map = new TreeMap<String, Attachment>();

		// Bestaande bijlagen uit het archief verzamelen.
		for (Iterator iterator = attachmentsList.iterator(); iterator.hasNext();) {
			Attachment attachment = (Attachment) iterator.next();
			map.put(attachment.getName(), attachment);
		}
		// The existence check below compares against this snapshot of the original archive, not
		// the growing map.
		Attachment[] invoiceAttachments = attachmentsList.toArray(new Attachment[attachmentsList.size()]);

		// Toegevoegde bijlagen in archief stoppen (kunnen geen overschrijvingen zijn).
		for (int i = 0; i < mailAttachments.length; i++) {
			boolean exists = false;
			for (int j = 0; j < invoiceAttachments.length; j++) {
				// Exact, case-sensitive name comparison. An incoming attachment whose name matches
				// an archived entry is skipped rather than overwriting it.
				if (mailAttachments[i].getName().equals(invoiceAttachments[j].getName())) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				map.put(mailAttachments[i].getName(), mailAttachments[i]);
				// The archive is replaced once per new attachment, each time with the whole map so
				// far. Two new attachments cause two replacements, the second containing both.
				replaceInvoiceArchive(factuur, new ArrayList(map.values()));
			}
		}
	}

	/**
	 * Kijk of er nulbedragregels in factuur zitten.
	 * 
	 */
	public static boolean containsZeroValueLines(HistorieFactuurkop factuur) throws Exception {

		// Stops at the first row whose calculated amount is exactly 0 and returns true. An invoice
		// without rows returns false.
		Collection factuurregels = HistorieFactuurkopConnector.getInstance().getHistorischeFactuurregels(factuur);

		for (Iterator iterator = factuurregels.iterator(); iterator.hasNext();) {
			HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator.next();
			if (factuurregel.getHstRBerekendBedrag() == 0L) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Kijk verschil factuurbedrag met regels.
	 * 
	 */
	public static long getRoundingAmount(HistorieFactuurkop factuur) throws Exception {
		// Starts from the header's goods amount and subtracts each row's amount excluding VAT, so
		// the result is the difference left over. For example, 10000 minus rows 6000 and 3999
		// leaves 1, and 0 means the rows add up exactly.
		long factuurBedragExBTW = factuur.getHstFGoederenBedrag();
		// The flag is compared to "J" ignoring case and tells the row helper whether row amounts
		// include VAT.
		boolean inclusiefBTW = factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J");
		Collection factuurregels = HistorieFactuurkopConnector.getInstance().getHistorischeFactuurregels(factuur);

		// Trek de regelbedragen exclusief BTW af van het factuurbedrag
		for (Iterator iterator = factuurregels.iterator(); iterator.hasNext();) {
			HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator.next();
			// HistorischeFactuurregelHelper.getBedragExBTW decides each row's exclusive amount;
			// every row the connector returns is subtracted.
			factuurBedragExBTW -= HistorischeFactuurregelHelper.getBedragExBTW(factuurregel, inclusiefBTW);
		}
		return factuurBedragExBTW;
	}
}
