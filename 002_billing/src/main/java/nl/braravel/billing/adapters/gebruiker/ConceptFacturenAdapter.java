/*
 * Builds the user's concept-invoice list with its action buttons and the windows those actions
 * open, and holds the state of the one invoice being edited. main builds the list panel once and
 * reuses it until close clears activePanel. The header and line editors of this package read and
 * write the package-private fields (activeInvoice, the screens, the lines table, the closing
 * text), and clearActiveInvoice resets them whenever the list screen is shown again. List actions
 * work on the selected rows and reload the table afterwards. Approval walks the stored route steps
 * of an invoice and mails the approver it reaches.
 */
package nl.braravel.billing.adapters.gebruiker;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.FactuurConnector;
import nl.braravel.billing.connectors.FactuurregelConnector;
import nl.braravel.billing.connectors.SluittekstregelConnector;
import nl.braravel.billing.db.AccorderingInfoDataBean;
import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceAttachmentsDataBean;
import nl.braravel.billing.db.Reden;
import nl.braravel.billing.db.RedenManagerFactory;
import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.RoutetabelFactuur;
import nl.braravel.billing.db.RoutetabelFactuurDataBean;
import nl.braravel.billing.db.RoutetabelFactuurManagerFactory;
import nl.braravel.billing.dbhelpers.AccorderingInfoHelper;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.GebruikerAccorderenHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.RouteLocatieHelper;
import nl.braravel.billing.dbhelpers.SluittekstregelHelper;
import nl.braravel.billing.interfaces.GebruikersNiveau;
import nl.braravel.billing.session.InvoerDefaultsBean;
import nl.braravel.billing.uiobjects.BillingCloseWindowAction;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.uiobjects.BillingMaintenancePanel;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.billing.util.InvoiceProcessController;
import nl.braravel.billing.util.datasources.TeAccorderenFacturenDataSource;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.transformers.FactuurKeyTransformer;
import nl.braravel.billing.validations.FactuurValidationManager;
import nl.braravel.billing.validations.FactuurregelValidationManager;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.ScreenHelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.reporting.TextMerger;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RadioButton;
import nl.quarara.esp.uiobjects.RadioGroup;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.VariableScreen;
import nl.quarara.esp.util.Editor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.MailHelper;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * The concept invoices of the usage group of the user: the list, and per invoice its header
 * (ConceptFacturenEditor) with its lines (FactuurregelEditor), text blocks, name and address lines
 * and closing text. A new invoice can be made from scratch or copied from a concept, standard or
 * booked invoice. The editors keep the invoice they work on, its lines and the rest in the fields
 * of this adapter until it is saved.
 */
public class ConceptFacturenAdapter extends BillingAdapter implements GebruikersNiveau {

	private static final long serialVersionUID = 1L;

	/**
	 * Default layout of the list as key=value pairs split by '|': a width per column, the table
	 * size, the columns shown (split by ';') and the sort, on concept number descending.
	 */
	private static final String defaultFactuurTableSettings = "selectColumn=22|fktConceptNummer=100|fktDatum=80|fktDebiteurnummer=100|"
			+ "fktReferentieOmschr=300|fktTotaalFaktuurBedrag=110|tableWidth=980|tableHeight=376|"
			+ "columnsToDisplay=fktConceptNummer;fktDatum;fktDebiteurnummer;fktReferentieOmschr;fktTotaalFaktuurBedrag|sortedColumn=fktConceptNummer|desc=true";

	/**
	 * Columns of the lines table in display order; their display transformers come from
	 * getFactuurTransformers as well.
	 */
	private static final String[] factuurregelColumnNames = new String[] { "fktRNummer", "fktRSoortRegel", "fktROmschrijving1", "fktRAantal", "fktRPrijs",
			"fktRBerekendBedrag", "fktRRekening" };

	/**
	 * The data object of the request; the editors and listeners of this package read it.
	 */
	DataObject dataObject;

	/* the list of the concept invoices and its editor */
	FactuurMaintenancePanel factuurMaintenancePanel;
	/**
	 * Created with the list panel; setSluittekst and updateFactuurScreen use it, so the list must
	 * have been built before they run.
	 */
	ConceptFacturenEditor factuurEditor;
	private BillingODBTable factuurODBTable;
	/**
	 * Built once by main and reused; close sets it to null so the next main builds a fresh list.
	 */
	private Panel activePanel;

	/* the screens of the invoice shown (create, copy, update, details) */
	VariableScreen createFactuurScreen;
	VariableScreen copyFactuurScreen;
	VariableScreen updateFactuurScreen;
	VariableScreen detailsFactuurScreen;

	/**
	 * The invoice shown (update, details); null for a new one.
	 */
	Factuur activeInvoice;

	/* what belongs to the invoice shown until it is saved */
	BillingCollectionTable factuurregelCollectionTable;
	FactuurregelsMaintenancePanel factuurregelsMaintenancePanel;
	FactuurregelEditor factuurregelEditor;
	HashMap tekstBlokMap;
	Collection nawGegevens;
	Collection nawExtendGegevens;
	Collection sluittekstCollection;
	DCGegevensBean dcGegevensBean;

	/**
	 * How an invoice is removed (asked with the delete action).
	 */
	RadioGroup soortVerwijdering;

	/* the columns of the tables to copy an invoice from */
	String[] conceptFactuurColumnNames;
	String[] conceptFactuurOrderedColumnNames;
	String[] conceptFactuurOrderedFieldTypes;
	String[] conceptFactuurOrderedColumnLabels;
	String[] conceptFactuurOrderedToolTips;
	boolean[] conceptFactuurColumnsSortable;
	Transformer[] conceptFactuurDisplayTransFormers;
	BillingODBTable conceptFactuurODBTable;

	String[] historischeFactuurColumnNames;
	String[] historischeFactuurOrderedColumnNames;
	String[] historischeFactuurOrderedFieldTypes;
	String[] historischeFactuurOrderedColumnLabels;
	String[] historischeFactuurOrderedToolTips;
	boolean[] historischeFactuurColumnsSortable;
	Transformer[] historischeFactuurDisplayTransFormers;
	BillingODBTable historischeFactuurODBTable;

	/**
	 * Stays empty in this class; each table gets its sort flags from getColumnsSortable with this
	 * set.
	 */
	private Set nonSortableColumnNames = new HashSet();

	public ConceptFacturenAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		// The adapter keeps its own reference as well, because the editors of this package read
		// this field directly.
		this.dataObject = dataObject;
	}

	public void setDataObject(DataObject dataObject) {
		super.setDataObject(dataObject);
		// Keeps the package field in step with the data object the base class holds.
		this.dataObject = dataObject;
	}

	public DataObject main(DataObject dataObject) throws Exception {
		// Set before the panel is built, since building it reads the locale of this data object.
		this.dataObject = dataObject;
		clearScreen(true, false);
		if (activePanel == null) {
			activePanel = getConceptFacturenPanel();
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	private Panel getConceptFacturenPanel() throws Exception {
		Panel panel = new Panel();
		panel.addUIObject(new Header("onderhouden-conceptfacturen", "screen_name"));

		// Only the attributes that are FieldMeta become columns, editor fields and search inputs.
		Set fieldKeys = getFieldKeys(FactuurManagerFactory.getInstance().getAttributes());
		// The same keys, ordered for the user's locale, give the column order of the list.
		String[] columns = getOrderedArray((String[]) fieldKeys.toArray(new String[fieldKeys.size()]), dataObject.getLocale());

		factuurODBTable = new BillingODBTable(FactuurManagerFactory.getInstance());
		factuurODBTable.setName("conceptfacturen");
		HashMap parameters = new HashMap();
		parameters.put("gebruiksgroep", BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode());
		// Only the concepts of the session's usage group are listed.
		factuurODBTable.setFilter("fktGebruiksgroepcode == gebruiksgroep", parameters);
		factuurODBTable.setColumnNames(columns);
		factuurODBTable.setColumnLabels(setLabels(columns, null, new String[0], ""));
		factuurODBTable.setDisplayTransformers(getFactuurTransformers(columns));
		factuurODBTable.setColumnTypes(getFactuurFieldTypes(columns));
		// The defaults fix widths, visible columns and sort; orderByColumn and setDescending below
		// set the same sort on concept number.
		factuurODBTable.setDefaultSettingsAndReplaceTableDimensionsWithDefaultDimensions(defaultFactuurTableSettings);
		factuurODBTable.setColumnSortable(getColumnsSortable(columns, nonSortableColumnNames, false));
		factuurODBTable.setInputComponents(getInputComponentsForSearchPanel(Factuur.class, columns, dataObject.getLocale()));
		factuurODBTable.setSortable(true);
		factuurODBTable.setMultipleSelectable();
		factuurODBTable.orderByColumn("fktConceptNummer");
		factuurODBTable.setDescending(true);
		factuurODBTable.setTextCodeSingleObject("conceptfactuur");
		factuurODBTable.setTextCodeMultipleObjects("conceptfacturen");
		factuurODBTable.reload();

		// Search covers concept number, debtor number and reference; typed keys pass through
		// FactuurKeyTransformer first.
		CommonTable.SearchPanel searchPanel = factuurODBTable.createSearch(getOrderedArray(new String[] { "fktConceptNummer", "fktDebiteurnummer",
				"fktReferentieOmschr" }, dataObject.getLocale()), true, false, true);
		searchPanel.setDefaultInputTransformer(new FactuurKeyTransformer());

		// The header editor stores through FactuurConnector and checks with
		// FactuurValidationManager; it gets the field keys as a set ordered for the locale.
		factuurEditor = new ConceptFacturenEditor(this, "conceptfacturen", FactuurManagerFactory.getInstance(), ScreenHelper.getFactuurDetailScreenLayout(),
				FactuurConnector.getInstance(), FactuurValidationManager.getInstance(), getOrderedSet(new HashSet(fieldKeys), dataObject.getLocale()));
		factuurEditor.setEditable(true);
		factuurEditor.setAllowedToAddOrEditScreen(true);

		soortVerwijdering = new RadioGroup("soort-verwijdering");
		soortVerwijdering.add(new RadioButton("verwijderen-definitief", "D"));
		soortVerwijdering.add(new RadioButton("verwijderen-crediteren", "C"));
		// D removes an invoice for good and C credits it; D is the preselected choice.
		soortVerwijdering.setSelectedValue("D");

		factuurMaintenancePanel = new FactuurMaintenancePanel(factuurODBTable, searchPanel, factuurEditor);
		factuurMaintenancePanel.addActionForMainButtonBar(new Action("afbeelden-sluittekst") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// With no row selected the invoice passed is null, and the window then works on
				// the closing text kept for the invoice being edited.
				return executeSluittekstAction(dataObject, (Factuur) factuurODBTable.getFirstSelectedObject());
			}
		}.setIcon("page_white_put.png"));
		factuurMaintenancePanel.addActionForMainButtonBar(new FacturenAction("button-goedkeuren") {
			private static final long serialVersionUID = 1L;

			void uitvoeren(DataObject dataObject, Factuur factuur) throws Exception {
				// Each selected invoice is approved, or moved one route step, on its own.
				goedkeuren(factuur);
			}
		}.setIcon("tick.png"));
		factuurMaintenancePanel.addActionForMainButtonBar(new Action("button-afkeuren") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ArrayList facturen = factuurODBTable.getSelectedObjects();
				if (facturen.isEmpty()) {
					throw new UserMessageException("msg-geen-factuur-geselecteerd");
				}
				// All selected invoices go to one window and share the reason chosen there.
				dataObject.addUIObject(getAfkeurenWindow(facturen));
				return true;
			}
		}.setIcon("cross.png"));
		factuurMaintenancePanel.addActionForMainButtonBar(new FacturenAction("button-blokkeren") {
			private static final long serialVersionUID = 1L;

			void uitvoeren(DataObject dataObject, Factuur factuur) throws Exception {
				// A toggle: a blocked invoice is unblocked and any other invoice is blocked.
				if (FactuurHelper.isGeblokkeerd(factuur)) {
					FactuurConnector.getInstance().deblokkeren(factuur);
				} else {
					FactuurConnector.getInstance().blokkeren(factuur);
				}
			}
		}.setIcon("lock.png"));
		// The attachments button only exists when the configuration enables attachment
		// maintenance.
		if (ApplicationConfiguration.getInstance().isInvoiceAttachmentsMaintainingEnabled()) {
			factuurMaintenancePanel.addActionForMainButtonBar(new Action("bijlagen") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					// Only the first selected invoice opens the window.
					Factuur factuur = (Factuur) factuurODBTable.getFirstSelectedObject();
					if (factuur == null) {
						throw new UserMessageException("msg-geen-factuur-geselecteerd");
					}
					dataObject.addUIObject(getBijlagenWindow(factuur));
					return true;
				}
			}.setIcon("attach.png"));
		}
		factuurMaintenancePanel.addActionForMainButtonBar(new Action("button-verzamelen") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// The collecting runs through ApiHelper on the AS400 connection; the reload brings
				// the list up to date afterwards.
				ApiHelper.verzamelFacturen(BillingConnectionHelper.getAS400Connection());
				factuurODBTable.reload();
				return true;
			}
		}.setIcon("page_white_stack.png"));
		factuurMaintenancePanel.addActionForMainButtonBar(new Action("button-verwerken") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ArrayList facturen = factuurODBTable.getSelectedObjects();
				if (facturen.isEmpty()) {
					throw new UserMessageException("msg-geen-factuur-geselecteerd");
				}
				// The window gets every selected invoice and itself leaves out those that cannot
				// be processed.
				dataObject.addUIObject(getVerwerkenWindow(facturen));
				return true;
			}
		}.setIcon("cog.png"));
		panel.addUIObject(factuurMaintenancePanel);
		return panel;
	}

	/**
	 * Names of the attributes that are FieldMeta; other AttributeMeta kinds are skipped, and an
	 * empty array gives an empty set.
	 */
	private static Set getFieldKeys(AttributeMeta[] attributes) {
		Set keys = new HashSet();
		for (int i = 0; i < attributes.length; i++) {
			if (attributes[i] instanceof FieldMeta) {
				keys.add(attributes[i].getName());
			}
		}
		return keys;
	}

	Factuur getActiveInvoice() {
		return activeInvoice;
	}

	/**
	 * The image a blocked invoice shows (in the list and in its header).
	 */
	Image getGeblokkeerdeFactuurImage() {
		return new Image("geblokkeerd", "lock.png");
	}

	/**
	 * The concept number must be typed in when the usage group does not number its concept
	 * invoices itself.
	 */
	boolean isConceptNummerVerplichtVeld() throws Exception {
		return !GebruiksgroepHelper.getAutomatischNummerenConceptFacturen();
	}

	/**
	 * The defaults of the input of the session (date, book year, period) on a new invoice.
	 */
	void getAndSetFactuurDefaults(Editor editor) throws Exception {
		InvoerDefaultsBean defaults = BillingConnectionHelper.getFAKSessionBean().getInvoerDefaults();
		// No defaults in the session, or an editor of another kind, leaves the screen as it is.
		if (defaults == null || !(editor instanceof ConceptFacturenEditor)) {
			return;
		}
		ConceptFacturenEditor factuurEditor = (ConceptFacturenEditor) editor;
		// A zero date, a zero period and a blank book year count as unset, so only the defaults
		// that are set are filled in; the int date goes through Formathelper into the screen
		// format.
		if (defaults.getDatum() != 0) {
			factuurEditor.setValueInputComponent("fktDatum", Formathelper.getFormattedDate(Integer.valueOf(defaults.getDatum())));
		}
		if (defaults.getBoekjaar() != null && defaults.getBoekjaar().trim().length() > 0) {
			factuurEditor.setValueInputComponent("fktBoekjaar", defaults.getBoekjaar());
		}
		if (defaults.getPeriode() != 0) {
			factuurEditor.setValueInputComponent("fktPeriode", String.valueOf(defaults.getPeriode()));
		}
	}

	/**
	 * The choice to credit the invoice copied, with its reason, side by side.
	 */
	UIObject getCrediterenGrid(ComboBox crediteren, Field redeCrediteren) throws Exception {
		ESPGridLayout grid = new ESPGridLayout();
		grid.add(crediteren, 0, 0);
		grid.add(redeCrediteren, 0, 1);
		Panel panel = new Panel();
		panel.addUIObject(grid);
		return panel;
	}

	/* the lines of the invoice */

	UIObject getFactuurregelsPanel(boolean wijzigbaar, boolean editable) throws Exception {
		// A new invoice (activeInvoice null) starts with no lines; otherwise the stored lines are
		// loaded as beans.
		ArrayList regels = activeInvoice == null ? new ArrayList() : FactuurHelper.getFactuurregelsAsBeans(activeInvoice);
		return getFactuurregelsPanel(wijzigbaar, editable, regels);
	}

	/**
	 * The lines of the invoice shown: a table with its editor; the lines are kept in the table until
	 * the invoice is saved.
	 *
	 * @param wijzigbaar whether the invoice may be changed at all
	 * @param editable whether lines can be added, changed and removed on this screen
	 * @param regels the lines (FactuurregelDataBean) the table starts with
	 */
	UIObject getFactuurregelsPanel(boolean wijzigbaar, boolean editable, ArrayList regels) throws Exception {
		// getNieuwFactuurregelnummer and FactuurregelsMaintenancePanel read this table's
		// collection, and the latter refills it from storage.
		factuurregelCollectionTable = new BillingCollectionTable(FactuurregelDataBean.class, regels, 10);
		factuurregelCollectionTable.setName("factuurregels");
		factuurregelCollectionTable.setColumnNames(factuurregelColumnNames);
		factuurregelCollectionTable.setDisplayTransformers(getFactuurTransformers(factuurregelColumnNames));
		factuurregelCollectionTable.setMultipleSelectable();
		factuurregelCollectionTable.setTextCodeSingleObject("factuurregel");
		factuurregelCollectionTable.setTextCodeMultipleObjects("factuurregels");
		factuurregelCollectionTable.reload();

		// The line editor gets the line attributes that are FieldMeta, ordered for the locale.
		Set fieldKeys = getOrderedSet(new HashSet(getFieldKeys(FactuurregelManagerFactory.getInstance().getAttributes())), dataObject.getLocale());
		factuurregelEditor = new FactuurregelEditor(this, "factuurregels", FactuurregelManagerFactory.getInstance(), ScreenHelper
				.getFactuurregelDetailScreenLayout(), FactuurregelConnector.getInstance(), FactuurregelValidationManager.getInstance(), fieldKeys, wijzigbaar);
		// A line can only be edited when the invoice may change and this screen allows editing;
		// wijzigbaar alone is also passed to the editor.
		factuurregelEditor.setEditable(wijzigbaar && editable);

		factuurregelsMaintenancePanel = new FactuurregelsMaintenancePanel(factuurregelCollectionTable, factuurregelEditor);
		// Create, edit, copy and delete follow the same two flags, so a read-only screen shows the
		// lines without any of these actions.
		factuurregelsMaintenancePanel.setCreateEnabled(wijzigbaar && editable);
		factuurregelsMaintenancePanel.setEditEnabled(wijzigbaar && editable);
		factuurregelsMaintenancePanel.setCopyEnabled(wijzigbaar && editable);
		factuurregelsMaintenancePanel.setDeleteEnabled(wijzigbaar && editable);
		factuurregelsMaintenancePanel.setShowHeaders(false);
		return factuurregelsMaintenancePanel;
	}

	/**
	 * The number the next line of the invoice gets: one more than the highest line number in the
	 * table (or of the stored invoice).
	 */
	String getNieuwFactuurregelnummer(Factuur factuur) throws Exception {
		int hoogste = 0;
		// The lines in the table come first; without a table the stored lines of the invoice are
		// read, and with no invoice there are none.
		Collection regels = factuurregelCollectionTable != null ? factuurregelCollectionTable.getCollection() : factuur == null ? new ArrayList()
				: FactuurHelper.getFactuurregelsAsBeans(factuur);
		for (Iterator iterator = regels.iterator(); iterator.hasNext();) {
			Object regel = iterator.next();
			// Table entries are beans and stored lines are Factuurregel objects, so both kinds are
			// read.
			String nummer = regel instanceof FactuurregelDataBean ? ((FactuurregelDataBean) regel).getFktRNummer() : ((Factuurregel) regel).getFktRNummer();
			try {
				// Numbers are trimmed first; lines numbered 1, ' 3' and 'x' give 3, since 'x' is
				// skipped, and the result is 4; no lines give 1.
				hoogste = Math.max(hoogste, Integer.parseInt(nummer.trim()));
			} catch (NumberFormatException e) {
				// a line without a number does not count
			}
		}
		return String.valueOf(hoogste + 1);
	}

	/**
	 * Shows the header of the invoice again after its lines changed (totals, state).
	 */
	void updateFactuurScreen(DataObject dataObject, boolean clear) throws Exception {
		// The update screen is preferred, then create, then copy; with none open there is nothing
		// to refresh.
		VariableScreen screen = updateFactuurScreen != null ? updateFactuurScreen : createFactuurScreen != null ? createFactuurScreen : copyFactuurScreen;
		if (screen == null) {
			return;
		}
		// Only the update screen of a stored invoice is filled again from that invoice, and not
		// when the caller asks to clear.
		if (activeInvoice != null && screen == updateFactuurScreen && !clear) {
			factuurEditor.updateUIObject(activeInvoice, screen);
		}
		// Every open screen found is marked modified, whether it was refilled or not.
		screen.setModified();
	}

	/* the closing text */

	/**
	 * A window to change the closing text of the invoice (one line of text a closing text line).
	 * The text is kept with the invoice shown until it is saved; for an invoice of the list it is
	 * stored at once.
	 */
	boolean executeSluittekstAction(DataObject dataObject, final Factuur factuur) throws Exception {
		Collection regels = sluittekstCollection;
		// An invoice of the list that is not the one being edited is read fresh, and its text is
		// not kept here.
		if (factuur != null && factuur != activeInvoice) {
			regels = SluittekstregelHelper.getSluittekstregelsCollection(factuur);
		} else if (sluittekstCollection == null) {
			sluittekstCollection = factuur == null ? new ArrayList() : SluittekstregelHelper.getSluittekstregelsCollection(factuur);
			regels = sluittekstCollection;
		}
		StringBuffer text = new StringBuffer();
		for (Iterator iterator = regels.iterator(); iterator.hasNext();) {
			Object regel = iterator.next();
			// Kept entries are beans made by setSluittekst and stored ones are Sluittekstregel
			// objects, so both kinds are read.
			text.append(regel instanceof Sluittekstregel ? ((Sluittekstregel) regel).getSluittekstRegeltekst() : ((SluittekstregelDataBean) regel)
					.getSluittekstRegeltekst());
			// Each line ends in a newline, so lines 'a' and 'b' fill the text area as 'a\nb\n'.
			text.append('\n');
		}
		final BillingWindow window = new BillingWindow("sluittekst");
		final TextArea textArea = new TextArea("sluittekst", TextArea.TYPE_PLAIN, "sluittekst", text.toString(), 80);
		textArea.setHeight(10);
		// Without an invoice the text is changeable; otherwise FactuurHelper.isWijzigbaar decides,
		// and an unchangeable invoice gets read-only text and no OK button.
		boolean wijzigbaar = factuur == null || FactuurHelper.isWijzigbaar(factuur);
		textArea.setReadOnly(!wijzigbaar);
		Panel panel = new Panel();
		panel.addUIObject(textArea);
		window.add(panel);
		FloatBar bar = new FloatBar();
		if (wijzigbaar) {
			bar.addAction(new Action("button-ok") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					// The invoice captured when the window opened decides whether the text is
					// stored at once or kept.
					setSluittekst(factuur, textArea.getValue());
					window.closeWindow(dataObject);
					return true;
				}
			}.setDefault(true).setIcon("tick.png"));
		}
		bar.addAction(new BillingCloseWindowAction(window));
		window.add(bar);
		dataObject.addUIObject(window);
		return true;
	}

	private void setSluittekst(Factuur factuur, String text) throws Exception {
		ArrayList regels = new ArrayList();
		// StringTokenizer drops empty tokens, so 'a\n\nb' gives two lines; a trailing '\r' is cut
		// below, so 'a\r\n\r\nb' gives three lines 'a', '' and 'b', numbered 1 to 3.
		StringTokenizer lines = new StringTokenizer(text == null ? "" : text, "\n");
		int nummer = 1;
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			if (line.endsWith("\r")) {
				line = line.substring(0, line.length() - 1);
			}
			SluittekstregelDataBean regel = new SluittekstregelDataBean();
			// A new invoice has no concept number yet, so its lines carry an empty one.
			regel.setFktConceptNummer(factuur == null ? "" : factuur.getFktConceptNummer());
			regel.setSluittekstRegelnummer(nummer++);
			regel.setSluittekstRegeltekst(line);
			regels.add(regel);
		}
		// Written at once only for an invoice of the list other than the one being edited;
		// otherwise the text is kept for the editors.
		boolean stored = factuur != null && factuur != activeInvoice;
		// a closing text of its own makes the closing text of the invoice a manual one ("*")
		if (!regels.isEmpty() && stored) {
			factuur.setStandaardSluittxtCode("*");
		} else if (!regels.isEmpty() && factuurEditor.getInputComponent("standaardSluittxtCode") != null) {
			// For the edited invoice the code goes into the header field, if the editor has one;
			// an empty text leaves the code as it is.
			factuurEditor.getInputComponent("standaardSluittxtCode").setValueAsString("*");
		}
		if (stored) {
			// The stored lines are replaced: all old ones are deleted, then the new ones created,
			// so an empty text removes them all.
			for (Iterator iterator = SluittekstregelHelper.getSluittekstregelsCollection(factuur).iterator(); iterator.hasNext();) {
				SluittekstregelConnector.getInstance().delete(iterator.next());
			}
			for (Iterator iterator = regels.iterator(); iterator.hasNext();) {
				SluittekstregelConnector.getInstance().create(iterator.next());
			}
			sluittekstCollection = null;
		} else {
			// Kept until the edited invoice is saved.
			sluittekstCollection = regels;
		}
	}

	/* copying from other invoices: the columns of the tables to choose from */

	void fillConceptKeyMaps() throws Exception {
		// initConceptFactuurData reads these names, so this must run before it.
		Set keys = getFieldKeys(FactuurManagerFactory.getInstance().getAttributes());
		conceptFactuurColumnNames = (String[]) keys.toArray(new String[keys.size()]);
	}

	void initConceptFactuurData(DataObject dataObject) throws Exception {
		// The arrays below are parallel to the ordered names: entry i of each belongs to column i.
		conceptFactuurOrderedColumnNames = getOrderedArray(conceptFactuurColumnNames, dataObject.getLocale());
		conceptFactuurColumnsSortable = getColumnsSortable(conceptFactuurOrderedColumnNames, nonSortableColumnNames, false);
		conceptFactuurOrderedColumnLabels = setLabels(conceptFactuurOrderedColumnNames, null, new String[0], "");
		conceptFactuurOrderedToolTips = setToolTips(conceptFactuurOrderedColumnNames, null, new String[0], "");
		conceptFactuurDisplayTransFormers = getFactuurTransformers(conceptFactuurOrderedColumnNames);
		conceptFactuurOrderedFieldTypes = getFactuurFieldTypes(conceptFactuurOrderedColumnNames);
	}

	void fillHistoryKeyMaps() throws Exception {
		// Same as for the concepts, from the attributes of the invoice history header; this must
		// run before initHistorischeFactuurData.
		Set keys = getFieldKeys(HistorieFactuurkopManagerFactory.getInstance().getAttributes());
		historischeFactuurColumnNames = (String[]) keys.toArray(new String[keys.size()]);
	}

	void initHistorischeFactuurData(DataObject dataObject) throws Exception {
		historischeFactuurOrderedColumnNames = getOrderedArray(historischeFactuurColumnNames, dataObject.getLocale());
		historischeFactuurColumnsSortable = getColumnsSortable(historischeFactuurOrderedColumnNames, nonSortableColumnNames, false);
		historischeFactuurOrderedColumnLabels = setLabels(historischeFactuurOrderedColumnNames, null, new String[0], "");
		historischeFactuurOrderedToolTips = setToolTips(historischeFactuurOrderedColumnNames, null, new String[0], "");
		historischeFactuurDisplayTransFormers = getFactuurTransformers(historischeFactuurOrderedColumnNames);
		historischeFactuurOrderedFieldTypes = getFactuurFieldTypes(historischeFactuurOrderedColumnNames);
	}

	/* approving, routing and processing */

	/**
	 * An action on each invoice chosen in the list; the list is shown again afterwards.
	 */
	abstract class FacturenAction extends Action {

		private static final long serialVersionUID = 1L;

		FacturenAction(String label) {
			super(label);
		}

		public boolean execute(DataObject dataObject) throws Exception {
			ArrayList facturen = factuurODBTable.getSelectedObjects();
			// At least one invoice must be selected; an exception on one invoice stops the loop,
			// leaving those before it done and the table not reloaded.
			if (facturen.isEmpty()) {
				throw new UserMessageException("msg-geen-factuur-geselecteerd");
			}
			for (Iterator iterator = facturen.iterator(); iterator.hasNext();) {
				uitvoeren(dataObject, (Factuur) iterator.next());
			}
			factuurODBTable.reload();
			return true;
		}

		abstract void uitvoeren(DataObject dataObject, Factuur factuur) throws Exception;
	}

	private void accorderingInfo(Factuur factuur, String soortInfo) throws Exception {
		// The note of the given kind is made for the invoice, marked with the session user's code,
		// and stored.
		AccorderingInfoDataBean info = AccorderingInfoHelper.getNieuwAccorderingInfoBeanVoorFactuur(factuur, soortInfo);
		info.setGebruikervan(BillingConnectionHelper.getFAKSessionBean().getGebruikersCode());
		AccorderingInfoHelper.createAccorderingsInfoBean(info);
	}

	/**
	 * Approves the invoice. An invoice with a route goes along the locations of its route table
	 * (those from its amount on): the first approval puts it at the first location, each approver
	 * of the location it is at passes it to the next one, and the last approval approves the
	 * invoice. The approver an invoice comes to gets a mail of what waits for approval.
	 */
	void goedkeuren(Factuur factuur) throws Exception {
		// Without a route code the invoice is approved at once and an approval note is stored.
		if (!FactuurHelper.heeftRouteCode(factuur)) {
			FactuurConnector.getInstance().goedkeuren(factuur);
			accorderingInfo(factuur, AccorderingInfoHelper.ACCOORD);
			return;
		}
		// One timestamp serves every step touched in this call.
		Timestamp nu = new Timestamp(System.currentTimeMillis());
		ArrayList stappen = getRouteStappen(factuur);
		RoutetabelFactuur volgende = null;
		// No stored steps yet means this is the first approval: the route is laid out and the
		// invoice goes to its first step, without checking the user.
		if (stappen.isEmpty()) {
			stappen = maakRouteStappen(factuur);
			accorderingInfo(factuur, AccorderingInfoHelper.EERSTE_ROUTESTAP);
			// When no location of the route applies to the amount there is no step, and the
			// invoice is approved below.
			volgende = stappen.isEmpty() ? null : (RoutetabelFactuur) stappen.get(0);
		} else {
			// Trace with steps A (done), B and C and the user at B: A is skipped, B is approved
			// and becomes volgende, and C, the next open step, replaces it and ends the loop, so
			// the invoice moves to C. With A and B done and the user at C, C is approved last and
			// the check below sets volgende to null.
			for (Iterator iterator = stappen.iterator(); iterator.hasNext();) {
				RoutetabelFactuur stap = (RoutetabelFactuur) iterator.next();
				if (stap.getGebruikerGeaccordeerd().trim().length() > 0) {
					continue;
				}
				if (volgende != null) {
					volgende = stap;
					break;
				}
				String gebruiker = BillingConnectionHelper.getFAKSessionBean().getGebruikersCode();
				// The user code must equal the location code of the first open step; anyone else
				// gets a user message before any step is changed.
				if (!gebruiker.equals(stap.getLocatie().trim())) {
					throw new UserMessageException("msg-factuur-niet-op-uw-locatie");
				}
				stap.setGebruikerGeaccordeerd(gebruiker);
				stap.setTimestampAfgehandeld(nu);
				accorderingInfo(factuur, AccorderingInfoHelper.ACCOORD);
				volgende = stap;
			}
			// If volgende is still approved, the step just approved was the last one, so no step
			// is left.
			if (volgende != null && volgende.getGebruikerGeaccordeerd().trim().length() > 0) {
				volgende = null;
			}
		}
		if (volgende == null) {
			// After the last step the invoice is at no location and is approved.
			factuur.setFktHuidigeLocatie("");
			FactuurConnector.getInstance().goedkeuren(factuur);
			return;
		}
		// The next step records when the invoice arrived, the invoice records where it is, and the
		// approver there is mailed.
		volgende.setTimestampOntvangen(nu);
		factuur.setFktHuidigeLocatie(volgende.getLocatie());
		mailTeAccorderen(volgende.getLocatie().trim());
	}

	private static ArrayList getRouteStappen(Factuur factuur) throws Exception {
		HashMap parameters = new HashMap();
		parameters.put("omgeving", BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		// The concept number is trimmed and parsed; a non-numeric one makes Long.valueOf throw.
		parameters.put("nummer", Long.valueOf(factuur.getFktConceptNummer().trim()));
		// Steps of this data environment and concept, with volgnummerRoute as the order field, so
		// goedkeuren walks them in route order.
		Query query = QueryFactory.create("dataOmgeving == omgeving && conceptnummer == nummer", "volgnummerRoute");
		query.setParameters(parameters);
		return new ArrayList(RoutetabelFactuurManagerFactory.getInstance().getCollection(query));
	}

	private static ArrayList maakRouteStappen(Factuur factuur) throws Exception {
		// The total is read as hundredths: 123456 gives 1234.56.
		BigDecimal bedrag = BigDecimal.valueOf(factuur.getFktTotaalFaktuurBedrag()).movePointLeft(2);
		for (Iterator iterator = RouteLocatieHelper.getRouteLocaties(factuur.getFktAccRouteCode().trim()).iterator(); iterator.hasNext();) {
			RouteLocatie locatie = (RouteLocatie) iterator.next();
			// A location that starts at an amount above the total is skipped, and one without an
			// amount always applies; with a total of 1234.56, a location from 2000 is left out and
			// one from 1000 kept.
			if (locatie.getBedragVanaf() != null && locatie.getBedragVanaf().compareTo(bedrag) > 0) {
				continue;
			}
			RoutetabelFactuurDataBean stap = new RoutetabelFactuurDataBean();
			stap.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
			stap.setConceptnummer(Long.parseLong(factuur.getFktConceptNummer().trim()));
			stap.setRouteCode(factuur.getFktAccRouteCode());
			stap.setGebruiksgroep(factuur.getFktGebruiksgroepcode());
			stap.setVolgnummerRoute(locatie.getVolgnummerRoute());
			stap.setLocatie(locatie.getLocatie());
			RoutetabelFactuurManagerFactory.getInstance().create(stap);
		}
		// Read back from storage so the caller gets the stored step objects, in the order
		// getRouteStappen gives them.
		return getRouteStappen(factuur);
	}

	/**
	 * Mails the approver what waits for approval at the approver's location (or to the stand-in
	 * when the approver is away), at most once a day on the days the approver wants mail.
	 */
	private void mailTeAccorderen(String locatie) throws Exception {
		GebruikerAccorderen gebruiker = GebruikerAccorderenHelper.getGebruikerAccorderen(locatie);
		// No approver record, or an empty mail address, means no mail is sent.
		String adres = gebruiker == null ? null : GebruikerAccorderenHelper.getMailAddress(gebruiker);
		if (adres == null || adres.trim().length() == 0) {
			return;
		}
		HashMap parameters = new HashMap();
		parameters.put("approver", locatie);
		// All open steps at this location that have arrived, so the mail lists every invoice
		// waiting there.
		Query query = QueryFactory.create("locatie == approver && gebruikerGeaccordeerd == '' && timestampOntvangen != null");
		query.setParameters(parameters);
		ArrayList teAccorderen = new ArrayList(RoutetabelFactuurManagerFactory.getInstance().getCollection(query));
		// The merge data hold the open steps, the session user's code and the approver's name.
		TeAccorderenFacturenDataSource gegevens = new TeAccorderenFacturenDataSource(teAccorderen, BillingConnectionHelper.getFAKSessionBean()
				.getGebruikersCode(), gebruiker.getGebruikerNaam());
		TextMerger merger = new TextMerger();
		// The mail settings are checked before they are loaded and used.
		FactuurHelper.validateMailSettings();
		EmailSettings settings = Settings.load().getEmailSettings();
		// Subject and body are translated templates merged with the data; the sender is the
		// configured address.
		new MailHelper(settings.getSmtpHost(), settings.getSmtpPort()).sendMessage(ApplicationConfiguration.getInstance().getMailSenderEmailAddress(),
				adres, null, null, merger.process(gegevens, translate("mail-te-accorderen-onderwerp")), merger.process(gegevens,
						translate("mail-te-accorderen-tekst")));
	}

	/**
	 * The window to submit the chosen invoices for processing: the invoice date, book year and
	 * period they are booked in, and whether the writing paper is printed with them. Only approved
	 * invoices that are not blocked are submitted.
	 */
	private BillingWindow getVerwerkenWindow(final ArrayList facturen) throws Exception {
		final BillingWindow window = new BillingWindow("verwerken-facturen");
		final DateSelectionField datum = new DateSelectionField("verwerkingsdatum");
		datum.setMandatory(true);
		final Field boekjaar = new Field("fktBoekjaar");
		boekjaar.setMandatory(true);
		final Field periode = new Field("fktPeriode");
		periode.setMandatory(true);
		final CheckBox briefpapier = new CheckBox("briefpapier-afdrukken");
		// Date, book year and period start from the first chosen invoice; the calling action makes
		// sure there is one.
		Factuur eerste = (Factuur) facturen.get(0);
		datum.setValueAsString(Formathelper.getFormattedDate(Integer.valueOf(eerste.getFktDatum())));
		boekjaar.setValueAsString(eerste.getFktBoekjaar().trim());
		periode.setValueAsString(String.valueOf(eerste.getFktPeriode()));
		Panel panel = new Panel();
		panel.addUIObject(datum);
		panel.addUIObject(boekjaar);
		panel.addUIObject(periode);
		panel.addUIObject(briefpapier);
		window.add(panel);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action("button-ok") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// Book year and period are checked first; a period that is not a decimal number
				// makes BigDecimal throw before any invoice is touched.
				ApiHelper.controleerVerwerkingParameters(BillingConnectionHelper.getAS400Connection(), boekjaar.getValue().trim(), new BigDecimal(periode
						.getValue().trim()));
				ArrayList teVerwerken = new ArrayList();
				for (Iterator iterator = facturen.iterator(); iterator.hasNext();) {
					Factuur factuur = (Factuur) iterator.next();
					// Only invoices that are no longer changeable, not yet processing and not
					// blocked go on; if none remain, a user message is raised.
					if (!FactuurHelper.isWijzigbaar(factuur) && !FactuurHelper.isInVerwerking(factuur) && !FactuurHelper.isGeblokkeerd(factuur)) {
						teVerwerken.add(factuur);
					}
				}
				if (teVerwerken.isEmpty()) {
					throw new UserMessageException("msg-geen-goedgekeurde-factuur-geselecteerd");
				}
				// Processing starts for the whole set in one call; then each invoice is marked as
				// processing and the list is reloaded.
				InvoiceProcessController.startProcessingInvoices(teVerwerken, datum.getValue(), boekjaar.getValue().trim(), periode.getValue().trim(),
						BillingConnectionHelper.getFAKSessionBean().getGebruikersCode(), briefpapier.isChecked());
				for (Iterator iterator = teVerwerken.iterator(); iterator.hasNext();) {
					FactuurConnector.getInstance().verwerken((Factuur) iterator.next());
				}
				factuurODBTable.reload();
				return window.closeWindow(dataObject);
			}
		}.setValidationEnabled(true).setDefault(true).setIcon("tick.png"));
		bar.addAction(new BillingCloseWindowAction(window));
		window.add(bar);
		return window;
	}

	/**
	 * The window to reject the chosen invoices, with the reason of rejection (the reasons of the
	 * data environment); the reason is noted at the route step the invoice is at.
	 */
	private BillingWindow getAfkeurenWindow(final ArrayList facturen) throws Exception {
		final BillingWindow window = new BillingWindow("button-afkeuren");
		final ComboBox reden = new ComboBox("redenAfkeuren");
		// The empty first option lets the user reject without a reason; the code then stays empty.
		reden.addOption("", "");
		HashMap parameters = new HashMap();
		parameters.put("omgeving", BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		// Reasons of type 1 of the session's data environment, ordered by code; each shows code
		// and description and has the code as its value.
		Query query = QueryFactory.create("dataOmgeving == omgeving && soortReden == 1", "codeReden");
		query.setParameters(parameters);
		for (Iterator iterator = RedenManagerFactory.getInstance().getCollection(query).iterator(); iterator.hasNext();) {
			Reden r = (Reden) iterator.next();
			reden.addOption(r.getCodeReden().trim() + " " + r.getOmschrijving().trim(), r.getCodeReden().trim());
		}
		Panel panel = new Panel();
		panel.addUIObject(reden);
		window.add(panel);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action("button-ok") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				String code = reden.getSelectedOptionValue() == null ? "" : reden.getSelectedOptionValue();
				for (Iterator iterator = facturen.iterator(); iterator.hasNext();) {
					Factuur factuur = (Factuur) iterator.next();
					String locatie = factuur.getFktHuidigeLocatie().trim();
					for (Iterator stappen = getRouteStappen(factuur).iterator(); stappen.hasNext();) {
						RoutetabelFactuur stap = (RoutetabelFactuur) stappen.next();
						// Only the open step at the invoice's current location gets the reason and
						// the time it was handled; an invoice without a route has no steps to
						// mark.
						if (locatie.equals(stap.getLocatie().trim()) && stap.getGebruikerGeaccordeerd().trim().length() == 0) {
							stap.setRedenAfkeuren(code);
							stap.setTimestampAfgehandeld(new Timestamp(System.currentTimeMillis()));
						}
					}
					// The invoice is rejected, taken off its location and given a rejection note.
					FactuurConnector.getInstance().afkeuren(factuur);
					factuur.setFktHuidigeLocatie("");
					accorderingInfo(factuur, AccorderingInfoHelper.AFGEKEURD);
				}
				factuurODBTable.reload();
				return window.closeWindow(dataObject);
			}
		}.setDefault(true).setIcon("tick.png"));
		bar.addAction(new BillingCloseWindowAction(window));
		window.add(bar);
		return window;
	}

	/**
	 * The attachments of a concept invoice: those attached (shown by clicking them, marked
	 * internal or not, removed), those suggested from the folder of the attachments (added) and,
	 * when the settings allow it, a file to upload.
	 */
	private BillingWindow getBijlagenWindow(final Factuur factuur) throws Exception {
		final BillingWindow window = new BillingWindow("bijlagen");
		// The concept number must be numeric; the attachments are looked up by it.
		final long concept = Long.parseLong(factuur.getFktConceptNummer().trim());
		final BillingCollectionTable bijlagen = InvoiceAttachmentsHelper.getAttachedInvoiceAttachmentsTable(concept);
		window.add(bijlagen);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action("bijlage-intern") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				for (Iterator iterator = bijlagen.getSelectedObjects().iterator(); iterator.hasNext();) {
					InvoiceAttachments bijlage = (InvoiceAttachments) iterator.next();
					// Each selected attachment has its internal flag flipped.
					bijlage.setIntern(!bijlage.getIntern());
				}
				// Each action ends by building the window again, so it shows the new state.
				return toonBijlagen(dataObject, window, factuur);
			}
		}.setIcon("lock.png"));
		bar.addAction(new Action("verwijderen") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				for (Iterator iterator = bijlagen.getSelectedObjects().iterator(); iterator.hasNext();) {
					InvoiceAttachmentsHelper.removeInvoiceAttachment(concept, (InvoiceAttachments) iterator.next());
				}
				return toonBijlagen(dataObject, window, factuur);
			}
		}.setIcon("delete.png").setConfirmationMessage("question-are-you-sure"));
		window.add(bar);
		// Suggestions are only offered when an attachments folder is configured.
		final BillingCollectionTable voorgesteld = InvoiceAttachmentsHelper.getInvoiceAttachmentsPath() == null ? null : InvoiceAttachmentsHelper
				.getSuggestedAttachmentsTable(factuur);
		if (voorgesteld != null) {
			window.add(new Label("bijlagen-voorgesteld"));
			window.add(voorgesteld);
			FloatBar toevoegen = new FloatBar();
			toevoegen.addAction(new Action("bijlagen-toevoegen") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					for (Iterator iterator = voorgesteld.getSelectedObjects().iterator(); iterator.hasNext();) {
						InvoiceAttachmentsDataBean bijlage = (InvoiceAttachmentsDataBean) iterator.next();
						// An attachment already on the invoice is not added twice.
						if (!InvoiceAttachmentsHelper.isAttachedToInvoice(factuur, bijlage)) {
							InvoiceAttachmentsHelper.addInvoiceAttachmentToInvoice(factuur, bijlage);
						}
					}
					return toonBijlagen(dataObject, window, factuur);
				}
			}.setIcon("add.png"));
			window.add(toevoegen);
		}
		if (InvoiceAttachmentsHelper.isAllowedToUploadInvoiceAttachments()) {
			final FileSelectionField bestand = new FileSelectionField("file", 40);
			Panel panel = new Panel();
			panel.addUIObject(bestand);
			window.add(panel);
			FloatBar uploaden = new FloatBar();
			uploaden.addAction(new Action("bijlage-uploaden") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					byte[] inhoud = bestand.getFileContent(dataObject);
					// An empty upload is refused with a user message.
					if (inhoud == null || inhoud.length == 0) {
						throw new UserMessageException("msg-no-data-uploaded");
					}
					String naam = bestand.getValue();
					InvoiceAttachmentsDataBean bijlage = new InvoiceAttachmentsDataBean();
					// Only the part after the last '/' or '\' is kept: 'dir\a.pdf' gives 'a.pdf',
					// and a plain 'a.pdf' stays whole since both indexes are -1.
					bijlage.setName(naam.substring(Math.max(naam.lastIndexOf('/'), naam.lastIndexOf('\\')) + 1));
					bijlage.setAttachment(inhoud);
					bijlage.setFilesize(inhoud.length);
					InvoiceAttachmentsHelper.addInvoiceAttachmentToInvoice(factuur, bijlage);
					return toonBijlagen(dataObject, window, factuur);
				}
			}.setIcon("page_white_get.png"));
			window.add(uploaden);
		}
		FloatBar sluiten = new FloatBar();
		sluiten.addAction(new BillingCloseWindowAction(window));
		window.add(sluiten);
		return window;
	}

	/**
	 * Shows the attachments window again as they are now, and the list with the attachment image
	 * of the invoice.
	 */
	private boolean toonBijlagen(DataObject dataObject, BillingWindow window, Factuur factuur) throws Exception {
		// The old window is closed and a new one built, and the list reloads so its attachment
		// image matches.
		window.closeWindow(dataObject);
		factuurODBTable.reload();
		dataObject.addUIObject(getBijlagenWindow(factuur));
		return true;
	}

	/**
	 * Sends the attachment of a concept invoice that was clicked (see
	 * InvoiceAttachmentsHelper.getAttachedInvoiceAttachmentsTable).
	 */
	public DataObject downloadInvoiceAttachment(DataObject dataObject) throws Exception {
		// The clicked table entry carries the attachment under the key invoiceAttachment; without
		// one the list is shown.
		InvoiceAttachments attachment = (InvoiceAttachments) dataObject.getExecutedActionObject().getObject("invoiceAttachment");
		if (attachment == null) {
			return main(dataObject);
		}
		BinaryObject binaryObject = new BinaryObject(attachment.getAttachment(), BinaryObject.TYPE_BIN, dataObject);
		binaryObject.openSaveAsDialog(attachment.getName());
		// The binary object is returned instead of the data object, so the response is the file,
		// offered under its stored name.
		return binaryObject;
	}

	/**
	 * Forgets the invoice shown and what belongs to it (back to the list).
	 */
	void clearActiveInvoice() {
		// Every per-invoice field goes back to null, so the next invoice starts with a fresh lines
		// table and closing text.
		activeInvoice = null;
		createFactuurScreen = null;
		copyFactuurScreen = null;
		updateFactuurScreen = null;
		detailsFactuurScreen = null;
		factuurregelCollectionTable = null;
		factuurregelsMaintenancePanel = null;
		factuurregelEditor = null;
		tekstBlokMap = null;
		nawGegevens = null;
		nawExtendGegevens = null;
		sluittekstCollection = null;
		dcGegevensBean = null;
	}

	public void close() throws Exception {
		clearActiveInvoice();
		// activePanel is dropped as well, so the next main builds the list again.
		activePanel = null;
	}

	protected String getAdapterName() {
		return "adapter-conceptfacturen";
	}

	/**
	 * The list of the concept invoices with the screens of one; it knows which screen it shows
	 * (getCurrentScreen: "main", "create", "update", "copy" or "details").
	 */
	class FactuurMaintenancePanel extends BillingMaintenancePanel {

		private static final long serialVersionUID = 1L;

		FactuurMaintenancePanel(CommonTable table, UIObject searchPanel, Editor editor) throws Exception {
			super(Factuur.class, "conceptfactuur", "conceptfacturen", table, searchPanel, editor, ConceptFacturenAdapter.this.getCloseAction());
		}

		protected void displayMainScreen() throws Exception {
			super.displayMainScreen();
			// Showing the list forgets the invoice that was being edited.
			clearActiveInvoice();
		}
	}

	/**
	 * The lines of the invoice shown. A line is stored with the invoice it belongs to at once, so a
	 * new invoice is stored (from its header on the screen) before its first line is made. After a
	 * line is added, copied, changed or removed the lines are shown again as stored (setReorderNeeded).
	 */
	class FactuurregelsMaintenancePanel extends BillingMaintenancePanel {

		private static final long serialVersionUID = 1L;

		/**
		 * Set through setReorderNeeded; displayMainScreen reloads the lines once and then clears
		 * it.
		 */
		private boolean reorderNeeded;

		FactuurregelsMaintenancePanel(CommonTable table, Editor editor) throws Exception {
			super(FactuurregelDataBean.class, "factuurregel", "factuurregels", table, editor, null);
		}

		void setReorderNeeded(boolean reorderNeeded) {
			this.reorderNeeded = reorderNeeded;
		}

		protected Action createAddActionForMainScreen() {
			final Action add = super.createAddActionForMainScreen();
			return new Action("button-create") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					// For a new invoice on the create screen, the header is stored first so the
					// line has an invoice to belong to; a null result means nothing was stored,
					// and the screen stays.
					if (activeInvoice == null && createFactuurScreen != null) {
						activeInvoice = (Factuur) factuurEditor.getCreatedOrCopiedObject(createFactuurScreen, null);
						if (activeInvoice == null) {
							return true;
						}
					}
					// Only then does the base add action run.
					return add.execute(dataObject);
				}
			}.setValidationEnabled(true).setIcon("add.png");
		}

		protected void displayMainScreen() throws Exception {
			if (reorderNeeded && factuurregelCollectionTable != null && activeInvoice != null) {
				// The table's collection is refilled in place from storage, so it holds the lines
				// as stored.
				factuurregelCollectionTable.getCollection().clear();
				factuurregelCollectionTable.getCollection().addAll(FactuurHelper.getFactuurregelsAsBeans(activeInvoice));
				factuurregelCollectionTable.reload();
				reorderNeeded = false;
			}
			super.displayMainScreen();
		}
	}
}
