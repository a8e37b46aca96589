/*
 * A stateful screen adapter that lists route invoices, for one user or for all users, and carries
 * out each chosen action through an FMS program call obtained from its factory. The constructor
 * reads the settings and builds the list. Each table row gets a context menu gated by
 * getActieToegestaan, and each action either sets activePanel, which main then renders, or adds a
 * window. Opening details or coding sets currentInvoice, switches the FMS logon to the invoice's
 * administration and book year, and locks the invoice (coding locks only when coding is enabled);
 * back, next and close unlock it. Subclasses change behaviour by overriding the panel class, the
 * gate and the control-code getters.
 */
package nl.quarara.fms.approval.adapters;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.ErrorWindow;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.approval.helpers.DocumentHelper;
import nl.quarara.fms.approval.helpers.EditAllInvoiceRouteHelper;
import nl.quarara.fms.approval.helpers.InvoiceHelper;
import nl.quarara.fms.approval.helpers.SelecteerInvoerSjabloonHelper;
import nl.quarara.fms.approval.keytransformers.FMSAmountKeyTransformer;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.approval.screens.budgethouder.DeclineInvoicePanel;
import nl.quarara.fms.approval.screens.budgethouder.ForwardUnforwardInvoicePanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceCodingLinesDetailPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceCodingLinesPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceInfoPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceRoutePanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceRouteUsersToDisplayAdapterPanel;
import nl.quarara.fms.approval.screens.budgethouder.NewRouteLocationPanel;
import nl.quarara.fms.approval.screens.budgethouder.ToApproveInvoiceDetailPanel;
import nl.quarara.fms.approval.screens.budgethouder.ToApproveInvoicesPanel;
import nl.quarara.fms.approval.screens.budgethouder.WaitInvoicePanel;
import nl.quarara.fms.common.api.ApproveInvoice;
import nl.quarara.fms.common.api.ApproveInvoiceFactory;
import nl.quarara.fms.common.api.ApproveSettings;
import nl.quarara.fms.common.api.ApproveSettingsFactory;
import nl.quarara.fms.common.api.ApproveUserSettings;
import nl.quarara.fms.common.api.ApproveUserSettingsFactory;
import nl.quarara.fms.common.api.ChangeInvoiceRoute;
import nl.quarara.fms.common.api.ChangeInvoiceRouteFactory;
import nl.quarara.fms.common.api.CreateInvoiceLineViaSjabloon;
import nl.quarara.fms.common.api.CreateInvoiceLineViaSjabloonFactory;
import nl.quarara.fms.common.api.DeclineInvoice;
import nl.quarara.fms.common.api.DeclineInvoiceFactory;
import nl.quarara.fms.common.api.FMSAPI;
import nl.quarara.fms.common.api.FMSAdapterConnection;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.FMSSCHERMAPI;
import nl.quarara.fms.common.api.ForwardInvoice;
import nl.quarara.fms.common.api.ForwardInvoiceFactory;
import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.RetrieveInvoice;
import nl.quarara.fms.common.api.RetrieveInvoiceFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceRoute;
import nl.quarara.fms.common.api.RetrieveInvoiceRouteFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceRouteUsersTo;
import nl.quarara.fms.common.api.RetrieveInvoiceRouteUsersToFactory;
import nl.quarara.fms.common.api.RetrieveScreenDefinitionFields;
import nl.quarara.fms.common.api.RetrieveScreenDefinitionFieldsFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.ScreenToApproveInvoices;
import nl.quarara.fms.common.api.ScreenToApproveInvoicesFactory;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.ApproveSettingsBean;
import nl.quarara.fms.common.api.bean.ApproveUserSettingsBean;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoerSjablonenBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteUsersToBean;
import nl.quarara.fms.common.api.bean.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean;
import nl.quarara.fms.common.api.bean.RetrieveScreenDefinitionFieldsBean;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.fms.common.helpers.EmailHelper;
import nl.quarara.fms.common.uiobjects.FMSAPIPanel;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSConfirmTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.JavaScriptInstructionSet;
import nl.quarara.fms.common.util.SerializableIterator;

/**
 * The invoices waiting in the route (FMS program EKMMXFR) of a user, with what can be done to
 * them: details, approve, reject, forward (to a user or by e-mail) and its undoing, hold and its
 * release, information, the invoice image and dossier, coding lines (also from an input
 * template), the route and its changes. This class shows the invoices of any user (the
 * maintenance screens: all, rejected and complete-after-route invoices; screen name
 * ALLINVOICES, REJECTEDINVOICES, COMPLETEINVOICES); MainAdapter shows those of the logged on
 * user (TOAPPROVE). Which actions an invoice offers is decided by getActieToegestaan; the
 * control codes sent to FMS by the getters a screen overrides.
 */
public class AllToApproveInvoicesDisplayAdapter extends FMSApproveAdapter {

	private static final long serialVersionUID = 1L;

	/**
	 * End of the invoice lines (*READALL).
	 */
	public static final ReturnCodeHandler IGNORE_RETURNCODE_INVOICELINEHELPER = new IgnoreReturnCodes(new String[] { "USR1696" });

	/**
	 * The user settings of a user that is not logged on to the operation area.
	 */
	public static final ReturnCodeHandler IGNORE_RETURNCODE_USERSETTINGSNOTLOGGEDINOPERATIONCODE = new IgnoreReturnCodes(new String[] { "USR5808" });

	/** The invoices read per call of the invoice program. */
	protected static final int PAGE_SIZE = 50;
	/** The rows of a table page. */
	protected static final int TABLE_SIZE = 12;

	/** The invoices to approve. */
	public static final String SOORT_TE_ACCORDEREN = "0";
	/** The invoices forwarded to the user. */
	public static final String SOORT_DOORGESTUURD = "1";

	/** ChangeInvoiceRoute action codes. */
	protected static final String AKTIE_LOCATIE_TOEVOEGEN = "1";
	/**
	 * The remaining ChangeInvoiceRoute codes are passed through changeRoute as they stand.
	 * deleteRouteLocations, setCurrentRouteLocation, setOtherRoute, deleteInvoiceRoute and
	 * invoiceRouteToNextLocation each choose one of them.
	 */
	protected static final String AKTIE_LOCATIE_WIJZIGEN = "2";
	protected static final String AKTIE_LOCATIE_WISSEN = "3";
	protected static final String AKTIE_HUIDIGE_LOCATIE = "4";
	protected static final String AKTIE_ANDERE_ROUTE = "5";
	protected static final String AKTIE_ROUTE_TOEVOEGEN = "6";
	protected static final String AKTIE_ROUTE_WISSEN = "7";
	protected static final String AKTIE_VOLGENDE_LOCATIE = "8";

	/**
	 * These are bean property names that CommonObjectDataReader reads from RetrieveInvoiceBean.
	 * The 13 entries are index-aligned with COLUMN_LABELS and with the size, type and transformer
	 * arrays in createInvoiceTable, so adding a column means adding an entry at the same index in
	 * each.
	 */
	private static final String[] COLUMN_NAMES = new String[] { "fKKPFaktuurStuknummer", "faktDatum", "naamWoonplaats", "bedragOpgemaakt",
			"valutaNaamVerkort", "fKKPOmschrijving", "fKKPVervaldatum", "naamHuidigeLocatie", "faktuurInfoAanwezigJN", "coderingenAanwezig",
			"fKKPWachtenOp", "fKKPFactuurDoorgestuurd", "administratie" };
	/**
	 * These label text codes are positional: the label at index i names the column at index i of
	 * COLUMN_NAMES.
	 */
	private static final String[] COLUMN_LABELS = new String[] { "invoice", "invoice-date", "relation", "invoice-amount", "currency-short",
			"invoice-description", "due-date", "current-location", "information-present", "coding-status", "waiting", "relayed", "administration" };

	/**
	 * A context action on a row of a table of the screen; the page it posts to is the adapter.
	 */
	public static class RowContextAction extends ContextAction {

		private static final long serialVersionUID = 1L;

		/**
		 * This constructor takes a target but no adapter or method; the caller decides what the
		 * action posts to.
		 */
		public RowContextAction(String label, int contextTarget) {
			super(label, contextTarget);
		}

		public RowContextAction(String icon, String label, int contextTarget) {
			super(label, contextTarget);
			setIcon(icon);
		}

		/**
		 * The action gets an empty label, so it is shown by its method alone unless an icon is
		 * set.
		 */
		public RowContextAction(Adapter adapter, String method) {
			this("", adapter, method);
		}

		public RowContextAction(String label, Adapter adapter, String method) {
			super(label, adapter, method);
			// The row target is set after the super call, because the adapter constructor of
			// ContextAction is given no target.
			setContextTarget(ContextAction.TARGET_ROW);
		}

		public RowContextAction(String icon, String label, Adapter adapter, String method) {
			this(label, adapter, method);
			setIcon(icon);
		}
	}

	/**
	 * What a window does after its work is done (e.g. show the next screen); the result is that
	 * of an Action: true when the screen was changed in place.
	 */
	public abstract static class CallbackAction implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Returning true means the page was changed in place, for example by adding a window.
		 * Returning false means the screen must be rendered again.
		 */
		public abstract boolean execute(DataObject dataObject) throws Exception;
	}

	protected String screenName;
	/**
	 * getAdapterName returns this text code, so a subclass can change the screen title by
	 * assigning it.
	 */
	protected String adapterNameTextCode = "invoices-to-approve";
	/** The user whose invoices are shown; blank for all (maintenance screens). */
	protected String approveUser = "";

	/**
	 * The list panel is built once by reflection and later only reset, so listeners bound to it
	 * stay valid.
	 */
	protected Panel mainPanel;
	/**
	 * main renders whatever panel this holds. Actions set it and then return false so the new
	 * panel is shown.
	 */
	protected UIObject activePanel;
	protected CollectionTable toApproveTable;
	/**
	 * This stays null on maintenance screens; every use checks for null first.
	 */
	protected CollectionTable forwardedTable;
	/**
	 * The route tables are public and get filled through their setters by the route-editing
	 * helpers.
	 */
	public CollectionTable routeTable;
	public CollectionTable routeLocationTable;
	public CollectionTable invoerSjabloonTable;
	protected CollectionTable routeDetailsTable;
	protected CollectionTable codeLineTable;
	protected ComboBox filterBox;
	/**
	 * This is non-null only while a coding screen is open. setActivePanel and the back button of a
	 * line's detail screen use it to decide where to return.
	 */
	protected InvoiceCodingLinesPanel codingPanel;
	/**
	 * This is the invoice whose detail or coding screen is open. close, next and the back buttons
	 * unlock it and clear it.
	 */
	protected RetrieveInvoiceBean currentInvoice;
	/**
	 * Records whether the invoice was opened from the forwarded table. createDetailScreen reads it
	 * to choose the detail screen kind.
	 */
	protected boolean forwardedScreen = false;
	protected ApproveSettingsBean approveSettingsBean;
	protected ApproveUserSettingsBean approveUserSettingsBean;
	/**
	 * Holds the administration and book year the FMS job is currently logged on to; changeLogon
	 * compares against it to avoid reconnecting for each action.
	 */
	protected FMSAdapterConnection fmsAdapterConnection = new FMSAdapterConnection();

	public AllToApproveInvoicesDisplayAdapter(DataObject dataObject, String screenName) throws Exception {
		super(dataObject);
		setSingleton(true);
		// screenName must be set before isBeheer, getTypeOfUser or the invoice reads are used,
		// because all of them depend on it.
		this.screenName = screenName;
		// A blank user makes the invoice program return the invoices of all users; the to-approve
		// screen reads only the active user's invoices.
		approveUser = isBeheer() ? "" : FMSConnectionHelper.getActiveUserId();
		retrieveSettings();
		// The option values 0, 1 and 2 are sent unchanged as the FMS filter, with 0 selected at
		// start. The box exists before the first list read, so getFilter already sees its value.
		filterBox = new ComboBox("filter", new String[] { "all", "waiting", "not-waiting" }, new String[] { "0", "1", "2" }, "0");
		filterBox.setDiscardLabel(true);
		filterBox.addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				// A change of filter rereads both lists from FMS rather than filtering the rows
				// held in memory.
				createOrResetMainScreenFCA31001();
			}
		});
		createOrResetMainScreenFCA31001();
	}

	/**
	 * Whether the screen shows the invoices of any user (maintenance) instead of those of the
	 * logged on user.
	 */
	protected boolean isBeheer() {
		// Any screen name other than TOAPPROVESCREEN counts as maintenance, a null screen name
		// included.
		return !FMSApproveAdapter.TOAPPROVESCREEN.equals(screenName);
	}

	protected String getTypeOfUser() {
		return isBeheer() ? ApproveScreenPanel.BEHEER : ApproveScreenPanel.ACTIVE;
	}

	protected String getAdapterName() {
		return adapterNameTextCode;
	}

	public String getScreenName() {
		return screenName;
	}

	protected void retrieveSettings() throws Exception {
		ApproveSettings approveSettings = ApproveSettingsFactory.getInstance();
		approveSettings.setAPRSleutel("010");
		// The general settings are read for the logon user, and the user settings below for the
		// active user. Both beans are also published through FMSConnectionHelper for other code to
		// read.
		approveSettings.setGebruiker(FMSConnectionHelper.getLogonUserId());
		approveSettings.invoke();
		FMSConnectionHelper.setApproveSettingsBean(approveSettingsBean = new ApproveSettingsBean(approveSettings));
		ApproveUserSettings approveUserSettings = ApproveUserSettingsFactory.getInstance();
		approveUserSettings.setGebruiker(FMSConnectionHelper.getActiveUserId());
		// USR5808 is ignored, so a user not logged on to an operation area still gets a settings
		// bean instead of an error.
		approveUserSettings.invoke(IGNORE_RETURNCODE_USERSETTINGSNOTLOGGEDINOPERATIONCODE);
		FMSConnectionHelper.setApproveUserSettingsBean(approveUserSettingsBean = new ApproveUserSettingsBean(approveUserSettings));
		// As the service servlet does: a job that works in no operation area yet logs on to that
		// of the user's settings (its data library holds the files read by SQL, e.g. payments).
		String operationArea = approveUserSettingsBean.getGBEVerzorgingsgebied();
		// The area changes only when the job has no area yet and the settings name one that is not
		// blank; an existing area is never replaced.
		if (FMSConnectionHelper.getOperationArea().length() == 0 && operationArea != null && operationArea.trim().length() > 0) {
			FMSConnectionHelper.changeOperationArea(operationArea);
		}
	}

	public DataObject main(DataObject dataObject) throws Exception {
		// The screen is cleared first so only the active panel is shown. A null activePanel falls
		// back to the list.
		clearScreen(true, false);
		if (activePanel == null) {
			activePanel = mainPanel;
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	/**
	 * Back to the list, read again.
	 */
	public DataObject reloadMainIfChanged(DataObject dataObject) throws Exception {
		// The list is read from FMS again and made active before main renders it. Back buttons
		// that post here therefore always show fresh data.
		createOrResetMainScreenFCA31001();
		activePanel = mainPanel;
		return main(dataObject);
	}

	public void close() throws Exception {
		// The lock is released when the adapter closes, so an invoice left open on a detail or
		// coding screen is not kept locked.
		unlockInvoice(currentInvoice);
		currentInvoice = null;
	}

	// ---------------------------------------------------------------- the list

	/**
	 * Reads the invoices again and (re)builds the list screen.
	 */
	public void createOrResetMainScreenFCA31001() throws Exception {
		// The tables are built before their button bars, because each bar's actions hold the table
		// they act on.
		toApproveTable = createInvoiceTable(getInvoiceCollection(SOORT_TE_ACCORDEREN), false);
		forwardedTable = isBeheer() ? null : createInvoiceTable(getInvoiceCollection(SOORT_DOORGESTUURD), true);
		FloatBar toApproveButtonBar = createMainButtonBar(toApproveTable);
		FloatBar forwardedButtonBar = forwardedTable == null ? null : createMainButtonBar(forwardedTable);
		if (mainPanel == null) {
			// The panel class comes from getUnlockedPanelName. A subclass can supply its own
			// panel, provided it has this exact 10-argument constructor; the second listener slot
			// is passed null.
			Class panelClass = Class.forName(getUnlockedPanelName());
			Constructor constructor = panelClass.getConstructor(new Class[] { String.class, CollectionTable.class, CollectionTable.class, FloatBar.class,
					FloatBar.class, EventListener.class, EventListener.class, String[].class, String[].class, ComboBox.class });
			mainPanel = (Panel) constructor.newInstance(new Object[] { getTypeOfUser(), toApproveTable, forwardedTable, toApproveButtonBar,
					forwardedButtonBar, createApproveUserListener(), null, COLUMN_NAMES, COLUMN_LABELS, filterBox });
		} else {
			((ToApproveInvoicesPanel) mainPanel).reset(toApproveTable, forwardedTable, toApproveButtonBar, forwardedButtonBar, COLUMN_NAMES, COLUMN_LABELS,
					filterBox);
		}
		activePanel = mainPanel;
	}

	/**
	 * In a maintenance screen another user (or group) can be chosen; the list follows it.
	 */
	protected EventListener createApproveUserListener() {
		if (!isBeheer()) {
			// Only maintenance screens let the user choose whose invoices to show; otherwise the
			// panel gets no listener.
			return null;
		}
		return new EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				ToApproveInvoicesPanel panel = (ToApproveInvoicesPanel) mainPanel;
				// A missing field or missing value gives a blank user, which again lists the
				// invoices of all users.
				approveUser = panel.approveUserField == null || panel.approveUserField.getValue() == null ? "" : panel.approveUserField.getValue().trim();
				createOrResetMainScreenFCA31001();
			}
		};
	}

	/**
	 * The class name of the list panel of the screen.
	 */
	protected String getUnlockedPanelName() {
		return ToApproveInvoicesPanel.class.getName();
	}

	protected String getFilter() {
		// Before the box exists the filter is 0, the value selected at start.
		return filterBox == null ? "0" : filterBox.getSelectedOptionValue();
	}

	/**
	 * The invoices of a kind (to approve, forwarded) of the user of the screen, read in pages of
	 * PAGE_SIZE from the key of the last invoice of the page before.
	 */
	protected Collection getInvoiceCollection(String soortFactuur) throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveInvoice api = RetrieveInvoiceFactory.getInstance();
		api.setActieveGebruiker(approveUser);
		api.setOrgineleGebruiker(FMSConnectionHelper.getLogonUserId());
		// The first call uses "E" and every later call uses "V" with the key of the last invoice
		// read. For example, 120 invoices come back as pages of 50, 50 and 20, and the short third
		// page ends the loop. With exactly 100 invoices, a third call returns 0 and the while
		// condition ends it. A null count gives an empty list.
		api.setAantalRecordsOphalen(new BigDecimal(PAGE_SIZE));
		api.setEersteVolgendeAanroep("E");
		api.setDoorgestuurdeFactJN(soortFactuur);
		api.setFilterenSTS(getFilter());
		api.setSoortOAPFakturen(screenName);
		api.invoke();
		while (api.getAantalRecordsOpgehaald() != null && api.getAantalRecordsOpgehaald().intValue() > 0) {
			int found = api.getAantalRecordsOpgehaald().intValue();
			for (int i = 0; i < found; i++) {
				collection.add(new RetrieveInvoiceBean(api, i));
			}
			if (found < PAGE_SIZE) {
				break;
			}
			// The administration and invoice number of the last row form the restart key, so the
			// next page begins after it.
			api.setSleutelAdministratie(api.getAdministratie(found - 1));
			api.setSleutelFactuurnummer(api.getFKKPFaktuurStuknummer(found - 1));
			api.setEersteVolgendeAanroep("V");
			api.invoke();
		}
		return collection;
	}

	protected CollectionTable createInvoiceTable(Collection invoices, final boolean forwarded) throws Exception {
		// The table shows TABLE_SIZE rows per page. Its postprocesCreatedRow hook gives each row a
		// context menu, and the forwarded flag records which table the row belongs to.
		CollectionTable table = new CollectionTable(new CommonObjectDataReader(RetrieveInvoiceBean.class), invoices, TABLE_SIZE) {
			private static final long serialVersionUID = 1L;

			protected void postprocesCreatedRow(TableRow row) throws Exception {
				appendRowContextActions(row, forwarded);
			}
		};
		table.setName(forwarded ? "forwardedTable" : "toApproveTable");
		table.setColumnNames(COLUMN_NAMES);
		table.setColumnLabels(COLUMN_LABELS);
		// Only the first 10 columns are displayed. The waiting, relayed and administration columns
		// keep their names and settings.
		table.setColumnsToDisplay(new String[] { "fKKPFaktuurStuknummer", "faktDatum", "naamWoonplaats", "bedragOpgemaakt", "valutaNaamVerkort",
				"fKKPOmschrijving", "fKKPVervaldatum", "naamHuidigeLocatie", "faktuurInfoAanwezigJN", "coderingenAanwezig" });
		// There are 13 sizes, the same count as COLUMN_NAMES, including sizes for the three
		// columns that are not displayed.
		table.setColumnSizes(new short[] { 80, 90, 250, 110, 50, 220, 90, 150, 30, 30, 30, 30, 60 });
		// Invoice number, invoice date, amount and due date are typed decimal; the other columns
		// keep the default type.
		table.setColumnTypes(new String[] { "decimal", "decimal", null, "decimal", null, null, "decimal", null, null, null, null, null, null });
		// The date transformer applies to columns 1 and 6 and the confirm transformer to columns 8
		// to 11; null leaves a value as read.
		table.setDisplayTransformers(new Transformer[] { null, FMSDateAndTimeTransformer.getInstance(), null, null, null, null,
				FMSDateAndTimeTransformer.getInstance(), null, FMSConfirmTransformer.getInstance(), FMSConfirmTransformer.getInstance(),
				FMSConfirmTransformer.getInstance(), FMSConfirmTransformer.getInstance(), null });
		// the amount as FMS formats it sorts and is searched by its number, as in My approved invoices
		table.setKeyTransformers(new Transformer[] { null, null, null, FMSAmountKeyTransformer.getInstance() });
		table.setSortable(true);
		table.setMultipleSelectable();
		table.setTextCodeSingleObject("invoice");
		table.setTextCodeMultipleObjects("invoices");
		// The clicked row's object is read from the action under its framework key and cast to
		// RetrieveInvoiceBean. That object must be an invoice bean, or the cast fails.
		table.setRowAction(new Action("details", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				RetrieveInvoiceBean invoice = (RetrieveInvoiceBean) getObject("jBJCTSTjSQL");
				forwardedScreen = forwarded;
				activePanel = createDetailScreen(invoice);
				// Returning false lets the new detail panel be rendered instead of changing the
				// page in place.
				return false;
			}
		});
		// reload builds the rows, so postprocesCreatedRow runs and adds each row's menu before the
		// table is returned.
		table.reload();
		return table;
	}

	/**
	 * Builds the context menu of the row again (after the invoice changed).
	 */
	protected void rebuildTableRowContextMenus(RetrieveInvoiceBean invoice) throws Exception {
		rebuildRowContextMenu(toApproveTable, invoice, false);
		// The forwarded table may be null on maintenance screens; rebuildRowContextMenu returns at
		// once for null.
		rebuildRowContextMenu(forwardedTable, invoice, true);
	}

	private void rebuildRowContextMenu(CollectionTable table, RetrieveInvoiceBean invoice, boolean forwarded) throws Exception {
		if (table == null) {
			return;
		}
		Iterator rows = table.getRows().iterator();
		while (rows.hasNext()) {
			TableRow row = (TableRow) rows.next();
			// The row is found by identity, not equality, so only rows that hold this very bean
			// instance are rebuilt. setWait and releaseWait rely on this after changing the bean.
			if (row.getObject() == invoice) {
				// A fresh menu replaces the old one; reusing it would keep the previous items and
				// add the new ones after them.
				row.setContextMenu(new ContextMenu());
				appendRowContextActions(row, forwarded);
				// Marking the row modified makes the framework render it again with its new menu.
				row.setModified();
			}
		}
	}

	protected void appendRowContextActions(TableRow row, final boolean forwarded) throws Exception {
		final RetrieveInvoiceBean invoice = (RetrieveInvoiceBean) row.getObject();
		// Rows without an invoice, such as the empty rows of a page, get no menu.
		if (invoice == null) {
			return;
		}
		// The existing menu is reused, so calling this twice on the same row adds every item
		// twice. rebuildRowContextMenu avoids that by setting an empty menu first.
		ContextMenu menu = row.getContextMenu();
		if (menu == null) {
			menu = new ContextMenu();
			row.setContextMenu(menu);
		}
		menu.addContextMenuItem(new RowContextAction("application_view_detail.png", "details", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				forwardedScreen = forwarded;
				activePanel = createDetailScreen(invoice);
				return false;
			}
		});
		// Each optional item is offered only when getActieToegestaan allows it for this invoice,
		// so subclasses control the menu by overriding that one method.
		if (getActieToegestaan("ACCOORD", invoice)) {
			menu.addContextMenuItem(new RowContextAction("accept.png", "approve", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					approve(invoice);
					return false;
				}
			});
		}
		if (getActieToegestaan("AFKEUREN", invoice)) {
			menu.addContextMenuItem(new RowContextAction("cancel.png", "decline", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					// This adds a window and returns true, because the list stays in place
					// underneath.
					dataObject.addUIObject(createDeclineWindow(invoice));
					return true;
				}
			});
		}
		if (getActieToegestaan("DOORSTUREN", invoice)) {
			menu.addContextMenuItem(new RowContextAction("arrow_right.png", "forward", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createForwardWindow(invoice, false));
					return true;
				}
			});
		}
		// The flag test is repeated here, so the undo item needs the invoice to be forwarded even
		// when an overriding getActieToegestaan allows the action.
		if (getActieToegestaan("DOORSTURENOPHEFFEN", invoice) && ConfirmHelper.isConfirm(invoice.getFKKPFactuurDoorgestuurd())) {
			menu.addContextMenuItem(new RowContextAction("arrow_undo.png", "forward-undo", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createForwardWindow(invoice, true));
					return true;
				}
			});
		}
		// With the flag tests here, at most one of wait and wait-undo is offered, depending on
		// whether FKKPWachtenOp confirms the hold.
		if (getActieToegestaan("WACHTEN", invoice) && !ConfirmHelper.isConfirm(invoice.getFKKPWachtenOp())) {
			menu.addContextMenuItem(new RowContextAction("clock.png", "wait", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createWaitWindow(invoice));
					return true;
				}
			});
		}
		if (getActieToegestaan("WACHTENOPHEFFEN", invoice) && ConfirmHelper.isConfirm(invoice.getFKKPWachtenOp())) {
			menu.addContextMenuItem(new RowContextAction("clock_delete.png", "wait-undo", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					releaseWait(invoice);
					return true;
				}
			});
		}
		// The image item needs a non-blank document id; the blank test uses trim, so a value of
		// spaces counts as none.
		if (getActieToegestaan("TOONFACTUUR", invoice) && invoice.getIMGDocumentID() != null && invoice.getIMGDocumentID().trim().length() > 0) {
			menu.addContextMenuItem(getShowInvoiceAction(invoice));
		}
		if (getActieToegestaan("TOONINFO", invoice)) {
			menu.addContextMenuItem(new RowContextAction("information.png", "relay-info", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createInfoWindow(invoice));
					return true;
				}
			});
		}
		// Codings, route and edit-route are offered for every invoice. Whether coding may change
		// lines is decided later in createCodingScreen.
		menu.addContextMenuItem(new RowContextAction("pencil_add.png", "codings", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				activePanel = createCodingScreen(invoice);
				return false;
			}
		});
		menu.addContextMenuItem(new RowContextAction("arrow_out.png", "approve-route-short", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				dataObject.addUIObject(createRouteWindow(invoice));
				return true;
			}
		});
		menu.addContextMenuItem(new RowContextAction("arrow_switch.png", "edit-route", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				activePanel = createEditRouteScreen(invoice);
				return false;
			}
		});
		// The dossier item is added only when DSB is licensed. The script from
		// getShowInvoiceScriptDsb runs with "F" passed as it stands.
		if (FMSConnectionHelper.getDSBLicensed()) {
			menu.addContextMenuItem(new RowContextAction("folder_image.png", "dossier-invoice", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					JavaScriptInstructionSet.addInstruction(getShowInvoiceScriptDsb(invoice, "F"));
					return true;
				}
			});
		}
	}

	/**
	 * Each table gets its own bar, and every action in it reads the selection of that table only.
	 */
	protected FloatBar createMainButtonBar(final CollectionTable table) throws Exception {
		FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(new Action("details", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ArrayList selected = getSelected(dataObject, table);
				if (selected == null) {
					return true;
				}
				// Whether the selection came from the forwarded table sets the kind of detail
				// screen.
				forwardedScreen = table == forwardedTable;
				// The selected invoices are shown one at a time. createDetailScreen takes the
				// first, and next moves along the same iterator.
				activePanel = createDetailScreen(new AutoUnselectIterator(new SerializableIterator(selected), table));
				return false;
			}
		}.setIcon("application_view_detail.png"));
		// Approving several invoices at once is offered only on the to-approve screen, not on
		// maintenance screens.
		if (!isBeheer()) {
			buttonBar.addAction(new Action("approve", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					ArrayList selected = getSelected(dataObject, table);
					if (selected == null) {
						return true;
					}
					Iterator iter = selected.iterator();
					while (iter.hasNext()) {
						RetrieveInvoiceBean invoice = (RetrieveInvoiceBean) iter.next();
						// Invoices for which approval is not allowed are skipped without a
						// message; the others are approved in selection order.
						if (getActieToegestaan("ACCOORD", invoice)) {
							approveInvoice(invoice);
						}
					}
					// After the loop the list is read again, so approved invoices leave it.
					createOrResetMainScreenFCA31001();
					return false;
				}
			}.setIcon("accept.png"));
		}
		buttonBar.addAction(new Action("refresh", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				createOrResetMainScreenFCA31001();
				return false;
			}
		}.setIcon("arrow_refresh.png"));
		return buttonBar;
	}

	/**
	 * @return the selected invoices of the table; null (with a message) when none is selected
	 */
	protected ArrayList getSelected(DataObject dataObject, CollectionTable table) throws Exception {
		ArrayList selected = table.getSelectedObjects();
		// An empty selection shows an error window, and the null return tells the caller to stop
		// and return true.
		if (selected.size() == 0) {
			dataObject.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
			return null;
		}
		return selected;
	}

	// ---------------------------------------------------------------- which actions an invoice offers

	/**
	 * Whether the action is offered for the invoice: ACCOORD, AFKEUREN, DOORSTUREN,
	 * DOORSTURENOPHEFFEN, DOORSTURENAFHANDELENEMAIL, WACHTEN, WACHTENOPHEFFEN, TOONFACTUUR,
	 * TOONINFO, TOONINFOACCOORD, AFHANDELEN_NA_ROUTE, AFHANDELEN_NA_AFKEUREN.
	 */
	protected boolean getActieToegestaan(String actie, RetrieveInvoiceBean invoice) {
		// Unless a subclass overrides it, this offers the six listed actions for every invoice and
		// never the three settle actions. The forwarding and hold actions depend on the invoice's
		// flags. Any other code is allowed.
		if (actie.equals("ACCOORD") || actie.equals("AFKEUREN") || actie.equals("DOORSTUREN") || actie.equals("TOONFACTUUR") || actie.equals("TOONINFO")
				|| actie.equals("TOONINFOACCOORD")) {
			return true;
		} else if (actie.equals("DOORSTURENOPHEFFEN")) {
			// A null invoice allows the flag-based actions. checkInvoiceActionButtonbar passes
			// currentInvoice, which is null when no invoice is open.
			return invoice == null || ConfirmHelper.isConfirm(invoice.getFKKPFactuurDoorgestuurd());
		} else if (actie.equals("WACHTEN")) {
			return invoice == null || !ConfirmHelper.isConfirm(invoice.getFKKPWachtenOp());
		} else if (actie.equals("WACHTENOPHEFFEN")) {
			return invoice == null || ConfirmHelper.isConfirm(invoice.getFKKPWachtenOp());
		} else if (actie.equals("DOORSTURENAFHANDELENEMAIL") || actie.equals("AFHANDELEN_NA_ROUTE") || actie.equals("AFHANDELEN_NA_AFKEUREN")) {
			return false;
		}
		return true;
	}

	/**
	 * Whether the action is offered for the invoice of the screen.
	 */
	public boolean checkInvoiceActionButtonbar(boolean enabled, String actie) {
		// Both the caller's enabled flag and the gate for the current invoice must be true.
		return enabled && getActieToegestaan(actie, currentInvoice);
	}

	/**
	 * The control codes sent to FMS come from these getters, so a screen can send different codes
	 * by overriding them.
	 */
	protected String getDoorsturenStuurcodeActie() {
		return "DOORSTUREN";
	}

	protected String getDoorsturenOpheffenStuurCode() {
		return "DOOR OPHEFFEN";
	}

	protected String getWachtenOpheffenStuurCode() {
		return "WACHTEN OPHEFFEN";
	}

	protected String getStuurcodeWachtenOp() {
		return "WACHTEN OP";
	}

	/**
	 * The route location of the invoice the screen acts for.
	 */
	protected BigDecimal getInvoiceFKRTVolgnrRoute(RetrieveInvoiceBean invoice) {
		return invoice.getFKRTVolgnrRoute();
	}

	/**
	 * Whether the location of the invoice is another user than the one of the screen (the invoice
	 * is then only shown).
	 */
	protected boolean rowLocationDiffersFromUser(RetrieveInvoiceBean invoice) {
		// The match trims and ignores case, so a screen user "ABC " owns an invoice located at
		// "abc". A blank approveUser never differs, so with all users shown every invoice counts
		// as the screen user's own.
		return approveUser.trim().length() > 0 && invoice.getFKKPHuidigeLocatie() != null
				&& !approveUser.trim().equalsIgnoreCase(invoice.getFKKPHuidigeLocatie().trim());
	}

	/**
	 * The user on whose behalf the screen acts.
	 */
	protected String getScreenUser() {
		// The screen acts for the chosen user when one is set, and otherwise for the active user.
		return approveUser.trim().length() > 0 ? approveUser.trim() : FMSConnectionHelper.getActiveUserId();
	}

	/**
	 * The key of the invoice (and the forwarding user) in the forward program.
	 */
	protected void setKey(RetrieveInvoiceBean invoice, ForwardInvoice api) throws Exception {
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setDOIGebruikerVan(getScreenUser());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		// The route sequence comes from getInvoiceFKRTVolgnrRoute, so a subclass can act for
		// another route location.
		api.setFKRTVolgnrRoute(getInvoiceFKRTVolgnrRoute(invoice));
	}

	/**
	 * Records the action in the screen program of the invoices to approve.
	 */
	protected void callScreenApi(RetrieveInvoiceBean invoice, String stuurcode, String status) throws Exception {
		ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
		api.setStuurcodeActie(stuurcode);
		api.setAdministratie(invoice.getAdministratie());
		api.setGebruiker(getScreenUser());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKRTVolgnrRoute(getInvoiceFKRTVolgnrRoute(invoice));
		api.setValuta(invoice.getValuta());
		// The caller passes the forwarded status that FMS should record: the new one after
		// forwarding, the unchanged one after a hold or its release.
		api.setFKRTFactuurDoorgestuurd(status);
		api.setFKRTFaktuurWachtenOp(invoice.getFKRTFaktuurWachtenOp());
		api.invoke();
		// Only a non-blank error code triggers handling; the list panel is passed when it is an
		// FMSAPIPanel, otherwise null.
		if (api.getFoutkode().trim().length() > 0) {
			handleFoutkodeAfterExecution(api, mainPanel instanceof FMSAPIPanel ? (FMSAPIPanel) mainPanel : null);
		}
	}

	protected void handleFoutkodeAfterExecution(FMSAPI api, FMSAPIPanel panel) throws Exception {
		if (api.getReturnCode().trim().length() > 0) {
			// This overload ignores the panel and turns any non-blank return code into a user
			// message with its translated text.
			throw new UserMessageException(getMessageText(api.getReturnCode().trim(), null));
		}
	}

	protected void handleFoutkodeAfterExecution(FMSSCHERMAPI api, FMSAPIPanel panel) throws Exception {
		// The screen-program overload passes the return code and the panel on to
		// handleReturnCodeAfterExecution.
		handleReturnCodeAfterExecution(api, panel);
	}

	// ---------------------------------------------------------------- details

	protected ToApproveInvoiceDetailPanel createDetailScreen(RetrieveInvoiceBean invoice) throws Exception {
		// A single invoice is wrapped in a one-element iterator, so its detail screen offers back
		// but no next.
		ArrayList list = new ArrayList(1);
		list.add(invoice);
		return createDetailScreen(new SerializableIterator(list));
	}

	protected ToApproveInvoiceDetailPanel createDetailScreen(final Iterator iter) throws Exception {
		// The iterator must have at least one invoice left, because next is called without a
		// hasNext check.
		final RetrieveInvoiceBean invoice = (RetrieveInvoiceBean) iter.next();
		setCurrentInvoice(invoice);
		// The logon switches to the invoice's administration and book year before the lock and the
		// FMS calls, so they run against that administration.
		changeLogon(invoice);
		lockInvoice(invoice);
		FloatBar buttonBar = new FloatBar();
		// The screen kind tells the panel whether the invoice came from the forwarded list or the
		// to-approve list.
		ToApproveInvoiceDetailPanel panel = new ToApproveInvoiceDetailPanel(buttonBar, invoice, forwardedScreen ? FMSApproveAdapter.FORWARDEDSCREEN
				: FMSApproveAdapter.TOAPPROVESCREEN);
		ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
		api.setStuurcodeActie("INIT DETAIL");
		api.setAdministratie(invoice.getAdministratie());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKRTVolgnrRoute(getInvoiceFKRTVolgnrRoute(invoice));
		api.setGebruiker(getScreenUser());
		api.setRelatie(invoice.getRelatie());
		api.setValuta(invoice.getValuta());
		initializeDetailScreen(api, panel);
		// The balance stays visible only when the program returns exactly "J"; any other value,
		// blank included, hides it.
		if (!"J".equals(api.getOpenstaandePostJN())) {
			panel.setShowBalance(false);
		}
		// Return codes are handled against the detail panel, after it has been filled.
		handleReturnCodeAfterExecution(api, panel);
		createDetailButtonBar(buttonBar, iter, invoice);
		if (autoShowImage(invoice)) {
			JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(invoice));
		}
		return panel;
	}

	protected void createDetailButtonBar(FloatBar buttonBar, final Iterator iter, final RetrieveInvoiceBean invoice) throws Exception {
		// Approve and decline require the invoice to be at the screen user's location; forward,
		// wait, codings, route and information are offered either way.
		boolean ownInvoice = !rowLocationDiffersFromUser(invoice);
		if (ownInvoice && getActieToegestaan("ACCOORD", invoice)) {
			buttonBar.addAction(new Action("approve", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					approveInvoice(invoice);
					return next(iter);
				}
			}.setIcon("accept.png"));
		}
		if (ownInvoice && getActieToegestaan("AFKEUREN", invoice)) {
			buttonBar.addAction(new Action("decline", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createDeclineWindow(invoice));
					return true;
				}
			}.setIcon("cancel.png"));
		}
		if (getActieToegestaan("DOORSTUREN", invoice)) {
			buttonBar.addAction(new Action("forward", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createForwardWindow(invoice, false));
					return true;
				}
			}.setIcon("arrow_right.png"));
		}
		if (getActieToegestaan("WACHTEN", invoice) && !ConfirmHelper.isConfirm(invoice.getFKKPWachtenOp())) {
			buttonBar.addAction(new Action("wait", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createWaitWindow(invoice));
					return true;
				}
			}.setIcon("clock.png"));
		}
		buttonBar.addAction(new Action("codings", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				activePanel = createCodingScreen(invoice);
				return false;
			}
		}.setIcon("pencil_add.png"));
		buttonBar.addAction(new Action("approve-route-short", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				dataObject.addUIObject(createRouteWindow(invoice));
				return true;
			}
		}.setIcon("arrow_out.png"));
		if (getActieToegestaan("TOONINFO", invoice)) {
			buttonBar.addAction(new Action("informatie", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createInfoWindow(invoice));
					return true;
				}
			}.setIcon("information.png"));
		}
		if (invoice.getIMGDocumentID() != null && invoice.getIMGDocumentID().trim().length() > 0) {
			buttonBar.addAction(getShowInvoiceAction(invoice));
		}
		// Back unlocks the invoice and then posts to reloadMainIfChanged, which reads the list
		// again before showing it.
		buttonBar.addAction(new Action("back", this, "reloadMainIfChanged") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				unlockInvoice(invoice);
				currentInvoice = null;
				return false;
			}
		}.setDefault(!iter.hasNext()).setIcon("resultset_previous.png"));
		if (iter.hasNext()) {
			buttonBar.addAction(new Action("next", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					return next(iter);
				}
			}.setDefault(true).setIcon("resultset_next.png"));
		}
	}

	/**
	 * Leaves the invoice of the screen for the next one, or for the list when there is none.
	 */
	protected boolean next(Iterator iter) throws Exception {
		// The current invoice is unlocked before the next one is opened, since createDetailScreen
		// locks the new one.
		unlockInvoice(currentInvoice);
		currentInvoice = null;
		if (iter.hasNext()) {
			activePanel = createDetailScreen(iter);
		} else {
			// At the end of the selection the list is read again, so invoices approved along the
			// way leave it.
			createOrResetMainScreenFCA31001();
		}
		return false;
	}

	// ---------------------------------------------------------------- approve, reject, forward, hold

	protected void approve(RetrieveInvoiceBean invoice) throws Exception {
		changeLogon(invoice);
		// The lock is released in finally, even when approval fails. The list is reread only when
		// approval succeeded.
		lockInvoice(invoice);
		try {
			approveInvoice(invoice);
		} finally {
			unlockInvoice(invoice);
		}
		createOrResetMainScreenFCA31001();
	}

	protected void approveInvoice(RetrieveInvoiceBean invoice) throws Exception {
		ApproveInvoice api = ApproveInvoiceFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setGEBRGebruiker(getScreenUser());
		api.invoke();
		// Return codes are shown on the active panel when it is an FMSAPIPanel.
		handleReturnCodeAfterExecution(api, activePanel instanceof FMSAPIPanel ? (FMSAPIPanel) activePanel : null);
	}

	protected Window createDeclineWindow(final RetrieveInvoiceBean invoice) throws Exception {
		final Window window = new Window();
		window.setLanguageCode("decline");
		window.setTop("10%");
		window.setLeft("20%");
		FloatBar buttonBar = new FloatBar();
		final DeclineInvoicePanel panel = new DeclineInvoicePanel(buttonBar, invoice);
		buttonBar.addAction(new Action("decline", this, "reloadMainIfChanged") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				DeclineInvoice api = DeclineInvoiceFactory.getInstance();
				// The checkbox chooses between the two decline control codes sent to FMS.
				api.setStuurcodeActie(panel.getSoortReden().isChecked() ? "AFKEUREN LOCATIE" : "AFKEUREN");
				api.setGebruiker(getScreenUser());
				api.setAdministratie(invoice.getAdministratie());
				api.setBatchnummer(invoice.getBatchnummer());
				api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
				api.setFKRTVolgnrRoute(getInvoiceFKRTVolgnrRoute(invoice));
				api.setRelatie(invoice.getRelatie());
				api.setNaamWoonplaats(invoice.getNaamWoonplaats());
				api.setARACodeRedenAfkeuren(panel.getRejectedReason().getValue());
				// The panel adds its own fields to the call after the key fields set above.
				panel.updateBean(api);
				api.invoke();
				handleReturnCodeAfterExecution(api, panel);
				// The invoice is unlocked and the window closed only after the decline call has
				// been handled; false lets reloadMainIfChanged reread the list.
				unlockInvoice(invoice);
				window.closeWindow(dataObject);
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("cancel.png"));
		buttonBar.addAction(closeAction(window));
		window.add(panel);
		return window;
	}

	protected Window createForwardWindow(final RetrieveInvoiceBean invoice, final boolean settle) throws Exception {
		final Window window = new Window();
		window.setLanguageCode(settle ? "forward-undo" : "forward");
		window.setTop("5%");
		window.setLeft("20%");
		FloatBar buttonBar = new FloatBar();
		// The panel gets the image script only when the invoice has a non-blank document id, and
		// an empty script otherwise.
		String script = invoice.getIMGDocumentID() != null && invoice.getIMGDocumentID().trim().length() > 0 ? getShowInvoiceScript(invoice) : "";
		final ForwardUnforwardInvoicePanel panel = new ForwardUnforwardInvoicePanel(buttonBar, invoice, settle, false, script, false);
		buttonBar.addAction(new Action(settle ? "forward-undo" : "send", this, "reloadMainIfChanged") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// A filled To address sends the invoice by e-mail; otherwise it is forwarded to
				// FMS users, or un-forwarded when settle is true.
				if (panel.toField.getValue() != null && panel.toField.getValue().trim().length() > 0) {
					mailInvoice(invoice, panel);
				} else {
					forwardInvoice(invoice, panel, settle);
				}
				window.closeWindow(dataObject);
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("arrow_right.png"));
		buttonBar.addAction(closeAction(window));
		window.add(panel);
		return window;
	}

	protected void forwardInvoice(RetrieveInvoiceBean invoice, ForwardUnforwardInvoicePanel panel, boolean settle) throws Exception {
		ArrayList users = new ArrayList();
		// A single addressed user takes precedence over the list. With neither, a nothing-selected
		// message is thrown before any call is made.
		if (panel.getAdressedApproveUser() != null && panel.getAdressedApproveUser().trim().length() > 0) {
			users.add(panel.getAdressedApproveUser().trim());
		} else if (panel.getAdressedApproveUserList() != null) {
			Iterator iter = panel.getAdressedApproveUserList().iterator();
			while (iter.hasNext()) {
				// Each list entry must be a RetrieveApproveUsersOapBean; its user id is trimmed.
				users.add(((nl.quarara.fms.common.api.bean.RetrieveApproveUsersOapBean) iter.next()).getGEBRUIKER().trim());
			}
		}
		if (users.isEmpty()) {
			throw new UserMessageException("msg-nothing-selected");
		}
		// FMS gets one forward call per user, then one screen-program call. For example, three
		// users give three ForwardInvoice calls followed by one ScreenToApproveInvoices call.
		for (int i = 0; i < users.size(); i++) {
			ForwardInvoice api = ForwardInvoiceFactory.getInstance();
			setKey(invoice, api);
			api.setStuurcodeActie(settle ? getDoorsturenOpheffenStuurCode() : getDoorsturenStuurcodeActie());
			api.setDOIGebruikerNaar((String) users.get(i));
			api.setRelatie(invoice.getRelatie());
			api.setNaamWoonplaats(invoice.getNaamWoonplaats());
			api.setDOISoortInfo(FMSApproveAdapter.SOORTINFO_RELAY);
			// J marks the invoice forwarded and N marks a forwarding undone.
			api.setFKRTFactuurDoorgestuurd(settle ? "N" : "J");
			panel.updateBean(api);
			api.invoke();
			handleReturnCodeAfterExecution(api, panel);
		}
		callScreenApi(invoice, settle ? getDoorsturenOpheffenStuurCode() : getDoorsturenStuurcodeActie(), settle ? "N" : "J");
		// The bean's flag is updated here, so menus built from it before the next reread show the
		// new state.
		invoice.setFKKPFactuurDoorgestuurd(settle ? "N" : "J");
	}

	/**
	 * Sends the invoice (its image as attachment) by e-mail and records that in FMS.
	 */
	protected void mailInvoice(RetrieveInvoiceBean invoice, ForwardUnforwardInvoicePanel panel) throws Exception {
		byte[] attachment = null;
		if (panel.getGeneralDocumentBean() != null) {
			// An attachment is built only when the panel holds a document. Its bytes go through
			// getByteArrayFromTifToPdf and are sent as application/pdf.
			attachment = DocumentHelper.getByteArrayFromTifToPdf(panel.getGeneralDocumentBean().getBytes());
		}
		// The mail is sent before FMS records the forwarding, so a failing record call comes after
		// the mail has already gone.
		EmailHelper.sendEmail(panel.fromField.getValue(), panel.toField.getValue(), panel.ccField.getValue(), panel.bccField.getValue(), panel.subjectField
				.getValue(), panel.getText(), attachment, "factuur" + invoice.getFKKPFaktuurStuknummer() + ".pdf", "application/pdf");
		ForwardInvoice api = ForwardInvoiceFactory.getInstance();
		setKey(invoice, api);
		api.setStuurcodeActie(getDoorsturenStuurcodeActie());
		api.setDOIEmailadres(panel.toField.getValue());
		api.setRelatie(invoice.getRelatie());
		api.setNaamWoonplaats(invoice.getNaamWoonplaats());
		api.setDOISoortInfo("6");
		panel.updateBean(api);
		api.invoke();
		handleReturnCodeAfterExecution(api, panel);
	}

	protected Window createWaitWindow(final RetrieveInvoiceBean invoice) throws Exception {
		final Window window = new Window();
		window.setLanguageCode("wait");
		window.setTop("10%");
		window.setLeft("20%");
		FloatBar buttonBar = new FloatBar();
		// The window is pre-filled with the last wait information held for the invoice and its
		// current wait reason code.
		final WaitInvoicePanel panel = new WaitInvoicePanel(buttonBar, invoice, getLastInfo(invoice, FMSApproveAdapter.SOORTINFO_WAIT), invoice
				.getFKRTCodeRedenWachtOp(), false);
		buttonBar.addAction(new Action("wait", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				setWait(invoice, panel);
				window.closeWindow(dataObject);
				return true;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("clock.png"));
		buttonBar.addAction(closeAction(window));
		window.add(panel);
		return window;
	}

	/**
	 * @return the last information of the kind FMS holds for the invoice, null for none
	 */
	protected RetrieveInvoiceInfoBean getLastInfo(RetrieveInvoiceBean invoice, String soortInfo) throws Exception {
		RetrieveInvoiceInfoBean last = null;
		// The whole collection is walked and the last element kept; an empty collection leaves
		// null.
		Iterator iter = InvoiceHelper.getInfoCollection(invoice, soortInfo).iterator();
		while (iter.hasNext()) {
			last = (RetrieveInvoiceInfoBean) iter.next();
		}
		return last;
	}

	/**
	 * Puts the invoice on hold with the code and text of the window.
	 */
	protected void setWait(RetrieveInvoiceBean invoice, WaitInvoicePanel window) throws Exception {
		ForwardInvoice api = ForwardInvoiceFactory.getInstance();
		setKey(invoice, api);
		api.setStuurcodeActie(getStuurcodeWachtenOp());
		api.setRelatie(invoice.getRelatie());
		api.setNaamWoonplaats(invoice.getNaamWoonplaats());
		api.setFKRTCodeRedenWachtOp(window.getWaitingCode().getValue());
		window.updateBean(api);
		api.invoke();
		handleReturnCodeAfterExecution(api, window);
		// The screen program gets the unchanged forwarded status. The bean's hold flags are set
		// only after both FMS calls have returned.
		callScreenApi(invoice, getStuurcodeWachtenOp(), invoice.getFKRTFactuurDoorgestuurd());
		invoice.setFKKPWachtenOp("J");
		invoice.setFKRTFaktuurWachtenOp("J");
		invoice.setFKRTCodeRedenWachtOp(window.getWaitingCode().getValue());
		invoice.setFaktuurInfoAanwezigJN("J");
		// The table is reloaded and the row menu rebuilt, so wait is replaced by wait-undo without
		// reading FMS again.
		toApproveTable.reload();
		rebuildTableRowContextMenus(invoice);
	}

	/**
	 * Takes the invoice off hold.
	 */
	protected void releaseWait(RetrieveInvoiceBean invoice) throws Exception {
		ForwardInvoice api = ForwardInvoiceFactory.getInstance();
		setKey(invoice, api);
		api.setStuurcodeActie(getWachtenOpheffenStuurCode());
		api.setRelatie(invoice.getRelatie());
		api.setNaamWoonplaats(invoice.getNaamWoonplaats());
		api.invoke();
		handleReturnCodeAfterExecution(api, mainPanel instanceof FMSAPIPanel ? (FMSAPIPanel) mainPanel : null);
		// Both hold flags are set to N before the screen-program call, which reads the bean's
		// FKRTFaktuurWachtenOp.
		invoice.setFKKPWachtenOp("N");
		invoice.setFKRTFaktuurWachtenOp("N");
		callScreenApi(invoice, getWachtenOpheffenStuurCode(), invoice.getFKRTFactuurDoorgestuurd());
		// As in setWait, only the to-approve table is reloaded and the row menus rebuilt from the
		// changed bean.
		toApproveTable.reload();
		rebuildTableRowContextMenus(invoice);
	}

	/**
	 * Handles a rejected invoice after its route (maintenance): it goes on as FMS decides.
	 */
	public boolean executeSettleAfterRejectAction(DataObject dataObject, CollectionTable table, RetrieveInvoiceBean invoice, boolean fromRoute)
			throws Exception {
		// This records the settle control code, unlocks the invoice and rereads the list; the
		// table and fromRoute arguments are not used here.
		callScreenApi(invoice, "AFHANDELEN NA AFKEUR", invoice.getFKRTFactuurDoorgestuurd());
		unlockInvoice(invoice);
		createOrResetMainScreenFCA31001();
		return false;
	}

	protected Action closeAction(final Window window) {
		return new Action("back", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				window.closeWindow(dataObject);
				// Returning true closes the window in place and leaves the screen underneath
				// unchanged.
				return true;
			}
		}.setIcon("resultset_previous.png");
	}

	// ---------------------------------------------------------------- image, info, route

	protected Action getShowInvoiceAction(final RetrieveInvoiceBean invoice) {
		Action action = new RowContextAction("page_white_magnify.png", "display-invoice", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// On a mobile device the document is converted and handed over as a stream with
				// its file name for download, and no viewer script runs.
				if (isMobileDevice) {
					putObject("pdfbytes", new ByteArrayInputStream(DocumentHelper.getByteArrayFromTifToPdf(DocumentHelper.getGeneralDocument(
							invoice.getIMGDocumentID()).getBytes())));
					putObject("filename", "Factuur" + invoice.getFKKPFaktuurStuknummer());
					return false;
				}
				JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(invoice));
				// On other devices the viewer script is queued, and the viewing is recorded
				// through the screen program with the TOON FACTUUR code.
				ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
				api.setStuurcodeActie("TOON FACTUUR");
				api.setAdministratie(invoice.getAdministratie());
				api.setBatchnummer(invoice.getBatchnummer());
				api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
				api.setGebruiker(getScreenUser());
				api.setIMGDocumentID(invoice.getIMGDocumentID());
				api.invoke();
				return true;
			}
		};
		// For mobile the same action is turned into a download that posts to
		// downloadToMobileDevice.
		if (isMobileDevice) {
			action.setIsDownloadAction(true);
			action.setMethod("downloadToMobileDevice");
		}
		return action;
	}

	/**
	 * Whether the viewer shows the image of the invoice at once (settings).
	 */
	public boolean autoShowImage(RetrieveInvoiceBean invoice) throws Exception {
		// Without a document id or the general settings the image is never shown automatically.
		if (invoice == null || invoice.getIMGDocumentID() == null || invoice.getIMGDocumentID().trim().length() == 0 || approveSettingsBean == null) {
			return false;
		}
		return ConfirmHelper.isConfirm(approveSettingsBean.getAPRFactuurimageAfb());
	}

	public Window createInfoWindow(RetrieveInvoiceBean invoice) throws Exception {
		final Window window = new Window();
		window.setWidth(700);
		window.setLanguageCode("relay-info");
		window.setTop("40px");
		FloatBar buttonBar = new FloatBar();
		// All kinds of information are read, not only forwarding notes.
		Collection info = InvoiceHelper.getInfoCollection(invoice, InvoiceHelper.SOORTINFO_ALLES);
		window.add(new InvoiceInfoPanel(buttonBar, invoice, info));
		buttonBar.addAction(closeAction(window).setDefault(true));
		return window;
	}

	protected Window createRouteWindow(RetrieveInvoiceBean invoice) throws Exception {
		final Window window = new Window();
		window.setLanguageCode("approve-route-short");
		window.setTop("20%");
		window.setLeft("7%");
		FloatBar buttonBar = new FloatBar();
		window.add(new InvoiceRoutePanel(buttonBar, invoice, getRouteCollection(invoice)));
		buttonBar.addAction(closeAction(window).setDefault(true));
		return window;
	}

	/**
	 * The locations of the route of the invoice ("Read", then "Next" until FMS answers "Close").
	 */
	protected Collection getRouteCollection(RetrieveInvoiceBean invoice) throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveInvoiceRoute api = RetrieveInvoiceRouteFactory.getInstance();
		api.setADMINISTRKEY(invoice.getAdministratie());
		api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
		// The first call uses "Read"; further calls use "Next" until FMS returns "Close". Each
		// call adds AANTALRECORDS rows. When the first answer is already Close, one call suffices.
		api.setSTUURCODE("Read");
		api.setAANTALRECORDS(new BigDecimal(PAGE_SIZE));
		api.invoke();
		for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
			collection.add(new RetrieveInvoiceRouteBean(api, i));
		}
		while (!"Close".equals(api.getSTUURCODE().trim())) {
			api.setSTUURCODE("Next");
			api.invoke();
			for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
				collection.add(new RetrieveInvoiceRouteBean(api, i));
			}
		}
		return collection;
	}

	/**
	 * The users the invoice went to from the route.
	 */
	protected Collection getRouteUsersToCollection(RetrieveInvoiceBean invoice) throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveInvoiceRouteUsersTo api = RetrieveInvoiceRouteUsersToFactory.getInstance();
		api.setADMINISTRKEY(invoice.getAdministratie());
		api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
		// The users are read page by page in the same Read and Next loop as the route locations.
		api.setSTUURCODE("Read");
		api.setAANTALRECORDS(new BigDecimal(PAGE_SIZE));
		api.invoke();
		for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
			collection.add(new RetrieveInvoiceRouteUsersToBean(api, i));
		}
		while (!"Close".equals(api.getSTUURCODE().trim())) {
			api.setSTUURCODE("Next");
			api.invoke();
			for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
				collection.add(new RetrieveInvoiceRouteUsersToBean(api, i));
			}
		}
		return collection;
	}

	protected Panel createRouteUsersToScreen(RetrieveInvoiceBean invoice) throws Exception {
		FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(new Action("back", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// Back returns to the list as it is, without reading FMS again.
				activePanel = mainPanel;
				return false;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));
		return new InvoiceRouteUsersToDisplayAdapterPanel(this, buttonBar, invoice, getRouteUsersToCollection(invoice));
	}

	protected Panel createEditRouteScreen(RetrieveInvoiceBean invoice) throws Exception {
		return EditAllInvoiceRouteHelper.createEditInvoiceRouteScreen(this, invoice);
	}

	/**
	 * Changes the route of the invoice in FMS (one of the AKTIE_ codes).
	 */
	protected void changeRoute(RetrieveInvoiceBean invoice, String aktiekode, BigDecimal volgnrRoute, String gebruiker, String groepscode,
			String relatieEnOf, String volledigGecodeerd, String routeCode) throws Exception {
		ChangeInvoiceRoute api = ChangeInvoiceRouteFactory.getInstance();
		api.setAktiekode(aktiekode);
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		// Null arguments become sequence 0 or a blank string, so callers pass null for the fields
		// their action code does not use.
		api.setFKRTVolgnrRoute(volgnrRoute == null ? new BigDecimal(0) : volgnrRoute);
		api.setGEBRGebruiker(gebruiker == null ? "" : gebruiker);
		api.setFKRTGroepscode(groepscode == null ? "" : groepscode);
		api.setFKRTRelatieEnOf(relatieEnOf == null ? "" : relatieEnOf);
		api.setFKRTVolledigGecodeerd(volledigGecodeerd == null ? "" : volledigGecodeerd);
		api.setRTTBRouteCode(routeCode == null ? "" : routeCode);
		api.invoke();
		handleReturnCodeAfterExecution(api, activePanel instanceof FMSAPIPanel ? (FMSAPIPanel) activePanel : null);
	}

	public void addNewRouteLocation(RetrieveInvoiceBean invoice, NewRouteLocationPanel panel) throws Exception {
		ChangeInvoiceRoute api = ChangeInvoiceRouteFactory.getInstance();
		api.setAktiekode(AKTIE_LOCATIE_TOEVOEGEN);
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		// A new location is sent with sequence 0; the panel supplies the user and the other
		// fields.
		api.setFKRTVolgnrRoute(new BigDecimal(0));
		panel.updateBean(api);
		api.invoke();
		handleReturnCodeAfterExecution(api, panel);
	}

	public void changeRouteLocation(RetrieveInvoiceBean invoice, NewRouteLocationPanel panel) throws Exception {
		ChangeInvoiceRoute api = ChangeInvoiceRouteFactory.getInstance();
		api.setAktiekode(AKTIE_LOCATIE_WIJZIGEN);
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		// Sequence 0 is sent when no location is chosen in the panel.
		api.setFKRTVolgnrRoute(panel.getRouteLocation() == null ? new BigDecimal(0) : panel.getRouteLocation().getFKRTVolgnrRoute());
		panel.updateBean(api);
		api.invoke();
		handleReturnCodeAfterExecution(api, panel);
	}

	public void deleteRouteLocations(RetrieveInvoiceBean invoice, ArrayList routeLocations) throws Exception {
		Iterator iter = routeLocations.iterator();
		while (iter.hasNext()) {
			RetrieveInvoiceRouteBean location = (RetrieveInvoiceRouteBean) iter.next();
			// Each selected location is deleted by its own call, using its sequence and user.
			changeRoute(invoice, AKTIE_LOCATIE_WISSEN, location.getFKRTVolgnrRoute(), location.getGEBRGebruiker(), null, null, null, null);
		}
	}

	public void setCurrentRouteLocation(RetrieveInvoiceBean invoice, ArrayList routeLocations) throws Exception {
		// Only the first selected location becomes the current one; an empty selection does
		// nothing.
		if (routeLocations.isEmpty()) {
			return;
		}
		RetrieveInvoiceRouteBean location = (RetrieveInvoiceRouteBean) routeLocations.get(0);
		changeRoute(invoice, AKTIE_HUIDIGE_LOCATIE, location.getFKRTVolgnrRoute(), location.getGEBRGebruiker(), null, null, null, null);
	}

	/**
	 * Gives the invoice another route ("other-route") or adds the route to its route.
	 */
	public void setOtherRoute(RetrieveInvoiceBean invoice, ArrayList routes, String schermNaam) throws Exception {
		if (routes.isEmpty()) {
			return;
		}
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean route = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) routes
				.get(0);
		// The add-route screen name adds the route to the invoice's route; any other screen name
		// replaces the route. Only the first selected route is used.
		changeRoute(invoice, EditAllInvoiceRouteHelper.SCHERMNAAM_TOEVOEGEN_ROUTE.equals(schermNaam) ? AKTIE_ROUTE_TOEVOEGEN : AKTIE_ANDERE_ROUTE, null,
				null, null, null, null, route.getCode10lang());
	}

	public void deleteInvoiceRoute(RetrieveInvoiceBean invoice) throws Exception {
		changeRoute(invoice, AKTIE_ROUTE_WISSEN, null, null, null, null, null, null);
	}

	public void invoiceRouteToNextLocation(RetrieveInvoiceBean invoice) throws Exception {
		// The invoice moves on from the route sequence the screen acts for.
		changeRoute(invoice, AKTIE_VOLGENDE_LOCATIE, getInvoiceFKRTVolgnrRoute(invoice), null, null, null, null, null);
	}

	// ---------------------------------------------------------------- coding lines

	/**
	 * Whether the user may code invoices (settings).
	 */
	protected boolean getEnabledCoding() {
		// Coding requires both switches: the general setting and the user's own setting.
		if (approveSettingsBean == null || !ConfirmHelper.isConfirm(approveSettingsBean.getAPRFacturenCodToestaan())) {
			return false;
		}
		return approveUserSettingsBean != null && ConfirmHelper.isConfirm(approveUserSettingsBean.getGBEFacturenCoderen());
	}

	protected InvoiceCodingLinesPanel createCodingScreen(final RetrieveInvoiceBean invoice) throws Exception {
		setCurrentInvoice(invoice);
		changeLogon(invoice);
		// Coding is enabled only for the screen user's own invoices; for others the screen is
		// read-only and the invoice is not locked.
		final boolean enableCoding = getEnabledCoding() && !rowLocationDiffersFromUser(invoice);
		if (enableCoding) {
			lockInvoice(invoice);
		}
		FloatBar buttonBar = new FloatBar();
		if (enableCoding) {
			buttonBar.addAction(new Action("add", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					activePanel = createCodeLineDetailScreen(invoice, null, true);
					return false;
				}
			}.setIcon("add.png"));
			buttonBar.addAction(new Action("input-template", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(createSelecteerSjabloonWindow(invoice));
					return true;
				}
			}.setIcon("table_add.png"));
		}
		buttonBar.addAction(new Action("back", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				if (enableCoding) {
					// The unlock mirrors the conditional lock above, so a read-only screen
					// releases nothing.
					unlockInvoice(invoice);
				}
				// Clearing codingPanel makes setActivePanel(null) and the line-detail back button
				// return to the list.
				codingPanel = null;
				activePanel = mainPanel;
				return false;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));
		codingPanel = new InvoiceCodingLinesPanel(invoice, createCodeLineTable(invoice, enableCoding), buttonBar, null, getCorrectionsAction(invoice),
				false);
		return codingPanel;
	}

	protected Window createSelecteerSjabloonWindow(RetrieveInvoiceBean invoice) throws Exception {
		ArrayList list = new ArrayList(1);
		list.add(invoice);
		return SelecteerInvoerSjabloonHelper.createSelecteerSjabloonWindow(this, invoice, new SerializableIterator(list), "select-sjabloon", screenName);
	}

	/**
	 * The action that shows the correction bookings of a line; none here.
	 */
	protected Action getCorrectionsAction(RetrieveInvoiceBean invoice) throws Exception {
		return null;
	}

	protected CollectionTable createCodeLineTable(final RetrieveInvoiceBean invoice, final boolean enableCoding) throws Exception {
		codeLineTable = new CollectionTable(new CommonObjectDataReader(InvoiceLineCRUDBean.class), getCodeLineCollection(invoice), TABLE_SIZE) {
			private static final long serialVersionUID = 1L;

			protected void postprocesCreatedRow(TableRow row) throws Exception {
				final InvoiceLineCRUDBean line = (InvoiceLineCRUDBean) row.getObject();
				if (line == null) {
					return;
				}
				ContextMenu menu = row.getContextMenu();
				if (menu == null) {
					menu = new ContextMenu();
					row.setContextMenu(menu);
				}
				// The outer adapter is named explicitly because inside this anonymous table class
				// this means the table.
				menu.addContextMenuItem(new RowContextAction("application_form_edit.png", "details", AllToApproveInvoicesDisplayAdapter.this,
						getDefaultAction()) {
					private static final long serialVersionUID = 1L;

					public boolean execute(DataObject dataObject) throws Exception {
						activePanel = createCodeLineDetailScreen(invoice, line, enableCoding);
						return false;
					}
				});
				if (enableCoding) {
					menu.addContextMenuItem(new RowContextAction("cross.png", "delete2", AllToApproveInvoicesDisplayAdapter.this, getDefaultAction()) {
						private static final long serialVersionUID = 1L;

						public boolean execute(DataObject dataObject) throws Exception {
							deleteCodeLine(invoice, line);
							// After a delete the coding screen is built again, which rereads the
							// lines from FMS.
							activePanel = createCodingScreen(invoice);
							return false;
						}
					});
				}
			}
		};
		// The eight column names, labels, sizes and types are index-aligned.
		codeLineTable.setColumnNames(new String[] { "fKRGFaktuurregel", "rekening", "kostenplaats", "kostendrager", "aktiviteit", "prestatie",
				"fKRGOmschrijving", "fKRGBerekendBedrag" });
		codeLineTable.setColumnLabels(new String[] { "Nr", "account", "dimension2", "dimension3", "dimension4", "dimension5", "description", "amount" });
		codeLineTable.setColumnSizes(new short[] { 30, 88, 88, 88, 88, 88, 220, 120 });
		codeLineTable.setColumnTypes(new String[] { "decimal", null, null, null, null, null, null, "decimal" });
		codeLineTable.setName("codeLineTable");
		codeLineTable.setTextCodeMultipleObjects("coding-lines");
		codeLineTable.setTextCodeSingleObject("coding-line");
		codeLineTable.setSortable(true);
		codeLineTable.setRowAction(new Action("details", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				activePanel = createCodeLineDetailScreen(invoice, (InvoiceLineCRUDBean) getObject("jBJCTSTjSQL"), enableCoding);
				return false;
			}
		});
		codeLineTable.reload();
		return codeLineTable;
	}

	/**
	 * The coding lines of the invoice (*READALL until FMS answers USR1696).
	 */
	protected Collection getCodeLineCollection(RetrieveInvoiceBean invoice) throws Exception {
		ArrayList collection = new ArrayList();
		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		api.setAPIActieCode("*READALL");
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setFKRGFaktuurregel(new BigDecimal(0));
		api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
		while (!"USR1696".equals(api.getReturnCode().trim())) {
			collection.add(new InvoiceLineCRUDBean(api));
			// The line number just returned is set as the key, so the next *READALL call continues
			// after it.
			api.setFKRGFaktuurregel(api.getFKRGFaktuurregel());
			api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
		}
		return collection;
	}

	/**
	 * The fields of the coding screen the settings name for the administration.
	 */
	protected Collection getScreenDefinitions(String administratie) throws Exception {
		// The user's own screen number overrides the general one when it is not blank. Without
		// settings the code is blank.
		String screenCode = approveSettingsBean == null ? "" : approveSettingsBean.getAPRSchermnummerCoderen();
		if (approveUserSettingsBean != null && approveUserSettingsBean.getGBESchermnummerCoderen() != null
				&& approveUserSettingsBean.getGBESchermnummerCoderen().trim().length() > 0) {
			screenCode = approveUserSettingsBean.getGBESchermnummerCoderen();
		}
		ArrayList collection = new ArrayList();
		RetrieveScreenDefinitionFields api = RetrieveScreenDefinitionFieldsFactory.getInstance();
		api.setAdministratie(administratie);
		api.setVSDSchermCode(screenCode);
		api.setVSDApproveschermJN("J");
		api.invoke();
		for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
			collection.add(new RetrieveScreenDefinitionFieldsBean(api, i));
		}
		return collection;
	}

	/**
	 * @param line the line to show or change; null for a new line
	 */
	protected Panel createCodeLineDetailScreen(final RetrieveInvoiceBean invoice, final InvoiceLineCRUDBean line, boolean enableCoding)
			throws Exception {
		FloatBar buttonBar = new FloatBar();
		// The header panel of the open coding screen is reused when there is one.
		final InvoiceCodingLinesDetailPanel panel = new InvoiceCodingLinesDetailPanel(invoice, line, codingPanel == null ? null : codingPanel
				.getHeaderPanel(), getScreenDefinitions(invoice.getAdministratie()), buttonBar, enableCoding, "N", screenName);
		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		if (line != null) {
			// An existing line is read by its number with *READ and shown; its return code is
			// handled against the panel.
			api.setAPIActieCode("*READ");
			api.setFKRGFaktuurregel(line.getFKRGFaktuurregel());
			api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
			handleReturnCodeAfterExecution(api, panel);
			panel.updatePanel(api);
		} else {
			// a new line starts from the empty line of the invoice, with the amount still to account for
			panel.updatePanel(api);
			panel.initNieuweRegel();
		}
		if (enableCoding) {
			buttonBar.addAction(new Action("save", this, getDefaultAction()) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
					api.setAdministratie(invoice.getAdministratie());
					api.setBatchnummer(invoice.getBatchnummer());
					api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
					// A null line is added with *ADD; an existing line is changed with *CHG under
					// its own number.
					api.setAPIActieCode(line == null ? "*ADD" : "*CHG");
					if (line != null) {
						api.setFKRGFaktuurregel(line.getFKRGFaktuurregel());
					}
					panel.updateBean(api);
					api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
					handleReturnCodeAfterExecution(api, panel);
					// After saving, the coding screen is built again, so the table shows the saved
					// line.
					activePanel = createCodingScreen(invoice);
					return false;
				}
			}.setDefault(true).setValidationEnabled(true).setIcon("disk.png"));
		}
		buttonBar.addAction(new Action("back", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// Back returns to the coding screen when one is open, and to the list otherwise.
				activePanel = codingPanel == null ? mainPanel : codingPanel;
				return false;
			}
		}.setDefault(!enableCoding).setIcon("resultset_previous.png"));
		return panel;
	}

	protected void deleteCodeLine(RetrieveInvoiceBean invoice, InvoiceLineCRUDBean line) throws Exception {
		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setFKRGFaktuurregel(line.getFKRGFaktuurregel());
		api.setAPIActieCode("*DLT");
		api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
		handleReturnCodeAfterExecution(api, codingPanel);
	}

	/**
	 * Codes the invoice with the lines of the input template.
	 */
	public void executeCreateInvoiceLinesViaSjabloonAction(RetrieveInvoiceBean invoice, RetrieveInvoerSjablonenBean sjabloon, String screenType)
			throws Exception {
		CreateInvoiceLineViaSjabloon api = CreateInvoiceLineViaSjabloonFactory.getInstance();
		api.setISAdministratie(invoice.getAdministratie());
		api.setISBoekjaar(invoice.getBoekjaar());
		api.setISStamcode(sjabloon.getISStamcode());
		api.setISInvoersjabloonCode(sjabloon.getISInvoersjabloonCode());
		api.setISInvoersjabloonVolgnr(sjabloon.getISInvoersjabloonVolgnr());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.invoke();
		// The coding screen is rebuilt, so the lines created from the template are read and shown.
		activePanel = createCodingScreen(invoice);
	}

	/**
	 * Codes the invoice with the chosen input template.
	 */
	public void setSjabloon(RetrieveInvoiceBean invoice, ArrayList sjablonen, String schermNaam) throws Exception {
		// Only the first chosen template is applied; a null or empty choice does nothing. The
		// adapter's screen name is passed on, not schermNaam.
		if (sjablonen != null && !sjablonen.isEmpty()) {
			executeCreateInvoiceLinesViaSjabloonAction(invoice, (RetrieveInvoerSjablonenBean) sjablonen.get(0), screenName);
		}
	}

	// ---------------------------------------------------------------- state the helpers use

	/**
	 * The FMS job works in the administration and book year of the invoice.
	 */
	public void changeLogon(RetrieveInvoiceBean invoice) throws Exception {
		// The job is logged on again only when the administration or the book year differs,
		// keeping the current operation area. The invoice's administration must not be null.
		if (!invoice.getAdministratie().equals(fmsAdapterConnection.getAdministration()) || !invoice.getBoekjaar().equals(fmsAdapterConnection.getBookyear())) {
			fmsAdapterConnection.setOperationArea(FMSConnectionHelper.getOperationArea());
			fmsAdapterConnection.setAdministration(invoice.getAdministratie());
			fmsAdapterConnection.setBookyear(invoice.getBoekjaar());
			changeFMSAdapterConnection(fmsAdapterConnection);
		}
	}

	public RetrieveInvoiceBean getCurrentInvoice() {
		return currentInvoice;
	}

	public void setCurrentInvoice(RetrieveInvoiceBean invoice) {
		this.currentInvoice = invoice;
	}

	public UIObject getActivePanel() {
		return activePanel;
	}

	/**
	 * Shows the panel; null shows the coding screen of the invoice of the screen again (or the
	 * list when there is none).
	 */
	public void setActivePanel(UIObject panel) throws Exception {
		if (panel == null) {
			// With null, the coding screen is rebuilt when a coding screen and an invoice are
			// open; otherwise the list is shown.
			activePanel = currentInvoice != null && codingPanel != null ? createCodingScreen(currentInvoice) : mainPanel;
		} else {
			activePanel = panel;
		}
	}

	public Panel getMainPanel() {
		return mainPanel;
	}

	public CollectionTable getToApproveTable() {
		return toApproveTable;
	}

	public CollectionTable getRouteTable() {
		return routeTable;
	}

	public CollectionTable getRouteLocationTable() {
		return routeLocationTable;
	}

	public CollectionTable getRouteDetailsTable() {
		return routeDetailsTable;
	}

	public void setRouteTable(CollectionTable table) {
		this.routeTable = table;
	}

	public void setRouteLocationTable(CollectionTable table) {
		this.routeLocationTable = table;
	}

	/**
	 * The context menu of the table of the route locations: select all rows, or none.
	 */
	public void appendEditRouteTableContextActions(final CollectionTable table, Iterator iter, RetrieveInvoiceBean invoice, boolean enableCoding,
			Panel returnScreen) throws Exception {
		// An existing table menu is reused, so each call adds both items to it again.
		ContextMenu menu = table.getContextMenu();
		if (menu == null) {
			menu = new ContextMenu();
			table.setContextMenu(menu);
		}
		menu.addContextMenuItem(new ContextAction("select-all", ContextAction.TARGET_TABLE) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				selectAllRows(table);
				return true;
			}
		});
		menu.addContextMenuItem(new ContextAction("cancel-selections", ContextAction.TARGET_TABLE) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				unselectAllRows(table);
				return true;
			}
		});
	}

	public void setRouteDetailsTable(CollectionTable table) {
		this.routeDetailsTable = table;
	}

	public void setInvoerSjabloonTable(CollectionTable table) {
		this.invoerSjabloonTable = table;
	}

	public boolean isForwardedScreen() {
		return forwardedScreen;
	}

	public void setForwardedScreen(boolean forwardedScreen) {
		this.forwardedScreen = forwardedScreen;
	}

	public String translate(String code) {
		return ESPTranslationContext.getTranslationHelper().translate(code);
	}

	/**
	 * The row the context menu was opened on.
	 */
	protected static Object getContextObject(ContextAction action) {
		UIObject row = action.getContextedUIObject();
		// Context targets other than a row yield null, so callers must handle a null object.
		return row instanceof CommonRow ? ((CommonRow) row).getObject() : null;
	}
}
