/*
 * Builds a settlement screen for one primary match record: the upper panel shows that record
 * alone, the lower panel lists the records already settled against it, and a pop-up window lets
 * the user pick candidate records to settle with it. The first show call runs initialize, which
 * builds tables, editors, menus and panels from process and session attributes; every show then
 * reassembles the page from those objects. add and delete change settlement keys for the selected
 * records, collect them in recordsToRefresh and redirect to reset, and back hands that list to the
 * primary adapter. The accept panel reports its events through handleAcceptPanelEvent, which
 * reloads the lower table and recomputes which actions are enabled.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.SettlementKeyBO;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaHorDataReader;
import nl.quarara.matching.ui.MatchDtaHorTable;
import nl.quarara.matching.ui.SelectAllButton;
import nl.quarara.matching.ui.SettlementDataReader;

public class MatchAdapterSettlement extends ProjectProcessAwareAdapter implements AcceptPanelListener
{

	private static final long serialVersionUID = 1325154842811941345L;

	/**
	 * Used to build the adapter page name for every action and for redirects back to this screen.
	 */
	public static String PAGE = MatchAdapterSettlement.class.getName();

	private HeaderPanel primaryHeaderPanel;

	private HeaderPanel secundaryHeaderPanel;

	private Panel dummyPanel;

	private MaintenancePanel primaryPanel;

	private MaintenancePanel secundaryPanel;

	private MatchDtaHorTable primaryTable;

	private MatchDtaHorTable secundaryTable;

	private MatchDtaHorTable createTable;

	private MatchSource matchSource;

	private Source sourceA;

	private MatchDtaHor primaryRecord;

	private MatchDtaHor secundaryRecord;

	/**
	 * Keeps the primary record taken from the session, so a later initialize that finds no session
	 * record can reuse it.
	 */
	private MatchDtaHor originalPrimaryRecord;

	private MatchDtaHorManager manager;

	/**
	 * Collects every record added or deleted here; back passes the list to the primary adapter so
	 * it can refresh those rows.
	 */
	private ArrayList<MatchDtaHor> recordsToRefresh;

	private DefaultEditor primaryEditor;

	private DefaultEditor secundaryEditor;

	private AcceptPanel acceptPanel;

	private CommonTable.SearchPanel searchPanel;

	private Window window;

	private MMUser user;

	/**
	 * Each action names a method of this adapter by string, so renaming addForm, add, back,
	 * delete, eventInfoA, eventInfoB or matchInfo also requires changing these strings.
	 */
	private Action add = new Action("Button.Add").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("addForm").setIcon("add.png");

	private Action addOK = new Action("Label.Select").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("add").setIcon("accept.png");

	private Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");

	private Action delete = new Action("Button.Delete").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("delete").setIcon("delete.png");

	private Action eventInfoA = new Action("Label.history").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfoA").setIcon("database.png");

	private Action eventInfoB = new Action("Label.history").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfoB").setIcon("database.png");

	private Action matchInfo = new Action("Label.matchInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("matchInfo").setIcon("information.png");
	
	private String docId;
	
	/**
	 * Holds the last document id shown, so show redisplays the document only when the id changes.
	 */
	private String docIdSav;

	private boolean edit;

	private boolean showDoc;

	/**
	 * Read from the SEL_ALL application setting and given to both select-all buttons.
	 */
	private long thresHoldSelectAll;

	public MatchAdapterSettlement(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		// Panels, tables and editors are built once; later calls only re-add them to the page.
		if (!initialized) initialize(dataObject);
		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.Settlement", "screen_name"));
		dataObject.addUIObject(new Header(matchSource.getDescriptionA(), "sub_screen_name"));
		// show runs on every redisplay while the header panel persists, so without this check the
		// primary panel would be nested again each time.
		if(!primaryHeaderPanel.containsUIObject(primaryPanel, false)) {
			primaryHeaderPanel.addUIObject(primaryPanel);
		}
		enableActions();
		dataObject.addUIObject(acceptPanel);
		dataObject.addUIObject(primaryHeaderPanel);
		dataObject.addUIObject(dummyPanel);
		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(secundaryHeaderPanel);
		dataObject.addUIObject(secundaryPanel);
		if (showDoc) {
			// get the document identifier related to the match record identifier ...
			docId = primaryRecord.getDocumentId().trim();
			if (!docId.equals(docIdSav)) { 
				GeneralHelper.displayDocument(docId,dataObject);
			}
			docIdSav = docId;
		}
		// The Showform session attribute must be present, because unboxing a null Boolean throws.
		// When it is true and the record is OPEN, the selection window opens at once, and the flag
		// is then cleared so it opens only once.
		if(primaryRecord.getState()==MatchStateEnum.OPEN && ((Boolean)dataObject.getSessionAttribute("SessionAttr_Showform")).booleanValue()) {
			addForm(dataObject);
			dataObject.setSessionAttribute("SessionAttr_Showform",Boolean.FALSE);
		}
		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception
	{
		matchSource = (MatchSource) getProcessAttribute("SessionAttr_MatchSource");
		manager = MatchDtaHorManagerFactory.getInstance(dbData);
		sourceA = matchSource.getSourceAObject();
		// Workmode decides between edit and read-only info mode for every table, menu and action
		// below.
		edit = (Boolean) getProcessAttribute("Workmode");
		thresHoldSelectAll = ApplicationSettingBO.getValueAsLong(0, "MM", "", "SEL_ALL", dbData);
		
		primaryRecord = (MatchDtaHor) dataObject.getSessionAttribute("SessionAttr_PrimaryRecord");
		if (primaryRecord == null) {
			primaryRecord = originalPrimaryRecord;
		} else {
			originalPrimaryRecord = primaryRecord;
		}
		if (recordsToRefresh == null) {
			recordsToRefresh = new ArrayList<MatchDtaHor>();
		}
		
		primaryEditor = new MatchDtaHorEditor(manager, matchSource, true, null, null, acceptPanel,null);
		primaryTable = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, primaryRecord, true), matchSource, true, edit,true,false);
		// Single quotes in the legacy key are doubled so the value stays inside the quoted filter
		// literal. For example, the key O'Neil gives legacyKey='O''Neil'.
		primaryTable.setFilter("legacyKey='" + String.valueOf(primaryRecord.getLegacyKey()).replace("'", "''") + "'" , null);
		// The name combines match source id, source A and an /Info suffix in read-only mode, so
		// the two modes get distinct table names; for example, id 5 and source X in info mode give
		// SettlementTablePrimary/5/X/Info.
		primaryTable.setName("SettlementTablePrimary/" + matchSource.getMatchSourceId() + "/" + matchSource.getSourceA() + (edit ? "": "/Info"));
		// The primary panel is a read-only view of the one record: only details are enabled and
		// its table rows cannot be selected.
		primaryPanel = new MaintenancePanel(MatchDtaHor.class, sourceA.getDescriptionSingle(), sourceA.getDescriptionMultiple(), primaryTable, primaryEditor, null);
		primaryPanel.setUseWindows(true);
		primaryPanel.setCreateEnabled(false);
		primaryPanel.setDeleteEnabled(false);
		primaryPanel.setDetailsEnabled(true);
		primaryPanel.setEditEnabled(false);
		primaryPanel.setShowHeaders(false);
		primaryTable.setSelectable(false);
		primaryTable.setHideStatusBar(true);
		
		// This editor gets the primary record, the primary table and the add action, and then the
		// secondary table as well.
		secundaryEditor = new MatchDtaHorEditor(manager, matchSource, true, primaryRecord, primaryTable, add);
		secundaryTable = new MatchDtaHorTable(new SettlementDataReader(matchSource, primaryRecord), matchSource, true, edit,true,true);
		// Limits the lower table to the records settled against the primary record.
		secundaryTable.setFilter(MatchDtaHorBO.getSettledRecordsFilterFor(primaryRecord), null);
		secundaryTable.setName("SettlementTableSecundary/" + matchSource.getMatchSourceId() + "/" + matchSource.getSourceA() + (edit ? "": "/Info"));
		((MatchDtaHorEditor) secundaryEditor).setSecundaryTable(secundaryTable);
		
		// In both modes the primary table offers only history. In edit mode the secondary menu
		// also has add in its first group and delete in the second.
		if (edit) {
			TableHelper.createMenu(primaryTable, null, new Action[] { eventInfoA });
			TableHelper.createMenu(secundaryTable, new Action[] { add }, new Action[] {delete, eventInfoB, matchInfo});
		} else {
			TableHelper.createMenu(primaryTable, null, new Action[] { eventInfoA });
			TableHelper.createMenu(secundaryTable, null, new Action[] { eventInfoB, matchInfo });
		}
		
		primaryTable.setRowAction(null);
		secundaryTable.setMultipleSelect(true);
		// In info mode clicking a row opens its history; in edit mode rows have no row action.
		secundaryTable.setRowAction(edit ? null : eventInfoB);

		secundaryPanel = new MaintenancePanel(MatchDtaHor.class, sourceA.getDescriptionSingle(), sourceA.getDescriptionMultiple(), secundaryTable, secundaryEditor, null);
		secundaryPanel.setUseWindows(true);
		secundaryPanel.setCreateEnabled(false);
		secundaryPanel.setDeleteEnabled(false);
		secundaryPanel.setDetailsEnabled(true);
		secundaryPanel.setShowHeaders(false);
		secundaryPanel.setEditEnabled(false);
		// add and delete are passed only in edit mode. finish is inherited from the superclass.
		secundaryPanel.addActionForMainButtonBar(edit ? add : null);
		secundaryPanel.addActionForMainButtonBar(edit ? delete : null);
		secundaryPanel.addActionForMainButtonBar(eventInfoB);
		secundaryPanel.addActionForMainButtonBar(matchInfo);
		secundaryPanel.addActionForMainButtonBar(new SelectAllButton(secundaryTable, thresHoldSelectAll));
		secundaryPanel.addActionForMainButtonBar(back);
		secundaryPanel.addActionForMainButtonBar(finish);
		
		// Registering this adapter makes every accept panel event call handleAcceptPanelEvent.
		acceptPanel = new AcceptPanel(matchSource, primaryRecord, edit);
		acceptPanel.addListener(this);
		
		searchPanel = secundaryTable.getSearchPanel();

		// The same read-only field object is placed in both header panels.
		final Field fld = new Field("Label.source").setLength(40).setValue(sourceA.getDescriptionSingle());
		fld.setReadonly(true);
		primaryHeaderPanel = new HeaderPanel();
		primaryHeaderPanel.addUIObject(fld);

		secundaryHeaderPanel = new HeaderPanel();
		secundaryHeaderPanel.addUIObject(fld);

		// Spacer of height 50 placed between the primary header panel and the search panel.
		dummyPanel = new Panel();
		dummyPanel.setHeight(50);
		
		user = (MMUser) dataObject.getSessionAttribute("MMUser");
		// The show-document preference is looked up from the stored user by id, not taken from the
		// session user object.
		showDoc = MMUserManagerFactory.getInstance().findByPrimaryKey(user.getId()).getShowDoc();
		
		// Needs secundaryPanel and its button bar, so it must come after the buttons above are
		// added.
		postProcessFloatBar();

		// Set last, so an exception earlier in initialize leaves it false and the next show tries
		// again.
		initialized = true;
	}

	public void handleAcceptPanelEvent(String eventType) throws Exception
	{
		// eventType is ignored; every accept panel event reloads the table and re-evaluates the
		// actions.
		secundaryTable.reloadPage();
		enableActions();
	}

	private void enableActions() throws Exception
	{
		// In OAP state add and delete are allowed unless an OAP is pending. In other states the
		// record must be at most ALLOCATED, and add also needs the record to be valid for
		// settlement. The same state rule guards add and delete themselves.
		if(primaryRecord.getState() == MatchStateEnum.OAP) {
			add.setEnabled(edit && !OapHelper.isOapPending(primaryRecord));
			delete.setEnabled(edit && !OapHelper.isOapPending(primaryRecord));
		} else {
			add.setEnabled(edit && primaryRecord.getState() <= MatchStateEnum.ALLOCATED && SettlementKeyBO.isValidForSettlement(primaryRecord));
			delete.setEnabled(edit && primaryRecord.getState() <= MatchStateEnum.ALLOCATED);
		}
		// Outside edit mode both actions are hidden as well as disabled.
		add.setHidden(!edit);
		delete.setHidden(!edit);
		acceptPanel.update(null);
	}

	@SuppressWarnings("unchecked")
	private void postProcessFloatBar() throws Exception
	{
		secundaryPanel.getUIObjects();
	    // Uses the first FloatBar found in the panel, allows seven buttons per row, and moves add
	    // to the front. It is removed first so that it ends up before the first remaining action.
	    FloatBar  fb = (FloatBar) secundaryPanel.getUIObjects(FloatBar.class, true).get(0);
		fb.setMaximumButtonsPerRow(7);
		fb.removeUIObject(add, false);
		fb.insertBefore(add, fb.getFirstUIObject(Action.class, null, false), false);
	}

	public DataObject addForm(DataObject dataObject) throws Exception
	{
		// A fresh candidate table is built on each call, filtered to the records that may be
		// settled with the primary record. Activating a row triggers addOK.
		createTable = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, null, true), matchSource, true, edit,false);
		createTable.setFilter(SettlementKeyBO.getFilterForSettlement(primaryRecord), null);
		createTable.setMultipleSelectable();
		createTable.setRowAction(addOK);
		createTable.reload();
		TableHelper.createMenu(createTable, null, new Action[] { addOK });
		window = new Window();
		window.setLabel(LanguageHelper.getString("Label.Select") + " " + matchSource.getDescriptionA());
		Panel panel = new Panel();
		panel.addUIObject(createTable.getSearchPanel());
		panel.addUIObject(createTable);
		window.add(panel);
		FloatBar   fb = new FloatBar();
		fb.addAction(addOK);
		fb.addAction(new SelectAllButton(createTable, thresHoldSelectAll));
		// This back action only closes the window; it does not redirect and leaves the page
		// unchanged.
		fb.addAction(new Action("back"){ 
					private static final long serialVersionUID = 1L;
					public boolean execute(DataObject dataObject) throws Exception {
							MatchAdapterSettlement.this.window.closeWindow(dataObject);
							return true;
						}
					}.setIcon("arrow_left.png")); 
		window.add(fb);
		// Anchors the selection window at the bottom-left corner.
		window.setLeft("0px");
		window.setBottom("0px");
		dataObject.addUIObject(window);
		return dataObject;
	}
	
	public DataObject add(DataObject dataObject) throws Exception
	{
		// Allowed when the state is at most ALLOCATED, or when it is OAP with no pending OAP. For
		// example, OAP with a pending OAP makes both conditions true and throws.
		if(primaryRecord.getState() > MatchStateEnum.ALLOCATED && (primaryRecord.getState() != MatchStateEnum.OAP || OapHelper.isOapPending(primaryRecord))) {
			throw new UserMessageException("cannot_be_executed_wrong_state");
		}
		
		// For each selected candidate, a settlement key is created first and the records are then
		// settled. The candidate is unselected in the pop-up table and recorded for refresh.
		Iterator<?> iter = GeneralHelper.getAtLeastOneSelectedItem(createTable, dataObject).iterator();
		while (iter.hasNext())
		{
			secundaryRecord = (MatchDtaHor) iter.next();
			SettlementKeyBO.create(matchSource, primaryRecord, secundaryRecord, true);
			MatchDtaHorBO.SettleRecords(matchSource, primaryRecord, secundaryRecord);
			createTable.unSelect(secundaryRecord);

			// update list of refreshable records
			recordsToRefresh.add(secundaryRecord);
		}
		// Redirecting to reset rebuilds this screen so the lower table shows the new settlements.
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject delete(DataObject dataObject) throws Exception
	{
		if(primaryRecord.getState() > MatchStateEnum.ALLOCATED && (primaryRecord.getState() != MatchStateEnum.OAP || OapHelper.isOapPending(primaryRecord))) {
			throw new UserMessageException("cannot_be_executed_wrong_state");
		}
		
		// Removes the settlement key for each selected settled record, using the same state guard
		// as add.
		Iterator<?> iter = GeneralHelper.getAtLeastOneSelectedItem(secundaryTable, dataObject).iterator();
		while (iter.hasNext())
		{
			secundaryRecord = (MatchDtaHor) iter.next();
			SettlementKeyBO.delete(matchSource, primaryRecord, secundaryRecord, true);
			// update list of refreshable records
			recordsToRefresh.add(secundaryRecord);
		}
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject eventInfoA(DataObject dataObject) throws Exception
	{
		// Stores the primary record and a back target, so the event adapter can return to show
		// here.
		dataObject.setSessionAttribute("SessionAttr_PrimaryRecord", primaryRecord);
		dataObject.setSessionAttribute("SessionAttr_SecundaryRecord", null);
		dataObject.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		dataObject.setSessionAttribute("SessionAttr_BackMethod", "show");
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE), "reset", getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject eventInfoB(DataObject dataObject) throws Exception
	{
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(secundaryTable, dataObject);
		
		// The selected settled record is passed under the primary-record attribute, so the event
		// screen shows its history.
		dataObject.setSessionAttribute("SessionAttr_PrimaryRecord", matchDtaHor);
		dataObject.setSessionAttribute("SessionAttr_SecundaryRecord", null);
		dataObject.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		dataObject.setSessionAttribute("SessionAttr_BackMethod", "show");
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE), "reset", getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject matchInfo(DataObject dataObject) throws Exception
	{
		// This local back shadows the field and calls show, so the info screen returns here
		// instead of leaving to the primary adapter.
		Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_left.png");
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(secundaryTable, dataObject);
		dataObject.addUIObject(GeneralHelper.createMatchInfo(matchSource, true, matchDtaHor, back));
		return dataObject;
	}

	public DataObject back(DataObject dataObject) throws Exception
	{
		// Hands over the accumulated list, and refreshPage of the primary adapter then updates
		// those records.
		dataObject.setSessionAttribute("SessionAttr_Refresh_All", recordsToRefresh);
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterPrimary.PAGE), "refreshPage", getProcess().getProcessId()));
		return dataObject;
	}
}
