/*
 * Lists and maintains MMUser records in a searchable table with a UserEditor behind it. The first
 * show builds everything once in initialize. Every show then clears the screen and adds the same
 * maintenance panel, so the table, editor and filter settings from the first call stay in place.
 * The Refresh menu action points back at this adapter's show method.
 */
package nl.quarara.matching.adapters;

import com.ibm.as400.access.User;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserManager;
import nl.quarara.matching.db.MMUserManagerFactory;

public class UserAdapter extends ProjectProcessAwareAdapter
{

    private static final long       serialVersionUID = 8782355121966110309L;
    public static final String      PAGE = UserAdapter.class.getName();
   
    /**
     * NAMES, LABELS, SIZES, TYPES, SORTABLE and TRANSFORM are parallel arrays of six entries, one
     * per column in this order. Adding a column means extending all six.
     */
    private static final String [] NAMES = new String []{"id",
        "description",
        "userGroup",
        "admin",
        "hideCreateFilter",
        "showDoc",
    };

    private static final String [] LABELS = new String [] {
        "Label.id", "Label.description", "Label.userGroupId", "Label.admin", "Label.hide-create-filter-short", "Label.show-doc.short"
    };
    private static final short [] SIZES = new short [] {
    	 100, 300, 150, 50, 50, 50
   };
   private static final String [] TYPES = new String [] {
	   "text", "text", "text", "boolean", "boolean", "boolean"
   };
   private static final boolean [] SORTABLE = new boolean [] {
 	   true, true, true, true, true, true
   };
    
    
    private static final Transformer[] TRANSFORM = new Transformer[] {  null, null, null, null, null, null};
    
    private MaintenancePanel maintenancePanel;
    private DefaultEditor editor;
    private ODBTable table;
    /**
     * Fetched when the adapter is created and shared by the table and the UserEditor.
     */
    private MMUserManager manager = MMUserManagerFactory.getInstance();
    /**
     * Reruns show on this adapter within the process, which clears the screen and adds the panel
     * again.
     */
    private Action refresh = new Action("Button.Refresh")
        .setAdapter(getProcessAdapterPageName(PAGE))
        .setMethod("show")
        .setIcon("arrow_refresh.png");
    
    
    
    
    /* ************************************************************************* */
    /* ************************************************************************* */
    public UserAdapter(ESPProcess pProcess, DataObject pDataObject) throws Exception 
    {
        super(pProcess, pDataObject);
    }

    /* ************************************************************************* */
    public DataObject show(DataObject pDataObject) throws Exception {
        if (!initialized) 
           initialize(pDataObject);
        clearScreen(true, false);
        pDataObject.addUIObject(maintenancePanel);
        return pDataObject;
    }

    /* ************************** Private methods ******************************** */
    private void initialize(DataObject pDataObject) throws Exception {

        table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
        table.setName("UserAdapter");
        table.setColumnNames(NAMES);
        table.setColumnLabels(LABELS);
        // Column labels are editable only for an admin MMUser taken from the session context.
        table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
        table.setColumnSortable(SORTABLE);
        table.setColumnSizes(SIZES);
        table.setColumnTypes(TYPES);
        // Only three of the six columns are displayed; the others stay defined and still appear in
        // the search and filter panel built below.
        table.setColumnsToDisplay(new String [] { "id", "description", "userGroup"});
        table.setDisplayTransformers(TRANSFORM);
        table.setMultipleSelectable();
        table.addDownloadCSVContextAction("Label.Users");
		  	table.addDownloadPDFContextAction("Label.Users");
        TableHelper.createMenu(table, new Action[] {refresh}, null);
        table.setRowAction(null);

        // The LoginHelper must already be in the session, since UserEditor receives it as found
        // there.
        LoginHelper loginHelper = (LoginHelper)pDataObject.getSessionAttribute(LoginHelper.LOGINHELPER);
        
        editor = new UserEditor(manager, loginHelper);        
        
        maintenancePanel = new MaintenancePanel(User.class, "Label.User", "Label.Users", table, editor, finish);
        
        // The same names and labels serve as both the search fields and the filter fields, so
        // every column, displayed or not, is offered there.
        maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true));
        maintenancePanel.setUseWindows(true);
        
        // Reads the session user's hideCreateFilter setting once. Because initialize runs only on
        // the first show, a later change only takes effect with a new adapter.
        table.hideCreateFilterAction(
        		((MMUser)pDataObject.getSessionAttribute("MMUser")).getHideCreateFilter());
        
        initialized = true;
    }

}
