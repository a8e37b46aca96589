/*
 * Builds a settlement screen for one primary total record: a read-only table of the records in the
 * primary's group, a second table of the records already settled against it, and an accept panel
 * above them. show calls initialize once, which reads the match source, the work mode and the
 * primary record from process and session attributes and wires the panels, tables and actions
 * together. In edit mode, addForm opens a window of candidate records, add settles the chosen ones
 * with the primary record, and delete undoes the settlement for the selected rows. Both redirect
 * to this page's "reset" and collect the changed records in recordsToRefresh, which back hands to
 * the total overview through a session attribute.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;
import java.util.Collection;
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
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.boadapters.SettlementKeyBO;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchDtaTotalManager;
import nl.quarara.matching.db.MatchDtaTotalManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaTotTable;
import nl.quarara.matching.ui.SelectAllButton;

/**
 * Registers itself with the accept panel, so accept panel events come back through
 * handleAcceptPanelEvent.
 */
public class MatchAdapterSettlementTotal extends ProjectProcessAwareAdapter implements AcceptPanelListener{

	private static final long  serialVersionUID	= 1325154842811941345L;

	/**
	 * Used to build this adapter's page name for its actions and redirects.
	 */
	public static String PAGE = MatchAdapterSettlementTotal.class.getName();
	
	private HeaderPanel								primaryHeaderPanel;
	private HeaderPanel								secundaryHeaderPanel;
	private Panel									dummyPanel;
	private MaintenancePanel 						primaryPanel;
	private MaintenancePanel 						secundaryPanel;
	private MatchDtaTotTable						primaryTable;
	private MatchDtaTotTable						secundaryTable;
	/**
	 * Set only by addForm; add reads its selection, so add depends on addForm having built this
	 * table first.
	 */
	private MatchDtaTotTable						createTable;
	private MatchSource 							matchSource;
	private Source									sourceA;
	private MatchDtaTotal							primaryRecord;
	private MatchDtaTotal							secundaryRecord;
	/**
	 * Keeps the last primary record taken from the session, so a later initialize without that
	 * attribute can reuse it.
	 */
	private MatchDtaTotal							originalPrimaryRecord;
	private MatchDtaTotalManager					manager;
	/**
	 * Created only when null, so it keeps growing across add and delete calls until back passes it
	 * on.
	 */
	private ArrayList<MatchDtaTotal>				recordsToRefresh;
	private DefaultEditor 							primaryEditor;
	private DefaultEditor 							secundaryEditor;
	private AcceptPanelTotal						acceptPanel;
	private CommonTable.SearchPanel 				searchPanel;
	private Window 									window;
	private MMUser  								user;
	
	
	/**
	 * Each action names a method of this adapter through setMethod: add opens the selection form,
	 * and addOK runs add on the rows chosen there.
	 */
	private Action add			= new Action("Button.Add")   				.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("addForm"   			).setIcon("add.png");
	private Action addOK		= new Action("Label.Select")    			.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("add"   				).setIcon("accept.png");
	private Action back			= new Action("Button.Back")                 .setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back"               ).setIcon("arrow_left.png");
	private Action delete 		= new Action("Button.Delete")                .setAdapter(getProcessAdapterPageName(PAGE)).setMethod("delete"               ).setIcon("delete.png");
	private Action eventInfoA	= new Action("Label.history")               .setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfoA"         ).setIcon("database.png");
	private Action eventInfoB	= new Action("Label.history")               .setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfoB"         ).setIcon("database.png");
	private Action matchInfo	= new Action("Label.matchInfo")             .setAdapter(getProcessAdapterPageName(PAGE)).setMethod("matchInfo"          ).setIcon("information.png");

	private String docId;
	/**
	 * Last document id shown, so show redisplays a document only when the id changes.
	 */
	private String docIdSav;
	private boolean edit;
	private boolean showDoc;
	/**
	 * Read from the application setting "SEL_ALL" and passed to each SelectAllButton.
	 */
	private long thresHoldSelectAll;
	
	
	public MatchAdapterSettlementTotal(ESPProcess process, DataObject dataObject) throws Exception{
		super(process, dataObject);
	}
	
	@Override
	public DataObject show(DataObject dataObject) throws Exception{
		// Runs the setup once; the initialized flag is set at the end of initialize.
		if(!initialized){
			initialize(dataObject);

		}
		clearScreen(true ,false);

		dataObject.addUIObject(new Header("Title.Settlement", "screen_name" ));
		dataObject.addUIObject(new Header(matchSource.getDescriptionA(), "sub_screen_name" ));

		// Adds primaryPanel only if it is not already there, so repeated show calls do not add it
		// twice.
		if(!primaryHeaderPanel.containsUIObject(primaryPanel, false)) primaryHeaderPanel.addUIObject(primaryPanel);
		enableActions();
		dataObject.addUIObject(acceptPanel);
		dataObject.addUIObject(primaryHeaderPanel);
		dataObject.addUIObject(dummyPanel);
		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(secundaryHeaderPanel);
		dataObject.addUIObject(secundaryPanel);
		
		// The id is trimmed before comparing, so " D1 " and "D1" count as the same document and a
		// second show with it does not display it again.
		if(showDoc){
			docId = primaryRecord.getDocumentId().trim();
			if(!docId.equals(docIdSav)){
				GeneralHelper.displayDocument(docId, dataObject);
			}
			docIdSav = docId;
		}
		// Expects "SessionAttr_Showform" to hold a Boolean; for an OPEN record the form opens
		// once, and the flag is then set to false so later show calls skip it.
		if(primaryRecord.getState()==MatchStateEnum.OPEN && (Boolean) dataObject.getSessionAttribute("SessionAttr_Showform")){
			addForm(dataObject); // if new record, first ask to add hor records
			dataObject.setSessionAttribute("SessionAttr_Showform", false);
		}
		return dataObject;
	}

	
	private void initialize(DataObject  dataObject) throws Exception{
		
		matchSource = (MatchSource)  getProcessAttribute("SessionAttr_MatchSource");
		manager		= MatchDtaTotalManagerFactory.getInstance(dbData);
		sourceA		= matchSource.getSourceAObject();
		// Decides edit versus info mode for every table, menu and action built below.
		edit		= (Boolean)  getProcessAttribute("Workmode"); // true if workmode edit, false when in info mode
		thresHoldSelectAll = ApplicationSettingBO.getValueAsLong(0,"MM","","SEL_ALL",dbData);
		primaryRecord =  (MatchDtaTotal) dataObject.getSessionAttribute("SessionAttr_PrimaryRecord");
		// The session record wins when present; otherwise the earlier record is kept.
		if(primaryRecord==null) {	
			primaryRecord= originalPrimaryRecord;
		}else{	
			originalPrimaryRecord= primaryRecord;
		}
		if (recordsToRefresh== null) {
			recordsToRefresh = new ArrayList<MatchDtaTotal>();
		}
		primaryEditor			= new DefaultEditor(MatchDtaTotal.class);
		primaryTable 			= new MatchDtaTotTable(matchSource,true, edit);
		// Single quotes are doubled inside the literal, so a group key O'Neil becomes the filter
		// groupKey='O''Neil'.
		primaryTable.setFilter("groupKey='" + String.valueOf(primaryRecord.getGroupKey()).replace("'", "''") + "'", null); // get only records of the primary group
		primaryTable.setName("SettlementTablePrimary/" + matchSource.getMatchSourceId() + "/" +  matchSource.getSourceA() + (edit ? "" : "/Info"));
		
		primaryPanel 			= new MaintenancePanel(MatchDtaTotal.class, sourceA.getDescriptionSingle(), sourceA.getDescriptionMultiple(), primaryTable, primaryEditor, null);
		primaryPanel.setUseWindows(true);
		primaryPanel.setCreateEnabled(false);			
		primaryPanel.setDeleteEnabled(false);
		primaryPanel.setDetailsEnabled(true);	
		primaryPanel.setEditEnabled(false);
		primaryPanel.setShowHeaders(false);
        primaryTable.setSelectable(false);
        primaryTable.setHideStatusBar(true);

        secundaryEditor 		= new DefaultEditor(MatchDtaTotal.class);
		secundaryTable 			= new MatchDtaTotTable(matchSource,true,edit);
		// Limits the second table to records already settled with the primary record.
		secundaryTable.setFilter(MatchDtaTotalBO.getSettledRecordsFilterFor(primaryRecord), null); // get only records settled with the primary record
		secundaryTable.setName("SettlementTableSecundary/" + matchSource.getMatchSourceId() + "/" +  matchSource.getSourceA() + (edit ? "" : "/Info"));
    	// Only edit mode gives the secondary table menu entries for add and delete.
    	if(edit){
    		TableHelper.createMenu(primaryTable,   null, null);
    		TableHelper.createMenu(secundaryTable, new Action[]{add},new Action[]{delete});
    	}else {
    		TableHelper.createMenu(primaryTable,   null, null);
    		TableHelper.createMenu(secundaryTable, null, null);
    	}
    	primaryTable.setRowAction(null);
        secundaryTable.setMultipleSelect(true);
        // In info mode a row click opens that row's event history through eventInfoB.
        secundaryTable.setRowAction(edit ? null : eventInfoB);
		secundaryPanel 			= new MaintenancePanel(MatchDtaHor.class, sourceA.getDescriptionSingle(), sourceA.getDescriptionMultiple(), secundaryTable, secundaryEditor, null);
		secundaryPanel.setUseWindows(true);
		secundaryPanel.setCreateEnabled(false);			
		secundaryPanel.setDeleteEnabled(false);		
		secundaryPanel.setDetailsEnabled(false);	
		secundaryPanel.setShowHeaders(false);
		secundaryPanel.setEditEnabled(false);
		// In info mode null is passed in place of add and delete.
		secundaryPanel.addActionForMainButtonBar((edit ? add :null));
		secundaryPanel.addActionForMainButtonBar((edit ? delete :null));
		secundaryPanel.addActionForMainButtonBar(new SelectAllButton(secundaryTable, thresHoldSelectAll));
		secundaryPanel.addActionForMainButtonBar(back);
		secundaryPanel.addActionForMainButtonBar(finish);

		acceptPanel  = new AcceptPanelTotal(matchSource, primaryRecord, edit);
    	acceptPanel.addListener(this);

    	searchPanel = secundaryTable.getSearchPanel();

		// The same read-only field instance is added to both header panels.
		Field fld = new Field("Label.source").setLength(40).setValue(sourceA.getDescriptionSingle());
		fld.setReadonly(true);

		primaryHeaderPanel = new HeaderPanel();
		primaryHeaderPanel.addUIObject(fld);

		secundaryHeaderPanel = new HeaderPanel();
		secundaryHeaderPanel.addUIObject(fld);

		dummyPanel = new Panel();
		dummyPanel.setHeight(50);

    	user = (MMUser) dataObject.getSessionAttribute("MMUser");
    	// Looks the session user up by id to read that user's stored show-document setting.
    	showDoc = MMUserManagerFactory.getInstance().findByPrimaryKey( user.getId()).getShowDoc();
		// Needs secundaryPanel and its button bar to exist, so it runs after the panels are built.
		postProcessFloatBar();
		initialized = true;
	}
	
	@Override
	public void handleAcceptPanelEvent(String eventType) throws Exception {
		// Reloads both tables after an accept panel event, then re-evaluates which actions apply.
		primaryTable.refresh();
		secundaryTable.refresh();
		enableActions();
	}
	
	private void enableActions() throws Exception {
		add		.setHidden(!edit);
		// Delete is usable only in edit mode and while the state compares at or below ALLOCATED,
		// the same limit delete checks.
		delete	.setEnabled( edit && primaryRecord.getState() <= MatchStateEnum.ALLOCATED );
		delete	.setHidden(!edit);
		acceptPanel.update(null);
	}
	
	private void postProcessFloatBar() throws Exception{
		secundaryPanel.getUIObjects();
		// Takes the first FloatBar inside secundaryPanel, allows up to seven buttons per row, and
		// moves add to the front, before the first Action.
		FloatBar fb = (FloatBar)secundaryPanel.getUIObjects(FloatBar.class, true).get(0);
		fb.setMaximumButtonsPerRow(7);
		fb.removeUIObject(add, false);
		fb.insertBefore(add, fb.getFirstUIObject(Action.class,null,false), false);
	}	

	
	/**
	 * A fresh candidate table and window are built on each call; both a row click and the menu
	 * entry trigger addOK, which calls add.
	 */
	public DataObject addForm (DataObject dataObject) throws Exception{
		// show all possible records for settlement with the primary record
		createTable = new MatchDtaTotTable(matchSource,true,edit);
		createTable.setFilter(SettlementKeyBO.getFilterForSettlement(primaryRecord), null);
		createTable.setMultipleSelectable();
		createTable.setRowAction(addOK);
		createTable.reload();
		TableHelper.createMenu(createTable,null,new Action[]{addOK});
		window = new Window();
		window.setLabel(LanguageHelper.getString("Label.Select") + " " + matchSource.getDescriptionA());
		Panel panel = new Panel();
		panel.addUIObject(createTable.getSearchPanel());
		panel.addUIObject(createTable);
		window.add(panel);
		FloatBar fb = new FloatBar();
		fb.addAction(addOK);
		fb.addAction(new SelectAllButton(createTable, thresHoldSelectAll));
		// This back button only closes the window and changes nothing.
		fb.addAction(new Action("back"){

			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception {
				MatchAdapterSettlementTotal.this.window.closeWindow(dataObject);
				return true;
			}

		}.setIcon("arrow_left.png"));
		window.add(fb);
		// Anchors the selection window to the bottom left of the page.
		window.setLeft("0px");
		window.setBottom("0px");
		dataObject.addUIObject(window);
		return dataObject;
	}

	public DataObject add (DataObject dataObject) throws Exception{
		
		Collection<MatchDtaTotal> records = GeneralHelper.getAtLeastOneSelectedItem(createTable, dataObject);
		// check if settlement for this primary and secundary record can happen
		Iterator<?> iterCheck = records.iterator();
		while (iterCheck.hasNext()) {
			secundaryRecord	=  (MatchDtaTotal) iterCheck.next();
			MatchDtaTotalBO.validateForSettle(secundaryRecord);
		}
		// Differences are calculated over the whole selection before the per-record loop.
		MatchDtaTotalBO.calculateSettleDifferences(primaryRecord, records) ;
		Iterator<?> iter = records.iterator(); // process all selections
		boolean first = true;
		while (iter.hasNext()) {
			secundaryRecord	=  (MatchDtaTotal) iter.next();
		
			SettlementKeyBO.findOrCreate(matchSource, primaryRecord, secundaryRecord, true); // find or create settlement key
			// The primary record's details are settled only on the first pass, with the first
			// secondary's group key; later passes skip this step.
			if(first){
				MatchDtaTotalBO.SettleDetailRecords(primaryRecord,  matchSource, secundaryRecord.getGroupKey(), true); // settle all detail records
				first = false;
			}
			// The primary total is recalculated after each secondary record is linked.
			MatchDtaTotalBO.recalculate(matchSource, primaryRecord);								// calculate primary record
			MatchDtaTotalBO.SettleDetailRecords(secundaryRecord, matchSource, primaryRecord.getGroupKey(), false);	// settle all detail records
			MatchDtaTotalBO.recalculate(matchSource, secundaryRecord);								// calculate secundary record
			// Clears the row's selection and records the row so the overview can refresh it later.
			createTable.unSelect(secundaryRecord);
			recordsToRefresh.add(secundaryRecord);
		}
		// Reloads this page through "reset" so both tables show the new settlement.
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE),"reset",getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject delete (DataObject dataObject) throws Exception{
		// Repeats the state limit from enableActions here, so the action also fails when it is
		// called directly.
		if(primaryRecord.getState()>MatchStateEnum.ALLOCATED ){
			throw new UserMessageException("cannot_be_executed_wrong_state");
		}
		Iterator<?> iter = GeneralHelper.getAtLeastOneSelectedItem(secundaryTable,dataObject).iterator();
		
		while (iter.hasNext()) {
			secundaryRecord= (MatchDtaTotal) iter.next();
			// Removes the settlement key for the primary and secondary group keys, then unsettles
			// and recalculates each side in the reverse of the order add uses.
			SettlementKeyBO.delete(matchSource.getMatchSourceId(), primaryRecord.getGroupKey(), secundaryRecord.getGroupKey(), primaryRecord.getDBData());
			
			MatchDtaTotalBO.unSettleRecords(primaryRecord, matchSource, secundaryRecord.getGroupKey(), true); // remove relation with all detail records
			MatchDtaTotalBO.recalculate(matchSource, primaryRecord);
			MatchDtaTotalBO.unSettleRecords(secundaryRecord, matchSource, primaryRecord.getGroupKey(), false);
			MatchDtaTotalBO.recalculate(matchSource, secundaryRecord);
			recordsToRefresh.add(secundaryRecord);
		}
		
		
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE),"reset",getProcess().getProcessId()));
		return dataObject;
	}

	/**
	 * Passes the primary record to EventAdapter through the session, with back adapter and method
	 * set so its back returns to show.
	 */
	public DataObject eventInfoA(DataObject dataObject) throws Exception {
		dataObject.setSessionAttribute("SessionAttr_PrimaryRecord",primaryRecord);
		dataObject.setSessionAttribute("SessionAttr_SecundaryRecord",null);
		dataObject.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		dataObject.setSessionAttribute("SessionAttr_BackMethod", "show");
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE),"reset",getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject eventInfoB(DataObject dataObject) throws Exception {
		// Casts the single selected row of the secondary table to MatchDtaHor and hands it to the
		// event screen as its primary record.
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(secundaryTable,dataObject);
		dataObject.setSessionAttribute("SessionAttr_PrimaryRecord",matchDtaHor);
		dataObject.setSessionAttribute("SessionAttr_SecundaryRecord",null);
		dataObject.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		dataObject.setSessionAttribute("SessionAttr_BackMethod", "show");
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE),"reset",getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject matchInfo(DataObject dataObject) throws Exception {
		// show all records (history) involved in a specific matching action
		Action back = new Action("Button.Back")   .setAdapter   (getProcessAdapterPageName(PAGE)).setMethod   ("show").setIcon("arrow_left.png");		
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(secundaryTable,dataObject);
		dataObject.addUIObject(GeneralHelper.createMatchInfo(matchSource, true, matchDtaHor, back));
		return dataObject;
	}

	public DataObject back(DataObject dataObject) throws Exception {
		// return to total match overview
		dataObject.setSessionAttribute("SessionAttr_Refresh_All",recordsToRefresh); // so all affected records can be refreshed
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE),"show",getProcess().getProcessId()));
		return dataObject;
	}



}
