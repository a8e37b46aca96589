package nl.quarara.emap.adapters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.StructureManagerFactory;
import nl.quarara.emap.db.StructurePK;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.QueryFactory;

@SuppressWarnings("serial")
public class ActionDefinitionAdapter extends ProcessAwareAdapter{
	
	public static final String PAGE = ActionDefinitionAdapter.class.getName();

	private ActionData currentActionDefinition;
	private int currentActionDefinitionType;
	
	private Structure currentRecordWrapper;
	private Mapping currentMappingRecordWrapper;
	private MappingLineDataBean currentMappingLineWrapper;

	private Collection<MappingLineDataBean> mappingLines;
	private Collection<Mapping> recordMappingWrappers;
	
	private Tab[] tabs;

	private boolean module; 
	private boolean batchType; 
	private boolean origin;
	private ComboBox comboModule = new ComboBox();
	private ComboBox comboRegister = new ComboBox();	
	private ComboBox comboBatchType = new ComboBox();
	/**
	 * The labels and keys are parallel arrays, with EMP preselected. initComboBoxes later replaces
	 * these options.
	 */
	private ComboBox comboOrigin = new ComboBox(null, new String[] { "", "eMapping", "Verplichting", "Betaling Batch Extern" }, new String[] { "", "EMP", "VPL", "BBT" }, "EMP");

	/**
	 * Display transformer for the "fixedValue" column. It turns a stored record key into the path
	 * of that record's structure.
	 */
	private class FixedValueTransformer implements Transformer{

		private static final long serialVersionUID = -2972613003942017617L;

		public Object transform(Object object) {
			String value = (String) object;
			if(value==null){
				return "";
			} else if (value.trim().length()==0){
				return "";
			} else {
				// The key is split on "Q". For example, "12Q3" gives actionId 12 and sequence 3. A
				// value with fewer than two parts shows as empty. A non-numeric part throws
				// NumberFormatException out of transform, because the parsing happens before the
				// try block.
				String[] pkParts = value.split("Q");
				if (pkParts.length<2){
					return "";
				} else {
					StructurePK pk = new StructurePK();
					pk.setActionId(new Long(pkParts[0]));
					pk.setSequence(new Long(pkParts[1]));
					pk.setType("record");
					String outValue = "";
					try { 
						// Only record-type structures are looked up. A missing record, or any
						// exception from the lookup, shows as an empty string instead of a path.
						Structure appendAt = StructureManagerFactory.getInstance().findByPrimaryKey(pk);
						if (appendAt == null){
							return outValue;
						}
						outValue = appendAt.getPath();
					} catch (Exception e) {
					}
					return outValue;
				}
			}
		}
	}
	
	/**
	 * Record table that refreshes every Mapping in its collection before the normal table refresh.
	 * Its collection must contain only Mapping objects.
	 */
	public class RecordCollectionTable extends CollectionTable {
		/**
		 * 
		 * @param reader
		 * @param objects
		 * @param rowsPerPage
		 * @throws Exception
		 */
		public RecordCollectionTable(ObjectDataReader reader, Collection objects, int rowsPerPage) throws Exception{
			super(reader, objects, rowsPerPage);
		}

		/**
		 * Constructor for RecordCollectionTable.
		 * @param aClass
		 * @param dataObjects
		 * @param rowsPerPage	 
		 * @throws Exception
		 */
		public RecordCollectionTable(Class aClass, Collection dataObjects, int rowsPerPage) throws Exception {
			super(aClass, dataObjects, rowsPerPage);
		}

		/**
		 * Refreshes the data of every mapping before refreshing the table.
		 */
		public void refresh() throws Exception {
			// Each mapping reloads its own data first, so the rows show current values after the
			// table refresh.
			Iterator it = getCollection().iterator();
			while (it.hasNext()){
				Mapping line = (Mapping) it.next();
				line.refreshData();
			}
			super.refresh();
		}
	}

	//=========================================================================== Import_xml record table
	
	private RecordCollectionTable recordTable = null;

	private static final String[] R_NAMES = new String[]{"selected", "field", "fixedValue", "dummy"};
	private static final String[] R_LABELS = new String[]{"Geselecteerd", "Omschrijving record", "Significant XML-niveau", ""};
	private static final short[] R_SIZES = new short[]{20,255, 400, 88};
	/**
	 * This has five slots while R_NAMES has four columns. Only slot 2 is ever filled.
	 */
	private static Transformer[] R_TRANSFORMERS = new Transformer[5]; 
	private static final String[] R_TOOLTIPS = new String[]{"Geselecteerd"};
	
	// Available actions.
	private Action[] r_headerActions;
	private Action[] r_rowActions;

	//=========================================================================== Import_xml mapping table

	private int fieldTableCurrentPageNumber;
	private CollectionTable fieldTable = null;
	private Collection allMappingLines;

	private static final String[] NAMES_4 = new String[]{"parentPath","FieldType", "Value", "dummy", "dummy", "hasTranslationTable", "hasDataConversion", "hasRetrieveRubriekAccount", "Finfield"};
	private static final String[] LABELS_4 = new String[]{"XML-pad","Soort_rubriek", "Naam / waarde", "1", "2", "Vertaaltabel", "Overige bewerking(en)", "Ophalen accountveld", "Bestemd voor"};
	private static final short[] SIZES_4 = new short[]{20, 255, 200, 20, 20, 20, 20, 20, 180};
	private static Transformer[] TRANSFORMERS_4 = new Transformer[9]; 
	private static final String[] TOOLTIPS_4 = new String[]{"XML-pad", "1", "2", "Vertaaltabel", "Overige bewerking(en)", "Ophalen accountveld"};

	// Available actions.
	private Action[] m_rowActions;

	private static String[] names;
	private static String[] labels;
	private static short[] sizes;
	private static Transformer[] transformers;
	private static String[] tooltips;
	protected TableRowMethod mappingLineTableRowMethod = null;
	private int MODE;


	
	//================================================================================= Main methods

	private void setValuesForImportXML() throws Exception {
		// Header actions.        
		Action addRecordAction = new Action("Toevoegen").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("createRecordDefinitionForm");
		r_headerActions = new Action[] { addRecordAction };

		// Available actions.
		Action select = new Action("Selecteren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("toggleSelected");
		Action editRecordAction = new Action("Wijzigen").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("editRecordDefinitionForm");
		Action addRecordBeforeAction = new Action("Invoegen voor").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionBeforeForm");
		Action addRecordAfterAction = new Action("Invoegen na").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionAfterForm");
		Action deleteRecordAction = new Action("Verwijderen").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("confirmDeleteRecordDefinitionItem");
		Action syncronizeAction = new Action("Synchroniseren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("synchronize");
		r_rowActions = new Action[] { select, editRecordAction, addRecordBeforeAction, addRecordAfterAction, deleteRecordAction, syncronizeAction };

		// Three rows per page. The records are not sortable, so their stored order is kept.
		recordTable = new RecordCollectionTable(Mapping.class, recordMappingWrappers, 3);
		recordTable.setName(PAGE + "_R");
		recordTable.setColumnNames(R_NAMES);
		recordTable.setColumnLabels(R_LABELS);
		recordTable.setColumnSizes(R_SIZES);
		// Index 2 lines up with "fixedValue" in R_NAMES. The other slots stay null. The array is
		// static, so every adapter instance shares it.
		R_TRANSFORMERS[2] = new FixedValueTransformer();
		recordTable.setDisplayTransformers(R_TRANSFORMERS);
		recordTable.setSortable(false);
		recordTable.setSelectable(false);
		TableHelper.createMenu(recordTable, r_headerActions, r_rowActions, new RecordTableRowMethod());
		
		// The pointer is only moved for records whose sequence is above 2. Otherwise the table
		// opens at its default position.
		if (currentRecordWrapper!= null && currentRecordWrapper.getSequence() > 2){
			recordTable.setObjectPointer(currentRecordWrapper);
		}
		recordTable.reload();
		TableHelper.setHeaderTooltips(recordTable, R_TOOLTIPS);
				
		// These statics are shared by all instances. They are overwritten on every call.
		names = NAMES_4;
		labels=	LABELS_4;
		sizes = SIZES_4;
		transformers = TRANSFORMERS_4;
		tooltips = TOOLTIPS_4;

		mappingLines = new ArrayList<MappingLineDataBean>();
		allMappingLines = new ArrayList();

		if (currentMappingRecordWrapper!=null){
			// The field value is embedded in the query text. escapeLiteral doubles its quotes, so
			// "a'b" becomes "a''b". actionId is a number and is concatenated unquoted.
			Collection<Mapping> currentRecord = currentActionDefinition.getMappingsCollection(
					QueryFactory.create("actionId" + " = " + currentMappingRecordWrapper.getActionId() + " AND " 
									  + "field" + " = '" + escapeLiteral(currentMappingRecordWrapper.getField()) + "'" + " AND " 
									  + "fieldType" + " = 'R'"));
			MappingLineDataBean mappingLineDataBean = null;
			Mapping mapping = null;
			for (Iterator<Mapping> recordIterator = currentRecord.iterator(); recordIterator.hasNext();){
				mapping = recordIterator.next();
				Collection<Mapping> field = currentActionDefinition.getMappingsCollection(
						QueryFactory.create("actionId" + " = " + mapping.getActionId() + " AND " 
										  + "mappingId" + " = " + mapping.getMappingId(), "levelId" + "," + "fieldId"));
				mapping = null;
				Mapping parent= null;
				for (Iterator<Mapping> fieldIterator = field.iterator(); fieldIterator.hasNext();){
					mapping = fieldIterator.next();
					//
					//   Filter out  rows of type 'R' and/or 'L'  (outside fieldSet)
					//
					if (mapping.getFieldType().equals("R")){
						parent = mapping;
						continue;
					} else if (mapping.getFieldType().equals("L")){
						parent = mapping;
						continue;
					} 
					//
					//   All other rows are shown in the table
       				//
					mappingLineDataBean = new MappingLineDataBean(mapping, currentActionDefinitionType);
					mappingLineDataBean.setParent(parent);
					mappingLines.add(mappingLineDataBean);
				}
				
				// This second pass keeps every row, record and level rows included. The detail
				// adapter receives this full list when a record is selected.
				for (Iterator<Mapping> fieldIterator = field.iterator(); fieldIterator.hasNext();){
					mapping = fieldIterator.next();
					//
					//   Collect all rows, record and level rows included
        			//
					allMappingLines.add(new MappingLineDataBean(mapping, currentActionDefinitionType));
				}
			}
		}

		// Twelve field lines per page. Unlike the record table, this one is sortable.
		fieldTable = new CollectionTable(MappingLineDataBean.class, mappingLines, 12);
		fieldTable.setName(PAGE + "_M" + 4);
		fieldTable.setColumnNames(names);
		fieldTable.setColumnLabels(labels);
		fieldTable.setColumnSizes(sizes);
		fieldTable.setDisplayTransformers(transformers);
		fieldTable.setSortable(true);
		fieldTable.setSelectable(false);

		// The page remembered by detailAdapterReturnMethod is restored here. Zero means no page
		// was recorded.
		if (fieldTableCurrentPageNumber>0){
			fieldTable.getCursor().setPointerToStartPage(fieldTableCurrentPageNumber);
		}

		TableHelper.createMenu(fieldTable, null, m_rowActions, mappingLineTableRowMethod);
		fieldTable.reload();
		TableHelper.setHeaderTooltips(fieldTable, tooltips);

		// This assumes tabs holds at least three tabs. Index 2 is rebuilt from scratch on every
		// call, so the tables are never added twice.
		tabs[2].removeAllChildUIObjects();
		tabs[2].add(recordTable);
		tabs[2].add(fieldTable);
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal. Null passes through
	 * as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	// =========================================================================================== Add/Edit/Insert/Delete Record Methods
	
	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject editForm(DataObject dataObject) throws Exception {
		// Mode 1 is edit, 2 is insert before, 3 is insert after, 4 is delete, 5 is copy, and 6 is
		// add. The detail adapter reads these numbers back.
		MODE = 1;
		return exitToDetailAdapter(dataObject);
	}


	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject addBeforeForm(DataObject dataObject) throws Exception {
		MODE = 2;
		return exitToDetailAdapter(dataObject);
	}


	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject addAfterForm(DataObject dataObject) throws Exception {
		MODE = 3;
		return exitToDetailAdapter(dataObject);
	}


	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject deleteForm(DataObject dataObject) throws Exception {
		MODE = 4;
		return exitToDetailAdapter(dataObject);
	}

	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject copyForm(DataObject dataObject) throws Exception {
		MODE = 5;
		return exitToDetailAdapter(dataObject);
	}

	/**
	 *  
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject addForm(DataObject dataObject) throws Exception {
		MODE = 6;
		return exitToDetailAdapter(dataObject);
	}

	/**
	 * Shared exit for the maintenance actions. Each caller sets MODE first, so MODE must be
	 * assigned before this runs.
	 */
	private DataObject exitToDetailAdapter (DataObject dataObject) throws Exception {
		// Remember the selected line.
		currentMappingLineWrapper = (MappingLineDataBean) TableHelper.getSelectedItem(dataObject);
		// Hand the return point, the lines and the maintenance mode over to the detail adapter
		getProcess().setAttribute("MappingDefinitionDetailAdapterReturnPage", getProcessAdapterPageName(PAGE));
		getProcess().setAttribute("MappingDefinitionDetailAdapterReturnMethod", "???");
		getProcess().setAttribute("CurrentMappingDefinitionLine", currentMappingLineWrapper);
		// With a record selected, the detail adapter gets all rows, including the 'R' and 'L'
		// rows. Otherwise it gets only the displayed lines.
		if (currentMappingRecordWrapper!=null){
			getProcess().setAttribute("MappingDefinitionLines", allMappingLines);
		} else {
			getProcess().setAttribute("MappingDefinitionLines", mappingLines);
		}
		// MODE goes to the detail adapter as a string, "1" to "6".
		getProcess().setAttribute("MaintenanceMode", MODE+"");
		dataObject.addUIObject(new RedirectAction(
					getProcessAdapterPageName(MappingDefinitionDetailAdapter.PAGE),
					"show", getProcess().getProcessId()));
		
		return dataObject;
	}
	
	/**
	 * Return point from the MappingDefinitionDetailAdapter.
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject detailAdapterReturnMethod(DataObject dataObject) throws Exception {
		// The current page is saved before showContinued rebuilds fieldTable, so the user comes
		// back to the same page.
		fieldTableCurrentPageNumber = fieldTable.getCursor().getCurrentPageNumber().intValue();
		return showContinued(dataObject);
	}

	/**
	 * setComboBoxes() 
	 * @param read
	 * @throws Exception
	 */
	private void setComboBoxes(boolean read) throws Exception {

		// invoermodule
		if (origin) comboOrigin = setComboBox(comboOrigin, "eMapping", "EMP");

		// Register 010 keeps three batch types to choose from. It clears the options directly
		// instead of calling setComboBatchType, so this happens even when batchType is false.
		if (comboRegister.getSelectedOptionValue().equals("010")){
			setComboModule("Grootboek", "0100");
			comboBatchType.clearOptions();
			comboBatchType.removeInvalidTag();
			comboBatchType.addOption("Werkelijk", "W");
			comboBatchType.addOption("Begroot", "B");
			comboBatchType.addOption("Potlood", "P");
			comboBatchType.setDefaultOptionValue("W");
		} 
		if (comboRegister.getSelectedOptionValue().equals("050")){
				setComboModule("Debiteuren/Crediteuren", "0200");
				setComboBatchType("Werkelijk", "W");
		}
		if (comboRegister.getSelectedOptionValue().equals("070")){
				setComboModule("Ext. Batch Betalingen", "0200");
				setComboBatchType("Werkelijk", "W");
				// For register 070 the origin still offers a choice between eMapping and external
				// batch payment, defaulting to EMP.
				if (origin){
					comboOrigin.clearOptions();
					comboOrigin.addOption("eMapping", "EMP");
					comboOrigin.addOption("Betaling Batch Extern", "BBT");
					comboOrigin.setDefaultOptionValue("EMP");
				}
		} 
		// From here on the register is compared by getValue rather than getSelectedOptionValue. A
		// null value throws here.
		if (comboRegister.getValue().equals("120")){
				setComboModule("Verplichtingen", "0510");
				setComboBatchType("Werkelijk", "W");
				// This goes straight to setComboBox, so the origin is fixed to VPL even when
				// origin is false.
				comboOrigin = setComboBox(comboOrigin, "Verplichting", "VPL");
		} 
		if (comboRegister.getValue().equals("130") || comboRegister.getValue().equals("140") || comboRegister.getValue().equals("145") ){
				setComboModule("Facturen in omloop", "0500");
				setComboBatchType("Werkelijk", "W");
		} 
		if (comboRegister.getValue().equals("150")){
				setComboModule("Meerjarenbegroting", "0700");
				setComboBatchType("Meerjarenbegroting", "M");
		} 
		if (comboRegister.getValue().equals("160")){
				setComboModule("Begrotingssoorten", "0710");
				setComboBatchType("Begroot", "B");
		}
	}
	
	/**
	 * setComboModule() 
	 * @param sVal
	 * @param sKey
	 * @throws Exception
	 */
	private void setComboModule(String sVal, String sKey) throws Exception {
		// Only narrows the module combo when the module flag is set. Otherwise the full option
		// list stays.
		if (module) comboModule = setComboBox(comboModule, sVal, sKey);
	}

	/**
	 * setComboBatchType() 
	 * @param sVal
	 * @param sKey
	 * @throws Exception
	 */
	private void setComboBatchType(String sVal, String sKey) throws Exception {
		// Only narrows the batch type combo when the batchType flag is set.
		if (batchType) comboBatchType = setComboBox(comboBatchType, sVal, sKey);
	}

	
	/**
	 * setComboBox() 
	 * @param aCombobox
	 * @param sVal
	 * @param sKey
	 * @throws Exception
	 */
	private ComboBox setComboBox(ComboBox aCombobox, String sVal, String sKey) throws Exception {
		// Reduces the combo to one option and selects it, both as option and as string value. It
		// returns the same instance it was given.
		aCombobox.clearOptions();
		aCombobox.removeInvalidTag();
		aCombobox.addOption(sVal, sKey);
		aCombobox.setSelectedOptionValue(sKey);
		aCombobox.setValueAsString(sKey);
		return aCombobox;
	}

	
	/**
	 * initComboBoxes()
	 * @throws Exception
	 */
	private void initComboBoxes() throws Exception {

		comboRegister.clearOptions();
		comboRegister.addOption(" ", " ");
		comboRegister.addOption("Financiele mut.batch", "010");
		comboRegister.addOption("factuur batch", "050");             
		comboRegister.addOption("betalingsbatch", "070");            
		comboRegister.addOption("Verplichting batch", "120");        
		comboRegister.addOption("Omloop batch", "130");              
		comboRegister.addOption("Factuurregister batch", "140");     
		comboRegister.addOption("Factuurreg. omloop batch", "145");  
		comboRegister.addOption("Meerjaren begroting", "150");       
		comboRegister.addOption("Begroting", "160");       
		// The blank option " " is the default, so no register branch in setComboBoxes matches
		// until the user picks one.
		comboRegister.setDefaultOptionValue(" ");

		comboModule.clearOptions();
		comboModule.addOption(" ", " ");
		comboModule.addOption("Grootboek", "0100");
		comboModule.addOption("Debiteuren/Crediteuren", "0200");
		// Two modules share key 0200. Selecting by key cannot tell them apart.
		comboModule.addOption("Ext. Batch Betalingen", "0200");
		comboModule.addOption("Facturen in omloop", "0500");
		comboModule.addOption("Verplichtingen", "0510");
		comboModule.addOption("Meerjarenbegroting", "0700");
		comboModule.addOption("Begrotingssoorten", "0710");

		comboBatchType.clearOptions();
		comboBatchType.addOption(" ", " ");
		comboBatchType.addOption("Begroot", "B");
		comboBatchType.addOption("Werkelijk", "W");
		comboBatchType.addOption("Potlood", "P");
		comboBatchType.addOption("Meerjarenbegroting", "M");

		comboOrigin.clearOptions();
		comboOrigin.addOption(" ", " ");
		comboOrigin.addOption("eMapping", "EMP");
		comboOrigin.addOption("Verplichting", "VPL");
		comboOrigin.addOption("Betaling Batch Extern", "BBT");
	}
}
