package nl.quarara.emap.adapters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Condition;
import nl.quarara.emap.db.ConditionDataBean;
import nl.quarara.emap.db.ConditionManagerFactory;
import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.LevelBreakDataBean;
import nl.quarara.emap.db.LevelBreakManager;
import nl.quarara.emap.db.LevelBreakManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.emap.xml.DefinitionsReader;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;

public class ActionDefinitionAdapter extends ProcessAwareAdapter
{
  public static final String PAGE = ActionDefinitionAdapter.class.getName();

  private Mapping currentMappingRecordWrapper;
  private Mapping dummyCurrentMappingRecordWrapper;

  private Collection<Structure> recordWrappers;

  private static Transformer[] transformers;

  private Mapping recordMappingWrapper;

  private ColumnDefinition[] columnDefinitions;

  private CollectionTable levelBreakTable;
  private CollectionTable conditionTable;
  private CommonObjectDataReader conditionTableObjectReader;
  private Object[] deleteList;

  private RecordCollectionTable recordTable = null;
  private Window recordDefinitionWindow;
  private Window levelBreakWindow;
  private Window conditionWindow;

  /**
   * Row type for the level-break table; each row holds one column name.
   */
  public class LevelBreakTableEntry
  {
    private String field;

    public LevelBreakTableEntry(String field)throws Exception
    {
      this.field = field;
    }

    public String getField()throws Exception
    {
      return field;
    }
  }

  /**
   * Uses the first selected row of the record table as the reference position; at least one row
   * must be selected or the array access fails.
   */
  public DataObject insertRecordDefinitionBeforeForm(DataObject object) throws Exception
  {
    dummyCurrentMappingRecordWrapper = (Mapping)TableHelper.getSelectedItems(recordTable, object)[0];
    recordDefinitionWindow = createRecordDefinitionWindow("Invoegen voor",null, true);

    Action insertRecordDefinitionBefore = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionBefore").setIcon("tick.png");
    insertRecordDefinitionBefore.setValidationEnabled(true);
    insertRecordDefinitionBefore.setDefault(true);
    FloatBar fb = new FloatBar();
    fb.addAction(insertRecordDefinitionBefore);
    fb.addAction(new Action("Annuleren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("cancelCreateRecordDefinition").setIcon("cancel.png"));
    recordDefinitionWindow.add(fb);

    object.addUIObject(recordDefinitionWindow);
    return object;
  }

  /**
   * Same as the insert-before form, but the OK action calls insertRecordDefinitionAfter.
   */
  public DataObject insertRecordDefinitionAfterForm(DataObject object) throws Exception
  {
    dummyCurrentMappingRecordWrapper = (Mapping)TableHelper.getSelectedItems(recordTable, object)[0];
    recordDefinitionWindow = createRecordDefinitionWindow("Invoegen na",null, true);

    Action insertRecordDefinitionAfter = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionAfter").setIcon("tick.png");
    insertRecordDefinitionAfter.setValidationEnabled(true);
    insertRecordDefinitionAfter.setDefault(true);
    FloatBar fb = new FloatBar();
    fb.addAction(insertRecordDefinitionAfter);
    fb.addAction(new Action("Annuleren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("cancelCreateRecordDefinition").setIcon("cancel.png"));
    recordDefinitionWindow.add(fb);

    object.addUIObject(recordDefinitionWindow);
    return object;
  }

  /**
   * Copying from an existing definition is offered only when record wrappers are loaded and not
   * empty.
   */
  public DataObject createRecordDefinitionForm(DataObject object) throws Exception
  {
    boolean copyAllowed=true;

    if(recordWrappers==null || recordWrappers.isEmpty())
      copyAllowed=false;

    recordDefinitionWindow = createRecordDefinitionWindow("Toevoegen record definitie",null,copyAllowed);
    Action createRecordDefinition = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("createRecordDefinition").setIcon("tick.png");
    createRecordDefinition.setValidationEnabled(true);
    createRecordDefinition.setDefault(true);
    FloatBar fb = new FloatBar();
    fb.addAction(createRecordDefinition);
    fb.addAction(new Action("Annuleren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("cancelCreateRecordDefinition").setIcon("cancel.png"));
    recordDefinitionWindow.add(fb);

    object.addUIObject(recordDefinitionWindow);
    return object;
  }

  /**
   * Opens the level-break selection for the record in the selected table row; the chosen record is
   * kept so later actions can reach it.
   */
  public DataObject levelBreakDefinitionForm(DataObject object) throws Exception
  {
    recordMappingWrapper = (Mapping)TableHelper.getSelectedItem(object);
    levelBreakWindow = createLevelBreakWindow("Selectie Niveau-wisseling",recordMappingWrapper,false);
    object.addUIObject(levelBreakWindow);
    return object;
  }

  public DataObject closeLevelBreakWindow(DataObject object) throws Exception
  {
    levelBreakWindow.closeWindow(object);
    return object;
  }

  /**
   * Builds a window with a multi-select table of the definition's columns and OK and cancel
   * actions; OK replaces the stored level breaks of the record with the selection.
   */
  private Window createLevelBreakWindow(String label, final Mapping record, boolean copyAllowed) throws Exception
  {
    final String[] LEVEL_BREAK_NAMES=
    {
      "field"
    };
    final String[] LEVEL_BREAK_LABELS=
    {
      "Level break fields"
    };
    final short[] LEVEL_BREAK_SIZES=
    {
      350
    };
    // Ids are read once into finals so the anonymous actions below can use them.
    final long actionId = record.getActionId();
    final long mappingId = record.getMappingId();
    final long levelId = record.getLevelId();

    // Filter shared by the delete in the OK action; it is fixed when the window is built, so it
    // targets the record the window was opened for.
    String generalSelectDelete = "actionId" + " = '" + actionId + "' AND " + "mappingId" + " = '" + mappingId + "' AND " + "levelId" + " = '" + levelId+"'";

    levelBreakWindow = new Window();
    levelBreakWindow.setLabel(label);

    Collection levelBreaks = record.getLevelBreakCollection(QueryFactory.create());

    Iterator levelBreaksIterator = levelBreaks.iterator();
    final HashSet selectedLevelBreakValues = new HashSet();

    while(levelBreaksIterator.hasNext())
    {
      LevelBreak levelBreak = (LevelBreak)levelBreaksIterator.next();
      selectedLevelBreakValues.add(levelBreak.getField());
    }

    // The column choices come from the definition reader for the kind and lower-cased application
    // of the action definition stored on the process; every column becomes a selectable
    // level-break row.
    ActionData definition = (ActionData)getProcess().getAttribute("CurrentActionDefinition");
    columnDefinitions=DefinitionsReader.getColumnDefinitions(definition.getKind(),definition.getApplication().toLowerCase());

    Collection levelBreakLines = new ArrayList();
    // Collects the saved level-break field names so matching rows in the table can be preselected
    // when the table is built.
    while(levelBreaksIterator.hasNext())
    {
      LevelBreak levelBreak = (LevelBreak)levelBreaksIterator.next();
      levelBreakLines.add(new LevelBreakTableEntry(levelBreak.getField()));
    }

    for(int i = 0;i<columnDefinitions.length;i++)
    {
      levelBreakLines.add(new LevelBreakTableEntry(columnDefinitions[i].getName()));
    }

    // Page size of 10; rows whose field is already stored as a level break start out selected, so
    // reopening the window shows the current choice.
    levelBreakTable = new CollectionTable(LevelBreakTableEntry.class,levelBreakLines , 10) {
      protected void postprocesCreatedRow(TableRow row) throws Exception
      { LevelBreakTableEntry levelBreakTableEntry = (LevelBreakTableEntry)row.getObject();
        if(selectedLevelBreakValues.contains(levelBreakTableEntry.getField()))
          row.setSelected(true);
      }
    };
    levelBreakTable.setLabel(label);
    levelBreakTable.setColumnNames(LEVEL_BREAK_NAMES);
    levelBreakTable.setColumnLabels(LEVEL_BREAK_LABELS);
    levelBreakTable.setColumnSizes(LEVEL_BREAK_SIZES);
    levelBreakTable.setMultipleSelect(true);
    levelBreakWindow.add(levelBreakTable);
    levelBreakTable.reload();

    Action saveLevelBreakDefinition = new Action("OK") {
      public boolean execute(DataObject object) throws Exception
      {
        DBTransaction transaction = DBPersistenceManager.getNewTransaction();
        try
        {
          transaction.begin();
          LevelBreakManager levelBreakManager = LevelBreakManagerFactory.getInstance();
          // All level breaks for this action, mapping and level are removed first and then
          // re-created from the current selection, so the stored set always equals what is ticked;
          // an empty selection leaves none.
          levelBreakManager.generalDelete(generalSelectDelete);
          Collection collection = levelBreakTable.getSelectedObjects();
          // One bean is reused for every insert; only the field changes per selected row, while
          // the action, mapping, level and field ids stay those of the record.
          LevelBreakDataBean bean = new LevelBreakDataBean();
          bean.setActionId(record.getActionId());
          bean.setMappingId(record.getMappingId());
          bean.setLevelId(record.getLevelId());
          bean.setFieldId(record.getFieldId());

          for(Iterator iterator = collection.iterator();iterator.hasNext();)
          {
            LevelBreakTableEntry levelBreakTableEntry = (LevelBreakTableEntry)iterator.next();
            bean.setField(levelBreakTableEntry.getField());
            levelBreakManager.create(bean);
          }

          transaction.commit();
        }
        catch(Exception e)
        {
          // Delete and inserts share one transaction, so a failed insert rolls back the delete as
          // well and the old level breaks survive.
          transaction.rollback();
          throw e;
        }

        // Refresh and close run only after a successful commit; on failure the exception
        // propagates and the window stays open.
        recordTable.refresh();
        levelBreakWindow.closeWindow(object);
        return true;
      }
    }.setIcon("tick.png");
    saveLevelBreakDefinition.setDefault(true);
    FloatBar fb = new FloatBar();
    fb.addAction(saveLevelBreakDefinition);
    fb.addAction(new Action("Annuleren") {
      public boolean execute(DataObject object) throws Exception {
        levelBreakWindow.closeWindow(object);
        return true;
      }
    }.setIcon("cancel.png"));
    levelBreakWindow.add(fb);

    return levelBreakWindow;
  }

  /**
   * Opens the condition editor for the selected mapping record.
   */
  public DataObject conditionDefinitionForm(DataObject object) throws Exception
  {
    recordMappingWrapper = (Mapping)TableHelper.getSelectedItem(object);
    conditionWindow = createConditionWindow("Selectie Conditie",recordMappingWrapper,false);

    object.addUIObject(conditionWindow);
    return object;
  }

  public DataObject closeConditionWindow(DataObject object) throws Exception
  {
    conditionWindow.closeWindow(object);
    return object;
  }

  /**
   * Builds the condition editor: an input row to add a condition, the table of stored conditions,
   * and OK and cancel buttons.
   */
  private Window createConditionWindow(String label, final Mapping record, boolean copyAllowed) throws Exception
  {
    final long actionId = record.getActionId();
    final long mappingId = record.getMappingId();
    final long levelId = record.getLevelId();

    conditionWindow = new Window();
    conditionWindow.setLabel(label);

    Panel panel = new Panel();
    FieldGroup fieldGroupXMLPath = new FieldGroup();
    fieldGroupXMLPath.setLabel("Significant_XML-niveau");
    OutputField xmlPath = new OutputField("");
    xmlPath.setTranslatedLabel(record.getXMLPath().trim());
    fieldGroupXMLPath.add(xmlPath);
    conditionWindow.add(fieldGroupXMLPath);

    GridLayoutPanel addGridConditionPanel = new GridLayoutPanel();
    ESPGridLayout addConditionGrid = addGridConditionPanel.getGridLayout();

    final ComboBox conditionActionField = new ComboBox("");
    conditionActionField.setWidth("100");
    // The third argument marks the option as the default, so new conditions are "include" with "="
    // unless changed.
    conditionActionField.addOption("include", "include", true);
    conditionActionField.addOption("exclude", "exclude");

    addConditionGrid.add(conditionActionField, 0, 0, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

    final ComboBox conditionFilterField = new ComboBox("");
    conditionFilterField.setWidth("200");
    ActionData definition = (ActionData)getProcess().getAttribute("CurrentActionDefinition");
    // Same column list as the level-break window, offered as the field to filter on.
    columnDefinitions=DefinitionsReader.getColumnDefinitions(definition.getKind(),definition.getApplication().toLowerCase());

    for(int i = 0;i<columnDefinitions.length;i++)
    {
      ColumnDefinition columnDefinition = columnDefinitions[i];
      conditionFilterField.addOption(columnDefinition.getName(),columnDefinition.getName());
    }

    addConditionGrid.add(conditionFilterField, 0, 1, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

    final ComboBox conditionOperatorField = new ComboBox("");
    conditionOperatorField.setWidth("100");
    conditionOperatorField.addOption("=", "=", true);
    conditionOperatorField.addOption("<", "<");
    conditionOperatorField.addOption(">", ">");
    conditionOperatorField.addOption("<=", "<=");
    conditionOperatorField.addOption(">=", ">=");
    conditionOperatorField.addOption("<>", "<>");
    conditionOperatorField.addOption("contains", "contains");
    conditionOperatorField.addOption("startswith", "startswith");
    conditionOperatorField.addOption("endswith", "endswith");

    addConditionGrid.add(conditionOperatorField, 0, 2, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

    final Field conditionValueField = new Field("","valueField","");
    // The add action validates, so a condition cannot be added without a value.
    conditionValueField.setMandatory(true);

    addConditionGrid.add(conditionValueField, 0, 3, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

    Action conditionAction = new Action("toevoegen") {
      private static final long serialVersionUID = 1L;

      public boolean execute(DataObject object) throws Exception
      {
        ConditionDataBean bean = new ConditionDataBean();
        bean.setActionId(actionId);
        bean.setMappingId(mappingId);
        bean.setLevelId(levelId);

        // Sequence starts at 0 so that the first condition for this action, mapping and level gets
        // 1.
        int seqNr=0;
       // Get max sequence and increase
        FreeQuery qry = QueryFactory.createFreeQuery(Condition.class, "SELECT MAX( sequence ) FROM Condition WHERE actionId = '"+actionId+"' AND mappingId = '"+mappingId+"' AND levelId = '"+levelId+"'");
        Object[][] maxRslt = qry.getResultArray();
        // MAX over no rows yields a null cell, which is treated as 0; e.g. existing sequences 1, 2
        // and 5 give a new sequence of 6.
        if (maxRslt.length > 0 && maxRslt[0].length > 0)
          seqNr = maxRslt[0][0]==null?0:((Number)maxRslt[0][0]).intValue();

        bean.setSequence(seqNr+1);
        bean.setConditionIncludeExclude(conditionActionField.getValue());
        bean.setField(conditionFilterField.getValue());
        bean.setOperatorField(conditionOperatorField.getValue());
        bean.setValueField(conditionValueField.getValue());

        ConditionManagerFactory.getInstance().create(bean);

        // The table is rebuilt from storage ordered by sequence so the new condition appears last,
        // using the editable reader and a page size of 14.
        conditionTable.setNewCollection(getConditionTableObjectReader() ,record.getConditionCollection(QueryFactory.create("","sequence")), 14);
        conditionTable.reload();

        return true;
      }
    };

    conditionAction.setValidationEnabled(true).setIcon("add.png");

    addConditionGrid.add(conditionAction,0,4);
    addGridConditionPanel.setCSSClass("conditionpanel");
    addGridConditionPanel.setForceBorder(true);
    panel.addUIObject(addGridConditionPanel);
    conditionWindow.add(panel);

    conditionWindow.add(getConditionTable(record));

    FloatBar fb = new FloatBar();
    fb.addAction(new Action("OK") {
      public boolean execute(DataObject object) throws Exception {
        // Clearing the cached table makes the next opening of the window build a fresh table for
        // whatever record is then selected; getConditionTable reuses a non-null table.
        conditionTable = null;
        recordTable.refresh();
        conditionWindow.closeWindow(object);
        return true;
      }}.setIcon("tick.png")
    );
    fb.addAction(new Action("Annuleren") {
      public boolean execute(DataObject object) throws Exception {
        // Cancel also clears the cached table, but conditions added or deleted while the window
        // was open are already stored; only the record table refresh is skipped.
        conditionTable = null;
        conditionWindow.closeWindow(object);
        return true;
      }}.setIcon("cancel.png")
    );
    conditionWindow.add(fb);
    return conditionWindow;
  }

  /**
   * Lazily created and reused for every condition table reload; each cell for the four editable
   * columns is an input field that writes changes straight back to its Condition object.
   */
  private ObjectDataReader getConditionTableObjectReader()
  {
    if(conditionTableObjectReader==null)
    {
      conditionTableObjectReader = new CommonObjectDataReader(Condition.class){
        private static final long serialVersionUID = 1L;

        public Class getType(String key) throws Exception
        {

          return super.getType(key);
        }

        // Any key other than the four handled here falls back to the plain reflective value.
        public Object getValue(final Object object, String key) throws Exception
        {
          final Condition condition = (Condition)object;
          if("conditionIncludeExclude".equals(key)){
            Field field = new Field();
            field.setValue(condition.getConditionIncludeExclude());
            field.addOnChangeListener(new EventListener(){
              private static final long serialVersionUID = 1L;

              public void event(UIObject object, String to) throws Exception {
                condition.setConditionIncludeExclude(((Field)object).getValue());
              }
            });
            return field;
          }
          else if("field".equals(key))
          {
            Field field = new Field();
            field.setValue(condition.getField());
            field.addOnChangeListener(new EventListener(){
              private static final long serialVersionUID = 1L;

              public void event(UIObject object, String to) throws Exception {
                condition.setField(((Field)object).getValue());
              }
            });
            return field;
          }
          else if("operatorField".equals(key))
          {
            Field field = new Field();
            field.setValue(condition.getOperatorField());
            field.addOnChangeListener(new EventListener(){
              public void event(UIObject object, String to) throws Exception {
                condition.setOperatorField(((Field)object).getValue());
              }
            });
            return field;
          }
          else if("valueField".equals(key))
          {
            Field field = new Field();
            field.setValue(condition.getValueField());
            field.addOnChangeListener(new EventListener(){
              private static final long serialVersionUID = 1L;

              public void event(UIObject object, String to) throws Exception {
                condition.setValueField(((Field)object).getValue());
              }
            });

            return field;
          }
          return super.getValue(object, key);
        }

      };
    }
    return conditionTableObjectReader;
  }

  /**
   * Built only when no table is cached; the first load uses the record's conditions without a sort
   * order, while later reloads use the sequence-ordered query.
   */
  private CollectionTable getConditionTable(Mapping record)throws Exception
  {
    if(conditionTable ==null)
    {
      CommonObjectDataReader reader = new CommonObjectDataReader(Condition.class){
        private static final long serialVersionUID = 1L;

        public Class getType(String key) throws Exception
        {
          return super.getType(key);
        }
      };

      conditionTable = new CollectionTable(reader, record.getConditionCollection(null), 100);
      conditionTable.setSortable(true);
      // Rows are not selectable; deletion goes through the context menu instead.
      conditionTable.setSelectable(false);
      conditionTable.setColumnNames(new String[]{"conditionIncludeExclude","field","operatorField","valueField"});
      conditionTable.setColumnLabels(new String[]{"conditionIncludeExclude","conditionField","operatorField","valueField"});
      conditionTable.setColumnSizes(new short[]{100,200,120,325});
      conditionTable.setContextMenu(createContextMenuForConditionTable());
      // Only the first column, include or exclude, is shown translated with a capital first
      // letter; the other columns display as stored.
      conditionTable.setDisplayTransformers(new Transformer[]{new Transformer(){
        private static final long serialVersionUID = 1L;

        public Object transform(Object object) {
          return ESPTranslationContext.getTranslationHelper().translateFirstToUpper(String.valueOf(object));
        }
        }
        , null, null, null});

      conditionTable.reload();
    }

    return conditionTable;
  }

  private ContextMenu createContextMenuForConditionTable()throws Exception
  {
    ContextMenu contextMenu = new ContextMenu();
    // Deletes every selected condition row immediately, without a transaction, then reloads the
    // table ordered by sequence. Remaining sequence numbers are not renumbered, so gaps can occur.
    ContextAction deleteCondition = (ContextAction) new ContextAction("delete") {
      private static final long serialVersionUID = 1L;

      public boolean execute(DataObject object) throws Exception {
        deleteList = TableHelper.getSelectedItems(conditionTable, object);
        for (int i = 0; i < deleteList.length; i++) {
          Condition condition = (Condition)deleteList[i];
          condition.delete();
        }
        // The reload uses currentMappingRecordWrapper, not the record the window was opened for.
        conditionTable.setNewCollection(getConditionTableObjectReader() ,currentMappingRecordWrapper.getConditionCollection(QueryFactory.create("","sequence")) , 14);
        conditionTable.reload();
        return true;
      }
    }.setIcon("delete.png");
    // Context target 1 ties the action to the rows it is invoked on.
    deleteCondition.setContextTarget(1);
    contextMenu.addContextMenuItem(deleteCondition);
    return contextMenu;
  }

}
