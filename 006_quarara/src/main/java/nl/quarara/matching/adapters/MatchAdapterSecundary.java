/*
 * Drives the screen where one primary record from source A is matched by hand to records from
 * source B. show builds the panels, tables and actions once through initialize, then re-adds them
 * to the page on every call. The Action fields name public methods of this class, which change
 * links through the business-object helpers and mostly redirect back to this page's "reset".
 * primaryRecord, matchSource, edit and the tables are shared by all handlers. recordsToRefresh
 * collects records changed by move and is handed to the primary page by back.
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
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchFieldBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.bp.MatchBP;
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
import nl.quarara.matching.ui.UserButton;

/**
 * Implements AcceptPanelListener so the AcceptPanel it creates can call handleAcceptPanelEvent
 * after its own actions.
 */
public class MatchAdapterSecundary  extends ProjectProcessAwareAdapter implements AcceptPanelListener {
	private static final long serialVersionUID = 1325154842811941345L;
	/**
	 * Passed through getProcessAdapterPageName to bind every Action and RedirectAction below to
	 * this page.
	 */
	public static String PAGE = MatchAdapterSecundary.class.getName();

	private HeaderPanel primaryHeaderPanel, secundaryHeaderPanel;
	private Panel dummyPanel;
	private MaintenancePanel primaryPanel, secundaryPanel;
	private MatchDtaHorTable primaryTable, secundaryTable, createTable, moveTable;
	private MatchSource matchSource;
	private Source sourceA, sourceB;
	/**
	 * originalPrimaryRecord keeps the primary record across initializations, so initialize can
	 * fall back to it when the session holds none.
	 */
	private MatchDtaHor primaryRecord, secundaryRecord, originalPrimaryRecord;
	private MatchDtaHorManager manager; 
	/**
	 * Created once in initialize and only added to, by move; back passes the whole list to the
	 * primary page.
	 */
	private ArrayList<MatchDtaHor> recordsToRefresh;
	private MatchDtaHorEditor primaryEditor, secundaryEditor;
	private AcceptPanel acceptPanel; 
	private CommonTable.SearchPanel searchPanel; 
	private Window window;
	private MMUser user;
	/**
	 * Each Action names a method of this class with setMethod, so a name such as "addForm" must
	 * stay in step with the public method of that name below.
	 */
	private Action add = new Action("Button.Add").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("addForm").setIcon("add.png");
	private Action addOK = new Action("Label.Select").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("add").setIcon("accept.png");
	private Action acceptB = new Action("Button.Accept").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("acceptB").setIcon("accept.png");
	private Action autMatch = new Action("Label.AutMatching").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("autMatch").setIcon("table_relationship.png");
	private Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");
	private Action delete = new Action("Button.Delete").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("delete").setIcon("delete.png");
	private Action eventInfoA = new Action("Label.history").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfoA").setIcon("database.png");
	private Action eventInfoB = new Action("Label.history").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfoB").setIcon("database.png");	
	private Action matchInfo = new Action("Label.matchInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("matchInfo").setIcon("information.png");
	/**
	 * Same label as matchInfo but reads the selection from moveTable, so it works inside the move
	 * window.
	 */
	private Action matchInfo2 = new Action("Label.matchInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("matchInfoMovingRecord").setIcon("information.png");
	private Action move = new Action("Button.MoveLink").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("move").setIcon("plugin_edit.png");
	private Action links = new Action("Button.Links").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("moveForm").setIcon("plugin.png");
	private String docId, docIdSav;
	private boolean edit, showDoc;
	/**
	 * Read from the SEL_ALL application setting and given to each SelectAllButton.
	 */
	private long thresHoldSelectAll;
	
	public MatchAdapterSecundary(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);		
	}

	@Override
	public DataObject show(DataObject object) throws Exception {
		// Initialization runs only while initialized is false. manager must be set first because
		// initialize passes it to both editors. Later calls reuse the panels and the primary
		// record chosen then.
		if (!initialized) {
			manager = MatchDtaHorManagerFactory.getInstance(dbData);
			initialize(object);
		}
		clearScreen(true, false);
		String title = LanguageHelper.getString(edit ? "Title.ManualMatching" : "Title.Info");		
		// Detail matching adds a suffix, e.g. "Info (detail lines)" when edit is false.
		if (matchSource.useDetailMatching(true)) {
			title += " (" + LanguageHelper.getString("Label.detailLines") + ")";
		}																						
		Header header = new Header(title, "screen_name");
		header.setHelpId(edit ? "Title.ManualMatching" : "Title.Info");
		object.addUIObject(header);
		object.addUIObject(new Header(matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB(), "sub_screen_name"));
		// primaryPanel sits inside primaryHeaderPanel; the check keeps repeated show calls from
		// nesting it twice.
		if (!primaryHeaderPanel.containsUIObject(primaryPanel, false)) {
			primaryHeaderPanel.addUIObject(primaryPanel);
		}
		// Runs before acceptPanel is added because it also calls acceptPanel.update.
		enableActions();
		object.addUIObject(acceptPanel);	
		object.addUIObject(primaryHeaderPanel);
		object.addUIObject(dummyPanel);
		object.addUIObject(searchPanel);
		object.addUIObject(secundaryHeaderPanel);
		object.addUIObject(secundaryPanel);
		// docIdSav holds the last id shown, so a document is displayed only when it changes. For
		// example, the first show with id "D1" displays it; a second show with the same "D1" skips
		// it.
		if (showDoc) {
			docId = primaryRecord.getDocumentId().trim();
			if (!docId.equals(docIdSav)) {
				GeneralHelper.displayDocument(docId, object);
			}
			docIdSav = docId;
		}
		// Check whether addForm must be shown.
		if (primaryRecord.getState() == MatchStateEnum.OPEN && ((Boolean)object.getSessionAttribute("SessionAttr_Showform")) ) { 
			// The add window opens by itself only for an OPEN primary record and only when the
			// session flag is set.
			addForm(object);
			// The flag is cleared so the window does not reopen on the next show.
			object.setSessionAttribute("SessionAttr_Showform", false);
		}		
		return object;
	}

	/**
	 * Reads the match source, work mode, primary record and user from the session. It builds both
	 * tables, editors and panels, and sets initialized at the end.
	 */
	private void initialize(DataObject object) throws Exception {
		// Initialize Source info.
		matchSource = (MatchSource) object.getSessionAttribute("SessionAttr_MatchSource");
		sourceA = matchSource.getSourceAObject();
		sourceB = matchSource.getSourceBObject();
		edit = (Boolean) object.getSessionAttribute("Workmode");		
		// The first argument and the empty string are passed as they stand; only the
		// "MM"/"SEL_ALL" pair picks the setting here.
		thresHoldSelectAll = ApplicationSettingBO.getValueAsLong(0, "MM", "", "SEL_ALL", dbData);		
		// Get primaryRecord.
		primaryRecord = (MatchDtaHor) object.getSessionAttribute("SessionAttr_PrimaryRecord");		
		// A null session record means a later initialization of the same adapter; the earlier
		// record is reused.
		if (primaryRecord==null) {
			// If primaryRecord is not set, then get it from the previous run.
			primaryRecord = originalPrimaryRecord;
		} else {
			// primaryRecord is set, save it as original.
			originalPrimaryRecord = primaryRecord;
		}
		// When the primary record is finished (state=99), no more actions are possible.
		if (primaryRecord.getState() == MatchStateEnum.CLOSED) {
			// Forcing edit off here selects the read-only menus below and hides add, delete and
			// links in enableActions.
			edit = false;
		}		
		// Create list of records to be refreshed in all tables.
		if (recordsToRefresh==null) {
			recordsToRefresh = new ArrayList<MatchDtaHor>();
		}		
		// AcceptPanel is always created and displayed.
		acceptPanel = new AcceptPanel(matchSource, primaryRecord, edit);		
		// Registered before any table is built, so accept events reach this adapter from the first
		// show.
		acceptPanel.addListener(this);		
		//
		// Primary table.
		primaryEditor = new MatchDtaHorEditor(manager, matchSource, true, null, null, acceptPanel, null);
		
		// The primary table shows only rows with the primary record's legacy key. Single quotes
		// are doubled so the value stays inside the quoted filter literal, e.g. A'B becomes
		// 'A''B'.
		primaryTable = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, primaryRecord, true), matchSource, true, edit, true, false);		
		primaryTable.setFilter("legacyKey='" + String.valueOf(primaryRecord.getLegacyKey()).replace("'", "''") + "'", null);		
		// The "/Info" suffix gives read-only mode a different table name from edit mode.
		primaryTable.setName("PrimaryMatchDtaHorTable/" + matchSource.getMatchSourceId() + "/" + matchSource.getSourceA() + (edit?"":"/Info"));
		primaryPanel = new MaintenancePanel(MatchDtaHor.class, sourceA.getDescriptionSingle(), sourceA.getDescriptionMultiple(), primaryTable, primaryEditor,null);

		primaryPanel.setUseWindows(true);
		primaryPanel.setCreateEnabled(false);
		primaryPanel.setDeleteEnabled(false);
		primaryPanel.setDetailsEnabled(true);
		primaryPanel.setEditEnabled(false);
		primaryPanel.setShowHeaders(false);
		primaryTable.setSelectable(false);
		primaryTable.setHideStatusBar(true);
		//
		// Secundary table.
		secundaryEditor = new MatchDtaHorEditor(manager, matchSource, false, primaryRecord, primaryTable, acceptPanel, add);		
		// secundaryEditor is tied to the primary record, primary table, accept panel and add
		// action, and may still edit rows whose state is allocated.
		secundaryEditor.setEditAllowedWhenAllocated(true);		
		secundaryTable = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, primaryRecord, false), matchSource, false, edit, true, true);		
		// The secondary table is limited to records already matched to this primary record.
		secundaryTable.setFilter(MatchDtaHorBO.getMatchedRecordsFilterFor(matchSource, primaryRecord), null);		
		secundaryTable.setName("SecundaryMatchDtaHorTable/" + matchSource.getMatchSourceId() + "/" + matchSource.getSourceB() + (edit?"":"/Info"));		
		secundaryEditor.setSecundaryTable(secundaryTable);

		// Only edit mode gets automatic matching on the primary table and add, delete and accept
		// on the secondary table. Both modes keep history and match info.
		if (edit) {
			TableHelper.createMenu(primaryTable, null,new Action[]{autMatch, eventInfoA});
			TableHelper.createMenu(secundaryTable, new Action[]{add}, new Action[]{delete, acceptB, eventInfoB, matchInfo});
		} else {
			TableHelper.createMenu(primaryTable, null,new Action[]{eventInfoA});
			TableHelper.createMenu(secundaryTable, null, new Action[]{eventInfoB, matchInfo});
		}
		primaryTable.setRowAction(null);
		secundaryTable.setMultipleSelect(true);
		// In read-only mode, clicking a secondary row opens its event history.
		secundaryTable.setRowAction(edit ? null : eventInfoB);		
		secundaryPanel = new MaintenancePanel(MatchDtaHor.class, sourceB.getDescriptionSingle(), sourceB.getDescriptionMultiple(), secundaryTable, secundaryEditor, null);
		secundaryPanel.setUseWindows(true);
		secundaryPanel.setCreateEnabled(false);
		secundaryPanel.setDeleteEnabled(false);
		secundaryPanel.setDetailsEnabled(true);
		secundaryPanel.setShowHeaders(false);
		secundaryPanel.setEditEnabled(edit);
		// In read-only mode null is passed instead of the edit actions.
		secundaryPanel.addActionForMainButtonBar(edit?add:null);
		secundaryPanel.addActionForMainButtonBar(edit?delete:null);
		secundaryPanel.addActionForMainButtonBar(edit?acceptB:null);
		secundaryPanel.addActionForMainButtonBar(eventInfoB);
		secundaryPanel.addActionForMainButtonBar(matchInfo);											
		secundaryPanel.addActionForMainButtonBar(links);				
		secundaryPanel.addActionForMainButtonBar(new SelectAllButton(secundaryTable, thresHoldSelectAll));		
		// Every user button targets the method userButton, which finds the pressed button through
		// getExecutedActionObject.
		UserButton[] userButton = GeneralHelper.getUserButtons(matchSource, 3, getProcessAdapterPageName(PAGE), "userButton");				
		for (int i = 0;i < userButton.length; i++) {
			secundaryPanel.addActionForMainButtonBar(userButton[i]);
		}		
		secundaryPanel.addActionForMainButtonBar(back);
		secundaryPanel.addActionForMainButtonBar(finish);		
		// The search panel is kept apart so show can place it above the secondary header rather
		// than inside the panel.
		searchPanel = secundaryTable.getSearchPanel();
		//
		// Header panels.
		Field fld = new Field("Label.source").setLength(40).setValue(sourceA.getDescriptionSingle());		
		fld.setReadonly(true);		
		primaryHeaderPanel = new HeaderPanel();		
		primaryHeaderPanel.addUIObject(fld);		
		fld = new Field("Label.source").setLength(40).setValue(sourceB.getDescriptionSingle());		
		fld.setReadonly(true);		
		secundaryHeaderPanel = new HeaderPanel();		
		secundaryHeaderPanel.addUIObject(fld);		
		dummyPanel = new Panel(); 		
		dummyPanel.setHeight(30);			
		// Get user for showing documents
		user = (MMUser) object.getSessionAttribute("MMUser");
		// showDoc is read from the stored user looked up by id, not from the session user object
		// itself.
		showDoc = MMUserManagerFactory.getInstance().findByPrimaryKey(user.getId()).getShowDoc();					
		// Must run after secundaryPanel has its button bar, because it rearranges that bar.
		postProcessFloatBar();
		initialized = true;
	}
	
	/**
	 * eventType is not inspected; any accept-panel event reloads the secondary page and recomputes
	 * which actions are enabled.
	 */
	public void handleAcceptPanelEvent(String eventType) throws Exception {
		// Reload the table and update the actions after an action in the acceptPanel.
		secundaryTable.reloadPage();
		enableActions();
	}
	
	/**
	 * Called from show, from accept-panel events and after acceptB, so button states follow the
	 * primary record's current state.
	 */
	private void enableActions() throws Exception {
		// In the OAP state, add and delete depend only on whether an OAP is still pending, not on
		// the state ceiling used below.
		if (primaryRecord.getState() == MatchStateEnum.OAP) {
			add.setEnabled(edit && !OapHelper.isOapPending(primaryRecord));
			delete.setEnabled(edit && !OapHelper.isOapPending(primaryRecord));
		} else {
			// Adding and deleting only allowed while the primary record state is at most 10.
			add.setEnabled(edit && primaryRecord.getState() <= MatchStateEnum.ALLOCATED);
			delete.setEnabled(edit && primaryRecord.getState() <= MatchStateEnum.ALLOCATED);
		}
		add.setHidden(!edit);
		delete.setHidden(!edit);
		// Links needs edit mode, at least one moving record and a state no higher than ALLOCATED.
		// For example, ALLOCATED with two moving records enables it, but zero moving records
		// disables it. The moving records are queried on every call.
		links.setEnabled(edit && MatchDtaHorBO.getMovingRecords(matchSource, primaryRecord).size() > 0 && primaryRecord.getState() <= MatchStateEnum.ALLOCATED);
		links.setHidden(!edit);		
		acceptPanel.update(null);
	}
	
	/**
	 * Works on the first FloatBar found in secundaryPanel, the bar that addActionForMainButtonBar
	 * filled.
	 */
	private void postProcessFloatBar() throws Exception {
		FloatBar fb;
		secundaryPanel.getUIObjects();
		// Maximize nr of buttons per row.
		fb = (FloatBar) secundaryPanel.getUIObjects(FloatBar.class, true).get(0);
		// Seven per row, so the action buttons wrap into fewer rows.
		fb.setMaximumButtonsPerRow(7);
		// Fix position of addButton.
		fb.removeUIObject(add,false);
		// After removal, the first remaining Action is the old second one; inserting before it
		// puts add first in the bar.
		fb.insertBefore(add,fb.getFirstUIObject(Action.class,null,false),false);				
	}
		
	/**
	 * Accepts each selected secondary row and clears its selection. Both tables are then fully
	 * reloaded in place rather than redirecting, so the adapter keeps its state.
	 */
	public DataObject acceptB(DataObject object) throws Exception {
		MatchDtaHor matchDtaHor = null;
		TableRow row = null; 
		Iterator<?> iter = GeneralHelper.getSelectedRows(secundaryTable,object).iterator();
		while (iter.hasNext()) {
			row = (TableRow) iter.next();
			matchDtaHor = (MatchDtaHor) row.getObject();
			MatchDtaHorBO.accept(matchSource, matchDtaHor, false);
			secundaryTable.updateRow(matchDtaHor);
			row.setSelected(false);			
		}
		reloadPage();
		enableActions();
    	return object;
    }
	
	/**
	 * Opens a window listing unlinked source-B candidates allowed for this primary record and
	 * user, capped at 100 rows. Selecting rows then pressing Select, or clicking a row, runs add.
	 */
	public DataObject addForm(DataObject object) throws Exception {		
		// Define createTable to select first record.
		createTable = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, null, false), matchSource, false, edit, false);
		// The filter depends on the primary record and the current user's id, so different users
		// can see different candidates.
		createTable.setFilter(MatchFieldBO.getFilterForManualAddSecundaryRecord(matchSource, primaryRecord, user.getId()),null);
		createTable.setMultipleSelectable();
		createTable.setRowAction(addOK);
		createTable.setMaxRows(100);
		createTable.reload();
		TableHelper.createMenu(createTable, null,new Action[]{addOK});		
		// The window is stored in a field so the anonymous back action below can close it.
		this.window = new Window();
		this.window.setLabel(LanguageHelper.getString("Label.Select") + " " + matchSource.getDescriptionB());
		Panel panel = new Panel();
		panel.addUIObject(createTable.getSearchPanel());
		panel.addUIObject(createTable);
		this.window.add(panel);
		FloatBar fb = new FloatBar();		
		fb.addAction(addOK);				
		fb.addAction(new SelectAllButton(createTable, thresHoldSelectAll));
		// This back action only closes the window; it does not redirect, so the page underneath
		// stays as it was.
		fb.addAction(
				new Action("back") {	
					private static final long serialVersionUID = 1L;
					@Override
					@SuppressWarnings("synthetic-access")
					public boolean execute(DataObject object) throws Exception {
						MatchAdapterSecundary.this.window.closeWindow(object);
						return true;
					}
				}.setIcon("arrow_left.png")
		);				
	this.window.add(fb);		
	this.window.setLeft("0px");
	this.window.setBottom("0px");		
	object.addUIObject(this.window);
	return object;
	}

	/**
	 * Opens a single-select window of source-B records linked elsewhere that may be moved to this
	 * primary record. Clicking a row shows its match info; the move button performs the move.
	 */
	public DataObject moveForm(DataObject object) throws Exception {		
		// Define moveTable to select the record to move.
		moveTable = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, null, false), matchSource, false, edit, false);
		// Candidates come from MatchDtaHorBO's move filter for this primary record, not the
		// manual-add filter used by addForm.
		moveTable.setFilter(MatchDtaHorBO.getFilterForMoveSecundaryRecord(matchSource, primaryRecord), null);
		moveTable.setMultipleSelect(false);
		moveTable.setRowAction(matchInfo2);
		moveTable.reload();
		TableHelper.createMenu(moveTable, null,new Action[]{matchInfo2, move});		
		this.window = new Window();
		this.window.setLabel(LanguageHelper.getString("Button.Links") + " " + matchSource.getDescriptionB());
		Panel panel = new Panel();
		panel.addUIObject(moveTable.getSearchPanel());
		panel.addUIObject(moveTable);
		this.window.add(panel);
		FloatBar fb = new FloatBar();
		fb.addAction(matchInfo2);
		fb.addAction(move);		
		fb.addAction(
				new Action("back") {	
					private static final long serialVersionUID = 1L;
					@Override
					@SuppressWarnings("synthetic-access")
					public boolean execute(DataObject object) throws Exception {
						MatchAdapterSecundary.this.window.closeWindow(object);
						return true;
					}
				}.setIcon("arrow_left.png")
		);		
		this.window.add(fb);
		this.window.setLeft("0px");
		this.window.setBottom("0px");		
		object.addUIObject(this.window);
		return object;
	}
		
	/**
	 * For each selected candidate, moveTo relinks it to the primary record and returns every
	 * record it changed. Those are kept in recordsToRefresh so the primary page can refresh them
	 * after back.
	 */
	public DataObject move(DataObject object) throws Exception {		
		Iterator<?> iter = GeneralHelper.getAtLeastOneSelectedItem(moveTable, object).iterator();
		while (iter.hasNext()) {
			secundaryRecord = (MatchDtaHor) iter.next();
			// Each changed record from moveTo is collected, not just the moved one, because the
			// record's former primary also changes.
			ArrayList<MatchDtaHor> modifiedRecords = MatchKeyBO.moveTo(primaryRecord, secundaryRecord, matchSource);
			recordsToRefresh.addAll(modifiedRecords);
			// Unselect moved record.
			moveTable.unSelect(secundaryRecord);
		}
		// Accept the primary record automatically where possible.
		MatchDtaHorBO.autoAccept(matchSource, primaryRecord);
		// After the moves, autoAccept may accept the primary record, and the redirect rebuilds
		// this page.
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId()));
		return object;
	}

	
	/**
	 * Creates a match link between the primary record and each selected candidate. Unlike move,
	 * these records are not added to recordsToRefresh.
	 */
	public DataObject add(DataObject object) throws Exception {		
		Iterator<?> iter = GeneralHelper.getAtLeastOneSelectedItem(createTable, object).iterator();
		while (iter.hasNext()) {
			secundaryRecord = (MatchDtaHor) iter.next();
			MatchKeyBO.create(matchSource, primaryRecord, secundaryRecord,true);
			// Unselect created record.
			createTable.unSelect(secundaryRecord);				
		}		
		// The redirect to "reset" replaces the open add window and shows the new links.
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId()));
		return object;
	}
	
	public DataObject autMatch(DataObject object) throws Exception {
		// Runs automatic matching for this single primary record only. The message key is looked
		// up in the user's locale before the page is reset.
		new MatchBP(matchSource, false).match(primaryRecord);
		object.addUIObject(new Message(object.translate("autMatch_comlete", object.getLocale())));
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId()));
		return object;
	}		

	/**
	 * Removes the link between the primary record and each selected secondary record, then resets
	 * the page. getAtLeastOneSelectedItem supplies the selection.
	 */
	public DataObject delete(DataObject object) throws Exception {
		
		Iterator<?> iter = GeneralHelper.getAtLeastOneSelectedItem(secundaryTable, object).iterator();
		while (iter.hasNext()) {
			secundaryRecord = (MatchDtaHor) iter.next();

			MatchKeyBO.delete(primaryRecord, secundaryRecord, matchSource, true);
		}		
		// Restart this page.
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId()));
		return object;
	}

	/**
	 * Session attributes tell EventAdapter which record to show: the primary record, with the
	 * secondary slot cleared. They also say to return to this page's show.
	 */
	public DataObject eventInfoA(DataObject object) throws Exception {
		object.setSessionAttribute("SessionAttr_PrimaryRecord", primaryRecord);
		object.setSessionAttribute("SessionAttr_SecundaryRecord", null);
		object.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
        object.setSessionAttribute("SessionAttr_BackMethod", "show");
        object.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE), "reset", getProcess().getProcessId()));
		return object;
	}
	
	/**
	 * Mirror of eventInfoA for the single selected secondary record; the primary slot is cleared
	 * so EventAdapter shows only this record.
	 */
	public DataObject eventInfoB(DataObject object) throws Exception {
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(secundaryTable, object);
		object.setSessionAttribute("SessionAttr_PrimaryRecord", null);
		object.setSessionAttribute("SessionAttr_SecundaryRecord", matchDtaHor);
		object.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
        object.setSessionAttribute("SessionAttr_BackMethod", "show");
        object.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE), "reset", getProcess().getProcessId()));
		return object;
	}	
	
	/**
	 * This local back shadows the field of the same name and returns to show, so the info view
	 * closes without leaving the page.
	 */
	public DataObject matchInfo(DataObject object) throws Exception {
		Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_left.png");
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(secundaryTable, object);
		object.addUIObject(GeneralHelper.createMatchInfo(matchSource, false, matchDtaHor, back));
		return object;
	}
	
	/**
	 * Shows match info over the move window. Its back action only closes windowMove, which is
	 * final so the anonymous action can capture it.
	 */
	public DataObject matchInfoMovingRecord(DataObject object) throws Exception {
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(moveTable, object);
		final Window windowMove = GeneralHelper.createMatchInfo(matchSource, false, matchDtaHor, null);
		Action back = new Action("Button.Back") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject object) throws Exception {
				windowMove.closeWindow(object);
				return true;
			}
		
		}.setIcon("arrow_left.png");
		windowMove.add(back);
		object.addUIObject(windowMove);
		return object;
	}	
	
	/**
	 * acceptPanel is dropped here; any later show relies on initialize to create it again.
	 */
	public DataObject back(DataObject object) throws Exception {
		acceptPanel = null;
		// When opened from outside, the session is flagged to log off through ExternalAdapter.
		// Otherwise the changed records go back to the primary page's refreshPage.
		if (invokedExternally) {
			object.setSessionAttribute("#@#BRANCH_ACTION#@#","#@#BRANCH_ACTION_LOGOFF#@#");
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(ExternalAdapter.PAGE), "show",this.getProcess().getProcessId()));
		} else {
			object.setSessionAttribute("SessionAttr_Refresh_All", recordsToRefresh);
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterPrimary.PAGE), "refreshPage",this.getProcess().getProcessId()));
		}			
		return object;
	}
	
	// Perform a clean reload of the data (clean pagination)
	private void reloadPage() throws Exception {
		// Each table refreshes its data before reloading its page, so the reloaded page shows data
		// read after the accept.
		primaryTable.refreshData();
		primaryTable.reloadPage();	
		secundaryTable.refreshData();
		secundaryTable.reloadPage();
	}
	
	/**
	 * Hands the selected secondary records to UserButtonInputAdapter, together with the match
	 * source, the button and a redirect back to show.
	 */
	public DataObject userButton(DataObject object) throws Exception {		
		// The selection is captured before unSelect clears it; the list passed on stays intact.
		ArrayList<MatchDtaHor> selectedRecords = 
			GeneralHelper.getAtLeastOneSelectedItem(secundaryTable, object);
		// After executing the userButton, all records must be unselected.
		secundaryTable.unSelect();
		RedirectAction action = new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId());
		UserButton userButton = (UserButton) object.getExecutedActionObject();		
		// Without an executed button object, the page is simply redisplayed with the selection
		// already cleared.
		if (userButton!=null) {			
			object.setSessionAttribute(UserButtonInputAdapter.USRBTN_MATCHSOURCE, matchSource);
			object.setSessionAttribute(UserButtonInputAdapter.USRBTN_USRBTN, userButton);	
			object.setSessionAttribute(UserButtonInputAdapter.USRBTN_REDIRECT, action);
			object.setSessionAttribute(UserButtonInputAdapter.USRBTN_RECORDS, selectedRecords);
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(UserButtonInputAdapter.PAGE), UserButtonInputAdapter.START_ACTION, getProcess().getProcessId()));
		} else {
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
		}
		return object;
	}	
}
