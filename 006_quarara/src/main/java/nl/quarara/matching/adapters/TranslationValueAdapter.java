/*
 * Shows and maintains the values of one translation table. The manager is fetched only on the
 * first show. On every show the selected Translation is read from the session, and a header panel
 * with that table's field and a maintenance panel are rebuilt and wrapped in a new window. The
 * maintenance table lists only the selected table's valueFrom/valueTo rows. Its
 * TranslationValueEditor shares the same header panel and Translation, so new values are tied to
 * that table.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.TranslationValue;
import nl.quarara.matching.db.TranslationValueManager;
import nl.quarara.matching.db.TranslationValueManagerFactory;
import nl.quarara.matching.ui.GeneralHelper;

public class TranslationValueAdapter extends ProjectProcessAwareAdapter {

    private static final long serialVersionUID = -5918749255884313792L;

    public static final String PAGE = TranslationValueAdapter.class.getName();

    private HeaderPanel headerPanel;
    private MaintenancePanel maintenancePanel;
    private Translation translation;
    private TranslationValueEditor editor;
    /**
     * Set once by initialize from dbData and reused by every later table and editor.
     */
    private TranslationValueManager manager;


    public TranslationValueAdapter(ESPProcess pProcess, DataObject pDataObject) throws Exception
    {
        super(pProcess, pDataObject);
    }

    /* ************************************************************************* */
    public DataObject show(DataObject pDataObject) throws Exception {
        if (!initialized)
           initialize(pDataObject);
        
        // Must hold a Translation, because createMaintenancePanel calls getTableId on it. It is
        // reread on every show, so the view follows the table currently selected.
        translation = (Translation) pDataObject.getSessionAttribute("SessionAttr_Translation_Table");
        // The header panel has to exist before createMaintenancePanel runs, which passes it to the
        // editor.
        createHeaderPanel(pDataObject);
        createMaintenancePanel(pDataObject);
        
        Window window = new Window();
        window.setLabel("Label.translationValues");
        
        Panel panel = new Panel();
        panel.addUIObject(headerPanel);
        panel.addUIObject(maintenancePanel);
        window.add(panel);

        pDataObject.addUIObject(window);
        return pDataObject;
    }

    /* ************************** Private methods ******************************** */
    private void initialize(DataObject pDataObject) throws Exception {

        this.manager = TranslationValueManagerFactory.getInstance(dbData);

        this.initialized = true;
    }
    /* ************************************************************************* */
    private void createHeaderPanel(DataObject pDataObject) throws Exception
    {
        headerPanel = new HeaderPanel();
        headerPanel.addUIObject(GeneralHelper.getTranslationTableField(translation ));
        
}


    

    /* ************************************************************************* */    
    private void createMaintenancePanel(DataObject pDataObject) throws Exception
    {
      // Pages hold Constants.NUMBEROFTABLEROWS rows; with the filter below, a tableId of O'K
      // becomes tableId=='O''K'.
      ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
      // Shows only rows of the selected table; the tableId is placed between quotes inside the
      // filter expression, its quotes doubled.
      table.setFilter("tableId=='" + String.valueOf(translation.getTableId()).replace("'", "''") + "'", null);
      table.setName("TranslationValueAdapter");
      // Column names, labels and sizes are parallel arrays: valueFrom and valueTo, each 200 wide.
      table.setColumnNames(new String[] { "valueFrom"
                                            ,"valueTo" });
                        
      table.setColumnLabels(
          new String[]{
              "Label.value-from", "Label.value-to", });
      
      // Column labels can be edited only when the session's MMUser is an admin.
      table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
      table.setColumnSizes(new short[]{200, 200});
      table.setDisplayTransformers(new Transformer[] { null, null });
      table.setMultipleSelectable();
      
      table.addDownloadCSVContextAction("Label.translationValues");
    	table.addDownloadPDFContextAction("Label.translationValues");
      
      editor = new TranslationValueEditor(manager, translation, headerPanel);            
      // Combines the table and the editor for TranslationValue objects, passing on the inherited
      // finish action.
      maintenancePanel = new MaintenancePanel(TranslationValue.class, "Label.translationValue", "Label.translationValues", table, editor, finish);
      maintenancePanel.setUseWindows(true);
      
    }

  
}
