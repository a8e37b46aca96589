package nl.braravel.billing.adapters;

import java.io.ByteArrayOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.uiobjects.BillingCloseWindowAction;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.billing.uiobjects.RowContextAction;
import nl.braravel.billing.util.BillingInputComponentSupplier;
import nl.braravel.billing.util.helpers.GeneralHelper;
import nl.braravel.billing.util.transformers.AmountTransFormer;
import nl.braravel.billing.util.transformers.DateAndTimeTransformer;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.mail.Attachment;
import nl.quarara.vegas.meta.FieldMeta;
import nl.quarara.vegas.meta.ObjectMeta;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Base of the billing screens. Holds the helpers the maintenance screens share to prepare the
 * columns of their tables: ordering of field keys for the user's language, labels, tooltips,
 * transformers and sortability per column, and the search input components.
 */
public abstract class BillingAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	/**
	 * The panel the adapter shows; main adds it to the screen again on each call.
	 */
	protected Panel activePanel;

	public BillingAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	/**
	 * Called when the screen is left; subclasses release what they hold.
	 */
	public void close() throws Exception {
	}

	/**
	 * @return The text code of the name of the screen; by default "adapter-" and the class name in
	 *         lower case
	 */
	protected String getAdapterName() {
		return "adapter-" + getClass().getSimpleName().toLowerCase();
	}

	public String getDescription() {
		return translate(getAdapterName());
	}

	public String getShortDescription() {
		return getDescription();
	}

	public void destroyAdapter(DataObject dataObject) throws Exception {
		close();
		super.destroyAdapter(dataObject);
	}

	public String translate(String code, boolean translateParameters) {
		return translate(code);
	}

	public String translate(String code, Object parameter) {
		return translate(code, parameter, false);
	}

	/**
	 * Orders field keys by their text in the language of the user.
	 */
	protected String[] getOrderedArray(String[] keys, Locale locale) {
		if (keys == null)
			return null;
		String[] ordered = keys.clone();
		Arrays.sort(ordered, getLabelComparator(locale));
		return ordered;
	}

	/**
	 * The field keys of the set in the order of {@link #getOrderedArray(String[], Locale)}.
	 */
	protected Set getOrderedSet(HashSet keys, Locale locale) {
		if (keys == null)
			return null;
		String[] ordered = getOrderedArray((String[]) keys.toArray(new String[keys.size()]), locale);
		return new LinkedHashSet(Arrays.asList(ordered));
	}

	private Comparator getLabelComparator(Locale locale) {
		final Collator collator = Collator.getInstance(locale == null ? Locale.getDefault() : locale);
		final HashMap labels = new HashMap();
		return new Comparator() {
			public int compare(Object a, Object b) {
				int result = collator.compare(getLabel((String) a), getLabel((String) b));
				return result != 0 ? result : ((String) a).compareTo((String) b);
			}

			private String getLabel(String key) {
				String label = (String) labels.get(key);
				if (label == null) {
					label = translate(key);
					if (label == null)
						label = key;
					labels.put(key, label);
				}
				return label;
			}
		};
	}

	/**
	 * The input components the search panel of a table uses for the named fields, as far as the
	 * billing screens define one for the field (other fields get a plain field).
	 */
	protected HashMap getInputComponentsForSearchPanel(Class type, String[] names, Locale locale) throws Exception {
		HashMap components = new HashMap();
		if (names == null)
			return components;
		for (int i = 0; i < names.length; i++) {
			InputComponent component = BillingInputComponentSupplier.getInputComponent(type, names[i]);
			if (component != null)
				components.put(names[i], component);
		}
		return components;
	}

	/**
	 * @param inverse false: the set names the columns that cannot be sorted; true: the set names the
	 *            only columns that can be sorted
	 */
	protected boolean[] getColumnsSortable(String[] columnNames, Set names, boolean inverse) {
		boolean[] sortable = new boolean[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			boolean listed = names != null && names.contains(columnNames[i]);
			sortable[i] = inverse ? listed : !listed;
		}
		return sortable;
	}

	/**
	 * Gives the columns named in keys the label code; the other columns keep the label they have
	 * (null = the text of the field).
	 */
	protected String[] setLabels(String[] columnNames, String[] labels, String[] keys, String code) {
		return setCodes(columnNames, labels, keys, code);
	}

	/**
	 * Gives the columns named in keys the tooltip code; the other columns keep theirs.
	 */
	protected String[] setToolTips(String[] columnNames, String[] toolTips, String[] keys, String code) {
		return setCodes(columnNames, toolTips, keys, code);
	}

	private String[] setCodes(String[] columnNames, String[] current, String[] keys, String code) {
		String[] result = new String[columnNames.length];
		if (current != null)
			System.arraycopy(current, 0, result, 0, Math.min(current.length, result.length));
		if (keys != null) {
			Set keySet = new HashSet(Arrays.asList(keys));
			for (int i = 0; i < columnNames.length; i++) {
				if (keySet.contains(columnNames[i]))
					result[i] = code;
			}
		}
		return result;
	}

	/**
	 * Gives the columns named in keys the display transformer; the other columns keep theirs.
	 */
	protected Transformer[] setTransformer(String[] columnNames, Transformer[] transformers, String[] keys, Transformer transformer) {
		Transformer[] result = new Transformer[columnNames.length];
		if (transformers != null)
			System.arraycopy(transformers, 0, result, 0, Math.min(transformers.length, result.length));
		if (keys != null) {
			Set keySet = new HashSet(Arrays.asList(keys));
			for (int i = 0; i < columnNames.length; i++) {
				if (keySet.contains(columnNames[i]))
					result[i] = transformer;
			}
		}
		return result;
	}

	/**
	 * The display transformers of a list of concept or historic invoices: amounts (in cents) and
	 * dates (CYYMMDD) in the form the fields of the invoice show them.
	 */
	protected Transformer[] getFactuurTransformers(String[] columnNames) {
		Transformer[] result = new Transformer[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			if (GeneralHelper.isBedragVeld(columnNames[i]) || HistorischeFactuurHelper.isBedragVeld(columnNames[i]))
				result[i] = new AmountTransFormer();
			else if (GeneralHelper.isDatumVeld(columnNames[i]) || HistorischeFactuurHelper.isDatumVeld(columnNames[i]))
				result[i] = new DateAndTimeTransformer();
		}
		return result;
	}

	/**
	 * The column types of a list of concept or historic invoices: amounts and dates as the list
	 * shows them (the other columns text).
	 */
	protected String[] getFactuurFieldTypes(String[] columnNames) {
		String[] types = new String[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			if (GeneralHelper.isBedragVeld(columnNames[i]) || HistorischeFactuurHelper.isBedragVeld(columnNames[i]))
				types[i] = TableHeaderField.TYPE_DECIMAL;
			else if (GeneralHelper.isDatumVeld(columnNames[i]) || HistorischeFactuurHelper.isDatumVeld(columnNames[i]))
				types[i] = TableHeaderField.TYPE_DATE;
		}
		return types;
	}

	/**
	 * The column types of a table: the type of the field of each column (text, number, timestamp, ...).
	 */
	protected String[] getFieldTypes(ObjectMeta meta, String[] columnNames) {
		String[] types = new String[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			if (meta.getAttribute(columnNames[i]) instanceof FieldMeta)
				types[i] = ((FieldMeta) meta.getAttribute(columnNames[i])).getType();
		}
		return types;
	}

	/**
	 * A panel with the table of the administrations; clicking a row runs the action (the row object
	 * is CommonTable.getClickedTableRowObject).
	 */
	protected Panel getSelecteerAdministratiePanel(Action selectAction) throws Exception {
		Panel panel = new Panel();
		panel.addUIObject(new Header("selecteer-administratie", "screen_name"));
		BillingODBTable table = new BillingODBTable(AdministratieManagerFactory.getInstance());
		table.setName("administraties");
		table.setColumnNames(new String[] { "admAdministratieNummer", "admSoortAdm" });
		table.setSortable(true);
		table.orderByColumn("admAdministratieNummer");
		table.setSingleSelectable();
		table.setTextCodeSingleObject("administratie");
		table.setTextCodeMultipleObjects("administraties");
		table.setRowAction(selectAction);
		table.reload();
		panel.addUIObject(table);
		return panel;
	}

	/**
	 * The selected objects of the table; the object of the row a context action was opened on is
	 * added when it is not selected.
	 */
	protected ArrayList getSelectedObjectsIncludingActive(ODBTable table) throws Exception {
		return getSelectedObjectsIncludingActive(table, getClickedRow(table));
	}

	private CommonRow getClickedRow(ODBTable table) {
		TableRow row = nl.quarara.esp.uiobjects.CommonTable.getClickedTableRow(dataObject);
		if (row instanceof CommonRow && table.getRows().contains(row))
			return (CommonRow) row;
		return null;
	}

	protected ArrayList getSelectedObjectsIncludingActive(ODBTable table, CommonRow row) throws Exception {
		ArrayList objects = new ArrayList(table.getSelectedObjects());
		if (row != null && row.getObject() != null && !objects.contains(row.getObject()))
			objects.add(0, row.getObject());
		return objects;
	}

	/**
	 * A row action that shows the documents of the invoice of the row (the archived invoice and its
	 * attachments) in a window; clicking one downloads it ({@link #downloadAttachment(DataObject)}).
	 * The table comes from the invoice archive ({@link #getInvoiceDocuments()}).
	 */
	protected ContextAction getBijlagenContextAction(final BillingODBTable table) {
		return new RowContextAction("attach.png", "bijlagen") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				UIObject contexted = getContextedUIObject();
				Object object = contexted instanceof TableRow ? ((TableRow) contexted).getObject() : null;
				if (object == null)
					object = table.getFirstSelectedObject();
				if (object == null)
					return false;
				BillingWindow window = new BillingWindow("bijlagen");
				window.add(getInvoiceDocuments().getAttachmentsTable(object));
				window.add(new BillingCloseWindowAction(window));
				dataObject.addUIObject(window);
				return true;
			}
		};
	}

	/**
	 * Sends the attachment of the clicked row of an attachments table (see
	 * InvoiceAttachmentsHelper.getAttachmentsTable).
	 */
	public DataObject downloadAttachment(DataObject dataObject) throws Exception {
		Attachment attachment = (Attachment) dataObject.getExecutedActionObject().getObject("attachment");
		if (attachment == null)
			return main(dataObject);
		String mimeType = attachment.getMimeType() != null ? attachment.getMimeType() : BinaryObject.TYPE_BIN;
		BinaryObject binaryObject = new BinaryObject(attachment.getContent(), mimeType, dataObject);
		binaryObject.openSaveAsDialog(attachment.getName());
		return binaryObject;
	}

	/*
	 * The documents of booked invoices (show, print, mail)
	 */

	private static final String INVOICES = "invoices";

	private static final String INVOICE_DOCUMENTS = "nl.braravel.billing.adapters.ArchivedInvoiceDocuments";

	/**
	 * The archive of the invoice documents, found by name so that this class does not depend on it.
	 */
	protected InvoiceDocuments getInvoiceDocuments() throws Exception {
		return (InvoiceDocuments) Class.forName(INVOICE_DOCUMENTS).getDeclaredConstructor().newInstance();
	}

	/**
	 * Keeps the selected invoices of the table with the action; the adapter method of the action
	 * (downloadInvoices) then sends their PDF.
	 *
	 * @return false, so that the adapter method runs
	 */
	public boolean executeShowInvoicePDFAction(Action action, DataObject dataObject, ODBTable table) throws Exception {
		action.putObject(INVOICES, getSelectedObjectsIncludingActive(table).toArray());
		return false;
	}

	public boolean executeShowInvoicePDFAction(Action action, DataObject dataObject, Object[] invoices) throws Exception {
		action.putObject(INVOICES, invoices);
		return false;
	}

	/**
	 * As {@link #executeShowInvoicePDFAction(Action, DataObject, ODBTable)}, for printing
	 * (printInvoices); the row is the one a context menu was opened on (null for none).
	 */
	public boolean executePrintPDFAction(Action action, DataObject dataObject, ODBTable table, CommonRow row) throws Exception {
		action.putObject(INVOICES, getSelectedObjectsIncludingActive(table, row).toArray());
		return false;
	}

	/**
	 * Sends the archived PDF of the chosen invoices (one PDF).
	 */
	public DataObject downloadInvoices(DataObject dataObject) throws Exception {
		return getInvoicesPDF(dataObject, false);
	}

	/**
	 * Sends the PDF of the chosen invoices to print: with writing paper when the invoice process
	 * asks for it, marked as copy for copies; the invoice processes are marked as printed.
	 */
	public DataObject printInvoices(DataObject dataObject) throws Exception {
		return getInvoicesPDF(dataObject, true);
	}

	private DataObject getInvoicesPDF(DataObject dataObject, boolean print) throws Exception {
		Action action = dataObject.getExecutedActionObject();
		Object[] invoices = action == null ? null : (Object[]) action.getObject(INVOICES);
		if (invoices == null || invoices.length == 0) {
			Object clicked = nl.quarara.esp.uiobjects.CommonTable.getClickedTableRowObject(dataObject);
			invoices = clicked == null ? new Object[0] : new Object[] { clicked };
		}
		if (invoices.length == 0)
			throw new UserMessageException("msg-geen-factuur-geselecteerd");
		InvoiceDocuments documents = getInvoiceDocuments();
		ArrayList pdfs = new ArrayList();
		String name = null;
		for (int i = 0; i < invoices.length; i++) {
			HistorieFactuurkop factuur;
			boolean writingPaper = false;
			boolean copy = false;
			if (invoices[i] instanceof InvoiceProcess) {
				InvoiceProcess invoiceProcess = (InvoiceProcess) invoices[i];
				factuur = (HistorieFactuurkop) invoiceProcess.getObject();
				if (print) {
					writingPaper = invoiceProcess.getAddWritingPaperAtSending();
					copy = "K".equals(invoiceProcess.getGegevensSoort());
				}
			} else {
				factuur = (HistorieFactuurkop) invoices[i];
			}
			pdfs.add(documents.getInvoicePDF(factuur, writingPaper, copy));
			if (print && invoices[i] instanceof InvoiceProcess)
				((InvoiceProcess) invoices[i]).setPrinted(true);
			name = "Factuur " + factuur.getHstFNummer().trim() + ".pdf";
		}
		BinaryObject binaryObject = new BinaryObject(mergePDFs(pdfs), BinaryObject.TYPE_PDF, dataObject);
		binaryObject.setName(invoices.length == 1 ? name : "Facturen.pdf");
		binaryObject.setDescription(binaryObject.getName());
		return binaryObject;
	}

	/**
	 * One PDF with the pages of the documents one after the other.
	 */
	private static byte[] mergePDFs(ArrayList pdfs) throws Exception {
		if (pdfs.size() == 1)
			return (byte[]) pdfs.get(0);
		PDFMergerUtility merger = new PDFMergerUtility();
		PDDocument result = new PDDocument();
		try {
			for (Iterator iterator = pdfs.iterator(); iterator.hasNext();) {
				PDDocument document = Loader.loadPDF((byte[]) iterator.next());
				try {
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

	/**
	 * The invoice process holds a copy of the booked invoice made when it was submitted; the mail
	 * goes to the addresses the booked invoice has now (they may have been corrected since).
	 */
	protected void checkRedirectToOriginal(InvoiceProcess invoiceProcess, HistorieFactuurkop historischeFactuur) throws Exception {
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(historischeFactuur.getAdmAdministratieNummer());
		key.setHstFNummer(historischeFactuur.getHstFNummer());
		HistorieFactuurkop original;
		try {
			original = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
		} catch (FinderException e) {
			return;
		}
		if (original == null || original == historischeFactuur)
			return;
		if (!original.getEFEmailAdresA().equals(historischeFactuur.getEFEmailAdresA()))
			historischeFactuur.setEFEmailAdresA(original.getEFEmailAdresA());
		if (!original.getEFEmailAdresCcA().equals(historischeFactuur.getEFEmailAdresCcA()))
			historischeFactuur.setEFEmailAdresCcA(original.getEFEmailAdresCcA());
		if (!original.getEFEmailAdresBccA().equals(historischeFactuur.getEFEmailAdresBccA()))
			historischeFactuur.setEFEmailAdresBccA(original.getEFEmailAdresBccA());
		if (!original.getEFEmailAdresB().equals(historischeFactuur.getEFEmailAdresB()))
			historischeFactuur.setEFEmailAdresB(original.getEFEmailAdresB());
	}

	/**
	 * Sends the invoice documents in one zip file to the address (see
	 * FactuurHelper.sendZipFileWithInvoices).
	 */
	protected boolean sendZipFileWithInvoices(String to, String subject, String body, Attachment[] invoices, String tempDir) throws Exception {
		return FactuurHelper.sendZipFileWithInvoices(to, subject, body, invoices, tempDir);
	}

	/**
	 * Called after a window changed something the actions of the screen depend on; screens whose
	 * actions follow the application settings bring them up to date here. The base has no such
	 * actions.
	 */
	protected void adjustActionsByConfiguration() throws Exception {
	}
}
