/*
 * Backs the screen that maintains one action definition, which is held as the process attribute
 * CurrentActionDefinition. show loads that definition, rebuilds the per-definition panels and
 * hands over to showContinued, which refills the general, FTP, structure and mapping tabs and puts
 * them on the response. Most buttons and context-menu entries name a public method of this adapter
 * by string; those methods change the shared state (the current record mapping, the cached path,
 * field and record lists, the mapping lines) and then call showContinued again to redraw. A record
 * definition is stored as a Structure of type record whose sequence equals the mappingId of its
 * Mapping rows, and the insert, synchronize and delete handlers find each other's rows through
 * that equality. save validates the general tab in a fixed order, writes the values back and
 * redirects to the page and method the caller stored as process attributes; returnToCaller
 * redirects the same way to the cancel method.
 */
package nl.quarara.emap.adapters;
import java.util.Collection;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.uiobjects.ActionFilterPanel;
import nl.quarara.emap.uiobjects.ActionSelectionPanel;
import nl.quarara.emap.uiobjects.FTPSettingsPanel;
import nl.quarara.emap.xml.ActionDefinition;
import nl.quarara.emap.xml.ActionDefinitionsReader;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.TranslationHelperImpl;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CronSimpleSchedulePanel;
import nl.quarara.esp.uiobjects.EmailAddressField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.properties.EmailProperty;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.UIObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.StructureDataBean;
import nl.quarara.emap.db.StructureManagerFactory;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import java.util.HashSet;
import nl.quarara.emap.db.Condition;
import nl.quarara.emap.db.ConditionDataBean;
import nl.quarara.emap.db.ConditionManagerFactory;
import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.LevelBreakDataBean;
import nl.quarara.emap.db.LevelBreakManager;
import nl.quarara.emap.db.LevelBreakManagerFactory;
import nl.quarara.emap.xml.DefinitionsReader;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManager;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.db.MappingPK;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ConfirmationWindow;
import nl.quarara.emap.db.StructurePK;
import nl.quarara.emap.AS400Binding;
import nl.quarara.emap.session.SessionHelper;
import nl.quarara.mail.MailHelper;
import nl.quarara.util.as400.CheckObject;
import nl.quarara.esp.uiobjects.Separator;
import nl.quarara.esp.uiobjects.TabActivateAction;

/**
 * Backing adapter for the action definition screens. The inner table row methods read the r_, m_
 * and s_rowActions arrays, and the tab action reads the descriptionField, file and schedulerPanel fields, so
 * these must be set before the tables or tabs are used.
 */
@SuppressWarnings("serial")
public class ActionDefinitionAdapter extends ProcessAwareAdapter{
	
	/**
	 * Turns the foldingState value of a structure row into an icon: 0 gives an empty cell, 1 the
	 * open-folder image and any other number the closed-folder image, each 16 high and centred. It
	 * sits in slot 0 of S_TRANSFORMERS, lined up with the foldingState column of S_NAMES.
	 */
	public class FoldingImageTransformer implements Transformer {
		private static final long serialVersionUID = 9179319043606733406L;
		
		public Object transform(Object o){
			int nodeType = ((Integer)o).intValue();
			switch(nodeType){
			case 0: 
				return "";
			case 1: 
				return new Image("","folder_open.png").setHeight("16").setAlignment("center");
			default:
				return new Image("","folder_closed.png").setHeight("16").setAlignment("center");
			}
		}
	}
	
	/**
	 * Shows the square-delete icon, with the fixed text passed as its first argument, when the
	 * notUsed value of a structure row is true, and an empty cell when it is false. It sits in
	 * slot 2 of S_TRANSFORMERS, under the notUsed column; the column has to deliver a Boolean,
	 * because a null fails on the cast and unboxing.
	 */
	public class NotUsedImageTransformer implements Transformer {
		private static final long serialVersionUID = 6690720891519481786L;
		
		public Object transform(Object o){
			boolean isNotUsed = ((Boolean)o).booleanValue();
			if (!isNotUsed) {
				return "";
			} else
				return new Image("Niet in gebruik",
						"shape_square_delete.png").setHeight("16").setAlignment(
								"center");
		}
	}
	
	/**
	 * Marks the first row of each run of equal parent paths with a blue bullet and every following
	 * row with the same path with a white bullet, by remembering the path it saw last. The result
	 * depends on the order in which rows are rendered, so show puts a fresh instance into slot 0
	 * of TRANSFORMERS_3 and TRANSFORMERS_4 on every call, which starts the remembered path at null
	 * again.
	 */
	public class PathImageTransformer implements Transformer{
		private static final long serialVersionUID = -3491869599810588837L;
		private String oldPath;
		
		public Object transform(Object o){
			String path = (String)o;
			// Example: paths a, a, b rendered in that order give blue, white, blue, and each image
			// title carries the path itself. oldPath starts as null, so the first row rendered is
			// blue.
			if (!path.equals(oldPath)){
				oldPath = path;
				return new Image(path,"bullet_blue.png").setHeight("16").setAlignment("center");
			}
			else
				return new Image(path,"bullet_white.png").setHeight("16").setAlignment("center");
		}
	}

	
	/**
	 * Shows the edit icon with a translated tooltip when the line reports a translation table, and
	 * an empty cell otherwise. It fills the hasTranslationTable slot of TRANSFORMERS_1A, 1B, 2 and
	 * 4.
	 */
	public class TranslationTableImageTransformer implements Transformer{
		private static final long serialVersionUID = -7048731797654775760L;

		public Object transform(Object o) {
			Boolean isTranslation = ((Boolean) o).booleanValue();
			if(!isTranslation)
				return "";
			else
				return new Image(TranslationHelperImpl.getInstance().translate("Vertaaltabel opgegeven"),
	                 "shape_square_edit.png").setHeight("16").setAlignment("center");
		}		
	}
	
	/**
	 * Same pattern as the translation-table icon, keyed on hasDataConversion: the edit icon with
	 * its own translated tooltip when true, an empty cell when false. It is placed in the
	 * hasDataConversion slots of TRANSFORMERS_1A, 1B, 2 and 4.
	 */
	public class DataConversionImageTransformer implements Transformer{
		private static final long serialVersionUID = 4030733349696300184L;

		public Object transform(Object o){
			Boolean isDataConversion = ((Boolean) o).booleanValue();
			if(!isDataConversion)
				return "";
			else
				return new Image(TranslationHelperImpl.getInstance().translate("Gegevensbewerking(en) opgegeven"),
	                 "shape_square_edit.png").setHeight("16").setAlignment("center");
		}
	}
	
	/**
	 * Compares the value's text with true, ignoring case, so it accepts a Boolean as well as a
	 * String such as TRUE. A match gives the orange asterisk with a translated tooltip and
	 * anything else gives an empty cell; it fills the hasRetrieveRubriekAccount column of
	 * TRANSFORMERS_2 and TRANSFORMERS_4.
	 */
	public class RetrieveAccountImageTransformer implements Transformer{
		private static final long serialVersionUID = 4030733349696300184L;

		public Object transform(Object o){
			String retrieveAccountImageValue = o.toString();
			if(retrieveAccountImageValue.equalsIgnoreCase("true"))
				return new Image(TranslationHelperImpl.getInstance().translate("Retrieve Account aanwezig"),
	                 "asterisk_orange.png").setHeight("16").setAlignment("center");
			else
				return "";
		}
	}
	

	/**
	 * Display transformers for the structure table, indexed like S_NAMES, so slot 0 belongs to
	 * foldingState and slot 2 to notUsed; initialize fills the slots.
	 */
	private static Transformer[] S_TRANSFORMERS = new Transformer[5];
	
	/**
	 * Transformers for the export-CSV table with a heading, one slot per entry of NAMES_1A. Slot 2
	 * (FieldType) gets the text transformer, and slots 6 and 7 get the translation-table and
	 * data-conversion icons.
	 */
	private static Transformer[] TRANSFORMERS_1A = new Transformer[9];
	
	/**
	 * Same for the export-CSV layout without a heading, aligned with NAMES_1B. That layout lacks
	 * the ColumnName column, so every filled slot sits one place lower than in TRANSFORMERS_1A.
	 */
	private static Transformer[] TRANSFORMERS_1B = new Transformer[8];
	
	/**
	 * Transformers for the import-CSV table, aligned with NAMES_2: FieldType at 0, and the
	 * translation-table, data-conversion and retrieve-account icons at 4, 5 and 6.
	 */
	private static Transformer[] TRANSFORMERS_2 = new Transformer[9];
	
	/**
	 * Transformers for the export-XML field table, aligned with NAMES_3. Unlike the CSV arrays
	 * this one belongs to the instance, and show refills slot 0 (parentPath) with a new
	 * PathImageTransformer.
	 */
	private Transformer[] TRANSFORMERS_3 = new Transformer[9];
	
	/**
	 * Transformers for the import-XML field table, aligned with NAMES_4. Slot 0 gets a fresh
	 * PathImageTransformer in show, slot 1 the text transformer, and slots 5 to 7 the three icon
	 * transformers.
	 */
	private Transformer[] TRANSFORMERS_4 = new Transformer[9];
	
	/**
	 * Page identity that goes through getProcessAdapterPageName for every action routed back into
	 * this adapter. It is also the prefix of the table names set further down, for example PAGE
	 * plus -S for the structure table.
	 */
	public static final String PAGE 						  = ActionDefinitionAdapter.class.getName();
	public static final String START_ACTION                   = "show";
	/**
	 * Process attribute names shared with the detail adapter. exitToDetailAdapter and
	 * setValuesColumnsTab write the same strings out literally, so a rename has to be made in both
	 * places.
	 */
	public static final String MAPPING_DEFINITION_LINES       = "MappingDefinitionLines";
	public static final String CURRENT_MAPPING_DEFINITION_LINE= "CurrentMappingDefinitionLine";
	public static final String MAINTENANCE_MODE               = "MaintenanceMode";
	/**
	 * Keys of the process attributes through which the caller tells this screen where to go
	 * afterwards. save and returnToCaller read the same strings written out literally, so a change
	 * here must be repeated there.
	 */
	public static final String RETURNPAGE                     = "ActionDefinitionAdapterReturnPage";
	public static final String SAVE_METHOD                    = "ActionDefinitionAdapterSaveMethod";
	public static final String CANCEL_METHOD                  = "ActionDefinitionAdapterCancelMethod";
	
	/**
	 * The definition being edited, read again from the process attribute CurrentActionDefinition
	 * on every show. tempActionDefinition is a second copy, loaded by primary key only to read the
	 * invoice constant.
	 */
	private ActionData currentActionDefinition,tempActionDefinition;
	/**
	 * Type code derived in show from the process type and the extension. It chooses which
	 * general-tab fields, which tabs and which mapping-table layout appear; values below 3 skip
	 * the structure tab.
	 */
	private int currentActionDefinitionType;
	
	/**
	 * Record-type Structure treated as current. setValuesStructureTab picks the first record it
	 * meets when this is null, and show resets it to null.
	 */
	private Structure currentRecordWrapper;
	/**
	 * Record mapping (field type R) whose lines the mapping tab shows. It is set to null only in
	 * initializeMappingPanel, so it survives later calls of show. The dummy one holds the row a
	 * record-definition window was opened from, for the edit and insert handlers.
	 */
	private Mapping currentMappingRecordWrapper,dummyCurrentMappingRecordWrapper;
	private MappingLineDataBean currentMappingLineWrapper;
	/**
	 * allMappingLines holds every mapping of the current record, R and L rows included, while
	 * mappingLines holds only the field rows shown in the table. exitToDetailAdapter passes
	 * allMappingLines when a record is current.
	 */
	private Collection allMappingLines;
	private Collection <MappingLineDataBean>mappingLines;
	/**
	 * Structure row the structure table scrolls back to after a redraw; the handlers take it from
	 * the first entry of the page that was visible.
	 */
	private Structure structureDataWrapperToRestore;
	/**
	 * Caches filled together from the database by setValuesStructureTab: the path, field and
	 * record structures, plus the R mappings. A null pathWrappers is the signal to reload all
	 * four.
	 */
	private Collection<Structure>pathWrappers,fieldWrappers,recordWrappers;
	private Collection<Mapping>recordMappingWrappers;
	private Mapping recordMappingWrapper;

	private HeaderPanel  hp;
	private Field kindField,typeField,descriptionField;
	/**
	 * Description as it was when show ran. The uniqueness check in save and in the tab action runs
	 * only when the trimmed field no longer equals it.
	 */
	private String originalDescription;
	private ActionFilterPanel filterPanel;
	private CronSimpleSchedulePanel schedulerPanel;
	private ActionSelectionPanel selectionPanel;
	private FTPSettingsPanel ftpSettingsPanel;
	private TabbedPanel tabbedPanel;
	/**
	 * Indexed by the tab constants below; the structure and mapping code fills tabs[1] and tabs[2]
	 * directly by number.
	 */
	private Tab tabs[];
	private MyTabActivateAction activationAction_Tab_0;
	/**
	 * True from show until the first tab activation has run, so that activation skips the
	 * validation in MyTabActivateAction.
	 */
	private boolean initial;
	
	/**
	 * Positions of the tabs in tabs[]; initialize adds the tabs to the tabbed panel in this same
	 * order.
	 */
	public static final int ALGEMEEN          = 0;
	public static final int STRUCTUUR         = 1;
	public static final int MAPPINGS          = 2;
	public static final int FILTERGEGEVENS    = 3;
	public static final int PLANNINGSGEGEVENS = 4;
	public static final int SELECTIEGEGEVENS  = 5;
	public static final int FTPGEGEVENS 	  = 6;

	// FIELDS ALGEMEEN TAB
	private Field file,
	  serviceArea,
	  dataLibrary,
	  extraLibrary,
	  programLibrary,
	  salaryDataLibrary,
	  numberOfHeadingLines,
	  numberOfDays,
	  userGroup,
	  bookyear,
	  serviceAreaFMS,
	  administration,
	  root,
	  invoiceConstantField;
	
	/**
	 * Invoice constant id, kept by initInvoiceConstantField for csv definitions only.
	 */
	private String invoiceConstantId;

	private EmailAddressField eMailAdress;
	
	private CheckBox cbHeadings,
	  cbExcludeNulInvoices,
	  cbUniqueCD,
	  alwaysDate,
	  cbFileSetUnique;
	
	private ComboBox comboEndOfLine,
	  comboSeparation,
	  comboEncoding;
	
	private CheckBox cbHasFilter,
	  cbHasSelection,
	  cbHasSchedule,
	  cbRetrieveAccount,
	  cbActualExecutedBookingBatchDate,
	  mailAlways;
	
	
	/**
	 * Set by handleOptionalFieldGroup to record which optional controls it made visible. save
	 * writes a control's value back only when its flag is true, and setComboBoxes tests module,
	 * batchType and origin the same way.
	 */
	private boolean
	hasFisUserId,
	suppressZeroLines,
	combineFiles,
	amendable,
	erasable,
	directExcutable;
	
	private Field jobQLibrary,
	jobQ;
	
	private boolean
	abort,
	module,
	register,
	batchType,
	origin;
	
	/**
	 * These three follow the same pattern: handleOptionalFieldGroup sets them and save tests them.
	 */
	private boolean invoiceConstant;
	private boolean retrieveAccount;
	private boolean actualExecutedBookingBatchDate;
	
	private FieldGroup optionalFieldGroup;
	private Field fisUserId;
	private CheckBox cbSuppressZeroLines, cbCombineFiles, cbAmendable, cbErasable, cbDirectExcutable, cbAbort;
	/**
	 * comboOrigin starts with four labelled values and EMP as its default. For FMS kinds,
	 * initComboBoxes and setComboBoxes replace those options.
	 */
	private ComboBox comboModule = new ComboBox(), 
					 comboRegister = new ComboBox(), 
					 comboBatchType = new ComboBox(),
	comboOrigin = new ComboBox(null,new String[]{"","eMapping","Verplichting", "Betaling Batch Extern" },
			                                new String[]{"","EMP","VPL", "BBT"}	,"EMP");
	
	/**
	 * Fixed option lists for the three FIS user-id combos, with defaults W, C and 5.
	 * handleOptionalFieldGroup selects the stored values, and save writes the selections back
	 * while hasFisUserId is true.
	 */
	private ComboBox soortMutatie = new ComboBox(null,new String[]{"Werkelijk","Begroot","Verplichting"},
                                                     new String[]{"W","B","V"},"W");
	private ComboBox creditOfDebit = new ComboBox(null,new String[]{"Crediteur","Debiteur"},
                                                     new String[]{"C","D"},"C");
	private ComboBox docGerichtOfFinMutatie = new ComboBox(null,new String[]{"Doc.Gericht","Fin.Mutatie"},
                                                     new String[]{"5"," "},"5");
	
	private ComboBox oldComboModule = comboRegister, oldComboBatchType, oldComboOrigin;
	/**
	 * Page of the field table to reopen at. detailAdapterReturnMethod stores it and show resets it
	 * to 0; 0 means start at the first page.
	 */
	private  int fieldTableCurrentPageNumber; 
	private CollectionTable fieldTable = null;
  
  /**
   * Column settings of the field table being built. setValuesColumnsTab and the XML methods assign
   * them before the table reads them.
   */
  private String  names[];
  private String  labels[];
  private short   sizes[];
  private Transformer transformers[];
  private String  tooltips[];

  private FloatBar fbShow;
  
  private Window xmlFieldWindow, addStructureWindow;
  private Field xmlPath, xmlField;
  private Structure xmlFieldToDelete, xmlToDelete;
  private ColumnDefinition  columnDefinitions[];

  private CollectionTable levelBreakTable;
  private CollectionTable conditionTable;
  
  private String activeUser;
    
  /**
   * Row post-processors that build each row's context menu. They read s_rowActions and
   * m_rowActions, so those arrays must be set before a table that uses them reloads.
   */
  protected TableRowMethod structureTableRowMethod = null;
  protected TableRowMethod mappingLineTableRowMethod = null;
  /**
   * Reader with editable cells for the condition table, created on first use and then kept.
   */
  private CommonObjectDataReader conditionTableObjectReader;
  /**
   * Condition rows picked in the last delete from the condition table's context menu.
   */
  private Object[] deleteList;
  /**
   * Maintenance mode handed to the detail adapter as its number in text; for example, EDIT is sent
   * as 1.
   */
  private int MODE;
  static final int EDIT = 1;
  static final int ADD_BEFORE = 2;
  static final int ADD_AFTER = 3;
  static final int DELETE = 4;
  static final int COPY = 5;
  static final int ADD = 6;
  /**
   * AS400 connection opened in save for the library and job queue checks.
   */
  AS400Enhanced as400;

  // ---------- c'tor & initializers ------------
  public ActionDefinitionAdapter(ESPProcess process, DataObject request) throws Exception{
    super(process,request);
    // Login name from the session attribute LogInUser, upper-cased and trimmed. A missing
    // attribute fails here on toString.
    activeUser = request.getSessionAttribute("LogInUser").toString().toUpperCase().trim();
    // The header, tabs, general-tab controls and button bar are created once here; show and
    // showContinued refill them and change what is hidden.
    initialize();
  }
  
  private void initialize() throws Exception{
	 
    // Header panel in which kind and type are read-only and the description can be edited; the tab
    // action and save check the description for uniqueness.
    hp = new HeaderPanel();
    kindField = new Field("Gegevenssoort");kindField.setLength(50);kindField.setReadonly(true);
    typeField = new Field("Type");typeField.setLength(50);typeField.setReadonly(true);
    descriptionField = new Field("Omschrijving");descriptionField.setLength(50);descriptionField.setMaxLength(50);descriptionField.setReadonly(false);
    hp.addUIObject(kindField);hp.addUIObject(typeField);hp.addUIObject(descriptionField);

    // Each tab gets its own MyTabActivateAction, so every tab switch runs the checks in that
    // class. The add order must match the tab constants, because other code addresses tabs by
    // number.
    tabbedPanel = new TabbedPanel();
    tabs = new Tab[7];
    tabs[ALGEMEEN] 			= new Tab("Algemeen");
    initializeCommonPanel(tabs[ALGEMEEN]);
    // Kept in a field because show runs the first tab's activation directly.
    activationAction_Tab_0	= new MyTabActivateAction(tabs[ALGEMEEN], tabbedPanel);
    tabbedPanel.add(tabs[ALGEMEEN], activationAction_Tab_0);

    tabs[STRUCTUUR] 		= new Tab("Structuur");
    initializeStructurePanel(tabs[STRUCTUUR]);
    tabbedPanel.add(tabs[STRUCTUUR], new MyTabActivateAction(tabs[STRUCTUUR], tabbedPanel));

    tabs[MAPPINGS] 	= new Tab("Mappings");
    initializeMappingPanel(tabs[MAPPINGS]);
    tabbedPanel.add(tabs[MAPPINGS], new MyTabActivateAction(tabs[MAPPINGS], tabbedPanel));
    
    tabs[FILTERGEGEVENS] 	= new Tab("Filtergegevens");
    // The filter, schedule, selection and FTP tabs stay empty here; show removes and recreates
    // their panels for each definition.
    tabbedPanel.add(tabs[FILTERGEGEVENS], new MyTabActivateAction(tabs[FILTERGEGEVENS], tabbedPanel));
    
    tabs[PLANNINGSGEGEVENS]	= new Tab("Planningsgegevens");
    tabbedPanel.add(tabs[PLANNINGSGEGEVENS], new MyTabActivateAction(tabs[PLANNINGSGEGEVENS], tabbedPanel));
    
    tabs[SELECTIEGEGEVENS]	= new Tab("Selectiegegevens");
    tabbedPanel.add(tabs[SELECTIEGEGEVENS], new MyTabActivateAction(tabs[SELECTIEGEGEVENS], tabbedPanel));
    
    tabs[FTPGEGEVENS]	= new Tab("FTP_settings");
    tabbedPanel.add(tabs[FTPGEGEVENS], new MyTabActivateAction(tabs[FTPGEGEVENS], tabbedPanel));

    // Shared by every rebuild of the structure and mapping tables, which receive them through
    // TableHelper.createMenu.
    structureTableRowMethod = new StructureWrapperTableRowMethod();
    mappingLineTableRowMethod =  new MappingLineTableRowMethod();

    // S_TRANSFORMERS, TRANSFORMERS_1A, TRANSFORMERS_1B and TRANSFORMERS_2 are static but filled
    // from this instance, so each new adapter overwrites their entries for every instance; slots 1,
    // 3 and 4 of S_TRANSFORMERS stay null.
    S_TRANSFORMERS[0] = new FoldingImageTransformer();
    S_TRANSFORMERS[2] = new NotUsedImageTransformer();
    TRANSFORMERS_1A[6] = new TranslationTableImageTransformer();
    TRANSFORMERS_1A[7] = new DataConversionImageTransformer();
    TRANSFORMERS_1B[5] = new TranslationTableImageTransformer();
    TRANSFORMERS_1B[6] = new DataConversionImageTransformer();
    TRANSFORMERS_2[4] = new TranslationTableImageTransformer();
    TRANSFORMERS_2[5] = new DataConversionImageTransformer();
    TRANSFORMERS_2[6] =  new RetrieveAccountImageTransformer();
    TRANSFORMERS_4[5] = new TranslationTableImageTransformer();
    TRANSFORMERS_4[6] = new DataConversionImageTransformer();
    TRANSFORMERS_4[7] =  new RetrieveAccountImageTransformer();
    // The field type column shows the text of the field type, as its combo boxes do.
    TRANSFORMERS_1A[2] = TRANSFORMERS_1B[1] = TRANSFORMERS_2[0] = TRANSFORMERS_3[1] = TRANSFORMERS_4[1] = ActionDefinitionHelper.TEXT_TRANSFORMER;

    // Bottom bar: the default action calls save and the second action calls returnToCaller.
    fbShow = new FloatBar();
    Action action;
    action = new Action("Opslaan").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("save");
    action.setDefault(true);
    action.setIcon("disk.png");
    fbShow.addAction(action);
    
    fbShow.addAction(new Action("Annuleren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("returnToCaller").setIcon("arrow_left.png"));
  }
  
  /**
   * Entry point. It resets the caches and the remembered field-table page, reloads the definition
   * from the process attribute and rebuilds the filter, schedule, selection and FTP panels, so
   * each call starts from the definition that is currently in the process.
   */
  public DataObject show(DataObject request) throws Exception{
	mappingLines = null;
	pathWrappers = null;
	fieldWrappers = null;
	recordWrappers = null;
	structureDataWrapperToRestore = null;
	fieldTableCurrentPageNumber = 0;
	  
	// A missing attribute fails on the next line, where the type is derived from it.
	currentActionDefinition = (ActionData)getProcess().getAttribute("CurrentActionDefinition");
	currentActionDefinitionType = ActionDefinitionHelper.determineActionDefinitionType(currentActionDefinition.getProcessType(),
	                                                                                       currentActionDefinition.getExtension());
	// Filterpanel
	tabs[FILTERGEGEVENS].removeAllChildUIObjects();
	// New filter panel on each show, bound to the current definition and the lower-cased
	// application name.
	filterPanel = new ActionFilterPanel(currentActionDefinition,null,currentActionDefinition.getApplication().toLowerCase());
	tabs[FILTERGEGEVENS].add(filterPanel);
	// Fresh transformer, so the blue and white path markers of the export-XML table start over.
	TRANSFORMERS_3[0] = new PathImageTransformer();

	// Planningspanel
	tabs[PLANNINGSGEGEVENS].removeAllChildUIObjects();
	  
	schedulerPanel = new CronSimpleSchedulePanel(request);
	// The panel receives the internal schedule behind a leading |, the same form that save later
	// splits at the first |.
	schedulerPanel.setCronString(request,"|"+currentActionDefinition.getInternalSchedule());
	tabs[PLANNINGSGEGEVENS].add(schedulerPanel);

	// Selectiepanel
	tabs[SELECTIEGEGEVENS].removeAllChildUIObjects();
	selectionPanel = new ActionSelectionPanel(currentActionDefinition,null,currentActionDefinition.getApplication().toLowerCase());
	tabs[SELECTIEGEGEVENS].add(selectionPanel);
	
	// FTP Panel
	tabs[FTPGEGEVENS].removeAllChildUIObjects();
	ftpSettingsPanel = new FTPSettingsPanel(currentActionDefinition,null,currentActionDefinition.getApplication().toLowerCase());
	tabs[FTPGEGEVENS].add(ftpSettingsPanel);
	// The FTP tab gets its own bar, whose button calls ftpTest.
	FloatBar ftpBar = new FloatBar();
	ftpBar.addAction(new Action("FTP_test").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("ftpTest").setIcon("connect.png"));
	tabs[FTPGEGEVENS].add(ftpBar);

	// Active tab
	tabbedPanel.setActiveTab(ALGEMEEN);
	// Fresh transformer for the import-XML table, for the same reason as TRANSFORMERS_3 above.
	TRANSFORMERS_4[0] = new PathImageTransformer();

    // Types below 3 have no XML structure, so the structure tab is hidden for them and
    // showContinued skips setValuesStructureTab.
    if(currentActionDefinitionType < 3)
      tabs[STRUCTUUR].setHidden(true);
    else
      tabs[STRUCTUUR].setHidden(false);

    // The filter tab is offered only for types other than the two imports.
    if(currentActionDefinitionType == ActionDefinitionHelper.IMPORT_CSV || currentActionDefinitionType == ActionDefinitionHelper.IMPORT_XML)
      tabs[FILTERGEGEVENS].setHidden(true);
    else
      tabs[FILTERGEGEVENS].setHidden(false);

    ActionDefinition actionDefinition =  ActionDefinitionsReader.getActionDefinition(currentActionDefinition.getKind());
    // The selection tab shows only when the kind's definition reports SQL().
    tabs[SELECTIEGEGEVENS].setHidden(!actionDefinition.SQL());
    
    // Example: application FMS with kind invoiceFMS shows as FMS, a dash and the translated kind.
    kindField.setValue(currentActionDefinition.getApplication() + " - " + translate(currentActionDefinition.getKind()) );
    typeField.setValue(ActionDefinitionHelper.retrieveActionDefinitionTypeDescription(currentActionDefinitionType));
    descriptionField.setValue(currentActionDefinition.getDescription());
    // Baseline for the uniqueness checks in save and in the tab action.
    originalDescription = currentActionDefinition.getDescription();
    // Forgets the current record structure, so setValuesStructureTab picks the first record again.
    currentRecordWrapper = null;
	// Marks the next activation as the initial one, so it skips validation.
	initial = true;
	// Runs the first tab's activation directly because setActiveTab(ALGEMEEN) above only marks it active.
	activationAction_Tab_0.execute(request);
    return showContinued(request);
  }
  
  /**
   * Common redraw path used by show and by most handlers. It refills the general and FTP tabs from
   * currentActionDefinition, rebuilds the structure table (types 3 and up) and the mapping tables,
   * then clears the screen and adds header, panel and button bar to the request. Because the
   * general fields are refilled from the held definition, values typed but not yet saved are
   * replaced on each redraw.
   */
  public DataObject showContinued(DataObject request) throws Exception{
	setValuesCommonTab();
	ftpSettingsPanel.setValues(currentActionDefinition);
	if(currentActionDefinitionType >= 3)
		setValuesStructureTab();
	  	
	setValuesColumnsTab();
	
		// Clears the previous screen content before the same header, tabs and bar are added again.
		clearScreen(true,false,true);
		request.addUIObject(new Header("Onderhouden_mapping-definitie","screen_name"));
		request.addUIObject(hp);
		request.addUIObject(tabbedPanel);
		request.addUIObject(fbShow);
		return request;
	}

    /**
     * Creates the general-tab controls once. setValuesCommonTab and handleOptionalFieldGroup
     * decide for each definition which of them are visible and what they hold.
     */
    private void initializeCommonPanel(Tab tab) throws Exception {
        file = new Field("Bestandsnaam");
        file.setLength(50);
        cbFileSetUnique = new CheckBox();
        serviceArea = new Field("Service_Area");
        dataLibrary = new Field("Data_Library");
        programLibrary = new Field("Program_Library");
        salaryDataLibrary = new Field("Salary_Data_Library");
        extraLibrary = new Field("menulibrary");
        userGroup = new Field("userGroup");
        bookyear = new Field("bookyear");
        serviceAreaFMS = new Field("serviceAreaFMS");
        administration = new Field("administration");
        eMailAdress = new EmailAddressField("statusEMailAdress",null);
        mailAlways = new CheckBox("mailAlways");
        serviceArea.setLength(10);
        userGroup.setLength(10);
        bookyear.setLength(4);
        bookyear.setMaxLength(4);
        serviceAreaFMS.setLength(10);
        administration.setLength(10);
        eMailAdress.setLength(50);
        eMailAdress.setMaxLength(50);
        dataLibrary.setLength(10);
        programLibrary.setLength(10);
        salaryDataLibrary.setLength(10);
        extraLibrary.setLength(10);
        cbRetrieveAccount = new CheckBox("RetrieveAccount");
        cbActualExecutedBookingBatchDate = new CheckBox("ActualExecutedBookingBatchDate");
        cbHeadings = new CheckBox();
        cbExcludeNulInvoices = new CheckBox();
        cbUniqueCD = new CheckBox();
        alwaysDate = new CheckBox();
        numberOfHeadingLines = new Field("NumberOfHeadingLines");
        numberOfHeadingLines.setLength(1);
        comboSeparation = ActionDefinitionHelper.retrieveComboBox(ActionDefinitionHelper.COMBOBOX_SEPARATION, "Kolomscheidingsteken");
        comboEndOfLine = ActionDefinitionHelper.retrieveComboBox(ActionDefinitionHelper.COMBOBOX_ENDOFLINE, "Regeleinde");
        comboEncoding = ActionDefinitionHelper.retrieveComboBox(ActionDefinitionHelper.COMBOBOX_ENCODING, "Encoding");
        // Numeric field of length 3; save parses its value with Integer.parseInt.
        numberOfDays = new Field("NumberOfDays", "number", null, null, 3);
        numberOfDays.setMaxLength(3);

        // Alternative XML root, shown only for XML imports. addMappings uses it instead of the
        // first path's top element when it is non-blank.
        root = new Field();
        root.setLength(50);
        root.setLabel("Afwijkende_root");

        // First group: file-layout fields, then the application library and area fields.
        FieldGroup fg = new FieldGroup();
        fg.add(root);
        fg.add(file);
        fg.add(cbFileSetUnique);
        fg.add(cbHeadings);
        fg.add(cbExcludeNulInvoices);
        fg.add(cbUniqueCD);
        fg.add(alwaysDate);
        fg.add(numberOfHeadingLines);
        fg.add(comboSeparation);
        fg.add(comboEndOfLine);
        fg.add(comboEncoding);

        fg.add(serviceArea);
        fg.add(dataLibrary);
        fg.add(programLibrary);
        fg.add(salaryDataLibrary);
        fg.add(extraLibrary);
        fg.add(userGroup);
        fg.add(bookyear);
        fg.add(serviceAreaFMS);
        fg.add(administration);
        fg.add(cbRetrieveAccount);
        fg.add(cbActualExecutedBookingBatchDate);
        tab.add(fg);

        // User id for FIS and CMSPRS kinds, with upper-case input and at most 10 characters
        // (handleOptionalFieldGroup lowers this to 7 for CMSPRS).
        fisUserId = new Field("gebrid_short", "upper");
        fisUserId.setLength(10);
        fisUserId.setMaxLength(10);
        cbSuppressZeroLines = new CheckBox("Nulmutaties_onderdrukken");
        cbCombineFiles = new CheckBox("Importbest._samenvoegen");
        cbAmendable = new CheckBox("batchAmendable");
        cbErasable = new CheckBox("batchErasable");
        cbDirectExcutable = new CheckBox("Direct_verwerken");
        cbAbort = new CheckBox("Afbreken_bij_fouten");

        // Second group, holding the controls that only some kinds use. It starts hidden on every
        // redraw, and a branch in handleOptionalFieldGroup unhides it when that branch shows one
        // of its members.
        optionalFieldGroup = new FieldGroup();
        optionalFieldGroup.add(fisUserId);
        optionalFieldGroup.add(soortMutatie);
        optionalFieldGroup.add(creditOfDebit);
        optionalFieldGroup.add(docGerichtOfFinMutatie);
        optionalFieldGroup.add(cbSuppressZeroLines);
        optionalFieldGroup.add(cbCombineFiles);
        optionalFieldGroup.add(cbAmendable);
        optionalFieldGroup.add(cbErasable);
        optionalFieldGroup.add(cbDirectExcutable);
        optionalFieldGroup.add(numberOfDays);

        jobQLibrary = new Field("Wachtrij_bibliotheek");
        jobQLibrary.setLength(10);
        jobQ = new Field("Wachtrij");
        jobQ.setLength(10);
        optionalFieldGroup.add(jobQLibrary);
        optionalFieldGroup.add(jobQ);
        optionalFieldGroup.add(cbAbort);
        optionalFieldGroup.add(comboRegister);
        optionalFieldGroup.add(comboModule);
        optionalFieldGroup.add(comboBatchType);
        optionalFieldGroup.add(comboOrigin);

        // Read-only: initInvoiceConstantField fills it from the stored definition, and save does
        // not write it back.
        invoiceConstantField = new Field("Factuur_constante");
        invoiceConstantField.setLength(20);
        invoiceConstantField.setReadonly(true);
        optionalFieldGroup.add(invoiceConstantField);

        tab.add(optionalFieldGroup);

        // Read-only indicators of whether filter, schedule and selection data exist; they are
        // filled from the definition and not edited here.
        cbHasFilter = new CheckBox("Filtergegevens_aanwezig");
        cbHasFilter.setReadonly(true);
        cbHasSchedule = new CheckBox("Planninggegevens_aanwezig");
        cbHasSchedule.setReadonly(true);
        cbHasSelection = new CheckBox("Selectiegegevens_aanwezig");
        cbHasSelection.setReadonly(true);
        fg = new FieldGroup();
        fg.add(cbHasFilter);
        fg.add(cbHasSchedule);
        fg.add(cbHasSelection);
        fg.add(mailAlways);
        fg.add(eMailAdress);
        tab.add(fg);
    }

   /**
    * Resets the general-tab fields to a base visibility, fills them from currentActionDefinition,
    * adjusts them per type, and then lets handleOptionalFieldGroup apply the fields specific to
    * the kind.
    */
   private void setValuesCommonTab() throws Exception {
        file.setHidden(false);
        file.requestFocus(true);
        cbFileSetUnique.setHidden(false);
        cbHeadings.setHidden(false);

        // Fields used only by some kinds are hidden here, with their stored values still set;
        // handleOptionalFieldGroup shows them again when the kind asks for them.
        cbUniqueCD.setHidden(true);
        cbUniqueCD.setValue(currentActionDefinition.getUniqueDC());
        alwaysDate.setHidden(true);
        alwaysDate.setValue(currentActionDefinition.getAConto());
        cbExcludeNulInvoices.setHidden(true);
        cbExcludeNulInvoices.setValue(this.currentActionDefinition.getExcludeNullInvoices());
        numberOfHeadingLines.setHidden(false);
        comboEndOfLine.setHidden(false);
        comboSeparation.setHidden(false);
        comboEncoding.setHidden(false);
        root.setHidden(true);
        root.setValue(this.currentActionDefinition.getRoot());
        comboEncoding.setSelectedOptionValue(this.currentActionDefinition.getEncoding());
        serviceArea.setHidden(true);
        userGroup.setHidden(true);
        bookyear.setHidden(true);
        serviceAreaFMS.setHidden(true);
        administration.setHidden(true);
        dataLibrary.setHidden(true);
        programLibrary.setHidden(true);
        salaryDataLibrary.setHidden(true);
        extraLibrary.setHidden(true);
        cbRetrieveAccount.setHidden(true);
        cbActualExecutedBookingBatchDate.setHidden(true);
        cbSuppressZeroLines.setHidden(true);

        file.setValue(this.currentActionDefinition.getFile());
        // An empty stored separator or line end leaves the combo box on its current selection.
        if (!"".equals(this.currentActionDefinition.getSeparation())) {
            comboSeparation.setSelectedOptionValue(currentActionDefinition.getSeparation());
        }
        if (!"".equals(this.currentActionDefinition.getEndOfLine())) {
            comboEndOfLine.setSelectedOptionValue(currentActionDefinition.getEndOfLine());
        }
        cbFileSetUnique.setValue(currentActionDefinition.getFileUnique());
        cbSuppressZeroLines.setValue(currentActionDefinition.getSuppressZeroLines());
        cbHeadings.setValue(this.currentActionDefinition.getHeading());
        numberOfHeadingLines.setValue(Integer.toString(this.currentActionDefinition.getHeadingLines()));
        cbHasFilter.setValue(this.currentActionDefinition.getHasFilter());
        // A definition counts as scheduled when its internal schedule is non-empty.
        cbHasSchedule.setValue(this.currentActionDefinition.getInternalSchedule().length() > 0);
        cbHasSelection.setValue(this.currentActionDefinition.getHasSelection());

        // All flags go back to false on each redraw, so save writes only the controls that this
        // pass showed.
        hasFisUserId = false;
        abort = false;
        directExcutable = false;
        suppressZeroLines = false;
        combineFiles = false;
        amendable = false;
        erasable = false;
        module = false;
        register = false;
        batchType = false;
        origin = false;
        invoiceConstant = false;
        retrieveAccount = false;
        actualExecutedBookingBatchDate = false;
        optionalFieldGroup.setHidden(true);
        // Per-type layout. Exports offer the unique-file-name box and imports hide it; XML types
        // hide heading, heading-line count, separator and line end; only XML import shows root;
        // the CSV types hide the encoding choice.
        switch (this.currentActionDefinitionType) {
            case ActionDefinitionHelper.EXPORT_CSV:
                cbFileSetUnique.setHidden(false);
                cbFileSetUnique.setLabel("Unieke_bestandsnaam");
                cbHeadings.setLabel("Kopregel_opnemen");
                numberOfHeadingLines.setHidden(true);
                comboEncoding.setHidden(true);
                // On exports the booking-batch-date box shows here only when the stored flag is
                // already true; handleOptionalFieldGroup shows it again when the kind allows it.
                cbActualExecutedBookingBatchDate.setHidden(!this.currentActionDefinition.getActualExecutedBookingBatchDate());
                break;

            case ActionDefinitionHelper.IMPORT_CSV:
                cbFileSetUnique.setHidden(true);
                cbHeadings.setLabel("Kopregel_aanwezig");
                comboEncoding.setHidden(true);
                // On CSV import the retrieve-account box shows here only when the stored flag is
                // true; handleOptionalFieldGroup can show it as well.
                cbRetrieveAccount.setHidden(!this.currentActionDefinition.getRetrieveAccount());
                break;

            case ActionDefinitionHelper.EXPORT_XML:
                cbFileSetUnique.setHidden(false);
                cbFileSetUnique.setLabel("Unieke_bestandsnaam");
                cbHeadings.setHidden(true);
                numberOfHeadingLines.setHidden(true);
                comboEndOfLine.setHidden(true);
                comboSeparation.setHidden(true);
                cbActualExecutedBookingBatchDate.setHidden(!this.currentActionDefinition.getActualExecutedBookingBatchDate());
                break;

            case ActionDefinitionHelper.IMPORT_XML:
                cbFileSetUnique.setHidden(true);
                cbHeadings.setHidden(true);
                numberOfHeadingLines.setHidden(true);
                comboEndOfLine.setHidden(true);
                comboSeparation.setHidden(true);
                root.setHidden(false);
                cbRetrieveAccount.setHidden(!this.currentActionDefinition.getRetrieveAccount());
                break;

            default:
                break;
        }
        handleOptionalFieldGroup();
    }

	// Shows and fills the fields that apply to the kind of the current action definition.
	private void handleOptionalFieldGroup() throws Exception {

		// Every optional control starts hidden. The blocks below are independent ifs that mostly
		// unhide, so where two blocks touch the same control, the later one wins.
		fisUserId.setHidden(true);
		soortMutatie.setHidden(true);
		creditOfDebit.setHidden(true);
		docGerichtOfFinMutatie.setHidden(true);
		comboModule.setHidden(true);
		comboRegister.setHidden(true);
		comboBatchType.setHidden(true); 
		comboOrigin.setHidden(true);
		invoiceConstantField.setHidden(true);
		cbCombineFiles.setHidden(true);
		cbAmendable.setHidden(true);
		cbErasable.setHidden(true);
		cbDirectExcutable.setHidden(true);
		jobQLibrary.setHidden(true);
		jobQ.setHidden(true);
		
	
		numberOfDays.setHidden(true);

		cbAbort.setHidden(true);	
		
		// The kind's XML definition decides which of the blocks below run.
		ActionDefinition actionDefinition = ActionDefinitionsReader.getActionDefinition(currentActionDefinition.getKind());

		
		// standaard EMIS velden
		if (actionDefinition.isEMIS()) {
			// EMIS shows the data, program and salary libraries and hides the area, group, year
			// and administration fields.
			serviceArea.setHidden(true);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			

			dataLibrary.setHidden(false);
			programLibrary.setHidden(false);
			salaryDataLibrary.setHidden(false);
		
			// Stored values are set first, then replaced by the application default when blank.
			// Example: a blank data library shows ApplicationProperty's EMIS data library instead.
			dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			programLibrary.setValue(currentActionDefinition.getProgramLibrary());
			salaryDataLibrary.setValue(currentActionDefinition.getSalaryDataLibrary());
			
			if (currentActionDefinition.getDataLibrary().trim().length () > 0) {
				dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			} else {
				dataLibrary.setValue(ApplicationProperty.instance.getEMISDataLibrary());
			}

			if (currentActionDefinition.getProgramLibrary().trim().length() > 0) {
				programLibrary.setValue(currentActionDefinition.getProgramLibrary());
			} else {
				programLibrary.setValue(ApplicationProperty.instance.getEMISProgramLibrary());
			}
			
			if (currentActionDefinition.getSalaryDataLibrary().trim().length() > 0) {
				salaryDataLibrary.setValue(currentActionDefinition.getSalaryDataLibrary());
			} else {
				salaryDataLibrary.setValue(ApplicationProperty.instance.getELSADataLibrary());
			}
		} 

		// standaard FIS velden
		if (actionDefinition.isFIS()) {
			String name = actionDefinition.getName();
			
			// The days field shows only for the debitFIS and creditFIS kinds when the process type
			// is retrieve.
			if (( name.equals("debitFIS") || name.equals("creditFIS") ) && (currentActionDefinition.getProcessType().equals("retrieve"))) {
				numberOfDays.setHidden(false);
				
				optionalFieldGroup.setHidden(false);
			}
			
			// Kinds with a user id also get the soortMutatie, creditOfDebit and
			// docGerichtOfFinMutatie combos, each preselected from the definition.
			if (actionDefinition.hasUserId()) {
				hasFisUserId = true;
				fisUserId.setHidden(false);
				fisUserId.setValue(currentActionDefinition.getUserID());
				
				cbDirectExcutable.setHidden(true);
				// Direct execution adds the check box plus the job queue and library fields. The
				// box starts unticked and is ticked only if the definition says so.
				if (actionDefinition.directExcutable()) {
					directExcutable = true;
					cbDirectExcutable.setHidden(false);
					cbDirectExcutable.setValue(false);
					jobQLibrary.setHidden(false);
					jobQ.setHidden(false);
					if ( currentActionDefinition.getDirectExcutable() ) {
						cbDirectExcutable.setValue(true);
					}
					optionalFieldGroup.setHidden(false);
				}
				
				extraLibrary.setHidden(false);
				
				soortMutatie.setHidden(false);
				soortMutatie.setLabel("Mutatiesoort");
				soortMutatie.setSelectedOptionValue(currentActionDefinition.getSoortMutatie());
				soortMutatie.isMandatory();
	
				creditOfDebit.setHidden(false);
				creditOfDebit.setLabel("CrediteurDebiteur");
				creditOfDebit.setSelectedOptionValue(currentActionDefinition.getCreditDebit());
				creditOfDebit.isMandatory();
	
				docGerichtOfFinMutatie.setHidden(false);
				docGerichtOfFinMutatie.setLabel("Mutatiewijze");
				docGerichtOfFinMutatie.setSelectedOptionValue(currentActionDefinition.getDocGerichtOfFinMutatie());
				docGerichtOfFinMutatie.isMandatory();
	
				optionalFieldGroup.setHidden(false);
			}
			
			// FIS shows the data, program and extra libraries and keeps the salary library hidden.
			serviceArea.setHidden(true);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			
			dataLibrary.setHidden(false);
			programLibrary.setHidden(false);
			salaryDataLibrary.setHidden(true);
			extraLibrary.setHidden(false);

			cbExcludeNulInvoices.setHidden(true);
			// Each of these three check boxes appears only when the kind's definition enables it,
			// and then shows the stored value.
			if ((actionDefinition.exclude0Invoices())) {
				cbExcludeNulInvoices.setLabel("Nul_facturen_uitsluiten");
				cbExcludeNulInvoices.setHidden(false);
				cbExcludeNulInvoices.setValue(currentActionDefinition.getExcludeNullInvoices());
			}
			cbUniqueCD.setHidden(true);
			if ((actionDefinition.uniqueDC())) {
				cbUniqueCD.setLabel("Unieke_DC_gegevens");
				cbUniqueCD.setHidden(false);
				cbUniqueCD.setValue(currentActionDefinition.getUniqueDC());
			}
			if ((actionDefinition.Aconto())) {
				alwaysDate.setLabel("Always_Date");
				alwaysDate.setHidden(false);
				alwaysDate.setValue(currentActionDefinition.getAConto());
			}
			// Stored job queue values are copied only when non-blank; otherwise the fields keep
			// whatever they already hold.
			if ((actionDefinition.directExcutable())) {
				extraLibrary.setHidden(false);
				jobQLibrary.setHidden(false);
				jobQ.setHidden(false);
				
				if (currentActionDefinition.getExtraLibrary().trim().length() > 0) {
					extraLibrary.setValue(currentActionDefinition.getExtraLibrary());
				}
				
				if (currentActionDefinition.getJobQ().trim().length() > 0) {
					jobQ.setValue(currentActionDefinition.getJobQ());
				}
				
				if (currentActionDefinition.getJobQLibrary().trim().length() > 0 ) {
					jobQLibrary.setValue(currentActionDefinition.getJobQLibrary());
				}
			}
			
			// Blank libraries fall back to the FIS defaults from ApplicationProperty.
			if (currentActionDefinition.getDataLibrary().trim().length() > 0) {
				dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			} else {
				dataLibrary.setValue(ApplicationProperty.instance.getFISDataLibrary());
			}

			if (currentActionDefinition.getProgramLibrary().trim().length() > 0) {
				programLibrary.setValue(currentActionDefinition.getProgramLibrary());
			} else {
				programLibrary.setValue(ApplicationProperty.instance.getFISProgramLibrary());
			}
			

			if (currentActionDefinition.getExtraLibrary().trim().length() > 0) {
				extraLibrary.setValue(currentActionDefinition.getExtraLibrary());
			} else {
				extraLibrary.setValue(ApplicationProperty.instance.getFISMenulibrary());
			}
		}
		
		// standaard PRS velden
		if (actionDefinition.isCMSPRS()) {
			// CMSPRS user ids get a maximum length of 7 on the shared field.
			if (actionDefinition.hasUserId()) {
				fisUserId.setMaxLength(7);
				hasFisUserId = true;
				fisUserId.setHidden(false);
				fisUserId.setValue(currentActionDefinition.getUserID());
				optionalFieldGroup.setHidden(false);
			}
			

			// For CMSPRS kinds with an origin, comboOrigin is shown and set to the stored origin.
			if (actionDefinition.origin()) {
				origin = true;
				comboOrigin.setHidden(false);
				comboOrigin.setLabel("herkomstcode");
				comboOrigin.setSelectedOptionValue(currentActionDefinition.getOrigin());
				optionalFieldGroup.setHidden(false);
			}
			
			serviceArea.setHidden(true);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			
			dataLibrary.setHidden(false);
			programLibrary.setHidden(true);
			salaryDataLibrary.setHidden(true);
			
			if (currentActionDefinition.getDataLibrary().trim().length() > 0) {
				dataLibrary.setValue(currentActionDefinition.getDataLibrary());
			} else {
				dataLibrary.setValue(ApplicationProperty.instance.getPRSDataLibrary());
			}
		}

		// Optionele velden
		
		if (actionDefinition.combineFiles()) {
			// The four optional check boxes that follow share one pattern: set the flag save
			// tests, show the box, untick it, then tick it if the definition's value is true.
			combineFiles = true;
			cbCombineFiles.setHidden(false);
			cbCombineFiles.setValue(false);
			if ( currentActionDefinition.getCombineFiles() ) {
				cbCombineFiles.setValue(true);
			}
			optionalFieldGroup.setHidden(false);
		}

		if (actionDefinition.suppressZeroLines()) {
			suppressZeroLines = true;
			cbSuppressZeroLines.setHidden(false);
			cbSuppressZeroLines.setValue(false);
			if ( currentActionDefinition.getSuppressZeroLines() ) {
				cbSuppressZeroLines.setValue(true);
			}
			optionalFieldGroup.setHidden(false);
		}

		if (actionDefinition.retrieveAccount()) {
			retrieveAccount = true;
			cbRetrieveAccount.setHidden(false);
			cbRetrieveAccount.setValue(false);
			if ( currentActionDefinition.getRetrieveAccount() ) {
				cbRetrieveAccount.setValue(true);
			}
			optionalFieldGroup.setHidden(false);
		}
		
		// Unlike the others, this one does not unhide optionalFieldGroup; its box sits in the
		// first field group rather than in optionalFieldGroup.
		if (actionDefinition.actualExecutedBookingBatchDate()) {
			actualExecutedBookingBatchDate = true;
			cbActualExecutedBookingBatchDate.setHidden(false);
			cbActualExecutedBookingBatchDate.setValue(false);
			if ( currentActionDefinition.getActualExecutedBookingBatchDate() ) {
				cbActualExecutedBookingBatchDate.setValue(true);
			}
		}

		// standaard FMS velden
		// Voor alle FMS velden
		if (actionDefinition.isFMS()) {
			// FMS block: check boxes, then the four batch combos, then the service area.
			String name = actionDefinition.getName();
			
			// The days field shows only for openItemsPayementLinesFMS when the process type is
			// retrieve.
			if (name.equals("openItemsPayementLinesFMS") && (currentActionDefinition.getProcessType().equals("retrieve"))) {
				numberOfDays.setHidden(false);
				
				optionalFieldGroup.setHidden(false);
			}
			
			if (actionDefinition.amendable()) {
				amendable = true;
				cbAmendable.setHidden(false);
				cbAmendable.setValue(false);
				if ( currentActionDefinition.getAmendable() ) {
					cbAmendable.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}
			if (actionDefinition.erasable()) {
				erasable = true;
				cbErasable.setHidden(false);
				cbErasable.setValue(false);
				if ( currentActionDefinition.getErasable() ) {
					cbErasable.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}

			cbDirectExcutable.setHidden(true);
			if (actionDefinition.directExcutable()) {
				directExcutable = true;
				cbDirectExcutable.setHidden(false);
				cbDirectExcutable.setValue(false);
				if ( currentActionDefinition.getDirectExcutable() ) {
					cbDirectExcutable.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}

			cbAbort.setHidden(true);
			if (actionDefinition.abort()) {
				abort = true;
				cbAbort.setHidden(false);
				cbAbort.setValue(false);
				if ( currentActionDefinition.getActionAbort() ) {
					cbAbort.setValue(true);
				}
				optionalFieldGroup.setHidden(false);
			}

			// Fills all four combos with their full option lists, so the stored register, module,
			// batch type and origin can be selected below before the lists are narrowed.
			initComboBoxes();
			if (actionDefinition.register()) {
				register = true;
				comboRegister.setHidden(false);
				comboRegister.setLabel("batchsoort");
				
				// Both the selected option and the string value are set; save reads these combos
				// through getSelectedOptionValue.
				comboRegister.setSelectedOptionValue(currentActionDefinition.getRegister());
				comboRegister.setValueAsString(currentActionDefinition.getRegister());
				comboRegister.setModified();
				
				optionalFieldGroup.setHidden(false);
			}

			if (actionDefinition.module()) {
				module = true;
				optionalFieldGroup.setHidden(false);
				comboModule.setHidden(false);
				comboModule.setLabel("Module");
				comboModule.setSelectedOptionValue(currentActionDefinition.getModule());
				comboModule.setValueAsString(currentActionDefinition.getModule());
			}

			if (actionDefinition.batchType()) {
				batchType = true;
				comboBatchType.setHidden(false);
				comboBatchType.setLabel("Soort_gegeven_batch");
				comboBatchType.setSelectedOptionValue(currentActionDefinition.getBatchType());
				comboBatchType.setValueAsString(currentActionDefinition.getBatchType());
				optionalFieldGroup.setHidden(false);
			}
			
			if (actionDefinition.origin()) {
				origin = true;
				comboOrigin.setHidden(false);
				comboOrigin.setLabel("herkomstcode");
				comboOrigin.setSelectedOptionValue(currentActionDefinition.getOrigin());
				comboOrigin.setValueAsString(currentActionDefinition.getOrigin());
				optionalFieldGroup.setHidden(false);
			}
			
			// The register list is rebuilt for each kind. When the selection reads as the blank
			// option after the rebuild, the kind's default is taken; for example,
			// external_mutationsFMS then ends on 010 and invoiceFMS on 050.
			comboRegister.clearOptions();
			comboRegister.removeInvalidTag();
		
			if ("external_mutationsFMS".equalsIgnoreCase(currentActionDefinition.getKind())) {
				comboRegister.addOption(" ", " ");
				comboRegister.addOption("Financiele mut.batch", "010");
				comboRegister.addOption("factuur batch", "050");
				comboRegister.addOption("betalingsbatch", "070");
				comboRegister.addOption("Meerjaren begroting", "150");
				comboRegister.addOption("Begroting", "160");
				if ( comboRegister.getSelectedOptionValue().equals(" ")) {
					comboRegister.setSelectedOptionValue("010", true);
					comboRegister.setValueAsString("010");
				}
				// Narrows module, batch type and origin to what the chosen register allows.
				setComboBoxes(false);
			}
		
			if ("invoiceFMS".equalsIgnoreCase(currentActionDefinition.getKind())) {
				comboRegister.addOption(" ", " ");
				comboRegister.addOption("factuur batch", "050");
				comboRegister.addOption("Omloop batch", "130");
				comboRegister.addOption("Factuurregister batch", "140");
				if ( comboRegister.getSelectedOptionValue().equals(" ")) {
					comboRegister.setSelectedOptionValue("050", true);
					comboRegister.setValueAsString("050");
				}
				setComboBoxes(false);
			}
			
			// Liability kinds get the single register option 120, which is selected
			// unconditionally.
			if (("liabilityMutationFMS".equalsIgnoreCase(currentActionDefinition.getKind())) ||
				("liabilityFMS".equalsIgnoreCase(currentActionDefinition.getKind()))) {
				comboRegister.addOption("Verplichting batch", "120");
				comboRegister.setSelectedOptionValue("120", true);
				comboRegister.setValueAsString("120");
				setComboBoxes(false);
			}
			
			if (("liabilityNewFMS".equalsIgnoreCase(currentActionDefinition.getKind()))) {
				comboRegister.addOption("Verplichting batch", "120");
				comboRegister.setSelectedOptionValue("120", true);
				comboRegister.setValueAsString("120");
				setComboBoxes(false);
			}
			
			// FOinvoiceFMS and costFMS get the single register option 140.
			if (("FOinvoiceFMS".equalsIgnoreCase(currentActionDefinition.getKind())) || ("costFMS".equalsIgnoreCase(currentActionDefinition.getKind()))) {
				comboRegister.addOption("Factuurregister batch", "140");
				comboRegister.setSelectedOptionValue("140", true);
				comboRegister.setValueAsString("140");
				setComboBoxes(false);
			}
			// The listener repeats the narrowing whenever the user changes the register.
			addChangeListernerComboRegister();

			// FMS shows only the service area, which falls back to the FMS default from
			// ApplicationProperty when blank.
			serviceArea.setHidden(false);
			userGroup.setHidden(true);
			bookyear.setHidden(true);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			
			dataLibrary.setHidden(true);
			programLibrary.setHidden(true);
			salaryDataLibrary.setHidden(true);

			if (currentActionDefinition.getServiceArea().trim().length() > 0) {
				serviceArea.setValue(currentActionDefinition.getServiceArea());
			} else {
				serviceArea.setValue(ApplicationProperty.instance.getFMSVerzorginsgebied());
			}
		}

		// invoice constant
		if (actionDefinition.invoiceConstant()) {
			// Invoice-constant kinds fill the read-only field from a fresh copy of the definition.
			invoiceConstant = true;
			initInvoiceConstantField();
		}
	
		// voor FAK kind
		if (actionDefinition.isFAKFIS()) {

			// FAKFIS shows service area, user group and book year, each falling back to its FAKFIS
			// default when blank.
			serviceArea.setHidden(false);
			userGroup.setHidden(false);
			bookyear.setHidden(false);
			serviceAreaFMS.setHidden(true);
			administration.setHidden(true);
			

			if (currentActionDefinition.getServiceArea().trim().length() > 0) {
				serviceArea.setValue(currentActionDefinition.getServiceArea());
			} else {
				serviceArea.setValue(ApplicationProperty.instance.getFAKFISVerzorgingsgebied());
			}
			
			if (currentActionDefinition.getUserGroup().trim().length() > 0) {
				userGroup.setValue(currentActionDefinition.getUserGroup());
			} else {
				userGroup.setValue(ApplicationProperty.instance.getFakfisgebruikersgroep());
			}
			
			if (currentActionDefinition.getBookyear().trim().length() > 0) {
				bookyear.setValue(currentActionDefinition.getBookyear());
			} else {
				bookyear.setValue(ApplicationProperty.instance.getFakfisboekjaar());
			}

			optionalFieldGroup.setHidden(false);
		}
		
		// voor FAK kind
		if (actionDefinition.isFAKFMS()) {
			// FAKFMS adds the FMS service area and administration to those three, each with its
			// own default.
			serviceArea.setHidden(false);
			userGroup.setHidden(false);
			bookyear.setHidden(false);
			serviceAreaFMS.setHidden(false);
			administration.setHidden(false);
			
			if (currentActionDefinition.getServiceArea().trim().length() > 0) {
				serviceArea.setValue(currentActionDefinition.getServiceArea());
			} else {
				serviceArea.setValue(ApplicationProperty.instance.getFAKFMSVerzorgingsgebied());
			}
			
			if (currentActionDefinition.getUserGroup().trim().length() > 0) {
				userGroup.setValue(currentActionDefinition.getUserGroup());
			} else {
				userGroup.setValue(ApplicationProperty.instance.getFakfmsgebruikersgroep());
			}
			
			if (currentActionDefinition.getBookyear().trim().length() > 0) {
				bookyear.setValue(currentActionDefinition.getBookyear());
			} else {
				bookyear.setValue(ApplicationProperty.instance.getFakfmsboekjaar());
			}

			if (currentActionDefinition.getServiceAreaFMS().trim().length() > 0) {
				serviceAreaFMS.setValue(currentActionDefinition.getServiceAreaFMS());
			} else {
				serviceAreaFMS.setValue(ApplicationProperty.instance.getFMSFAKverzgebied());
			}
			
			if (currentActionDefinition.getAdministration().trim().length() > 0) {
				administration.setValue(currentActionDefinition.getAdministration());
			} else {
				administration.setValue(ApplicationProperty.instance.getFMSAdminstratie());
			}

			optionalFieldGroup.setHidden(false);
		}
		
		mailAlways.setValue(currentActionDefinition.getMailAlways());
		
		// The day count is filled even while its field is hidden, so save can parse it.
		numberOfDays.setValue(String.valueOf(currentActionDefinition.getNumberOfDays()));
		
		// The email address falls back to the global EmailProperty address, and then to empty.
		if (currentActionDefinition.getEmailAdress().trim().length() > 0) {
			eMailAdress.setValue(currentActionDefinition.getEmailAdress());
		} else {
			if (EmailProperty.getInstance().getEmailAdress().trim().length() > 0) {
				eMailAdress.setValue(EmailProperty.getInstance().getEmailAdress().trim());
			} else {
				eMailAdress.setValue("");
			}
		}
	
	}

	/**
	 * Adds a listener that reruns setComboBoxes(true) on each register change;
	 * handleOptionalFieldGroup calls this on every FMS redraw.
	 */
	private void addChangeListernerComboRegister() throws Exception {
		comboRegister.addOnChangeListener(new EventListener() {
			private static final long serialVersionUID = 1L;

			@Override
			public void event(UIObject object, String to) throws Exception {
				ActionDefinitionAdapter.this.setComboBoxes(true);
			}
		});
		
	}

  /**
   * Orders record structures by ascending sequence. It computes the difference as a long and
   * narrows it to int, and any exception, such as a non-Structure argument, makes the pair compare
   * equal.
   */
  public class RecordWrapperComparator implements Comparator, Serializable
  {
    private static final long serialVersionUID = -5138422663378499203L;

    public int compare(Object o1, Object o2)
    {
      int returnCode = 0;
      try
      {
        // Example: sequences 3000 and 1000 give 2000, so the 3000 record sorts after the 1000
        // record.
        returnCode = new Long(((Structure)o1).getSequence() - ((Structure)o2).getSequence()).intValue();
      }
      catch (Exception e)
      {
      }
      return returnCode;
    }
  }

  /**
   * Record table that refreshes each Mapping's data before redrawing, so the level-break and
   * condition summaries show current values after those windows save.
   */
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

    public void refresh() throws Exception
    {
      Iterator iterator = getCollection().iterator();
      while(iterator.hasNext())
      {
        ((Mapping)iterator.next()).refreshData();
      }
      // The base refresh runs only after every row has reloaded its data.
      super.refresh();
    }
  }

  /**
   * For csv and xml extensions, loads the definition again by primary key and shows its invoice
   * constant; only for csv does it also keep the constant's id.
   */
  private void initInvoiceConstantField() throws Exception
  {
    if (("csv".equals(currentActionDefinition.getExtension())))
    {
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

  /**
   * Structure table, rebuilt on each setValuesStructureTab; the folding and form handlers read its
   * current page.
   */
  private CollectionTable structureTable = null;
  /**
   * Column keys, labels and widths of the structure table, index for index; the S_TRANSFORMERS
   * slots follow the same order.
   */
  private static final String[] S_NAMES = { "foldingState", "path", "notUsed", "name", "dummy" };
  private static final String[] S_LABELS = { "", "XML-niveau", "Niet in gebruik", "Elementnaam", "" };
  private static final short[] S_SIZES = { 20, 350, 20, 250, 125 };
  /**
   * Header tooltips, applied through TableHelper.setHeaderTooltips after the table reloads.
   */
  private static final String[] S_TOOLTIPS = new String[] { "", "Niet in gebruik" };

  private static final String CONDITION = "condition";
  private static final String LEVEL_BREAK = "levelBreak";

  /**
   * Order matters: StructureWrapperTableRowMethod decides by index which of these actions a path
   * row or a field row gets.
   */
  private Action[] s_rowActions;
  private Action[] s_headerActions;

  private void initializeStructurePanel(Tab tab) throws Exception
  {
    Action toggleStructureFolding = new Action( "Rubrieken" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "toggleStructureFolding" );
    // Both the folding toggle and the not-used toggle call toggleStructureFolding, which decides
    // from the row's type which of the two happens.
    Action toggleNotUsed = new Action( "(Niet) in gebruik" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "toggleStructureFolding" );
    Action addXMLField = new Action( "Toevoegen" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "addXMLFieldForm" );
    // Both delete entries open deleteXMLForm, which chooses the field window or the level window
    // from the row's type.
    Action deleteXMLLevel = new Action( "Verwijderen" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "deleteXMLForm" );
    Action deleteXMLField = new Action( "Verwijderen XML-Niveau" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "deleteXMLForm" );
    s_rowActions = new Action[] { toggleStructureFolding, toggleNotUsed, addXMLField, deleteXMLLevel, deleteXMLField };

    // Header action that adds a new path level through addStructureForm.
    Action addStructure = new Action( "Toevoegen" ).setAdapter( getProcessAdapterPageName( PAGE ) ).setMethod( "addStructureForm" );
    s_headerActions = new Action[] { addStructure };
  }

  /**
   * Opens the add-path window on top of the current screen.
   */
  public DataObject addStructureForm( DataObject object ) throws Exception
  {
    object.addUIObject( addStructureWindow() );
    return object;
  }

  /**
   * Builds the add-path window. Its OK button calls addStructure and its cancel button calls
   * closeStructureWindow; xmlPath is kept in a field so addStructure can read the typed path.
   */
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

  /**
   * Appends a path structure after the highest sequence number of this definition and redraws
   * through closeStructureWindow.
   */
  public DataObject addStructure( DataObject object ) throws Exception
  {
    StructureDataBean structureDataBean = new StructureDataBean();
    structureDataBean.setActionId( currentActionDefinition.getId() );
    int seqNr = 0;
    // Highest sequence of any structure of this definition, of any type.
    FreeQuery qry = QueryFactory.createFreeQuery( Structure.class, "SELECT MAX( sequence ) FROM Structure WHERE actionId = " + currentActionDefinition.getId() );
    Object[][] maxRslt = qry.getResultArray();
    if ( maxRslt.length > 0 )
    {
      if ( maxRslt[0].length > 0 )
      {
        // An empty result or a null maximum counts as 0.
        seqNr = maxRslt[0][0] == null ? 0 : ((Number)maxRslt[0][0]).intValue();
      }
    }
    // Example: a maximum of 7 gives the new path sequence 8; with no structures yet it gets 1.
    structureDataBean.setSequence( seqNr + 1 );
    structureDataBean.setType( "path" );
    structureDataBean.setPath( xmlPath.getValue() );
    structureDataBean.setNotUsed( false );
    StructureManagerFactory.getInstance().create( structureDataBean );
    return closeStructureWindow( object );
  }

  /**
   * Closing also clears pathWrappers so the new path is loaded, and queues a redirect to show in
   * addition to returning the redrawn screen.
   */
  public DataObject closeStructureWindow( DataObject object ) throws Exception
  {
    addStructureWindow.closeWindow( object );
    pathWrappers = null;
    object.addUIObject( new RedirectAction( getProcessAdapterPageName( PAGE ), "show", getProcess().getProcessId() ) );
    return showContinued( object );
  }

  /**
   * Loads the structure lists when the cache is empty, then builds the visible list: each path
   * followed by its fields unless the path is folded, 14 rows per page.
   */
  private void setValuesStructureTab() throws Exception
  {
    if (pathWrappers == null)
    {
      pathWrappers = new ArrayList<>();
      fieldWrappers = new ArrayList<>();
      recordWrappers = new ArrayList<>();
      recordMappingWrappers = new ArrayList<>();
      // Loaded in sequence order, so pathWrappers keeps the order that addMappings later walks.
      Collection structuren = currentActionDefinition.getStructuresCollection( QueryFactory.create( "", "sequence" ) );
      Iterator sdwi = structuren.iterator();

      while (sdwi.hasNext())
      {
        Structure structure = (Structure)sdwi.next();

        // Type path, record or anything else decides the list; anything not path or record counts
        // as a field.
        if (structure.getType().equals( "path" ))
        {
          pathWrappers.add( structure );
        }
        else if (structure.getType().equals( "record" ))
        {
          // The first record met becomes current when none is set; later records are marked
          // selected only when their sequence matches the current one.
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
      // Sorted again by sequence with RecordWrapperComparator.
      Collections.sort((List)recordWrappers, new RecordWrapperComparator());

      // Mappings in mappingId order, of which only R rows become record mappings. The first
      // becomes current when none is set, and a row with the current one's mappingId and levelId
      // replaces the held reference, so the freshly loaded object is used.
      Collection mappings = currentActionDefinition.getMappingsCollection( QueryFactory.create( "", "mappingId" ) );
      Iterator mdwi = mappings.iterator();

      while (mdwi.hasNext())
      {
        Mapping mapping = (Mapping)mdwi.next();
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
    
    Collection<Structure> newStructureDataWrappers = new ArrayList<>();

    Iterator pwi = pathWrappers.iterator();

    while (pwi.hasNext())
    {
      Structure pathWrapper = (Structure)pwi.next();
      newStructureDataWrappers.add( pathWrapper );
      // Folded paths show only their own row.
      if ( !pathWrapper.getFolded() )
      {
        Iterator fwi = fieldWrappers.iterator();
        while (fwi.hasNext())
        {
          Structure fieldWrapper = (Structure)fwi.next();
          // A field belongs to a path when the two path strings are equal.
          if (pathWrapper.getPath().equals(fieldWrapper.getPath()))
          {
            newStructureDataWrappers.add(fieldWrapper);
          }
        }
      }
    }
    // Built from the visible list only, so folded fields are not in the table at all.
    structureTable = new CollectionTable( Structure.class, newStructureDataWrappers, 14 );

    structureTable.setName( PAGE + "-S" );
    structureTable.setColumnNames( S_NAMES );
    structureTable.setColumnLabels( S_LABELS );
    structureTable.setColumnSizes( S_SIZES );
    structureTable.setDisplayTransformers( S_TRANSFORMERS );
    structureTable.setSortable( true );
    structureTable.setSelectable( false );
    // Scrolls back to the row remembered by a folding or form handler.
    if (structureDataWrapperToRestore != null)
    {
      structureTable.setObjectPointer( structureDataWrapperToRestore );
    }
    // Attaches the header action and the row menus built by structureTableRowMethod.
    TableHelper.createMenu( structureTable, s_headerActions, s_rowActions, structureTableRowMethod );
    structureTable.reload();
    TableHelper.setHeaderTooltips( structureTable, S_TOOLTIPS );

    // Replaces whatever the structure tab held before.
    tabs[1].removeAllChildUIObjects();
    tabs[1].add( structureTable );
  }

  /**
   * For a field row, flips its notUsed flag and reloads only the current page. For a path row,
   * remembers the first row of the page, flips the folding and redraws the whole screen so the
   * path's fields appear or disappear.
   */
  public DataObject toggleStructureFolding( DataObject object ) throws Exception
  {
    Structure structureDataWrapper = (Structure)TableHelper.getSelectedItem( object );
    if (structureDataWrapper.getType().equals( "field" ))
    {
      structureDataWrapper.toggleNotUsed();
      structureTable.reloadPage();
      return object;
    }
    else
    if (structureDataWrapper.getType().equals( "path" ))
    {
      // Remembered before the toggle, so the redraw returns to the same page.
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
    // Remembers the first row of the visible page so the redraw returns to it, then opens the add
    // window prefilled with the clicked row's path.
    CursorEntry pe = (CursorEntry)structureTable.getCollectionCursor().getContentsCurrentPage().get( 0 );
    structureDataWrapperToRestore = (Structure)pe.getObject();
    Structure structureLine = (Structure)TableHelper.getSelectedItem( object );
    object.addUIObject( createXMLFieldWindow( "add", structureLine ) );
    return object;
  }

  /**
   * Same as the add form but for deleting a field; the row is kept in xmlFieldToDelete.
   */
  public DataObject deleteXMLFieldForm( DataObject object ) throws Exception
  {
    CursorEntry pe = (CursorEntry)structureTable.getCollectionCursor().getContentsCurrentPage().get( 0 );
    structureDataWrapperToRestore = (Structure)pe.getObject();
    xmlFieldToDelete = (Structure)TableHelper.getSelectedItem( object );
    object.addUIObject( createXMLFieldWindow( "delete", xmlFieldToDelete ) );
    return object;
  }

  /**
   * Keeps the clicked row in xmlToDelete, which deleteXMLField and deleteXMLLevel act on, and
   * opens the window that matches its type.
   */
  public DataObject deleteXMLForm( DataObject object ) throws Exception
  {
    Structure structuur = (Structure)TableHelper.getSelectedItem( object );
    CursorEntry pe = (CursorEntry)structureTable.getCollectionCursor().getContentsCurrentPage().get( 0 );
    structureDataWrapperToRestore = (Structure)pe.getObject();
    xmlToDelete = (Structure)TableHelper.getSelectedItem( object );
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
    // One window for three jobs, chosen by windowType. add makes the name mandatory and wires OK
    // to addXMLField; deleteXML-niveau hides the name and wires OK to deleteXMLLevel; any other
    // value shows the name read-only and wires OK to deleteXMLField.
    xmlFieldWindow = new Window();
    FieldGroup fg = new FieldGroup();
    fg.forceBorder( false );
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
    // xmlPath and xmlField stay in fields, so the handler behind OK reads the window's values from
    // them.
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
    // Adds a field structure under the window's path, with the next free sequence of this
    // definition and the typed name.
    StructureDataBean structureDataBean = new StructureDataBean();
    structureDataBean.setActionId( currentActionDefinition.getId() );
    int seqNr = 0;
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
    // Clears the cache so the new field is loaded on the redraw.
    pathWrappers = null;
    return showContinued( object );
  }

  public DataObject deleteXMLField( DataObject object ) throws Exception
  {
    // Deletes the row and drops it from the cached list, so the redraw reflects the removal
    // without reloading the structures.
    xmlToDelete.delete();
    fieldWrappers.remove( xmlToDelete );
    return showContinued( object );
  }

  /**
   * Deletes the path row and drops it from the cached path list for the redraw.
   */
  public DataObject deleteXMLLevel( DataObject object ) throws Exception
  {
    xmlToDelete.delete();
    pathWrappers.remove( xmlToDelete );
    return showContinued( object );
  }

  /**
   * Only closes the window; nothing is redrawn.
   */
  public DataObject closeXMLFieldWindow( DataObject object ) throws Exception
  {
    xmlFieldWindow.closeWindow( object );
    return object;
  }

  private RecordCollectionTable recordTable = null;
  /**
   * Record-table columns for export XML: the selection marker, the significant path, and the
   * level-break and condition summaries that the reader in setValuesForExportXML computes.
   */
  private static final String[] R_NAMES_3 = { "selected", "xMLPath", "levelBreak", "condition" };
  private static final String[] R_LABELS_3 = { "Geselecteerd", "Significant XML-niveau", "level_break", "condition" };
  private static final short[] R_SIZES_3 = { 20, 400, 172, 172 };
  private static final String[] R_TOOLTIPS_3 = { "Geselecteerd" };
  /**
   * Record-table columns for import XML; slot 2 of R_TRANSFORMERS turns fixedValue into the
   * record's path.
   */
  private static final String[] R_NAMES = { "selected", "field", "fixedValue", "dummy" };
  private static final String[] R_LABELS = { "Geselecteerd", "Omschrijving record", "Significant XML-niveau", "" };
  private static final short[] R_SIZES = { 20, 255, 400, 88 };
  /**
   * Static array; setValuesForImportXML puts a new FixedValueTransformer into slot 2 on each
   * build.
   */
  private static Transformer[] R_TRANSFORMERS = new Transformer[5];
  private static final String[] R_TOOLTIPS = { "Geselecteerd" };

  private Action[] r_headerActions;
  private Action[] r_rowActions;

  /**
   * Windows and input controls kept in fields so the OK handlers can read what the user entered.
   */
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
    // Makes the clicked record mapping current and clears the structure cache and the remembered
    // line, so the redraw loads that record's lines.
    Mapping theRecordWrapper = (Mapping)TableHelper.getSelectedItem( object );
    // Clicking the record that is already selected changes nothing and skips the redraw.
    if (theRecordWrapper.getSelected())
    {
      return object;
    }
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
    pathWrappers = null;
    currentMappingLineWrapper = null;
    return showContinued( object );
  }

  public DataObject editRecordDefinitionForm( DataObject object ) throws Exception
  {
    // Only the first selected row is used.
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

  /**
   * Row holder for the level-break table; its only column is field, read through getField.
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
   * Keeps the clicked row in dummyCurrentMappingRecordWrapper, which insertRecordDefinitionBefore
   * uses as its anchor.
   */
  public DataObject insertRecordDefinitionBeforeForm(DataObject object) throws Exception
  {
    dummyCurrentMappingRecordWrapper = (Mapping)TableHelper.getSelectedItems(recordTable, object)[0];
    // Copying mappings is offered for inserts.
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
   * Same as the form above, but OK calls insertRecordDefinitionAfter.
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

  public DataObject createRecordDefinitionForm(DataObject object) throws Exception
  {
    boolean copyAllowed=true;

    // Copying mappings is offered only when at least one record structure is cached.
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
   * Keeps the clicked row in recordMappingWrapper and opens its level-break window.
   */
  public DataObject levelBreakDefinitionForm(DataObject object) throws Exception
  {
    recordMappingWrapper = (Mapping)TableHelper.getSelectedItem(object);
    levelBreakWindow = createLevelBreakWindow("Selectie Niveau-wisseling",recordMappingWrapper,false);
    object.addUIObject(levelBreakWindow);
    return object;
  }

  /**
   * Closes the window without saving.
   */
  public DataObject closeLevelBreakWindow(DataObject object) throws Exception
  {
    levelBreakWindow.closeWindow(object);
    return object;
  }

  /**
   * Lists every column of the definition's kind as a selectable row and preselects those already
   * stored as level breaks for this record. On OK it replaces the stored set with the selection
   * inside one transaction.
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
    final long actionId = record.getActionId();
    final long mappingId = record.getMappingId();
    final long levelId = record.getLevelId();

    // Example: actionId 12, mappingId 3000 and levelId 0 give actionId = '12' AND mappingId =
    // '3000' AND levelId = '0', the filter used to delete the old level breaks.
    String generalSelectDelete = "actionId" + " = '" + actionId + "' AND " + "mappingId" + " = '" + mappingId + "' AND " + "levelId" + " = '" + levelId+"'";

    levelBreakWindow = new Window();
    levelBreakWindow.setLabel(label);

    Collection levelBreaks = record.getLevelBreakCollection(QueryFactory.create());

    Iterator levelBreaksIterator = levelBreaks.iterator();
    // Field names of the existing level breaks; postprocesCreatedRow ticks each row whose name is
    // in this set.
    final HashSet selectedLevelBreakValues = new HashSet();

    while(levelBreaksIterator.hasNext())
    {
      LevelBreak levelBreak = (LevelBreak)levelBreaksIterator.next();
      selectedLevelBreakValues.add(levelBreak.getField());
    }

    ActionData definition = (ActionData)getProcess().getAttribute("CurrentActionDefinition");
    // Column definitions come from the kind and the lower-cased application of the process's
    // current definition.
    columnDefinitions=DefinitionsReader.getColumnDefinitions(definition.getKind(),definition.getApplication().toLowerCase());

    Collection levelBreakLines = new ArrayList();
    while(levelBreaksIterator.hasNext())
    {
      LevelBreak levelBreak = (LevelBreak)levelBreaksIterator.next();
      levelBreakLines.add(new LevelBreakTableEntry(levelBreak.getField()));
    }

    // Each column definition becomes one row of the table.
    for(int i = 0;i<columnDefinitions.length;i++)
    {
      levelBreakLines.add(new LevelBreakTableEntry(columnDefinitions[i].getName()));
    }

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
    // Several columns may be ticked at once.
    levelBreakTable.setMultipleSelect(true);
    levelBreakWindow.add(levelBreakTable);
    levelBreakTable.reload();

    // OK handler that the framework runs directly, not through a named adapter method.
    Action saveLevelBreakDefinition = new Action("OK") {
      public boolean execute(DataObject object) throws Exception
      {
        DBTransaction transaction = DBPersistenceManager.getNewTransaction();
        try
        {
          transaction.begin();
          LevelBreakManager levelBreakManager = LevelBreakManagerFactory.getInstance();
          // Deleting first and then creating the selection makes the stored set equal to the
          // ticked rows, so unticked rows are removed.
          levelBreakManager.generalDelete(generalSelectDelete);
          Collection collection = levelBreakTable.getSelectedObjects();
          // One bean is reused: the key parts come from the record, and only field changes between
          // creates.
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
          // A failure also undoes the delete, and the exception goes on to the caller.
          transaction.rollback();
          throw e;
        }

        // Refreshes the record table so its level-break column shows the new set.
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
   * Shows the record's significant path and an entry row (include or exclude, column, operator,
   * value) whose add action stores a condition at once. Below it is the table of stored conditions
   * with a delete menu. OK and cancel both drop the cached table, so the next window builds its
   * own.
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

    // Defaults are include and the = operator.
    final ComboBox conditionActionField = new ComboBox("");
    conditionActionField.setWidth("100");
    conditionActionField.addOption("include", "include", true);
    conditionActionField.addOption("exclude", "exclude");

    addConditionGrid.add(conditionActionField, 0, 0, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

    // Column choices come from the column definitions of the kind.
    final ComboBox conditionFilterField = new ComboBox("");
    conditionFilterField.setWidth("200");
    ActionData definition = (ActionData)getProcess().getAttribute("CurrentActionDefinition");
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

    // The value is mandatory; validation is switched on for the add action.
    final Field conditionValueField = new Field("","valueField","");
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

        int seqNr=0;
       // Get max sequence and increase
        FreeQuery qry = QueryFactory.createFreeQuery(Condition.class, "SELECT MAX( sequence ) FROM Condition WHERE actionId = '"+actionId+"' AND mappingId = '"+mappingId+"' AND levelId = '"+levelId+"'");
        // Next sequence within this record's actionId, mappingId and levelId; an empty or null
        // maximum counts as 0. Example: existing sequences 1 and 2 give 3.
        Object[][] maxRslt = qry.getResultArray();
        if (maxRslt.length > 0 && maxRslt[0].length > 0)
          seqNr = maxRslt[0][0]==null?0:((Number)maxRslt[0][0]).intValue();

        bean.setSequence(seqNr+1);
        bean.setConditionIncludeExclude(conditionActionField.getValue());
        bean.setField(conditionFilterField.getValue());
        bean.setOperatorField(conditionOperatorField.getValue());
        bean.setValueField(conditionValueField.getValue());

        ConditionManagerFactory.getInstance().create(bean);

        // Reloads the table with the editable reader and the conditions sorted by sequence, 14 per
        // page.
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

    // The table comes from getConditionTable, which reuses conditionTable while it is set.
    conditionWindow.add(getConditionTable(record));

    FloatBar fb = new FloatBar();
    fb.addAction(new Action("OK") {
      public boolean execute(DataObject object) throws Exception {
        // Dropping the cached table makes getConditionTable build a new one for the next record;
        // refreshing the record table updates its condition column.
        conditionTable = null;
        recordTable.refresh();
        conditionWindow.closeWindow(object);
        return true;
      }}.setIcon("tick.png")
    );
    fb.addAction(new Action("Annuleren") {
      public boolean execute(DataObject object) throws Exception {
        // Cancel drops the cached table too, but leaves the record table as it is.
        conditionTable = null;
        conditionWindow.closeWindow(object);
        return true;
      }}.setIcon("cancel.png")
    );
    conditionWindow.add(fb);
    return conditionWindow;
  }

  /**
   * Reader that renders the four condition columns as input fields whose change listeners write
   * straight back to the Condition object; other columns fall back to the standard reader.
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
          // Any other key is read in the standard way.
          return super.getValue(object, key);
        }

      };
    }
    return conditionTableObjectReader;
  }

  /**
   * Built once per window while conditionTable is null, with a plain reader and every condition of
   * the record, 100 rows per page; adding and deleting later switch it to the editable reader.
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
      conditionTable.setSelectable(false);
      conditionTable.setColumnNames(new String[]{"conditionIncludeExclude","field","operatorField","valueField"});
      conditionTable.setColumnLabels(new String[]{"conditionIncludeExclude","conditionField","operatorField","valueField"});
      conditionTable.setColumnSizes(new short[]{100,200,120,325});
      conditionTable.setContextMenu(createContextMenuForConditionTable());
      // Only the include/exclude column goes through the text transformer.
      conditionTable.setDisplayTransformers(new Transformer[]{ActionDefinitionHelper.TEXT_TRANSFORMER, null, null, null});

      conditionTable.reload();
    }

    return conditionTable;
  }

  /**
   * Row delete entry: deletes every selected condition, then reloads the table.
   */
  private ContextMenu createContextMenuForConditionTable()throws Exception
  {
    ContextMenu contextMenu = new ContextMenu();
    ContextAction deleteCondition = (ContextAction) new ContextAction("delete") {
      private static final long serialVersionUID = 1L;

      public boolean execute(DataObject object) throws Exception {
        // Kept in deleteList until the next delete.
        deleteList = TableHelper.getSelectedItems(conditionTable, object);
        for (int i = 0; i < deleteList.length; i++) {
          Condition condition = (Condition)deleteList[i];
          condition.delete();
        }
        // The reload uses the record the window was opened for.
        conditionTable.setNewCollection(getConditionTableObjectReader() ,recordMappingWrapper.getConditionCollection(QueryFactory.create("","sequence")) , 14);
        conditionTable.reload();
        return true;
      }
    }.setIcon("delete.png");
    // Offered on rows, not on the table header.
    deleteCondition.setContextTarget(ContextAction.TARGET_ROW);
    contextMenu.addContextMenuItem(deleteCondition);
    return contextMenu;
  }

    /**
     * Edit window: only the description, prefilled from the record and mandatory.
     */
    private Window editRecordDefinitionWindow(String label, Mapping record)
            throws Exception {
        recordDefinitionWindow = new Window();
        recordDefinitionWindow.setLabel(label);

        recordDescription = new Field("Omschrijving_record");
        recordDescription.setLength(40);
        recordDescription.setMandatory(true);
        recordDescription.setValue(record.getField());

        FieldGroup fg = new FieldGroup();
        fg.forceBorder(false);
        fg.add(recordDescription);
        recordDefinitionWindow.add(fg);

        return recordDefinitionWindow;
    }

    /**
     * Window for new records: a mandatory description, a mandatory significant path chosen from
     * the cached paths, and the copy check box when allowed. A non-null record prefills both
     * fields and makes them read-only.
     */
    private Window createRecordDefinitionWindow(String label, Mapping record,
                                                boolean copyAllowed) throws Exception {
        recordDefinitionWindow = new Window();
        recordDefinitionWindow.setLabel(label);

        recordDescription = new Field("Omschrijving_record");
        recordDescription.setLength(40);
        recordDescription.setMandatory(true);

        comboXMLPaths = new ComboBox("Significant_XML-niveau");
        comboXMLPaths.setWidth("297");
        comboXMLPaths.setMandatory(true);
        // Blank first option, so nothing is chosen by default.
        comboXMLPaths.addOption("", "");
        // Relies on pathWrappers being loaded, which setValuesStructureTab does for types 3 and
        // up.
        Iterator pwi = pathWrappers.iterator();
        while (pwi.hasNext()) {
            Structure pathWrapper = (Structure) pwi.next();
            comboXMLPaths.addOption(pathWrapper.getPath(),
                    pathWrapper.getPath());
        }

        // Created on every call, even when not added, so addFields can always read its value.
        copyMappings = new CheckBox("Mappings_overnemen");

        FieldGroup fg = new FieldGroup();
        fg.forceBorder(false);
        fg.add(recordDescription);
        fg.add(comboXMLPaths);
        if (copyAllowed) {
            fg.add(copyMappings);
        }
        recordDefinitionWindow.add(fg);

        if (record != null) {
            recordDescription.setValue(record.getField());
            recordDescription.setMandatory(false);
            recordDescription.setReadonly(true);
            comboXMLPaths.setSelectedOptionValue(record.getXMLPath());
            comboXMLPaths.setMandatory(false);
            comboXMLPaths.setReadonly(true);
        }

        return recordDefinitionWindow;
    }

    /**
     * Looks the mapping up again by its full key (action, mapping, level and field id) and sets
     * the new description on that freshly loaded object.
     */
    public DataObject editRecordDefinition(DataObject object)
            throws Exception {
        // Find original Mapping record
        MappingManager manager = MappingManagerFactory.getInstance();
        MappingPK key = new MappingPK();
        key.setActionId(dummyCurrentMappingRecordWrapper.getActionId());
        key.setMappingId(dummyCurrentMappingRecordWrapper.getMappingId());
        key.setLevelId(dummyCurrentMappingRecordWrapper.getLevelId());
        key.setFieldId(dummyCurrentMappingRecordWrapper.getFieldId());

        Mapping mappingRecord = manager.findByPrimaryKey(key);
        mappingRecord.setField(recordDescription.getValue());

        // Clearing both caches makes the redraw reload structures and lines.
        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);

    }

    /**
     * Chooses a mappingId halfway between the clicked record and the record before it in table
     * order, so the new record sorts between them.
     */
    public DataObject insertRecordDefinitionBefore(DataObject object)
            throws Exception {
        long mappingIdBefore = 0;
        long selectedMappingId = dummyCurrentMappingRecordWrapper.getMappingId();

        // Walks the record table in its own order and stops at the clicked record, leaving the
        // previous mappingId behind.
        Iterator iterator = recordTable.getCollection()
                .iterator();
        while (iterator.hasNext()) {
            Mapping mapping = (Mapping) iterator.next();
            if (mapping.getMappingId() == selectedMappingId) {
                break;

            }
            mappingIdBefore = mapping.getMappingId();
        }

        // Example: previous 1000 and clicked 2000 give 1500; a clicked first row of 1000, with no
        // predecessor, gives 500. Integer division rounds down.
        long mappingId = (selectedMappingId + mappingIdBefore) / 2;
        Structure newRecordWrapper = addRecordWrapper(mappingId);

        // Export XML gets a root mapping with the significant path's fields only; other types get
        // root, level and field mappings.
        if (currentActionDefinitionType == ActionDefinitionHelper.EXPORT_XML) {
            addExportXMLMappings(newRecordWrapper);
        } else {
            addMappings(newRecordWrapper);
        }

        // Clears the caches so the redraw loads the new record.
        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);
    }

    /**
     * Takes the first record with a larger mappingId; when there is none, the new record goes 500
     * above the clicked one.
     */
    public DataObject insertRecordDefinitionAfter(DataObject object)
            throws Exception {
        long mappingIdAfter = 0;
        long mappingId = 0;
        long selectedMappingId = dummyCurrentMappingRecordWrapper.getMappingId();

        Iterator iterator = recordTable.getCollection()
                .iterator();
        while (iterator.hasNext()) {
            Mapping mapping = (Mapping) iterator.next();
            if (mapping.getMappingId() > selectedMappingId) {
                mappingIdAfter = mapping.getMappingId();
                break;
            }
        }

        // Example: clicked 2000 with next 3000 gives 2500; a clicked last record of 3000 gives
        // 3500.
        if (mappingIdAfter == 0) {
            mappingId = selectedMappingId + 500;

        } else {
            mappingId = (selectedMappingId + mappingIdAfter) / 2;
        }
        Structure newRecordWrapper = addRecordWrapper(mappingId);

        if (currentActionDefinitionType == ActionDefinitionHelper.EXPORT_XML) {
            addExportXMLMappings(newRecordWrapper);
        } else {
            addMappings(newRecordWrapper);
        }

        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);
    }

    /**
     * Appends after the last record in table order: its mappingId plus 1000, or 1000 for an empty
     * table.
     */
    public DataObject createRecordDefinition(DataObject object)
            throws Exception {
        long mappingId = 0;
        Iterator iterator = recordTable.getCollection()
                .iterator();
        while (iterator.hasNext()) {
            Mapping mapping = (Mapping) iterator.next();
            mappingId = mapping.getMappingId();
        }
        mappingId += 1000;
        Structure newRecordWrapper = addRecordWrapper(mappingId);

        if (currentActionDefinitionType == ActionDefinitionHelper.EXPORT_XML) {
            addExportXMLMappings(newRecordWrapper);
        } else {
            addMappings(newRecordWrapper);
        }

        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);
    }

    /**
     * Stores the new record structure with a sequence equal to the chosen mappingId. addMappings
     * and addExportXMLMappings use that sequence as mappingId, and deleteRecordDefinitionItem
     * relies on the two being equal.
     */
    private Structure addRecordWrapper(long sequenceNumber) throws Exception {
        StructureDataBean bean = new StructureDataBean();
        bean.setActionId(currentActionDefinition.getId());
        bean.setSequence(sequenceNumber);
        bean.setType("record");
        // Path and description come from the record window, so this must run while that window's
        // fields still hold the user's input.
        bean.setPath(comboXMLPaths.getSelectedOptionValue());
        bean.setDescription(recordDescription.getValue());

        return StructureManagerFactory.getInstance().create(bean);
    }

    /**
     * Creates the mappings of a new record from the cached structure: one root row (type R) for
     * the first path, then a level row (type L) per path with levelId counting from 1, each
     * followed by field rows (type N) from addFields.
     */
    private void addMappings(Structure recordWrapper) throws Exception {
        MappingDataBean rootDataWrapper = null;

        Iterator xpi = pathWrappers.iterator();
        String xmlRootName = "";
        boolean firstTime = true;
        long sequenceNumber = 1;
        int level = 1;
        while (xpi.hasNext()) {
            Structure xmlPathWrapper = (Structure) xpi.next();

            // Create root wrapper on significant level
            if (firstTime) {
                // Only the first path builds the root row.
                firstTime = false;
                rootDataWrapper = new MappingDataBean();
                // Root key in the form actionId Q sequence Q, which FixedValueTransformer splits
                // on Q to find this record again. Example: action 12 and sequence 3000 give
                // 12Q3000Q.
                String significantStructureKey = recordWrapper.getActionId() + "Q";
                significantStructureKey = significantStructureKey + recordWrapper.getSequence() + "Q";
                rootDataWrapper.setFixedValue(significantStructureKey);
                rootDataWrapper.setActionId(recordWrapper.getActionId());
                rootDataWrapper.setFieldType("R");
                rootDataWrapper.setXMLPath(recordWrapper.getPath());
                rootDataWrapper.setField(recordDescription.getValue());
                rootDataWrapper.setMappingId(recordWrapper.getSequence());

                // A non-blank root on the definition overrides the derived root, and the first
                // path then also gets its own level row.
                if (currentActionDefinition.getRoot() != null && currentActionDefinition.getRoot().trim().length() > 0) {
                    String xmlPathName = currentActionDefinition.getRoot();
                    rootDataWrapper.setXMLPath(xmlPathName);

                    MappingManagerFactory.getInstance().create(rootDataWrapper);
                    xmlRootName = xmlPathName + "/";


                } else {
                    String xmlPathName = xmlPathWrapper.getPath();

                    // The root is the path up to its second slash. Example: /invoices/invoice
                    // gives root /invoices and prefix /invoices/. A path without a second slash,
                    // such as /invoices, is the root itself, and its fields go straight onto the
                    // root row.
                    int indexOf = xmlPathName.indexOf("/", 1);
                    if (indexOf <= 0) {
                        rootDataWrapper.setXMLPath(xmlPathName);

                        MappingManagerFactory.getInstance().create(rootDataWrapper);
                        xmlRootName = xmlPathName + "/";
                        // With copying, an empty prefix makes addFields compare the path with the
                        // copied lines' parent paths as they are.
                        if (copyMappings.getValueAsBoolean()) {
                            sequenceNumber = addFields(sequenceNumber, "",
                                    xmlPathName, rootDataWrapper);
                        } else {
                            sequenceNumber = addFields(sequenceNumber, xmlRootName,
                                    xmlPathName, rootDataWrapper);
                        }

                        // That root path gets no level row.
                        continue;
                    }
                    rootDataWrapper.setXMLPath(xmlPathName.substring(0, indexOf));

                    MappingManagerFactory.getInstance().create(rootDataWrapper);
                    xmlRootName = xmlPathName.substring(0, indexOf) + "/";

                }
            }

            // Field numbering restarts at 1 on each level.
            sequenceNumber = 1;


            // Create wrappers on levels
            MappingDataBean pathDataWrapper = new MappingDataBean();
            pathDataWrapper.setActionId(recordWrapper.getActionId());
            pathDataWrapper.setMappingId(recordWrapper.getSequence());
            pathDataWrapper.setLevelId(level);
            pathDataWrapper.setFieldType("L");
            // Level paths are stored relative to the root. Example: /invoices/invoice/line with
            // prefix /invoices/ becomes invoice/line.
            pathDataWrapper.setXMLPath(xmlPathWrapper.getPath().replace(
                    xmlRootName, ""));
            // The significant path chosen in the window is named invoices; the others are named
            // level-1, level-2 and so on by position.
            if (xmlPathWrapper.getPath().equals(
                    comboXMLPaths.getSelectedOptionValue())) {
                pathDataWrapper.setField("invoices");
            } else {
                pathDataWrapper.setField("level-" + level);
            }
            level++;
            MappingManagerFactory.getInstance().create(pathDataWrapper);

            sequenceNumber = addFields(sequenceNumber, xmlRootName,
                    xmlPathWrapper.getPath(), pathDataWrapper);
        }
    }

    /**
     * Export variant: one root row (type R), with field rows only for the significant path, all
     * attached to the root row.
     */
    private void addExportXMLMappings(Structure recordWrapper) throws Exception {
        MappingDataBean rootDataWrapper = null;

        Iterator xpi = pathWrappers.iterator();
        String xmlRootName = "";
        boolean firstTime = true;
        long sequenceNumber = 1;
        while (xpi.hasNext()) {
            Structure xmlPathWrapper = (Structure) xpi.next();

            // Create root wrapper on significant level
            if (firstTime) {
                firstTime = false;
                rootDataWrapper = new MappingDataBean();
                rootDataWrapper.setActionId(recordWrapper.getActionId());
                rootDataWrapper.setFieldType("R");
                rootDataWrapper.setXMLPath(recordWrapper.getPath());
                rootDataWrapper.setField(recordDescription.getValue());
                rootDataWrapper.setMappingId(recordWrapper.getSequence());

                // The root row is created before its path is derived below.
                MappingManagerFactory.getInstance().create(rootDataWrapper);

                String xmlPathName = xmlPathWrapper.getPath();

                int indexOf = xmlPathName.indexOf("/", 1);
                if (indexOf <= 0) {
                    rootDataWrapper.setXMLPath(xmlPathName);
                    xmlRootName = xmlPathName + "/";

                    if (copyMappings.getValueAsBoolean()) {
                        sequenceNumber = addFields(sequenceNumber, "",
                                xmlPathName, rootDataWrapper);
                    } else {
                        sequenceNumber = addFields(sequenceNumber, xmlRootName,
                                xmlPathName, rootDataWrapper);
                    }

                    continue;
                }
                rootDataWrapper.setXMLPath(xmlPathName.substring(0, indexOf));

                xmlRootName = xmlPathName.substring(0, indexOf) + "/";

            }

            // Only the chosen significant path contributes fields.
            if (xmlPathWrapper.getPath().equals(
                    comboXMLPaths.getSelectedOptionValue())) {
                sequenceNumber = addFields(sequenceNumber, xmlRootName,
                        xmlPathWrapper.getPath(), rootDataWrapper);
            }
        }

    }

    /**
     * Creates field mappings under pathDataWrapper and returns the next field id. Without copying,
     * each used field structure on xmlPathName becomes an N row numbered from sequenceNumber;
     * example: three used fields starting at 1 get ids 1, 2 and 3, and 4 is returned.
     */
    private long addFields(long sequenceNumber, String xmlRootName,
                           String xmlPathName, MappingDataBean pathDataWrapper)
            throws Exception {
        // Create wrappers on significant fields
        if (copyMappings.getValueAsBoolean()) {
            // With copying, every loaded line whose prefixed parent path matches is duplicated
            // under the new mappingId, keeping its level and field ids, type, path, translation
            // table, value, format and conversion. mappingLines then holds the lines of the record
            // that was current, and sequenceNumber is returned unchanged.
            Iterator mli = mappingLines.iterator();
            while (mli.hasNext()) {
                MappingLineDataBean mappingLine = (MappingLineDataBean) mli
                        .next();
                if (xmlPathName.equals(xmlRootName
                        + mappingLine.getParentPath())) {
                    Mapping mappingFrom = mappingLine.getMapping();

                    MappingDataBean mappingTo = new MappingDataBean();
                    mappingTo.setActionId(mappingFrom.getActionId());
                    mappingTo.setMappingId(pathDataWrapper.getMappingId());
                    mappingTo.setLevelId(mappingFrom.getLevelId());
                    mappingTo.setFieldId(mappingFrom.getFieldId());
                    mappingTo.setFieldType(mappingFrom.getFieldType());
                    mappingTo.setXMLPath(mappingFrom.getXMLPath());
                    mappingTo.setTranslateTableId(mappingFrom
                            .getTranslateTableId());
                    mappingTo.setField(mappingFrom.getField());
                    mappingTo.setFixedValue(mappingFrom.getFixedValue());
                    mappingTo.setFormat(mappingFrom.getFormat());
                    mappingTo.setOddField(mappingFrom.getOddField());
                    mappingTo.setConversion(mappingFrom.getConversion());

                    MappingManagerFactory.getInstance().create(mappingTo);
                }
            }

            // We're done. Skip the rest
            return sequenceNumber;
        }

        Iterator xei = fieldWrappers.iterator();
        while (xei.hasNext()) {
            Structure xmlElement = (Structure) xei.next();

            if (xmlElement.getPath().equals(xmlPathName)) {
                // Fields marked not in use get no mapping.
                if (!xmlElement.getNotUsed()) {
                    MappingDataBean fieldData = new MappingDataBean();
                    fieldData.setActionId(pathDataWrapper.getActionId());
                    fieldData.setMappingId(pathDataWrapper.getMappingId());
                    fieldData.setLevelId(pathDataWrapper.getLevelId());
                    fieldData.setFieldType("N");
                    fieldData.setXMLPath(xmlElement.getName());
                    fieldData.setFieldId(sequenceNumber++);

                    MappingManagerFactory.getInstance().create(fieldData);
                }
            }
        }

        return sequenceNumber;
    }

    public DataObject cancelCreateRecordDefinition(DataObject object)
            throws Exception {

        recordDefinitionWindow.closeWindow(object);

        return object;
    }

    /**
     * Brings the current record's mappings in line with the structure. It deletes field lines
     * whose structure field is gone or marked not used, closes the gaps in field ids, then adds
     * mappings for used structure fields that have no line yet.
     */
    public DataObject synchronize(DataObject object) throws Exception {
        String previousFullPathName = "";

        // Determine RecordWrapper
        Collection wrappers = currentActionDefinition
                .getMappingsCollection(QueryFactory.create("",
                        "levelId,fieldId"));

        // In levelId and fieldId order, the first row with the current mappingId is taken as the
        // root.
        Iterator wi = wrappers.iterator();
        Mapping rootWrapper = null;
        while (wi.hasNext()) {
            rootWrapper = (Mapping) wi.next();
            if (rootWrapper.getMappingId() == currentMappingRecordWrapper
                    .getMappingId()) {
                break;
            }
            rootWrapper = null;
        }

        // Without such a row, nothing is changed and no redraw happens.
        if (rootWrapper == null) {
            return object;
        }
        // Find out the Root Path.
        String rootName = rootWrapper.getXMLPath();

        // Check if we must delete an old field from the DB;
        int decrement = 0;
        Iterator mli = mappingLines.iterator();
        while (mli.hasNext()) {
            MappingLineDataBean lineWrapper = (MappingLineDataBean) mli.next();
            String fullPathName = lineWrapper.getParentPath();
            // Line paths are relative to the root, except for the root itself. Example: root
            // /invoices and parent path invoice give /invoices/invoice.
            if (!rootName.equals(fullPathName)) {
                fullPathName = rootName + "/" + fullPathName;
            }

            // Reset the decrement counter when engaging a new Pathname.
            if (!previousFullPathName.equals(fullPathName)) {
                // The decrement counts deletions within one path only.
                previousFullPathName = fullPathName;
                decrement = 0;
            }

            // Determine fieldname
            Iterator fwi = fieldWrappers.iterator();
            boolean found = false;
            while (fwi.hasNext()) {
                Structure fieldWrapper = (Structure) fwi.next();
                if (fieldWrapper.getPath().equals(fullPathName)
                        && fieldWrapper.getName().equals(
                        lineWrapper.getXMLName())) {
                    found = true;

                    // A matching structure field marked not used still counts for lines of other
                    // types, but an N line on it is treated as missing and deleted.
                    if (found && fieldWrapper.getNotUsed()) {
                        if ("N".equals(lineWrapper
                                .getMapping().getFieldType())) {
                            found = false;
                        }
                    }

                    break;
                }
            }

            // Delete the mapping-record if this field has no corresponding
            // field.
            if (lineWrapper.getXMLName() != null
                    && lineWrapper.getXMLName().trim().length() > 0
                    && !found) {
                // Deleted lines shift the following lines of the same path down. Example: ids 1, 2
                // and 3 with 2 deleted leave 1, and 3 becomes 2.
                lineWrapper.getMapping().delete();
                decrement++;
            } else if (decrement > 0) {
                lineWrapper.getMapping().setFieldId(
                        lineWrapper.getMapping().getFieldId() - decrement);
            }
        }

        // Check for fields to add to the significant parent path;
        // IOW Fill out empty fields.
        Collection<Structure> fieldWrappersToAdd = new ArrayList<Structure>();
        Iterator fwi = fieldWrappers.iterator();
        while (fwi.hasNext()) {
            Structure fieldWrapper = (Structure) fwi.next();

            // Only used structure fields are candidates for new lines.
            if (fieldWrapper.getNotUsed()) {
                continue;
            }

            mli = mappingLines.iterator();
            boolean found = false;
            while (mli.hasNext()) {
                MappingLineDataBean lineWrapper = (MappingLineDataBean) mli
                        .next();
                String fullPathName = lineWrapper.getParentPath();
                if (!rootName.equals(fullPathName)) {
                    fullPathName = rootName + "/" + fullPathName;
                }

                // Determine Existence
                if (fieldWrapper.getPath().equals(fullPathName)
                        && fieldWrapper.getName().equals(
                        lineWrapper.getXMLName())) {
                    found = true;
                    break;
                }
            }

            // Put the import-field aside
            if (!found) {
                fieldWrappersToAdd.add(fieldWrapper);
            }
        }

        // Add fields to the database for the current Level and RecordWrapper.
        int increment = fieldWrappersToAdd.size();
        // Nothing is queried or created when every used field already has a line.
        if (increment > 0) {
            Collection<Mapping> levelWrappers = new ArrayList<Mapping>();
            wrappers = currentActionDefinition
                    .getMappingsCollection(QueryFactory
                            .create("mappingId = "
                                    + currentMappingRecordWrapper
                                    .getMappingId(), "levelId,fieldId"));

            wi = wrappers.iterator();
            while (wi.hasNext()) {
                Mapping level = (Mapping) wi.next();
                // Level rows of the current record, used to place each new field by its path.
                if ("L".equals(level.getFieldType())) {
                    levelWrappers.add(level);
                }
            }

            long sequenceNumber = 0;
            Iterator tai = fieldWrappersToAdd.iterator();
            MappingDataBean newWrapper = null;
            while (tai.hasNext()) {
                Structure fieldWrapper = (Structure) tai.next();

                // Fields below the root path belong to one of the levels.
                newWrapper = null;
                // Fields deeper than the root go to the level whose root-prefixed path equals
                // theirs; a field that matches no level is skipped.
                if (!fieldWrapper.getPath().equals(rootWrapper.getXMLPath())) {
                    Iterator lwi = levelWrappers.iterator();
                    while (lwi.hasNext()) {
                        Mapping level = (Mapping) lwi.next();

                        String pathName = rootWrapper.getXMLPath() + "/"
                                + level.getXMLPath();
                        if (fieldWrapper.getPath().equals(pathName)) {
                            newWrapper = new MappingDataBean();
                            newWrapper.setActionId(level.getActionId());
                            newWrapper.setMappingId(level.getMappingId());
                            newWrapper.setLevelId(level.getLevelId());

                            // Retrieve Sequence Number for the current Path.
                            sequenceNumber = retrieveSequenceNumber(level);
                        }
                    }

                    // Treat the Root Path in a special way for the root Path
                    // hasn't a level ID yet.
                } else {
                    // Fields on the root path go onto the root row itself.
                    newWrapper = new MappingDataBean();
                    newWrapper.setActionId(rootWrapper.getActionId());
                    newWrapper.setMappingId(rootWrapper.getMappingId());
                    newWrapper.setLevelId(rootWrapper.getLevelId());
                    // Retrieve Sequence Number for the current Path.
                    sequenceNumber = retrieveSequenceNumber(rootWrapper);
                }

                // Create the Wrapper for the field.
                if (newWrapper != null) {
                    // New rows are of type N, named after the structure field and numbered after
                    // the last field of their level, which retrieveSequenceNumber queries anew for
                    // each field.
                    newWrapper.setFieldType("N");
                    newWrapper.setXMLPath(fieldWrapper.getName());
                    newWrapper.setFieldId(sequenceNumber);

                    MappingManagerFactory.getInstance().create(newWrapper);
                }

            }
        }
        // The confirmation is shown whether or not anything was changed.
        object.addUIObject(new Message(
                translate("Mapping definitie succesvol bijgewerkt !"), "alert"));
        return showContinued(object);
    }

    /**
     * Finds the R or L row whose path equals daddy's, in levelId and fieldId order, and returns
     * one more than the last field id after it, up to the next R or L row. Example: a level row
     * with id 0 followed by fields 1 to 5 gives 6; a path with no match gives 1.
     */
    private long retrieveSequenceNumber(Mapping daddy) throws Exception {
        Collection mappings;

        long seqnbr;
        long sequenceNumber = 0;

        // Mappings are selected by the mapping id of daddy.
        mappings = currentActionDefinition
                .getMappingsCollection(QueryFactory.create("mappingId = "
                        + daddy.getMappingId(), "levelId,fieldId"));

        Iterator li = mappings.iterator();
        boolean onLevel = false;
        while (li.hasNext()) {
            Mapping mapping = (Mapping) li.next();
            seqnbr = mapping.getFieldId();

            // Field rows move the count only after the matching level has been found.
            if (!(mapping.getFieldType().equals("R") || mapping
                    .getFieldType().equals("L"))) {
                if (onLevel) {
                    sequenceNumber = seqnbr;
                }
                continue;
            }

            // Check out the Sequence number if we are on the right level.
            if (onLevel) {
                // Other level then we must be done...
                break;
            }
            // The level row's own id is the starting point when it has no fields.
            if (daddy.getXMLPath().equals(mapping.getXMLPath())) {
                sequenceNumber = seqnbr;
                onLevel = true;
            }

        }

        // Start with the next sequence number.
        return sequenceNumber + 1;
    }

    /**
     * Column keys of the CSV export table with a heading. Labels, sizes and TRANSFORMERS_1A must
     * stay aligned with it index for index.
     */
    private static final String[] NAMES_1A = {"ColumnIdForTable",
            "ColumnName", // kolomnaam
            "FieldType", // Wordt gevuld met
            "Value", "dummy", "dummy", "hasTranslationTable", // Vertaaltabel
            "hasDataConversion", // Overige bewerking(en)
            "Dummy"};

    private static final String[] LABELS_1A = {"Kolom", "Kolomkop",
            "Wordt gevuld met",
            "Waarde",
            "1",
            "2",
            "Vertaaltabel",
            "Overige bewerking(en)", ""};

    private static final short[]  SIZES_1A                     = {60,                    200,                      200,                  200,                     20,       20,                20,                    20,                      20         };
    private static final String[] TOOLTIPS_1A                  = {"1", "2", "Vertaaltabel", "Overige bewerking(en)"};

    /**
     * Without a heading, the ColumnName column is dropped, which moves the remaining columns one
     * place left.
     */
    private static final String[] NAMES_1B                     = {"ColumnIdForTable",    "FieldType",          "Value",         "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion", "Dummy"};
    private static final String[] LABELS_1B                    = {"Kolom",               "Wordt gevuld met",   "Waarde",               "1",      "2",              "Vertaaltabel",         "Overige bewerking(en)", "" };

    private static final short[]  SIZES_1B                     = {60,                    200,                  200,                     20,       20,                20,                    20,                     220         };
    private static final String[] TOOLTIPS_1B                  = {"1", "2", "Vertaaltabel", "Overige bewerking(en)"};

    /**
     * Import-CSV columns, including the retrieve-account flag and Finfield.
     */
    private static final String[] NAMES_2                      = {"FieldType",          "Value",         "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion", "hasRetrieveRubriekAccount",           "Finfield",          "Dummy" };
    private static final String[] LABELS_2                     = {"Soort_rubriek",               "Waarde",               "1",      "2",              "Vertaaltabel",         "Overige bewerking(en)", "Ophalen accountveld", "Gaat naar", ""};

    private static final short[]  SIZES_2                      = {200,                   200,                     20,       20,                20,                  20,                     20,            180,            80      };
    private static final String[] TOOLTIPS_2                   = {"1", "2", "Vertaaltabel", "Overige bewerking(en)", "Ophalen accountveld"};

    /**
     * Export-XML field-table columns; parentPath comes first so PathImageTransformer can group the
     * rows by path.
     */
    private static final String[] NAMES_3                      = {"parentPath",        "FieldType",           "Value",    "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion",   "XMLName" };
    private static final String[] LABELS_3                     = {"XML-pad", "Soort_rubriek",  "Naam / waarde",         "1",      "2",              "Vertaaltabel",              "Overige bewerking(en)",     "Bestemd voor" };

    private static final short[]  SIZES_3                      = {20,                    255,                      200,                  20,       20,                 20,                20,            20,    180     };
    private static final String[] TOOLTIPS_3                   = {"XML-pad", "1", "2", "Vertaaltabel", "Overige bewerking(en)"};

    /**
     * Import-XML field-table columns: the export ones plus the retrieve-account flag.
     */
    private static final String[] NAMES_4                      = {"parentPath",        "FieldType",           "Value",    "dummy",  "dummy",               "hasTranslationTable", "hasDataConversion", "hasRetrieveRubriekAccount",                      "Finfield" };
    private static final String[] LABELS_4                     = {"XML-pad", "Soort_rubriek",  "Naam / waarde",         "1",      "2",              "Vertaaltabel",         "Overige bewerking(en)", "Ophalen accountveld",          "Bestemd voor" };

    private static final short[]  SIZES_4                      = {20,                    255,                      200,                  20,       20,                 20,                20,            20,               180     };
    private static final String[] TOOLTIPS_4                   = {"XML-pad", "1", "2", "Vertaaltabel", "Overige bewerking(en)", "Ophalen accountveld"};
    /**
     * Row actions of the field tables. MappingLineTableRowMethod filters them by index, so the
     * order edit, copy, add before, add after, add, delete matters.
     */
    private Action[] m_rowActions;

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

        // The only place that resets the current record mapping.
        currentMappingRecordWrapper = null;

    }

    /**
     * Builds the mapping tab for the current type. CSV types list every mapping in one table,
     * while XML types get a record table plus the lines of the current record.
     */
    private void setValuesColumnsTab() throws Exception {
        // Drops any line handed to the detail adapter earlier.
        getProcess().removeAttribute("CurrentMappingDefinitionLine");
        switch (currentActionDefinitionType) {
            case ActionDefinitionHelper.EXPORT_CSV:
                createMappingLinesForCSV();
                // The layout follows the stored heading flag, not the unsaved check box.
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
            case ActionDefinitionHelper.IMPORT_CSV:
                createMappingLinesForCSV();
                names = NAMES_2;
                labels = LABELS_2;
                sizes = SIZES_2;
                transformers = TRANSFORMERS_2;
                tooltips = TOOLTIPS_2;
                createFieldTableForCSV("_2");
                break;
            case ActionDefinitionHelper.EXPORT_XML:
                setValuesForExportXML();
                break;
            case ActionDefinitionHelper.IMPORT_XML:
                setValuesForImportXML();
                break;
            default:
                break;
        }
    }

    /**
     * CSV lines are every mapping of the definition, in fieldId order.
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
     * Builds the CSV field table from mappingLines and the current column settings, 14 rows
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
        // Reopens the page remembered on return from the detail adapter.
        if (fieldTableCurrentPageNumber > 0) {
            fieldTable.getCursor().setPointerToStartPage(fieldTableCurrentPageNumber);
        }
        TableHelper.createMenu(fieldTable, null, m_rowActions, mappingLineTableRowMethod);
        fieldTable.reload();
        TableHelper.setHeaderTooltips(fieldTable, tooltips);
        tabs[2].removeAllChildUIObjects();
        tabs[2].add(fieldTable);
    }

    /**
     * Builds the export-XML mapping tab: the record table (3 rows per page) with its actions, then
     * the field lines of every R row that shares the current record's description, 12 per page.
     */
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

        // Order matters for RecordTableRowMethod, which adds separators before index 1 and index 4
        // and offers index 4, the delete, only on the current record.
        r_rowActions = new Action[]{toggleSelected, editRecordDefinition, insertRecordDefinitionBefore, insertRecordDefinitionAfter, deleteRecordDefinition, levelBreakDefinition, conditionDefinition, synchronize};

        ObjectDataReader reader = new CommonObjectDataReader(Mapping.class) {
            public Object getValue(Object object, String name) throws Exception {
                Mapping mappingDefinition = (Mapping) object;
                if ("levelBreak".equals(name)) {
                    Collection collection = mappingDefinition.getLevelBreakCollection(null);
                    // Level breaks and conditions are summarised as comma-separated field names,
                    // cut to 20 characters plus ... when longer than 23.
                    if (collection.size() == 0) {
                        return "";
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        Iterator iterator = collection.iterator();
                        while(iterator.hasNext()) {
                            if (buffer.length() > 0) {
                                buffer.append(", ");
                            }
                            LevelBreak levelBreakDefinition = (LevelBreak) iterator.next();
                            buffer.append(levelBreakDefinition.getField());
                        }
                        // Example: amount, date, account, code has 27 characters and shows as
                        // amount, date, accoun...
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
                        if (buffer.length() > 23) {
                            buffer.setLength(20);
                            buffer.append("...");
                        }
                        return buffer.toString();
                    }
                }
                return super.getValue(object, name);
            }
            // Both summary columns are typed as text.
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
        recordTable = new RecordCollectionTable(reader, recordMappingWrappers, 3);
        recordTable.setName(PAGE + "_R");
        recordTable.setColumnNames(R_NAMES_3);
        recordTable.setColumnLabels(R_LABELS_3);
        recordTable.setColumnSizes(R_SIZES_3);
        recordTable.setSortable(false);
        recordTable.setSelectable(false);
        TableHelper.createMenu(recordTable, r_headerActions, r_rowActions, new RecordTableRowMethod());
        // Only a current record with a sequence above 2 is scrolled to.
        if (currentRecordWrapper != null && currentRecordWrapper.getSequence() > 2L) {
            recordTable.setObjectPointer(currentRecordWrapper);
        }
        recordTable.reload();
        TableHelper.setHeaderTooltips(recordTable, R_TOOLTIPS_3);
        // The column settings are replaced before the field table is built, since the table reads
        // them from these fields.
        names = NAMES_3;
        labels = LABELS_3;
        sizes = SIZES_3;
        transformers = TRANSFORMERS_3;
        tooltips = TOOLTIPS_3;

        mappingLines = new ArrayList<>();
        allMappingLines = new ArrayList<>();

        if (currentMappingRecordWrapper != null) {
            // Every R row with the same description as the current record, with single quotes in
            // the description doubled.
            Collection colMappings = currentActionDefinition.getMappingsCollection(QueryFactory.create(
                    "actionId = " + currentMappingRecordWrapper.getActionId()
                    + " AND " + "field" + " = '" + quoteLiteral(currentMappingRecordWrapper.getField()) + "'" +
                            " AND " + "fieldType" + " = 'R'"));
            Iterator cmdwi = colMappings.iterator();
            Mapping mappingDefinition = null;
            while(cmdwi.hasNext()) {
                mappingDefinition = (Mapping) cmdwi.next();
                // For each such record, all of its mappings in level and field order.
                Collection mappings = currentActionDefinition.getMappingsCollection(QueryFactory.create("actionId = " + mappingDefinition.getActionId() + " AND " + "mappingId" + " = " + mappingDefinition.getMappingId(), "levelId,fieldId"));
                Iterator iterator = mappings.iterator();
                mappingDefinition = null;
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
                // A second pass over the same rows collects every row, R and L included, for the
                // detail adapter.
                iterator = mappings.iterator();
                while(iterator.hasNext()) {
                    mappingDefinition = (Mapping) iterator.next();
                    allMappingLines.add(new MappingLineDataBean(mappingDefinition, currentActionDefinitionType));
                }
            }
        }

        // Same field-table build as for CSV, but with 12 rows per page and the fixed name suffix
        // _M4.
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
     * Doubles single quotes so the value stays one SQL string literal. Example: Order's becomes
     * Order''s, and null stays null.
     */
    private static String quoteLiteral(Object value) {
        return value == null ? null : String.valueOf(value).replace("'", "''");
    }

    /**
     * Asks for confirmation; only its ok button reaches deleteRecordDefinitionItem.
     */
    public DataObject confirmDeleteRecordDefinitionItem(DataObject object) throws Exception {
        object.addUIObject(new ConfirmationWindow("confirmation_deleting_mappings",
                new Action("ok").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("deleteRecordDefinitionItem")));
        return object;
    }

    /**
     * Shows the text returned by the FTP panel's connection check.
     */
    public DataObject ftpTest(DataObject object) throws Exception {
        object.addUIObject(new Message(ftpSettingsPanel.validateConnection(), "confirm"));
        return object;
    }

    /**
     * Deletes the record structure whose sequence equals the current record's mappingId and every
     * mapping with that mappingId, then runs show for a full reload.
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
        // show resets the caches, so the deleted record disappears from both tables.
        return show(object);
    }

	/**
	 * Turns a root fixed value of the form actionId Q sequence Q into the path of that record
	 * structure. Values with fewer than two parts, and a failed or empty lookup, give an empty
	 * cell. Example: 12Q3000Q splits into 12 and 3000 and yields the path of the record with that
	 * key.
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
				// split drops trailing empty parts, so the closing Q adds no third part.
				String[] pkParts = value.split("Q");
				if (pkParts.length<2){
					return "";
				} else {
					StructurePK pk = new StructurePK();
					pk.setActionId(new Long(pkParts[0]));
					pk.setSequence(new Long(pkParts[1]));
					pk.setType("record");
					String outValue = "";
					// Exceptions from the lookup are swallowed and leave the cell empty.
					try { 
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


	
	//================================================================================= Main methods

	private void setValuesForImportXML() throws Exception {
		// Header actions.        
		Action addRecordAction = new Action("Toevoegen").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("createRecordDefinitionForm");
		// Import-XML variant of the mapping tab: built the same way as setValuesForExportXML, but
		// without level-break and condition actions, and the record table shows the significant
		// path through FixedValueTransformer.
		r_headerActions = new Action[] { addRecordAction };

		// Available actions.
		Action select = new Action("Selecteren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("toggleSelected");
		Action editRecordAction = new Action("Wijzigen").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("editRecordDefinitionForm");
		Action addRecordBeforeAction = new Action("Invoegen voor").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionBeforeForm");
		Action addRecordAfterAction = new Action("Invoegen na").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("insertRecordDefinitionAfterForm");
		Action deleteRecordAction = new Action("Verwijderen").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("confirmDeleteRecordDefinitionItem");
		Action syncronizeAction = new Action("Synchroniseren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("synchronize");
		r_rowActions = new Action[] { select, editRecordAction, addRecordBeforeAction, addRecordAfterAction, deleteRecordAction, syncronizeAction };

		recordTable = new RecordCollectionTable(Mapping.class, recordMappingWrappers, 3);
		recordTable.setName(PAGE + "_R");
		recordTable.setColumnNames(R_NAMES);
		recordTable.setColumnLabels(R_LABELS);
		recordTable.setColumnSizes(R_SIZES);
		// A new transformer goes into the shared static slot on each build.
		R_TRANSFORMERS[2] = new FixedValueTransformer();
		recordTable.setDisplayTransformers(R_TRANSFORMERS);
		recordTable.setSortable(false);
		recordTable.setSelectable(false);
		TableHelper.createMenu(recordTable, r_headerActions, r_rowActions, new RecordTableRowMethod());
		
		if (currentRecordWrapper!= null && currentRecordWrapper.getSequence() > 2){
			recordTable.setObjectPointer(currentRecordWrapper);
		}
		recordTable.reload();
		TableHelper.setHeaderTooltips(recordTable, R_TOOLTIPS);
				
		// These fields are overwritten on every call.
		names = NAMES_4;
		labels=	LABELS_4;
		sizes = SIZES_4;
		transformers = TRANSFORMERS_4;
		tooltips = TOOLTIPS_4;

		mappingLines = new ArrayList<MappingLineDataBean>();
		allMappingLines = new ArrayList();

		if (currentMappingRecordWrapper!=null){
			// Same lookup as for export, with escapeLiteral doubling single quotes in the
			// description.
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
				
				for (Iterator<Mapping> fieldIterator = field.iterator(); fieldIterator.hasNext();){
					mapping = fieldIterator.next();
					//
					//   Collect all rows, record and level rows included
        			//
					allMappingLines.add(new MappingLineDataBean(mapping, currentActionDefinitionType));
				}
			}
		}

		// Same field-table build as the export variant, 12 rows per page under the name suffix
		// _M4.
		fieldTable = new CollectionTable(MappingLineDataBean.class, mappingLines, 12);
		fieldTable.setName(PAGE + "_M" + 4);
		fieldTable.setColumnNames(names);
		fieldTable.setColumnLabels(labels);
		fieldTable.setColumnSizes(sizes);
		fieldTable.setDisplayTransformers(transformers);
		fieldTable.setSortable(true);
		fieldTable.setSelectable(false);

		if (fieldTableCurrentPageNumber>0){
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
	 * Same quoting as quoteLiteral, for Strings.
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
		// Each of these form methods only sets MODE and hands over to the detail adapter.
		MODE = EDIT;
		return exitToDetailAdapter(dataObject);
	}


	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject addBeforeForm(DataObject dataObject) throws Exception {
		MODE = ADD_BEFORE;
		return exitToDetailAdapter(dataObject);
	}


	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject addAfterForm(DataObject dataObject) throws Exception {
		MODE = ADD_AFTER;
		return exitToDetailAdapter(dataObject);
	}


	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject deleteForm(DataObject dataObject) throws Exception {
		MODE = DELETE;
		return exitToDetailAdapter(dataObject);
	}

	/**
	 * 
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject copyForm(DataObject dataObject) throws Exception {
		MODE = COPY;
		return exitToDetailAdapter(dataObject);
	}

	/**
	 *  
	 * @param dataObject
	 * @return DataObject
	 * @throws Exception
	 */
	public DataObject addForm(DataObject dataObject) throws Exception {
		MODE = ADD;
		return exitToDetailAdapter(dataObject);
	}

	/**
	 * Passes the clicked line, the list of lines, the mode and this page as return target to the
	 * detail adapter through process attributes, then redirects to its show.
	 */
	private DataObject exitToDetailAdapter (DataObject dataObject) throws Exception {
		// Remember the selected line.
		currentMappingLineWrapper = (MappingLineDataBean) TableHelper.getSelectedItem(dataObject);
		// Hand the return point, the lines and the maintenance mode over to the detail adapter
		getProcess().setAttribute("MappingDefinitionDetailAdapterReturnPage", getProcessAdapterPageName(PAGE));
		getProcess().setAttribute("MappingDefinitionDetailAdapterReturnMethod", "???");
		getProcess().setAttribute("CurrentMappingDefinitionLine", currentMappingLineWrapper);
		// With a current record the detail adapter gets every row of it, record and level rows
		// included; otherwise it gets the displayed lines.
		if (currentMappingRecordWrapper!=null){
			getProcess().setAttribute("MappingDefinitionLines", allMappingLines);
		} else {
			getProcess().setAttribute("MappingDefinitionLines", mappingLines);
		}
		// Example: ADD_AFTER is sent as 3.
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
		// Remembers the page the field table was on, so the redraw reopens it.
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

		// Narrows module, batch type and origin to the values the selected register allows,
		// changing module and batch type only when their flags say they are shown. Register 010
		// maps to module 0100 and keeps three batch types, W, B and P, with W as default.
		if (comboRegister.getSelectedOptionValue().equals("010")){
			setComboModule("Grootboek", "0100");
			comboBatchType.clearOptions();
			comboBatchType.removeInvalidTag();
			comboBatchType.addOption("Werkelijk", "W");
			comboBatchType.addOption("Begroot", "B");
			comboBatchType.addOption("Potlood", "P");
			comboBatchType.setDefaultOptionValue("W");
		} 
		// Example: register 050 leaves module 0200 as its only option and batch type W as the only
		// choice.
		if (comboRegister.getSelectedOptionValue().equals("050")){
				setComboModule("Debiteuren/Crediteuren", "0200");
				setComboBatchType("Werkelijk", "W");
		}
		// Register 070 also lets origin choose between EMP and BBT.
		if (comboRegister.getSelectedOptionValue().equals("070")){
				setComboModule("Ext. Batch Betalingen", "0200");
				setComboBatchType("Werkelijk", "W");
				if (origin){
					comboOrigin.clearOptions();
					comboOrigin.addOption("eMapping", "EMP");
					comboOrigin.addOption("Betaling Batch Extern", "BBT");
					comboOrigin.setDefaultOptionValue("EMP");
				}
		} 
		// Register 120 sets origin to VPL without checking the origin flag.
		if (comboRegister.getValue().equals("120")){
				setComboModule("Verplichtingen", "0510");
				setComboBatchType("Werkelijk", "W");
				comboOrigin = setComboBox(comboOrigin, "Verplichting", "VPL");
		} 
		// Registers 130, 140 and 145 all map to module 0500 with batch type W.
		if (comboRegister.getValue().equals("130") || comboRegister.getValue().equals("140") || comboRegister.getValue().equals("145") ){
				setComboModule("Facturen in omloop", "0500");
				setComboBatchType("Werkelijk", "W");
		} 
		// Register 150 maps to module 0700 with batch type M, and 160 to module 0710 with batch
		// type B.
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
		// Replaces the module list with one option, but only while the module combo is in use.
		if (module) comboModule = setComboBox(comboModule, sVal, sKey);
	}

	/**
	 * setComboBatchType() 
	 * @param sVal
	 * @param sKey
	 * @throws Exception
	 */
	private void setComboBatchType(String sVal, String sKey) throws Exception {
		// Replaces the batch-type list with one option, but only while the batch-type combo is in
		// use.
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
		// Leaves the box with exactly one option, selected both as option and as string value, so
		// no other value can be picked.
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

		// Restores the full option lists before the stored values are selected; setComboBoxes
		// narrows them afterwards.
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
		comboRegister.setDefaultOptionValue(" ");

		comboModule.clearOptions();
		comboModule.addOption(" ", " ");
		comboModule.addOption("Grootboek", "0100");
		comboModule.addOption("Debiteuren/Crediteuren", "0200");
		// Two labels share the value 0200, so the stored module value alone does not tell them
		// apart.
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
	
	/**
	 * Validates in a fixed order and stops at the first failure, adding a message and setting the
	 * invalid tag on the field; only when every check passes does it redirect to the caller's save
	 * method. Values are written to currentActionDefinition as the checks proceed, so an early
	 * return leaves the earlier writes in place.
	 */
	public DataObject save(DataObject dataObject) throws Exception {
		dataObject.removeMessages();
		descriptionField.removeInvalidTag();
		jobQ.removeInvalidTag();
		jobQLibrary.removeInvalidTag();
		file.removeInvalidTag();
		
		// Uniqueness is checked against all definitions only when the trimmed description has
		// changed.
		if (!descriptionField.getValue().trim().equals(originalDescription) &&
				ActionDefinitionHelper.newDescriptionAlreadyExists(descriptionField.getValue().trim(), ActionDataManagerFactory.getInstance().getCollection(null))) {
			dataObject.addUIObject(new Message(translate("Omschrijving moet uniek zijn !"), "error"));
			descriptionField.setInvalidTag();
			return dataObject;
		}

		String result = null;
		
		// Logs on through the session's AS400 binding; the object checks below use that
		// connection.
		AS400Binding bind = SessionHelper.getAS400Binding(dataObject);
		as400 = bind.login();
		CheckObject checkObject = new CheckObject(as400);
		// For FIS2000, all three libraries are checked, and a true result from checkLibrary is
		// taken as a failure.
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FIS2000")) 
		{
			if (checkObject.checkLibrary(dataLibrary.getValue())) {
				dataObject.addUIObject(new Message("Controleer waarde.", "error"));
				dataLibrary.setInvalidTag();
				return dataObject;
			}
			if (checkObject.checkLibrary(programLibrary.getValue())) {
				dataObject.addUIObject(new Message("Controleer waarde.", "error"));
				programLibrary.setInvalidTag();
				return dataObject;
			}
			if (checkObject.checkLibrary(extraLibrary.getValue())) {
				dataObject.addUIObject(new Message("Controleer waarde.", "error"));
				extraLibrary.setInvalidTag();
				return dataObject;
			}
		}
		// For FIS2000 with direct execution shown and ticked, the job queue is checked and stored
		// upper-cased; when unticked, the queue is cleared.
		if (directExcutable)
			if (currentActionDefinition.getApplication().equalsIgnoreCase("FIS2000")) 
				if (cbDirectExcutable.getValueAsBoolean()) {
					if (checkObject.checkJobQ(jobQLibrary.getValue(),jobQ.getValue())) {
						dataObject.addUIObject(new Message("Controleer waarde.", "error"));
						jobQ.setInvalidTag();
						jobQLibrary.setInvalidTag();
						return dataObject;
					} else {
						currentActionDefinition.setDirectExcutable(true);
						currentActionDefinition.setJobQ(jobQ.getValue().toUpperCase());
						currentActionDefinition.setJobQLibrary(jobQLibrary.getValue().toUpperCase());
					}
				} else {
					currentActionDefinition.setDirectExcutable(false);
					currentActionDefinition.setJobQ("");
					currentActionDefinition.setJobQLibrary("");
				}

		
		
		
		// Heading lines are validated only when headings are ticked on an import (type 2), the
		// only type that shows and stores the count; its later Integer.parseInt relies on this check.
		if (cbHeadings.isChecked() && currentActionDefinitionType == ActionDefinitionHelper.IMPORT_CSV) {
			result = ActionDefinitionHelper.validateNumberOfHeadingLines(numberOfHeadingLines.getValue(), currentActionDefinitionType);
			if (result != null) {
				dataObject.addUIObject(new Message(translate(result), "error"));
				numberOfHeadingLines.setInvalidTag();
				return dataObject;
			} 
		}
		
		String emailAdressvalue = eMailAdress.getValue();
		// Input over 50 characters is rejected first. The message is the translated text with its
		// last character replaced by a colon, a space and the value.
		if (emailAdressvalue.trim().length() > 50) {
            eMailAdress.setInvalidTag();
            result = ESPTranslationContext.getTranslationHelper().translate("esp-emailaddress-not-valid");
            result = result.substring(0, result.length() - 1) + ": " + emailAdressvalue;
            dataObject.addUIObject(new Message(translate(result), "error"));
            return dataObject;
        }
        if (emailAdressvalue.trim().length() > 0) {
            // Several addresses are separated by commas, and each part is checked exactly as
            // split, surrounding spaces included.
            String[] emailAdressen = emailAdressvalue.split(",");
            for (int i = 0; i<emailAdressen.length;i++) {
                if (!MailHelper.isValidEmailAddress(emailAdressen[i])) {
                    eMailAdress.setInvalidTag();
                    result = ESPTranslationContext.getTranslationHelper().translate("esp-emailaddress-not-valid");
                    result = result.substring(0, result.length() - 1) + ": " + emailAdressen[i];
                    dataObject.addUIObject(new Message(translate(result), "error"));
                    return dataObject;
                }
            }
        }
		
        // The file name rule depends on the type.
        result = ActionDefinitionHelper.validateFileName(file.getValue(), currentActionDefinitionType);
		if (result != null) {
			dataObject.addUIObject(new Message(translate(result), "error"));
			file.setInvalidTag();
			return dataObject;
		}
		
		result = ActionDefinitionHelper.validateRoot(root.getValue());
		if (result != null) {
			dataObject.addUIObject(new Message(translate(result), "error"));
			root.setInvalidTag();
			return dataObject;
		}
		

		// cronStrings[0] holds an error message when the panel's input is invalid, and
		// cronStrings[1] holds the schedule.
		String[] cronStrings = schedulerPanel.getCronString();
		if (cronStrings[0] != null) {
			dataObject.addUIObject(new Message(translate(cronStrings[0]),"error"));
			return dataObject;
		}
		
		// The schedule and the internal schedule are separated by '|'
		int separator = cronStrings[1].indexOf('|');
		// Example: 0 0 6 * * ?|X stores 0 0 6 * * ? as schedule and X as internal schedule; a
		// leading | stores an empty schedule.
		if (separator == 0) {
			currentActionDefinition.setSchedule("");
		} else {
			currentActionDefinition.setSchedule(cronStrings[1].substring(0, separator));
		}
		currentActionDefinition.setInternalSchedule(cronStrings[1].substring(separator+1));

		currentActionDefinition.setDescription(descriptionField.getValue());
		currentActionDefinition.setFile(file.getValue());		
		// Heading lines are stored only for import CSV: the validated count when the box is
		// ticked, otherwise 0.
		if (currentActionDefinitionType == ActionDefinitionHelper.IMPORT_CSV) {
			if (cbHeadings.isChecked())
				currentActionDefinition.setHeadingLines(Integer.parseInt(numberOfHeadingLines.getValue()));
			else currentActionDefinition.setHeadingLines(0);
		}
		// CSV types store heading, line end and separator; XML types store encoding and root.
		if (currentActionDefinitionType < 3) 
		{
			currentActionDefinition.setHeading(cbHeadings.isChecked());
		    currentActionDefinition.setEndOfLine(comboEndOfLine.getSelectedOptionValue());
		    currentActionDefinition.setSeparation(comboSeparation.getSelectedOptionValue());
		}
		else {
			currentActionDefinition.setEncoding(comboEncoding.getSelectedOptionValue());
			// Root is written in both branches, each time with the field's value.
			if (currentActionDefinition.getRoot().equalsIgnoreCase(root.getValue())) {
				currentActionDefinition.setRoot(root.getValue());
			} else {
				changeRootValue();
			}
		}
		// Export types store the unique-name, zero-invoice, unique-DC and always-date boxes.
		if (currentActionDefinitionType == ActionDefinitionHelper.EXPORT_CSV) {
            currentActionDefinition.setFileUnique(cbFileSetUnique.isChecked());
            currentActionDefinition.setExcludeNullInvoices(cbExcludeNulInvoices.isChecked());
            currentActionDefinition.setUniqueDC(cbUniqueCD.isChecked());
            currentActionDefinition.setAConto(alwaysDate.isChecked());
		}
		if (currentActionDefinitionType == ActionDefinitionHelper.EXPORT_XML) 
		{
            currentActionDefinition.setFileUnique(cbFileSetUnique.isChecked());
            currentActionDefinition.setExcludeNullInvoices(cbExcludeNulInvoices.isChecked());
            currentActionDefinition.setUniqueDC(cbUniqueCD.isChecked());
            currentActionDefinition.setAConto(alwaysDate.isChecked());

		}
		// The user id and its three combos are written only when handleOptionalFieldGroup showed
		// them.
		if (hasFisUserId) {
			currentActionDefinition.setUserID(fisUserId.getValue());
			currentActionDefinition.setSoortMutatie(soortMutatie.getSelectedOptionValue());
			currentActionDefinition.setCreditDebit(creditOfDebit.getSelectedOptionValue());
			currentActionDefinition.setDocGerichtOfFinMutatie(docGerichtOfFinMutatie.getSelectedOptionValue());
		}
		if (suppressZeroLines) {
			if (cbSuppressZeroLines.getValueAsBoolean()) {
				currentActionDefinition.setSuppressZeroLines(true);
			} else {
				currentActionDefinition.setSuppressZeroLines(false);
			}
		}
		if (combineFiles) {
			if (cbCombineFiles.getValueAsBoolean()) {
				currentActionDefinition.setCombineFiles(true);
			} else {
				currentActionDefinition.setCombineFiles(false);
			}
		}
		if (amendable) {
			if (cbAmendable.getValueAsBoolean()) {
				currentActionDefinition.setAmendable(true);
			} else {
				currentActionDefinition.setAmendable(false);
			}
		}
		if (erasable) {
			if (cbErasable.getValueAsBoolean()) {
				currentActionDefinition.setErasable(true);
			} else {
				currentActionDefinition.setErasable(false);
			}
		}
		// Direct execution also stores the extra library upper-cased, or clears it when unticked.
		if (directExcutable) {
			if (cbDirectExcutable.getValueAsBoolean()) {
				currentActionDefinition.setDirectExcutable(true);
				currentActionDefinition.setExtraLibrary(extraLibrary.getValue().toUpperCase());
			} else {
				currentActionDefinition.setDirectExcutable(false);
				currentActionDefinition.setExtraLibrary("");
			}
		}
		if (retrieveAccount) {
			if (cbRetrieveAccount.getValueAsBoolean()) {
				currentActionDefinition.setRetrieveAccount(true);
			} else {
				currentActionDefinition.setRetrieveAccount(false);
			}
		}
		
		if (actualExecutedBookingBatchDate) {
			if (cbActualExecutedBookingBatchDate.getValueAsBoolean()) {
				currentActionDefinition.setActualExecutedBookingBatchDate(true);
			} else {
				currentActionDefinition.setActualExecutedBookingBatchDate(false);
			}
		}
		if (abort) 
		{
			if (cbAbort.getValueAsBoolean()) {
				currentActionDefinition.setActionAbort(true);
			} else {
				currentActionDefinition.setActionAbort(false);
			}
		}
		// Register, module, batch type and origin are written before their blank checks, so a
		// blank value is already on the definition when the message returns.
		if (register) 
		{
			currentActionDefinition.setRegister(comboRegister.getSelectedOptionValue());
			if (isBlankOption(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Batchsoort' is niet ingevuld","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
		}
		if (module) 
		{
			currentActionDefinition.setModule(comboModule.getSelectedOptionValue());
			if (isBlankOption(comboModule.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Module' is niet ingevuld","error"));
				comboModule.setInvalidTag();
				return dataObject;
			}
		}
		if (batchType) 
		{
			currentActionDefinition.setBatchType(comboBatchType.getSelectedOptionValue());
			if (isBlankOption(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Batchtype' is niet ingevuld","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}

		if (origin) 
		{
			currentActionDefinition.setOrigin(comboOrigin.getSelectedOptionValue());
			if (isBlankOption(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Rubriek 'Herkomst' is niet ingevuld","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
		}
		
		// Consistency rules per module, read from the combo values whether or not the combos are
		// shown. Module 0100 requires register 010, origin EMP and batch type W, B or P.
		if ("0100".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"010".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Grootboek vereist Batchsoort Financiele mut.batch met herkomst eMapping","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Grootboek vereist Batchsoort Financiele mut.batch met herkomst eMapping","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"W".equalsIgnoreCase(comboBatchType.getSelectedOptionValue()) && 
				!"B".equalsIgnoreCase(comboBatchType.getSelectedOptionValue()) &&
				!"P".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Grootboek vereist Soort gegeven batch Werkelijk, Begroot of Potlood","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}
		// Module 0200 accepts register 050 or 070, with origin EMP and batch type W.
		if ("0200".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"050".equalsIgnoreCase(comboRegister.getSelectedOptionValue()) && 
				!"070".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Debiteuren/Crediteuren vereist Batchsoort Factuur batch met herkomst eMapping","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Debiteuren/Crediteuren vereist Batchsoort Factuur batch met herkomst eMapping","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"W".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Debiteuren/Crediteuren vereist Soort gegeven batch Werkelijk","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}
		// Module 0500 accepts register 130, 140 or 145, with origin EMP and batch type W.
		if ("0500".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"130".equalsIgnoreCase(comboRegister.getSelectedOptionValue()) && 
				!"140".equalsIgnoreCase(comboRegister.getSelectedOptionValue()) && 
				!"145".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Facturen in omloop vereist Batchsoort Omloop batch, Factuurregister batch of Factuurreg. omloop batch met herkomst eMapping","error")); 
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Facturen in omloop vereist herkomst eMapping","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"W".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Facturen in omloop vereist Soort gegeven batch Werkelijk","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}

		// Module 0510 requires register 120 and origin VPL; its batch type is not checked.
		if ("0510".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"120".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Verplichtingen vereist Batchsoort Verplichting batch met herkomst Verplichting","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"VPL".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Verplichtingen vereist Batchsoort Verplichting batch met herkomst Verplichting","error"));
				comboOrigin.setInvalidTag();
				return dataObject;
			}
		}
		// Module 0700 requires register 150, origin EMP and batch type M.
		if ("0700".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			if (!"150".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Meerjarenbegroting vereist Batchsoort Meerjarenbegroting met herkomst eMapping","error")); 
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Meerjarenbegroting vereist Batchsoort Meerjarenbegroting met herkomst eMapping","error")); 
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"M".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Meerjarenbegroting vereist Soort gegeven batch Meerjarenbegroting","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}
		// 0710 als 'Begrotingssoorten' 
		if ("0710".equalsIgnoreCase(comboModule.getSelectedOptionValue())) 
		{
			// Module 0710 requires register 160, origin EMP and batch type B.
			if (!"160".equalsIgnoreCase(comboRegister.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Begrotingssoorten vereist Batchsoort Begroting met herkomst eMapping","error"));
				comboRegister.setInvalidTag();
				return dataObject;
			}
			if (!"EMP".equalsIgnoreCase(comboOrigin.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Begrotingssoorten vereist Batchsoort Begroting met herkomst eMapping","error")); 
				comboOrigin.setInvalidTag();
				return dataObject;
			}
			if (!"B".equalsIgnoreCase(comboBatchType.getSelectedOptionValue())) 
			{
				dataObject.addUIObject(new Message("Module Begroting vereist Soort gegeven batch Begroot","error"));
				comboBatchType.setInvalidTag();
				return dataObject;
			}
		}

		
		
		// Per application, blank area, group, year and library values fall back to the
		// ApplicationProperty defaults; applications not listed keep what they had.
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FMS")) 
		{
			currentActionDefinition.setServiceArea(serviceArea.getValue());
			if (currentActionDefinition.getServiceArea().trim().length() == 0)
				currentActionDefinition.setServiceArea(ApplicationProperty.getInstance().getFMSVerzorginsgebied());
		}
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FAKFIS")) 
		{
			currentActionDefinition.setServiceArea(serviceArea.getValue());
			if (currentActionDefinition.getServiceArea().trim().length() == 0)
				currentActionDefinition.setServiceArea(ApplicationProperty.getInstance().getFAKFISVerzorgingsgebied());
			currentActionDefinition.setBookyear(bookyear.getValue());
			if (currentActionDefinition.getBookyear().trim().length() == 0)
				currentActionDefinition.setBookyear(ApplicationProperty.getInstance().getFakfisboekjaar());
			currentActionDefinition.setUserGroup(userGroup.getValue());
			if (currentActionDefinition.getUserGroup().trim().length() == 0)
				currentActionDefinition.setUserGroup(ApplicationProperty.getInstance().getFakfisgebruikersgroep());
		}
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FAKFMS")) 
		{
			currentActionDefinition.setServiceArea(serviceArea.getValue());
			if (currentActionDefinition.getServiceArea().trim().length() == 0)
				currentActionDefinition.setServiceArea(ApplicationProperty.getInstance().getFAKFMSVerzorgingsgebied());
			currentActionDefinition.setUserGroup(userGroup.getValue());
			if (currentActionDefinition.getUserGroup().trim().length() == 0)
				currentActionDefinition.setUserGroup(ApplicationProperty.getInstance().getFakfmsgebruikersgroep());
			currentActionDefinition.setBookyear(bookyear.getValue());
			if (currentActionDefinition.getBookyear().trim().length() == 0)
				currentActionDefinition.setBookyear(ApplicationProperty.getInstance().getFakfmsboekjaar());
			currentActionDefinition.setServiceAreaFMS(serviceAreaFMS.getValue());
			if (currentActionDefinition.getServiceAreaFMS().trim().length() == 0)
				currentActionDefinition.setServiceAreaFMS(ApplicationProperty.getInstance().getFMSFAKverzgebied());
			currentActionDefinition.setAdministration(administration.getValue());
			if (currentActionDefinition.getAdministration().trim().length() == 0)
				currentActionDefinition.setAdministration(ApplicationProperty.getInstance().getFMSAdminstratie());
		}
		if (currentActionDefinition.getApplication().equalsIgnoreCase("CMSPRS")) 
		{
			currentActionDefinition.setDataLibrary(dataLibrary.getValue());
			if (currentActionDefinition.getDataLibrary().trim().length() == 0)
				currentActionDefinition.setDataLibrary(ApplicationProperty.getInstance().getPRSDataLibrary());
		}
		if (currentActionDefinition.getApplication().equalsIgnoreCase("FIS2000")) 
		{
			currentActionDefinition.setDataLibrary(dataLibrary.getValue());
			if (currentActionDefinition.getDataLibrary().trim().length() == 0)
				currentActionDefinition.setDataLibrary(ApplicationProperty.getInstance().getFISDataLibrary());
			currentActionDefinition.setProgramLibrary(programLibrary.getValue());
			if (currentActionDefinition.getProgramLibrary().trim().length() == 0)
				currentActionDefinition.setProgramLibrary(ApplicationProperty.getInstance().getFISProgramLibrary());
			currentActionDefinition.setExtraLibrary(extraLibrary.getValue());
			if (currentActionDefinition.getExtraLibrary().trim().length() == 0)
				currentActionDefinition.setExtraLibrary(ApplicationProperty.getInstance().getFISMenulibrary());
		}
		if (currentActionDefinition.getApplication().equalsIgnoreCase("EMIS")) 
		{
			currentActionDefinition.setDataLibrary(dataLibrary.getValue());
			if (currentActionDefinition.getDataLibrary().trim().length() == 0)
				currentActionDefinition.setDataLibrary(ApplicationProperty.getInstance().getEMISDataLibrary());
			currentActionDefinition.setProgramLibrary(programLibrary.getValue());
			if (currentActionDefinition.getProgramLibrary().trim().length() == 0)
				currentActionDefinition.setProgramLibrary(ApplicationProperty.getInstance().getEMISProgramLibrary());
			currentActionDefinition.setSalaryDataLibrary(salaryDataLibrary.getValue());
			if (currentActionDefinition.getSalaryDataLibrary().trim().length() == 0)
				currentActionDefinition.setSalaryDataLibrary(ApplicationProperty.getInstance().getELSADataLibrary());
		}
		// Email and mail-always are written for every type.
		currentActionDefinition.setEmailAdress(eMailAdress.getValue());
		currentActionDefinition.setMailAlways(mailAlways.getValueAsBoolean());
		// Parsed even while hidden; handleOptionalFieldGroup fills the field with the stored
		// number on every redraw.
		currentActionDefinition.setNumberOfDays(Integer.parseInt(numberOfDays.getValue()));
		// The FTP panel returns the definition it updated, and that replaces the held one.
		currentActionDefinition = ftpSettingsPanel.save(currentActionDefinition);

		
		// Return target and method come from the process attributes the caller set; a missing
		// attribute fails here on toString.
		dataObject.addUIObject(new RedirectAction(getProcess().getAttribute("ActionDefinitionAdapterReturnPage").toString(),getProcess().getAttribute("ActionDefinitionAdapterSaveMethod").toString(), getProcess().getProcessId()));
	
		return dataObject;	
	}

    /**
     * True for whitespace-only values, such as the blank option, and false for null.
     */
    private static boolean isBlankOption(String value) {
    	return value != null && value.trim().length() == 0;
    }

    /**
     * Writes the root field's value onto the definition.
     */
    private void changeRootValue() throws Exception{
    	currentActionDefinition.setRoot(root.getValue());
    }
    
    /**
     * This method is responsible for returning to the caller.
     *
     * @param pDataObject
     *            the data object
     * @return the DataObject returned
     * @throws Exception
     */
    public DataObject returnToCaller(DataObject pDataObject) throws Exception {
    	
    	// redirect to previous screen.
        pDataObject.addUIObject(new RedirectAction(((getProcess().getAttribute("ActionDefinitionAdapterReturnPage")).toString()), (getProcess().getAttribute("ActionDefinitionAdapterCancelMethod")).toString(), getProcess().getProcessId()));

    	// Nothing is written to currentActionDefinition on this path; the redirect goes to the
    	// cancel method the caller stored.
    	return pDataObject;
    	
    }

    /**
     * The Class MyTabActivateAction.
     */
    private class MyTabActivateAction extends TabActivateAction {

		private static final long serialVersionUID = 6020949211828802315L;

		/**
         * Instantiates a new my tab activate action.
         *
         * @param pTab
         *            the tab
         * @param pTabbedPanel
         *            the tabbed panel
         */
        public MyTabActivateAction(Tab pTab, TabbedPanel pTabbedPanel) {
            // One instance per tab, each bound to that tab and the shared tabbed panel.
            super(pTab,pTabbedPanel);
        }

        /*
         * (non-Javadoc)
         *
         * @see nl.quarara.esp.uiobjects.Action#execute(nl.quarara.esp.dataobject.DataObject)
         */
        @Override
        public boolean execute(DataObject pDataObject) throws Exception {

            // Number read before super.execute runs, and read again after it further down.
            int tabNumber = tabbedPanel.getActiveTabNumber();

            // The first activation after show skips all checks.
            if (!initial) {
                pDataObject.removeMessages();
            	descriptionField.removeInvalidTag();
            	file.removeInvalidTag();
                // While the panel reports tab number 1, a changed description must be unique and
                // the file name must be valid; on success the description becomes read-only.
                if (tabNumber == 1) {
                    // Controleer omschrijving op uniekheid, als deze is gewijzigd
                    if (!descriptionField.getValue().trim().equals(originalDescription) && ActionDefinitionHelper.newDescriptionAlreadyExists(descriptionField.getValue().trim(), ActionDataManagerFactory.getInstance().getCollection(null))) {
                        pDataObject.addUIObject(new Message(translate("Omschrijving moet uniek zijn !"), "error"));
                        descriptionField.setInvalidTag();
                        // Returning before super.execute skips the base tab action.
                        return true;
                    }
                    // Controleer invoer
                    String message = ActionDefinitionHelper.validateFileName(file.getValue() , currentActionDefinitionType);

                    if (message != null) {
                    	pDataObject.addUIObject(new Message(translate(message), "error"));
                    	file.setInvalidTag();
                    	return true;
                    }
                    else {
                        // Geen validatiefout, zet descriptionField op read-only
                        descriptionField.setReadonly(true);
                    }
                }
                // Tab number 5 runs the schedule panel's own validation.
                if (tabNumber == 5) {
                	String message = schedulerPanel.validateSettings();
                	if(message != null){
                		pDataObject.addUIObject(new Message(translate(message), "error"));
                		return true;
                	}
                }
            }

            

            super.execute(pDataObject);
            
            initial = false;
            // After the base action, tab number 1 gets an editable description and focus on the
            // file field.
            tabNumber = tabbedPanel.getActiveTabNumber();
            if (tabNumber == 1) {
                descriptionField.setReadonly(false);
                
                file.requestFocus(true);
                
            }
            return true;
        }
			
    }
    
    /**
     * The Class RecordTableRowMethod.
     */
    private class RecordTableRowMethod implements TableRowMethod,Serializable {

		/**
         * This Class represents a RecordTableRowMethod.
         */
		private static final long serialVersionUID = -3099719488912605465L;

		/* (non-Javadoc)
		 * @see nl.quarara.esp.uiobjects.TableRowMethod#postprocesCreatedRow(nl.quarara.esp.uiobjects.TableRow, nl.quarara.esp.uiobjects.ContextAction[])
		 */
		public void postprocesCreatedRow(TableRow pTableRow, ContextAction[] pContextActions) throws Exception {
			// Get row record and define an empty mapping record
			Object o = pTableRow.getObject();
			// A row object that is not a Mapping leaves this null.
			Mapping currentMappingWrapper = null;
			// If the record is of the correct type, set the current member to this record
			if (o instanceof Mapping) {
				currentMappingWrapper = (Mapping)pTableRow.getObject();
			}
			// Set the row's context menu
			ContextMenu contextMenu = new ContextMenu();
			// The loop bound comes from r_rowActions while the entries come from pContextActions,
			// so both must have the same order and length; TableHelper.createMenu receives
			// r_rowActions for this table.
			for (int i = 0; i < r_rowActions.length; i++) {
				// Add a separator above option 2 and 5
				if (i == 1) {
					contextMenu.addContextMenuItem(new Separator());
				}
				if (i == 4) {
					// Option 5 is only available on the current record
					if (!currentMappingWrapper.equals(currentMappingRecordWrapper)) continue;
					// Add a separator above option 5
					contextMenu.addContextMenuItem(new Separator());
				}
				// Construct a context action for this record
				ContextAction contextAction = new ContextAction(pContextActions[i].getName());
				// A new ContextAction per row copies the name, page and method of the template.
				contextAction.setAdapter(pContextActions[i].getPageid());
				contextAction.setMethod(pContextActions[i].getMethod());
				contextMenu.addContextMenuItem(contextAction);
			}
			// Set context menu
			pTableRow.setContextMenu(contextMenu);
		}

	}

    /**
     * The Class MappingLineTableRowMethod.
     */
    private class MappingLineTableRowMethod implements TableRowMethod, Serializable {

		/**
         * This Class represents a MappingLineTableRowMethod.
         */
		private static final long serialVersionUID = -7979199446910595820L;

		/**
		 * Builds each line's menu from the actions by index. Edit (0) and delete (5) are always
		 * offered; copy (1) only on non-export types for lines of field type XML-rubriek; add
		 * before and add after (2, 3) only on non-XML types; add (4) only on import XML.
		 */
		public void postprocesCreatedRow(TableRow pTableRow, ContextAction[] pContextActions) throws Exception {
			// Get the row's mapping line
			MappingLineDataBean currentWrapper = (MappingLineDataBean)pTableRow.getObject();
			// Set the row's context menu
			ContextMenu contextMenu = new ContextMenu();
			// Same alignment rule as in RecordTableRowMethod: pContextActions must match
			// m_rowActions.
			for (int i = 0; i < m_rowActions.length; i++) {
				if (i == 1) {
					// Option 2 only for XML fields, not for definition types 1 and 3
					if (!(currentActionDefinitionType != ActionDefinitionHelper.EXPORT_CSV && currentActionDefinitionType != ActionDefinitionHelper.EXPORT_XML && currentActionDefinitionType != ActionDefinitionHelper.EXPORT_XML && currentWrapper.getFieldType().equals("XML-rubriek"))) continue;
				}
				if (i == 2 || i == 3) {
					// Options 3 and 4 not for definition types 3 and 4
					if (currentActionDefinitionType == ActionDefinitionHelper.IMPORT_XML || currentActionDefinitionType == ActionDefinitionHelper.EXPORT_XML) continue;
				}
				
				if (i == 4) {
					// Option 5 only for definition type 4
					if (!(currentActionDefinitionType == ActionDefinitionHelper.IMPORT_XML && currentActionDefinitionType != ActionDefinitionHelper.EXPORT_XML)) continue;
				}

				// Construct a context action for this mapping line
				ContextAction contextAction = new ContextAction(pContextActions[i].getName());
				contextAction.setAdapter(pContextActions[i].getPageid());
				contextAction.setMethod(pContextActions[i].getMethod());
				contextMenu.addContextMenuItem(contextAction);
			}
			// Set context menu
			pTableRow.setContextMenu(contextMenu);
		}

	}

    /**
     * Path rows get fold (0), add (2) and delete level (4); field rows get the not-used toggle
     * (1), add (2) and delete (3); rows of other types get no actions.
     */
    private class StructureWrapperTableRowMethod implements TableRowMethod, Serializable {

		/**
         * This Class represents a StructureWrapperTableRowMethod.
         */
		private static final long serialVersionUID = 4272071012867331054L;

		/* (non-Javadoc)
		 * @see nl.quarara.esp.uiobjects.TableRowMethod#postprocesCreatedRow(nl.quarara.esp.uiobjects.TableRow, nl.quarara.esp.uiobjects.ContextAction[])
		 */
		public void postprocesCreatedRow(TableRow pTableRow, ContextAction[] pContextActions) throws Exception {
			// Get the row's structure
			Structure currentWrapper = (Structure)pTableRow.getObject();
			String currentWrapperType = currentWrapper.getType();
			// Set the row's context menu
			ContextMenu contextMenu = new ContextMenu();
			for (int i = 0; i < s_rowActions.length; i++) {
				switch (i) {
					// Option 1 only for path nodes
					case 0 : if (!currentWrapperType.equals("path")) continue;
							 break;
					// Option 2 only for field records
					case 1 : if (!currentWrapperType.equals("field")) continue;
					 		 break;
					// Add a separator above option 3
					case 2 : if (!currentWrapperType.equals("path") && !currentWrapperType.equals("field")) continue;
					         // The separator is added only for rows that receive the add action,
					         // just before it.
					         contextMenu.addContextMenuItem(new Separator());
					         break;
					// Option 4 only for field records
					case 3 : if (!currentWrapperType.equals("field")) continue;
			 		         break;
					// Option 5 only for path records
					case 4 : if (!currentWrapperType.equals("path")) continue;
			 		         break;
				}
				// Construct a context action for this structure line
				ContextAction contextAction = new ContextAction(pContextActions[i].getName());
				contextAction.setAdapter(pContextActions[i].getPageid());
				contextAction.setMethod(pContextActions[i].getMethod());
				contextMenu.addContextMenuItem(contextAction);
			}
			// Set context menu
			pTableRow.setContextMenu(contextMenu);
		}

	}
}
