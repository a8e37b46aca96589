/*
 * Presents liabilities in a maintenance panel that allows delete and details but not create or
 * edit. It also lets the user copy the checked liabilities, copy or print the open one, and drill
 * into a liability line. main renders whatever activePanel holds at the time. The line table's row
 * action swaps in a line details panel, and that panel's back action swaps the maintenance panel
 * back. After either copy, each active process that is a MainAdapter is forced to reload, and the
 * result is reported by throwing a UserConfirmationMessage.
 */
package nl.quarara.fms.div.adapters;

import java.util.ArrayList;
import java.util.Vector;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserConfirmationMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.div.dbhelpers.LiabilityDBHelper;

public class HistoryAdapter extends AbstractLiabilityAdapter
{
   private static final long serialVersionUID = 1L;
   /**
    * Built by the inherited factory during field initialization, so it exists before the
    * constructor body configures its buttons and actions.
    */
   private MaintenancePanel liabilityMaintenancePanel = createLiabilityMaintenancePanel(null);
   /**
    * The panel that main adds next. It is null until the end of the constructor, and the row and
    * back actions replace it after that.
    */
   private UIObject activePanel;


   public HistoryAdapter(DataObject _dataObject) throws Exception
   {
      super(_dataObject);
      liabilityMaintenancePanel.setEditEnabled(false);
      liabilityMaintenancePanel.setDeleteEnabled(true);
      liabilityMaintenancePanel.setCreateEnabled(false);
      liabilityMaintenancePanel.setDetailsEnabled(true);
      liabilityMaintenancePanel.setHeaderForMainScreen(new Header("history", "screen_name"));
      liabilityMaintenancePanel.addActionForMainButtonBar(new Action("copy")
      {
         @Override
         public boolean execute(DataObject object) throws Exception
         {
            // The main-bar copy works on the table's checked rows. An empty selection is rejected
            // with a translated message before copyLiabilities is reached.
            ArrayList selectedLiabilities = getTable().getSelectedObjects();
            if (selectedLiabilities.size() == 0)
            {
               throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-no-liabilities-selected-to-copy"));
            }
            LiabilityDBHelper.copyLiabilities(selectedLiabilities);
            getTable().undoSelections();
            // Walks the session's active processes and forces each MainAdapter to reload, through
            // the AbstractLiabilityAdapter cast, so it can list the new copies.
            Vector adapters = object.getActiveProcesses().elements();
            for (int i = 0; i < adapters.size(); i++)
            {
               if (adapters.get(i) instanceof MainAdapter)
               {
                  ((AbstractLiabilityAdapter) adapters.get(i)).forceReload();
               }
            }
            // The confirmation is delivered by throwing, so this execute never returns normally.
            throw new UserConfirmationMessage(ESPTranslationContext.getTranslationHelper().translate("msg-liabilties-copied"));
         }
      }.setIcon("page_white_copy.png"));
      liabilityMaintenancePanel.addActionForEditButtonBar(new Action("order-form", this, "orderFormPDF")
      {
         @Override
         public boolean execute(DataObject object) throws Exception
         {
            // Stores the liability being viewed under the Liability class name and returns false.
            // The action is a download action bound to orderFormPDF on this adapter.
            Liability liability = (Liability) liabilityMaintenancePanel.getActiveObject();
            putObject(Liability.class.getName(), liability);
            return false;
         }
      }.setIsDownloadAction(true).setIcon("page.png"));
      liabilityMaintenancePanel.addActionForEditButtonBar(new Action("copy")
      {
         @Override
         public boolean execute(DataObject object) throws Exception
         {
            // Copies only the liability open in the editor, then reloads MainAdapter processes the
            // same way the main-bar copy does.
            Liability liability = (Liability) liabilityMaintenancePanel.getActiveObject();
            LiabilityDBHelper.copyLiability(liability);
            Vector adapters = object.getActiveProcesses().elements();
            for (int i = 0; i < adapters.size(); i++)
            {
               if (adapters.get(i) instanceof MainAdapter)
               {
                  ((AbstractLiabilityAdapter) adapters.get(i)).forceReload();
               }
            }
            throw new UserConfirmationMessage(ESPTranslationContext.getTranslationHelper().translate("msg-liabilty-copied"));
         }
      }.setIcon("page_white_copy.png"));
      activePanel = liabilityMaintenancePanel;
   }


   /**
    * Adds whichever panel activePanel references, so a line details panel stays on screen across
    * requests until back is pressed.
    */
   public DataObject main(DataObject dataObject) throws Exception
   {
      clearScreen(true, false);
      dataObject.addUIObject(activePanel);
      return dataObject;
   }


   /**
    * The inherited liability logic reads these flags: history is true and accordeerder is false
    * for this adapter.
    */
   @Override
   boolean history()
   {
      return true;
   }


   @Override
   boolean accordeerder()
   {
      return false;
   }


   @Override
   protected Action getLineTableRowAction()
   {
      return new Action(this, getDefaultAction())
      {

         @Override
         public boolean execute(DataObject object) throws Exception
         {
            // Clears pending messages, then makes the clicked line's freshly built details panel
            // the one main renders.
            object.removeMessages();
            LiabilityLine line = (LiabilityLine) CommonTable.getClickedTableRowObject(object);
            activePanel = createDetailsLinePanel(line);
            return false;
         }
      };
   }


   private Panel createDetailsLinePanel(LiabilityLine line) throws Exception
   {
      Panel panel = new Panel();
      LiabilityLineEditor lineEditor = getLiabilityLineEditor();
      UIObject screen = lineEditor.getDetailsScreen(line);
      panel.addUIObject(new Header("details-liability-line", "screen_name"));
      panel.addUIObject(screen);
      // Both values are read from the liability editor's current inputs, so the line editor
      // receives the creditor and description of whatever liability that editor holds.
      lineEditor.setLiabilityCreditor(getLiabilityEditor().getInputComponent("name1").getValue());
      lineEditor.setDescription(getLiabilityEditor().getInputComponent("description").getValue());
      FloatBar bar = new FloatBar();
      bar.addAction(new Action("back", this, getDefaultAction())
      {

         @Override
         public boolean execute(DataObject object) throws Exception
         {
            // Back restores the maintenance panel. The details panel is rebuilt on the next row
            // click.
            activePanel = liabilityMaintenancePanel;
            return false;
         }
      }.setIcon("resultset_previous.png"));
      bar.addAction(getCloseAction().setIcon("cancel.png"));
      panel.addUIObject(bar);
      return panel;
   }

}
