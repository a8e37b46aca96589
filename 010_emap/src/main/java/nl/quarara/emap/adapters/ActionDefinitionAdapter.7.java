package nl.quarara.emap.adapters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Condition;
import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.uiobjects.FTPSettingsPanel;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ConfirmationWindow;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.QueryFactory;

public class ActionDefinitionAdapter extends ProcessAwareAdapter {

    public static final  String            PAGE                          = ActionDefinitionAdapter.class.getName();

    private              ActionData          currentActionDefinition;
    private              int                    currentActionDefinitionType;

    private              Structure currentRecordWrapper;
    private              Mapping currentMappingRecordWrapper;

    private              Collection             allMappingLines;
    private              Collection<MappingLineDataBean> mappingLines;
    private              Collection<Mapping> recordMappingWrappers;
    private              FTPSettingsPanel ftpSettingsPanel;
    private              Tab[] tabs;
    private              int fieldTableCurrentPageNumber;

    private              CollectionTable        fieldTable                    = null;
    private static       String[]               names;
    private static       String[]               labels;
    private static       short[]                sizes;
    private static       Transformer[]             transformers;
    private static       String[]               tooltips;
            protected TableRowMethod mappingLineTableRowMethod = null;

    private RecordCollectionTable recordTable                  = null;
    private static final String[] R_NAMES_3                    = {"selected",            "xMLPath",         "levelBreak",         "condition"};
    private static final String[] R_LABELS_3                   = {"Geselecteerd",           "Significant XML-niveau",          "level_break",          "condition"};
    private static final short[]  R_SIZES_3                    = {20,                    400,                   172,                   172};
    private static final String[] R_TOOLTIPS_3                 = {"Geselecteerd"};
    private Action[] r_headerActions;
    private Action[] r_rowActions;

    private static final String[] NAMES_1A                     = {"ColumnIdForTable",    "ColumnName",             "FieldType",          "Value",         "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion", "Dummy"};
    private static final String[] LABELS_1A                    = {"Kolom",               "Kolomkop",               "Wordt gevuld met",   "Waarde",               "1",      "2",              "Vertaaltabel",         "Overige bewerking(en)", "" };

    private static final short[]  SIZES_1A                     = {60,                    200,                      200,                  200,                     20,       20,                20,                    20,                      20         };
    private static Transformer[]     TRANSFORMERS_1A              = new Transformer[9];
    private static final String[] TOOLTIPS_1A                  = {"1", "2", "Vertaaltabel", "Overige bewerking(en)"};

    private static final String[] NAMES_1B                     = {"ColumnIdForTable",    "FieldType",          "Value",         "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion", "Dummy"};
    private static final String[] LABELS_1B                    = {"Kolom",               "Wordt gevuld met",   "Waarde",               "1",      "2",              "Vertaaltabel",         "Overige bewerking(en)", "" };

    private static final short[]  SIZES_1B                     = {60,                    200,                  200,                     20,       20,                20,                    20,                     220         };
    private static Transformer[]     TRANSFORMERS_1B              = new Transformer[8];
    private static final String[] TOOLTIPS_1B                  = {"1", "2", "Vertaaltabel", "Overige bewerking(en)"};

    private static final String[] NAMES_2                      = {"FieldType",          "Value",         "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion", "hasRetrieveRubriekAccount",           "Finfield",          "Dummy" };
    private static final String[] LABELS_2                     = {"Soort_rubriek",               "Waarde",               "1",      "2",              "Vertaaltabel",         "Overige bewerking(en)", "Ophalen accountveld", "Gaat naar", ""};

    private static final short[]  SIZES_2                      = {200,                   200,                     20,       20,                20,                  20,                     20,            180,            80      };
    private static Transformer[]     TRANSFORMERS_2               = new Transformer[9];
    private static final String[] TOOLTIPS_2                   = {"1", "2", "Vertaaltabel", "Overige bewerking(en)", "Ophalen accountveld"};

    private static final String[] NAMES_3                      = {"parentPath",        "FieldType",           "Value",    "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion",   "XMLName" };
    private static final String[] LABELS_3                     = {"XML-pad", "Soort_rubriek",  "Naam / waarde",         "1",      "2",              "Vertaaltabel","",              "Overige bewerking(en)",     "Bestemd voor" };

    private static final short[]  SIZES_3                      = {20,                    255,                      200,                  20,       20,                 20,                20,            20,    180     };
    private static Transformer[]     TRANSFORMERS_3               = new Transformer[9];
    private static final String[] TOOLTIPS_3                   = {"XML-pad", "1", "2", "Vertaaltabel", "Overige bewerking(en)"};

    private static final String[] NAMES_4                      = {"parentPath",        "FieldType",           "Value",    "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion", "hasRetrieveRubriekAccount",                      "Finfield" };
    private static final String[] LABELS_4                     = {"XML-pad", "Soort_rubriek",  "Naam / waarde",         "1",      "2",              "Vertaaltabel",         "Overige bewerking(en)", "Ophalen accountveld",          "Bestemd voor" };

    private static final short[]  SIZES_4                      = {20,                    255,                      200,                  20,       20,                 20,                20,            20,               180     };
    private static Transformer[]     TRANSFORMERS_4               = new Transformer[9];
    private static final String[] TOOLTIPS_4                   = {"XML-pad", "1", "2", "Vertaaltabel", "Overige bewerking(en)", "Ophalen accountveld"};
    private Action[] m_rowActions;

    public class RecordCollectionTable extends CollectionTable {
        public RecordCollectionTable(ObjectDataReader reader, Collection recordMappingWrappers, int pageSize) throws Exception {
            super(reader, recordMappingWrappers, pageSize);
        }

        public RecordCollectionTable(Class clss, Collection recordMappingWrappers, int pageSize) throws Exception {
            super(clss, recordMappingWrappers, pageSize);
        }

        /**
         * Each Mapping refreshes its own data first so the table redraws from current values
         * rather than the cached ones.
         */
        public void refresh() throws Exception {
            Iterator iterator = getCollection().iterator();
            while(iterator.hasNext()) {
                ((Mapping) iterator.next()).refreshData();
            }
            super.refresh();
        }
    }

    /**
     * Sets up the row actions of the mapping line table and starts with no selected record.
     */
    private void initializeMappingPanel(Tab currentTab) throws Exception {
        Action edit = new Action("Wijzigen").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("editForm");
        Action copy = new Action("Kopi&euml;ren").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("copyForm");
        Action addBefore = new Action("Invoegen voor").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("addBeforeForm");
        Action addAfter = new Action("Invoegen na").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("addAfterForm");
        Action add = new Action("Toevoegen").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("addForm");
        Action delete = new Action("Verwijderen").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("deleteForm");
        m_rowActions = new Action[]{edit, copy, addBefore, addAfter, add, delete};

        currentMappingRecordWrapper = null;

    }

    /**
     * Chooses the column layout by action type: 1 is CSV with or without heading, 2 is CSV with
     * account fields, 3 exports XML, 4 imports XML; other types leave the tab unchanged.
     */
    private void setValuesColumnsTab() throws Exception {
        // The stored mapping line is dropped so a previous selection is not carried into the
        // rebuilt table.
        getProcess().removeAttribute("CurrentMappingDefinitionLine");
        switch (currentActionDefinitionType) {
            case 1:
                createMappingLinesForCSV();
                // With a heading row the table gains the column name column, so layout 1A has one
                // more column than 1B.
                if (currentActionDefinition.getHeading()) {
                    names = NAMES_1A;
                    labels = LABELS_1A;
                    sizes = SIZES_1A;
                    transformers = TRANSFORMERS_1A;
                    tooltips = TOOLTIPS_1A;
                    createFieldTableForCSV("_1A");
                }
                else {
                    names = NAMES_1B;
                    labels = LABELS_1B;
                    sizes = SIZES_1B;
                    transformers = TRANSFORMERS_1B;
                    tooltips = TOOLTIPS_1B;
                    createFieldTableForCSV("_1B");
                }
                break;
            case 2:
                createMappingLinesForCSV();
                names = NAMES_2;
                labels = LABELS_2;
                sizes = SIZES_2;
                transformers = TRANSFORMERS_2;
                tooltips = TOOLTIPS_2;
                createFieldTableForCSV("_2");
                break;
            case 3:
                setValuesForExportXML();
                break;
            case 4:
                setValuesForImportXML();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the mapping lines for CSV actions in fieldId order, replacing any previous list.
     */
    private void createMappingLinesForCSV() throws Exception {
        Collection mappings = currentActionDefinition.getMappingsCollection(QueryFactory.create("", "fieldId"));
        Iterator iterator = mappings.iterator();
        mappingLines = new ArrayList<>();
        while(iterator.hasNext()) {
            Mapping mappingDefinition = (Mapping) iterator.next();
            mappingLines.add(new MappingLineDataBean(mappingDefinition, currentActionDefinitionType));
        }
    }

    /**
     * Builds the CSV field table from mappingLines and the current static column settings, 14 rows
     * per page, and places it on the third tab; suffix keeps the table names apart per layout.
     */
    private void createFieldTableForCSV(String suffix) throws Exception {
        fieldTable = new CollectionTable(MappingLineDataBean.class, mappingLines, 14);
        fieldTable.setName(PAGE + suffix);
        fieldTable.setColumnNames(names);
        fieldTable.setColumnLabels(labels);
        fieldTable.setColumnSizes(sizes);
        fieldTable.setDisplayTransformers(transformers);
        fieldTable.setSortable(true);
        fieldTable.setSelectable(false);
        // A stored page number is restored only when positive, so a new table starts on its first
        // page.
        if (fieldTableCurrentPageNumber > 0) {
            fieldTable.getCursor().setPointerToStartPage(fieldTableCurrentPageNumber);
        }
        TableHelper.createMenu(fieldTable, null, m_rowActions, mappingLineTableRowMethod);
        fieldTable.reload();
        TableHelper.setHeaderTooltips(fieldTable, tooltips);
        // The tab is cleared first so repeated calls never stack several field tables.
        tabs[2].removeAllChildUIObjects();
        tabs[2].add(fieldTable);
    }

    private void setValuesForExportXML() throws Exception {
        Action createRecordDefinitionForm = new Action("Toevoegen").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("createRecordDefinitionForm");
        r_headerActions = new Action[]{createRecordDefinitionForm};

        Action toggleSelected = new Action("Selecteren").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("toggleSelected");
        Action editRecordDefinition = new Action("Wijzigen").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("editRecordDefinitionForm");
        Action insertRecordDefinitionBefore = new Action("Invoegen voor").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionBeforeForm");
        Action insertRecordDefinitionAfter = new Action("Invoegen na").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionAfterForm");
        Action deleteRecordDefinition = new Action("Verwijderen").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("confirmDeleteRecordDefinitionItem");
        Action levelBreakDefinition = new Action("level_break").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("levelBreakDefinitionForm");
        Action conditionDefinition = new Action("condition").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("conditionDefinitionForm");
        Action synchronize = new Action("Synchroniseren").
                setAdapter(getProcessAdapterPageName(PAGE)).setMethod("synchronize");

        r_rowActions = new Action[]{toggleSelected, editRecordDefinition, insertRecordDefinitionBefore, insertRecordDefinitionAfter, deleteRecordDefinition, levelBreakDefinition, conditionDefinition, synchronize};

        ObjectDataReader reader = new CommonObjectDataReader(Mapping.class) {
            public Object getValue(Object object, String name) throws Exception {
                Mapping mappingDefinition = (Mapping) object;
                if ("levelBreak".equals(name)) {
                    Collection collection = mappingDefinition.getLevelBreakCollection(null);
                    // A mapping without level breaks shows an empty cell rather than an empty
                    // joined string from the loop.
                    if (collection.size() == 0) {
                        return "";
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        Iterator iterator = collection.iterator();
                        while(iterator.hasNext()) {
                            // A separator is added only once something has been written, so the
                            // list never starts with ", ".
                            if (buffer.length() > 0) {
                                buffer.append(", ");
                            }
                            LevelBreak levelBreakDefinition = (LevelBreak) iterator.next();
                            buffer.append(levelBreakDefinition.getField());
                        }
                        // The joined names are cut to 20 characters plus "..." only past 23
                        // characters, so a result is never longer than 23; a 25-character list
                        // shows as its first 20 characters followed by "...".
                        if (buffer.length() > 23) {
                            buffer.setLength(20);
                            buffer.append("...");
                        }
                        return buffer.toString();
                    }
                }
                else if ("condition".equals(name)) {
                    Collection collection = mappingDefinition.getConditionCollection(null);
                    if (collection.size() == 0) {
                        return "";
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        Iterator iterator = collection.iterator();
                        while(iterator.hasNext()) {
                            if (buffer.length() > 0) {
                                buffer.append(", ");
                            }
                            Condition conditionDefinition = (Condition) iterator.next();
                            buffer.append(conditionDefinition.getField());
                        }
                        // Same truncation rule as the level break column: at most 23 characters,
                        // cut to 20 plus "..." when longer.
                        if (buffer.length() > 23) {
                            buffer.setLength(20);
                            buffer.append("...");
                        }
                        return buffer.toString();
                    }
                }
                return super.getValue(object, name);
            }
            // Both derived columns are built as text in getValue, so their type must be reported
            // as String or the table would use the Mapping property type for them.
            public Class getType(String name) throws Exception {
                if ("levelBreak".equals(name)) {
                    return String.class;
                }
                else if ("condition".equals(name)) {
                    return String.class;
                }
                return super.getType(name);
            }
        };
        // The record table shows three records per page; its refresh reloads each Mapping before
        // the base refresh.
        recordTable = new RecordCollectionTable(reader, recordMappingWrappers, 3);
        recordTable.setName(PAGE + "_R");
        recordTable.setColumnNames(R_NAMES_3);
        recordTable.setColumnLabels(R_LABELS_3);
        recordTable.setColumnSizes(R_SIZES_3);
        recordTable.setSortable(false);
        recordTable.setSelectable(false);
        TableHelper.createMenu(recordTable, r_headerActions, r_rowActions, new RecordTableRowMethod());
        // The pointer is moved only for sequences above 2; with a page size of 3 the lower ones
        // are already on the first page.
        if (currentRecordWrapper != null && currentRecordWrapper.getSequence() > 2L) {
            recordTable.setObjectPointer(currentRecordWrapper);
        }
        recordTable.reload();
        TableHelper.setHeaderTooltips(recordTable, R_TOOLTIPS_3);
        // The static column settings are replaced before the field table is built, since the table
        // reads them from these shared fields.
        names = NAMES_3;
        labels = LABELS_3;
        sizes = SIZES_3;
        transformers = TRANSFORMERS_3;
        tooltips = TOOLTIPS_3;

        mappingLines = new ArrayList<>();
        allMappingLines = new ArrayList<>();

        // With no record chosen both line lists stay empty, so the field table is shown without
        // rows.
        if (currentMappingRecordWrapper != null) {
            // Selects the record ("R") mappings of the chosen record for this action; the field
            // value is quoted through quoteLiteral so an apostrophe in it cannot end the SQL
            // literal.
            Collection colMappings = currentActionDefinition.getMappingsCollection(QueryFactory.create(
                    "actionId = " + currentMappingRecordWrapper.getActionId()
                    + " AND " + "field" + " = '" + quoteLiteral(currentMappingRecordWrapper.getField()) + "'" +
                            " AND " + "fieldType" + " = 'R'"));
            Iterator cmdwi = colMappings.iterator();
            Mapping mappingDefinition = null;
            while(cmdwi.hasNext()) {
                mappingDefinition = (Mapping) cmdwi.next();
                // Ordering by levelId then fieldId keeps each record or level mapping ahead of the
                // lines that belong to it, which the parent tracking below depends on.
                Collection mappings = currentActionDefinition.getMappingsCollection(QueryFactory.create("actionId = " + mappingDefinition.getActionId() + " AND " + "mappingId" + " = " + mappingDefinition.getMappingId(), "levelId,fieldId"));
                Iterator iterator = mappings.iterator();
                // Cleared so a mapping from the outer loop is never taken as a line of this
                // record.
                mappingDefinition = null;
                // Lines that appear before any "R" or "L" mapping keep a null parent.
                Mapping recordMappingDefinition = null;
                while(iterator.hasNext()) {
                    mappingDefinition = (Mapping) iterator.next();
                    // Record ("R") and level ("L") mappings become the parent of the lines that follow them
                    if (mappingDefinition.getFieldType().equals("R")) {
                        recordMappingDefinition = mappingDefinition;
                        continue;
                    }
                    if (mappingDefinition.getFieldType().equals("L")) {
                        recordMappingDefinition = mappingDefinition;
                        continue;
                    }
                    MappingLineDataBean mappingLineDataBean = new MappingLineDataBean(mappingDefinition, currentActionDefinitionType);
                    mappingLineDataBean.setParent(recordMappingDefinition);
                    mappingLines.add(mappingLineDataBean);
                }
                // A second pass over the same collection collects every mapping, including the "R"
                // and "L" ones skipped above, into allMappingLines.
                iterator = mappings.iterator();
                while(iterator.hasNext()) {
                    mappingDefinition = (Mapping) iterator.next();
                    allMappingLines.add(new MappingLineDataBean(mappingDefinition, currentActionDefinitionType));
                }
            }
        }

        // Unlike the CSV table this one shows 12 rows per page and sits below the record table on
        // the same tab.
        fieldTable = new CollectionTable(MappingLineDataBean.class, mappingLines, 12);
        fieldTable.setName(PAGE + "_M4");
        fieldTable.setColumnNames(names);
        fieldTable.setColumnLabels(labels);
        fieldTable.setColumnSizes(sizes);
        fieldTable.setDisplayTransformers(transformers);
        fieldTable.setSortable(true);
        fieldTable.setSelectable(false);
        if (fieldTableCurrentPageNumber > 0) {
            fieldTable.getCursor().setPointerToStartPage(fieldTableCurrentPageNumber);
        }
        TableHelper.createMenu(fieldTable, null, m_rowActions, mappingLineTableRowMethod);
        fieldTable.reload();
        TableHelper.setHeaderTooltips(fieldTable, tooltips);
        tabs[2].removeAllChildUIObjects();
        tabs[2].add(recordTable);
        tabs[2].add(fieldTable);
    }

    /**
     * Doubles each apostrophe so the value can sit inside a quoted SQL literal; null stays null.
     */
    private static String quoteLiteral(Object value) {
        return value == null ? null : String.valueOf(value).replace("'", "''");
    }

    /**
     * Asks for confirmation first; only the ok action runs deleteRecordDefinitionItem.
     */
    public DataObject confirmDeleteRecordDefinitionItem(DataObject object) throws Exception {
        object.addUIObject(new ConfirmationWindow("confirmation_deleting_mappings",
                new Action("ok").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("deleteRecordDefinitionItem")));
        return object;
    }

    /**
     * Shows the outcome of the connection check of the FTP settings panel as a message.
     */
    public DataObject ftpTest(DataObject object) throws Exception {
        object.addUIObject(new Message(ftpSettingsPanel.validateConnection(), "confirm"));
        return object;
    }

    /**
     * Removes the structures whose sequence equals the selected mapping id and then all mappings
     * with that id, before showing the page again; it needs a selected record mapping.
     */
    public DataObject deleteRecordDefinitionItem(DataObject object) throws Exception {
        Collection deleteStructureCollection = currentActionDefinition.getStructuresCollection(QueryFactory.create(
                "actionId = " + currentMappingRecordWrapper.getActionId()
                + " AND " + "sequence" + " = '" + currentMappingRecordWrapper.getMappingId() + "'"));
        Iterator iteratorDeleteStructures = deleteStructureCollection.iterator();
        Structure structure = null;
        while(iteratorDeleteStructures.hasNext()) {
            structure = (Structure) iteratorDeleteStructures.next();
            structure.delete();
        }
        Collection deleteMappingCollection = currentActionDefinition.getMappingsCollection(QueryFactory.create(
                "actionId = " + currentMappingRecordWrapper.getActionId()
                + " AND " + "mappingId" + " = '" + currentMappingRecordWrapper.getMappingId() + "'"));
        Iterator iteratorDeleteMappings = deleteMappingCollection.iterator();
        Mapping mapping = null;
        while(iteratorDeleteMappings.hasNext()) {
            mapping = (Mapping) iteratorDeleteMappings.next();
            mapping.delete();
        }
        return show(object);
    }

}
