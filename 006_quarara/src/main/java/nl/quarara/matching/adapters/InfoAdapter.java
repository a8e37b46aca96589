/*
 * Lists match sources in a maintenance panel whose create, edit, delete and details functions are
 * switched off, so only four actions are live: match, statistics, view primary and view secondary.
 * The panel, its table, its editor and the manager are built on the first show() and reused until
 * match() clears initialized. Each match or view action writes the selected source and its mode
 * flags under the same keys into both the process attributes and the session, then redirects with
 * "reset" to a matching page. The page is chosen by the source's detail-matching setting.
 * statisticsForm opens a window over the page with that source's statistics, and its OK action
 * returns to show().
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.StatisticsManagerFactory;
import nl.quarara.matching.query.MMQuery;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;

public class InfoAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 8782355121966110309L;
	public static final String PAGE = InfoAdapter.class.getName();

	private ODBTable table;
	private MaintenancePanel maintenancePanel;
	private MatchSourceEditor editor;
	private MatchSourceManager manager;
	/**
	 * These field initializers run only after the superclass constructor has returned, so
	 * getProcessAdapterPageName is called once the process passed to super has been handed over.
	 * Each action calls back into this adapter by method name, so the strings must match the
	 * public methods below.
	 */
	private Action viewPrimary = new Action("Label.viewPrimary").setAdapter(getProcessAdapterPageName(InfoAdapter.PAGE)).setMethod("viewPrimary");
	private Action viewSecundary = new Action("Label.viewSecundary").setAdapter(getProcessAdapterPageName(InfoAdapter.PAGE)).setMethod("viewSecundary");
	private Action match = new Action("Label.matchInfo").setAdapter(getProcessAdapterPageName(InfoAdapter.PAGE)).setMethod("match");
	private Action stats = new Action("Label.Statistics").setAdapter(getProcessAdapterPageName(InfoAdapter.PAGE)).setMethod("statisticsForm");

	public InfoAdapter(ESPProcess _process, DataObject _dataObject) throws Exception
	{	
		super(_process, _dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		if (!initialized)
		{
			// The manager must be set before initialize, because createMaintenancePanel uses it
			// for the query, the table and the editor.
			manager = MatchSourceManagerFactory.getInstance(dbData);

			initialize(dataObject);
		}

		clearScreen(true, false);

		dataObject.addUIObject(new Header("Title.Info", "screen_name"));
		// The same panel instance is added on every call, so the table's paging and selection
		// carry over between visits until initialized is cleared.
		dataObject.addUIObject(maintenancePanel);
	
		// The group key is dropped on every display, including the return from the statistics
		// window's OK button.
		dataObject.removeSessionAttribute("SessionAttr_GroupKey");
		  
		return dataObject;
	}
	
	private void initialize(DataObject dataObject) throws Exception
	{
		match.setIcon("eye.png");
		stats.setIcon("chart_bar.png");
		viewPrimary.setIcon("book_open.png");
		viewSecundary.setIcon("book_open.png");
		createMaintenancePanel(dataObject);
		// Set after the panel is built, so if createMaintenancePanel throws, the next show()
		// builds it again.
		initialized = true;
	}
	
	private void createMaintenancePanel(DataObject dataObject) throws Exception
	{
		// The query is built for the user in the session and also serves as the table's row
		// counter. A rebuild after match() therefore queries again with the current user.
		MMQuery query = new MMQuery((MMUser) dataObject.getSessionAttribute("MMUser"), manager, dbData);
		
		table = new ODBTable(manager, query, Constants.NUMBEROFTABLEROWS);
		table.setName("InfoAdapter");
		table.setCounter(query);
		// The column arrays line up by index and must all have four entries. For example, column 0
		// is matchSourceId, labelled "Id", 40 wide, with no type and no transformer.
		table.setColumnNames(new String[] { "matchSourceId", "descriptionA", "descriptionB", "description" });
		table.setColumnLabels(new String[] { "Id", "Label.sourceA", "Label.sourceB", "Label.description" });
		// Only admin users may edit column labels. The user here is read through
		// ESPSessionContext, not through the dataObject passed in.
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[] { 40, 200, 200, 200 });
		table.setColumnTypes(new String[] { null, null, null, null });
		table.setDisplayTransformers(new Transformer[] { null, null, null, null });
		table.setSelectable(true); 
		// The same four actions appear in the row menu and, further down, on the main button bar.
		// A new action has to be added in both places to be reachable from both.
		TableHelper.createMenu(table, null, new Action[]{ match, stats, viewPrimary, viewSecundary });  		
	  
		editor = new MatchSourceEditor(manager, dbData);
	  
		maintenancePanel = new MaintenancePanel(MatchSource.class, "Label.MatchSource", "Label.MatchSources", table, editor, null);
		maintenancePanel.setUseWindows(true);		
		maintenancePanel.setCreateEnabled(false);
		maintenancePanel.setDeleteEnabled(false);
		maintenancePanel.setEditEnabled(false);
		maintenancePanel.setDetailsEnabled(false);
		maintenancePanel.setShowHeaders(false);
		maintenancePanel.addActionForMainButtonBar(match);
		maintenancePanel.addActionForMainButtonBar(stats);
		maintenancePanel.addActionForMainButtonBar(viewPrimary);
		maintenancePanel.addActionForMainButtonBar(viewSecundary);
		// finish is not declared in this class and is inherited from the superclass.
		maintenancePanel.addActionForMainButtonBar(finish);
	}

	public DataObject match(DataObject dataObject) throws Exception
	{
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);

		// Each value is written twice, as a process attribute and as a session attribute, under
		// identical keys, so the target adapter can read it from either place.
		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		setProcessAttribute("SessionAttr_Primary", new Boolean(true));
		setProcessAttribute("SessionAttr_BackButton", back);
		setProcessAttribute("Workmode", new Boolean(false));

		// WorkmodeMono is false only here. The two view actions set it to true.
		setProcessAttribute("WorkmodeMono", new Boolean(false));

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_Primary", new Boolean(true));
		dataObject.setSessionAttribute("SessionAttr_BackButton", back);
		dataObject.setSessionAttribute("Workmode", new Boolean(false));
		
		dataObject.setSessionAttribute("WorkmodeMono", new Boolean(false));

		// The argument matches the SessionAttr_Primary value just stored. A source with detail
		// matching goes to MatchAdapterTotal, and any other goes to MatchAdapterPrimary.
		if (matchSource.useDetailMatching(true))
		{
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE), "reset"));
		}
		else
		{
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterPrimary.PAGE), "reset"));
		}

		// Clearing the flag makes the next show() fetch the manager and rebuild the panel, table
		// and query from scratch. The view actions unselect the row instead.
		initialized = false;

		return dataObject;
	}

	public DataObject viewPrimary(DataObject dataObject) throws Exception
	{
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		// The row is unselected before leaving, so it is not still marked when the user comes back
		// to the reused table.
		table.unSelect(matchSource);

		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		setProcessAttribute("SessionAttr_Primary", new Boolean(true));
		setProcessAttribute("SessionAttr_BackButton", back);
		setProcessAttribute("Workmode", new Boolean(false));

		setProcessAttribute("WorkmodeMono", new Boolean(true));

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_Primary", new Boolean(true));
		dataObject.setSessionAttribute("SessionAttr_BackButton", back);
		dataObject.setSessionAttribute("Workmode", new Boolean(false));

		dataObject.setSessionAttribute("WorkmodeMono", new Boolean(true));

		// Without detail matching, the primary view goes to MatchDtaHorAdapter rather than to
		// MatchAdapterPrimary as match() does.
		if (matchSource.useDetailMatching(true))
		{
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE), "reset"));
		}
		else
		{
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchDtaHorAdapter.PAGE), "reset"));
		}

		return dataObject;
	}	
	
	public DataObject viewSecundary(DataObject dataObject) throws Exception
	{
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		table.unSelect(matchSource);

		setProcessAttribute("SessionAttr_MatchSource", matchSource);
		// This method differs from viewPrimary only in setting SessionAttr_Primary to false and
		// passing false to useDetailMatching.
		setProcessAttribute("SessionAttr_Primary", new Boolean(false));
		setProcessAttribute("SessionAttr_BackButton", back);
		setProcessAttribute("Workmode", new Boolean(false));

		setProcessAttribute("WorkmodeMono", new Boolean(true));

		dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
		dataObject.setSessionAttribute("SessionAttr_Primary", new Boolean(false));
		dataObject.setSessionAttribute("SessionAttr_BackButton", back);
		dataObject.setSessionAttribute("Workmode", new Boolean(false));
		
		dataObject.setSessionAttribute("WorkmodeMono", new Boolean(true));

		if (matchSource.useDetailMatching(false))
		{
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchAdapterTotal.PAGE), "reset"));
		}
		else
		{
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchDtaHorAdapter.PAGE), "reset"));
		}

		return dataObject;
	}
	
	public DataObject statisticsForm(DataObject dataObject) throws Exception
	{
		// Here the selection is still read from the field table. The local table declared below
		// shadows it for the rest of the method.
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);

	     setProcessAttribute("SessionAttr_MatchSource", matchSource);
	     dataObject.setSessionAttribute("SessionAttr_MatchSource", matchSource);
	     
	     // This table reads from the statistics manager. For a source with applicationA APP,
	     // sourceA S1, applicationB BPP and sourceB S2, the filter below becomes
	     // applicationA=='APP' AND sourceA=='S1' AND applicationB=='BPP' AND sourceB=='S2'. A
	     // value O'X becomes 'O''X'.
	     ODBTable table = new ODBTable(StatisticsManagerFactory.getInstance(dbData), Constants.NUMBEROFTABLEROWS);
		  // The filter is built by pasting the source's field values into quotes, their quotes
		  // doubled.
		  table.setFilter("applicationA==\'" + String.valueOf(matchSource.getApplicationA()).replace("'", "''") + "\' AND " +
				  		  "sourceA==\'" + String.valueOf(matchSource.getSourceA()).replace("'", "''") + "\' AND " +
				  		  "applicationB==\'" + String.valueOf(matchSource.getApplicationB()).replace("'", "''") + "\' AND " +
				  		  "sourceB==\'" + String.valueOf(matchSource.getSourceB()).replace("'", "''") + "\'",new HashMap());
	    table.setName("StatView");
	    table.setHeight(200);
	    table.setWidth(500);
	    table.setColumnNames(new String[] { "beginMatch", "endMatch" });
	    table.setColumnLabels(new String[] { "Label.StartRun", "Label.EndRun" });
	    table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
	    table.setColumnSizes(new short[] { 100, 100 });
	    // Both columns, the start and end of a run, are shown through a DateTimeTransformer.
	    table.setDisplayTransformers(new Transformer[] { new DateTimeTransformer(), new DateTimeTransformer() });  
	    // reload comes after the filter and columns are set, so the first load uses them.
	    table.reload();
	    
	    FloatBar fb = new FloatBar();
	    // OK calls show() on this adapter, which clears the screen and redraws the match source
	    // list.
	    Action ok = new Action("OK").setAdapter(getProcessAdapterPageName(InfoAdapter.PAGE)).setMethod("show").setIcon("tick.png");
	    ok.setDefault(true);
	    fb.addAction(ok);
	    
	    // No clearScreen is called in this method, so the window is added on top of what is
	    // already shown.
	    Window window = new Window();
	    window.setLabel("Title.Statistics");
	    window.add(table);
	    window.add(fb);
	    dataObject.addUIObject(window);

		return dataObject;
	}
}
