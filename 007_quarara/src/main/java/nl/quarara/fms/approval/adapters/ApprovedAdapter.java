/*
 * Shows the approver's own already-approved invoices and lets them open details, coding lines,
 * route and forwarding info for them. The constructor resolves the active approver, loads the
 * approve settings and the approver's settings, and builds the list panel fca41001. Its table is
 * filled from RetrieveApprovedInvoiceAllInOne in batches of 50. Row icons, context menus and
 * button bars hold actions that either replace activePanel (invoice detail, coding lines,
 * coding-line detail) or add a popup Window (route, forwarding info); main() then puts activePanel
 * and any pending warning into the response. Detail and coding screens share one Iterator over the
 * selected invoices, so each "next" consumes one entry. changeLogon switches fmsAdapterConnection
 * to the invoice's administration and book year before per-invoice API calls.
 */
package nl.quarara.fms.approval.adapters;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.ErrorWindow;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.ObjectDataReader;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.WarningWindow;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.approval.beans.RelationBean;
import nl.quarara.fms.approval.helpers.DocumentHelper;
import nl.quarara.fms.approval.keytransformers.FMSAmountKeyTransformer;
import nl.quarara.fms.approval.screens.budgethouder.ApprovedInvoiceDetailPanel;
import nl.quarara.fms.approval.screens.budgethouder.ApprovedInvoicesPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceCodingLinesDetailPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceCodingLinesPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceInfoPanel;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceRoutePanel;
import nl.quarara.fms.approval.screens.utils.InvoiceLineBeanCollectionFilter;
import nl.quarara.fms.approval.screens.utils.RetrieveApprovedInvoiceBeanCollectionFilter;
import nl.quarara.fms.common.api.ApproveSettings;
import nl.quarara.fms.common.api.ApproveSettingsFactory;
import nl.quarara.fms.common.api.ApproveUserSettings;
import nl.quarara.fms.common.api.ApproveUserSettingsFactory;
import nl.quarara.fms.common.api.ChangeApproveUserSettingsDefaultAdmin;
import nl.quarara.fms.common.api.ChangeApproveUserSettingsDefaultAdminFactory;
import nl.quarara.fms.common.api.FMSAPI;
import nl.quarara.fms.common.api.FMSAdapterConnection;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.FMSSCHERMAPI;
import nl.quarara.fms.common.api.Fmsrtvmsg;
import nl.quarara.fms.common.api.FmsrtvmsgFactory;
import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.RetrieveApprovedInvoiceAllInOne;
import nl.quarara.fms.common.api.RetrieveApprovedInvoiceAllInOneFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceInfo;
import nl.quarara.fms.common.api.RetrieveInvoiceInfoFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceRoute;
import nl.quarara.fms.common.api.RetrieveInvoiceRouteFactory;
import nl.quarara.fms.common.api.RetrieveInvoiceRouteHistory;
import nl.quarara.fms.common.api.RetrieveInvoiceRouteHistoryFactory;
import nl.quarara.fms.common.api.RetrieveScreenDefinitionFields;
import nl.quarara.fms.common.api.RetrieveScreenDefinitionFieldsFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.ScreenApprovedInvoices;
import nl.quarara.fms.common.api.ScreenApprovedInvoicesFactory;
import nl.quarara.fms.common.api.ScreenToApproveInvoices;
import nl.quarara.fms.common.api.ScreenToApproveInvoicesFactory;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.ApproveSettingsBean;
import nl.quarara.fms.common.api.bean.ApproveUserSettingsBean;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteHistoryBean;
import nl.quarara.fms.common.api.bean.RetrieveScreenDefinitionFieldsBean;
import nl.quarara.fms.common.helpers.AmountHelper;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.fms.common.interfaces.OperationAreaDependentComponent;
import nl.quarara.fms.common.uiobjects.FMSAPIPanel;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.util.ApplicationIdentifierHelper;
import nl.quarara.fms.common.util.JavaScriptInstructionSet;
import nl.quarara.fms.common.util.SerializableIterator;

/**
 * Toon Accordeerfacturen aanroep ESP
 */
public class ApprovedAdapter extends FMSApproveAdapter implements OperationAreaDependentComponent
{

	/**
	 * Text code returned by getAdapterName.
	 */
	private String adapterNameTextCode = "my-approved";
	/**
	 * Main list table; it stays null when the fetch returns no rows, or on the first build when no
	 * relation was passed in, and then the main button bar is not built either.
	 */
	private CollectionTable approvedTable;
	private CollectionTable codeLineTable;
	/**
	 * Rebuilt on every createOrResetMainScreenFCA41001 call and handed to the list panel together
	 * with the search fields.
	 */
	private FloatBar applySelectionButtonBar;

	/**
	 * Panel that main() adds to the response. Actions that switch screens assign it and return
	 * false; actions that only open a popup window return true and leave it alone.
	 */
	private Panel activePanel;
	/**
	 * Set to fca41001 in the constructor; the "back" actions return here and main() reconnects to
	 * the panel's administration only while this panel is active.
	 */
	private Panel mainPanel;

	/**
	 * List panel, created once and afterwards only reset, so the filter values the user typed
	 * survive a refresh.
	 */
	private ApprovedInvoicesPanel fca41001;
	/**
	 * Latest coding screen; the coding-line detail screen takes its header panel from it and its
	 * "back" action returns to it, so a coding screen must be built before any line detail.
	 */
	private InvoiceCodingLinesPanel fca33001;

	/**
	 * Approver id from FMSConnectionHelper.getActiveUserId; it selects which approved invoices are
	 * fetched and whose default administration apply-selection changes.
	 */
	private String approveUser;
	/**
	 * Read by getEnabledCoding; filled by resetApproveUserSettings, which the constructor runs
	 * before any table or button bar is built.
	 */
	private ApproveUserSettingsBean approveUserSettingsBean;
	/**
	 * Refreshed on each list rebuild by retrieveApproveSettings; getEnabledCoding and both
	 * autoShowImage methods read it.
	 */
	private ApproveSettingsBean approveSettingsBean;

	private EventListener approveUserReferenceFieldListener;

	/**
	 * These private flags keep their initial true in this class, except enableCoding, which
	 * getEnabledCoding recomputes before each menu, button bar or coding screen is built.
	 */
	private boolean enableDetails = true;
	private boolean enableShowInvoice = true;
	private boolean enableRouting = true;
	private boolean enableForwardInfo = true;
	private boolean enableCoding = true;

	/**
	 * Invoice shown on the detail screen; set by createApprovedDetailScreenFCA41002 before its
	 * button bar is built, because the no-argument autoShowImage reads this field.
	 */
	private RetrieveApprovedInvoiceAllInOneBean currentInvoice;

	/**
	 * Page size passed to both CollectionTables.
	 */
	private int tableSize = 50;
	/**
	 * getCodeLineCollection and the single-line read invoke the line API with this handler so that
	 * return code USR1696 does not abort the call; the read-all loop uses that code to detect that
	 * no further line came back.
	 */
	private static final ReturnCodeHandler IGNORE_RETURNCODE_INVOICELINEHELPER = new IgnoreReturnCodes(new String[]
	{ "USR1696" });

	/**
	 * Administration used by main() to reconnect while the list is active. getInvoiceCollection
	 * sets it to the first row's administration, or to "" when the rows span more than one; main()
	 * then overwrites it with the panel's administration field.
	 */
	private String administration;
	/**
	 * Default administration stored in the approver's user settings; apply-selection compares the
	 * panel value against it to decide whether to save a new default.
	 */
	private String administrationSaveFca41001;

	/**
	 * Relation passed in by the action that opened this adapter; it pre-fills the list filters
	 * once and is then set to null.
	 */
	private RelationBean relation;

	/**
	 * Class name of the list panel; the coding screen's "back" action unlocks the invoice only
	 * when it returns to a panel of exactly this class.
	 */
	private String unlockPanel = "nl.quarara.fms.approval.screens.budgethouder.ApprovedInvoicesPanel";

	/**
	 * Warning queued for the next main() call, which shows it once and clears it.
	 */
	private Window warningWindow;

	/**
	 * Evaluated once when the adapter is created; on a mobile device the "display-invoice" actions
	 * become downloads of a PDF instead of viewer scripts.
	 */
	boolean isMobileDevice = ESPSessionContext.isMobileDevice();

	/**
	 * True until the list panel is first built; while true the invoice table is fetched only when
	 * a relation was passed in.
	 */
	boolean eersteKeer = true;

	public static final String KOLOMNAAM_DOORSTINF = "Doorstuurinfo aanwezig";

	/**
	 * Administration and book year the adapter is connected to; resume, main and changeLogon
	 * compare or update it before calling changeFMSAdapterConnection.
	 */
	private FMSAdapterConnection fmsAdapterConnection;

	public ApprovedAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);

		setSingleton(true);

		// startup

		approveUser = FMSConnectionHelper.getActiveUserId();

		// Must run before createOrResetMainScreenFCA41001, because building the table and button
		// bar calls getEnabledCoding, which reads approveUserSettingsBean.
		resetApproveUserSettings(approveUser);

		// Created before the list is built, since fetching and later changeLogon calls read it.
		fmsAdapterConnection = new FMSAdapterConnection();

		// Without an approver id nothing is built, so mainPanel and activePanel stay null.
		if (approveUser != null)
		{

			Action executedAction = dataObject.getExecutedActionObject();
			if (executedAction != null)
			{
				// opvragen van de relatie
				relation = (RelationBean) executedAction.getObject(RelationBean.class.getName());
			}
			// Builds or resets fca41001 (which also fetches the invoices) before mainPanel points
			// at it.
			createOrResetMainScreenFCA41001();
			mainPanel = fca41001;
		}

		activePanel = mainPanel;
	}

	public DataObject resume(DataObject dataObject) throws Exception
	{

		// When another adapter has changed the global administration or book year, this reapplies
		// the adapter's own connection before resuming; when they match nothing is changed.
		if (FMSConnectionHelper.getAdministration().equals(fmsAdapterConnection.getAdministration()) && FMSConnectionHelper.getBookyear().equals(fmsAdapterConnection.getBookyear()))
		{

		}
		else
		{
			changeFMSAdapterConnection(fmsAdapterConnection);
		}

		super.resume(dataObject);

		ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
		return dataObject;
	}

	/**
	 * Haalt actuele applicatie paramaters op
	 * 
	 * @throws Exception
	 */
	private void retrieveApproveSettings() throws Exception
	{
		ApproveSettings approveSettings = ApproveSettingsFactory.getInstance();
		// Settings are read with key "010" for the logon user, not for approveUser.
		approveSettings.setAPRSleutel("010");
		approveSettings.setGebruiker(FMSConnectionHelper.getLogonUserId());
		approveSettings.invoke();

		// The bean goes both into the shared connection helper, where getScreenDefinitions reads
		// it, and into the field used by getEnabledCoding and autoShowImage.
		FMSConnectionHelper.setApproveSettingsBean(approveSettingsBean = new ApproveSettingsBean(approveSettings));
	}

	/**
	 * Loads the given approver's settings, makes that approver the active user in the connection
	 * helper, and stores the settings bean both there and in approveUserSettingsBean.
	 */
	private void resetApproveUserSettings(String approveUser) throws Exception
	{
		ApproveUserSettings approveUserSettings = ApproveUserSettingsFactory.getInstance();
		approveUserSettings.setGebruiker(approveUser);
		approveUserSettings.invoke();

		FMSConnectionHelper.setActiveUser(approveUser);
		FMSConnectionHelper.setApproveUserSettingsBean(approveUserSettingsBean = new ApproveUserSettingsBean(approveUserSettings));
	}

	// FCA41001
	public DataObject main(DataObject dataObject) throws Exception
	{
		// Clears the previous screen content before adding the current panel, so each request
		// shows exactly one main panel plus an optional warning.
		clearScreen(true, false);
		dataObject.addUIObject(activePanel);

		if (warningWindow != null)
		{
			dataObject.addUIObject(warningWindow);
			// Cleared after adding so the warning appears on one response only.
			warningWindow = null;
		}

		if (fca41001 != null)
		{
			// The panel's administration field wins over the value derived during the fetch.
			administration = fca41001.getAdministration().getValue();
		}

		// Only while the list is active does the connection go back to the selected
		// administration; the book year is set to "" so that the next changeLogon for any invoice
		// with a non-empty book year reconnects.
		if (activePanel == mainPanel)
		{
			fmsAdapterConnection.setOperationArea(FMSConnectionHelper.getOperationArea());
			fmsAdapterConnection.setAdministration(administration);
			fmsAdapterConnection.setBookyear("");
			changeFMSAdapterConnection(fmsAdapterConnection);
		}

		ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);

		return dataObject;
	}

	// END FCA41001

	protected void createOrResetMainScreenFCA41001() throws Exception
	{

		// Approve settings are reread on every build or refresh, so changed global settings show
		// up after "refresh".
		retrieveApproveSettings();

		// Cleared first so that an empty fetch leaves no stale table from the previous build.
		approvedTable = null;

		if (eersteKeer)
		{

			if (relation != null)
			{
				createApprovedTable();
			}
		}
		else
		{
			createApprovedTable();
		}

		// The button bar is only created when there is a table to act on.
		FloatBar approvedButtonBar = (approvedTable == null) ? null : createApprovedMainScreenButtonBar();

		// Search fields and their labels are parallel arrays of 12 entries; the amount is searched
		// as its column shows it (bedragOpgemaakt).
		String[] searchFields = new String[] // 12
		{ "fKKPFaktuurStuknummer", "fKKPFaktuurdatum", "fKRTDatumAfgehandeld", "naamWoonplaats", "bedragOpgemaakt", "valuta", "fKKPOmschrijving", "fKKPOpdrachtbonnummer", "kostenplaats", "kostendrager", "aktiviteit",
				"prestatie" };
		String[] searchFieldLabels = new String[] // 12
		{ "invoice", "invoice-date", "date-agreed", "relation", "invoice-amount", "currency-short", "invoice-description", "order-form-number", "dimension2", "dimension3", "dimension4", "dimension5" };

		// The apply-selection bar is built with mainPanel as its return screen; on the first build
		// mainPanel is still null at this point.
		applySelectionButtonBar = createApplySelectionButtonBar(mainPanel); // mainscreen
		applySelectionButtonBar.setName("apply-selection");

		if (fca41001 == null)
		{
			// The approver's stored default administration becomes the panel's initial
			// administration and the baseline for apply-selection.
			administrationSaveFca41001 = FMSConnectionHelper.getRetrieveUserSettingsAllBean().getGBEAdministratie();

			fca41001 = new ApprovedInvoicesPanel(approvedTable, approvedButtonBar, approveUserReferenceFieldListener, searchFields, searchFieldLabels, applySelectionButtonBar, administrationSaveFca41001, this);
			// With a relation, the filters are pre-filled with its administration and trimmed
			// relation code; the relation is then cleared so later fetches use the panel fields
			// only.
			if (relation != null)
			{
				fca41001.setAdministration(relation.getAdministration());
				fca41001.setCreditor(relation.getRelation().trim());
				relation = null;

			}
			else
			{

				Date date = new Date();
				DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

				// Without a relation the "till" filter defaults to today in dd-MM-yyyy format.
				fca41001.setDateTill(dateFormat.format(date));

			}
			// From here on every rebuild fetches the table, with or without a relation.
			eersteKeer = false;

			// The fetch stops after 1000 rows plus at most one further batch, so a size of 1000 or
			// more means the selection was cut off.
			if (approvedTable != null && approvedTable.getCollection().size() >= 1000)
			{
				// 1000 facturen max. Meer wordt afgekapt.
				warningWindow = new WarningWindow("msg-to-much-invoices");
			}
		}
		else
		{
			// On a reset the warning is kept for main() as well, which clears the screen first.
			fca41001.reset(approvedTable, approvedButtonBar, approveUserReferenceFieldListener, searchFields, searchFieldLabels, applySelectionButtonBar);
			if (approvedTable != null && approvedTable.getCollection().size() >= 1000)
			{
				// 1000 facturen max. Meer wordt afgekapt.
				warningWindow = new WarningWindow("msg-to-much-invoices");
			}
		}

	}

	private void createApprovedTable() throws Exception
	{
		// Fetches with the current panel filters, or with the relation filters when the panel does
		// not exist yet.
		Collection approvedCollection = getApprovedCollection();

		// Used as key transformer for the three icon columns: a cell holding an Image gets key
		// true and an empty-string cell gets false, so these columns sort by whether an icon is
		// present.
		Transformer imageTransformer = new Transformer()
		{
			public Object transform(Object object)
			{
				return new Boolean(object instanceof Image);
			}
		};

		// With a null or empty result no table is created and approvedTable stays null.
		if (approvedCollection != null && approvedCollection.size() > 0)
		{

			// Reader that turns three status fields into clickable icons; every other field, and
			// an image id that is blank, falls through to the common bean reader.
			ObjectDataReader reader = new ObjectDataReader()
			{
				public Class<?> getType(String fieldName) throws Exception
				{
					return CommonObjectDataReader.getInstance(RetrieveApprovedInvoiceAllInOneBean.class).getType(fieldName);
				}

				public Object getValue(Object object, String fieldName) throws Exception
				{
					if ("volledigGecodeerdJN".equals(fieldName))
					{
						final RetrieveApprovedInvoiceAllInOneBean invoice = (RetrieveApprovedInvoiceAllInOneBean) object;
						// "N" shows the pencil icon and "J" the tick icon; both lock the invoice
						// and open its coding screen with the list as return screen, and any other
						// value yields an empty cell.
						if ("N".equals(invoice.getVolledigGecodeerdJN()))
						{
							String title = ESPTranslationContext.getTranslationHelper().translate("still-to-be-coded");
							Image image = new Image(title, "pencil_add.png");
							image.setCSSClass("img16pxrow");
							image.addAction(new RowContextAction(ApprovedAdapter.this, getDefaultAction())
							{
								public boolean execute(DataObject dataObject) throws Exception
								{
									lockInvoice(invoice);
									activePanel = createCodingScreenFCA33001(invoice, mainPanel);
									return false;
								}
							});

							return image;

						}
						else if ("J".equals(invoice.getVolledigGecodeerdJN()))
						{
							String title = ESPTranslationContext.getTranslationHelper().translate("completely-coded");
							Image image = new Image(title, "tick.png");
							image.setCSSClass("img16pxrow");
							image.addAction(new RowContextAction(ApprovedAdapter.this, getDefaultAction())
							{
								public boolean execute(DataObject dataObject) throws Exception
								{
									lockInvoice(invoice);
									activePanel = createCodingScreenFCA33001(invoice, mainPanel);
									return false;
								}
							});

							return image;

						}
						else
						{
							return "";
						}
					}
					else if ("doorstuurInfoAanwezig".equals(fieldName))
					{
						final RetrieveApprovedInvoiceAllInOneBean invoice = (RetrieveApprovedInvoiceAllInOneBean) object;
						if ("J".equals(invoice.getDoorstuurInfoAanwezig()))
						{
							String title = "relay-info";
							Image image = new Image(title, "information.png");
							image.setCSSClass("img16pxrow");

							image.addAction(new RowContextAction("information.png", "relay-info", ApprovedAdapter.this, getDefaultAction())
							{
								public boolean execute(DataObject dataObject) throws Exception
								{
									dataObject.addUIObject(createInfoForwardedWindow(invoice));
									return true;
								}
							});

							return image;

						}
						else
						{
							return "";
						}
					}
					else if ("iMGDocumentID".equals(fieldName))
					{
						final RetrieveApprovedInvoiceAllInOneBean invoice = (RetrieveApprovedInvoiceAllInOneBean) object;
						// A non-blank document id shows the magnifier icon with a document-viewer
						// action bound to this invoice and to approvedTable.
						if (invoice.getIMGDocumentID() != null && invoice.getIMGDocumentID().trim().length() > 0)
						{
							String title = ESPTranslationContext.getTranslationHelper().translate("image-present");
							Image image = new Image(title, "page_white_magnify.png");
							image.setCSSClass("img16pxrow");

							RowContextAction contextAction = getcontextActionDocumentViewer(invoice, approvedTable);
							image.addAction(contextAction);

							return image;

						}

					}
					return CommonObjectDataReader.getInstance(object.getClass()).getValue(object, fieldName);
				}
			};

			// Paged table; every row created gets its own context menu through
			// appendApprovedTableRowContextActions.
			approvedTable = new CollectionTable(reader, approvedCollection, tableSize)
			{
				protected void postprocesCreatedRow(TableRow tableRow) throws Exception
				{
					appendApprovedTableRowContextActions(tableRow);
				}

				protected void preprocesRestoreRowFromMemory(TableRow tableRow) throws Exception
				{
					super.preprocesRestoreRowFromMemory(tableRow);
				}

			};

			// Column names, labels, tooltips, sizes and types are parallel arrays indexed by
			// column; the icon columns are volledigGecodeerdJN (1), doorstuurInfoAanwezig (8) and
			// iMGDocumentID (12).
			approvedTable.setColumnNames(new String[] // 24
			{ "fKKPFaktuurStuknummer", "volledigGecodeerdJN", "fKKPFaktuurdatum", "fKRTDatumAfgehandeld", "naamWoonplaats", "bedragOpgemaakt", "valuta", "administratie", "doorstuurInfoAanwezig", "relStamkode", "relatie",
					"boekjaar", "iMGDocumentID", "fKKPExternFaktuurnummer", "fKKPOmschrijving", "fKKPBoekingsperiode", "fKKPOpdrachtbonnummer", "fKKPVervaldatum", "fKKPBetalingskenmerk", "rTTBRouteCode", "kostenplaats",
					"kostendrager", "aktiviteit", "prestatie" });

			// Nine of the 24 columns are shown on screen.
			approvedTable.setColumnsToDisplay(new String[] { "fKKPFaktuurStuknummer", "volledigGecodeerdJN", "fKKPFaktuurdatum", "fKRTDatumAfgehandeld", "naamWoonplaats", "bedragOpgemaakt", "valuta",
					"administratie", "doorstuurInfoAanwezig" })

			;

			approvedTable.setColumnLabels(new String[]
			// 24
			{ "invoice", "", "invoice-date", "date-agreed", "relation", "invoice-amount", "currency-short", "administration", "", "master-code-short", "relation-nr", "bookyear", "", "invoice-external",
					"invoice-description", "booking-period", "order-form-number", "due-date", "payment-reference2", "approve-route-short", "dimension2", "dimension3", "dimension4", "dimension5"

			});

			// Tooltips sit at the three icon columns, whose labels are empty strings.
			approvedTable.setColumnTooltipCodes(new String[]
			// 24
			{ null, "coding-status", null, null, null, null, null, null, "information-present", null, null, null, "image-present", null, null, null, null, null, null, null, null, null, null, null });

			approvedTable.setColumnSizes(new short[]
			// 24
			{ 80, 20, 110, 110, 300, 120, 50, 70, 20, 20, 100, 50, 20, 120, 220, 50, 110, 98, 220, 100, 88, 88, 88, 88, });

			// Display transformers follow the same column index: the date transformer is at
			// indexes 2, 3 and 17, that is invoice date, agreed date and due date.
			approvedTable.setDisplayTransformers(new Transformer[]
			// 18
			{ null, null, FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance(), null, null, null, null, null, null, null, null, null, null, null, null, null,
					FMSDateAndTimeTransformer.getInstance() });

			approvedTable.setColumnTypes(new String[]
			// 24
			{ "decimal", null, "decimal", "decimal", null, "decimal", "text", "text", null, "text", "text", "decimal", null, "text", "text", "decimal", "decimal", "decimal", "text", "text", "text", "text", "text",
					"text" });

			// Key transformers by column index: imageTransformer for the three icon columns and
			// FMSAmountKeyTransformer at index 5, so the formatted amount column sorts as an
			// amount rather than as text.
			approvedTable.setKeyTransformers(new Transformer[]
			// 18
			{ null, imageTransformer, null, null, null, FMSAmountKeyTransformer.getInstance(), null, null, imageTransformer, null, null, null, imageTransformer, null, null, null, null, null });

			approvedTable.setMultipleSelectable();
			approvedTable.setSortable(true);
			approvedTable.setName("approvedTable");
			approvedTable.setTextCodeMultipleObjects("invoices");
			approvedTable.setTextCodeSingleObject("invoice");
			approvedTable.setHeight(250);
			// Newest agreed invoices first; apply-selection sets the same order again after
			// loading a new collection.
			approvedTable.orderByColumn("fKRTDatumAfgehandeld");
			approvedTable.setDescending(true);
			approvedTable.addDownloadCSVContextAction("Mijngeaccordeerd");
			approvedTable.addDownloadPDFContextAction("Mijngeaccordeerd");

			// Clicking a row opens the detail screen for the bean stored under the "jBJCTSTjSQL"
			// key of this action.
			approvedTable.setRowAction(new Action("details", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					RetrieveApprovedInvoiceAllInOneBean bean = (RetrieveApprovedInvoiceAllInOneBean) getObject("jBJCTSTjSQL");
					activePanel = createApprovedDetailScreenFCA41002(bean);
					return false;
				}
			});

			appendApprovedTableContextActions(approvedTable);
			// Reload after all column settings and menus are in place.
			approvedTable.reload();
		}
	}

	/**
	 * Adds the table-wide context menu: select all, unselect all, and row-targeted details, coding
	 * and route, each taking the clicked row's bean as fallback when no row is selected.
	 */
	private void appendApprovedTableContextActions(final CollectionTable table) throws Exception
	{

		// Recomputed here because the coding entry depends on the current settings beans.
		enableCoding = getEnabledCoding();

		// Reuses a menu the table may already have instead of replacing it.
		ContextMenu contextMenu = table.getContextMenu();
		if (contextMenu == null)
		{
			contextMenu = new ContextMenu();
			table.setContextMenu(contextMenu);
		}

		// select all
		ContextAction action = new ContextAction("select-all", ContextAction.TARGET_TABLE)
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				selectAllRows(table);
				return true;
			}
		};
		contextMenu.addContextMenuItem(action);
		// unselect all
		action = new ContextAction("cancel-selections", ContextAction.TARGET_TABLE)
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				unselectAllRows(table);
				return true;
			}
		};
		contextMenu.addContextMenuItem(action);

		// details
		if (enableDetails)
		{
			// Gated by enableDetails, which stays true in this class.
			action = new RowContextAction("application_view_detail.png", "details", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					CommonRow row = (CommonRow) getContextedUIObject();
					RetrieveApprovedInvoiceAllInOneBean bean = (RetrieveApprovedInvoiceAllInOneBean) row.getObject();
					return executeDetailsAction(approvedTable, bean);
				}
			};
			action.setContextTarget(ContextAction.TARGET_ROW);

			contextMenu.addContextMenuItem(action);

		}

		// coding
		if (enableCoding)
		{
			action = new RowContextAction("pencil_add.png", "codings", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					CommonRow row = (CommonRow) getContextedUIObject();
					RetrieveApprovedInvoiceAllInOneBean bean = (RetrieveApprovedInvoiceAllInOneBean) row.getObject();
					return executeCodingAction(approvedTable, bean);
				}
			};
			action.setContextTarget(ContextAction.TARGET_ROW);
			contextMenu.addContextMenuItem(action);
		}

		// route
		if (enableRouting)
		{
			action = new RowContextAction("arrow_out.png", "approve-route-short", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					CommonRow row = (CommonRow) getContextedUIObject();
					RetrieveApprovedInvoiceAllInOneBean bean = (RetrieveApprovedInvoiceAllInOneBean) row.getObject();
					return executeRouteAction(dataObject, table, bean);
				}
			};
			action.setContextTarget(ContextAction.TARGET_ROW);
			contextMenu.addContextMenuItem(action);
		}

	}

	/**
	 * Runs for each created row and adds per-invoice entries that depend on that row's data:
	 * viewer, dossier links and forwarding info.
	 */
	private void appendApprovedTableRowContextActions(TableRow tableRow) throws Exception
	{

		ContextMenu contextMenu = tableRow.getContextMenu();
		if (contextMenu == null)
		{
			contextMenu = new ContextMenu();
			tableRow.setContextMenu(contextMenu);
		}

		if (tableRow.getObject() instanceof RetrieveApprovedInvoiceAllInOneBean)
		{

			RetrieveApprovedInvoiceAllInOneBean bean = (RetrieveApprovedInvoiceAllInOneBean) tableRow.getObject();

			if (enableShowInvoice)
			{
				// The viewer entry is added only for rows with a non-blank document id.
				if (bean.getIMGDocumentID().trim().length() > 0)
				{
					ContextAction action = getRowcontextActionDocumentViewer();

					action.setContextTarget(ContextAction.TARGET_ROW);
					contextMenu.addContextMenuItem(action);

				}
			}

			// Both dossier entries are added only when the DSB licence is present; they differ
			// only in the second argument passed to getShowInvoiceScriptDsb.
			if (FMSConnectionHelper.getDSBLicensed())
			{
				ContextAction action = new RowContextAction("folder_image.png", "dossier-invoice", this, getDefaultAction())
				{
					public boolean execute(DataObject dataObject) throws Exception
					{
						CommonRow row = (CommonRow) getContextedUIObject();
						RetrieveApprovedInvoiceAllInOneBean clickedInvoice = (RetrieveApprovedInvoiceAllInOneBean) row.getObject();
						JavaScriptInstructionSet.addInstruction(getShowInvoiceScriptDsb(clickedInvoice, "Relatie factuur"));
						return true;
					}
				};
				action.setContextTarget(ContextAction.TARGET_ROW);
				contextMenu.addContextMenuItem(action);

				action = new RowContextAction("folder_image.png", "dossier-relation", this, getDefaultAction())
				{
					public boolean execute(DataObject dataObject) throws Exception
					{
						CommonRow row = (CommonRow) getContextedUIObject();

						RetrieveApprovedInvoiceAllInOneBean clickedInvoice = (RetrieveApprovedInvoiceAllInOneBean) row.getObject();
						JavaScriptInstructionSet.addInstruction(getShowInvoiceScriptDsb(clickedInvoice, "Relatie"));
						return true;
					}
				};
				action.setContextTarget(ContextAction.TARGET_ROW);
				contextMenu.addContextMenuItem(action);

			}

			if (enableForwardInfo)
			{
				// Forwarding info is offered only when the invoice's flag is "J".
				if ("J".equals(bean.getDoorstuurInfoAanwezig()))
				{

					ContextAction action = new RowContextAction("information.png", "relay-info", this, getDefaultAction())
					{
						public boolean execute(DataObject dataObject) throws Exception
						{
							CommonRow row = (CommonRow) getContextedUIObject();
							RetrieveApprovedInvoiceAllInOneBean clickedInvoice = (RetrieveApprovedInvoiceAllInOneBean) row.getObject();
							dataObject.addUIObject(createInfoForwardedWindow(clickedInvoice));
							return true;
						}
					};
					action.setContextTarget(ContextAction.TARGET_ROW);

					contextMenu.addContextMenuItem(action);

				}
			}

		}

	}

	/**
	 * Builds the list's button bar; each button acts on the selected rows and does nothing when no
	 * row is selected, because the clicked-bean argument is null.
	 */
	private FloatBar createApprovedMainScreenButtonBar() throws Exception
	{

		// Recomputed so the coding button reflects the current settings.
		enableCoding = getEnabledCoding();

		FloatBar approvedButtonBar = new FloatBar();

		if (enableDetails)
		{
			Action action = new Action("details", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					return executeDetailsAction(approvedTable, null);
				}
			}.setIcon("application_view_detail.png");
			approvedButtonBar.addAction(action);
		}

		// refresh
		Action action = new Action("refresh")
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				// Rebuilds the whole list screen with the current filters and removes pending
				// messages.
				reset();
				return true;
			}
		}.setIcon("arrow_refresh.png");

		approvedButtonBar.addAction(action);

		// coding
		if (enableCoding)
		{
			action = new Action("codings")
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					return executeCodingAction(approvedTable, null);
				}
			}.setIcon("pencil_add.png");
			approvedButtonBar.addAction(action);
		}

		if (enableRouting)
		{
			action = new Action("approve-route-short")
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					return executeRouteAction(dataObject, approvedTable, null);
				}
			}.setIcon("arrow_out.png");
			approvedButtonBar.addAction(action);
		}

		if (enableShowInvoice)
		{
			action = new Action("display-invoice")
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					// Passes the action itself so that on a mobile device the PDF bytes and file
					// name are attached to this action.
					return executeShowImageAction(this, dataObject, approvedTable, null);
				}
			};
			action.setIcon("page_white_magnify.png");
			// On mobile the action is a download that runs downloadToMobileDevice instead of a
			// viewer script.
			if (isMobileDevice)
			{
				action.setIsDownloadAction(true);
				action.setMethod("downloadToMobileDevice");

			}

			approvedButtonBar.addAction(action);
		}

		// Bound to destroyAndResumePreviousActiveProcess; close() runs first and then the base
		// execute.
		approvedButtonBar.addAction(new Action("close", this, "destroyAndResumePreviousActiveProcess")
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				close();
				return super.execute(dataObject);
			}
		}.setIcon("cancel.png"));
		return approvedButtonBar;
	}

	private ApprovedInvoiceDetailPanel createApprovedDetailScreenFCA41002(final RetrieveApprovedInvoiceAllInOneBean bean) throws Exception
	{
		// Wraps one invoice in a one-element iterator so the iterator-based screen code can be
		// reused; the detail screen then has no "next" button.
		ArrayList<RetrieveApprovedInvoiceAllInOneBean> list = new ArrayList<RetrieveApprovedInvoiceAllInOneBean>(1);
		list.add(bean);
		return createApprovedDetailScreenFCA41002(new SerializableIterator(list));
	}

	private ApprovedInvoiceDetailPanel createApprovedDetailScreenFCA41002(final Iterator<?> iter) throws Exception
	{
		// The invoice must be assigned to currentInvoice before the button bar is built, because
		// that bar calls the no-argument autoShowImage, which reads this field.
		currentInvoice = (RetrieveApprovedInvoiceAllInOneBean) iter.next();
		FloatBar buttonBar = createApprovedDetailScreenButtonBar(iter, currentInvoice);

		// Switches the connection to the invoice's administration and book year before the INIT
		// DETAIL call that fills the panel.
		changeLogon(currentInvoice);

		ApprovedInvoiceDetailPanel fca41002 = new ApprovedInvoiceDetailPanel(buttonBar, currentInvoice);
		createInvoiceDetailScreen(currentInvoice, fca41002);
		return fca41002;
	}

	private FloatBar createApprovedDetailScreenButtonBar(Iterator iter, RetrieveApprovedInvoiceAllInOneBean currentInvoice) throws Exception
	{
		FloatBar buttonBar = new FloatBar();
		createApprovedDetailScreenButtonBar(buttonBar, iter, currentInvoice);
		return buttonBar;
	}

	private void createApprovedDetailScreenButtonBar(final FloatBar buttonBar, final Iterator iter, final RetrieveApprovedInvoiceAllInOneBean currentInvoice) throws Exception
	{
		// Clears the bar first so rebuilding it does not stack duplicate buttons.
		buttonBar.getUIObjects().clear();
		Action action = new Action("codings", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				// The coding screen gets the detail panel that is active at that moment as its
				// return screen, so its "back" leads to this detail and does not unlock the
				// invoice.
				activePanel = createCodingScreenFCA33001(currentInvoice, activePanel);
				return false;
			}
		};

		action.setIcon("pencil_add.png");
		buttonBar.addAction(action);

		Action actionShowImage;
		// With auto-show configured the viewer script is sent at once on desktop; the viewer
		// button is added on desktop and mobile alike.
		if (enableShowInvoice && currentInvoice.getIMGDocumentID().trim().length() > 0)
		{
			if (autoShowImage())
			{
				if (!isMobileDevice)
				{
					JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(currentInvoice));
				}
			}
			actionShowImage = getShowViewerBarAction(currentInvoice);
			buttonBar.addAction(actionShowImage);
		}
		else
		{
			if (autoShowImage())
			{
				JavaScriptInstructionSet.addInstruction("showEmptyViewerWindow();");
			}
		}

		if (enableRouting)
		{
			action = new Action("approve-route-short")
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					dataObject.addUIObject(createRouteWindow(currentInvoice));
					return true;
				}
			};
			action.setIcon("arrow_out.png");
			buttonBar.addAction(action);
		}

		if (enableForwardInfo)
		{
			if ("J".equals(currentInvoice.getDoorstuurInfoAanwezig()))
			{
				action = new Action("information")
				{
					public boolean execute(DataObject dataObject) throws Exception
					{
						dataObject.addUIObject(createInfoForwardedWindow(currentInvoice));
						return true;
					}
				};
				action.setIcon("information.png");
				buttonBar.addAction(action);
			}
		}

		// back
		action = new Action("back", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				// Releases the lock taken in createInvoiceDetailScreen before returning to the
				// list.
				unlockInvoice(currentInvoice);
				if (autoShowImage())
				{
					JavaScriptInstructionSet.addInstruction("showEmptyViewerWindow();");
				}
				activePanel = mainPanel;
				if (autoShowImage())
				{
					JavaScriptInstructionSet.addInstruction("showEmptyViewerWindow();");
				}
				return false;
			}
		}.setDefault(!iter.hasNext());
		action.setIcon("resultset_previous.png");
		buttonBar.addAction(action);

		// next
		if (iter.hasNext())
		{
			action = new Action("next", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					unlockInvoice(currentInvoice);
					activePanel = createApprovedDetailScreenFCA41002(iter);
					return false;
				}
			}.setDefault(iter.hasNext());
			action.setIcon("resultset_next.png");
			buttonBar.addAction(action);
		}

	}

	private void createInvoiceDetailScreen(RetrieveApprovedInvoiceAllInOneBean currentInvoice, ApprovedInvoiceDetailPanel fca31002) throws Exception
	{
		// The invoice is locked before loading; the detail's "back" and "next" actions unlock it.
		lockInvoice(currentInvoice);
		ScreenApprovedInvoices api = ScreenApprovedInvoicesFactory.getInstance();
		// INIT DETAIL call keyed by the invoice's administration, invoice number, active user,
		// relation and currency.
		api.setStuurcodeActie("INIT DETAIL");
		api.setAdministratie(currentInvoice.getAdministratie());
		api.setFKKPFaktuurStuknummer(currentInvoice.getFKKPFaktuurStuknummer());
		api.setGebruiker(currentInvoice.getActieveGebruiker());
		api.setRelatie(currentInvoice.getRelatie());
		api.setValuta(currentInvoice.getValuta());

		initializeDetailScreen(api, fca31002);
		// The balance section stays visible only when the API reports an open item ("J").
		if (!"J".equals(api.getOpenstaandePostJN()))
		{
			fca31002.setShowBalance(false);
		}
		fca31002.updatePanel(api);
		// The panel is filled first and the return code checked afterwards.
		handleReturnCodeAfterExecution(api, fca31002);
	}

	/**
	 * Uses the selected rows; without a selection it falls back to the clicked invoice, and with
	 * neither it returns true and leaves the screen unchanged.
	 */
	private boolean executeDetailsAction(CollectionTable table, RetrieveApprovedInvoiceAllInOneBean clickedInvoice) throws Exception
	{
		ArrayList collection;
		collection = table.getSelectedObjects();
		if (collection.size() == 0)
		{
			if (clickedInvoice != null)
			{
				collection.add(clickedInvoice);
			}
			else
			{
				return true;
			}
		}

		// With a null filter this call only adds an error window when the list is empty.
		filterRetrieveInvoiceForApproveBeanCollection(collection, null);
		// The selection iterator is wrapped together with the table so the detail screens can walk
		// through all selected invoices with "next".
		activePanel = createApprovedDetailScreenFCA41002(new AutoUnselectIterator(new SerializableIterator(collection), table));
		return false;
	}

	private boolean executeCodingAction(CollectionTable table, RetrieveApprovedInvoiceAllInOneBean clickedInvoice) throws Exception
	{
		ArrayList collection;
		collection = table.getSelectedObjects();
		if (collection.size() == 0)
		{
			if (clickedInvoice != null)
			{
				collection.add(clickedInvoice);
			}
			else
			{
				return true;
			}
		}
		filterRetrieveInvoiceForApproveBeanCollection(collection, null);
		// Coding screens opened from the list get mainPanel as return screen, so their "back"
		// unlocks the invoice.
		activePanel = createCodingScreenFCA33001(new AutoUnselectIterator(new SerializableIterator(collection), table), mainPanel);
		return false;
	}

	private boolean executeRouteAction(DataObject dataObject, CollectionTable table, RetrieveApprovedInvoiceAllInOneBean bean1) throws Exception
	{
		ArrayList collection;
		collection = table.getSelectedObjects();
		if (collection.size() == 0)
		{
			if (bean1 != null)
			{
				collection.add(bean1);
			}
			else
			{
				return true;
			}
		}

		filterRetrieveInvoiceForApproveBeanCollection(collection, null);
		// The route is shown in a popup window over the current panel, so true is returned and
		// activePanel stays unchanged.
		dataObject.addUIObject(createRouteWindow(new AutoUnselectIterator(new SerializableIterator(collection), table)));
		return true;
	}

	/**
	 * Shows the image of the first selected invoice only, or of the given invoice when nothing is
	 * selected; with neither, it shows the empty-selection error window and returns true.
	 */
	private boolean executeShowImageAction(Action action, DataObject dataObject, CollectionTable table, RetrieveApprovedInvoiceAllInOneBean bean1) throws Exception
	{
		ArrayList collection;
		collection = table.getSelectedObjects();
		if (collection.size() == 0)
		{
			if (bean1 != null)
			{
				collection.add(bean1);
			}
			else
			{
				filterRetrieveInvoiceForApproveBeanCollection(collection, null);
				return true;
			}
		}
		Iterator iter = new AutoUnselectIterator(new SerializableIterator(collection), table);
		RetrieveApprovedInvoiceAllInOneBean currentInvoice = (RetrieveApprovedInvoiceAllInOneBean) iter.next();

		// A blank document id raises a UserMessageException carrying the invoice number.
		if (currentInvoice.getIMGDocumentID().trim().length() > 0)
		{
			if (currentInvoice.getIMGDocumentID().trim().length() > 0)
			{

				// On mobile the TIFF document is converted to PDF and attached as "pdfbytes" with
				// file name "Factuur" plus the invoice number, and false is returned; on desktop a
				// viewer script is queued and true is returned.
				if (isMobileDevice)
				{
					if (!currentInvoice.getIMGDocumentID().equals(""))
					{
						action.putObject("pdfbytes", new ByteArrayInputStream(DocumentHelper.getByteArrayFromTifToPdf(DocumentHelper.getGeneralDocument(currentInvoice.getIMGDocumentID()).getBytes())));
						action.putObject("filename", "Factuur" + currentInvoice.getFKKPFaktuurStuknummer());
					}
					else
					{
						action.putObject("pdfbytes", null);
					}
					return false;
				}
				else

				JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(currentInvoice));
				return true;
			}
			else
			{
				// Geen Documentid.
				throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-no-image-document-found", currentInvoice.getFKKPFaktuurStuknummer()));
			}

		}
		else
		{
			// Geen Documentid.
			throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-no-image-document-found", currentInvoice.getFKKPFaktuurStuknummer()));

		}
	}

	private Window createRouteWindow(RetrieveApprovedInvoiceAllInOneBean bean) throws Exception
	{
		ArrayList<RetrieveApprovedInvoiceAllInOneBean> list = new ArrayList<RetrieveApprovedInvoiceAllInOneBean>(1);
		list.add(bean);
		return createRouteWindow(new SerializableIterator(list));
	}

	/**
	 * Popup window holding one route panel; "next" swaps the panel inside the same window.
	 */
	private Window createRouteWindow(final Iterator iter) throws Exception
	{
		final Window window = new Window();
		window.setLanguageCode("approve-route-short");
		window.add(createRouteScreenPanelFCA31003(window, iter));
		window.setTop("20%");
		window.setLeft("7%");
		return window;
	}

	private InvoiceRoutePanel createRouteScreenPanelFCA31003(final Window window, final Iterator iter) throws Exception
	{
		// Consumes one invoice from the iterator; getRouteCollection throws a UserMessageException
		// when no route rows come back, so the window is not built.
		final RetrieveApprovedInvoiceAllInOneBean currentInvoice = (RetrieveApprovedInvoiceAllInOneBean) iter.next();

		Collection collection = getRouteCollection(currentInvoice);

		FloatBar buttonBar = new FloatBar();
		final InvoiceRoutePanel fca31003;
		// History invoices ("H") use the panel constructor that also takes the indicator.
		if (currentInvoice.getIndFaktFOHistFakt().equals("H"))
		{
			fca31003 = new InvoiceRoutePanel(currentInvoice.getIndFaktFOHistFakt(), buttonBar, currentInvoice, collection);
		}
		else
		{
			fca31003 = new InvoiceRoutePanel(buttonBar, currentInvoice, collection);
		}
		Action action;

		// back
		action = new Action("back", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				window.closeWindow(dataObject);
				return true;
			}
		}.setDefault(true);
		action.setIcon("resultset_previous.png");
		buttonBar.addAction(action);
		// next
		if (iter.hasNext())
		{
			action = new Action("next", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					// Replaces the current panel in place, so the window keeps its position while
					// walking through the selection.
					window.replaceUIObject(fca31003, createRouteScreenPanelFCA31003(window, iter));
					return true;
				}
			};
			action.setIcon("resultset_next.png");
			buttonBar.addAction(action);
		}
		// Forwarding info is offered from the route panel only when the invoice's flag is "J".
		if (enableForwardInfo)
		{
			if ("J".equals(currentInvoice.getDoorstuurInfoAanwezig()))
			{
				action = new Action("information")
				{
					public boolean execute(DataObject dataObject) throws Exception
					{
						dataObject.addUIObject(createInfoForwardedWindow(currentInvoice));
						return true;
					}
				};
				action.setIcon("information.png");
				buttonBar.addAction(action);
			}
		}
		return fca31003;
	}

	// window createInfoForwardedWindow ...

	private Window createInfoForwardedWindow(RetrieveApprovedInvoiceAllInOneBean bean) throws Exception
	{
		ArrayList<RetrieveApprovedInvoiceAllInOneBean> list = new ArrayList<RetrieveApprovedInvoiceAllInOneBean>(1);
		list.add(bean);
		return createInfoForwardedWindow(new SerializableIterator(list));
	}

	/**
	 * Same pattern as the route window: one info panel per invoice and "next" replaces it in
	 * place.
	 */
	private Window createInfoForwardedWindow(final Iterator iter) throws Exception
	{
		final Window window = new Window();
		window.setWidth(700);
		window.setLanguageCode("relay-info");
		window.add(createInfoForwardedScreenPanelFCA31004(window, iter));
		window.setTop("40px");
		return window;
	}

	private InvoiceInfoPanel createInfoForwardedScreenPanelFCA31004(final Window window, final Iterator iter) throws Exception
	{
		final RetrieveApprovedInvoiceAllInOneBean currentInvoice = (RetrieveApprovedInvoiceAllInOneBean) iter.next();

		// Throws a UserMessageException when no forwarding info rows exist.
		Collection collection = getInfoForwardedCollection(currentInvoice);

		FloatBar buttonBar = new FloatBar();
		final InvoiceInfoPanel fca31004 = new InvoiceInfoPanel(buttonBar, currentInvoice, collection);
		Action action;

		// back
		action = new Action("back", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				window.closeWindow(dataObject);
				return true;
			}
		}.setDefault(true);
		action.setIcon("resultset_previous.png");
		buttonBar.addAction(action);
		// next
		if (iter.hasNext())
		{
			action = new Action("next", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					window.replaceUIObject(fca31004, createInfoForwardedScreenPanelFCA31004(window, iter));
					return true;
				}
			};
			action.setIcon("resultset_next.png");
			buttonBar.addAction(action);
		}
		return fca31004;
	}

	private InvoiceCodingLinesPanel createCodingScreenFCA33001(RetrieveApprovedInvoiceAllInOneBean bean, Panel returnScreen) throws Exception
	{
		ArrayList<RetrieveApprovedInvoiceAllInOneBean> list = new ArrayList<RetrieveApprovedInvoiceAllInOneBean>(1);
		list.add(bean);
		return createCodingScreenFCA33001(new SerializableIterator(list), returnScreen);
	}

	private InvoiceCodingLinesPanel createCodingScreenFCA33001(Iterator iter, Panel returnScreen) throws Exception
	{
		// Consumes the next invoice from the iterator and builds its coding screen.
		return createCodingScreenFCA33001(iter, (RetrieveApprovedInvoiceAllInOneBean) iter.next(), returnScreen);
	}

	private InvoiceCodingLinesPanel createCodingScreenFCA33001(final Iterator iter, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final Panel returnScreen) throws Exception
	{
		// Recomputed per screen; the value is passed down to the line table and detail actions.
		enableCoding = getEnabledCoding();
		FloatBar buttonBar = createCodingScreenButtonBar(iter, currentInvoice, returnScreen, enableCoding);
		FloatBar approvedButtonBar = createCodingScreenApprovedButtonBar(iter, currentInvoice, returnScreen);

		// Stored in fca33001 so line-detail screens can use its header panel and return to it.
		fca33001 = new InvoiceCodingLinesPanel(currentInvoice, createCodingScreenCodeLineTable(iter, currentInvoice, enableCoding, returnScreen), buttonBar, approvedButtonBar);

		return fca33001;
	}

	private CollectionTable createCodingScreenCodeLineTable(final Iterator iter, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final boolean enableCoding, final Panel returnScreen) throws Exception
	{
		// getCodeLineCollection returns a new list, empty when the first read already reports
		// USR1696.
		Collection codeLineCollection = getCodeLineCollection(currentInvoice);
		if (codeLineCollection != null)
		{
			// Reader that formats the amount by the invoice's administration and currency, and
			// shows a correction icon when either correction flag is confirmed; other fields use
			// the bean's own values.
			CommonObjectDataReader objectDataReader = new CommonObjectDataReader(InvoiceLineCRUDBean.class)
			{
				public Object getValue(Object object, String fieldName) throws Exception
				{
					if ("fKRGBerekendBedrag".equals(fieldName))
					{
						InvoiceLineCRUDBean bean = (InvoiceLineCRUDBean) object;
						if (bean.getFKRGBerekendBedrag() != null)
						{
							return AmountHelper.getFormattedAmount(currentInvoice.getAdministratie(), currentInvoice.getValuta(), bean.getFKRGBerekendBedrag());
						}
						else
						{
							return "";
						}
					}
					else if ("correctieAanwezig".equals(fieldName))
					{
						InvoiceLineCRUDBean bean = (InvoiceLineCRUDBean) object;
						if (ConfirmHelper.isConfirm(bean.getCorrectieAanwezig()) || ConfirmHelper.isConfirm(bean.getCorrectieBoeking()))
						{
							String title = ESPTranslationContext.getTranslationHelper().translate("correction-entry");
							Image image = new Image(title, "exclamation_low_prio.png");
							image.setCSSClass("img16pxrow");
							return image instanceof Image ? image : null;
						}
						else
						{
							return "";
						}
					}
					return super.getValue(object, fieldName);
				}
			};

			codeLineTable = new CollectionTable(objectDataReader, codeLineCollection, tableSize)
			{
				protected void postprocesCreatedRow(TableRow tableRow) throws Exception
				{
					appendCodeLineTableRowContextActions(tableRow, iter, currentInvoice, enableCoding, returnScreen);
					if (tableRow.getObject() != null)
					{
						InvoiceLineCRUDBean bean = (InvoiceLineCRUDBean) tableRow.getObject();
						// && binds tighter than ||: a row is highlighted when a correction is
						// present, or when its system document number is above 0 and it is a
						// correction booking. For example, correctieAanwezig confirmed alone is
						// enough, while a confirmed correctieBoeking with systeemstuk 0 is not.
						if (bean.getSysteemstuk().intValue() > 0 && ConfirmHelper.isConfirm(bean.getCorrectieBoeking()) || ConfirmHelper.isConfirm(bean.getCorrectieAanwezig()))
						{
							tableRow.setCSSClass("rowCodeLineCorrection");
						}
					}
				}
			};

			// 24 columns; only the first five master-data columns and the timestamp and user
			// columns are displayed.
			codeLineTable.setColumnNames(new String[]
			{ "fKRGFaktuurregel", "rekening", "kostenplaats", "kostendrager", "aktiviteit", "prestatie", "fKRGOmschrijving", "fKRGBerekendBedrag", "gebruikerNaam", "datumOnderhoud", "tijdstipOnderhoud", "werkstationOnderhoud",
					"boekingRekeningNaam", "boekingKplNaam", "boekingKdrNaam", "boekingAktiviteitNaam", "boekingPrestatieNaam", "fKRGKombinatieFAKT", "kombinatieNaam", "correctieAanwezig", "bTWBedragUitvoerveld",
					"fKRGToerekBTWFAKT"
					// perioden
					, "fKRGBoekingsperiodeFAKT", "fKRGBoekjaarFAKT"
			});

			String omschrijvingKolom = ESPTranslationContext.getTranslationHelper().translate("description");
			omschrijvingKolom = FMSConnectionHelper.getMasterDataSettingsBean().getRekStamkodeAfkorting() + omschrijvingKolom;

			// Column headings for accounts and dimensions come from the master-data abbreviations,
			// and the five name columns join that abbreviation with the translated "description".
			codeLineTable.setColumnLabels(new String[]
			{ "Nr", FMSConnectionHelper.getMasterDataSettingsBean().getRekStamkodeAfkorting(), FMSConnectionHelper.getMasterDataSettingsBean().getKplStamkodeAfkorting(), FMSConnectionHelper.getMasterDataSettingsBean().getKdrStamkodeAfkorting(),
					FMSConnectionHelper.getMasterDataSettingsBean().getAktStamkodeAfkorting(), FMSConnectionHelper.getMasterDataSettingsBean().getPrtStamkodeAfkorting(), "description", "amount", "user", "timestamp-date",
					"timestamp-time", "timestamp-workstation",
					FMSConnectionHelper.getMasterDataSettingsBean().getRekStamkodeAfkorting() + " " + ESPTranslationContext.getTranslationHelper().translate("description"),
					FMSConnectionHelper.getMasterDataSettingsBean().getKplStamkodeAfkorting() + " " + ESPTranslationContext.getTranslationHelper().translate("description"),
					FMSConnectionHelper.getMasterDataSettingsBean().getKdrStamkodeAfkorting() + " " + ESPTranslationContext.getTranslationHelper().translate("description"),
					FMSConnectionHelper.getMasterDataSettingsBean().getAktStamkodeAfkorting() + " " + ESPTranslationContext.getTranslationHelper().translate("description"),
					FMSConnectionHelper.getMasterDataSettingsBean().getPrtStamkodeAfkorting() + " " + ESPTranslationContext.getTranslationHelper().translate("description"), "combination",
					ESPTranslationContext.getTranslationHelper().translate("combination") + " " + ESPTranslationContext.getTranslationHelper().translate("description"), "correction", "vat-amount", "vat-code",
					// perioden
					"booking-period", "bookyear"
			});

			codeLineTable.setColumnSizes(new short[]
			{ 30, 88, 88, 88, 88, 88, 220, 120, 175, 94, 96, 95, 175, 175, 175, 175, 175, 88, 175, 50, 120, 90, 50 });

			codeLineTable.setColumnTypes(new String[]
			{ "decimal", null, null, null, null, null, null, "decimal", null, "decimal", "decimal", null, null, null, null, null, null, null, null, null, "decimal", null, "decimal", null });

			codeLineTable.setColumnsToDisplay(new String[]
			{ "fKRGFaktuurregel", "rekening", "kostenplaats", "fKRGOmschrijving", "fKRGBerekendBedrag", "gebruikerNaam", "datumOnderhoud", "tijdstipOnderhoud" });

			// Date and time transformers are at indexes 9 and 10, the maintenance date and time.
			codeLineTable.setDisplayTransformers(new Transformer[]
			{ null, null, null, null, null, null, null, null, null, FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance(), null, null, null, null, null, null, null, null, null, null, null });

			codeLineTable.setSortable(true);
			codeLineTable.setName("codeLineTable");
			codeLineTable.setTextCodeMultipleObjects("coding-lines");
			codeLineTable.setTextCodeSingleObject("coding-line");
			codeLineTable.setHeight(243);
			codeLineTable.setSelectable(false);
			codeLineTable.setMultipleSelectable();

			// Clicking a line opens its detail screen, with the same invoice iterator, return
			// screen and coding flag as the coding screen.
			codeLineTable.setRowAction(new Action("details", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					InvoiceLineCRUDBean bean = (InvoiceLineCRUDBean) getObject("jBJCTSTjSQL");
					activePanel = createCodeLineDetailScreenFCA31002(iter, currentInvoice, bean, returnScreen, enableCoding);
					return false;
				}
			});

			appendCodeLineTableContextActions(codeLineTable, iter, currentInvoice, enableCoding, returnScreen);
			codeLineTable.reload();
		}
		return codeLineTable;
	}

	/**
	 * Adds only select-all and unselect-all to the line table's menu; the remaining parameters are
	 * not used here.
	 */
	private void appendCodeLineTableContextActions(final CollectionTable codeLineTable, final Iterator iter, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final boolean enableCoding, final Panel returnScreen)
			throws Exception
	{
		ContextMenu contextMenu = codeLineTable.getContextMenu();
		if (contextMenu == null)
		{
			contextMenu = new ContextMenu();
			codeLineTable.setContextMenu(contextMenu);
		}
		Action action;

		// select all
		action = new ContextAction("select-all", ContextAction.TARGET_TABLE)
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				selectAllRows(codeLineTable);
				return true;
			}
		};
		contextMenu.addContextMenuItem(action);
		// unselect all
		action = new ContextAction("cancel-selections", ContextAction.TARGET_TABLE)
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				unselectAllRows(codeLineTable);
				return true;
			}
		};
		contextMenu.addContextMenuItem(action);
	}

	/**
	 * Gives each line row a "details" entry that opens the line detail for that row's bean.
	 */
	private void appendCodeLineTableRowContextActions(TableRow tableRow, final Iterator invoices, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final boolean enableCoding, final Panel returnScreen)
			throws Exception
	{

		ContextMenu contextMenu = tableRow.getContextMenu();
		if (contextMenu == null)
		{
			contextMenu = new ContextMenu();
			tableRow.setContextMenu(contextMenu);
		}
		InvoiceLineCRUDBean invoiceLineBean = (InvoiceLineCRUDBean) ((CommonRow) tableRow).getObject();

		ContextAction action;

		action = new RowContextAction("application_form_edit.png", "details", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				CommonRow row = (CommonRow) getContextedUIObject();
				InvoiceLineCRUDBean bean = (InvoiceLineCRUDBean) row.getObject();
				activePanel = createCodeLineDetailScreenFCA31002(invoices, currentInvoice, bean, returnScreen, enableCoding);
				return false;
			}
		};
		action.setContextTarget(ContextAction.TARGET_ROW);
		contextMenu.addContextMenuItem(action);

	}

	/**
	 * Opens details for the selected lines; with none selected the filter adds the
	 * "msg-nothing-selected" error window and true is returned without switching panels.
	 */
	private boolean executeDetailsCodingLine(Iterator iter, RetrieveApprovedInvoiceAllInOneBean currentInvoice, Panel returnScreen, boolean displayOnly) throws Exception
	{
		ArrayList collection;
		collection = codeLineTable.getSelectedObjects();
		filterBeanCollection(collection, null);
		if (collection.size() == 0)
		{
			return true;
		}
		activePanel = createCodeLineDetailScreenFCA31002(iter, currentInvoice, new SerializableIterator(collection), returnScreen);
		return false;
	}

	private FloatBar createCodingScreenButtonBar(final Iterator iter, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final Panel returnScreen, final boolean enableCoding) throws Exception
	{
		FloatBar buttonBar = new FloatBar();
		createCodingScreenButtonBar(buttonBar, iter, currentInvoice, returnScreen, enableCoding);
		return buttonBar;
	}

	private void createCodingScreenButtonBar(final FloatBar buttonBar, final Iterator iter, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final Panel returnScreen, final boolean enableCoding)
			throws Exception
	{
		// Clears existing buttons so the bar can be rebuilt without duplicates.
		buttonBar.getUIObjects().clear();
		Action action;
		// details
		action = new Action("details")
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				return executeDetailsCodingLine(iter, currentInvoice, returnScreen, true);
			}
		};
		action.setIcon("application_view_detail.png");
		buttonBar.addAction(action);

		// next
		if (iter.hasNext())
		{
			action = new Action("next", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					activePanel = createCodingScreenFCA33001(iter, returnScreen);
					return false;
				}
			};
			action.setIcon("resultset_next.png");
			buttonBar.addAction(action);
		}

		// toevoegen document viewer
		if (enableShowInvoice)
		{
			Action actionShowImage;
			if (currentInvoice.getIMGDocumentID().trim().length() > 0)
			{
				if (autoShowImage(currentInvoice))
				{
					if (!isMobileDevice)
					{
						{
							// The viewer script is sent here only when the screen was opened from
							// the list; opened from the detail screen, that screen's bar has
							// already sent it.
							if (returnScreen instanceof ApprovedInvoicesPanel)
							{
								JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(currentInvoice));
							}
						}
					}
				}
				actionShowImage = getShowViewerBarAction(currentInvoice);
				buttonBar.addAction(actionShowImage);
			}
		}

		// back
		action = new Action("back", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				if (autoShowImage(currentInvoice))
				{
					JavaScriptInstructionSet.addInstruction("showEmptyViewerWindow();");
				}

				// Returns to the screen the coding screen was opened from.
				activePanel = returnScreen;

				// Only a return to the list panel releases the lock; returning to the detail panel
				// keeps the invoice locked until the detail's own "back" or "next" runs.
				if (activePanel.getClass().getName().equals(unlockPanel))
				{
					unlockInvoice(currentInvoice);
				}

				return false;
			}
		}.setDefault(true);
		action.setIcon("resultset_previous.png");
		buttonBar.addAction(action);
	}

	/**
	 * Holds one "approved" action carrying a RelationBean of the invoice's administration and
	 * relation, under the same key the constructor reads from the executed action to pre-fill its
	 * filters.
	 */
	private FloatBar createCodingScreenApprovedButtonBar(final Iterator invoices, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final Panel returnScreen) throws Exception
	{

		FloatBar approvedButtonBar = new FloatBar();
		Action action = new Action("approved");
		RelationBean bean = new RelationBean(currentInvoice.getAdministratie(), currentInvoice.getRelatie());
		action.putObject(RelationBean.class.getName(), bean);
		approvedButtonBar.addAction(action);
		return approvedButtonBar;
	}

	private Panel createCodeLineDetailScreenFCA31002(Iterator invoices, RetrieveApprovedInvoiceAllInOneBean currentInvoice, InvoiceLineCRUDBean bean, Panel returnScreen, boolean enableCoding) throws Exception
	{
		// A null bean gives a null line iterator; the detail panel is then filled without a line
		// read.
		Iterator iter = null;
		if (bean != null)
		{
			ArrayList<InvoiceLineCRUDBean> lineBeanList = new ArrayList<InvoiceLineCRUDBean>(1);
			lineBeanList.add(bean);
			iter = new SerializableIterator(lineBeanList);
		}
		return createCodeLineDetailScreenFCA31002(invoices, currentInvoice, iter, returnScreen);
	}

	private Panel createCodeLineDetailScreenFCA31002(final Iterator invoices, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final Iterator invoiceLines, final Panel returnScreen) throws Exception
	{
		boolean enableCoding = getEnabledCoding();

		FloatBar floatBar = new FloatBar();
		final InvoiceLineCRUDBean bean = (invoiceLines == null) ? null : (InvoiceLineCRUDBean) invoiceLines.next();
		// The displayed line is unselected in the line table, if that table is selectable, so
		// walking through a selection does not leave it marked.
		if (codeLineTable != null && codeLineTable.isSelectable())
		{
			if (bean != null)
			{
				codeLineTable.unSelect(bean);
			}
		}

		// Requires fca33001 to exist, since the detail shows the coding screen's header panel.
		InvoiceCodingLinesDetailPanel fca33002 = new InvoiceCodingLinesDetailPanel(currentInvoice, bean, fca33001.getHeaderPanel(), getScreenDefinitions(currentInvoice.getAdministratie()), floatBar, enableCoding);

		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		api.setAdministratie(currentInvoice.getAdministratie());
		api.setBatchnummer(currentInvoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(currentInvoice.getFKKPFaktuurStuknummer());
		if (bean != null)
		{
			// History invoices ("H") are read with *READH and the others with *READ, keyed by
			// administration, batch, invoice number and line number.
			if (currentInvoice.getIndFaktFOHistFakt().equals("H"))
			{
				api.setAPIActieCode("*READH");
			}
			else
			{
				api.setAPIActieCode("*READ");
			}
			api.setFKRGFaktuurregel(bean.getFKRGFaktuurregel());
			// USR1696 does not abort the call; the return code is then checked against the panel.
			api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
			handleReturnCodeAfterExecution(api, fca33002);
		}
		fca33002.updatePanel(api);
		createCodingLineDetailScreenButtonBar(invoices, currentInvoice, invoiceLines, bean, fca33002, floatBar, returnScreen, enableCoding);

		return fca33002;
	}

	private void createCodingLineDetailScreenButtonBar(final Iterator invoices, final RetrieveApprovedInvoiceAllInOneBean currentInvoice, final Iterator retrieveInvoiceLinesBeans, InvoiceLineCRUDBean bean,
			InvoiceCodingLinesDetailPanel fca33002, final FloatBar buttonBar, final Panel returnScreen, final boolean enableCoding) throws Exception
	{
		buttonBar.removeAllChildUIObjects();

		// Ensures exactly one default button: "next" when another selected line follows, otherwise
		// "back".
		boolean defaultActionIsSet = false;

		// navigation buttons
		Action action;
		// next
		if (retrieveInvoiceLinesBeans != null && retrieveInvoiceLinesBeans.hasNext())
		{
			action = new Action("next", this, getDefaultAction())
			{
				public boolean execute(DataObject dataObject) throws Exception
				{
					activePanel = createCodeLineDetailScreenFCA31002(invoices, currentInvoice, retrieveInvoiceLinesBeans, returnScreen);
					return false;
				}
			}.setDefault(!defaultActionIsSet);
			action.setIcon("resultset_next.png");
			buttonBar.addAction(action);
			defaultActionIsSet = true;
		}

		// toevoegen document viewer
		if (enableShowInvoice)
		{
			Action actionShowImage;

			if (currentInvoice.getIMGDocumentID().trim().length() > 0)
			{
				actionShowImage = getShowViewerBarAction(currentInvoice);
				buttonBar.addAction(actionShowImage);
			}
		}

		// back
		action = new Action("back", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				// Always returns to the latest coding screen, not to returnScreen.
				activePanel = fca33001;
				return false;
			}
		}.setDefault(!defaultActionIsSet);
		action.setIcon("resultset_previous.png");
		buttonBar.addAction(action);

	}

	private Collection getCodeLineCollection(final RetrieveApprovedInvoiceAllInOneBean currentInvoice) throws Exception
	{
		// The connection must match the invoice's administration and book year before reading its
		// lines.
		changeLogon(currentInvoice);

		ArrayList collection = new ArrayList();

		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		if (currentInvoice.getIndFaktFOHistFakt().equals("H"))
		{
			api.setAPIActieCode("*READALLH");
		}
		else
		{
			api.setAPIActieCode("*READALL");
		}
		api.setAdministratie(currentInvoice.getAdministratie());
		api.setBatchnummer(currentInvoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(currentInvoice.getFKKPFaktuurStuknummer());
		api.setFKRGFaktuurregel(new java.math.BigDecimal("0"));
		api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);

		while (!api.getReturnCode().equals("USR1696"))
		{
			collection.add(new InvoiceLineCRUDBean(api));
			api.setFKRGFaktuurregel(api.getFKRGFaktuurregel());
			api.invoke(IGNORE_RETURNCODE_INVOICELINEHELPER);
		}

		return collection;
	}

	private Collection getScreenDefinitions(String administratie) throws Exception
	{
		// The global coding screen number is used unless the approver's own setting is non-blank.
		String screenCode = FMSConnectionHelper.getApproveSettingsBean().getAPRSchermnummerCoderen();
		if (FMSConnectionHelper.getApproveUserSettingsBean() != null)
		{
			if (FMSConnectionHelper.getApproveUserSettingsBean().getGBESchermnummerCoderen().trim().length() > 0)
			{
				screenCode = FMSConnectionHelper.getApproveUserSettingsBean().getGBESchermnummerCoderen();
			}

		}

		int aantal;
		int i = 0;

		ArrayList<Object> collection = new ArrayList<Object>();

		RetrieveScreenDefinitionFields api = RetrieveScreenDefinitionFieldsFactory.getInstance();
		api.setAdministratie(administratie);
		api.setVSDSchermCode(screenCode);
		api.setVSDApproveschermJN("J");
		api.invoke();

		// One bean is created per index up to the found-record count; a count of 0 gives an empty
		// list.
		aantal = api.getAantalGevondenRecords().intValue();
		while (i < aantal)
		{
			collection.add(new RetrieveScreenDefinitionFieldsBean(api, i));
			i++;
		}
		return collection;
	}

	private Collection getApprovedCollection() throws Exception
	{
		return getInvoiceCollection("");
	}

	/**
	 * Opens a cursor-style read for approveUser in batches of 50 (LEZEN EERSTE, then LEZEN
	 * VOLGENDE) and closes it with SLUITEN; the parameter is not used here.
	 */
	private Collection getInvoiceCollection(final String soortFactuur) throws Exception
	{

		boolean moreAdministrations = false;

		int aantal;
		int i = 0;

		ArrayList<Object> collection = new ArrayList<Object>();

		RetrieveApprovedInvoiceAllInOne api = RetrieveApprovedInvoiceAllInOneFactory.getInstance();
		api.setActieveGebruiker(approveUser);
		api.setAantalRecordsOphalen(new java.math.BigDecimal("50"));
		api.setStuurcodeActie("LEZEN EERSTE");

		// Filters come from the list panel when it exists; blank invoice number or date fields are
		// left unset. Before the panel exists only the relation's administration and relation
		// filter the read.
		if (fca41001 != null)
		{

			api.setAdministratieInput(fca41001.getAdministration().getValue());
			api.setRelStamkodeInput(fca41001.getStamcodeRelatie().getValue());
			api.setRelatieInput(fca41001.getCreditor().getValue());
			if (fca41001.getInvoiceNumber() != null)
			{
				if (fca41001.getInvoiceNumber().getValue().trim().length() > 0)
				{
					api.setFactuurnummerInput(new java.math.BigDecimal(fca41001.getInvoiceNumber().getValue()));
				}
			}
			if (fca41001.getDateFrom() != null)
			{
				if (fca41001.getDateFrom().getValue().trim().length() > 0)
				{
					// Panel dates are converted with getFormattedDateToDB and passed to the API as
					// a BigDecimal.
					api.setDatumAccoordVanaf(new java.math.BigDecimal(FMSDateAndTimeTransformer.getFormattedDateToDB(fca41001.getDateFrom().getValue())));
				}
			}
			if (fca41001.getDateTill() != null)
			{
				if (fca41001.getDateTill().getValue().trim().length() > 0)
				{
					api.setDatumAccoordTM(new java.math.BigDecimal(FMSDateAndTimeTransformer.getFormattedDateToDB(fca41001.getDateTill().getValue())));
				}
			}
		}
		else
		{
			// selectie volgens relation
			if (relation != null)
			{
				api.setAdministratieInput(relation.getAdministration());
				api.setRelatieInput(relation.getRelation());
			}
		}

		api.invoke();

		// Starts from the first row's administration; any row with a different administration
		// marks the result as mixed.
		administration = api.getAdministratie(0);
		i = 0;
		aantal = api.getAantalRecordsOpgehaald().intValue();
		while (i < aantal)
		{
			collection.add(new RetrieveApprovedInvoiceAllInOneBean(api, i));
			if (moreAdministrations == false)
			{
				if (api.getAdministratie(i).equals(administration) == false)
				{
					moreAdministrations = true;
				}
			}
			i++;
		}
		// Continues while the last batch was full and at most 1000 rows are held. For example, at
		// exactly 1000 rows with a full last batch one more batch is read, giving 1050, and the
		// loop then stops.
		while ((api.getAantalRecordsOpgehaald().intValue() == 50) && ((collection.size() <= 1000)))
		{
			api.setStuurcodeActie("LEZEN VOLGENDE");
			api.setAantalRecordsOphalen(new java.math.BigDecimal("50"));
			api.invoke();
			i = 0;
			aantal = api.getAantalRecordsOpgehaald().intValue();
			while (i < aantal)
			{
				collection.add(new RetrieveApprovedInvoiceAllInOneBean(api, i));
				if (moreAdministrations == false)
				{
					if (api.getAdministratie(i).equals(administration) == false)
					{
						moreAdministrations = true;
					}
				}
				i++;
			}
		}

		// Closes the read even when no further batches were requested.
		api.setStuurcodeActie("SLUITEN");
		api.invoke();

		// For example, rows from administrations A, A, B make administration "", while A, A leave
		// it as "A".
		if (moreAdministrations == true)
		{
			administration = "";
		}
		return collection;
	}

	private Collection getRouteCollection(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception
	{
		Collection collection = null;
		// History invoices ("H") use the history route API, the others the current route API.
		if (invoice.getIndFaktFOHistFakt().equals("H"))
		{
			collection = getRouteCollectionHistory(invoice);
		}
		else
		{
			collection = getRouteCollectionInvoice(invoice);
		}
		if (collection.size() == 0)
		{
			throw new UserMessageException("Geen route aanwezig!");
		}
		return collection;
	}

	private Collection getRouteCollectionInvoice(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception
	{

		int aantal;
		int i = 0;

		ArrayList<Object> collection = new ArrayList<Object>();

		RetrieveInvoiceRoute api = RetrieveInvoiceRouteFactory.getInstance();
		api.setADMINISTRKEY(invoice.getAdministratie());
		api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
		// Reads 50 rows at a time; the API signals the end by setting its control code to "Close",
		// and until then each "Next" call appends its rows.
		api.setSTUURCODE("Read");
		api.setAANTALRECORDS(new java.math.BigDecimal("50"));
		api.invoke();

		aantal = api.getAANTALRECORDS().intValue();
		while (i < aantal)
		{
			collection.add(new RetrieveInvoiceRouteBean(api, i));
			i++;
		}
		while (!(api.getSTUURCODE().equals("Close")))
		{
			api.setSTUURCODE("Next");
			api.invoke();
			i = 0;
			aantal = api.getAANTALRECORDS().intValue();
			while (i < aantal)
			{
				collection.add(new RetrieveInvoiceRouteBean(api, i));
				i++;
			}
		}
		if (collection.size() == 0)
		{
			throw new UserMessageException("Geen route aanwezig!");
		}
		return collection;
	}

	private Collection getRouteCollectionHistory(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception
	{

		int aantal;
		int i = 0;

		ArrayList<Object> collection = new ArrayList<Object>();

		RetrieveInvoiceRouteHistory api = RetrieveInvoiceRouteHistoryFactory.getInstance();
		api.setADMINISTRKEY(invoice.getAdministratie());
		api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
		api.setSTUURCODE("Read");
		api.setAANTALRECORDS(new java.math.BigDecimal("50"));
		api.invoke();
		aantal = api.getAANTALRECORDS().intValue();
		while (i < aantal)
		{
			collection.add(new RetrieveInvoiceRouteHistoryBean(api, i));
			i++;
		}
		while (!(api.getSTUURCODE().equals("Close")))
		{
			api.setSTUURCODE("Next");
			api.invoke();
			i = 0;
			aantal = api.getAANTALRECORDS().intValue();
			while (i < aantal)
			{
				collection.add(new RetrieveInvoiceRouteHistoryBean(api, i));
				i++;
			}
		}
		if (collection.size() == 0)
		{
			throw new UserMessageException("Geen route aanwezig!");
		}
		return collection;
	}

	private Collection getInfoForwardedCollection(RetrieveApprovedInvoiceAllInOneBean invoice) throws Exception
	{

		int aantal;
		int i = 0;

		ArrayList<Object> collection = new ArrayList<Object>();

		RetrieveInvoiceInfo api = RetrieveInvoiceInfoFactory.getInstance();
		api.setADMINISTRKEY(invoice.getAdministratie());
		api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
		api.setSTUURCODE("D");
		api.setAANTALRECORDS(new java.math.BigDecimal("50"));
		api.setSTUURCODE("Read");
		// The history indicator is passed so the info API reads from the matching source; paging
		// works as in the route read.
		api.setIndFaktFOHistFakt(invoice.getIndFaktFOHistFakt());
		api.invoke();
		aantal = api.getAANTALRECORDS().intValue();
		while (i < aantal)
		{
			collection.add(new RetrieveInvoiceInfoBean(api, i));
			i++;
		}
		while (!(api.getSTUURCODE().equals("Close")))
		{
			api.setSTUURCODE("Next");
			api.invoke();
			i = 0;
			aantal = api.getAANTALRECORDS().intValue();
			while (i < aantal)
			{
				collection.add(new RetrieveInvoiceInfoBean(api, i));
				i++;
			}
		}
		if (collection.size() == 0)
		{
			throw new UserMessageException("Geen info aanwezig!");
		}
		return collection;
	}

	/**
	 * Copies the invoice's key and display fields onto the screen API before the TOON FACTUUR
	 * call.
	 */
	private void setKey(final RetrieveApprovedInvoiceAllInOneBean invoice, ScreenToApproveInvoices api) throws Exception
	{
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setIMGDocumentID(invoice.getIMGDocumentID());
		api.setDoorstuurInfoAanwezig(invoice.getDoorstuurInfoAanwezig());
		api.setGebruiker(invoice.getActieveGebruiker());
		api.setRelatie(invoice.getRelatie());
		api.setCoderingenAanwezig(invoice.getCoderingenAanwezig());
		api.setValuta(invoice.getValuta());
		api.setNaamWoonplaats(invoice.getNaamWoonplaats());
	}

	// check if invoke is succesfull

	protected void handleFoutkodeAfterExecution(FMSAPI api, FMSAPIPanel panel) throws Exception
	{
		// A non-blank return code is translated into its message text through Fmsrtvmsg and thrown
		// as a UserMessageException, which stops the calling action.
		if (api.getReturnCode().trim().length() > 0)
		{
			Fmsrtvmsg retrieveMessageApi = FmsrtvmsgFactory.getInstance();
			retrieveMessageApi.setMessageId(api.getReturnCode());
			retrieveMessageApi.invoke();
			throw new UserMessageException(retrieveMessageApi.getMessage());
		}
	}

	protected void handleFoutkodeAfterExecution(FMSSCHERMAPI api, FMSAPIPanel panel) throws Exception
	{
		// For screen APIs the failing field is first marked invalid on the panel, when one is
		// given, before the message is looked up and thrown.
		if (api.getFoutkode().trim().length() > 0)
		{
			if (panel != null)
			{
				panel.setInvalidCode(api.getFoutveld());
			}
			Fmsrtvmsg retrieveMessageApi = FmsrtvmsgFactory.getInstance();
			retrieveMessageApi.setMessageId(api.getFoutkode());
			retrieveMessageApi.invoke();
			throw new UserMessageException(retrieveMessageApi.getMessage());
		}
	}

	/**
	 * Reports an empty list, or a list emptied by the filter, by adding an error window to the
	 * response; it throws nothing and leaves it to the caller to stop.
	 */
	protected void filterRetrieveInvoiceForApproveBeanCollection(ArrayList collection, RetrieveApprovedInvoiceBeanCollectionFilter filter)
	{
		String message = null;
		if (collection.size() == 0)
		{
			message = "msg-no-invoices-have-been-selected";
		}

		if (message == null && filter != null)
		{
			Iterator iter = collection.iterator();
			while (iter.hasNext())
			{
				if (filter.exclude((RetrieveApprovedInvoiceAllInOneBean) iter.next()))
				{
					iter.remove();
				}
			}

			if (collection.size() == 0)
			{
				message = "msg-no-invoices-have-been-selected-for-the-order-to-be-applied";
			}
		}

		if (message != null)
		{
			dataObject.addUIObject(new ErrorWindow("error", message));
		}
	}

	private void reset() throws Exception
	{
		// Rebuilds the list with the current panel filters and drops pending messages from the
		// response, when there is one.
		createOrResetMainScreenFCA41001();
		if (dataObject != null)
		{
			dataObject.removeMessages();
		}
	}

	protected String getAdapterName()
	{
		return adapterNameTextCode;
	}

	/**
	 * Context action whose constructors take the label, target, adapter and default method,
	 * optionally setting an icon.
	 */
	private static class RowContextAction extends ContextAction
	{
		public RowContextAction(String label, int contextTarget) throws Exception
		{
			super(label, contextTarget);
		}

		public RowContextAction(ApprovedAdapter adapter, String defaultActionClassMethodName)
		{
			super("", adapter, defaultActionClassMethodName);
		}

		public RowContextAction(String label, ApprovedAdapter adapter, String defaultActionClassMethodName)
		{
			super(label, adapter, defaultActionClassMethodName);
		}

		public RowContextAction(String icon, String label, int contextTarget) throws Exception
		{
			super(label, contextTarget);
			this.setIcon(icon);
		}

		public RowContextAction(String icon, String label, ApprovedAdapter adapter, String defaultActionClassMethodName)
		{
			super(label, adapter, defaultActionClassMethodName);
			this.setIcon(icon);
		}

	}

	/**
	 * Same reporting as the invoice filter, for coding lines and with the "nothing selected"
	 * message codes.
	 */
	protected void filterBeanCollection(ArrayList collection, InvoiceLineBeanCollectionFilter filter)
	{
		String message = null;
		if (collection.size() == 0)
		{
			message = "msg-nothing-selected";
		}

		if (message == null && filter != null)
		{
			Iterator iter = collection.iterator();
			while (iter.hasNext())
			{
				if (filter.exclude((InvoiceLineCRUDBean) iter.next()))
				{
					iter.remove();
				}
			}

			if (collection.size() == 0)
			{
				message = "msg-nothing-selected-of-which-option-can-be-applied";
			}
		}

		if (message != null)
		{
			dataObject.addUIObject(new ErrorWindow("error", message));
		}
	}

	/**
	 * Public entry that performs the same full rebuild as "refresh".
	 */
	public void reload() throws Exception
	{
		reset();
	}

	private FloatBar createApplySelectionButtonBar(final Panel returnScreen) throws Exception
	{

		FloatBar applySelectionButtonBar = new FloatBar();

		Action action = new Action("apply-selection", this, getDefaultAction())
		{

			public boolean execute(DataObject dataObject) throws Exception
			{

				ScreenApprovedInvoices api = ScreenApprovedInvoicesFactory.getInstance();
				api.setStuurcodeActie("TOEPASSEN");
				// When the panel's trimmed administration differs (ignoring case) from the saved
				// default, it is stored as the approver's new default both on the server and in
				// the cached user settings.
				if (fca41001.getAdministration().getValue() != null)
				{
					if (!(fca41001.getAdministration().getValue().trim().equalsIgnoreCase(administrationSaveFca41001)))
					{
						ChangeApproveUserSettingsDefaultAdmin changeAdminApi = ChangeApproveUserSettingsDefaultAdminFactory.getInstance();
						changeAdminApi.setGebruiker(approveUser);
						changeAdminApi.setGBEAdministratie(fca41001.getAdministration().getValue().trim());
						changeAdminApi.invoke();
						administrationSaveFca41001 = fca41001.getAdministration().getValue().trim();
						FMSConnectionHelper.getRetrieveUserSettingsAllBean().setGBEAdministratie(administrationSaveFca41001);
					}
				}

				if (fca41001.getAdministration().getValue() != null)
				{
					if (fca41001.getAdministration().getValue().trim().length() > 0)
					{
						api.setAdministratie(fca41001.getAdministration().getValue());
					}
				}

				if (fca41001.getInvoiceNumber().getValue() != null)
				{
					if (fca41001.getInvoiceNumber().getValue().trim().length() > 0)
					{
						api.setFKKPFaktuurStuknummer(new java.math.BigDecimal(fca41001.getInvoiceNumber().getValue()));
					}
				}

				if (fca41001.getApproveUserField().getValue() != null)
				{
					if (fca41001.getApproveUserField().getValue().trim().length() > 0)
					{
						api.setGebruiker(fca41001.getApproveUserField().getValue());
					}
				}

				if (fca41001.getCreditor().getValue() != null)
				{
					if (fca41001.getCreditor().getValue().trim().length() > 0)
					{
						api.setRelatie(fca41001.getCreditor().getValue());
					}
				}

				if (fca41001.getStamcodeRelatie().getValue() != null)
				{
					if (fca41001.getStamcodeRelatie().getValue().trim().length() > 0)
					{
						api.setRelStamkode(fca41001.getStamcodeRelatie().getValue());
					}
				}

				if (fca41001.getDateFrom().getValue() != null)
				{
					if (fca41001.getDateFrom().getValue().trim().length() > 0)
					{
						api.setDatumAccoordVanaf(new java.math.BigDecimal(FMSDateAndTimeTransformer.getFormattedDateToDB(fca41001.getDateFrom().getValue())));
					}
				}

				if (fca41001.getDateTill().getValue() != null)
				{
					if (fca41001.getDateTill().getValue().trim().length() > 0)
					{
						api.setDatumAccoordTM(new java.math.BigDecimal(FMSDateAndTimeTransformer.getFormattedDateToDB(fca41001.getDateTill().getValue())));
					}
				}

				// With an existing table only its collection is replaced, re-sorted by agreed date
				// descending and reloaded; without one the whole screen is rebuilt so a table can
				// be created.
				if (approvedTable != null)
				{
					approvedTable.setNewCollection(RetrieveApprovedInvoiceAllInOneBean.class, getApprovedCollection(), approvedTable.getPageSize());
					approvedTable.orderByColumn("fKRTDatumAfgehandeld");
					approvedTable.setDescending(true);
					approvedTable.reload();
					// Same cut-off check as on a full build, with a message asking to narrow the
					// selection.
					if (approvedTable.getCollection().size() >= 1000)
					{
						// 1000 facturen max. Meer wordt afgekapt.
						warningWindow = new WarningWindow("msg-there-are-more-than-1000-invoices-please-modify-the-selection");
					}
				}
				else
				{
					createOrResetMainScreenFCA41001();
				}

				return false;
			}
		}.setDefault(true).setValidationEnabled(true);
		applySelectionButtonBar.addAction(action);

		return applySelectionButtonBar;
	}

	/**
	 * Coding is allowed only when the global setting allows it and the approver's own setting is
	 * non-blank and confirmed. For example, global "J" with a blank user setting gives false, and
	 * global "J" with user "J" gives true. The result is also stored in enableCoding.
	 */
	private boolean getEnabledCoding() throws Exception
	{
		enableCoding = ConfirmHelper.isConfirm(approveSettingsBean.getAPRFacturenCodToestaan());
		if (enableCoding == true)
		{
			if (approveUserSettingsBean.getGBEFacturenCoderen() != null && approveUserSettingsBean.getGBEFacturenCoderen().trim().length() > 0)
			{
				enableCoding = ConfirmHelper.isConfirm(approveUserSettingsBean.getGBEFacturenCoderen());
			}
			else
			{
				enableCoding = false;
			}
		}
		return enableCoding;
	}

	private void changeLogon(RetrieveApprovedInvoiceAllInOneBean currentInvoice) throws Exception
	{
		// Reconnects only when the administration or book year differ, so browsing invoices of the
		// same administration and year reuses the connection.
		if (!fmsAdapterConnection.getAdministration().equals(currentInvoice.getAdministratie()) || !fmsAdapterConnection.getBookyear().equals(currentInvoice.getBoekjaar()))
		{
			fmsAdapterConnection.setOperationArea(FMSConnectionHelper.getOperationArea());
			fmsAdapterConnection.setAdministration(currentInvoice.getAdministratie());
			fmsAdapterConnection.setBookyear(currentInvoice.getBoekjaar());
			changeFMSAdapterConnection(fmsAdapterConnection);
		}

	}

	public void close() throws Exception
	{
	}

	/**
	 * Reads the currentInvoice field, so it is only meaningful after a detail screen has set it;
	 * true only for a non-blank document id when the global auto-show setting is confirmed.
	 */
	private boolean autoShowImage() throws Exception
	{
		if (currentInvoice.getIMGDocumentID().trim().length() > 0)
		{
			return ConfirmHelper.isConfirm(approveSettingsBean.getAPRFactuurimageAfb());
		}
		else
		{
			return false;
		}
	}

	private boolean autoShowImage(RetrieveApprovedInvoiceAllInOneBean currentInvoice) throws Exception
	{
		if (currentInvoice.getIMGDocumentID().trim().length() > 0)
		{
			return ConfirmHelper.isConfirm(approveSettingsBean.getAPRFactuurimageAfb());
		}
		else
		{
			return false;
		}
	}

	/**
	 * Document-viewer action for one invoice icon: it first unselects that invoice's row; on
	 * mobile it attaches the converted PDF, on desktop it queues the viewer script, then runs TOON
	 * FACTUUR and turns any error code into a UserMessageException.
	 */
	protected RowContextAction getcontextActionDocumentViewer(final RetrieveApprovedInvoiceAllInOneBean invoice, final CollectionTable invoicesTable)
	{
		RowContextAction contextAction = new RowContextAction(this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				unselectRow(invoicesTable, invoice);
				if (isMobileDevice)
				{
					if (!invoice.getIMGDocumentID().equals(""))
					{
						putObject("pdfbytes", new ByteArrayInputStream(DocumentHelper.getByteArrayFromTifToPdf(DocumentHelper.getGeneralDocument(invoice.getIMGDocumentID()).getBytes())));
						putObject("filename", "Factuur" + invoice.getFKKPFaktuurStuknummer());
					}
					else
					{
						putObject("pdfbytes", null);
					}
					return false;
				}
				else
				{
					JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(invoice));
					ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
					api.setStuurcodeActie("TOON FACTUUR");
					setKey(invoice, api);
					api.invoke();
					handleFoutkodeAfterExecution(api, (FMSAPIPanel) mainPanel);
					return true;
				}
			}
		};
		// On mobile the action is turned into a download that runs downloadToMobileDevice.
		if (isMobileDevice)
		{
			contextAction.setIsDownloadAction(true);
			contextAction.setMethod("downloadToMobileDevice");

		}
		return contextAction;
	}

	/**
	 * Same behaviour as the icon action, but it takes the invoice from the right-clicked row and
	 * leaves the selection unchanged.
	 */
	protected ContextAction getRowcontextActionDocumentViewer()
	{
		ContextAction contextAction = new RowContextAction("page_white_magnify.png", "display-invoice", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{
				CommonRow row = (CommonRow) getContextedUIObject();
				RetrieveApprovedInvoiceAllInOneBean invoice = (RetrieveApprovedInvoiceAllInOneBean) row.getObject();

				if (isMobileDevice)
				{
					if (!invoice.getIMGDocumentID().equals(""))
					{
						putObject("pdfbytes", new ByteArrayInputStream(DocumentHelper.getByteArrayFromTifToPdf(DocumentHelper.getGeneralDocument(invoice.getIMGDocumentID()).getBytes())));
						putObject("filename", "Factuur" + invoice.getFKKPFaktuurStuknummer());
					}
					else
					{
						putObject("pdfbytes", null);
					}
					return false;
				}
				else
				{
					JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(invoice));
					ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
					api.setStuurcodeActie("TOON FACTUUR");
					setKey(invoice, api);
					api.invoke();
					handleFoutkodeAfterExecution(api, (FMSAPIPanel) mainPanel);
					return true;
				}
			}
		};
		if (isMobileDevice)
		{
			contextAction.setIsDownloadAction(true);
			contextAction.setMethod("downloadToMobileDevice");

		}
		return contextAction;
	}

	/**
	 * Viewer button used on detail and coding screens; unlike the list actions it makes no TOON
	 * FACTUUR call.
	 */
	protected Action getShowViewerBarAction(final RetrieveApprovedInvoiceAllInOneBean currentInvoice)
	{
		Action actionShowImage = new Action("display-invoice", this, getDefaultAction())
		{
			public boolean execute(DataObject dataObject) throws Exception
			{

				if (isMobileDevice)
				{
					if (!currentInvoice.getIMGDocumentID().equals(""))
					{
						putObject("pdfbytes", new ByteArrayInputStream(DocumentHelper.getByteArrayFromTifToPdf(DocumentHelper.getGeneralDocument(currentInvoice.getIMGDocumentID()).getBytes())));
						putObject("filename", "Factuur" + currentInvoice.getFKKPFaktuurStuknummer());
					}
					else
					{
						putObject("pdfbytes", null);
					}
					return false;
				}
				else
				{
					JavaScriptInstructionSet.addInstruction(getShowInvoiceScript(currentInvoice));
					return true;
				}
			}
		};
		actionShowImage.setIcon("page_white_magnify.png");
		if (isMobileDevice)
		{
			actionShowImage.setIsDownloadAction(true);
			actionShowImage.setMethod("downloadToMobileDevice");
		}
		return actionShowImage;
	}

	/**
	 * Tells whether the list panel has not yet been built.
	 */
	public boolean isEersteKeer()
	{
		return eersteKeer;
	}
}
