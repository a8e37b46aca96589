/*
 * Shows every bookyear from BookyearHelper in a one-column table and makes the clicked one the
 * active bookyear. getChooseBookyearPanel is static, so other adapters can reuse it with their own
 * post-select method name and an optional close action. After a selection, the row action
 * refreshes the application identifying string and reloads each active BookyearDependentComponent
 * so their data follows the new year.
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
import nl.quarara.fms.common.apihelpers.BookyearHelper;
import nl.quarara.fms.common.beans.Bookyear;
import nl.quarara.fms.common.util.ApplicationIdentifierHelper;
import nl.quarara.fms.div.interfaces.BookyearDependentComponent;

public class BookyearAdapter extends Adapter {
	
  private static final long serialVersionUID = 1L;

  public BookyearAdapter(DataObject _dataObject) {
    super(_dataObject);
  }

  public DataObject main(DataObject dataObject) throws Exception {
    this.clearScreen(true, false);
    // Title
    dataObject.addUIObject(new Header("switch-bookyear", "screen_name"));
    dataObject.addUIObject(getChooseBookyearPanel(this, "destroyAndResumePreviousActiveProcess", getCloseAction().setIcon("cancel.png")));
    return dataObject;
  }

  public static Panel getChooseBookyearPanel(Adapter adapter, String postSelectAction, Action closeAction) throws Exception {
    @SuppressWarnings("unchecked")
	ArrayList<Bookyear> bookyears = BookyearHelper.getBookyears();
    Panel panel = new Panel();
    panel.addUIObject(new Header("select-bookyear", "screen_name"));
    CollectionTable bookyearsPanel = getBookYearPanel(bookyears, adapter, postSelectAction);
    bookyearsPanel.reload();
    panel.addUIObject(bookyearsPanel);
    // A null closeAction gives a panel without a close button.
    if (closeAction != null) {
      panel.addUIObject(closeAction);
    }
    return panel;
  }

  @SuppressWarnings("all")
  private static CollectionTable getBookYearPanel(ArrayList bookyears, final Adapter adapter, final String postSelectAction) throws Exception {
    CollectionTable bookyearsTable = new CollectionTable(Bookyear.class, bookyears, 20);
    bookyearsTable.setName("SelectBookyearsTable");

    bookyearsTable.setColumnNames(new String[] { "bookyear" });
    bookyearsTable.setColumnLabels(new String[] { "bookyear" });
    bookyearsTable.setColumnSizes(new short[] { 900 });
    bookyearsTable.setSortable(true);
    bookyearsTable.setRowAction(new Action(adapter, postSelectAction) {

      private static final long serialVersionUID = 1L;

      @Override
      public boolean execute(DataObject dataObject) throws Exception {
        // Unlike the administration chooser, the chosen bookyear is applied without a validity
        // check.
        Bookyear selectedBookyear = (Bookyear) this.getObject("jBJCTSTjSQL");
        String bookyear = selectedBookyear.getBookyear();
        BookyearHelper.selectBookyear(bookyear);
        ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
        // Reload all active bookyear dependent components
        ActiveProcesses ps = dataObject.getActiveProcesses();
        Vector activeProcesses = ps.elements();
        // Liability adapters are among the components reached here; their reload puts the new
        // bookyear into the filter.
        for (int i = 0; i < activeProcesses.size(); i++) {
          if (activeProcesses.get(i) instanceof BookyearDependentComponent) {
            ((BookyearDependentComponent) activeProcesses.get(i)).reload();
          }
        }
        return false;
      }
    });
    // The table is returned without a reload or a search bar; getChooseBookyearPanel reloads it
    // before adding it to the panel.
    return bookyearsTable;
  }
}
