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

public class ActionDefinitionAdapter extends ProcessAwareAdapter{
	
	public class FoldingImageTransformer implements Transformer {
		private static final long serialVersionUID = 9179319043606733406L;
		
		/**
		 * The node type maps 0 to no image, 1 to an open folder and any other value to a closed
		 * folder. The input must be a non-null Integer or the cast fails.
		 */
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
	
	public class NotUsedImageTransformer implements Transformer {
		private static final long serialVersionUID = 6690720891519481786L;
		
		public Object transform(Object o){
			// A null input throws here; true means the row is not in use and gets the marker
			// image.
			boolean isNotUsed = ((Boolean)o).booleanValue();
			if (!isNotUsed) {
				return "";
			} else
				return new Image("Niet in gebruik",
						"shape_square_delete.png").setHeight("16").setAlignment(
								"center");
		}
	}
	
	public class PathImageTransformer implements Transformer{
		private static final long serialVersionUID = -3491869599810588837L;
		private String oldPath;
		
		public Object transform(Object o){
			String path = (String)o;
			// Rows are expected sorted by path: only the first row of each run of equal paths gets
			// a blue bullet, later rows get a white one. For paths A, A, B the bullets are blue,
			// white, blue. The stored state makes the result depend on call order.
			if (!path.equals(oldPath)){
				oldPath = path;
				return new Image(path,"bullet_blue.png").setHeight("16").setAlignment("center");
			}
			else
				return new Image(path,"bullet_white.png").setHeight("16").setAlignment("center");
		}
	}

	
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
	
	public class RetrieveAccountImageTransformer implements Transformer{
		private static final long serialVersionUID = 4030733349696300184L;

		public Object transform(Object o){
			// Compared as text, case-insensitively, so both a Boolean and the string "true" or
			// "TRUE" produce the image; a null input throws.
			String retrieveAccountImageValue = o.toString();
			if(retrieveAccountImageValue.equalsIgnoreCase("true"))
				return new Image(TranslationHelperImpl.getInstance().translate("Retrieve Account aanwezig"),
	                 "asterisk_orange.png").setHeight("16").setAlignment("center");
			else
				return "";
		}
	}
	

	private static Transformer[] S_TRANSFORMERS = new Transformer[5];
	
	private static Transformer[] TRANSFORMERS_1A = new Transformer[9];
	
	private static Transformer[] TRANSFORMERS_1B = new Transformer[8];
	
	private static Transformer[] TRANSFORMERS_2 = new Transformer[9];
	
	private static Transformer[] TRANSFORMERS_3 = new Transformer[9];
	
	private static Transformer[] TRANSFORMERS_4 = new Transformer[9];
	
	public static final String PAGE 						  = ActionDefinitionAdapter.class.getName();
	public static final String START_ACTION                   = "show";
	public static final String MAPPING_DEFINITION_LINES       = "MappingDefinitionLines";
	public static final String CURRENT_MAPPING_DEFINITION_LINE= "CurrentMappingDefinitionLine";
	public static final String MAINTENANCE_MODE               = "MaintenanceMode";
	public static final String RETURNPAGE                     = "ActionDefinitionAdapterReturnPage";
	public static final String SAVE_METHOD                    = "ActionDefinitionAdapterSaveMethod";
	public static final String CANCEL_METHOD                  = "ActionDefinitionAdapterCancelMethod";
	
	private ActionData currentActionDefinition,tempActionDefinition;
	private int currentActionDefinitionType;
	
	private Structure currentRecordWrapper;
	private Mapping currentMappingRecordWrapper,dummyCurrentMappingRecordWrapper;
	private MappingLineDataBean currentMappingLineWrapper;
	private Collection allMappingLines;
	private Collection <MappingLineDataBean>mappingLines;
	private Structure structureDataWrapperToRestore;
	private Collection<Structure>pathWrappers,fieldWrappers,recordWrappers;
	private Collection<Mapping>recordMappingWrappers;
	private Mapping recordMappingWrapper;

	private HeaderPanel  hp;
	private Field f1,f2,f3;
	private String originalDescription;
	private ActionFilterPanel filterPanel;
	private CronSimpleSchedulePanel schedulerPanel;
	private ActionSelectionPanel selectionPanel;
	private FTPSettingsPanel ftpSettingsPanel;
	private TabbedPanel tabbedPanel;
	private Tab tabs[];
	private MyTabActivateAction activationAction_Tab_0;
	private boolean initial;
	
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
	
	private boolean invoiceConstant;
	private boolean retrieveAccount;
	private boolean actualExecutedBookingBatchDate;
	
	private FieldGroup optionalFieldGroup;
	private Field fisUserId;
	private CheckBox cbSuppressZeroLines, cbCombineFiles, cbAmendable, cbErasable, cbDirectExcutable, cbAbort;
	private ComboBox comboModule = new ComboBox(), 
					 comboRegister = new ComboBox(), 
					 comboBatchType = new ComboBox(),
	comboOrigin = new ComboBox(null,new String[]{"","eMapping","Verplichting", "Betaling Batch Extern" },
			                                new String[]{"","EMP","VPL", "BBT"}	,"EMP");
	
	private ComboBox soortMutatie = new ComboBox(null,new String[]{"Werkelijk","Begroot","Verplichting"},
                                                     new String[]{"W","B","V"},"W");
	private ComboBox creditOfDebit = new ComboBox(null,new String[]{"Crediteur","Debiteur"},
                                                     new String[]{"C","D"},"C");
	private ComboBox docGerichtOfFinMutatie = new ComboBox(null,new String[]{"Doc.Gericht","Fin.Mutatie"},
                                                     new String[]{"5"," "},"5");
	
	private ComboBox oldComboModule = comboRegister, oldComboBatchType, oldComboOrigin;
	private  int fieldTableCurrentPageNumber; 
	private CollectionTable fieldTable = null;
  
  private static String  names[];
  private static String  labels[];
  private static short   sizes[];
  private static Transformer transformers[];
  private static String  tooltips[];

  private FloatBar fbShow;
  
  private Window xmlFieldWindow, addStructureWindow;
  private Field xmlPath, xmlField;
  private Structure xmlFieldToDelete, xmlToDelete;
  private ColumnDefinition  columnDefinitions[];

  private CollectionTable levelBreakTable;
  private CollectionTable conditionTable;
  
  private String activeUser;
    
  protected TableRowMethod structureTableRowMethod = null;
  protected TableRowMethod mappingLineTableRowMethod = null;
  private CommonObjectDataReader conditionTableObjectReader;
  private Object[] deleteList;
  private int MODE;
  static final int EDIT = 1;
  static final int ADD_BEFORE = 2;
  static final int ADD_AFTER = 3;
  static final int DELETE = 4;
  static final int COPY = 5;
  static final int ADD = 6;
  AS400Enhanced as400;

  // ---------- c'tor & initializers ------------
  public ActionDefinitionAdapter(ESPProcess process, DataObject request) throws Exception{
    super(process,request);
    // The session must hold "LogInUser"; its value is stored upper-cased and trimmed.
    activeUser = request.getSessionAttribute("LogInUser").toString().toUpperCase().trim();
    initialize();
  }
  
  private void initialize() throws Exception{
	 
    hp = new HeaderPanel();
    f1 = new Field("Gegevenssoort");f1.setLength(50);f1.setReadonly(true);
    f2 = new Field("Type");f2.setLength(50);f2.setReadonly(true);
    f3 = new Field("Omschrijving");f3.setLength(50);f3.setMaxLength(50);f3.setReadonly(false);
    hp.addUIObject(f1);hp.addUIObject(f2);hp.addUIObject(f3);

    tabbedPanel = new TabbedPanel();
    // Seven slots, one for each tab constant from ALGEMEEN (0) to FTPGEGEVENS (6); the constants
    // are the array indices.
    tabs = new Tab[7];
    tabs[ALGEMEEN] 			= new Tab("Algemeen");
    initializeCommonPanel(tabs[ALGEMEEN]);
    activationAction_Tab_0	= new MyTabActivateAction(tabs[ALGEMEEN], tabbedPanel);
    // This tab's activation action is kept in a field so show() can call it directly.
    tabbedPanel.add(tabs[ALGEMEEN], activationAction_Tab_0);

    tabs[STRUCTUUR] 		= new Tab("Structuur");
    initializeStructurePanel(tabs[STRUCTUUR]);
    tabbedPanel.add(tabs[STRUCTUUR], new MyTabActivateAction(tabs[STRUCTUUR], tabbedPanel));

    tabs[MAPPINGS] 	= new Tab("Mappings");
    initializeMappingPanel(tabs[MAPPINGS]);
    tabbedPanel.add(tabs[MAPPINGS], new MyTabActivateAction(tabs[MAPPINGS], tabbedPanel));
    
    // The filter, planning, selection and FTP tabs are left empty here; show() fills them for the
    // current definition each time it runs.
    tabs[FILTERGEGEVENS] 	= new Tab("Filtergegevens");
    tabbedPanel.add(tabs[FILTERGEGEVENS], new MyTabActivateAction(tabs[FILTERGEGEVENS], tabbedPanel));
    
    tabs[PLANNINGSGEGEVENS]	= new Tab("Planningsgegevens");
    tabbedPanel.add(tabs[PLANNINGSGEGEVENS], new MyTabActivateAction(tabs[PLANNINGSGEGEVENS], tabbedPanel));
    
    tabs[SELECTIEGEGEVENS]	= new Tab("Selectiegegevens");
    tabbedPanel.add(tabs[SELECTIEGEGEVENS], new MyTabActivateAction(tabs[SELECTIEGEGEVENS], tabbedPanel));
    
    tabs[FTPGEGEVENS]	= new Tab("FTP_settings");
    tabbedPanel.add(tabs[FTPGEGEVENS], new MyTabActivateAction(tabs[FTPGEGEVENS], tabbedPanel));

    structureTableRowMethod = new StructureWrapperTableRowMethod();
    mappingLineTableRowMethod =  new MappingLineTableRowMethod();

    // These arrays are static but filled from this instance, so each new adapter overwrites the
    // entries for every instance; slots 1, 3 and 4 of S_TRANSFORMERS stay null.
    S_TRANSFORMERS[0] = new FoldingImageTransformer();
    S_TRANSFORMERS[2] = new NotUsedImageTransformer();
    TRANSFORMERS_1A[6] = new TranslationTableImageTransformer();
    TRANSFORMERS_1A[7] = new DataConversionImageTransformer();
    TRANSFORMERS_1B[5] = new TranslationTableImageTransformer();
    TRANSFORMERS_1B[6] = new DataConversionImageTransformer();
    TRANSFORMERS_2[4] = new TranslationTableImageTransformer();
    TRANSFORMERS_2[5] = new DataConversionImageTransformer();
    // The retrieve-account column is filled only in TRANSFORMERS_2 and TRANSFORMERS_4;
    // TRANSFORMERS_3 gets just its path column, set in show(). Slots left null are columns with no
    // transformer.
    TRANSFORMERS_2[6] =  new RetrieveAccountImageTransformer();
    TRANSFORMERS_4[5] = new TranslationTableImageTransformer();
    TRANSFORMERS_4[6] = new DataConversionImageTransformer();
    TRANSFORMERS_4[7] =  new RetrieveAccountImageTransformer();

    fbShow = new FloatBar();
    Action action;
    // The save action is the form default and is added first, so it comes before cancel in the
    // float bar.
    action = new Action("Opslaan").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("save");
    action.setDefault(true);
    action.setIcon("disk.png");
    fbShow.addAction(action);
    
    fbShow.addAction(new Action("Annuleren").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("returnToCaller").setIcon("arrow_left.png"));
  }
  
  /**
   * Clears the state cached from the previous definition before loading the one stored under
   * "CurrentActionDefinition" in the process.
   */
  public DataObject show(DataObject request) throws Exception{
	mappingLines = null;
	pathWrappers = null;
	fieldWrappers = null;
	recordWrappers = null;
	structureDataWrapperToRestore = null;
	fieldTableCurrentPageNumber = 0;
	  
	currentActionDefinition = (ActionData)getProcess().getAttribute("CurrentActionDefinition");
	currentActionDefinitionType = ActionDefinitionHelper.determineActionDefinitionType(currentActionDefinition.getProcessType(),
	                                                                                       currentActionDefinition.getExtension());
	// Filterpanel
	tabs[FILTERGEGEVENS].removeAllChildUIObjects();
	// The application name must be non-null; it is passed in lower case to the filter, selection
	// and FTP panels.
	filterPanel = new ActionFilterPanel(currentActionDefinition,null,currentActionDefinition.getApplication().toLowerCase());
	tabs[FILTERGEGEVENS].add(filterPanel);
	// A fresh PathImageTransformer is needed on every show() because it keeps the last path seen;
	// reusing one would compare the first row against a path from the previous screen and could
	// show a white bullet where a blue one belongs.
	TRANSFORMERS_3[0] = new PathImageTransformer();

	// Planningspanel
	tabs[PLANNINGSGEGEVENS].removeAllChildUIObjects();
	  
	schedulerPanel = new CronSimpleSchedulePanel(request);
	// The leading "|" is prepended to the stored schedule before it is handed to the panel; keep
	// it if the stored format is unchanged.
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

	// Active tab
	tabbedPanel.setActiveTab(0);
	// Same reason as TRANSFORMERS_3: the remembered path must start empty for each new display.
	TRANSFORMERS_4[0] = new PathImageTransformer();

    // Types below 3 have no structure; the structure tab is shown only for types 3 and up,
    // matching the check in showContinued().
    if(currentActionDefinitionType < 3)
      tabs[STRUCTUUR].setHidden(true);
    else
      tabs[STRUCTUUR].setHidden(false);

    // Types 2 and 4 hide the filter tab; all other types show it.
    if(currentActionDefinitionType == 2 || currentActionDefinitionType == 4)
      tabs[FILTERGEGEVENS].setHidden(true);
    else
      tabs[FILTERGEGEVENS].setHidden(false);

    ActionDefinition actionDefinition =  ActionDefinitionsReader.getActionDefinition(currentActionDefinition.getKind());
    // The selection tab appears only when the definition for this kind reports SQL();
    // getActionDefinition is assumed to return non-null for every stored kind.
    tabs[SELECTIEGEGEVENS].setHidden(!actionDefinition.SQL());
    
    f1.setValue(currentActionDefinition.getApplication() + " - " + translate(currentActionDefinition.getKind()) );
    f2.setValue(ActionDefinitionHelper.retrieveActionDefinitionTypeDescription(currentActionDefinitionType));
    f3.setValue(currentActionDefinition.getDescription());
    // Kept so later steps can compare the edited description with the value read at load time.
    originalDescription = currentActionDefinition.getDescription();
    currentRecordWrapper = null;
	// Set before activating the first tab so the activation can tell this is the initial display.
	initial = true;
	// Runs the first tab's activation directly because setActiveTab(0) above only marks it active.
	activationAction_Tab_0.execute(request);
    return showContinued(request);
  }
  
  /**
   * Fills the tabs from the current definition, then rebuilds the screen; show() must have run
   * first so the panels and type are set.
   */
  public DataObject showContinued(DataObject request) throws Exception{
	setValuesCommonTab();
	ftpSettingsPanel.setValues(currentActionDefinition);
	// The structure tab is filled only for the types that show it.
	if(currentActionDefinitionType >= 3)
		setValuesStructureTab();
	  	
	setValuesColumnsTab();
	
		// The screen is cleared before header, header panel, tabs and float bar are added, in that
		// order.
		clearScreen(true,false,true);
		request.addUIObject(new Header("Onderhouden_mapping-definitie","screen_name"));
		request.addUIObject(hp);
		request.addUIObject(tabbedPanel);
		request.addUIObject(fbShow);
		return request;
	}
  }
