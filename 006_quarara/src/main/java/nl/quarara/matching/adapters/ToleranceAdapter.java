/*
 * Manages the tolerance screens for the match source stored in the process attribute
 * "SessionAttr_MatchSource". The first call to show builds a main window with a currency chooser
 * and a grid of edit buttons. The first row opens show3, which edits the source's default
 * tolerance. Each other row opens show2, a maintenance table of tolerances for one match field and
 * the active currency. A clicked button stores its match field in the adapter before its base
 * action runs, and show2 reads it from there. Button labels are recomputed when the window is
 * shown, when the currency changes and when the show2 window is left.
 */
package nl.quarara.matching.adapters;

import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.MatchFieldBO;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceManager;
import nl.quarara.matching.db.ToleranceManagerFactory;
import nl.quarara.matching.db.impl.ToleranceManager_Impl;

public class ToleranceAdapter extends ProjectProcessAwareAdapter {

  private static final long serialVersionUID = 364628827269047078L;

  public final static String PAGE = ToleranceAdapter.class.getName();

  /**
   * These method names are given to the edit buttons through setMethod, so they must stay equal to
   * the names of the show2 and show3 methods.
   */
  private static String SHOW2 = "show2";
  private static String SHOW3 = "show3";

  private DBData dbData;
  private MatchSource matchSource;
  /**
   * Set by ChangeToleranceAction.execute from the clicked row, and null when the general row was
   * clicked; show2 and createPanel2 depend on it.
   */
  private MatchField matchField;

  private Window window1;
  private Window window2;
  private Window window3;
  /**
   * Built once in initialize and added to every show2 panel, so each rebuilt show2 window shares
   * the same back action.
   */
  private Action back2;

  private CurrencyReferenceField currencyReferenceField;
  private ToleranceManager toleranceManager;

  public ToleranceAdapter(ESPProcess p, DataObject o) throws Exception {
    super(p, o);
  }

  @Override
  public DataObject show(DataObject o) throws Exception {
    // The initialized flag is only set at the very end of initialize, so if setup throws, the next
    // show runs it again from the start.
    if (!initialized) {
      initialize(o);
    }
    // Makes the currency field editable again every time the main window is shown.
    this.currencyReferenceField.setReadonly(false);
    updateButtonTexts();
    clearScreen(true, false);
    o.addUIObject(this.window1);
    return o;
  }

  /**
   * Sets each edit button's label to the translated edit text plus "(+)" or "(-)". The general row
   * always gets "(+)". A field row gets "(+)" only if a tolerance exists for this match source,
   * that field's sourceFieldA and the active currency. For example, with edit text "Edit" and no
   * matching row, the label becomes "Edit(-)".
   */
  private void updateButtonTexts() throws Exception {
    String label = LanguageHelper.getString("Label.edit");
    Iterator<?> iter = this.window1.getUIObjects(ChangeToleranceAction.class, true).iterator();
    while (iter.hasNext()) {
      ChangeToleranceAction button = (ChangeToleranceAction) iter.next();
      if (button.myMatchField == null) {
        button.setLabel(label + "(+)");
        button.setTranslatedLabel(label + "(+)");
      }
      else {
        // Each field button runs its own query, so one refresh costs one query per match field.
        ExecutableQuery qry = QueryFactory.create((ToleranceManager_Impl) this.toleranceManager);
        qry.setFilter("matchSourceId=" + this.matchSource.getMatchSourceId() + " AND " + "sourceFieldA" + "=" + toLiteral(button.myMatchField.getSourceFieldA()) + " AND " + "currency" + "=" +
            toLiteral(this.currencyReferenceField.getValue()));
        // Only existence matters, so at most one object is fetched and compared to null.
        qry.setMaxObjects(1);
        boolean recordsFound = qry.getFirstObject() != null;
        button.setLabel(label + (recordsFound ? "(+)" : "(-)"));
        button.setTranslatedLabel(label + (recordsFound ? "(+)" : "(-)"));
      }
      // Every button is marked modified, including the general one whose label never changes.
      button.setModified();
    }
  }

  /**
   * Requires matchField to be set by a field-row ChangeToleranceAction. A new window is built on
   * each call, so the title and table use the currency chosen at that moment.
   */
  public DataObject show2(DataObject o) throws Exception {
    this.window2 = new Window();
    this.window2.setLabel(getTitle(LanguageHelper.getString("Label.tolerance-per") + " " + this.matchField.getSourceFieldObjectA(this.matchSource).getDescription().toLowerCase()));
    Panel panel = new Panel();
    panel.addUIObject(createPanel2(o));
    this.window2.add(panel);
    o.addUIObject(this.window2);
    return o;
  }

  /**
   * Opens a fresh window for the source's default tolerance, read for the active currency at the
   * time of the call.
   */
  public DataObject show3(DataObject o) throws Exception {
    this.window3 = new Window();
    this.window3.setLabel(getTitle("Label.stdTolerance"));
    Panel panel = new Panel();
    panel.addUIObject(createPanel3(o));
    this.window3.add(panel);
    o.addUIObject(this.window3);
    return o;
  }

  private MaintenancePanel createPanel2(DataObject o) throws Exception {
    SourceField sourceFieldA = this.matchField.getSourceFieldObjectA(this.matchSource);
    final ODBTable tableTolerance = new ODBTable(this.toleranceManager, new MyDataReader(), Constants.NUMBEROFTABLEROWS);
    // The table shows only rows matching all three conditions (this source, this field's
    // sourceFieldA, the active currency); values are quoted through toLiteral.
    tableTolerance.setFilter("matchSourceId" + "=" + this.matchSource.getMatchSourceId() + " AND " +
        "sourceFieldA" + "=" + toLiteral(sourceFieldA.getId()) + " AND " +
        "currency" + "=" + toLiteral(this.currencyReferenceField.getValue()), null);
    tableTolerance.setName("MatchFieldToleranceAdapter");
    tableTolerance.setColumnNames(new String[]{"value", "formattedDescription"});
    tableTolerance.setColumnLabels(new String[]{sourceFieldA.getDescription(), "Label.tolerance"});
    // Column labels are editable only when the MMUser in the session is an admin.
    tableTolerance.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
    tableTolerance.setColumnSizes(new short[]{100, 400});
    tableTolerance.setDisplayTransformers(new Transformer[]{
        null,
        null, null, null});
    tableTolerance.orderByColumn("value");
    tableTolerance.setSelectable(true);
    tableTolerance.addDownloadCSVContextAction("Label.deviatingTolerance");
    tableTolerance.addDownloadPDFContextAction("Label.deviatingTolerance");

    // create the editor for tolerances
    ToleranceEditor editorTolerance = new ToleranceEditor(this.toleranceManager, this.matchSource, this.matchField, this.currencyReferenceField.getValue());

    // create the main panel
    MaintenancePanel matchFieldTolerancePanel = new MaintenancePanel(Tolerance.class, "Label.tolerance", "Label.tolerance", tableTolerance, editorTolerance, null);
    matchFieldTolerancePanel.setCreateEnabled(true);
    matchFieldTolerancePanel.setDeleteEnabled(true);
    matchFieldTolerancePanel.setEditEnabled(true);
    matchFieldTolerancePanel.setUseWindows(true);
    matchFieldTolerancePanel.setShowHeaders(false);
    // back2 is added to the main button bar, so leaving this panel refreshes the edit-button
    // labels in the main window.
    matchFieldTolerancePanel.addActionForMainButtonBar(this.back2);

    return matchFieldTolerancePanel;
  }

  private Panel createPanel3(DataObject o) throws Exception {
    // t is captured by the save action below, which writes the panel's values back into this same
    // object.
    final Tolerance t = matchSource.getDefaultTolerance(this.currencyReferenceField.getValue());

    final TolerancePanel tolerancePanel = new TolerancePanel("Label.toleranceForAmount", t, this.matchSource);
    Action save = new Action("save") {
      private static final long serialVersionUID = 1L;

      @Override
      public boolean execute(DataObject o) throws Exception {
        // Save writes the panel into t before closing; the back action only closes, so edits made
        // there are discarded.
        tolerancePanel.update(t);
        ToleranceAdapter.this.window3.closeWindow(o);
        return true;
      }
    }.setIcon("disk.png").setDefault(true);
    Action back = new Action("back") {
      private static final long serialVersionUID = 1L;

      @Override
      public boolean execute(DataObject o) throws Exception {
        ToleranceAdapter.this.window3.closeWindow(o);
        return true;
      }
    }.setIcon("arrow_left.png");

    FloatBar fb = new FloatBar();
    fb.addAction(save);
    fb.addAction(back);

    Panel panel = new Panel();
    panel.addUIObject(tolerancePanel);
    panel.addUIObject(fb);
    return panel;
  }

  // quotes in the value are doubled so they stay inside the literal
  private static String toLiteral(Object value) {
    // A null value becomes the literal 'null' through String.valueOf.
    return "'" + String.valueOf(value).replace("'", "''") + "'";
  }

  /**
   * Builds a title of the form "<translated text> (<translated currency label>: <currency code> -
   * <currency description>)" from the current currency field.
   */
  private String getTitle(String string) throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append(LanguageHelper.getString(string));
    sb.append(" (");
    sb.append(LanguageHelper.getString("Label.currency"));
    sb.append(": ");
    sb.append(this.currencyReferenceField.getValue());
    sb.append(" - ");
    sb.append(this.currencyReferenceField.getDescription());
    sb.append(")");
    return sb.toString();
  }

  private void initialize(DataObject o) throws Exception {
    // The process attribute must be set before this adapter is first shown, because the next line
    // dereferences it.
    this.matchSource = (MatchSource) getProcessAttribute("SessionAttr_MatchSource");

    this.dbData = this.matchSource.getDBData();
    this.toleranceManager = ToleranceManagerFactory.getInstance(this.dbData);

    this.currencyReferenceField = new CurrencyReferenceField("Label.activeCurrency", CurrencyManagerFactory.getInstance(this.dbData));
    // The chooser starts at the match source's standard currency; its change listener refreshes
    // the button labels.
    this.currencyReferenceField.setValue(this.matchSource.getStdCurrency());
    this.currencyReferenceField.addOnChangeListener(new MyCurrencyListener());

    // The general row takes row 0 and the match fields take rows 1 to n in the order findAll
    // returns them; row++ is applied when the action is added, so the label and its button share a
    // row.
    int row = 0;
    Label label = null;
    ChangeToleranceAction action = null;
    ESPGridLayout grid = new ESPGridLayout();
    label = new Label("Label.general");
    label.setHelpId("toleranceLevel");
    action = new ChangeToleranceAction(null);
    action.setAdapter(getProcessAdapterPageName(ToleranceAdapter.PAGE)).setMethod(ToleranceAdapter.SHOW3);
    grid.add(label, row, 0);
    grid.add(action, row++, 1);
    MatchField matchField = null;
    SourceField sourceField = null;
    Iterator<?> matchFields = MatchFieldBO.findAll(this.matchSource, false).iterator();
    while (matchFields.hasNext()) {
      matchField = (MatchField) matchFields.next();
      sourceField = matchField.getSourceFieldObjectA(this.matchSource);
      label = new Label(sourceField.getDescription());
      label.setHelpId("toleranceLevelVar");
      action = new ChangeToleranceAction(matchField);
      action.setAdapter(getProcessAdapterPageName(ToleranceAdapter.PAGE)).setMethod(ToleranceAdapter.SHOW2);
      grid.add(label, row, 0);
      grid.add(action, row++, 1);
    }

    FloatBar fb1 = new FloatBar();
    // Closing window1 already adds a redirect through its overridden closeWindow; this action then
    // adds its own redirect to the match source page.
    fb1.addAction(new Action("Button.Back") {
      private static final long serialVersionUID = 1L;

      @Override
      public boolean execute(DataObject o) throws Exception {
        ToleranceAdapter.this.window1.closeWindow(o);
        o.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchSourceAdapter.PAGE), "show"));
        return true;
      }

    }.setIcon("arrow_left.png"));
    // Refreshes the labels before closing window2, so tolerances added or deleted there show up as
    // (+) or (-); the action also targets this adapter's show method.
    this.back2 = new Action("Button.Back") {
      private static final long serialVersionUID = 1L;

      @Override
      public boolean execute(DataObject o) throws Exception {
        updateButtonTexts();
        ToleranceAdapter.this.window2.closeWindow(o);
        return true;
      }

    }.setAdapter(getProcessAdapterPageName(ToleranceAdapter.PAGE)).setMethod("show")
        .setIcon("arrow_left.png");
    // Every close of the main window, by any action, adds a redirect back to the match source
    // page.
    this.window1 = new Window() {
      private static final long serialVersionUID = 1L;

      @Override
      public boolean closeWindow(DataObject o) {
        o.addUIObject(new RedirectAction(getProcessAdapterPageName(MatchSourceAdapter.PAGE), "show"));
        return super.closeWindow(o);
      }

    };
    this.window1.setLabel("Title.tolerances");
    Panel panel1 = new Panel();
    panel1.addUIObject(this.currencyReferenceField);
    panel1.addUIObject(new Paragraph(""));       // dummy to introduce whitespace
    Panel panel2 = new Panel("Label.tolerance-level");
    panel2.addUIObject(grid);
    this.window1.add(panel1);
    this.window1.add(panel2);
    this.window1.add(fb1);
    // Set last, so a failure anywhere above leaves the adapter uninitialized.
    this.initialized = true;
  }

  /**
   * An edit button bound to one match field, or to null for the general default-tolerance row.
   */
  private class ChangeToleranceAction extends Action {

    private static final long serialVersionUID = 8791786745396931199L;

    private MatchField myMatchField;

    public ChangeToleranceAction(MatchField matchField) throws Exception {
      super("Label.edit");
      this.myMatchField = matchField;
      this.setHelpId("toleranceLevel");
    }

    @Override
    public boolean execute(DataObject o) throws Exception {
      // Must run before super.execute so the target method reads the clicked row's field instead
      // of the one clicked earlier.
      ToleranceAdapter.this.matchField = this.myMatchField;
      return super.execute(o);
    }

  }

  /**
   * Reads Tolerance rows for the table, adding a computed formattedDescription column rendered
   * with the adapter's match source; other columns use the base reader.
   */
  public class MyDataReader extends CommonObjectDataReader {
    private static final long serialVersionUID = 4237412421388102477L;

    public MyDataReader() throws Exception {
      super(Tolerance.class);
    }

    @Override
    public Object getValue(Object o, String name) throws Exception {
      Tolerance tolerance = (Tolerance) o;
      // startsWith matches any column name that begins with "formattedDescription", not only the
      // exact name.
      if (name.startsWith("formattedDescription")) {
        return tolerance.getFormattedDescription(ToleranceAdapter.this.matchSource);
      }
      return super.getValue(o, name);
    }

    @Override
    public Class<?> getType(String name) throws Exception {
      if (name.startsWith("formattedDescription")) {
        return String.class;
      }
      return super.getType(name);
    }

  }

  /**
   * Fires on currency changes and recomputes the (+)/(-) labels for the new currency.
   */
  private class MyCurrencyListener implements EventListener {
    private static final long serialVersionUID = -4346244851845840200L;

    @Override
    public void event(UIObject field, String type) throws Exception {
      ToleranceAdapter.this.updateButtonTexts();
    }

  }

}
