/*
 * Runs the inquiry and maintenance screen for MatchDtaHor records of one source of a match source,
 * the A side when primary is set and the B side otherwise. The first show builds the shared state
 * once from session attributes set by the calling process: the manager, editor, table with column
 * totals, menus and maintenance panel. Each action then reads the selected row or rows from the
 * table and either redirects to another adapter, handing data over in session attributes, or adds
 * a window whose buttons call back into this adapter. Write-off and old-info runs span several
 * requests, keeping an iterator in a field that their callbacks advance and that is reset to null
 * when the run ends.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.ODBCalculatorImpl;
import nl.quarara.matching.DebugInfo;
import nl.quarara.matching.boadapters.MatchChgBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.convert.ChangeAdapter;
import nl.quarara.matching.convert.ChangedDataWindow;
import nl.quarara.matching.convert.ChangedRecordsWindow;
import nl.quarara.matching.db.MatchChg;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.oap.OapHelper;
import nl.quarara.matching.oap.OapSendButton;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaHorDataReader;
import nl.quarara.matching.ui.MatchDtaHorTable;

/**
 * Action methods use the table, editor and source built in initialize, so show must have run first
 * for this adapter instance.
 */
public class MatchDtaHorAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 1873724752182650192L;
	/**
	 * Passed to getProcessAdapterPageName so that actions, windows and redirects come back to this
	 * adapter.
	 */
	public static final String PAGE = MatchDtaHorAdapter.class.getName();
	
	/**
	 * Set in initialize from SessionAttr_MatchSource; source is its A object when primary and its
	 * B object otherwise.
	 */
	private MatchSource matchSource;
	private Source source;
	
	private MaintenancePanel maintenancePanel;

	/**
	 * Iterator over the selected TableRows shared by writeOff and fullWriteOff; null means no run
	 * is in progress, and show clears it.
	 */
	private Iterator<?> selectedRecords;
	/**
	 * Iterator over the MatchChg records that oldInfo pages through; null means the next oldInfo
	 * call loads them again.
	 */
	private Iterator<MatchChg> records;
	/**
	 * The row currently shown in the write-off window, which writeOffOK refreshes and updates in
	 * the table.
	 */
	private MatchDtaHor recordToWriteOff;

	private MatchDtaHorTable table;
	private MatchDtaHorManager manager;
	
	private Window writeOffWindow;
	private OapSendButton oap;
	private Collection<MatchChg> coll;

	/**
	 * The six-element array only holds until initialize, which replaces it with the values of the
	 * write-off journal template for this side.
	 */
	private String[] defaultAccountsForWriteOff = new String[6];
	
	/**
	 * Each action calls the method named in setMethod on this adapter; refresh calls reset, and
	 * debugInfo is a download action.
	 */
	private Action writeOff = new Action("Label.writeOff").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("writeOff").setIcon("money_delete.png");
	private Action fullWriteOff = new Action("Label.FullwriteOff").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("fullWriteOff").setIcon("money_delete.png");
	private Action eventInfo = new Action("Label.history").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("eventInfo").setIcon("database.png");
	private Action matchInfo = new Action("Label.matchInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("matchInfo").setIcon("information.png");
	private Action settleInfo = new Action("Label.settleInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("settleInfo").setIcon("arrow_merge.png");
	private Action debugInfo = new Action("DebugInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("debugInfo").setIsDownloadAction(true);
	private Action processNote = new Action("Label.ProcessNote").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("processNote").setIcon("pencil.png");
	private Action refresh = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("reset").setIcon("arrow_refresh.png");
	private Action oldInfo = new Action("Label.oldInfo").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("oldInfo").setIcon("database.png");
	private Action change = new Action("Label.edit").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("change").setIcon("pencil.png");

	/**
	 * edit comes from the Workmode attribute and primary from SessionAttr_Primary; both stay fixed
	 * once initialize has run.
	 */
	private boolean edit = false;
	private boolean primary = false;
	private boolean showOap = false;
	private boolean useDetailMatching;
	/**
	 * Set true when a write-off run starts and false by writeOffCancel, which makes the next
	 * writeOff call end the run.
	 */
	private boolean continueWriteOff;
	/**
	 * Cleared by oldInfoCancel so the next oldInfo call ends the paging instead of showing another
	 * change record.
	 */
	private boolean showNext = true;
	
	private MatchDtaHorEditor editor;
	
	public MatchDtaHorAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject object) throws Exception
	{
		// The manager is fetched before initialize because the editor built there needs it.
		if (!initialized)
		{
			manager = MatchDtaHorManagerFactory.getInstance(dbData);
			initialize(object);
		}
		clearScreen(true, false);
		// In edit mode the title is the Label.maintain text followed by the plural source
		// description; with detail matching the Label.detailLines text is added in brackets.
		String title = LanguageHelper.getString(edit ? "Label.maintain" : "Label.Inquiry") + " " + source.getDescriptionMultiple();
		if (useDetailMatching)
		{
			title += " (" + LanguageHelper.getString("Label.detailLines") + ")";
		}
		Header header = new Header(title, "screen_name");
		header.setHelpId(edit ? "Label.Maintain" : "Label.Inquiry");
		object.addUIObject(header);
		object.addUIObject(maintenancePanel);
		// Drops any write-off run left pending when the user navigated away, so the next write-off
		// starts from the current selection.
		selectedRecords = null;
		return object;
	}

	private void initialize(DataObject object) throws Exception
	{
		// These attributes must be present: a missing SessionAttr_Primary or Workmode makes the
		// booleanValue call throw a NullPointerException.
		matchSource = (MatchSource) getProcessAttribute("SessionAttr_MatchSource");
		primary = ((Boolean) getProcessAttribute("SessionAttr_Primary")).booleanValue();
		back = ((Action) getProcessAttribute("SessionAttr_BackButton")).setIcon("arrow_left.png");
		edit = ((Boolean) getProcessAttribute("Workmode")).booleanValue();
	
		GeneralHelper.loginToFinancials(matchSource);
		
		useDetailMatching = matchSource.useDetailMatching(primary);

		source = primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject();
		// The primary side takes the WRITEOFF_A template values with argument 1, and the other
		// side the WRITEOFF_B values with argument 2.
		if (primary)
		{
			defaultAccountsForWriteOff = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_A).getValues(1);
		}
		else
		{
			defaultAccountsForWriteOff = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_B).getValues(2);
		}
		
		editor = new MatchDtaHorEditor(manager, matchSource, primary, null, null, null);
		editor.setDataObject(object);

		// The last argument is true in inquiry mode, and in edit mode only when detail matching is
		// used.
		table = new MatchDtaHorTable(new MatchDtaHorDataReader(matchSource, null, primary), matchSource, primary, edit, !edit || useDetailMatching);
		table.setMultipleSelectable();
		table.createFilterAction();
		
		String filter = (String) object.getSessionAttribute("SessionAttr_GroupKey");
		// Without a group key in the session the table is left unfiltered; a key a'b gives the
		// filter groupKey='a''b'.
		if (filter != null)
		{
			// The group key is placed inside quotes in the filter expression, its quotes doubled.
			table.setFilter("groupKey='" + filter.replace("'", "''") + "'", null);
		}
		oap = new OapSendButton("Label.oap", table, matchSource, primary);
		showOap = OapHelper.showOapButton(matchSource, primary);

		// Totals for these six amount columns are added up with the SUM calculator.
		HashMap<String, String> columnsToCalculate = new HashMap<>();
		columnsToCalculate.put("amtAccepted", ODBCalculatorImpl.SUM);
		columnsToCalculate.put("amtAcceptedRate", ODBCalculatorImpl.SUM);
		columnsToCalculate.put("amtMatchable", ODBCalculatorImpl.SUM);
		columnsToCalculate.put("amtToMatch", ODBCalculatorImpl.SUM);
		columnsToCalculate.put("amtMatched", ODBCalculatorImpl.SUM);
		columnsToCalculate.put("amtSettled", ODBCalculatorImpl.SUM);
		table.setColumnsToCalculate(columnsToCalculate);

		// Edit mode adds the OAP and both write-off actions to the row menu, while inquiry mode
		// offers debugInfo instead; settleInfo needs the primary side without detail matching,
		// oldInfo needs the secondary side, and otherwise the entry is null.
		if (edit)
		{
			TableHelper.createMenu(table, new Action[] 
					{ 
						refresh 
					}, 
					new Action[] 
					{ 
						eventInfo, matchInfo, primary && !useDetailMatching ? settleInfo : null, showOap ? oap : null, 
						writeOff, fullWriteOff, processNote, !primary ? oldInfo : null 
					});
		}
		else
		{
			TableHelper.createMenu(table, new Action[] 
					{
							refresh 
					}, 
					new Action[] 
					{ 
						eventInfo, matchInfo, primary && !useDetailMatching ? settleInfo : null, debugInfo, processNote, !primary ? oldInfo : null 
					});
		}

		maintenancePanel = new MaintenancePanel(MatchDtaHor.class, source.getDescriptionSingle(), source.getDescriptionMultiple(), table, editor, finish);

		maintenancePanel.setUseWindows(true);
		
		maintenancePanel.setCreateEnabled(false);
		maintenancePanel.setDeleteEnabled(false);
		maintenancePanel.setDetailsEnabled(true);
		maintenancePanel.setShowHeaders(false);
		maintenancePanel.setEditEnabled(false);
		
		// On the secondary side of a match source with currency change, the change action replaces
		// the panel's standard edit; otherwise edit is enabled only in edit mode on the secondary
		// side.
		if (matchSource.getCurrencyChange() && !primary)
		{
			maintenancePanel.addActionForMainButtonBar(change);
		}
		else
		{
			maintenancePanel.setEditEnabled(edit && !primary);
		}		
		maintenancePanel.setMainTopPanel(table.getSearchPanel());
		
		// The button bar offers the same conditional actions as the menus, passing null where an
		// action does not apply, plus the back action read in initialize.
		maintenancePanel.addActionForMainButtonBar(eventInfo);
		maintenancePanel.addActionForMainButtonBar(matchInfo);
		maintenancePanel.addActionForMainButtonBar(primary && !useDetailMatching ? settleInfo : null);
		maintenancePanel.addActionForMainButtonBar(edit && showOap ? oap : null);
		maintenancePanel.addActionForMainButtonBar(edit ? writeOff : null);
		maintenancePanel.addActionForMainButtonBar(edit ? fullWriteOff : null);
		maintenancePanel.addActionForMainButtonBar(processNote);
		maintenancePanel.addActionForMainButtonBar(refresh);
		maintenancePanel.addActionForMainButtonBar(back);
		maintenancePanel.addActionForMainButtonBar(!primary ? oldInfo : null);

		// Set last, so an exception earlier leaves it false and the next show runs initialize
		// again.
		initialized = true;
	}

	/**
	 * Hands the selected record to the event adapter under the primary or secondary key, with the
	 * other key null, and names show on this adapter as the place to return to.
	 */
	public DataObject eventInfo(DataObject object) throws Exception
	{
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
		
		object.setSessionAttribute("Workmode", new Boolean(edit));
		object.setSessionAttribute("SessionAttr_PrimaryRecord", primary ? matchDtaHor : null);
		object.setSessionAttribute("SessionAttr_SecundaryRecord", primary ? null : matchDtaHor);
		object.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		object.setSessionAttribute("SessionAttr_BackMethod", "show");
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(EventAdapter.PAGE), "reset", getProcess().getProcessId()));

		return object;
	}

	public DataObject matchInfo(DataObject object) throws Exception
	{
		// A local back action that returns to show; it hides the back field taken from the
		// session.
		Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_left.png");
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
		
		object.addUIObject(GeneralHelper.createMatchInfo(matchSource, primary, matchDtaHor, back));
		return object;
	}

	public DataObject settleInfo(DataObject object) throws Exception
	{
		Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_left.png");
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
		matchDtaHor.setChanged(false);
		
		object.addUIObject(GeneralHelper.createSettleInfo(matchSource, primary, matchDtaHor, back));
		return object;
	}

	/**
	 * The note window is given processNotePost as its callback, and the record is also stored
	 * under SessionAttr_MatchDta.
	 */
	public DataObject processNote(DataObject object) throws Exception
	{
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
		
		object.setSessionAttribute("SessionAttr_MatchDta", matchDtaHor);
		object.addUIObject(new ProcessNoteWindow(matchDtaHor, primary, edit, getProcessAdapterPageName(PAGE), "processNotePost"));
		
		return object;
	}
	/**
	 * Runs after the note window: it clears the selection and reloads the current table page.
	 */
	public DataObject processNotePost(DataObject object) throws Exception
	{
		table.unSelect();
		table.reloadPage();
		return object;
	}

	/**
	 * Writes off every selected row in one request without a window; the amount is matchable plus
	 * already written off plus accepted, so 100, 20 and 5 give 125.
	 */
	public DataObject fullWriteOff(DataObject object) throws Exception
	{
		// A run left pending by writeOff is continued here with its remaining rows instead of the
		// new selection.
		if (selectedRecords == null)
		{
			Collection<?> col = GeneralHelper.getSelectedRows(table, object);
			selectedRecords = col.iterator();
		}
	
		try
		{
			while (selectedRecords.hasNext())
			{
				TableRow row = (TableRow) selectedRecords.next();
				recordToWriteOff = (MatchDtaHor) row.getObject();

				BigDecimal amtToWriteOffF = recordToWriteOff.getAmtMatchableF().add(recordToWriteOff.getAmtWrittenOffF()).add(recordToWriteOff.getAmtAcceptedF());
				// The default accounts array is passed for both account arguments.
				MatchDtaHorBO.writeOff(matchSource, recordToWriteOff, amtToWriteOffF, defaultAccountsForWriteOff, defaultAccountsForWriteOff, true);
			}
		}
		finally
		{
			// Resetting in finally means a failing row ends the run; rows before it were already
			// passed to writeOff.
			selectedRecords = null;
		}

		table.unSelect();
		table.reloadPage();

		object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));

		return object;
	}

	
	/**
	 * Handles one row per request: each call opens a WriteOffWindow for the next row, and its OK
	 * and cancel buttons return here through writeOffOK and writeOffCancel. With three rows and OK
	 * each time there are four calls, and the fourth finds no row left, reloads the page and
	 * redirects to show.
	 */
	public DataObject writeOff(DataObject object) throws Exception
	{
		if (selectedRecords == null)
		{
			Collection<?> col = GeneralHelper.getSelectedRows(table, object);
			selectedRecords = col.iterator();
			continueWriteOff = true;
		}
	
		// After a cancel continueWriteOff is false, so the remaining rows are skipped and the else
		// branch ends the run.
		if (selectedRecords.hasNext() && continueWriteOff)
		{
			TableRow row = (TableRow) selectedRecords.next();
			recordToWriteOff = (MatchDtaHor) row.getObject();

			try
			{
				writeOffWindow = new WriteOffWindow(matchSource, recordToWriteOff, defaultAccountsForWriteOff, getProcessAdapterPageName(PAGE), "writeOffOK", "writeOffCancel", getProcessId());
			}
			catch (Exception e)
			{
				// The run ends here, so that a later call reads the new selection.
				selectedRecords = null;
				throw e;
			}
			object.addUIObject(writeOffWindow);
		}
		else
		{
			// continueWriteOff is left as it is; the next first call sets it true again.
			selectedRecords = null;

			table.reloadPage();

			object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
		}
		return object;
	}

	/**
	 * Reloads the written-off record so its table row shows the new amounts, removes it from the
	 * selection, then moves on to the next row.
	 */
	public DataObject writeOffOK(DataObject object) throws Exception
	{
		recordToWriteOff.refreshData();
		
		table.updateRow(recordToWriteOff);
		table.unSelect(recordToWriteOff);
		return writeOff(object);
	}

	public DataObject writeOffCancel(DataObject object) throws Exception
	{
		continueWriteOff = false;
		return writeOff(object);
	}

	/**
	 * With more than one selected row the redirect goes to the changed-records window and no
	 * record is put in the session; with one row the record and the editor are passed to the
	 * change adapter.
	 */
	public DataObject change(DataObject object) throws Exception
	{
		if (GeneralHelper.getSelectedRows(table, object).size() > 1)
		{
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(ChangedRecordsWindow.PAGE), "reset", getProcess().getProcessId()));
		}
		else
		{
			MatchDtaHor record = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
			
			object.setSessionAttribute("SessionAttr_SecundaryRecord", record);
			object.setSessionAttribute("SessionAttr_Link", editor);
			object.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
			object.setSessionAttribute("SessionAttr_BackMethod", "show");
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(ChangeAdapter.PAGE), "reset", getProcess().getProcessId()));
		}
		return object;
	}

	public DataObject debugInfo(DataObject object) throws Exception
	{
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
		String result = new DebugInfo(matchDtaHor).getInfo();
		// getBytes without a charset encodes with the platform default; the BinaryObject is
		// returned in place of the request object so the text downloads as DebugInfo.mm.
		BinaryObject bobj = new BinaryObject(result.getBytes(), "application/octet-stream", object);
		bobj.openSaveAsDialog("DebugInfo.mm");
		return bobj;
	}
	
	/**
	 * Pages through the change records of the selected row one per request, each shown by the
	 * changed-data window, whose callbacks oldInfoNext and oldInfoCancel return here.
	 */
	public DataObject oldInfo(DataObject object) throws Exception
	{
		MatchDtaHor matchDtaHor = (MatchDtaHor) GeneralHelper.getSelectedItem(table, object);
		
		object.setSessionAttribute("SessionAttr_Action", "false");
		object.setSessionAttribute("SessionAttr_SecundaryRecord", matchDtaHor);
		object.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		object.setSessionAttribute("SessionAttr_BackMethod", "show");

		// Loading happens only at the start of a run; later calls reuse the iterator, and the
		// total count is put in SessionAttr_Refresh_All.
		if (records == null)
		{
			coll = MatchChgBO.get(matchDtaHor);
			records = coll.iterator();
			showNext = true;
			object.setSessionAttribute("SessionAttr_Refresh_All", coll.size());
		}
			
		// This check comes before the showNext test, so whenever no record remains the state is
		// reset and a user message with key no_records_found is raised.
		if (!records.hasNext())
		{
			records = null;
			table.unSelect();
			throw new UserMessageException("no_records_found");
		}

		if (records.hasNext() && showNext)
		{
			MatchChg matchChg = records.next();
			object.setSessionAttribute("SessionAttr_PrimaryRecord", matchChg);
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(ChangedDataWindow.PAGE), "show", getProcess().getProcessId()));
		}
		else
		{
			// Reached after oldInfoCancel: the run ends, the table is reloaded and this page shown
			// again.
			records = null;
			table.unSelect();
			table.reloadPage();
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "show", getProcess().getProcessId()));
		}
		return object;
	}

	/**
	 * Callback from the changed-data window that shows the next change record.
	 */
	public DataObject oldInfoNext(DataObject object) throws Exception
	{
		return oldInfo(object);
	}

	/**
	 * Callback that stops the paging; oldInfo then takes the else branch and returns to show.
	 */
	public DataObject oldInfoCancel(DataObject object) throws Exception
	{
		showNext = false;
		return oldInfo(object);
	}

}
