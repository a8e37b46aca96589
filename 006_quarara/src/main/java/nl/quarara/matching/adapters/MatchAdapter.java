/*
 * Runs the screen that lists match sources. On the first request it builds a table of sources with
 * a button bar and a context menu, and it shows or hides each action according to the user's admin
 * status and button authorisations. Each action reads the selected table row. Most actions store
 * that source under SessionAttr_MatchSource as both a process attribute and a session attribute,
 * set mode flags and redirect to another adapter page, while execute and process run the work
 * inside the request. show must run first, because it creates the manager, table and panel that
 * every action method reads.
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.TaskBarAction;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.RevalueBO;
import nl.quarara.matching.bp.MatchBP;
import nl.quarara.matching.bp.ProcessBP;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.StatisticsManagerFactory;
import nl.quarara.matching.db.UserGroupAut;
import nl.quarara.matching.enums.MatchSourceStateEnum;
import nl.quarara.matching.query.MMQuery;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.ResetMatchDefinitionButton;
import nl.quarara.matching.ui.UserAutHelper;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;
import nl.quarara.matching.ui.transformer.MatchSourceStateTransformer;

public class MatchAdapter extends ProjectProcessAwareAdapter {

	private static final long serialVersionUID = -7695975497311212310L;

	/**
	 * The class name, passed through getProcessAdapterPageName so that actions and redirects
	 * address this adapter within the current process.
	 */
	public static final String PAGE = MatchAdapter.class.getName();

	/**
	 * Session key under which a Message can be left for this screen; show moves it onto the panel
	 * and removes the key, so it appears once.
	 */
	public static final String MESSAGE = "MESSAGE_FROM_LOGIN";
	
	/**
	 * Table, panel, editor and manager are created once, in initialize, and reused by every later
	 * request on this adapter; the action methods read the selected row from table.
	 */
	private ODBTable table;
	private MaintenancePanel maintenancePanel;
	private MatchSourceEditor editor;
	private MatchSourceManager manager;

	/**
	 * Each action targets this adapter's process-scoped page and names, as a string, the method
	 * the framework calls, so renaming one of the public methods below means changing its string
	 * here too. Icons and hidden state are set later in initialize.
	 */
	private Action editPrimary = new Action("Label.editPrimary").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("editPrimary");
	private Action editSecundary = new Action("Label.editSecundary").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("editSecundary");
	private Action process = new Action("Button.Process").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("process");
	/**
	 * match is the default action of the screen.
	 */
	private Action match = new Action("Label.ManMatching").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("match").setDefault(true);
	private Action execute = new Action("Label.AutMatching").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("execute");
	private Action print = new Action("Label.Print").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("print");
	private Action revalue = new Action("Label.Revalue").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("revalue");
	private Action reports = new Action("Label.Reports").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("reports");
	private Action stats = new Action("Label.Statistics").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("statisticsForm");
	private Action refresh = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("reset");

	/**
	 * Filled in initialize from the user's admin status and button authorisations; they decide
	 * which actions are hidden and which enter the table's context menu.
	 */
	private boolean showMatch;
	private boolean showExecute;
	private boolean showProcess;
	private boolean showPrint;
	private boolean showStats;
	private boolean showEditA;
	private boolean showEditB;
	private boolean showRefresh;
	private boolean showReports;
	private boolean showRevalue;

	public MatchAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject dataObject) throws Exception {

		// When invoked externally, a log-off branch marker goes into the session and control
		// passes to ExternalAdapter before any initialisation.
		if (invokedExternally) {
			dataObject.setSessionAttribute("#@#BRANCH_ACTION#@#", "#@#BRANCH_ACTION_LOGOFF#@#");
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(ExternalAdapter.PAGE), "show"));
			return dataObject;
		}
		
		// Without database data nothing can be built, so the user is redirected to
		// ActiveEnvironmentAdapter and initialized stays false, making the next call to show try
		// again.
		if (!initialized) {
			if (dbData == null) {
				RedirectAction ra = new RedirectAction(getProcessAdapterPageName(ActiveEnvironmentAdapter.PAGE), "show");
				dataObject.addUIObject(ra);
				return dataObject;
			} else {
				// manager must exist before initialize runs, because createMaintenancePanel hands
				// it to the query, the table and the editor.
				manager = MatchSourceManagerFactory.getInstance(dbData);
				initialize(dataObject);
			}
		}

		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.MatchSources", "screen_name"));
		dataObject.addUIObject(maintenancePanel);
		// The group key is removed each time this screen is shown.
		dataObject.removeSessionAttribute("SessionAttr_GroupKey");

		Message msg = (Message) dataObject.getSessionAttribute(MESSAGE);
		if (msg != null) {
			maintenancePanel.setMessageForNextScreen(msg);
			dataObject.removeSessionAttribute(MESSAGE);
		}
		
		try {
			// Looks for the first task bar entry whose name begins with the MatchProcess prefix,
			// removes the first context menu it holds, then stops. If that entry has no context
			// menu, get(0) throws; this and any other exception here is swallowed, so the screen
			// is still returned.
			Iterator<?> iter = getTaskBar(dataObject).getUIObjects(TaskBarAction.class, false).iterator();
			TaskBarAction tba;
			while(iter.hasNext()) {
				tba = (TaskBarAction)iter.next();
				if(tba.getName().startsWith("nl.quarara.matching.adapters.MatchProcess:")) {
					// remove the context menu of the match process task bar entry
					ContextMenu contextMenu = (ContextMenu)tba.getUIObjects(ContextMenu.class, false).get(0);
					tba.removeUIObject(contextMenu, false);
					break;
				}
			}
		} catch(Exception e) { }

		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception {
		// Reads the MMUser session attribute, which must already be set, because its admin flag
		// and id are used right away.
		MMUser mmUser = (MMUser)dataObject.getSessionAttribute("MMUser");
		boolean isAdmin = mmUser.isAdmin();
		UserGroupAut userGroupAut = nl.quarara.matching.ui.UserAutHelper.getUserGroupAutFor(mmUser.getId(), dbData);
		// A user with no group authorisation gets an empty string, so their flags depend on admin
		// status and on how isAuthorisedForButton treats an empty string.
		String authString = userGroupAut == null ? "" : userGroupAut.getAutButton();

		// Each flag is true for admins; for other users it comes from checking the button code
		// against the authorisation string.
		showMatch = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_MATCH");
		showExecute = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_EXECT");
		showProcess = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_PROCS");
		showPrint = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_PRINT");
		showReports = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_REPRT");
		showStats = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_STATS");
		// Overrides the value just computed, so for every user, admins included, the statistics
		// action is hidden and passed as null to the context menu.
		showStats = false;
		showEditA = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_EDITA");
		showEditB = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_EDITB");
		showRefresh = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_RFRSH");
		showRevalue = isAdmin || UserAutHelper.isAuthorisedForButton(authString, "BTN_SCR01_REVAL");

		match.setIcon("eye.png");
		match.setHidden(!showMatch);
		revalue.setIcon("money_euro.png");
		revalue.setHidden(!showRevalue);
		execute.setIcon("control_play_blue.png");
		// execute and process ask the user to confirm and run validation before the call, since
		// each starts work directly.
		execute.setValidationEnabled(true);
		execute.setConfirmationMessage("are_you_sure");
		execute.setHidden(!showExecute);
		process.setIcon("cog_go.png");
		process.setValidationEnabled(true);
		process.setConfirmationMessage("are_you_sure");
		process.setHidden(!showProcess);
		print.setIcon("printer.png");
		// Print depends on the print authorisation and reports on the reports authorisation.
		print.setHidden(!(isAdmin ? true : showPrint));
		reports.setIcon("printer.png");
		reports.setHidden(!(isAdmin ? true : showReports));
		stats.setIcon("chart_bar.png");
		stats.setHidden(!showStats);
		refresh.setIcon("arrow_refresh.png");
		refresh.setHidden(!showRefresh);
		editPrimary.setIcon("book_edit.png");
		editPrimary.setHidden(!showEditA);
		editSecundary.setIcon("book_edit.png");
		editSecundary.setHidden(!showEditB);

		// The flag is set after the panel is built. If building the panel throws, later calls to
		// show run initialisation again.
		createMaintenancePanel(dataObject);
		initialized = true;
	}

	private void createMaintenancePanel(DataObject dataObject) throws Exception {
		// Main table declaration
		MMQuery query = new MMQuery((MMUser)dataObject.getSessionAttribute("MMUser"), manager, dbData);
		// The query receives the session user, the manager and dbData, and the table uses it both
		// for its rows and as its row counter.
		table = new ODBTable(manager, query, Constants.NUMBEROFTABLEROWS);
		table.setName("MatchingAdapter");
		table.setCounter(query);
		// The five column arrays are parallel and index-aligned, with eight entries each. For
		// example, index 4 is lastRunMatch, labelled Label.LastRun, 150 wide, of type text and
		// shown through a DateTimeTransformer. Adding a column means adding an entry at the same
		// position in every array.
		table.setColumnNames(new String[] {"matchSourceId", "descriptionA", "descriptionB", "description", "lastRunMatch", "nextRun", "state", "stateInfo"});
		table.setColumnLabels(new String[] {"Id", "Label.sourceA", "Label.sourceB", "Label.description", "Label.LastRun", "Label.NextRun", "Label.State", "Label.activity"});
		// Only admins may edit column labels; here the user is read through ESPSessionContext
		// rather than from the dataObject.
		table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[] { 40, 200, 200, 200, 150, 150, 70, 200});
		table.setColumnTypes(new String[]{null, null, null, null, "text", "text", "text", "text"});
		table.setDisplayTransformers(new Transformer[] {null, null, null, null, new DateTimeTransformer(), new DateTimeTransformer(), new MatchSourceStateTransformer(), null});
		table.setSelectable(true);
		table.addDownloadCSVContextAction("Label.MatchSources");
		table.addDownloadPDFContextAction("Label.MatchSources");
		
		// refresh goes in the first group. Any other action whose flag is false is passed as null.
		// revalue is passed without a flag check, so only the hidden state set in initialize
		// governs it.
		TableHelper.createMenu(table, 
				new Action[] {refresh}, 
				new Action[] {
						showMatch ? match : null,  
						showExecute ? execute : null,   
						showProcess ? process : null,
						showPrint ? print : null,
						showReports ? reports : null,
						showStats ? stats : null, 
						showEditA ? editPrimary : null,
						showEditB ? editSecundary : null,
						revalue});

		editor = new MatchSourceEditor(manager, dbData);
		// The panel's own create, delete, edit and details functions are switched off, so the list
		// can be acted on only through the actions added to its main button bar. Hidden actions
		// are added as well and rely on their hidden state.
		maintenancePanel = new MaintenancePanel(MatchSource.class, "Label.MatchSource", "Label.MatchSources", table, editor, null);
		maintenancePanel.setUseWindows(true);
		maintenancePanel.setCreateEnabled(false);
		maintenancePanel.setDeleteEnabled(false);
		maintenancePanel.setEditEnabled(false);
		maintenancePanel.setDetailsEnabled(false);
		maintenancePanel.setShowHeaders(false);
		maintenancePanel.addActionForMainButtonBar(match);
		maintenancePanel.addActionForMainButtonBar(execute);
		maintenancePanel.addActionForMainButtonBar(process);
		maintenancePanel.addActionForMainButtonBar(revalue);
		maintenancePanel.addActionForMainButtonBar(print);
		maintenancePanel.addActionForMainButtonBar(reports);
		maintenancePanel.addActionForMainButtonBar(stats);
		maintenancePanel.addActionForMainButtonBar(refresh);
		maintenancePanel.addActionForMainButtonBar(editPrimary);
		maintenancePanel.addActionForMainButtonBar(editSecundary);

		// Development only
		try {
			// The reset button is added only on a development machine; any exception from this
			// check is swallowed, and the panel is then built without the button.
			if (GeneralHelper.isDevelopmentMachine(GeneralHelper.getLoginHelper().getAs400())) {
				maintenancePanel.addActionForMainButtonBar(new ResetMatchDefinitionButton(table));
			}
		} catch (Exception e) {
		}
	}

	public DataObject match(DataObject dataObject) throws Exception {
		// Takes the row selected in the main table as the MatchSource for this request.
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		// A source in the BUSY state cannot be opened; the user sees the system_busy message
		// instead.
		if (matchSource.getState() == MatchSourceStateEnum.BUSY) {
			throw new UserMessageException("system_busy");
		}

		// Each value is written both as a process attribute and as a session attribute under the
		// same key, so both writes must be changed together when a key changes.
		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		setProcessAttribute("SessionAttr_Primary", new Boolean(true));
		setProcessAttribute("Workmode", new Boolean(true));
		// match opens work mode with WorkmodeMono false, whereas editPrimary and editSecundary set
		// it to true.
		setProcessAttribute("WorkmodeMono", new Boolean(false));
		setProcessAttribute("SessionAttr_BackButton", back);

		dataObject.setSessionAttribute("SessionAttr_Primary", new Boolean(true));
		dataObject.setSessionAttribute("Workmode", new Boolean(true));
		dataObject.setSessionAttribute("WorkmodeMono", new Boolean(false));
		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_BackButton", back);

		// For the primary side, useDetailMatching(true) picks the target: true leads to
		// MatchAdapterTotal, false to MatchAdapterPrimary; either page is entered through reset.
		if (matchSource.useDetailMatching(true)) {
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE), "reset"));
		} else {
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterPrimary.PAGE), "reset"));
		}
		return dataObject;
	}
	
	public DataObject revalue(DataObject dataObject) throws Exception {
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		if (matchSource.getState() == MatchSourceStateEnum.BUSY) {
			throw new UserMessageException("system_busy");
		}
		// The journal template for event type 32 must carry both a debit and a credit account.
		// Because of the trim, an account made only of spaces counts as missing.
		int eventType = 32; 
		JrnTemplate template = matchSource.getJrnTemplateFor(eventType);
		String accountDebit = template.getAccountDebit().trim();
		String accountCredit = template.getAccountCredit().trim();
		if (accountDebit.length() == 0 || accountCredit.length() == 0) {
			throw new UserMessageException("cannot_be_revalued_no_accounts_on_matchdefinition");
		}
		
		// This check comes after the account check, so a source that lacks accounts reports that
		// first even when a revaluation is pending.
		if (RevalueBO.isRevaluePending(matchSource)) {
			throw new UserMessageException("revalue_pending");
		}

		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		
		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		// The back adapter and back method point at this page's show.
		dataObject.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		dataObject.setSessionAttribute("SessionAttr_BackMethod", "show");
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(RevalueStartAdapter.PAGE), "show"));
		return dataObject;
	}
	
	/**
	 * No action above names summary. It applies revalue's BUSY and pending-revaluation checks
	 * without the account check, then redirects to SummaryAdapter.
	 */
	public DataObject summary(DataObject dataObject) throws Exception {
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		if (matchSource.getState() == MatchSourceStateEnum.BUSY) {
			throw new UserMessageException("system_busy");
		}
		if (RevalueBO.isRevaluePending(matchSource)) {
			throw new UserMessageException("revalue_pending");
		}

		setProcessAttribute("SessionAttr_MatchSource", matchSource);

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_BackAdapter", getProcessAdapterPageName(PAGE));
		dataObject.setSessionAttribute("SessionAttr_BackMethod", "show");

		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(SummaryAdapter.PAGE), "show"));
		return dataObject;
	}

	public DataObject execute(DataObject dataObject) throws Exception {

		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);

		if (matchSource.getState() == MatchSourceStateEnum.BUSY) {
			throw new UserMessageException("system_busy");
		}

		// Matching runs synchronously inside this request. Only when match returns is the source
		// cleared from the session and a confirmation shown; an exception leaves the attribute in
		// place.
		MatchBP bp = new MatchBP(matchSource, false);
		bp.match();
		dataObject.removeSessionAttribute("SessionAttr_MatchSource");
		dataObject.addUIObject(new Message("processing_finished", "confirm"));
		return dataObject;
	}

	public DataObject process(DataObject dataObject) throws Exception {

		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		if (matchSource.getState() == MatchSourceStateEnum.BUSY) {
			throw new UserMessageException("system_busy");
		}

		// Works like execute, but runs ProcessBP.process on the selected source.
		ProcessBP bp = new ProcessBP(matchSource, false);
		bp.process();
		dataObject.removeSessionAttribute("SessionAttr_MatchSource");
		dataObject.addUIObject(new Message("processing_finished", "confirm"));

		return dataObject;
	}

	/**
	 * Unlike match, there is no BUSY check here. With WorkmodeMono true, the non-detail case goes
	 * to MatchDtaHorAdapter instead of MatchAdapterPrimary.
	 */
	public DataObject editPrimary(DataObject dataObject) throws Exception {

		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		setProcessAttribute("SessionAttr_Primary", new Boolean(true));
		setProcessAttribute("SessionAttr_BackButton", back);
		setProcessAttribute("Workmode", new Boolean(true));
		setProcessAttribute("WorkmodeMono", new Boolean(true));

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_Primary", new Boolean(true));
		dataObject.setSessionAttribute("SessionAttr_BackButton", back);
		dataObject.setSessionAttribute("Workmode", new Boolean(true));
		dataObject.setSessionAttribute("WorkmodeMono", new Boolean(true));

		if (matchSource.useDetailMatching(true)) {
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE), "reset"));
		} else {
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchDtaHorAdapter.PAGE), "reset"));
		}
		return dataObject;
	}

	public DataObject editSecundary(DataObject dataObject) throws Exception {

		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		// The secondary side sets SessionAttr_Primary to false and passes false to
		// useDetailMatching when choosing the target page.
		setProcessAttribute("SessionAttr_Primary", new Boolean(false));
		setProcessAttribute("SessionAttr_BackButton", back);
		setProcessAttribute("Workmode", new Boolean(true));
		setProcessAttribute("WorkmodeMono", new Boolean(true));

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_Primary", new Boolean(false));
		dataObject.setSessionAttribute("SessionAttr_BackButton", back);
		dataObject.setSessionAttribute("Workmode", new Boolean(true));
		dataObject.setSessionAttribute("WorkmodeMono", new Boolean(true));

		if (matchSource.useDetailMatching(false)) {
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE), "reset"));
		} else {
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchDtaHorAdapter.PAGE), "reset"));
		}
		return dataObject;
	}

	public DataObject print(DataObject dataObject) throws Exception {

		// print stores only the source, with no BUSY check, and hands over to ReportAdapter.
		MatchSource matchSource = (MatchSource)GeneralHelper.getSelectedItem(table, dataObject);
		setProcessAttribute("SessionAttr_MatchSource", matchSource);

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(ReportAdapter.PAGE), "show"));
		return dataObject;
	}
	
	public DataObject reports(DataObject dataObject) throws Exception {

		MatchSource matchSource = (MatchSource)GeneralHelper.getSelectedItem(table, dataObject);
		setProcessAttribute("SessionAttr_MatchSource", matchSource);

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("reportfile-basepath", "dummy");

		// This redirect uses ReportFileAdapter.PAGE directly rather than passing it through
		// getProcessAdapterPageName, and enters that adapter through initialize.
		dataObject.addUIObject(new RedirectAction(ReportFileAdapter.PAGE, "initialize"));
		
		return dataObject;
		
	}
	
	public DataObject statisticsForm(DataObject dataObject) throws Exception {

		// this.table is the main list; the local variable named table, declared below, shadows the
		// field.
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(this.table, dataObject);
		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);

		// A separate statistics table over the statistics manager. It is rebuilt on every call and
		// kept in no field.
		ODBTable table = new ODBTable(StatisticsManagerFactory.getInstance(dbData), Constants.NUMBEROFTABLEROWS);
		// The filter requires all five values to match the selected source; for id 7 it begins
		// matchSourceId==7 AND applicationA==, followed by the quoted application of side A.
		table.setFilter(
			"matchSourceId==" + matchSource.getMatchSourceId()
			+ " AND applicationA=='" + matchSource.getApplicationA()
			+ "' AND sourceA=='" + matchSource.getSourceA()
			+ "' AND applicationB=='" + matchSource.getApplicationB()
			+ "' AND sourceB=='" + matchSource.getSourceB() + "'"
			, new HashMap<>());
		table.setName("StatView");
		table.setColumnNames(new String[] {"beginMatch", "endMatch"});
		table.setColumnLabels(new String[] {"Label.StartRun", "Label.EndRun" });
		table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[] { 100, 100 });
		table.setDisplayTransformers(new Transformer[] {new DateTimeTransformer(), new DateTimeTransformer()});
		// The table is reloaded only after its filter and columns are set, so the first page
		// reflects them.
		table.reload();

		FloatBar fb = new FloatBar();
		// OK calls show, which puts the main list back on screen.
		Action ok = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("tick.png");
		ok.setDefault(true);
		fb.addAction(ok);

		Window window = new Window();
		window.setLabel("Title.Statistics");
		window.add(table);
		window.add(fb);
		dataObject.addUIObject(window);

		return dataObject;

	}
}
