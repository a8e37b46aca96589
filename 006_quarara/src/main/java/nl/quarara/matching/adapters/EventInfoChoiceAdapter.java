/*
 * Shows a read-only list of match sources and lets the user open the event info of one of them.
 * The first call to show gets the manager and builds the table and maintenance panel once. Later
 * calls reuse that panel. The events action reads the table's current selection. It stores the
 * chosen match source and the inherited back action in the session. It then redirects to
 * EventInfoAdapter within the same process. Because events uses the table built by show, show must
 * have run first.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.query.MMQuery;
import nl.quarara.matching.ui.GeneralHelper;

public class EventInfoChoiceAdapter extends ProjectProcessAwareAdapter
{
  private static final long serialVersionUID = 1358622003039155285L;

  public final static String PAGE = EventInfoChoiceAdapter.class.getName();
  private ODBTable table;
  private MaintenancePanel maintenancePanel;
  private MatchSourceEditor editor;
  private MatchSourceManager manager;
  /**
   * Built when the instance is created and bound to this adapter's events method on its process
   * page; the same instance goes into both the table menu and the main button bar.
   */
  private Action events = new Action("Label.events").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("events");
    
  public EventInfoChoiceAdapter(ESPProcess process, DataObject obj) throws Exception
  {
    super(process, obj);
  }

  public DataObject show(DataObject obj) throws Exception
  {
    if (!initialized)
    {
      // The manager must be set before initialize, because createMaintenancePanel hands it to the
      // query, the table and the editor.
      manager = MatchSourceManagerFactory.getInstance(dbData);
      initialize(obj);
    }

    clearScreen(true, false);

    obj.addUIObject(new Header("Title.EventInfo" , "screen_name"));
    obj.addUIObject(maintenancePanel);

    return obj;
  }
  
  private void initialize(DataObject obj) throws Exception
  {
    events.setIcon("database.png");
    
    // Create a Maintenance Panel with a Read Panel and a New/Update Panel
    createMaintenancePanel(obj);
    // Set after the panel is built, so if createMaintenancePanel throws, the next show builds it
    // again.
    initialized = true;
  }
  
  private void createMaintenancePanel(DataObject obj) throws Exception
  	{
	  // This local shadows the inherited dbData: the query and editor use the session's
	  // ActiveDBData, while the manager came from the inherited field.
	  DBData dbData = (DBData) obj.getSessionAttribute("ActiveDBData");
	  MMQuery query = new MMQuery((MMUser) obj.getSessionAttribute("MMUser"), manager, dbData);
	  table = new ODBTable(manager, query, Constants.NUMBEROFTABLEROWS);
	  table.setName("InfoAdapter");
	  // The same query that supplies the rows also serves as the row counter.
	  table.setCounter(query);
	  table.setColumnNames(new String[] { "descriptionA", "descriptionB", "description" });
	  table.setColumnLabels(new String[] { "Label.sourceA", "Label.sourceB", "Label.description" });
	  // Only admin users may edit the column labels; here the user is read through
	  // ESPSessionContext rather than from obj.
	  table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
	  table.setColumnSizes(new short[] { 200, 200, 200 });
	  // Each of these per-column arrays holds three entries, one per column name above.
	  table.setColumnTypes(new String[] { null, null, null });
	  table.setDisplayTransformers(new Transformer[] { null, null, null });
	  table.setSelectable(true);
	  TableHelper.createMenu(table, null, new Action[] { events });

	  editor = new MatchSourceEditor(manager, dbData);
	  maintenancePanel = new MaintenancePanel(MatchSource.class, "Label.MatchSource", "Label.MatchSources", table, editor, null);
	  maintenancePanel.setUseWindows(true);
	  // Create, delete, edit and details are all switched off, so the main button bar offers only
	  // events and the inherited finish action.
	  maintenancePanel.setCreateEnabled(false);
	  maintenancePanel.setDeleteEnabled(false);
	  maintenancePanel.setEditEnabled(false);
	  maintenancePanel.setDetailsEnabled(false);
	  maintenancePanel.setShowHeaders(false);
	  maintenancePanel.addActionForMainButtonBar(events);
	  maintenancePanel.addActionForMainButtonBar(finish);
	}

  public DataObject events(DataObject obj) throws Exception
  	{
	  // Uses the table field, which exists only after show has initialized this adapter.
	  MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, obj);
	  // Clears the row's selection in the table once it has been read.
	  table.unSelect(matchSource);
	  // The match source is stored under the same key at both process and session level.
	  setProcessAttribute("SessionAttr_MatchSource", matchSource);
	  obj.setSessionAttribute("SessionAttr_MatchSource", matchSource);
	  // Hands the inherited back action to the next page through the session.
	  obj.setSessionAttribute("SessionAttr_BackButton", back);
	  obj.addUIObject(new RedirectAction(getProcessAdapterPageName(EventInfoAdapter.PAGE), "reset"));
	  return obj;
	}

}
