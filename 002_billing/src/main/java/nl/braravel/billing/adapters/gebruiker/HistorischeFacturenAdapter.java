/*
 * Builds a read-only screen over the booked invoices of the session's administration. It shows a
 * filtered, sortable, searchable table and a details view with the invoice header, its mail state
 * and history, and its lines. main builds the panel once and reuses it until close clears the
 * cached panel and lines table. The maintenance panel and the editor share the invoice being
 * shown. After a successful send, the mail window's callback updates that invoice and then has the
 * editor and the maintenance panel redraw the mail state and the details screen.
 */
package nl.braravel.billing.adapters.gebruiker;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.HistorieFactuurkopConnector;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.FactuurTemplateHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.MailHistoryHelper;
import nl.braravel.billing.interfaces.GebruikersNiveau;
import nl.braravel.billing.uiobjects.BillingCloseWindowAction;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.billing.uiobjects.combobox.factuur.CodeAfdrukken;
import nl.braravel.billing.uiobjects.combobox.factuur.MethodeVersturen;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.BriefpapierComboBox;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.util.InvoiceProcessController;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.transformers.FactuurKeyTransformer;
import nl.braravel.billing.validations.DataBeanValidationManager;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.ScreenHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.BrowserWindow;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.Attachment;

/**
 * The booked (historical) invoices of the administration: a list with search, the details of an
 * invoice with its lines, its closing text and its mail history, and the actions on its archived
 * documents (show the PDF, mail it, make the PDF again) and on its dossier.
 */
public class HistorischeFacturenAdapter extends BillingAdapter implements GebruikersNiveau {

	private static final long serialVersionUID = 1L;

	/**
	 * Pipe-separated key=value defaults for the list table: column widths, which columns show, and
	 * the initial sort on invoice number, descending. They are applied at panel creation together
	 * with the table dimensions.
	 */
	private static final String defaultHistorischeFactuurTableSettings = "selectColumn=22|hstFNummer=90|hstFDatum=80|hstFDebiteurnummer=100|"
			+ "hstFReferentieOmschr=300|hstFTotaalFaktuurBedr=110|hstFGebruiksgroepAtr=100|hstFOorsprConceptnr=100|tableWidth=980|tableHeight=376|"
			+ "columnsToDisplay=hstFNummer;hstFDatum;hstFDebiteurnummer;hstFReferentieOmschr;hstFTotaalFaktuurBedr;hstFGebruiksgroepAtr|sortedColumn=hstFNummer|desc=true";

	/**
	 * Columns of the lines table in the details view, in display order; the same array also
	 * selects the display transformers for that table.
	 */
	private static final String[] factuurregelColumnNames = new String[] { "hstRRglNummer", "hstRSoortRegel", "hstROmschrijving1", "hstRAantal",
			"hstRPrijs", "hstRBerekendBedrag", "hstRBTWBedrag", "hstRRekening" };

	/**
	 * Filled from the helper's field-key HashSet, so its order is unspecified; the locale-ordered
	 * copy is what the table uses.
	 */
	private String[] historischeFactuurColumnNames;
	/**
	 * Fields offered in the search panel: invoice number, debtor number, reference and date.
	 */
	private String[] historischeFactuurSearchNames = new String[] { "hstFNummer", "hstFDebiteurnummer", "hstFReferentieOmschr", "hstFDatum" };
	private String[] orderedColumnNames;
	private String[] orderedSearchNames;
	private String[] orderedColumnLabels;
	private String[] orderedToolTips;
	private boolean[] columnsSortable;
	private Transformer[] displayTransFormers;
	private Set orderedFieldKeys;
	private HashMap orderedSearchInputComponents;
	/**
	 * Never filled in this class; it is handed to getColumnsSortable when the panel is built.
	 */
	private Set nonSortableColumnNames = new HashSet();

	/**
	 * Built on the first main call and re-added on later calls until close sets it to null;
	 * replaceScreenHeader does nothing while it is null.
	 */
	private Panel activePanel;

	/**
	 * Set when the panel is built; the mail-sent callback uses it to reach the editor and redraw
	 * the details screen.
	 */
	private HistorischeFacturenMaintenancePanel maintenancePanel;

	/**
	 * The lines of the invoice shown in the details screen; the maintenance panel drops it when
	 * the list is shown again.
	 */
	BillingCollectionTable factuurregelsCollectionTable;

	public HistorischeFacturenAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	/**
	 * The screen is cleared each time, but the same cached panel is added back, so the table,
	 * search and maintenance objects built earlier are kept between calls.
	 */
	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		if (activePanel == null) {
			activePanel = getHistorischeFacturenPanel(dataObject);
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	/**
	 * The ordered column names are computed before labels, tooltips, sortable flags and
	 * transformers, because each of those arrays is derived from orderedColumnNames and must line
	 * up with it position by position.
	 */
	private Panel getHistorischeFacturenPanel(DataObject dataObject) throws Exception {
		HashSet fieldKeys = HistorischeFactuurHelper.getHistorieFactuurFieldKeySet();
		historischeFactuurColumnNames = (String[]) fieldKeys.toArray(new String[fieldKeys.size()]);
		orderedFieldKeys = getOrderedSet(fieldKeys, dataObject.getLocale());
		orderedColumnNames = getOrderedArray(historischeFactuurColumnNames, dataObject.getLocale());
		orderedSearchNames = getOrderedArray(historischeFactuurSearchNames, dataObject.getLocale());
		orderedSearchInputComponents = getInputComponentsForSearchPanel(HistorieFactuurkop.class, orderedSearchNames, dataObject.getLocale());
		columnsSortable = getColumnsSortable(orderedColumnNames, nonSortableColumnNames, false);
		orderedColumnLabels = setLabels(orderedColumnNames, orderedColumnLabels, new String[0], "");
		orderedToolTips = setToolTips(orderedColumnNames, orderedToolTips, new String[0], "");
		displayTransFormers = getFactuurTransformers(orderedColumnNames);

		Panel panel = new Panel();
		panel.addUIObject(new Header("afbeelden-historische-facturen", "screen_name"));

		BillingODBTable table = new BillingODBTable(HistorieFactuurkopManagerFactory.getInstance());
		table.setName("historische-facturen");
		// The filter variable is bound through the map from getAdministratieParameter, so only
		// invoices of the administration code in the FAK session bean are listed.
		table.setFilter("admAdministratieNummer == administratie", getAdministratieParameter());
		table.setColumnNames(orderedColumnNames);
		table.setDefaultSettingsAndReplaceTableDimensionsWithDefaultDimensions(defaultHistorischeFactuurTableSettings);
		table.setColumnTypes(getFactuurFieldTypes(orderedColumnNames));
		table.setColumnLabels(orderedColumnLabels);
		table.setColumnTooltipCodes(orderedToolTips);
		table.setColumnSortable(columnsSortable);
		table.setDisplayTransformers(displayTransFormers);
		table.setInputComponents(orderedSearchInputComponents);
		table.setSortable(true);
		// Matches sortedColumn and desc in the default settings, so the highest invoice numbers
		// come first.
		table.orderByColumn("hstFNummer");
		table.setDescending(true);
		table.setTextCodeSingleObject("historische-factuur");
		table.setTextCodeMultipleObjects("historische-facturen");
		// Multiple selection is only offered when deleting is enabled; isDeleteEnabled is
		// protected, so a subclass can switch both this and the delete action on.
		if (isDeleteEnabled()) {
			table.setMultipleSelectable();
		}
		// Reloaded only after filter, columns and ordering are set, so the first load already uses
		// them.
		table.reload();

		CommonTable.SearchPanel searchPanel = table.createSearch(orderedSearchNames, true, false, true);
		searchPanel.setDefaultInputTransformer(new FactuurKeyTransformer());

		HistorischeFactuurEditor editor = new HistorischeFactuurEditor(orderedFieldKeys);
		// Together with create, edit and copy being disabled below, this leaves the details view
		// (and delete, if enabled) as the only way into an invoice.
		editor.setEditable(false);

		maintenancePanel = new HistorischeFacturenMaintenancePanel(this, HistorieFactuurkop.class, "historische-factuur", "historische-facturen", table,
				searchPanel, editor, getCloseAction()) {
			private static final long serialVersionUID = 1L;

			/**
			 * With the dossier module (DSB) licensed, the invoice is shown in its dossier too.
			 */
			protected FloatBar getDetailsBar() throws Exception {
				FloatBar floatBar = super.getDetailsBar();
				// The name check stops a second dossier action being added if the bar returned by
				// super already has one; the action is added only when ApiHelper reports the
				// license.
				if (floatBar.getUIOBjectByName(Action.class, "dossier-invoice") == null && ApiHelper.getOnBaseLicensed()) {
					floatBar.addAction(new Action("dossier-invoice") {
						private static final long serialVersionUID = 1L;

						public boolean execute(DataObject dataObject) throws Exception {
							// The dossier URL is built from the active invoice with the link type
							// "Relatie factuur" and opened in a browser window named "dossier".
							new BrowserWindow("dossier", ApiHelper.getOnBaseURL(getActiveObject(), "Relatie factuur"), null).open();
							return true;
						}
					}.setIcon("folder_image.png"));
				}
				return floatBar;
			}
		};
		maintenancePanel.setCreateEnabled(false);
		maintenancePanel.setEditEnabled(false);
		maintenancePanel.setCopyEnabled(false);
		maintenancePanel.setDeleteEnabled(isDeleteEnabled());
		maintenancePanel.setDetailsEnabled(true);
		panel.addUIObject(maintenancePanel);
		return panel;
	}

	/**
	 * Whether booked invoices are removed here (FAK removes them with their lines, attachments and
	 * process); the users don't.
	 */
	protected boolean isDeleteEnabled() {
		return false;
	}

	/**
	 * One-entry map binding "administratie" to the session's administration code for the table
	 * filter.
	 */
	private Map getAdministratieParameter() throws Exception {
		HashMap parameters = new HashMap();
		parameters.put("administratie", BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
		return parameters;
	}

	/**
	 * Shows the header of the screen with the text code.
	 */
	void replaceScreenHeader(String textCode) {
		// Nothing to update before main has built the panel, or after close.
		if (activePanel == null)
			return;
		// Finds the first Header of the panel, which is the screen-name header added when the
		// panel is built.
		Header header = (Header) activePanel.getFirstUIObject(Header.class, null, false);
		if (header != null) {
			header.setLabel(textCode);
		}
	}

	/**
	 * A window with the closing text of the invoice.
	 */
	UIObject getAfbeeldenSluittekstWindow(HistorieFactuurkop factuur) throws Exception {
		BillingWindow window = new BillingWindow("sluittekst");
		// The helper loads the invoice's closing text lines and joins them into one string for the
		// text area.
		String text = HistorischeFactuurHelper.getHistorieSluittekstregelsAsString(HistorischeFactuurHelper.getHistorieSluittekstregelsCollection(factuur));
		TextArea textArea = new TextArea("sluittekst", TextArea.TYPE_PLAIN, "sluittekst", text, 80);
		textArea.setHeight(10);
		textArea.setReadOnly(true);
		Panel panel = new Panel();
		panel.addUIObject(textArea);
		window.add(panel);
		window.add(new BillingCloseWindowAction(window));
		return window;
	}

	/**
	 * Opens the mail of the invoice with its archived documents; the mail goes out when the user
	 * sends it, and is recorded in the mail history.
	 *
	 * @return true: the window is shown on the present screen
	 */
	boolean executeMailAction(Action action, DataObject dataObject, final HistorieFactuurkop factuur) throws Exception {
		// Mail settings are validated before any address, template or archive attachment is
		// gathered.
		FactuurHelper.validateMailSettings();
		String fromAddress = HistorischeFactuurHelper.getEmailFromAddress(factuur);
		String ccAddress = factuur.getEFEmailAdresCcA();
		// A null or blank CC on the invoice falls back to the configured CC address; for example,
		// "  " trims to length 0, so the configured address is used.
		if (ccAddress == null || ccAddress.trim().length() == 0) {
			ccAddress = ApplicationConfiguration.getInstance().getMailCCEmailAddress();
		}
		String body = GebruiksgroepHelper.getMailTemplate(factuur);
		final String subject = HistorischeFactuurHelper.getMailSubject(factuur);
		// Attachments come from the invoice archive; two configuration flags decide whether the
		// writing paper and the extra attachments are included.
		ArrayList attachments = HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayList(factuur, false,
				ApplicationConfiguration.getInstance().getIncludeWritingPaperAtMailSending(),
				ApplicationConfiguration.getInstance().getIncludeAttachmentsAtMailSending());
		// The original concept number is trimmed and parsed as a long to find the internal
		// attachments to drop from the list. A non-numeric value throws NumberFormatException, and
		// a null value fails on trim, before the window opens.
		InvoiceAttachmentsHelper.removeInternalAttachments(Long.parseLong(factuur.getHstFOorsprConceptnr().trim()), attachments);

		EmailWindow emailWindow = new EmailWindow(fromAddress, factuur.getEFEmailAdresA(), true, ccAddress, true, factuur.getEFEmailAdresBccA(), subject,
				(Attachment[]) attachments.toArray(new Attachment[attachments.size()]), body) {
			private static final long serialVersionUID = 1L;

			public boolean mailVerzonden(DataObject dataObject, String from, String to, String cc, String bcc, String mailSubject, String inhoud,
					Attachment[] mailAttachments, String tempDir) throws Exception {
				// Sends with the values as edited in the window, not the prefilled ones, together
				// with the files the user uploaded there.
				boolean sent = FactuurHelper.sendInvoiceAsEmail(from, to, cc, bcc, mailSubject, inhoud, getOutputStream(), tempDir,
						FactuurHelper.DEFAULT_ATTACHMENT_FILE_EXTENSION, getUploadedAttachments());
				// Only after a successful send is the invoice updated: the address actually used,
				// the "J" flag, and the send time and date. A history entry is then written with
				// the urgent flag and body, and the editor and details screen are redrawn.
				if (sent) {
					factuur.setEFEmailAdresA(to);
					factuur.setEFEMailVerstJNA("J");
					factuur.setEFTijdEMailVerstA(new Time(System.currentTimeMillis()));
					factuur.setEFDatumEMailVerstA(Calendar.getInstance().getTime());
					MailHistoryHelper.createMailHistoryEntry(factuur, from, mailSubject, getUrgentCheckBox().isChecked(), System.currentTimeMillis(), inhoud);
					((HistorischeFactuurEditor) maintenancePanel.getEditor()).showMailState();
					maintenancePanel.displayEditOrDetailsScreen(false);
				}
				return sent;
			}
		};
		dataObject.addUIObject(emailWindow);
		return true;
	}

	/**
	 * Asks with which template and writing paper the PDF of the invoice is made again; the invoice
	 * processor then makes and archives it (InvoiceProcessController.reCreateInvoiceArchive).
	 *
	 * @return true: the window is shown on the present screen
	 */
	boolean executeRegenerateInvoicePDFAction(DataObject dataObject, final HistorieFactuurkop factuur) throws Exception {
		final BillingWindow window = new BillingWindow("regenerate-invoice-pdf");
		final ComboBox template = new ComboBox("factuurtemplate");
		// Options come from the templates of the session's data environment: the template name as
		// label and its index, as a string, as value.
		for (Iterator iterator = FactuurTemplateHelper.getFactuurTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()).iterator(); iterator
				.hasNext();) {
			FactuurTemplate factuurTemplate = (FactuurTemplate) iterator.next();
			template.addOption(factuurTemplate.getNaam(), String.valueOf(factuurTemplate.getIndex()));
		}
		// The usage group's template is preselected when it has one; otherwise the combo box keeps
		// its own default.
		FactuurTemplate gebruiksgroepTemplate = GebruiksgroepHelper.getFactuurTemplateForGebruiksgroep(factuur.getHstFGebruiksgroepAtr());
		if (gebruiksgroepTemplate != null) {
			template.setSelectedOptionValue(String.valueOf(gebruiksgroepTemplate.getIndex()));
		}
		final BriefpapierComboBox briefpapier = new BriefpapierComboBox("briefpapier");
		final MethodeVersturen methodeVersturen = new MethodeVersturen("methode-versturen");
		// Preselects the sending method stored on the invoice.
		methodeVersturen.setSelectedOptionValue(factuur.getHstFMethodeVerstuurd());
		final CodeAfdrukken codeAfdrukken = new CodeAfdrukken("code-afdrukken");

		Panel panel = new Panel();
		panel.addUIObject(template);
		panel.addUIObject(briefpapier);
		panel.addUIObject(methodeVersturen);
		panel.addUIObject(codeAfdrukken);
		window.add(panel);

		FloatBar bar = new FloatBar();
		bar.addAction(new Action("button-ok") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				String templateIndex = template.getSelectedOptionValue();
				// An empty template choice is rejected with a user message; since this happens
				// before closeWindow, the window stays open.
				if (templateIndex == null || templateIndex.length() == 0) {
					throw new UserMessageException("msg-geen-factuurtemplate-gekozen");
				}
				String briefpapierIndex = briefpapier.getSelectedOptionValue();
				// An empty writing-paper choice is passed as "0"; for example, no selection gives
				// briefpapierIndex "" and "0" is sent.
				InvoiceProcessController.reCreateInvoiceArchive(factuur, templateIndex,
						briefpapierIndex == null || briefpapierIndex.length() == 0 ? "0" : briefpapierIndex, methodeVersturen.getSelectedOptionValue(),
						codeAfdrukken.getSelectedOptionValue());
				// Closes the window first, then shows a confirmation that the invoice is being
				// made again.
				window.closeWindow(dataObject);
				dataObject.addUIObject(new Message("msg-factuur-wordt-opnieuw-aangemaakt", Message.TYPE_CONFIRM));
				return true;
			}
		}.setDefault(true).setIcon("tick.png"));
		bar.addAction(new BillingCloseWindowAction(window));
		window.add(bar);
		dataObject.addUIObject(window);
		return true;
	}

	/**
	 * Dropping the cached panel makes the next main call rebuild it, including the column
	 * configuration and a fresh table load.
	 */
	public void close() throws Exception {
		activePanel = null;
		factuurregelsCollectionTable = null;
	}

	protected String getAdapterName() {
		return "adapter-historische-facturen";
	}

	/**
	 * The details of a historical invoice (read only), with its lines below and its mail history.
	 */
	class HistorischeFactuurEditor extends BillingEditor {

		private static final long serialVersionUID = 1L;

		/**
		 * The invoice of the latest details screen; it is set in getDetailsScreen and read by
		 * getUIObject and showMailState, and stays null until the first invoice is opened.
		 */
		private HistorieFactuurkop factuur;

		private Label mailInfo;

		private BillingCollectionTable mailHistory;

		HistorischeFactuurEditor(Set fieldKeys) throws Exception {
			super("historischefacturen", HistorieFactuurkopManagerFactory.getInstance(), ScreenHelper.getHistorischeFactuurDetailScreenLayout(),
					HistorieFactuurkopConnector.getInstance(), new DataBeanValidationManager(HistorieFactuurkop.class), fieldKeys);
		}

		/**
		 * Adds the two extra layout keys with empty labels; their components come from
		 * getUIObject.
		 */
		public Map getKeyLabelPairs() {
			Map map = super.getKeyLabelPairs();
			map.put("lbl-mailinfo-date-time", "");
			map.put("mail-history", "");
			return map;
		}

		public UIObject getUIObject(String key) throws Exception {
			if ("mail-history".equals(key)) {
				// With no invoice yet, an empty label stands in for the history table.
				if (factuur == null) {
					return new Label("");
				}
				// Kept so that showMailState can refill this same table for later invoices.
				mailHistory = HistorischeFactuurHelper.getMailHistoryTable(factuur);
				return mailHistory;
			}
			if ("lbl-mailinfo-date-time".equals(key)) {
				// The new label is stored before showMailState runs, so its text is set right away
				// and on later updates.
				mailInfo = new Label();
				showMailState();
				return mailInfo;
			}
			return super.getUIObject(key);
		}

		/**
		 * Shows whether and when the invoice was mailed, and its mail history: the screen is made
		 * once, for the first invoice shown.
		 */
		void showMailState() throws Exception {
			if (mailInfo != null) {
				// Shows the "mail-niet-verstuurd" code unless the helper reports the invoice as
				// mailed; otherwise the translated text is followed by the formatted send date and
				// the send time.
				if (factuur == null || !HistorischeFactuurHelper.isMailVerstuurd(factuur)) {
					mailInfo.setLabel("mail-niet-verstuurd");
				} else {
					mailInfo.setLabel(translate("mail-verstuurd") + " " + Formathelper.getFormattedDate(factuur.getEFDatumEMailVerstA()) + " " + factuur.getEFTijdEMailVerstA());
				}
				// Marks the label as changed so the new text is shown.
				mailInfo.setModified();
			}
			if (mailHistory != null && factuur != null) {
				// Clearing and refilling the existing collection keeps the same table object on
				// screen instead of replacing it.
				mailHistory.getCollection().clear();
				mailHistory.getCollection().addAll(MailHistoryHelper.getMailHistory(factuur));
				mailHistory.reload();
			}
		}

		public UIObject getDetailsScreen(Object object) throws Exception {
			// The invoice is stored before super builds the screen, so getUIObject sees it if the
			// mail-history key is requested during that build.
			factuur = (HistorieFactuurkop) object;
			UIObject screen = super.getDetailsScreen(object);
			// Run after the screen is built so that reused mail components reflect this invoice
			// and not the previous one.
			showMailState();
			Panel panel = new Panel();
			panel.addUIObject(screen);
			// A new lines table is built for each details view, reading the invoice lines ordered
			// by line number, and it replaces the adapter's field.
			factuurregelsCollectionTable = new BillingCollectionTable(HistorieFactuurregelManagerFactory.getInstance(),
					factuur.getHistorieFactuurregelCollection(QueryFactory.create((String) null, "hstRRglNummer")), 15);
			factuurregelsCollectionTable.setName("historische-factuurregels");
			factuurregelsCollectionTable.setColumnNames(factuurregelColumnNames);
			factuurregelsCollectionTable.setDisplayTransformers(getFactuurTransformers(factuurregelColumnNames));
			factuurregelsCollectionTable.setTextCodeSingleObject("historische-factuurregel");
			factuurregelsCollectionTable.setTextCodeMultipleObjects("historische-factuurregels");
			factuurregelsCollectionTable.reload();
			panel.addUIObject(factuurregelsCollectionTable);
			return panel;
		}
	}
}
