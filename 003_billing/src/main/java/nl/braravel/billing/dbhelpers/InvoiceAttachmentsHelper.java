/*
 * Finds, stores, lists and removes invoice attachments for concept and historical invoices.
 * Suggested attachments come from a directory on the AS400 connection: a value is read from the
 * invoice through a configurable getter and matched against file names with a configurable
 * operator. Stored attachments are read and written through InvoiceAttachmentsManagerFactory by
 * conceptfactuurnummer. The table builders wrap these collections in BillingCollectionTable
 * objects for the screens. Adding to a Factuur or InvoiceProcess, and removing from a concept
 * invoice, also update the invoice's attachment indicator to "J" or "N". The stored intern flag is
 * matched by file name to mail attachments, either to mark them or to drop them from a mail list.
 */
package nl.braravel.billing.dbhelpers;

import com.ibm.as400.access.IFSFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import nl.braravel.billing.adapters.InvoiceProcessAdapter;
import nl.braravel.billing.adapters.applicatiebeheer.HistorischeFacturenAdapter;
import nl.braravel.billing.adapters.gebruiker.ConceptFacturenAdapter;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.InvoiceAttachmentsConnector;
import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceAttachmentsDataBean;
import nl.braravel.billing.db.InvoiceAttachmentsManagerFactory;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.util.MethodInvoker;
import nl.braravel.billing.util.helpers.Filehelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.mail.Attachment;

public class InvoiceAttachmentsHelper extends Filehelper {
	/**
	 * Column keys shared by the tables; "intern" is also the column that shows each attachment's
	 * internal flag.
	 */
	private static String INTERNAL_DOCUMENT = "intern";
	private static String NAME = "name";

	/**
	 * Returns null when the directory map is null or empty; otherwise a list, possibly empty, of
	 * new data beans for the matching files, each holding the full file bytes.
	 */
	public static ArrayList getSuggestedAttachments(Factuur factuur) throws Exception {
		// Operator codes as stored in the configuration; a configured code other than these three
		// matches no file, so the list stays empty.
		final String OPERATOR_STARTS_WITH = "0";
		final String OPERATOR_CONTAINS = "1";
		final String OPERATOR_ENDS_WITH = "2";
		ArrayList list = null;
		String invoiceAttachmentsPath = ApplicationConfiguration.getInstance().getInvoiceAttachmentsPath();
		String filterOperator = ApplicationConfiguration.getInstance().getInvoiceAttachmentsFilterOperatorOptionValue();
		if (filterOperator == null || filterOperator.trim().length() == 0) {
			filterOperator = "1"; // standaard: contained in operator
		}
		String filterByString = ApplicationConfiguration.getInstance().getInvoiceAttachmentsFilterByOptionValue();
		if (filterByString == null || filterByString.trim().length() == 0) {
			filterByString = "fktDebiteurnummer";
		}
		// The configured option is a property name and is replaced by that property's value on the
		// invoice, e.g. the default "fktDebiteurnummer" yields the invoice's debtor number, which
		// must be a String.
		filterByString = (String) MethodInvoker.invokeGetter(factuur, filterByString);
		filterByString = Formathelper.trimLeadingZeroes(filterByString.trim());
		Map fileMap = getIFSFilesInDirectory(BillingConnectionHelper.getAS400Connection(), invoiceAttachmentsPath, true);
		if (fileMap != null && fileMap.size() > 0) {
			list = new ArrayList(fileMap.size());
			// Iterating a TreeSet of the files gives the suggestions in sorted order rather than
			// the map's order.
			TreeSet files = new TreeSet(fileMap.values()); // sort files
			for (Iterator iterator = files.iterator(); iterator.hasNext();) {
				IFSFile fileInMap = (IFSFile) iterator.next();
				String fileName = fileInMap.getName();
				boolean matchFound = false;
				if (OPERATOR_STARTS_WITH.equals(filterOperator)) {
					if (fileName.startsWith(filterByString)) {
						matchFound = true;
					}
				} else if (OPERATOR_CONTAINS.equals(filterOperator)) {
					if (fileName.indexOf(filterByString) > -1) {
						matchFound = true;
					}
				} else if (OPERATOR_ENDS_WITH.equals(filterOperator)) {
					// Only the last extension is cut off before the suffix test. With filter
					// "123", "inv_123.pdf" becomes "inv_123" and matches, while "123.pdf.bak"
					// becomes "123.pdf" and does not.
					int extensionStart = fileName.lastIndexOf(".");
					if (extensionStart > -1) {
						fileName = fileName.substring(0, extensionStart);
					}
					if (fileName.endsWith(filterByString)) {
						matchFound = true;
					}
				}
				if (matchFound) {
					// The file is fetched back from the map by its path, so the map is expected to
					// be keyed by path; the stored name comes from the file, so it still has its
					// extension.
					IFSFile file = (IFSFile) fileMap.get(fileInMap.getPath());
					byte[] bytes = Filehelper.getBytesFromIFSFile(file);
					InvoiceAttachmentsDataBean invoiceAttachment = new InvoiceAttachmentsDataBean();
					// The concept number is parsed as an int, so a non-numeric number throws
					// NumberFormatException and stops the whole list.
					invoiceAttachment.setConceptfactuurnummer(Integer.parseInt(factuur.getFktConceptNummer()));
					invoiceAttachment.setAttachment(bytes);
					invoiceAttachment.setName(file.getName());
					// Keeps the directory part, from the start of the path up to the first
					// occurrence of the file name, e.g. "/bijlagen/inv_123.pdf" gives
					// "/bijlagen/".
					invoiceAttachment.setPath(file.getPath().substring(0, file.getPath().indexOf(file.getName())));
					invoiceAttachment.setFilesize(bytes.length);
					list.add(invoiceAttachment);
				}
			}
		}
		return list;
	}

	/**
	 * Builds the full suggestion list, including reading every matching file, only to test whether
	 * it is non-empty.
	 */
	public static boolean hasSuggestedInvoiceAttachments(Factuur factuur) throws Exception {
		ArrayList list = getSuggestedAttachments(factuur);
		return list != null ? list.size() > 0 : false;
	}

	public static BillingCollectionTable getAttachedInvoiceAttachmentsTable(long factuurConceptnummer) throws Exception {
		Collection attachments = getInvoiceAttachments(factuurConceptnummer);
		BillingCollectionTable attachmentsTable = new BillingCollectionTable(InvoiceAttachments.class, attachments, 10);
		// Sizes and names pair up by position: name 275, path 250, filesize 75, intern 100.
		attachmentsTable.setColumnSizes(new short[] { 275, 250, 75, 100 });
		attachmentsTable.setColumnNames(new String[] { NAME, "path", "filesize", INTERNAL_DOCUMENT });
		attachmentsTable.setMultipleSelect(true);
		attachmentsTable.setTextCodeSingleObject("file");
		attachmentsTable.setTextCodeMultipleObjects("files");
		// On a row click, the clicked attachment is put on the data object under
		// "invoiceAttachment" for the downloadInvoiceAttachment method of ConceptFacturenAdapter.
		attachmentsTable.setRowAction(new Action("", ConceptFacturenAdapter.class, "downloadInvoiceAttachment") {
			public boolean execute(DataObject object) throws Exception {
				InvoiceAttachments attachment = (InvoiceAttachments) CommonTable.getClickedTableRowObject(object);
				putObject("invoiceAttachment", attachment);
				return false;
			}
		});
		attachmentsTable.reload();
		return attachmentsTable;
	}

	/**
	 * Accepts a HistorieFactuurkop or an InvoiceProcess whose object is a HistorieFactuurkop; the
	 * invoice number and the adapter that handles downloads depend on which one is passed.
	 */
	public static BillingCollectionTable getAttachmentsTable(Object object) throws Exception {
		String factuurNummer = null;
		Class adapterClass = null;
		HistorieFactuurkop factuur = null;
		if (object instanceof HistorieFactuurkop) {
			factuurNummer = String.valueOf(Long.valueOf(((HistorieFactuurkop) object).getHstFNummer()));
			adapterClass = HistorischeFacturenAdapter.class;
			factuur = (HistorieFactuurkop) object;
		} else if (object instanceof InvoiceProcess) {
			factuurNummer = String.valueOf(((InvoiceProcess) object).getDefinitieffactuurnummer());
			adapterClass = InvoiceProcessAdapter.class;
			factuur = (HistorieFactuurkop) ((InvoiceProcess) object).getObject();
		}
		// A final copy is needed so that the anonymous table subclass below can read the invoice
		// number.
		final String factuurNummerSuffix = factuurNummer;
		Collection<Attachment> attachments = HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayListIncludingInternal(factuur);
		// Intern flags are set by matching names against the attachments stored under the
		// invoice's original concept number.
		attachments = setInternOnAttachments(factuur.getHstFOorsprConceptnr(), attachments);
		BillingCollectionTable attachmentsTable = new BillingCollectionTable(Attachment.class, (attachments == null ? new ArrayList() : attachments), 10) {
			protected void postprocesCreatedRow(TableRow row) throws Exception {
				Attachment attachment = (Attachment) row.getObject();
				String filename = attachment.getName();
				// Rows for the invoice documents themselves cannot be selected. With number
				// "12345", "F12345.pdf" is locked, while "F12345.docx" and "other.pdf" stay
				// selectable.
				if (filename.contains(factuurNummerSuffix) && (filename.endsWith(".pdf") || filename.endsWith(".xml"))) {
					row.setSelectable(false); // Alleen attachments selecteerbaar maken die geen facturen zijn
				}
			}
		};
		attachmentsTable.setColumnSizes(new short[] { 280, 100 });
		attachmentsTable.setColumnNames(new String[] { NAME, INTERNAL_DOCUMENT });
		attachmentsTable.setMultipleSelect(true);
		attachmentsTable.setTextCodeSingleObject("file");
		attachmentsTable.setTextCodeMultipleObjects("files");
		// Clicking a row puts the attachment on the data object under "attachment" for the adapter
		// chosen above.
		attachmentsTable.setRowAction(new Action("", adapterClass, "downloadAttachment") {
			public boolean execute(DataObject object) throws Exception {
				Attachment attachment = (Attachment) CommonTable.getClickedTableRowObject(object);
				putObject("attachment", attachment);
				return false;
			}
		}.setIsDownloadAction(true));
		attachmentsTable.setWidth(600);
		attachmentsTable.setHeight(300);
		attachmentsTable.setHideStatusBar(true);
		attachmentsTable.reload();

		return attachmentsTable;
	}

	/**
	 * Same query as the concept-number lookup, but limited to rows whose intern column is 'false'.
	 */
	public static ArrayList getInvoiceAttachmentsWithoutIntern(long factuurConceptnummer) throws Exception {
		ArrayList attachments = (ArrayList) InvoiceAttachmentsManagerFactory.getInstance().getCollection(
				QueryFactory.create("conceptfactuurnummer" + "='" + factuurConceptnummer + "'" + " AND " + "intern"
						+ "='false'"));
		return attachments;
	}

	public static ArrayList<InvoiceAttachments> getInvoiceAttachments(long factuurConceptnummer) throws Exception {

		// The cast requires the manager to return an ArrayList; it matches every stored attachment
		// for the concept number, internal ones included.
		ArrayList<InvoiceAttachments> attachments = (ArrayList<InvoiceAttachments>) InvoiceAttachmentsManagerFactory.getInstance().getCollection(
				QueryFactory.create("conceptfactuurnummer" + "='" + factuurConceptnummer + "'"));
		return attachments;
	}

	public static ArrayList getInvoiceAttachments(Factuur factuur) throws Exception {
		// The concept number is trimmed of leading zeroes first, so the padded string field
		// matches the value stored by the long-based queries.
		Collection attachments = InvoiceAttachmentsManagerFactory.getInstance().getCollection(
				QueryFactory.create("conceptfactuurnummer" + "='" + Formathelper.trimLeadingZeroes(factuur.getFktConceptNummer()) + "'"));
		return (ArrayList) attachments;
	}

	public static BillingCollectionTable getSuggestedAttachmentsTable(Factuur factuur) throws Exception {
		ArrayList attachments = getSuggestedAttachments(factuur);
		// Null means no suggestions could be read and no table is built; an empty list still gives
		// an empty table.
		if (attachments == null) {
			return null;
		} else {
			BillingCollectionTable attachmentsTable = new BillingCollectionTable(InvoiceAttachmentsDataBean.class, attachments, 10);
			attachmentsTable.setColumnSizes(new short[] { 300, 300, 150 });
			attachmentsTable.setColumnNames(new String[] { NAME, "path", "filesize" });
			attachmentsTable.setMultipleSelect(true);
			attachmentsTable.setTextCodeSingleObject("file");
			attachmentsTable.setTextCodeMultipleObjects("files");
			attachmentsTable.reload();
			return attachmentsTable;
		}
	}

	/**
	 * Controleer of een bepaalde bijlage aan een bepaalde factuur is gekoppeld
	 * 
	 * @param factuur
	 * @param attachment
	 * @throws Exception
	 */
	public static boolean isAttachedToInvoice(Factuur factuur, InvoiceAttachmentsDataBean attachment) throws Exception {
		// Matches by name only, so a different file with the same name counts as attached.
		Collection attachments = getInvoiceAttachments(factuur);
		for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
			InvoiceAttachments invoiceAttachment = (InvoiceAttachments) iterator.next();
			if (invoiceAttachment.getName().equals(attachment.getName())) {
				return true;
			}
		}
		return false;
	}

	public static void addInvoiceAttachmentToInvoice(Factuur factuur, InvoiceAttachmentsDataBean attachment) throws Exception {
		// The attachment row is created before the indicator is set; the concept number must parse
		// as a long.
		attachment.setConceptfactuurnummer(Long.valueOf(factuur.getFktConceptNummer()));
		InvoiceAttachmentsManagerFactory.getInstance().create(attachment);
		factuur.setFktIndicatieBijlage("J");
	}

	/**
	 * Voegt een attachment toe aan de factuur van een proces
	 * 
	 * @param invoiceProcess
	 * @param attachment
	 * @throws Exception
	 */
	public static void addInvoiceAttachmentToInvoice(InvoiceProcess invoiceProcess, InvoiceAttachmentsDataBean attachment) throws Exception {
		attachment.setConceptfactuurnummer(invoiceProcess.getConceptfactuurnummer());
		InvoiceAttachmentsManagerFactory.getInstance().create(attachment);
		// The attachment stays created even when the process's object cannot be read or cast to a
		// historical invoice; that failure is only logged.
		try {
			HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
			historischeFactuur.setHstFIndicatieBijlage("J");
		} catch (Exception e) {
			Log.error("msg-factuur-niet-gevonden");
		}
	}

	/**
	 * Voegt een attachment toe aan een een factuur die in een proces zit
	 * 
	 * @param factuurConceptNummer
	 * @param attachment
	 * @throws Exception
	 */
	public static void addInvoiceAttachmentToProcessedInvoice(long factuurConceptNummer, InvoiceAttachmentsDataBean attachment) throws Exception {
		// Unlike the other add methods, this one does not touch any invoice's attachment
		// indicator.
		attachment.setConceptfactuurnummer(factuurConceptNummer);
		InvoiceAttachmentsManagerFactory.getInstance().create(attachment);
	}

	public static boolean hasInvoiceAttachments(long factuurConceptnummer) throws Exception {
		Collection attachments = getInvoiceAttachments(factuurConceptnummer);
		return attachments != null ? attachments.size() > 0 : false;
	}

	public static void removeInvoiceAttachment(long factuurConceptnummer, InvoiceAttachments invoiceAttachment) throws NumberFormatException, Exception {
		invoiceAttachment.setConceptfactuurnummer(factuurConceptnummer);
		// The row is deleted first; the indicator below is then worked out from the attachments
		// that remain.
		InvoiceAttachmentsConnector.getInstance().delete(invoiceAttachment);
		Factuur conceptfactuur;
		try {
			// The concept invoice is looked up with the number formatted by the zero pattern to
			// form its key.
			conceptfactuur = FactuurManagerFactory.getInstance().findByPrimaryKey(Formathelper.getFormattedNumber("000000000", factuurConceptnummer));
			// If no attachments remain after the delete, the indicator becomes "N"; otherwise it
			// stays or becomes "J".
			if (!hasInvoiceAttachments(Long.valueOf(conceptfactuur.getFktConceptNummer()))) {
				conceptfactuur.setFktIndicatieBijlage("N");
			} else {
				conceptfactuur.setFktIndicatieBijlage("J");
			}
		} catch (FinderException e) {
			// geen conceptfactuur gevonden, negeren
		}

	}

	public static void removeInvoiceAttachments(long factuurConceptnummer) throws Exception {
		Collection invoiceAttachments = getInvoiceAttachments(factuurConceptnummer);
		// Each delete re-queries the remaining attachments and rewrites the indicator, so the
		// final state is "N" once all are gone.
		for (Iterator iterator = invoiceAttachments.iterator(); iterator.hasNext();) {
			InvoiceAttachments invoiceAttachment = (InvoiceAttachments) iterator.next();
			removeInvoiceAttachment(factuurConceptnummer, invoiceAttachment);
		}
	}

	public static String getInvoiceAttachmentsPath() throws Exception {
		String path = ApplicationConfiguration.getInstance().getInvoiceAttachmentsPath();
		// A blank or null configured path is reported as null.
		if (path != null && path.trim().length() > 0) {
			return path;
		}
		return null;
	}

	public static boolean isAllowedToUploadInvoiceAttachments() throws Exception {
		return ApplicationConfiguration.getInstance().isInvoiceAttachmentsUploadingAllowed();
	}

	/**
	 * Bepaal of facturen bijlagen tabel getoond moet worden bij het goedkeuren van facturen
	 * 
	 * @throws Exception
	 */
	public static boolean getShowInvoiceAttachmentsAtGoedkeuren() throws Exception {
		return ApplicationConfiguration.getInstance().getShowInvoiceAttachmentsAtApproving();
	}

	/**
	 * Koppelt de verzamelde bijlagen aan de gegeven factuur
	 * 
	 * @param factuur
	 * @param collectedInvoiceAttachments
	 */
	public static void setInvoiceAttachments(Factuur factuur, ArrayList collectedInvoiceAttachments) throws Exception {
		// Each collected item is stored through its data bean and the indicator is set to "J" per
		// item; an empty list changes nothing.
		for (Iterator iterator = collectedInvoiceAttachments.iterator(); iterator.hasNext();) {
			InvoiceAttachments invoiceAttachment = (InvoiceAttachments) iterator.next();
			addInvoiceAttachmentToInvoice(factuur, invoiceAttachment.getInvoiceAttachmentsDataBean());
		}
	}

	/**
	 * Koppelt de verzamelde bijlagen aan de factuur met het gegeven nummer
	 * 
	 * @param factuurNummer
	 * @param collectedInvoiceAttachments
	 * @throws Exception
	 */
	public static void setInvoiceAttachments(String factuurNummer, ArrayList collectedInvoiceAttachments) throws Exception {
		// The given number is used directly as the invoice's primary key.
		Factuur factuur = FactuurManagerFactory.getInstance().findByPrimaryKey(factuurNummer);
		setInvoiceAttachments(factuur, collectedInvoiceAttachments);
	}

	/**
	 * Maakt factuurbijlagen aan vanuit de gegeven attachments
	 * 
	 * @param factuurNummer
	 * @param attachments
	 * @throws Exception
	 */
	public static void reCreateInvoiceAttachmentsFromAttachments(String factuurNummer, ArrayList attachments) throws Exception {
		// A null list is ignored. Each attachment becomes a new stored row with name, content and
		// size only; path and intern flag are not set.
		if (attachments != null) {
			for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
				Attachment attachment = (Attachment) iterator.next();
				InvoiceAttachmentsDataBean invoiceAttachmentDataBean = new InvoiceAttachmentsDataBean();
				invoiceAttachmentDataBean.setConceptfactuurnummer(Long.valueOf(factuurNummer));
				invoiceAttachmentDataBean.setAttachment(attachment.getContent());
				invoiceAttachmentDataBean.setName(attachment.getName());
				invoiceAttachmentDataBean.setFilesize(attachment.getContent().length);
				InvoiceAttachmentsManagerFactory.getInstance().create(invoiceAttachmentDataBean);
			}
		}
	}

	/**
	 * Verwijder de bijlages die interne attachments zijn uit de lijst met mailbijlages opdat deze niet verzonden worden
	 * 
	 * @param factuurConceptNummer
	 * @param mailAttachments
	 * @throws Exception
	 */
	public static ArrayList removeInternalAttachments(long factuurConceptNummer, ArrayList mailAttachments) throws Exception {
		// Every mail attachment whose name equals a stored attachment flagged intern is removed.
		// The list is changed in place through the iterator and returned, e.g. mail files a.pdf
		// and b.pdf with b.pdf stored as intern leaves only a.pdf.
		ArrayList<InvoiceAttachments> attachments = getInvoiceAttachments(factuurConceptNummer);
		if (mailAttachments != null) {
			for (Iterator iterator = attachments.iterator(); iterator.hasNext();) {
				InvoiceAttachments attachment = (InvoiceAttachments) iterator.next();
				if (attachment.getIntern()) {
					for (Iterator iter = mailAttachments.iterator(); iter.hasNext();) {
						Attachment mailAttachment = (Attachment) iter.next();
						if (attachment.getName().equals(mailAttachment.getName())) {
							iter.remove();
						}
					}
				}
			}
		}
		return mailAttachments;
	}

	/**
	 * Zet het interne attribuut op true op de attachments die een interne attachment betreffen
	 * 
	 * @param factuurConceptNummer
	 * @param attachments
	 * @throws Exception
	 */
	public static Collection<Attachment> setInternOnAttachments(String factuurConceptNummer, Collection<Attachment> attachments) throws Exception {
		// The concept number must parse as a long; the attachments are copied into a new list, but
		// the Attachment objects in it are the caller's and get their flag set.
		return setInternOnAttachments(Long.valueOf(factuurConceptNummer), new ArrayList<Attachment>(attachments));
	}

	public static ArrayList<Attachment> setInternOnAttachments(long factuurConceptNummer, ArrayList<Attachment> attachments) throws Exception {
		ArrayList<InvoiceAttachments> invoiceAttachments = getInvoiceAttachments(factuurConceptNummer);
		if (attachments != null) {
			for (Iterator<Attachment> iterator = attachments.iterator(); iterator.hasNext();) {
				Attachment attachment =  iterator.next();
				for (Iterator<InvoiceAttachments> iter = invoiceAttachments.iterator(); iter.hasNext();) {
					InvoiceAttachments invoicelAttachment = iter.next();
					if (attachment.getName().equals(invoicelAttachment.getName())) {
						// The flag is only ever set to true; an attachment already marked intern
						// is not reset when the stored row is not internal.
						if (invoicelAttachment.getIntern()) {
							attachment.setIntern(true);
						}
					}
				}
			}
		}
		return attachments;
	}

}
