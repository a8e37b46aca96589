/*
 * Shows the maintenance screen for match sources: a table with seven columns, an editor in
 * windows, and refresh and tolerances actions. The first show call gets the manager and builds the
 * panel once; every call then clears the screen and adds a header and the panel. The tolerance
 * method passes the selected match source on to ToleranceAdapter through a process attribute and a
 * session attribute, then redirects to that adapter.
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
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;
import nl.quarara.matching.ui.transformer.MatchSourceStateTransformer;

public class MatchSourceAdapter extends ProjectProcessAwareAdapter {

  private static final long serialVersionUID = 2532907648008800801L;

  public static final String PAGE = MatchSourceAdapter.class.getName();

  private MaintenancePanel maintenancePanel;

  private ODBTable table;

  private MatchSourceEditor editor;

  private MatchSourceManager manager;

  /**
   * Both actions target this adapter's process-qualified page; tolerances calls the tolerance
   * method below by name.
   */
  private Action refresh = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("reset").setIcon("arrow_refresh.png");

  private Action tolerances = new Action("Label.tolerances").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("tolerance").setIcon("flag_green.png");

  public MatchSourceAdapter(ESPProcess process, DataObject dataObject) throws Exception {
    super(process, dataObject);
  }

  /**
   * The manager must be set before initialize, because createMaintenancePanel builds the table and
   * editor on it.
   */
  public DataObject show(DataObject dataObject) throws Exception {
    if (!initialized) {
      manager = MatchSourceManagerFactory.getInstance(dbData);

      // Initialize
      initialize(dataObject);
    }
    // The screen is cleared on every call, so the header and panel are added again each time.
    clearScreen(true, false);

    // Render de maintenancePanel
    dataObject.addUIObject(new Header("Title.MaintenanceMatchSources", "screen_name"));
    dataObject.addUIObject(maintenancePanel);
    return dataObject;
  }

  private void initialize(DataObject dataObject) throws Exception {
    // Maak de maintenancePanel aan
    createMaintenancePanel();

    // The flag is set after the panel is built, so if building fails, the next show call builds
    // it again.
    initialized = true;
  }

  /**
   * Names, labels, sizes, types and transformers are parallel arrays of seven entries each; the
   * last three columns are shown as text through date-time and state transformers, and the first
   * four use defaults.
   */
  private void createMaintenancePanel() throws Exception {
    // Maak een maintenancePanel voor MatchSources aan
    table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
    table.setName("MatchSourceAdapter");
    table.setColumnNames(new String[] { "matchSourceId", "descriptionA",
            "descriptionB",
            "description", "lastRunMatch", "nextRun", "state" });
    table.setColumnLabels(new String[] { "Id", "Label.sourceA", "Label.sourceB", "Label.description", "Label.LastRun", "Label.NextRun", "Label.State" });
    // Column labels can be edited only when the MMUser stored in the session is an admin.
    table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute(MMUser.class.getSimpleName())).isAdmin());
    table.setColumnSizes(new short[] { 40, 200, 200, 200, 150, 150, 70 });
    table.setColumnTypes(new String[] { null, null, null, null, "text", "text", "text" });
    table.setDisplayTransformers(new Transformer[] { null, null, null, null, new DateTimeTransformer(), new DateTimeTransformer(),
        new MatchSourceStateTransformer() });
    table.setSelectable(true);
    table.addDownloadCSVContextAction("Label.MatchSources");
    table.addDownloadPDFContextAction("Label.MatchSources");
    // Refresh goes in the first action list and tolerances in the second.
    TableHelper.createMenu(table, new Action[] { refresh }, new Action[] { tolerances });
    table.setRowAction(null);

    editor = new MatchSourceEditor(manager, dbData);
    // The panel gets the match source class, singular and plural labels, the table, the editor and
    // the inherited finish action.
    maintenancePanel = new MaintenancePanel(MatchSource.class, "Label.MatchSource", "Label.MatchSources", table, editor, finish);
    maintenancePanel.setUseWindows(true);
    // Details are turned off, so rows are handled through the editor and the extra buttons.
    maintenancePanel.setDetailsEnabled(false);
    maintenancePanel.setShowHeaders(false);
    maintenancePanel.addActionForMainButtonBar(tolerances);
    maintenancePanel.addActionForMainButtonBar(refresh);

  }

  /**
   * Reads the selected row and unselects it in the table before passing it on. It is stored under
   * the same key as a process attribute and as a session attribute, and then ToleranceAdapter's
   * page is opened with its "reset" method.
   */
  public DataObject tolerance(DataObject dataObject) throws Exception {
    MatchSource selectedObject = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
    table.unSelect(selectedObject);
    setProcessAttribute("SessionAttr_MatchSource", selectedObject);
    dataObject.setSessionAttribute("SessionAttr_MatchSource", selectedObject);
    dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(ToleranceAdapter.PAGE), "reset"));
    return dataObject;
  }

}
