/*
 * Shows a maintenance table of translation tables, with search filtering, CSV and PDF download and
 * create, edit and delete through TranslationEditor. A context menu offers refresh and a values
 * action. The values action stores the selected translation and a back action in the session, then
 * redirects to the translation value page for this process. Setup runs on the first show and the
 * built panel is reused after that.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.TranslationManager;
import nl.quarara.matching.db.TranslationManagerFactory;
import nl.quarara.matching.ui.GeneralHelper;

public class TranslationAdapter extends ProjectProcessAwareAdapter {

  private static final long          serialVersionUID = 8782355121966110309L;

  public final static String         PAGE             = TranslationAdapter.class.getName();

  private MaintenancePanel           maintenancePanel;
  private DefaultEditor              editor;
  private TranslationManager         manager;

  /**
   * names, labels, sizes and sortable are parallel: entry i of each describes table column i, so
   * they must keep the same length and order.
   */
  final static private String[]      names            = new String[]{
      "tableId",
      "description"};
  final static private String[]      labels           = new String[]{
      "Label.id",
      "Label.description"};
  final static private short[]       sizes            = new short[]{
      60,
      300};
  final static private boolean[]     sortable         = new boolean[]{
      true,
      true};

  /**
   * Re-runs show on this adapter, which redraws the same maintenance panel.
   */
  private Action                     refresh          = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(TranslationAdapter.PAGE)).setMethod("show").setIcon("arrow_refresh.png");
  /**
   * Calls the values method below.
   */
  private Action                     values           = new Action("Label.translationValues").setAdapter(getProcessAdapterPageName(TranslationAdapter.PAGE)).setMethod("values").setIcon("book_next.png");

  public TranslationAdapter(ESPProcess p, DataObject o) throws Exception {
    super(p, o);
  }

  @Override
  public DataObject show(DataObject o) throws Exception {
    if (!initialized) {
      // The manager must exist before initialize, which hands it to the table and the editor.
      this.manager = TranslationManagerFactory.getInstance(this.dbData);
      initialize(o);

    }
    clearScreen(true, false);
    o.addUIObject(this.maintenancePanel);
    return o;
  }

  private void initialize(DataObject o) throws Exception {
    ODBTable table = new ODBTable(this.manager, Constants.NUMBEROFTABLEROWS);
    table.setName("TranslationAdapter");
    table.setColumnNames(names);
    table.setColumnLabels(labels);
    table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
    table.setColumnSortable(sortable);
    table.setColumnSizes(sizes);
    table.setMultipleSelectable();
    table.addDownloadCSVContextAction("Label.translations");
    table.addDownloadPDFContextAction("Label.translations");
    // Refresh is added to the first action array and values to the second.
    TableHelper.createMenu(table, new Action[]{this.refresh}, new Action[]{this.values});

    this.editor = new TranslationEditor(this.manager);

    this.maintenancePanel = new MaintenancePanel(Translation.class, "Label.translation", "Label.translations", table, this.editor, this.finish);

    // FilterPanel
    this.maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(names, labels, names, labels, true));
    this.maintenancePanel.setUseWindows(true);
    // Whether the create-filter action is hidden follows the MMUser setting in the session.
    table.hideCreateFilterAction((((MMUser) o.getSessionAttribute("MMUser")).getHideCreateFilter()));
    this.initialized = true;
  }

  public DataObject values(DataObject o) throws Exception {
    // The selection is read first, then cleared, so returning to this page shows no stale
    // selection.
    Translation table = (Translation) GeneralHelper.getSelectedItem(this.maintenancePanel.getTable(), o);
    this.maintenancePanel.getTable().unSelect();
    o.setSessionAttribute("SessionAttr_Translation_Table", table);
    // The back action stored here lets the values page return to this adapter.
    o.setSessionAttribute("SessionAttr_BackButton", this.back);
    o.addUIObject(new RedirectAction(getProcessAdapterPageName(TranslationValueAdapter.PAGE),
        "show", getProcess().getProcessId()));
    return o;
  }
}
