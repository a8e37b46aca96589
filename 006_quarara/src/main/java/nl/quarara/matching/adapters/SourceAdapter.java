/*
 * Maintenance page for sources, with one tab per application. The first call to show gets the
 * SourceManager and builds every tab; later calls reuse them and only redraw. Each tab holds its
 * own table filtered to that application, plus a SourceEditor and a MaintenancePanel, and the
 * panel is stored under the tab name. The active tab name is saved in the session when a tab is
 * activated and restored by show. The sourceFields and scripts actions store the selected source,
 * its application and the back action in the session, then redirect to the field or script page.
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabActivateAction;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.ApplicationBO;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationManager;
import nl.quarara.matching.db.ApplicationManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceManager;
import nl.quarara.matching.db.SourceManagerFactory;
import nl.quarara.matching.ui.GeneralHelper;

public class SourceAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = -5918749255884313792L;

	/**
	 * Page name used to build this adapter's action targets.
	 */
	public static final String PAGE = SourceAdapter.class.getName();

	private MaintenancePanel maintenancePanel;
	/**
	 * Panels keyed by tab name, so that actions can find the panel of the visible tab. The single
	 * maintenancePanel field only ends up holding the last panel built, or the one picked by the
	 * latest action.
	 */
	private HashMap<String,MaintenancePanel> maintenancePanels = new HashMap<String,MaintenancePanel>();
	private SourceEditor editor;
	private SourceManager manager;
	private TabbedPanel tabbedPanel;
	private Tab tab;
	
	/**
	 * These actions are created once and shared by every tab's menu. Each method name matches a
	 * public method of this adapter: show, sourceFields and scripts.
	 */
	private Action refresh = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_refresh.png");
	private Action sourceFields = new Action("Label.sourceFields").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("sourceFields").setIcon("database_table.png");
	private Action scripts = new Action("Label.scripts").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("scripts").setIcon("note_edit.png");
	
	public SourceAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject object) throws Exception
	{
		if (initialized == false) 
		{
			// Must be set before initialize, because createTab passes manager to each
			// SourceEditor.
			manager=SourceManagerFactory.getInstance(dbData);
			initialize(object);
		}
		clearScreen(true, false);
		object.addUIObject(new Header("Title.MaintenanceSources", "screen_name"));
		object.addUIObject(tabbedPanel);
		// The value is the name stored by MyTabActivateAction. It is null until a tab has been
		// activated, and then the panel's own active tab is kept.
		String activeTabName = (String)object.getSessionAttribute("SessionAttr_ApplicationDescrShort");
		if(activeTabName != null) tabbedPanel.setActiveTabByName(activeTabName);
		return object;
	}
	
	private void initialize(DataObject object) throws Exception
	{
		createTabbedPanel(object);
		initialized = true;			
	}
	
	private void createTabbedPanel(DataObject object) throws Exception
	{
		tabbedPanel = new TabbedPanel();		
		// With no applications the tabbed panel stays empty.
		Iterator<?> applications = ApplicationBO.getApplications(null, dbData).iterator();
		Application application = null;
		while(applications.hasNext())
		{
			application = (Application)applications.next();
			createTab(application);
		}
	}

	private Tab createTab(Application application) throws Exception
	{
		tab = new Tab(application.getDescriptionShort());
		ODBTable table = new ODBTable(SourceManagerFactory.getInstance(dbData), Constants.NUMBEROFTABLEROWS);
		// Quote doubling keeps an application id that contains ' inside the literal.
		table.setFilter("applicationId" + "=='" + String.valueOf(application.getId()).replace("'", "''") + "'", null);	
		table.setName("SourceAdapter");
		table.setColumnNames(new String[]{"id", "descriptionSingle"});
		table.setColumnLabels(new String[]{"Label.source", "Label.description"});
	    // Column labels can be edited only by an admin user, which requires an MMUser in the
	    // session.
	    table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[]{100, 300});
		table.setMultipleSelectable();
		table.addDownloadCSVContextAction("Label.sources");
		table.addDownloadPDFContextAction("Label.sources");
		TableHelper.createMenu(table, new Action[]{refresh},new Action[]{sourceFields,scripts});
		// A new editor is made per application; the editor field ends up holding the last one.
		editor = new SourceEditor(manager, application);
		maintenancePanel = new MaintenancePanel(Source.class, "Label.source", "Label.sources", table, editor, finish);
		maintenancePanel.setUseWindows(true);
		maintenancePanel.setShowHeaders(false);
		// Copies go through SourceEditor.getCreatedOrCopiedObject, which also duplicates the
		// source fields of the original.
		maintenancePanel.setCopyEnabled(true);
		maintenancePanel.addActionForMainButtonBar(sourceFields);
		maintenancePanel.addActionForMainButtonBar(scripts);
		// Keyed by tab.getName(), the same name that sourceFields and scripts read back from the
		// tabbed panel.
		maintenancePanels.put(tab.getName(),maintenancePanel);
		tab.add(maintenancePanel);
		// The tab is added here, with its activate action; createTabbedPanel does not add it
		// again.
		tabbedPanel.add(tab,new MyTabActivateAction(tab, tabbedPanel));
		return tab;
	}
	
	private class MyTabActivateAction extends TabActivateAction
	{
		private static final long serialVersionUID = 3763115579290957849L;

		public MyTabActivateAction(Tab tab, TabbedPanel tabbedPanel)
		{
			super(tab, tabbedPanel);
		}
		
		@Override
		public boolean execute(DataObject object) throws Exception
		{
			super.execute(object);
			// Written after the inherited execute has run, so show can reopen this tab on the next
			// visit.
			object.setSessionAttribute("SessionAttr_ApplicationDescrShort",SourceAdapter.this.tabbedPanel.getActiveTabName());
			return true;
		}
	}
	public DataObject sourceFields(DataObject object) throws Exception
	{
		// Works on the table of the tab currently shown, not on the last panel built.
		maintenancePanel=maintenancePanels.get(tabbedPanel.getActiveTabName());
		Source source = (Source)GeneralHelper.getSelectedItem(maintenancePanel.getTable(), object);
		// Cleared so the table has no stale selection on return.
		maintenancePanel.getTable().unSelect();
		ApplicationManager appMgr=ApplicationManagerFactory.getInstance(dbData);
		// The application is looked up by the source's own application id rather than taken from
		// the tab.
		Application application=appMgr.findByPrimaryKey(source.getApplicationId());
		object.setSessionAttribute("SessionAttr_Application", application);
		object.setSessionAttribute("SessionAttr_Source", source);
		object.setSessionAttribute("SessionAttr_BackButton",back);
		// Passes the current process id so that the target page runs within the same process.
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(SourceFieldAdapter.PAGE), "show", getProcess().getProcessId()));
		return object;
	}

	/**
	 * Same steps as sourceFields, except that it redirects to the script page.
	 */
	public DataObject scripts(DataObject object) throws Exception
	{
		maintenancePanel=maintenancePanels.get(tabbedPanel.getActiveTabName());
		Source source = (Source)GeneralHelper.getSelectedItem(maintenancePanel.getTable(), object);
		maintenancePanel.getTable().unSelect();
		ApplicationManager appMgr=ApplicationManagerFactory.getInstance(dbData);
		Application application=appMgr.findByPrimaryKey(source.getApplicationId());
		object.setSessionAttribute("SessionAttr_Application", application);
		object.setSessionAttribute("SessionAttr_Source", source);
		object.setSessionAttribute("SessionAttr_BackButton",back);
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(ScriptAdapter.PAGE), "show", getProcess().getProcessId()));
		return object;
	}
}
