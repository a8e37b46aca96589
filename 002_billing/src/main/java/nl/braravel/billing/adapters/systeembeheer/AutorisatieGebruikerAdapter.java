/*
 * Builds a screen where one Verzorgingsgebied is picked from a single-select table and the users
 * authorised for it are then ticked in a multi-select user table. main clears the screen, copies
 * the field keys from the helpers in fillKeyMaps and then builds the panel, whose first step,
 * initAutorisatieVerzorgingsgebiedData, derives the ordered user column settings from those keys,
 * so that order of calls is required. The editor's update screen is replaced by the user table,
 * with rows preselected from the existing authorisations. Saving walks every row of that table and
 * writes each row's selection as the authorisation state. The user table is held in a field shared
 * by getGebruikersPanel and updateObject.
 */
package nl.braravel.billing.adapters.systeembeheer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.connectors.AutorisatieVerzorgingsgebiedConnector;
import nl.braravel.billing.dbhelpers.AutorisatieVerzorgingsgebiedHelper;
import nl.braravel.billing.dbhelpers.GebruikerHelper;
import nl.braravel.billing.dbhelpers.VerzorgingsgebiedHelper;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.uiobjects.BillingMaintenancePanel;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.util.transformers.ImageTransFormer;
import nl.braravel.billing.util.transformers.SecurityControleTransFormer;
import nl.braravel.billing.validations.AutorisatieVerzorgingsgebiedValidationManager;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebied;
import nl.braravel.fak.algemeen.db.AutorisatieVerzorgingsgebiedManagerFactory;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.braravel.fak.algemeen.db.Verzorgingsgebied;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.VariableScreen;
import nl.quarara.esp.util.Transformer;

public class AutorisatieGebruikerAdapter extends BillingAdapter {

    public AutorisatieGebruikerAdapter(DataObject dataObject) throws Exception {
        super(dataObject);
    }
    
    /**
     * Pipe-separated key=value settings for the area table: column widths, table size, the
     * semicolon-separated columns to display and a page size of 50.
     */
    private static final String defaultVerzorgingsgebiedTableSettings = "selectColumn=22|verzGebiedCMSPRS=120|verzGebied=96|verzGebiedBibliotheek=166|verzGebiedTekst=359|verzorgingsgebiedNaam=120|tableWidth=980|tableHeight=339|columnsToDisplay=verzorgingsgebiedNaam;verzGebiedTekst;verzGebiedBibliotheek|pageSize=50";
    /**
     * Settings for the user table in the same format, with a page size of 25 and an ascending sort
     * on gebruikersCode.
     */
    private static final String defaultGebruikerTableSettings = "selectColumn=22|groepGebruikersCod12758=100|gebrAutCode=10|gebruikersCode=122|gebruikersNaam=304|gebrIndicatieGroep=64|gebrSecurityKontrole=152|vorigBoekjaar=40|vorigGebrGroep=30|vorigVerzGebied=30|tableWidth=694|tableHeight=339|columnsToDisplay=gebruikersCode;gebruikersNaam;gebrIndicatieGroep;gebrSecurityKontrole|pageSize=25|sortedColumn=gebruikersCode|desc=false";
    
    /**
     * The raw user keys from GebruikerHelper, filled in fillKeyMaps; the search and column arrays
     * below are copies of the same keys.
     */
    private HashSet gebruikerFieldKeySet;
    private String[] gebruikerSearchNames;
    private String[] gebruikerColumnNames;
    /**
     * This empty map is replaced in initAutorisatieVerzorgingsgebiedData before it is read.
     */
    private HashMap gebruikerOrderedSearchInputComponents = new HashMap();
    private String[] gebruikerOrderedColumnNames;
    private String[] gebruikerOrderedSearchNames;
    private String[] gebruikerOrderedFieldTypes;
    private String[] gebruikerOrderedColumnLabels;
    private String[] gebruikerOrderedToolTips;
    private boolean[] gebruikerColumnsSortable;
    private Transformer[] gebruikerDisplayTransFormers;
    private Set gebruikerOrderedFieldKeyMap;
    /**
     * Nothing in this class adds to this set, so it stays empty when passed to getColumnsSortable.
     */
    private Set nonSortableAutorisatieVerzorgingsgebiedColumnNames = new HashSet();
    
    private HashSet verzorgingsgebiedFieldKeySet;
    private String[] verzorgingsgebiedSearchNames;
    private String[] verzorgingsgebiedColumnNames;
    
    private Panel activePanel;
    
    /**
     * Holds the user table built by the most recent getGebruikersPanel call; updateObject reads
     * its rows, so saving applies to the area whose screen was opened last.
     */
    private BillingODBTable gebruikersODBTable;

    /**
     * fillKeyMaps must run before the panel is built, because initAutorisatieVerzorgingsgebiedData
     * reads gebruikerFieldKeySet and the arrays that fillKeyMaps sets.
     */
    public DataObject main(DataObject dataObject) throws Exception {
        clearScreen(true, false);
        fillKeyMaps();
        activePanel = getAutorisatieVerzorgingsgebiedPanel();
        dataObject.addUIObject(activePanel);
        return dataObject;
    }

    private Panel getAutorisatieVerzorgingsgebiedPanel() throws Exception {
        // Runs first so that gebruikerOrderedFieldKeyMap is set before the editor below is
        // constructed with it.
        initAutorisatieVerzorgingsgebiedData(dataObject);
        Panel panel = new Panel();
        BillingCollectionTable verzorgingsgebiedTable = new BillingCollectionTable(Verzorgingsgebied.class, VerzorgingsgebiedHelper.getDataOmgevingen(), 50);
        verzorgingsgebiedTable.setName("verzorgingsgebieden");
        verzorgingsgebiedTable.setColumnNames(verzorgingsgebiedColumnNames);
        verzorgingsgebiedTable.setDefaultSettings(defaultVerzorgingsgebiedTableSettings);
        // Three labels are set, and the second one is an empty string.
        verzorgingsgebiedTable.setColumnLabels(new String[]{"verzGebied", "", "verzGebiedBibliotheek"});
        verzorgingsgebiedTable.orderByColumn("verzorgingsgebiedNaam");
        verzorgingsgebiedTable.setTextCodeSingleObject("verzGebied");
        verzorgingsgebiedTable.setTextCodeMultipleObjects("verzGebieden");
        verzorgingsgebiedTable.setSortable(true);
        verzorgingsgebiedTable.setSingleSelectable();
        // The overrides below turn the update screen into the user authorisation step and make
        // saving write authorisation records rather than editing the area itself.
        BillingEditor autorisatieGebruikerEditor = new BillingEditor("autorisatie_verzorgingsgebied", AutorisatieVerzorgingsgebiedManagerFactory.getInstance(), "", AutorisatieVerzorgingsgebiedConnector.getInstance(), AutorisatieVerzorgingsgebiedValidationManager.getInstance(), gebruikerOrderedFieldKeyMap) {
            // Shows the user table for the chosen area instead of the default update screen
            public UIObject getUpdateScreen(Object object) throws Exception {
                VariableScreen screen = (VariableScreen)super.getUpdateScreen(object);
                Verzorgingsgebied verzorgingsgebied = (Verzorgingsgebied)object;
                // The area name is the key used to look up and store authorisations in
                // AutorisatieVerzorgingsgebiedHelper.
                return getGebruikersPanel(verzorgingsgebied.getVerzorgingsgebiedNaam());
            }
            // Stores the authorisation of every listed user according to its row selection
            public void updateObject(Object object, UIObject screen) throws Exception {
                Verzorgingsgebied verzorgingsgebied = (Verzorgingsgebied)object;
                // getRows returns the table's rows whether or not they are selected, so every
                // listed user is written: a selected row stores true and an unselected row stores
                // false, which removes an earlier tick.
                ArrayList selected = gebruikersODBTable.getRows();
                Iterator iterator = selected.iterator();
                while(iterator.hasNext()) {
                    TableRow row = (TableRow)iterator.next();
                    Gebruiker gebruiker = (Gebruiker)row.getObject();
                    AutorisatieVerzorgingsgebiedHelper.setGeautoriseerd(verzorgingsgebied.getVerzorgingsgebiedNaam(), gebruiker, row.isSelected());
                }
            }
        };
        // With editing, add/edit screens, delete and create all switched off, the panel only lets
        // existing areas be opened to change their user authorisations.
        autorisatieGebruikerEditor.setEditable(false);
        autorisatieGebruikerEditor.setAllowedToAddOrEditScreen(false);
        BillingMaintenancePanel autorisatieGebruikerMaintenancePanel = new  BillingMaintenancePanel(AutorisatieVerzorgingsgebied.class, "gebruiker", "autorisatie verzorgingsgebied", verzorgingsgebiedTable, autorisatieGebruikerEditor, getCloseAction());
        autorisatieGebruikerMaintenancePanel.setDeleteEnabled(false);
        autorisatieGebruikerMaintenancePanel.setCreateEnabled(false);
        autorisatieGebruikerMaintenancePanel.setUseWindows(true);
        panel.addUIObject(autorisatieGebruikerMaintenancePanel);
        return panel;
    }
    
    private String getCode() {
        
        return null;
    }
    
    /**
     * The parameter is final so the anonymous row subclass below can capture it; getUpdateScreen
     * passes the area name as this value.
     */
    private Panel getGebruikersPanel(final String verzorgingsgebiedCode) throws Exception {
        Panel panel = new Panel();
        gebruikersODBTable = new BillingODBTable(GebruikerManagerFactory.getInstance()) {
            // Only delegates to the base class, so rows are built as usual before
            // postprocesCreatedRow adjusts them.
            protected TableRow createTableRow(Object object) throws Exception {
                return super.createTableRow(object);
            }
            // Preselects the users that are already authorised for this area
            protected void postprocesCreatedRow(TableRow row) throws Exception {
                Gebruiker gebruiker = (Gebruiker)row.getObject();
                // Users who are not authorised keep their rows unselected, so on save their rows
                // store false.
                if(AutorisatieVerzorgingsgebiedHelper.isGeautoriseerd(verzorgingsgebiedCode, gebruiker)) {
                    row.setSelected(true);
                }
            }
        };
        gebruikersODBTable.setName("gebruikers");
        // The ordered arrays come from initAutorisatieVerzorgingsgebiedData, so this method
        // depends on that having run first.
        gebruikersODBTable.setColumnNames(gebruikerOrderedColumnNames);
        gebruikersODBTable.setDefaultSettings(defaultGebruikerTableSettings);
        gebruikersODBTable.setColumnTypes(gebruikerOrderedFieldTypes);
        gebruikersODBTable.setColumnLabels(gebruikerOrderedColumnLabels);
        gebruikersODBTable.setColumnTooltipCodes(gebruikerOrderedToolTips);
        gebruikersODBTable.setColumnSortable(gebruikerColumnsSortable);
        gebruikersODBTable.orderByColumn("gebruikersCode");
        gebruikersODBTable.setDisplayTransformers(gebruikerDisplayTransFormers);
        gebruikersODBTable.setTextCodeMultipleObjects("gebruikers");
        gebruikersODBTable.setTextCodeSingleObject("gebruiker");
        gebruikersODBTable.setSortable(true);
        // Multiple selection lets any number of users be ticked, since each row maps to one user's
        // authorisation flag.
        gebruikersODBTable.setMultipleSelectable();
        // Rows are loaded only after every column setting above is in place.
        gebruikersODBTable.reload();
        panel.addUIObject(gebruikersODBTable);
        panel.addUIObject(new Label("\nGeselecteerde gebruikers zijn geautoriseerd voor de gekozen dataomgeving.\n"));
        return panel;
    }

    public void close() throws Exception {
    	//NOP
    }
    
    /**
     * Returns the current data object unchanged, without rebuilding the panel.
     */
    public DataObject reload() throws Exception {
        return dataObject;
    }

    private void fillKeyMaps() throws Exception {
        verzorgingsgebiedFieldKeySet = VerzorgingsgebiedHelper.getVerzorgingsgebiedFieldKeySet();
        // HashSet iteration order is unspecified, so these arrays are only raw copies of the keys;
        // getOrderedArray later fixes their order using the locale.
        verzorgingsgebiedSearchNames = (String[])verzorgingsgebiedFieldKeySet.toArray(new String[verzorgingsgebiedFieldKeySet.size()]);
        verzorgingsgebiedColumnNames = (String[])verzorgingsgebiedFieldKeySet.toArray(new String[verzorgingsgebiedFieldKeySet.size()]);
        gebruikerFieldKeySet = GebruikerHelper.getGebruikerFieldKeySet();
        gebruikerSearchNames = (String[])gebruikerFieldKeySet.toArray(new String[gebruikerFieldKeySet.size()]);
        gebruikerColumnNames = (String[])gebruikerFieldKeySet.toArray(new String[gebruikerFieldKeySet.size()]);
    }

    private void initAutorisatieVerzorgingsgebiedData(DataObject dataObject) throws Exception {
        // Every ordered set and array here is derived with the data object's locale, so column
        // order and labels follow that locale.
        gebruikerOrderedFieldKeyMap = getOrderedSet(gebruikerFieldKeySet, dataObject.getLocale());
        gebruikerOrderedColumnNames = getOrderedArray(gebruikerColumnNames, dataObject.getLocale());
        gebruikerOrderedSearchNames = getOrderedArray(gebruikerSearchNames, dataObject.getLocale());
        gebruikerOrderedSearchInputComponents = getInputComponentsForSearchPanel(AutorisatieVerzorgingsgebied.class, gebruikerOrderedSearchNames, dataObject.getLocale());
        // The field types are taken from the Gebruiker manager for the ordered column names, so
        // they line up index by index with those names.
        gebruikerOrderedFieldTypes = getFieldTypes(GebruikerManagerFactory.getInstance(), gebruikerOrderedColumnNames);
        gebruikerColumnsSortable = getColumnsSortable(gebruikerOrderedColumnNames, nonSortableAutorisatieVerzorgingsgebiedColumnNames, false); 
        gebruikerOrderedColumnLabels = setLabels(gebruikerOrderedColumnNames, gebruikerOrderedColumnLabels, new String[0], "");
        gebruikerOrderedToolTips = setToolTips(gebruikerOrderedColumnNames, gebruikerOrderedToolTips, new String[0], "");
        // The gebrIndicatieGroep column is displayed through an ImageTransFormer with tick.png.
        gebruikerDisplayTransFormers  = setTransformer(gebruikerOrderedColumnNames, gebruikerDisplayTransFormers, new String[]{"gebrIndicatieGroep"}, new ImageTransFormer("tick.png"));
        // The second call receives the array returned by the first, so it builds on the
        // gebrIndicatieGroep transformer and adds SecurityControleTransFormer for
        // gebrSecurityKontrole.
        gebruikerDisplayTransFormers  = setTransformer(gebruikerOrderedColumnNames, gebruikerDisplayTransFormers, new String[]{"gebrSecurityKontrole"}, new SecurityControleTransFormer());
    }
}
