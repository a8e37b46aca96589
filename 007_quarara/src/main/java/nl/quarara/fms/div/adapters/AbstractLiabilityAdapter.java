/*
 * Builds the list-and-edit screen for liabilities in the active administration and bookyear,
 * showing either open liabilities or history depending on the subclass's history() answer.
 * getTable lazily creates one shared ODBTable; its columns depend on the order-form-number setting
 * and the user's rights, and its rows are limited by the SQL-style string from createFilter.
 * createLiabilityMaintenancePanel wraps that table with a top or search panel and an editor.
 * Context menu items invoke pdf, csv and orderFormPDF by method name, turning the table or one row
 * into a downloadable BinaryObject. reload and forceReload refresh the table after a switch and do
 * nothing until getTable has run.
 */
package nl.quarara.fms.div.adapters;

import java.util.Vector;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserConfirmationMessage;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.beans.OrderFormBean;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityManagerFactory;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.common.helpers.FMSDateAndTimeHelper;
import nl.quarara.fms.common.pdf.OrderFormHelper;
import nl.quarara.fms.div.dbhelpers.LiabilityDBHelper;
import nl.quarara.fms.div.dbhelpers.SettingHelper;
import nl.quarara.fms.div.interfaces.BookyearDependentComponent;
import nl.quarara.fms.div.uiobjects.BudgetHolderTopPanel;

public abstract class AbstractLiabilityAdapter extends Adapter implements BookyearDependentComponent {

  private static final String _1 = "1";
  private static final long serialVersionUID = 1L;

  /**
   * Created on the first getTable call and then reused by reload, forceReload, pdf, csv and the
   * maintenance panel; null before that.
   */
  protected ODBTable table;
  /**
   * Assigned each time createLiabilityMaintenancePanel runs, so getLiabilityEditor returns the
   * editor of the most recently built panel.
   */
  private AbstractLiabilityAdapterEditor editor;
  private LiabilityLineEditor liabilityLineEditor;

  /**
   * Any lookup failure yields null instead of an exception. createFilter depends on this: a null
   * user makes its rights check throw, and its catch then limits the rows to the active user's
   * own.
   */
  protected User getUser() {
    try {
      return UserHelper.getUserManager().findByPrimaryKey(FMSConnectionHelper.getActiveUserId());
    } catch (Exception e) {
      return null;
    }
  }

  public AbstractLiabilityAdapter(DataObject _dataObject) {
    super(_dataObject);
  }

  /**
   * Clears the ODBCursor of the liability table and reloads the table
   * 
   * @throws Exception
   */
  public void forceReload() throws Exception {
    // Discards the rows the cursor has already fetched but keeps the current filter, whereas
    // reload rebuilds the filter and keeps the cursor.
    if (table != null) {
      table.getODBCursor().clear();
      table.reload();
    }
  }

  @Override
  public void reload() throws Exception {
    if (table != null) {
      table.setFilter(createFilter(), null);
      table.reload();
    }
  }

  /**
   * Get table for main view
   * 
   * @return
   * @throws Exception
   */
  public ODBTable getTable() throws Exception {
    if (table == null) {

      final AmountFormatter amountFormatter = new AmountFormatter();

      // Shows a Long zero as an empty cell and passes every other value to AmountFormatter. Only
      // Long(0) is matched, so a zero of another numeric type is still formatted.
      Transformer amountTransformer = new Transformer() {
        public Object transform(Object arg0) {
          if (new Long(0).equals(arg0)) {
            return "";
          }
          return amountFormatter.format(arg0);
        }
      };

      table = new ODBTable(LiabilityManagerFactory.getInstance(), 12);
      Setting setting = SettingHelper.getSetting();
      User user = getUser();

      // The setting value "1" adds a leading orderFormNumber column. Names, labels, sizes and
      // transformers are matched by index, so amountTransformer has to stay at the position of
      // "amount": index 5 with the order form number, index 4 without it.
      if ("1".equals(setting.getAddOrderFormNumber())) {
        table.setSortable(true);
        table.setMultipleSelect(true);
        table.setName("liabilityTable");
        // The userId column is added for users who may see all history while in history mode, and
        // for budget holder "2". The same condition in createFilter drops the per-user clause, so
        // the extra column appears exactly when rows from other users can appear.
        if ((history() && user.getAllesTonenHistorie().equalsIgnoreCase("1")) || "2".equals(user.getBudgetHolder())) {

          table.setColumnNames(new String[] { "orderFormNumber", "description", "creditorNumber", "name1", "city", "amount", "userId" });
          table.setColumnLabels(new String[] { "order-form-number", "description", "cred-nr", "cred-name", "city", "amount", "user" });
          table.setColumnSizes(new short[] { 80, 280, 80, 190, 190, 130, 80 });
          table.setDisplayTransformers(new Transformer[] { null, null, null, null, null, amountTransformer, null });
        } else {
          table.setColumnNames(new String[] { "orderFormNumber", "description", "creditorNumber", "name1", "city", "amount" });
          table.setColumnLabels(new String[] { "order-form-number", "description", "cred-nr", "cred-name", "city", "amount" });
          table.setColumnSizes(new short[] { 80, 280, 80, 190, 190, 130 });
          table.setDisplayTransformers(new Transformer[] { null, null, null, null, null, amountTransformer });
        }
        // Initial filter
        table.setFilter(createFilter(), null);

      } else {
        table.setSortable(true);
        table.setMultipleSelect(true);
        table.setName("liabilityTable");

        if ((history() && user.getAllesTonenHistorie().equalsIgnoreCase("1")) || "2".equals(user.getBudgetHolder())) {
          table.setColumnNames(new String[] { "description", "creditorNumber", "name1", "city", "amount", "userId" });
          table.setColumnLabels(new String[] { "description", "cred-nr", "cred-name", "city", "amount", "user" });
          table.setColumnSizes(new short[] { 360, 80, 190, 190, 130, 80 });
          table.setDisplayTransformers(new Transformer[] { null, null, null, null, amountTransformer, null });
        } else {
          table.setColumnNames(new String[] { "description", "creditorNumber", "name1", "city", "amount" });
          table.setColumnLabels(new String[] { "description", "cred-nr", "cred-name", "city", "amount" });
          table.setColumnSizes(new short[] { 360, 80, 190, 190, 130 });
          table.setDisplayTransformers(new Transformer[] { null, null, null, null, amountTransformer });
          table.setFilter(createFilter(), null);
        }
        // Initial filter
        table.setFilter(createFilter(), null);

      }

      ContextMenu cm = new ContextMenu();

      // Copy is offered only in the history list.
      if (history()) {

        cm.addContextMenuItem(new ContextAction("copy") {
          @Override
          public boolean execute(DataObject dataObject) throws Exception {
            // After copying, every MainAdapter among the active processes is force-reloaded so the
            // copy shows up there. The confirmation is then thrown as a UserConfirmationMessage,
            // so return true is reached only when the click was not on a row.
            UIObject ui = getContextedUIObject();
            if (ui instanceof CommonRow) {
              Liability liability = (Liability) ((CommonRow) ui).getObject();
              LiabilityDBHelper.copyLiability(liability);
              Vector activeProcesses;
              activeProcesses = dataObject.getActiveProcesses().elements();
              for (int ix = 0; ix < activeProcesses.size(); ix++) {
                if (activeProcesses.get(ix) instanceof MainAdapter) {
                  ((MainAdapter) activeProcesses.get(ix)).forceReload();
                }
              }
              throw new UserConfirmationMessage(ESPTranslationContext.getTranslationHelper().translate("msg-liabilty-copied"));
            }
            return true;
          }
        }.setContextTarget(ContextAction.TARGET_ROW));
      }

      // These actions call methods of this adapter by name ("orderFormPDF", "pdf", "csv"), so
      // renaming any of those methods breaks its menu item. Order form works on one row; PDF and
      // CSV work on the whole table.
      cm.addContextMenuItem((ContextAction) new ContextAction("order-form", this, "orderFormPDF").setContextTarget(ContextAction.TARGET_ROW).setIsDownloadAction(true));
      cm.addContextMenuItem((ContextAction) new ContextAction("PDF", this, "pdf").setContextTarget(ContextAction.TARGET_TABLE).setIsDownloadAction(true));
      cm.addContextMenuItem((ContextAction) new ContextAction("CSV", this, "csv").setContextTarget(ContextAction.TARGET_TABLE).setIsDownloadAction(true));
      table.setContextMenu(cm);

    }

    return table;
  }

  /**
   * Create maintenance panel
   * 
   * @param createAction
   * @return
   * @throws Exception
   */
  public MaintenancePanel createLiabilityMaintenancePanel(final Action createAction) throws Exception {
    ODBTable table = getTable();
    table.orderByColumn("orderFormNumber");

    if (history()) {
      table.orderByColumn("orderFormNumber");
    }

    UIObject topPanel;

    // In history mode the top panel adds a search bar. userId becomes searchable only for users
    // allowed to see all history; unlike the table columns, budget holder "2" does not add it
    // here.
    if (history()) {
      Panel panel = new Panel();

      panel.addUIObject(new BudgetHolderTopPanel());

      User user = getUser();
      CommonTable.SearchPanel search = null;

      if (history() && user.getAllesTonenHistorie().equalsIgnoreCase("1")) {
        search = table.createSearch(new String[] { "orderFormNumber", "description", "creditorNumber", "name1", "userId" });
        search.setDefaultSearchField("orderFormNumber");
        search.addAction(table.createFilterAction(new String[] { "orderFormNumber", "description", "creditorNumber", "name1", "userId" }, null, 3));

      } else {
        search = table.createSearch(new String[] { "orderFormNumber", "description", "creditorNumber", "name1" });
        search.setDefaultSearchField("orderFormNumber");
        search.addAction(table.createFilterAction(new String[] { "orderFormNumber", "description", "creditorNumber", "name1" }, null, 3));
      }

      panel.addUIObject(search);
      topPanel = panel;
    } else {
      topPanel = new BudgetHolderTopPanel();
    }

    // tableModified also reloads the current page of the shared table, so rows changed in the
    // editor appear in the list.
    this.editor = new AbstractLiabilityAdapterEditor(this.getLineTableRowAction(), history(), accordeerder()) {

      @Override
      protected void tableModified() throws Exception {
        super.tableModified();
        // Reload current table
        AbstractLiabilityAdapter.this.getTable().reloadPage();
      }
    };
    // A close action is passed only in history mode; the open-liabilities panel gets null.
    MaintenancePanel mp = new MaintenancePanel(Liability.class, "liability", "liabilities", table, topPanel, editor, history() ? getCloseAction().setIcon("cancel.png") : null) {

      /**
       * Overwrite upate button language code to reflect liability naturel
       * 
       * @see nl.quarara.esp.uiobjects.MaintenancePanel#createUpdateActionForEditScreen()
       */
      @Override
      protected Action createUpdateActionForEditScreen() {
        Action result = super.createUpdateActionForEditScreen();
        result.setLanguageCode("update-lialibity");
        result.setIcon("disk.png");
        return result;
      }

      /**
       * Overwrite create button to use the given create action, if any
       * 
       * @see nl.quarara.esp.uiobjects.MaintenancePanel#createAddActionForMainScreen()
       */
      @Override
      protected Action createAddActionForMainScreen() {
        if (createAction != null) {
          return createAction;
        } else {
          return super.createAddActionForMainScreen();
        }
      }

      @Override
      public void updateHTMLScreenState(DataObject dataObject, String newScreen) {

        // In non-history mode, coming back to "main" from another screen reloads the current page.
        // A failed reload is printed and swallowed so the screen switch still completes.
        if ("main".equals(newScreen) && !"main".equals(getCurrentScreen()) && !AbstractLiabilityAdapter.this.history()) {
          try {
            getTable().reloadPage();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        super.updateHTMLScreenState(dataObject, newScreen);

      }

      /**
       * Calls the main page hook before creating the main bar
       * 
       * @see nl.quarara.esp.uiobjects.MaintenancePanel#getMainBar()
       */
      @Override
      protected FloatBar getMainBar() {

        // Runs the hook first, so subclasses can act every time the main page is shown.
        AbstractLiabilityAdapter.this.showMainPageHook();

        return super.getMainBar();
      }

      @Override
      protected FloatBar getEditBar() throws Exception {
        FloatBar fb = super.getEditBar();
        // The update button is relabelled only if the edit bar contains it; when it is missing the
        // bar is returned unchanged.
        Action update = (Action) fb.getUIOBjectByName(Action.class, "button-update");
        if (update != null) {
          update.setLabel("save-liability");
        }
        return fb;
      }
    };

    // After a create, the panel moves to the last page of the table.
    mp.setShowLastPageAfterCreate(true);
    return mp;

  }

  /**
   * Hook called on creation of the main bar, i.e. when the main page is displayed
   */
  protected void showMainPageHook() {

  }

  /**
   * Get the action for the creation of the line table
   * 
   * @return
   */
  abstract Action getLineTableRowAction();

  /**
   * Create filter for liabilityTable
   * 
   * @return String filter, never null
   */
  private String createFilter() {
    // Result for history mode and a user who may see all history, in administration 10 and
    // bookyear BY: "history= '1' AND administration = '10' AND bookyear = 'BY' ". In every other
    // case a "userId = '<active id>' AND " clause comes before the administration clause.
    User user = getUser();
    FMSConnectionHelper.getOperationArea();
    String administration = FMSConnectionHelper.getAdministration();
    String bookyear = FMSConnectionHelper.getBookyear();
    StringBuffer filter = new StringBuffer();

    filter.append("history");
    filter.append(history() ? "= '1'" : "<> '1'");

    // Both branches end with " AND ", so the administration clause that follows always joins
    // correctly. Any exception in the rights check, such as a null user, falls back to the
    // stricter per-user clause.
    try {
      if ((history() && user.getAllesTonenHistorie().equalsIgnoreCase("1")) || "2".equals(user.getBudgetHolder())) {
        filter.append(" AND ");
      } else {
        filter.append(" AND ");
        filter.append("userId");
        filter.append(" = '");
        filter.append(FMSConnectionHelper.getActiveUserId());
        filter.append("' AND ");
      }
    } catch (Exception error) {
      filter.append(" AND ");
      filter.append("userId");
      filter.append(" = '");
      filter.append(FMSConnectionHelper.getActiveUserId());
      filter.append("' AND ");
    }

    filter.append("administration");
    filter.append(" = '");
    filter.append(administration);
    filter.append("' AND ");

    filter.append("bookyear");
    filter.append(" = '");
    filter.append(bookyear);
    filter.append("' ");

    String result = filter.toString();
    return result;
  }

  /**
   * The current visible table is generated as a PDF and added as a BinaryObject to the DataObject
   * 
   * @param dataObject
   * @return
   * @throws Exception
   */
  public DataObject pdf(DataObject dataObject) throws Exception {
    // Exports the table as it is currently filtered and ordered, titled with the translated
    // "history" or "liabilities" key.
    byte[] pdf = table.getPDF(translate(history() ? "history" : "liabilities"));
    BinaryObject bo = new BinaryObject(pdf, "application/pdf", dataObject);
    bo.setName("data.pdf");
    bo.setDescription("data.pdf");
    return bo;
  }

  /**
   * The current visible table is generated as a CSV and added as a BinaryObject to the DataObject
   * 
   * @param dataObject
   * @return
   * @throws Exception
   */
  public DataObject csv(DataObject dataObject) throws Exception {
    // Exports the same table as text/plain under the name data.csv.
    byte[] pdf = table.getCSV(true, false, true, true);
    BinaryObject bo = new BinaryObject(pdf, "text/plain", dataObject);
    bo.setName("data.csv");
    bo.setDescription("data.csv");
    return bo;
  }
  
  /**
   * For a selected row, a Liability Order Form is created as a PDF
   * 
   * @param dataObject
   * @return
   * @throws Exception
   */
  public DataObject orderFormPDF(DataObject dataObject) throws Exception {
    // The liability is taken first from the row the context menu was opened on, and otherwise from
    // the action's object stored under the Liability class name. If neither gives a liability, or
    // no PDF is produced, the DataObject is returned unchanged and nothing is downloaded.
    Liability l = null;
    Action a = dataObject.getExecutedActionObject();
    if (a instanceof ContextAction) {

      UIObject ui = ((ContextAction) a).getContextedUIObject();
      if (ui instanceof CommonRow) {
        l = (Liability) ((CommonRow) ui).getObject();
      }
    }
    if (l == null) {
      Object obj = a.getObject(Liability.class.getName());
      if (obj instanceof Liability) {
        l = (Liability) obj;
      }
    }
    if (l != null) {
      // Re-read from the database, so the form reflects the stored record rather than the row
      // object the table holds.
      l = LiabilityDBHelper.getNewFromDataBase(l);
      byte[] pdf = OrderFormHelper.getOrderFormPDF(new OrderFormBean(l));
      if (pdf != null) {
        BinaryObject bo = new BinaryObject(pdf, "application/pdf", dataObject);
        
        String creditorNumber = "";
        
        // The file name is "<translated order-form>_<key>_<today>_<time>.pdf". The key is the
        // order form number when the setting is "1", else the creditor number when it is
        // non-empty, else it is left out together with its underscore. For example, number 42
        // gives "<label>_42_<today>_<time>.pdf".
        Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(FMSConnectionHelper.getAdministration());
        
        if (setting.getAddOrderFormNumber().equals("1")) {
          creditorNumber = Integer.toString(l.getOrderFormNumber()) + "_";
        } else if (l.getCreditorNumber() != null && l.getCreditorNumber().length() > 0) {
          creditorNumber = l.getCreditorNumber() + "_";
        }
        

        // Order Form
        String name = translate("order-form") + "_" + creditorNumber + FMSDateAndTimeHelper.getTodayDateFormatted() + "_" + FMSDateAndTimeHelper.getTimeFormatted() + ".pdf";
        bo.setName(name);
        bo.setDescription(name);
        return bo;
      }
    }
    return dataObject;
  }

  /**
   * Creates liability line editor
   * 
   * @return editor
   * @throws Exception
   */
  protected LiabilityLineEditor getLiabilityLineEditor() throws Exception {
    // Created once per adapter and then reused.
    if (liabilityLineEditor == null) {
      liabilityLineEditor = new LiabilityLineEditor(this);
    }
    return liabilityLineEditor;
  }

  /**
   * Get the adapter name for UI label lookup
   * 
   * @return adapterName
   */
  protected String getAdapterName() {
    // The same key, "history" or "liabilities", serves as adapter name, description and short
    // description.
    return history() ? "history" : "liabilities";
  }

  /**
   * Get the adapter name for UI label lookup
   * 
   * @return adapterName
   */
  public String getDescription() {
    return history() ? "history" : "liabilities";
  }

  /**
   * Get the adapter name for UI label lookup
   * 
   * @return adapterName
   */
  public String getShortDescription() {
    return history() ? "history" : "liabilities";
  }

  /**
   * Tell what kind of transaction we are dealing with <br>
   * To be implemented
   * 
   * @return true if dealing with history
   */
  abstract boolean history();

  /**
   * Tell if we deal with an accordeerder<br>
   * To be implemented
   * 
   * @return true if dealing with accordeerder
   */
  abstract boolean accordeerder();

  /**
   * Returns liability editor (null until the maintenance panel is created)
   * 
   * @return liability editor
   */
  public AbstractLiabilityAdapterEditor getLiabilityEditor() {
    return editor;
  }

}
