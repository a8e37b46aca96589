/*
 * Shows a list of administrations that the logged-on user may use in the current operation area,
 * and switches the session to the row the user clicks. getChooseAdministrationPanel is static, so
 * other adapters can embed the same chooser with their own post-select method name and close
 * action. The row action switches only when the current bookyear is valid for the chosen
 * administration. In every case it then refreshes the application identifying string and reloads
 * each active process that implements BookyearDependentComponent.
 */
package nl.quarara.fms.div.adapters;

import java.util.ArrayList;
import java.util.Vector;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.apihelpers.AdministrationHelper;
import nl.quarara.fms.common.apihelpers.BookyearHelper;
import nl.quarara.fms.common.beans.Administration;
import nl.quarara.fms.common.util.ApplicationIdentifierHelper;
import nl.quarara.fms.div.interfaces.BookyearDependentComponent;

public class AdministrationAdapter extends Adapter {

  private static final long serialVersionUID = 1L;

  public AdministrationAdapter(DataObject _dataObject) {
    super(_dataObject);
  }

  public DataObject main(DataObject dataObject) throws Exception {
    this.clearScreen(true, false);
    // Title
    dataObject.addUIObject(new Header("switch-administration", "screen_name"));
    // The row action is built with this adapter and the method name
    // "destroyAndResumePreviousActiveProcess".
    dataObject.addUIObject(getChooseAdministrationPanel(this, "destroyAndResumePreviousActiveProcess", getCloseAction().setIcon("cancel.png")));
    return dataObject;
  }

  public static Panel getChooseAdministrationPanel(Adapter adapter, String postSelectAction, Action closeAction) throws Exception {
    @SuppressWarnings("unchecked")
    ArrayList<Administration> department = AdministrationHelper.getAuthorizedAdministrations(FMSConnectionHelper.getOperationArea(), FMSConnectionHelper.getLogonUserId());
    Panel panel = new Panel();
    panel.addUIObject(new Header("select-administration", "screen_name"));
    CollectionTable selectAdministrationsTable = getAdministrationPanel(department, adapter, postSelectAction);
    selectAdministrationsTable.reload();
    panel.addUIObject(selectAdministrationsTable);
    // A null closeAction is allowed and gives a panel without a close button.
    if (closeAction != null) {
      panel.addUIObject(closeAction);
    }
    return panel;
  }

  private static CollectionTable getAdministrationPanel(@SuppressWarnings("rawtypes") ArrayList administrations, final Adapter adapter, final String postSelectAction) throws Exception {
    CollectionTable selectAdministrationsTable = new CollectionTable(Administration.class, administrations, 20);
    selectAdministrationsTable.setName("SelectAdministrationsTable");

    // Column names, labels and sizes are matched by index; the 750-wide name column fills most of
    // the row.
    selectAdministrationsTable.setColumnNames(new String[] { Administration.OPERATION_AREA, Administration.ADMINISTRATION, Administration.ADMINISTRATION_NAME });
    selectAdministrationsTable.setColumnLabels(new String[] { "operationArea-short", "administration", "name" });
    selectAdministrationsTable.setColumnSizes(new short[] { 50, 100, 750 });
    selectAdministrationsTable.setSortable(true);
    selectAdministrationsTable.setRowAction(new Action(adapter, postSelectAction) {

      private static final long serialVersionUID = 1L;

      @Override
      public boolean execute(DataObject dataObject) throws Exception {
        // The administration is switched only when the current bookyear is valid for it. Otherwise
        // the selection is ignored, but components are still reloaded below. Exceptions propagate,
        // so the failure is logged and shown to the user.
        Administration administration = (Administration) this.getObject("jBJCTSTjSQL");
        boolean isBookyearForAdministration = BookyearHelper.isValidBookyear(FMSConnectionHelper.getLogonUserId(), administration.getOperationArea(), administration.getAdministration(),
            FMSConnectionHelper.getBookyear());
        if (isBookyearForAdministration) {
          Administration selectedAdministration = (Administration) this.getObject("jBJCTSTjSQL");
          AdministrationHelper.setAdministration(selectedAdministration);
        }
        // Runs even when the switch was skipped, so the identifying string always matches the
        // administration that is actually active.
        ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
        // Reload all active bookyear dependent components
        ActiveProcesses ps = dataObject.getActiveProcesses();
        Vector activeProcesses = ps.elements();
        // This includes liability adapters, whose reload rebuilds their filter with the newly
        // active administration.
        for (int i = 0; i < activeProcesses.size(); i++) {
          if (activeProcesses.get(i) instanceof BookyearDependentComponent) {
            ((BookyearDependentComponent) activeProcesses.get(i)).reload();
          }
        }

        return false;
      }
    });
    selectAdministrationsTable.reload();

    // Searching works over the same three columns the table shows.
    selectAdministrationsTable.createSearch(new String[] { Administration.OPERATION_AREA, Administration.ADMINISTRATION, Administration.ADMINISTRATION_NAME });
    return selectAdministrationsTable;
  }
}
