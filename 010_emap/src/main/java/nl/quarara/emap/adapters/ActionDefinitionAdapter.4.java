package nl.quarara.emap.adapters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.StructureDataBean;
import nl.quarara.emap.db.StructureManagerFactory;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;

public class ActionDefinitionAdapter extends ProcessAwareAdapter
{
  public static final String PAGE = ActionDefinitionAdapter.class.getName();

  private ActionData currentActionDefinition;
  private ActionData tempActionDefinition;

  /*
   * Tab Structuur
   */
  private Structure currentRecordWrapper;
  private Mapping currentMappingRecordWrapper;
  private Mapping dummyCurrentMappingRecordWrapper;
  private MappingLineDataBean currentMappingLineWrapper;
  private Structure structureDataWrapperToRestore;
  private Collection<Structure> pathWrappers;
  private Collection<Structure> fieldWrappers;
  private Collection<Structure> recordWrappers;
  private Collection<Mapping> recordMappingWrappers;
  private Mapping recordMappingWrapper;
  private Tab[] tabs;
  private Field invoiceConstantField;
  private String invoiceConstantId;
  protected TableRowMethod structureTableRowMethod = null;

  /**
   * Orders structures by ascending sequence. It is used to sort recordWrappers after they are
   * loaded.
   */
  public class RecordWrapperComparator implements Comparator, Serializable
  {
    private static final long serialVersionUID = -5138422663378499203L;

    public int compare(Object o1, Object o2)
    {
      int returnCode = 0;
      try
      {
        // Subtracting the two sequences and narrowing to int only orders correctly while the
        // difference fits in an int. Any exception, such as a non-Structure element, is swallowed
        // and treated as equal (0).
        returnCode = new Long(((Structure)o1).getSequence() - ((Structure)o2).getSequence()).intValue();
      }
      catch (Exception e)
      {
      }
      return returnCode;
    }
  }

  public class RecordCollectionTable extends CollectionTable
  {
    public RecordCollectionTable(ObjectDataReader reader, Collection recordMappingWrappers, int pageSize) throws Exception
    {
      super(reader, recordMappingWrappers, pageSize);
    }

    public RecordCollectionTable(Class clss, Collection recordMappingWrappers, int pageSize) throws Exception
    {
      super(clss, recordMappingWrappers, pageSize);
    }

    /**
     * Refreshes each Mapping's data before the table redraws, so the rows show current values
     * rather than those cached when the collection was built. Every element must be a Mapping.
     */
    public void refresh() throws Exception
    {
      Iterator iterator = getCollection().iterator();
      while(iterator.hasNext())
      {
        ((Mapping)iterator.next()).refreshData();
      }
      super.refresh();
    }
  }

  /**
   * The invoice constant field is shown only for the csv and xml extensions. For any other
   * extension it keeps its current value and hidden state. Only csv also loads invoiceConstantId.
   */
  private void initInvoiceConstantField() throws Exception
  {
    if (("csv".equals(currentActionDefinition.getExtension())))
    {
      // Reloads the definition by primary key so the invoice constant comes from the stored row
      // rather than the in-memory copy.
      tempActionDefinition = ActionDataManagerFactory.getInstance().findByPrimaryKey(currentActionDefinition.getId());
      invoiceConstantField.setValue(tempActionDefinition.getInvoiceConstantField());
      invoiceConstantId = tempActionDefinition.getInvoiceConstantId();
      invoiceConstantField.setHidden(false);
    }
    if (("xml".equals(currentActionDefinition.getExtension())))
    {
      tempActionDefinition = ActionDataManagerFactory.getInstance().findByPrimaryKey(currentActionDefinition.getId());
      invoiceConstantField.setValue(tempActionDefinition.getInvoiceConstantField());
      invoiceConstantField.setHidden(false);
    }
  }

  private CollectionTable structureTable = null;
  /**
   * The names, labels and sizes arrays are matched by index and must stay the same length (5). The
   * tooltips cover only the first two headers.
   */
  private static final String[] S_NAMES = { "foldingState", "path", "notUsed", "name", "dummy" };
  private static final String[] S_LABELS = { "", "XML-niveau", "Niet in gebruik", "Elementnaam", "" };
  private static final short[] S_SIZES = { 20, 350, 20, 250, 125 };
  private static Transformer[] S_TRANSFORMERS = new Transformer[5];
  private static final String[] S_TOOLTIPS = new String[] { "", "Niet in gebruik" };

  private static final String CONDITION = "condition";
  private static final String LEVEL_BREAK = "levelBreak";

  private Action[] s_rowActions;
  private Action[] s_headerActions;

  private void initializeStructurePanel(Tab tab) throws Exception
  {
    Action toggleStructureFolding = new Action( "Rubrieken" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "toggleStructureFolding" );
    // This shares toggleStructureFolding with the folding action. That method decides by row type:
    // for a field it toggles notUsed, and for a path it toggles folding.
    Action toggleNotUsed = new Action( "(Niet) in gebruik" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "toggleStructureFolding" );
    Action addXMLField = new Action( "Toevoegen" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "addXMLFieldForm" );
    // Both delete row actions go to deleteXMLForm, which picks the field or level dialog based on
    // the selected row's type.
    Action deleteXMLLevel = new Action( "Verwijderen" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "deleteXMLForm" );
    Action deleteXMLField = new Action( "Verwijderen XML-Niveau" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "deleteXMLForm" );
    s_rowActions = new Action[] { toggleStructureFolding, toggleNotUsed, addXMLField, deleteXMLLevel, deleteXMLField };

    Action addStructure = new Action( "Toevoegen" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "addStructureForm" );
    s_headerActions = new Action[] { addStructure };
  }

  public DataObject addStructureForm( DataObject object ) throws Exception
  {
    object.addUIObject( addStructureWindow() );
    return object;
  }

  private Window addStructureWindow;
  private Field xmlPath;

  public Window addStructureWindow() throws Exception
  {
    addStructureWindow = new Window();
    FieldGroup fg = new FieldGroup();
    fg.forceBorder( false );
    xmlPath = new Field( "Niveau" );
    xmlPath.setLength( 50 );
    Action addStructure = new Action( "OK" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "addStructure" );
    addStructure.setIcon( "tick.png" );
    Action closeStructureWindow = new Action( "Annuleren" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "closeStructureWindow" );
    closeStructureWindow.setIcon( "cancel.png" );
    FloatBar fb = new FloatBar();
    addStructureWindow.setLabel( "Toevoegen_XML-rubriek" );
    fb.addAction( addStructure );
    fb.addAction( closeStructureWindow );
    fg.add( xmlPath );
    addStructureWindow.add( fg );
    addStructureWindow.add( fb );
    return addStructureWindow;
  }

  public DataObject addStructure( DataObject object ) throws Exception
  {
    StructureDataBean structureDataBean = new StructureDataBean();
    structureDataBean.setActionId( currentActionDefinition.getId() );
    int seqNr = 0;
    // Picks the highest sequence number used so far for this action. The new path is appended
    // after it, so it sorts last. Example: if the existing sequences are 1, 2 and 7, the new row
    // gets 8.
    FreeQuery qry = QueryFactory.createFreeQuery( Structure.class, "SELECT MAX( sequence ) FROM Structure WHERE actionId = " + currentActionDefinition.getId() );
    Object[][] maxRslt = qry.getResultArray();
    if ( maxRslt.length > 0 )
    {
      if ( maxRslt[0].length > 0 )
      {
        // MAX over no rows gives a single null cell, so an action with no structures yet starts
        // its numbering at 1.
        seqNr = maxRslt[0][0] == null ? 0 : ((Number)maxRslt[0][0]).intValue();
      }
    }
    structureDataBean.setSequence( seqNr + 1 );
    structureDataBean.setType( "path" );
    structureDataBean.setPath( xmlPath.getValue() );
    structureDataBean.setNotUsed( false );
    StructureManagerFactory.getInstance().create( structureDataBean );
    return closeStructureWindow( object );
  }

  public DataObject closeStructureWindow( DataObject object ) throws Exception
  {
    addStructureWindow.closeWindow( object );
    pathWrappers = null;
    object.addUIObject( new RedirectAction( getProcessAdapterPageName( PAGE ), "show", getProcess().getProcessId() ) );
    return showContinued( object );
  }

  private void setValuesStructureTab() throws Exception
  {
    // The grouped collections are rebuilt only when pathWrappers is null. Actions that change the
    // set of structures or the selected record set it to null to force a reload.
    if (pathWrappers == null)
    {
      pathWrappers = new ArrayList<>();
      fieldWrappers = new ArrayList<>();
      recordWrappers = new ArrayList<>();
      recordMappingWrappers = new ArrayList<>();
      Collection structuren = currentActionDefinition.getStructuresCollection( QueryFactory.create( "", "sequence" ) );
      Iterator sdwi = structuren.iterator();

      while (sdwi.hasNext())
      {
        Structure structure = (Structure)sdwi.next();

        if (structure.getType().equals( "path" ))
        {
          pathWrappers.add( structure );
        }
        else if (structure.getType().equals( "record" ))
        {
          // The first record structure becomes the current record. Later records with the same
          // sequence as the current one are also marked as selected.
          if (currentRecordWrapper == null)
          {
            structure.setSelected( true );
            currentRecordWrapper = structure;
          }
          else if (structure.getSequence() == currentRecordWrapper.getSequence())
          {
            structure.setSelected( true );
          }
          recordWrappers.add(structure);
        }
        else
        {
          fieldWrappers.add(structure);
        }
      }
      // The records are re-sorted by sequence here, even though the query already orders by
      // sequence.
      Collections.sort((List)recordWrappers, new RecordWrapperComparator());

      Collection mappings = currentActionDefinition.getMappingsCollection( QueryFactory.create( "", "mappingId" ) );
      Iterator mdwi = mappings.iterator();

      while (mdwi.hasNext())
      {
        Mapping mapping = (Mapping)mdwi.next();
        // Only mappings of field type "R" are kept as record mappings. Other mapping types do not
        // appear on this tab.
        if (mapping.getFieldType().equals( "R" ))
        {
          if (currentMappingRecordWrapper == null)
          {
            mapping.setSelected( true );
            currentMappingRecordWrapper = mapping;
          }
          else if (mapping.getMappingId() == currentMappingRecordWrapper.getMappingId() &&
                   mapping.getLevelId() == currentMappingRecordWrapper.getLevelId())
          {
            mapping.setSelected( true );
            currentMappingRecordWrapper = mapping;
          }
          recordMappingWrappers.add( mapping );
        }
      }
    }
    
    // Builds the visible rows: each path, followed by its fields when it is unfolded. A field
    // shows up only under a path whose path string is equal to its own. A field that matches no
    // path is never shown.
    Collection<Structure> newStructureDataWrappers = new ArrayList<>();

    Iterator pwi = pathWrappers.iterator();

    while (pwi.hasNext())
    {
      Structure pathWrapper = (Structure)pwi.next();
      newStructureDataWrappers.add( pathWrapper );
      if ( !pathWrapper.getFolded() )
      {
        Iterator fwi = fieldWrappers.iterator();
        while (fwi.hasNext())
        {
          Structure fieldWrapper = (Structure)fwi.next();
          if (pathWrapper.getPath().equals(fieldWrapper.getPath()))
          {
            newStructureDataWrappers.add(fieldWrapper);
          }
        }
      }
    }
    structureTable = new CollectionTable( Structure.class, newStructureDataWrappers, 14 );

    structureTable.setName( PAGE + "-S" );
    structureTable.setColumnNames( S_NAMES );
    structureTable.setColumnLabels( S_LABELS );
    structureTable.setColumnSizes( S_SIZES );
    structureTable.setDisplayTransformers( S_TRANSFORMERS );
    structureTable.setSortable( true );
    structureTable.setSelectable( false );
    // Brings the table back to the page that was visible before the action, using the row stored
    // as the first entry of that page.
    if (structureDataWrapperToRestore != null)
    {
      structureTable.setObjectPointer( structureDataWrapperToRestore );
    }
    TableHelper.createMenu( structureTable, s_headerActions, s_rowActions, structureTableRowMethod );
    structureTable.reload();
    TableHelper.setHeaderTooltips( structureTable, S_TOOLTIPS );

    // Tab index 1 holds the structure table. Its contents are replaced on every rebuild, so tabs
    // must already be initialised with at least two entries.
    tabs[1].removeAllChildUIObjects();
    tabs[1].add( structureTable );
  }

  public DataObject toggleStructureFolding( DataObject object ) throws Exception
  {
    Structure structureDataWrapper = (Structure)TableHelper.getSelectedItem( object );
    // For a field row this toggles notUsed in place and reloads only the current page, without
    // rebuilding the table. A path row changes which rows are visible, so the whole tab is
    // rebuilt.
    if (structureDataWrapper.getType().equals( "field" ))
    {
      structureDataWrapper.toggleNotUsed();
      structureTable.reloadPage();
      return object;
    }
    else
    if (structureDataWrapper.getType().equals( "path" ))
    {
      // Remembers the first row of the current page so the rebuilt table can return to the same
      // page.
      CursorEntry pe = (CursorEntry)structureTable.getCollectionCursor().getContentsCurrentPage().get( 0 );
      structureDataWrapperToRestore = (Structure)pe.getObject();
      structureDataWrapper.toggleFolding();
    }
    return showContinued( object );
  }

  /**
   * Handmatig toevoegen niveau/rubriek binnen structuur
   */
  public DataObject addXMLFieldForm( DataObject object ) throws Exception
  {
    CursorEntry pe = (CursorEntry)structureTable.getCollectionCursor().getContentsCurrentPage().get( 0 );
    structureDataWrapperToRestore = (Structure)pe.getObject();
    Structure structureLine = (Structure)TableHelper.getSelectedItem( object );
    object.addUIObject( createXMLFieldWindow( "add", structureLine ) );
    return object;
  }

  public DataObject deleteXMLFieldForm( DataObject object ) throws Exception
  {
    CursorEntry pe = (CursorEntry)structureTable.getCollectionCursor().getContentsCurrentPage().get( 0 );
    structureDataWrapperToRestore = (Structure)pe.getObject();
    xmlFieldToDelete = (Structure)TableHelper.getSelectedItem( object );
    object.addUIObject( createXMLFieldWindow( "delete", xmlFieldToDelete ) );
    return object;
  }

  private Window xmlFieldWindow;
  private Field xmlField;
  private Structure xmlFieldToDelete;
  private Structure xmlToDelete;

  public DataObject deleteXMLForm( DataObject object ) throws Exception
  {
    Structure structuur = (Structure)TableHelper.getSelectedItem( object );
    CursorEntry pe = (CursorEntry)structureTable.getCollectionCursor().getContentsCurrentPage().get( 0 );
    structureDataWrapperToRestore = (Structure)pe.getObject();
    // This is the same item as structuur. It is stored so that deleteXMLField or deleteXMLLevel
    // can act on it after the user confirms.
    xmlToDelete = (Structure)TableHelper.getSelectedItem( object );
    // A row type other than field or path adds no dialog, and the request returns unchanged.
    if (structuur.getType().equals( "field" ))
    {
      object.addUIObject( createXMLFieldWindow( "delete", xmlToDelete ) );
    }
    if (structuur.getType().equals( "path" ))
    {
      object.addUIObject( createXMLFieldWindow( "deleteXML-niveau", xmlToDelete ) );
    }
    return object;
  }

  /**
   * Window voor het toevoegen/verwijderen van een XML-niveau/rubriek
   */
  private Window createXMLFieldWindow( String windowType, Structure structuur ) throws Exception
  {
    xmlFieldWindow = new Window();
    FieldGroup fg = new FieldGroup();
    fg.forceBorder( false );
    // This replaces the xmlPath field of addStructureWindow. addXMLField then reads the read-only
    // path of the selected row from it.
    xmlPath = new Field( "Niveau" );
    xmlPath.setLength( 50 );
    xmlPath.setReadonly( true );
    xmlPath.setValue( structuur.getPath() );
    xmlField = new Field( "Rubriek" );
    xmlField.setLength( 30 );
    Action addXMLField = new Action( "OK" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "addXMLField" );
    addXMLField.setIcon( "add.png" );
    Action deleteXMLField = new Action( "OK" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "deleteXMLField" );
    deleteXMLField.setIcon( "delete.png" );
    Action deleteXMLLevel = new Action( "OK" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "deleteXMLLevel" );
    deleteXMLLevel.setIcon( "delete.png" );
    Action closeXMLFieldWindow = new Action( "Annuleren" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "closeXMLFieldWindow" );
    closeXMLFieldWindow.setIcon( "cancel.png" );
    FloatBar fb = new FloatBar();
    if (windowType.equals( "add" ))
    {
      xmlFieldWindow.setLabel( "Toevoegen XML-rubriek" );
      xmlField.setMandatory( true );
      addXMLField.setDefault( true );
      addXMLField.setValidationEnabled( true );
      fb.addAction( addXMLField );
    }
    else if (windowType.equals( "deleteXML-niveau" ))
    {
      xmlFieldWindow.setLabel( "Verwijderen_XML-niveau" );
      xmlField.setHidden( true );
      xmlField.setValue( structuur.getName() );
      deleteXMLLevel.setDefault( true );
      fb.addAction( deleteXMLLevel );
    }
    else
    {
      xmlFieldWindow.setLabel( "Verwijderen XML-rubriek" );
      xmlField.setReadonly( true );
      xmlField.setValue( structuur.getName() );
      deleteXMLField.setDefault( true );
      fb.addAction( deleteXMLField );
    }
    fb.addAction( closeXMLFieldWindow );
    fg.add( xmlPath );
    fg.add( xmlField );
    xmlFieldWindow.add( fg );
    xmlFieldWindow.add( fb );
    return xmlFieldWindow;
  }

  /**
   * Toevoegen rubriek binnen XML-structuur
   */
  public DataObject addXMLField( DataObject object ) throws Exception
  {
    StructureDataBean structureDataBean = new StructureDataBean();
    structureDataBean.setActionId( currentActionDefinition.getId() );
    int seqNr = 0;
    // This is the same next-sequence rule as addStructure. A field gets the next number for the
    // whole action, not for its own path, so the numbers of fields and paths are interleaved.
    FreeQuery qry = QueryFactory.createFreeQuery( Structure.class, "SELECT MAX( sequence ) FROM Structure WHERE actionId = " + currentActionDefinition.getId() );
    Object[][] maxRslt = qry.getResultArray();
    if ( maxRslt.length > 0 )
    {
      if ( maxRslt[0].length > 0 )
      {
        seqNr = maxRslt[0][0] == null ? 0 : ((Number)maxRslt[0][0]).intValue();
      }
    }
    structureDataBean.setSequence( seqNr + 1 );
    structureDataBean.setType( "field" );
    structureDataBean.setPath( xmlPath.getValue() );
    structureDataBean.setName( xmlField.getValue() );
    StructureManagerFactory.getInstance().create( structureDataBean );
    // Clearing pathWrappers makes setValuesStructureTab reload every structure from the database.
    // Without that, the new field would not show up in the table.
    pathWrappers = null;
    return showContinued( object );
  }

  public DataObject deleteXMLField( DataObject object ) throws Exception
  {
    // The row is removed from the database and from the cached field list. Unlike an add, this
    // does not force a full reload.
    xmlToDelete.delete();
    fieldWrappers.remove( xmlToDelete );
    return showContinued( object );
  }

  public DataObject deleteXMLLevel( DataObject object ) throws Exception
  {
    xmlToDelete.delete();
    // Removes only the path row. Fields that share its path stay in fieldWrappers but will no
    // longer be shown, because no path row matches them.
    pathWrappers.remove( xmlToDelete );
    return showContinued( object );
  }

  public DataObject closeXMLFieldWindow( DataObject object ) throws Exception
  {
    xmlFieldWindow.closeWindow( object );
    return object;
  }

  private RecordCollectionTable recordTable = null;
  private static final String[] R_NAMES_3 = { "selected", "xMLPath", "levelBreak", "condition" };
  private static final String[] R_LABELS_3 = { "Geselecteerd", "Significant XML-niveau", "level_break", "condition" };
  private static final short[] R_SIZES_3 = { 20, 400, 172, 172 };
  private static final String[] R_TOOLTIPS_3 = { "Geselecteerd" };
  private static final String[] R_NAMES = { "selected", "field", "fixedValue", "dummy" };
  private static final String[] R_LABELS = { "Geselecteerd", "Omschrijving record", "Significant XML-niveau", "" };
  private static final short[] R_SIZES = { 20, 255, 400, 88 };
  private static Transformer[] R_TRANSFORMERS = new Transformer[5];
  private static final String[] R_TOOLTIPS = { "Geselecteerd" };

  private Action[] r_headerActions;
  private Action[] r_rowActions;

  private Window recordDefinitionWindow;
  private Window levelBreakWindow;
  private Window conditionWindow;
  private Field recordDescription;
  private ComboBox comboXMLPaths;
  private CheckBox copyMappings;

  /**
   * Record definitie selecteren
   */
  public DataObject toggleSelected( DataObject object ) throws Exception
  {
    Mapping theRecordWrapper = (Mapping)TableHelper.getSelectedItem( object );
    // Selecting a record that is already selected does nothing. This avoids a reload of the
    // structure tab.
    if (theRecordWrapper.getSelected())
    {
      return object;
    }
    // Every other record mapping is unselected, so that at most one stays selected.
    // theRecordWrapper's flag is also set on each pass, so its final value follows whichever
    // mapping is visited last.
    Iterator rwi = recordMappingWrappers.iterator();
    while (rwi.hasNext())
    {
      Mapping recordMappingWrapper = (Mapping)rwi.next();
      if (recordMappingWrapper.equals( theRecordWrapper ))
      {
        recordMappingWrapper.setSelected( true );
        theRecordWrapper.setSelected( true );
      }
      else
      {
        recordMappingWrapper.setSelected( false );
        theRecordWrapper.setSelected( false );
      }
    }
    currentMappingRecordWrapper = theRecordWrapper;
    // Changing the record forces the structures to reload and clears the current mapping line.
    pathWrappers = null;
    currentMappingLineWrapper = null;
    return showContinued( object );
  }

  public DataObject editRecordDefinitionForm( DataObject object ) throws Exception
  {
    // Only the first selected row is edited. This line fails if the record table has no selection.
    dummyCurrentMappingRecordWrapper = (Mapping)TableHelper.getSelectedItems( recordTable, object )[0];
    recordDefinitionWindow = editRecordDefinitionWindow( "Wijzigen", dummyCurrentMappingRecordWrapper );
    Action editRecordDefinition = new Action( "OK" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "editRecordDefinition" );
    editRecordDefinition.setDefault( true );
    editRecordDefinition.setIcon( "tick.png" );
    FloatBar fb = new FloatBar();
    fb.addAction( editRecordDefinition );
    fb.addAction( new Action( "Annuleren" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "cancelCreateRecordDefinition" ).setIcon( "cancel.png" ) );
    recordDefinitionWindow.add( fb );
    object.addUIObject( recordDefinitionWindow );
    return object;
  }

}
