/*
 * Builds the screens for entering, viewing and editing a liability on top of FmsDefaultEditor's
 * create, details and update cycle: creditor data, an optional delivery address, a free
 * extra-information text and a table of the liability's lines. The constructor lays out the
 * default panel once. Each getScreenFor... method then resets the shared per-screen state (the
 * bank number field, bankNrsList, extraInfoString, liabilityExtraInfo and linesPanel) before
 * filling it for the current object. Two nested reference fields look up a creditor or a delivery
 * address and copy the chosen relation into the form's input components. Extra text is held in
 * memory by ExtraInfoAction and written through updateExtraLineInfo, which getCreatedObject also
 * calls once the new liability row exists. The history and accordeerder flags, fixed at
 * construction, switch off several editing controls.
 */
package nl.quarara.fms.div.adapters;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Table;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.FMSFormatter;
import nl.quarara.fms.common.api.bean.RetrieveBankNumbersBean;
import nl.quarara.fms.common.apihelpers.AdresHelper;
import nl.quarara.fms.common.apihelpers.BankHelper;
import nl.quarara.fms.common.apihelpers.MasterCodeFormatHelper;
import nl.quarara.fms.common.apihelpers.MasterCodeHelper;
import nl.quarara.fms.common.apihelpers.RelationHelper;
import nl.quarara.fms.common.beans.Relation;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityDataBean;
import nl.quarara.fms.common.db.LiabilityExtraInfo;
import nl.quarara.fms.common.db.LiabilityExtraInfoManagerFactory;
import nl.quarara.fms.common.db.LiabilityExtraInfoPK;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityLineManagerFactory;
import nl.quarara.fms.common.db.LiabilityManagerFactory;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.fms.common.helpers.EmailHelper;
import nl.quarara.fms.common.helpers.FMSDateAndTimeHelper;
import nl.quarara.fms.common.uiobjects.APIReferenceField;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.fms.div.dbhelpers.LiabilityDBHelper;
import nl.quarara.fms.div.dbhelpers.LiabilityLineHelper;
import nl.quarara.fms.div.dbhelpers.SettingHelper;
import nl.quarara.fms.div.uiobjects.BudgetHolderTopPanel;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.input.Validator;
import nl.quarara.vegas.meta.AttributeMeta;

public class AbstractLiabilityAdapterEditor extends FmsDefaultEditor {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the header grids built in the constructor; linesPanel stays empty until a details or
	 * update screen puts a freshly built lines table into it.
	 */
	Panel panel = new Panel();
	Panel linesPanel = new Panel();
	/**
	 * Table made by the most recent details or update screen; getLiabilityLinesTable returns it,
	 * so it is null before either screen has been shown.
	 */
	ODBTable linesTable;
	/**
	 * Read-only display of one bank account of the current creditor, cleared with setValue()
	 * whenever a screen is opened.
	 */
	Field banknr;
	/**
	 * Read-only delivery address fields. They are created only when
	 * setting.getAdresTypeAflevering() is not the empty string and otherwise stay null; every use
	 * below sits behind that same test or inside the delivery-address field itself.
	 */
	Field afleverAdresNaam2,afleverAdresWoonplaats,afleverAdresStraat,afleverAdresPostcode,afleverAdresHuisnummer;
	/**
	 * The date is kept outside the meta-driven components, so getCreatedObject and
	 * getUpdatedObject write it to the object themselves in database format.
	 */
	DateSelectionField date;
	NawAfleverAdresReferenceField nawAfleverAdresReferenceField;
	/**
	 * Clears the delivery-address name and the hidden afleverAdresType value, so getAdrestype
	 * falls back to the setting's type for the next search. It is wired only to the reset image,
	 * which exists only in edit mode.
	 */
	Action liabilityLineAction,resetNawAction=new Action("reset-naw"){
		public boolean execute(DataObject dataObject) throws Exception {
			
			nawAfleverAdresReferenceField.setValue("");
			
			getInputComponent("afleverAdresType").setValueAsString("");
			return true;
		}
	};
	/**
	 * Mode flags fixed at construction. history makes the extra text read-only and removes its
	 * save and clear buttons; either flag disables the delivery-address field, the reset image and
	 * the delete menu on lines.
	 */
	private boolean history,accordeerder;
	/**
	 * Text edited in the extra-information window. Null means it was not touched since the screen
	 * opened, and updateExtraLineInfo then does nothing. liabilityExtraInfo caches the stored row
	 * once it has been found or created.
	 */
	private String extraInfoString;
	private LiabilityExtraInfo liabilityExtraInfo;
	/**
	 * One key object is shared by the lookup in ExtraInfoAction and by findOrCreate in
	 * updateExtraLineInfo; its three parts are set again before each use.
	 */
	private LiabilityExtraInfoPK pk = new LiabilityExtraInfoPK();
	private Image extraInformationImage,resetNawImage;
	private Action extraInfoAction;
	
	public static final String GRID_FILL_NONE		= ESPGridLayoutConstraints.GRID_FILL_NONE;
	public static final String GRID_ANCHOR_CENTER	= ESPGridLayoutConstraints.GRID_ANCHOR_CENTER;
	public static final String GRID_ANCHOR_NORTH	= ESPGridLayoutConstraints.GRID_ANCHOR_NORTH;
	public static final String GRID_ANCHOR_NORTHWEST= ESPGridLayoutConstraints.GRID_ANCHOR_NORTHWEST;
	public static final String GRID_ANCHOR_WEST		= ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
	public static final String GRID_ANCHOR_SOUTHWEST= ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHWEST;
	public static final String GRID_ANCHOR_SOUTH	= ESPGridLayoutConstraints.GRID_ANCHOR_SOUTH;
	public static final String GRID_ANCHOR_SOUTHEAST= ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHEAST;
	public static final String GRID_ANCHOR_EAST		= ESPGridLayoutConstraints.GRID_ANCHOR_EAST;
	public static final String GRID_ANCHOR_NORTHEAST= ESPGridLayoutConstraints.GRID_ANCHOR_NORTHEAST;
	public static final String CONST_1="1";
	/**
	 * Compared case-insensitively with setting.getOvernemenKenmerk() to decide whether the
	 * reference field is limited to 25 characters.
	 */
	public static final String OVERNEMEN_NAAR_EXT_ARTNR = "1";
	/**
	 * Passed to the reference fields' constructors to pick their input type.
	 */
	private static final String TYPE_NUMBER="number";
	private static final String TYPE_TEXT="text";
	/**
	 * Reused for each grid section; every section is added to panel before the variable is pointed
	 * at a new grid.
	 */
	private ESPGridLayout grid;
	private Action moreBankNrsAction;
	private FloatBar moreBanknrs;
	/**
	 * Set only by getScreenForUpdate. The delete action in createLinesTable uses that method's own
	 * parameter, not this field.
	 */
	private Liability liability;
	/**
	 * Bank accounts of the current creditor. Each screen empties it; it is filled by
	 * setBanknrOrBanknrs, by the details screen (which shows its first entry) or lazily by the
	 * more-bank-numbers action.
	 */
	private ArrayList bankNrsList;
	/**
	 * Read once in the constructor. getScreenForUpdate switches back to this operationArea before
	 * it logs on to the liability's administration and bookyear.
	 */
	private String operationArea="",administration="",bookyear="";
	/**
	 * The constructor's copy decides which optional sections exist for the life of the editor; the
	 * create and update screens reload it, which affects the mandatory flags and the order form
	 * number.
	 */
	private Setting setting;
	/**
	 * References kept so that validators, listeners and the more-bank-numbers action can reach
	 * these components; creditorNumber is read when the bank list has to be loaded lazily.
	 */
	private InputComponent creditorNumber, email, contactpersoon, gesprokenMet,kenmerk;
	
	/**
	 * Package-private constructor that builds the whole default screen once; liabilityLineAction
	 * becomes the row action of every lines table it later creates.
	 */
	AbstractLiabilityAdapterEditor(Action liabilityLineAction, boolean history, boolean accordeerder) throws Exception {
		super(LiabilityManagerFactory.getInstance());
		this.history=history;
		this.accordeerder=accordeerder;
		extraInfoAction = new ExtraInfoAction();
		this.liabilityLineAction=liabilityLineAction;
		operationArea=FMSConnectionHelper.getOperationArea();
		administration=FMSConnectionHelper.getAdministration();
		bookyear=FMSConnectionHelper.getBookyear();
		String versieReleaseNumer = FMSConnectionHelper.getFMSVersieReleasenummer();
		Integer.parseInt(versieReleaseNumer.substring(1, 3)); 
		Integer.parseInt(versieReleaseNumer.substring(4, 6)); 
		Integer.parseInt(versieReleaseNumer.substring(6,9));
		
		
		// Must come before setMandatoryFields, which reads setting to decide whether the creditor
		// number is mandatory.
		setting=SettingHelper.getSetting();
		banknr=new Field();
		banknr.setDiscardLabel(true);
		banknr.setReadonly(true);
		
		date = new DateSelectionField("date");
		date.setDiscardLabel(true);
		// Flags the fields here so the default screen shows them as required before any create or
		// update screen has been built.
		setMandatoryFields();
		
		short labelWidth=120;
		short labelWidth2=100;
		
		panel.setForceBorder(true);		
		
		
		Panel defaultPanel = new Panel();
		
		// Opens the extra-information window. getScreenForDetails sets its height to "0" to hide
		// it when the liability has no extra information, and the other screens set it back to
		// null.
		extraInformationImage=new Image("extra-information", "information.png");
		extraInformationImage.addAction(extraInfoAction);
		
		grid = new ESPGridLayout();
		grid = new ESPGridLayout();
		grid.setColumnWidths(new short[] { labelWidth });		
		grid.add(new Label("description"),				0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(getInputComponent("description"),		0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(extraInformationImage,					0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel.addUIObject(grid);
		
		grid = new ESPGridLayout();
		grid.setColumnWidths(new short[] { labelWidth,labelWidth2 });
		grid.add(new Label("creditor"),					0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The creditor component comes from getNewInputComponent below, so it is a
		// CreditorNumberReferenceField whose change listener fills name, address, email and bank
		// fields.
		grid.add(creditorNumber=getInputComponent("creditorNumber"),		0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		
		grid.add(getInputComponent("name1"), 			0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(banknr,								0, 3, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		
		moreBanknrs = new FloatBar();	
		// Loads the bank accounts only when bankNrsList is still null, for example on an update
		// screen, which leaves the list empty. Otherwise it reuses the list that the creditor
		// field or the details screen already filled, then adds a window listing all accounts.
		moreBanknrs.addAction(moreBankNrsAction=new Action("show-more-banknrs") {
			public boolean execute(DataObject dataObject) throws Exception {
				String creditorNummer = creditorNumber.getValue();
				
				if(bankNrsList==null) bankNrsList = BankHelper.getBankNumbers(FMSConnectionHelper.getAdministration(),"C",MasterCodeFormatHelper.getFormattedMasterCode("C ",creditorNummer));
				Window window = createMoreBankNrsWindow(bankNrsList);
				dataObject.addUIObject(window);
				return true;
			}
		});
		grid.add(moreBanknrs,	0, 5, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);		
		
		grid.add(getInputComponent("name2"), 			1, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(getInputComponent("name3"), 			2, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		
		grid.add(getInputComponent("street"), 			3, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(getInputComponent("houseNumber"), 		3, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(getInputComponent("houseNumberExtension"), 3, 4, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
				
		panel.addUIObject(grid);			
		
		grid = new ESPGridLayout();
		grid.setColumnWidths(new short[] { labelWidth });
		grid.add(getInputComponent("postalCode"),			0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(getInputComponent("city"),					0, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		
		panel.addUIObject(grid);
		grid = new ESPGridLayout();
		grid.setColumnWidths(new short[] { labelWidth });
		grid.add(new Label("email"),						0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(email=getInputComponent("email"),			0, 1, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// Rejects any value that EmailHelper.isValidEmailAddress refuses, with a translatable
		// message code.
		email.addValidator(new Validator() {
			public void validate(String value,String name) throws Exception {
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}
		});
		grid.add(new Label("contact-persoon"),				1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(contactpersoon=getInputComponent("kontaktPersoon"),   1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(new Label("gesproken-met"),				2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(gesprokenMet=getInputComponent("gesprokenMet"), 		2, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The delivery address block exists only when the setting names a delivery address type;
		// without it nawAfleverAdresReferenceField and the afleverAdres display fields stay null.
		if(!"".equals(setting.getAdresTypeAflevering())){
			afleverAdresNaam2=new Field();
			afleverAdresNaam2.setDiscardLabel(true);
			afleverAdresNaam2.setReadonly(true);
			afleverAdresNaam2.setLength(35);
			afleverAdresWoonplaats=new Field();
			afleverAdresWoonplaats.setDiscardLabel(true);
			afleverAdresWoonplaats.setReadonly(true);
			afleverAdresWoonplaats.setLength(26);
			afleverAdresStraat=new Field();
			afleverAdresStraat.setDiscardLabel(true);
			afleverAdresStraat.setReadonly(true);
			afleverAdresStraat.setLength(40);
			afleverAdresPostcode=new Field();
			afleverAdresPostcode.setDiscardLabel(true);
			afleverAdresPostcode.setReadonly(true);
			afleverAdresPostcode.setLength(8);
			afleverAdresHuisnummer=new Field();
			afleverAdresHuisnummer.setDiscardLabel(true);
			afleverAdresHuisnummer.setReadonly(true);
			afleverAdresHuisnummer.setLength(6);
			
			nawAfleverAdresReferenceField = new NawAfleverAdresReferenceField(TYPE_TEXT);
			// In history or accordeerder mode the field is disabled and the reset image below is
			// never added, so the address cannot be changed or cleared.
			if(history||accordeerder) nawAfleverAdresReferenceField.setDisabled(true);
			grid.add(nawAfleverAdresReferenceField, 0, 4, 1, 3, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			if(!history && !accordeerder){
			resetNawImage = new Image("reset-naw", "cross.png");
			resetNawImage.addAction(resetNawAction);
			grid.add(resetNawImage,			0, 7, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			}
			grid.add(afleverAdresStraat,		1, 5, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			grid.add(afleverAdresHuisnummer,	1, 7, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			grid.add(afleverAdresNaam2,			2, 5, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			grid.add(afleverAdresPostcode,		3, 5, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			grid.add(afleverAdresWoonplaats,	3, 6, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			// The number and type sit in the grid but are hidden; they carry the key of the chosen
			// address through the form, and the lookups read them back from these components.
			grid.add(getInputComponent("afleverAdresNummer"), 4, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			grid.add(getInputComponent("afleverAdresType"),   5, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			getInputComponent("afleverAdresNummer").setHidden(true);
			getInputComponent("afleverAdresType").setHidden(true);
		}
		panel.addUIObject(grid);		
		
		
		grid = new ESPGridLayout();
		grid.setColumnWidths(new short[] { labelWidth });		
		grid.add(new Label("date"),				0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(date,							0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(new Label("reference"),		1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(kenmerk=getInputComponent("reference"),		1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// Applies only when getOvernemenKenmerk() equals "1" ignoring case. The value is trimmed
		// first, so 27 characters with two trailing spaces pass, while 26 letters fail.
		kenmerk.addValidator(new Validator() {
			public void validate(String value, String name) throws Exception {

				if (setting.getOvernemenKenmerk().equalsIgnoreCase(OVERNEMEN_NAAR_EXT_ARTNR)){
					if (value.trim().length() > 25)
						throw new UserMessageException("msg-kenmerk-max-25-lang-bij-overnemen-naar-ext-artnr");
				}
			}
		});

		// The order form number row appears only when the setting's flag is "1";
		// getScreenForCreate then fills it with the next number.
		if("1".equals(setting.getAddOrderFormNumber()))
		{
			grid.add(new Label("order-form-number"),2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			grid.add(getInputComponent("orderFormNumber"),2, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}
		if("1".equals(setting.getGebruikOrderBevestiging())) {
			grid.add(new Label("gebruikOrderBevestiging"),2, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			// Order confirmation is placed as not mandatory, and only when its setting flag is
			// "1".
			grid.add(getInputComponent("gebruikOrderBevestiging").setMandatory(false), 2, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}
		
		panel.addUIObject(grid);
		
		// The default screen stacks the budget holder panel, the header panel and the lines panel,
		// followed by a hidden group carrying masterCode, which creditor selection fills.
		defaultPanel.addUIObject(new BudgetHolderTopPanel(labelWidth));
		defaultPanel.addUIObject(panel);
		defaultPanel.addUIObject(linesPanel);
		
		FieldGroup hiddenFields = new FieldGroup();
		hiddenFields.setHidden(true);
		hiddenFields.add(getInputComponent("masterCode"));
		defaultPanel.addUIObject(hiddenFields);
		
		setDefaultScreen(defaultPanel);
	}
	
	/**
	 * Flags the required fields. The create and update screens are built with the fields' flags
	 * of the meta data (setInCreateMode, setInUpdateMode), so they are flagged again after that.
	 */
	private void setMandatoryFields() throws Exception {
		getInputComponent("description").setMandatory(true);
		getInputComponent("name1").setMandatory(true);
		getInputComponent("street").setMandatory(true);
		getInputComponent("postalCode").setMandatory(true);
		getInputComponent("city").setMandatory(true);
		getInputComponent("date").setMandatory(true);
		// Because this reads the setting field, the create and update screens reload setting
		// before calling it.
		if("1".equals(setting.getCreditorNumberMandatory())) {
			getInputComponent("creditorNumber").setMandatory(true);
		}
	}
	
	/**
	 * Public pass-through; ExtraInfoAction uses it to find the liability being shown, which is
	 * null on the create screen.
	 */
	public Object getCurrentObject() {
		return super.getCurrentObject();
	}
	
	public void updateObject(Object object, String fieldName, InputComponent component) throws IllegalAccessException, InvocationTargetException, Exception {
		super.updateObject(object, fieldName, component);
	}
	
	public void updateObject(Object object, UIObject panel) throws Exception {
		super.updateObject(object, panel);
	}
	
	protected UIObject getScreenForCreate() throws Exception {
		// Clearing the current object first makes the create screen start empty and makes
		// ExtraInfoAction skip the database lookup, keeping typed text in memory only.
		setCurrentObject(null);
		UIObject res=super.getScreenForCreate();	
		// The base screen is built first, then the setting is reloaded and the fields flagged
		// again, so the required flags and the setting-driven parts match the latest setting.
		setting = SettingHelper.getSetting();
		setMandatoryFields();
		if("1".equals(setting.getAddOrderFormNumber()))
		{
			// Raises the in-memory setting's counter and shows the result read-only; with a stored
			// counter of 41 the form shows 42.
			int newNumber =setting.getOrderFormNumber()+1;
			setting.setOrderFormNumber(newNumber);
			getInputComponent("orderFormNumber").setValueAsString(String.valueOf(newNumber));
			getInputComponent("orderFormNumber").setReadonly(true);
		}
		// A new liability defaults to today's date and stays editable, unlike on the details
		// screen.
		date.setValue(new Date());
		date.setReadonly(false);
		linesPanel.removeAllChildUIObjects();
		// Resets per-screen state so the previous liability's extra text, bank number and bank
		// list do not carry into the new one; setHeight(null) shows the information image again
		// after a details screen hid it.
		extraInfoString= null;
		liabilityExtraInfo= null;
		extraInformationImage.setHeight(null);
		
		banknr.setValue();
		bankNrsList=null;
		getInputComponent("description").requestFocus(true);
		return res;
	}

	/**
	 * Builds the new row from the form, then fills in what the form lacks: administration and
	 * bookyear from the current connection, the next liability number, the active user, a master
	 * code and the date in database format.
	 */
	public Object getCreatedObject(UIObject uiObject) throws Exception {
		LiabilityDataBean result = new LiabilityDataBean();
		String administration=FMSConnectionHelper.getAdministration();
		String bookyear=FMSConnectionHelper.getBookyear();
		
		updateObject(result,uiObject);
		result.setAdministration(administration);
		result.setBookyear(bookyear);
		// Reads the administration's setting afresh by primary key instead of using the cached
		// field; for example a stored liability number of 1000 gives the new liability 1001.
		Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(administration);
		int liabilityNumber=setting.getLiabilityNumber();
		liabilityNumber++;
		setting.setLiabilityNumber(liabilityNumber); // verhoog het liabilityNumber
		result.setLiabilityNumber(liabilityNumber);
		result.setUserId(FMSConnectionHelper.getActiveUserId());
		result.setMasterCode("C ");		
		result.setDate(FMSDateAndTimeHelper.getFMSDateForDB(date.getValueAsDate()));
		Liability liability = LiabilityManagerFactory.getInstance().create(result);
		// Text typed in the extra-information window during create is stored here, because that
		// window's save had no liability to attach it to.
		updateExtraLineInfo(liability);

		return liability;
	}	
	
	public Object getUpdatedObject(UIObject uiObject) throws Exception {
		// The date is set explicitly after the base editor has copied the form into the object.
		Liability result = (Liability) super.getUpdatedObject(uiObject);
		result.setDate(FMSDateAndTimeHelper.getFMSDateForDB(date.getValueAsDate()));
		return result;
	}
	
	
	protected UIObject getScreenForDetails(Object object) throws Exception {
		// The base screen is built first; the lines table, date, bank number and delivery address
		// are then refreshed for this liability.
		UIObject res=super.getScreenForDetails(object);
		extraInfoString= null;
		liabilityExtraInfo= null;
		linesPanel.removeAllChildUIObjects();
				
		Liability liability=(Liability) object;
		linesTable=createLinesTable(liability);
		// On the details screen the table allows a single selection only; the update screen allows
		// several.
		linesTable.setMultipleSelect(false);
		linesTable.setTextCodeMultipleObjects("lines");
		linesTable.setTextCodeSingleObject("line");
		linesPanel.addUIObject(linesTable);		
		
		// The date is read-only here and shows the stored database date converted back by
		// FMSDateAndTimeHelper.getDate.
		date.setReadonly(true);
		date.setValue(FMSDateAndTimeHelper.getDate(liability.getDate()));
		
		banknr.setValue();
		bankNrsList=null;
		// The bank list is loaded only for a non-blank creditor number; otherwise it stays null
		// and the more-bank-numbers action loads it from the creditor field when used.
		if(liability.getCreditorNumber()!= null && liability.getCreditorNumber().trim().length()>0)
			bankNrsList = BankHelper.getBankNumbers(liability.getAdministration(),"C",MasterCodeFormatHelper.getFormattedMasterCode("C ",liability.getCreditorNumber()));
		if(bankNrsList!=null && bankNrsList.size()>0){
			RetrieveBankNumbersBean bean = (RetrieveBankNumbersBean) bankNrsList.get(0);
			// Shows the bank number when it is not blank and otherwise the postgiro number; an
			// entry with only a postgiro number shows that number.
			banknr.setValueAsString(bean.getRelatieBGBanknummer().trim().length()>0?bean.getRelatieBGBanknummer():bean.getRelatieBGPostgironummer().toString());
		}
		// The information image is hidden by giving it height "0" when no extra information is
		// stored, and restored with null.
		if(liability.getExtraInformation() == null)
			extraInformationImage.setHeight("0");	
		else
			extraInformationImage.setHeight(null);
		if(Integer.toString(liability.getAfleverAdresNummer())!=null && !"".equals(setting.getAdresTypeAflevering())){
			// A positive address number is resolved through the hidden afleverAdresNummer and
			// afleverAdresType components and its first name line is shown; zero or less blanks
			// the name and all display fields.
			if (liability.getAfleverAdresNummer()>0) {
				Relation relation = AdresHelper.getAdres(new BigDecimal(getInputComponent("afleverAdresNummer").getValue()),getInputComponent("afleverAdresType").getValue());
				nawAfleverAdresReferenceField.setValueAsString(relation.getName1());
			}else {
				nawAfleverAdresReferenceField.setValueAsString("");
				afleverAdresNaam2.setValueAsString("");
				afleverAdresWoonplaats.setValueAsString("");
				afleverAdresPostcode.setValueAsString("");
				afleverAdresStraat.setValueAsString("");
				afleverAdresHuisnummer.setValueAsString("");
			}
		}	
		return res;
	}

	
	protected UIObject getScreenForUpdate(Object object) throws Exception{	
		// The setting is reloaded so the mandatory flags and the delivery-address check below
		// follow its current values.
		setting = SettingHelper.getSetting();
		FMSConnectionHelper.getOperationArea();
		FMSConnectionHelper.getAdministration();
		FMSConnectionHelper.getBookyear();
		// Clears the bank field and list and the extra-info state, and empties linesPanel, before
		// anything for the new object is built.
		banknr.setValue();
		bankNrsList=null;
		extraInfoString= null;
		liabilityExtraInfo= null;
		extraInformationImage.setHeight(null);
		linesPanel.removeAllChildUIObjects();
		liability = (Liability) object;
		// The operation area is restored and the logon switched to the liability's administration
		// and bookyear before the base screen is built, so the steps after it run under that logon
		// rather than the one active before.
		FMSConnectionHelper.changeOperationArea(operationArea);
		FMSConnectionHelper.changeLogon(operationArea, liability.getAdministration(), liability.getBookyear());
		UIObject res=super.getScreenForUpdate(object);
		// Flagged again because the base update screen sets the flags from the meta data.
		setMandatoryFields();
		linesTable=createLinesTable(liability);
		// Several lines may be selected at once on the update screen.
		linesTable.setMultipleSelect(true);
		linesTable.setTextCodeMultipleObjects("lines");
		linesTable.setTextCodeSingleObject("line");
		linesPanel.addUIObject(linesTable);
		
		
		date.setReadonly(false);
		date.setValue(FMSDateAndTimeHelper.getDate(liability.getDate()));
		// The update screen fills the bank field with BankHelper.getBankNumber for the stored
		// master code and creditor, and leaves bankNrsList null so the more-bank-numbers action
		// loads the full list on demand.
		if(liability.getCreditorNumber()!= null && liability.getCreditorNumber().trim().length()>0)
			banknr.setValue( BankHelper.getBankNumber(liability.getAdministration(), liability.getMasterCode(),liability.getCreditorNumber()));
		if(Integer.toString(liability.getAfleverAdresNummer())!=null && !"".equals(setting.getAdresTypeAflevering())){
			
			// Same delivery-address handling as the details screen: resolve and show the name for
			// a positive number, otherwise blank all display fields.
			if (liability.getAfleverAdresNummer()>0) {
				Relation relation = AdresHelper.getAdres(new BigDecimal(getInputComponent("afleverAdresNummer").getValue()),getInputComponent("afleverAdresType").getValue());
				nawAfleverAdresReferenceField.setValueAsString(relation.getName1());
			}else {
				nawAfleverAdresReferenceField.setValueAsString("");
				afleverAdresNaam2.setValueAsString("");
				afleverAdresWoonplaats.setValueAsString("");
				afleverAdresPostcode.setValueAsString("");
				afleverAdresStraat.setValueAsString("");
				afleverAdresHuisnummer.setValueAsString("");
			}
		}
		
		getInputComponent("description").requestFocus(true);
		return res;
	}

	/**
	 * Creates the lines table for one liability, filtered to its rows and formatted for the
	 * connection. When the editor is editable it also adds a context menu to delete a line.
	 */
	private ODBTable createLinesTable(Liability liability) throws Exception {
		// The correction factor turns quantity times price back into an amount on the same scale
		// as stored amounts.
		final BigDecimal amountCorrectionFactor = new BigDecimal(FMSConnectionHelper.getQuantityDecimalCorrectionFactor());
		
		// Lines without a stored amount show quantity * price, corrected for the quantity decimals
		ObjectDataReader reader = new CommonObjectDataReader(LiabilityLine.class) {
			
			public Object getValue(Object object, String name) throws Exception {
				// Only the amount column is recomputed, and only for lines whose stored amount is
				// 0; every other column and line goes to the base reader.
				if ("amount".equals(name)) { 
					if (((LiabilityLine)object).getAmount() == 0) {
						
						LiabilityLine line = ((LiabilityLine)object);			
						
						// With quantity 300, price 250 and a correction factor of 100, this gives
						// 75000, and the division below gives 750.
						BigDecimal bAmount = new BigDecimal (line.getQuantity()).multiply(new BigDecimal(line.getPrice()));
						
						// longValue drops any fraction left after the division, so the column
						// always receives a whole Long.
						bAmount= bAmount.divide(amountCorrectionFactor,4);						

						return (new Long( bAmount.longValue())); // FieldFormat+Transformer do the rest of the job
					}
				}
				return super.getValue(object, name);
			}
		};		
		
		ODBTable table = new ODBTable(LiabilityLineManagerFactory.getInstance(), reader, 6);		
		table.getODBCursor().setLoadFactor(1000);
		table.setRowAction(liabilityLineAction);
		// The filter limits the table to the rows of this liability's administration, bookyear and
		// liability number.
		table.setFilter(createLiabilityLineFilter(liability),null);
		table.setSortable(true);
		// Line deletion is offered only when neither history nor accordeerder is set.
		if(!history&&!accordeerder){
			table.setMultipleSelectable();
			ContextMenu menu = new ContextMenu();			
			menu.addContextMenuItem(new ContextAction("delete"){
				public boolean execute(DataObject dataObject) throws Exception {
					// Acts only when the context menu was opened on a row; elsewhere it does
					// nothing and still returns true.
					UIObject uio = getContextedUIObject();					
					if (uio instanceof CommonRow) {
					    CommonRow cr = (CommonRow) uio;
					    LiabilityLine ll = (LiabilityLine) cr.getObject();
					    // The line is deleted first and the liability's total recalculated, then
					    // the object is dropped from the table and the page reloaded, and finally
					    // tableModified is called so subclasses can react.
					    LiabilityLineHelper.deleteLiabilityLine(ll);
						LiabilityDBHelper.recalculateLiabilityAmount(liability);
						table.removeObject(ll);
						table.reloadPage();
						tableModified();
					}
					return true;
				}
			}.setContextTarget(ContextAction.TARGET_ROW));
			table.setContextMenu(menu);
		}		
		final FMSFormatter amountFormatter 			= FMSConnectionHelper.getAmountFormatter();
		final FMSFormatter quantityFormatter 		= FMSConnectionHelper.getQuantityFormatter();
		// A Long zero is shown as blank, and anything else goes through the connection's amount or
		// quantity formatter; a computed amount of 0 therefore shows empty.
		final Transformer amountTransformer 		= new Transformer () { public Object transform (Object amount)  { return (new Long(0).equals(amount)?"":amountFormatter.format (amount)); }	};
		final Transformer quantityTransformer 		= new Transformer () { public Object transform (Object amount) { return  new Long(0).equals(amount)?"":quantityFormatter.format (amount); }};
		// The order form number is made read-only again here because the details and update
		// screens build this table.
		Setting setting = SettingHelper.getSetting();	  
		if("1".equals(setting.getAddOrderFormNumber()))
		{
			getInputComponent("orderFormNumber").setReadonly(true);
		}
		
		// With VAT in use an extra budget column is added; the widths still total 940 in both
		// layouts (380+120+140+140+160 and 540+120+140+140).
		if ("1".equals(setting.getUseVAT())) {
			table.setColumnNames(new String[] { "description", "quantity", "price", "amount", "budget" });
			table.setColumnLabels(new String[] { "description", "quantity", "price", "amount","at-costs-of-budget"});
			table.setColumnSizes(new short[] { 380, 120, 140, 140, 160 });
			table.setDisplayTransformers(new Transformer[] { null, quantityTransformer,  amountTransformer , amountTransformer , amountTransformer });
		} else {
			table.setColumnNames(new String[] { "description", "quantity", "price", "amount" });
			table.setColumnLabels(new String[] { "description", "quantity", "price", "amount"  });
			table.setColumnSizes(new short[] { 540, 120, 140, 140 });
			table.setDisplayTransformers(new Transformer[] { null, quantityTransformer,    amountTransformer , amountTransformer  });
		}
		table.setName("liabilityLineTable");
		table.reloadPage();
		return table;
	}

	/**
	 * Does nothing here; the delete action calls it after each deletion, so a subclass can
	 * override it to react to a changed table.
	 */
	protected void tableModified() throws Exception
	{
		// dummy method
	}
	
	/**
	 * Builds a filter such as administration = 'A' AND bookyear = 'B' AND liabilityNumber =
	 * '1001', with the liability's values placed between the quotes as they are.
	 */
	private String createLiabilityLineFilter(Liability liability) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("administration");
		sb.append(" = '");
		sb.append(liability.getAdministration());
		sb.append("' AND ");
		
		sb.append("bookyear");
		sb.append(" = '");
		sb.append(liability.getBookyear());
		sb.append("' AND ");
		
		sb.append("liabilityNumber");
		sb.append(" = '");
		sb.append(liability.getLiabilityNumber());
		sb.append("' ");
				
		String filter=sb.toString();
		return filter;
	}

	/**
	 * Replaces the meta-driven component for creditorNumber with a creditor reference field and
	 * leaves every other attribute to the base editor.
	 */
	protected InputComponent getNewInputComponent(AttributeMeta attributeMeta) throws Exception {
		InputComponent inputComponent;
		
		if (attributeMeta.getName().equals("creditorNumber")) {
			// The creditor field's type, number or text, follows ConfirmHelper's answer for the
			// master code's alignment setting; createTableHeader uses the same check for its
			// column alignment.
			if (ConfirmHelper.isConfirm(MasterCodeHelper.getAlignRightForMastercode("C ")))
			{
			inputComponent = new CreditorNumberReferenceField(TYPE_NUMBER);
			}
			else {
				inputComponent = new CreditorNumberReferenceField(TYPE_TEXT);
			}
		}
		else {
			inputComponent = super.getNewInputComponent(attributeMeta);
		}
		
		// Labels are discarded because the grids place separate Label objects next to the inputs.
		if (inputComponent!=null)
			inputComponent.setDiscardLabel(true);
		// Number fields get grouping turned off, so 12345 is shown without a thousands separator.
		if (inputComponent instanceof NumberField) {
			((NumberField)inputComponent).getFormat().setGroupingUsed(false);
		}
		
		return inputComponent;
	}
	
	/**
	 * Creditor lookup field: typing a creditor number or picking one from its list copies that
	 * relation's name, address, email and bank data into the form.
	 */
	protected class CreditorNumberReferenceField extends APIReferenceField {
		
		private static final long serialVersionUID = 1L;
		
		/**
		 * Turned off by setSelectedObject while it sets the value itself, so the change listener
		 * does not repeat the lookup it has just done.
		 */
		private boolean updateCreditorRelatedFields =true;

		public CreditorNumberReferenceField(String type) throws Exception {
			super("creditor", 
					new String[] { "2", "1", "3" },
					new String[] { "name", "creditor", "city" });
			if("number".equals(type))
				setType("number");
			else
				setType("text");
			showDescription(false);
			// Displayed ten characters wide but accepts at most nine.
			setLength(10);
			setMaxLength(9);
			setPositionFields(new String[] { "1" });
			// The check uses the field's current value through getValue(), not the value argument.
			addValidator(new Validator(){
				public void validate(String value, String name) throws Exception {
					RelationHelper.checkCreditor(getValue());
				}
				
			});
			addOnChangeListener(new EventListener(){
				public void event(UIObject uiObject,String target) throws Exception {
					// Runs only for a non-blank value outside setSelectedObject. Any failure in
					// the lookup or the copying, including the not-found case thrown inside the
					// try, ends in the catch, which marks the field invalid and throws the same
					// translated message.
					if(updateCreditorRelatedFields && getValue().trim().length()>0) {
						try {
							removeInvalidTag();
							Relation relation = RelationHelper.getRelation(getValue());
							if(relation==null)
							{
								setInvalidTag();
								throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-creditor-not-found"));
							}
							getInputComponent("masterCode").setValueAsString(relation.getMasterCode());
							getInputComponent("name1").setValueAsString(relation.getName1());
							getInputComponent("name2").setValueAsString(relation.getName2());
							getInputComponent("name3").setValueAsString(relation.getName3());
							getInputComponent("street").setValueAsString(relation.getStreet());
							getInputComponent("houseNumber").setValueAsString(relation.getHouseNr().toString());
							getInputComponent("houseNumberExtension").setValueAsString(relation.getHouseNrExt());
							getInputComponent("postalCode").setValueAsString(relation.getPostalCode());
							getInputComponent("city").setValueAsString(relation.getCity());
							getInputComponent("email").setValueAsString(relation.getEmail());
							setBanknrOrBanknrs(relation);
						} catch (Exception e) {
							setInvalidTag();
							throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-creditor-not-found"));
						}
					}
					else {
						// A blank value, or one set by setSelectedObject, hides the
						// more-bank-numbers action.
						moreBankNrsAction.setHidden(true);
					}
				}
			});
		}

		protected Collection getNextCollection(Object previousObject, String filter, String field, boolean backwards, int number) throws Exception {
			// Paging through the creditor list is left to
			// RelationHelper.getNextCreditorCollection.
			return RelationHelper.getNextCreditorCollection((Relation)previousObject, filter, field, backwards, number);
		}

		protected TableHeader createTableHeader() throws Exception {
			String alignment = null;
			if (ConfirmHelper.isConfirm(MasterCodeHelper.getAlignRightForMastercode("C ")))
			{
			alignment = "number";
			}
			else {
				alignment = "text";
			}
			
			
			TableHeader result = new TableHeader();
			result.add(new TableHeaderField("creditor",alignment,150));
			result.add(new TableHeaderField("name",250));
			result.add(new TableHeaderField("city",250));
			
			return result;
		}
		
		/**
		 * A null object gives no row; each row shows relation, name and city, in the header's
		 * order.
		 */
		protected TableRow createTableRow(Object object) {
			if (object == null) return null;

			TableRow result = new TableRow();
			
			result.add(new OutputField(((Relation)object).getRelation()));
			result.add(new OutputField(((Relation)object).getName()));
			result.add(new OutputField(((Relation)object).getCity()));

			return result;
		}

		protected void setSelectedObject(Object selectedObject) throws Exception {
			Relation relation = (Relation) selectedObject;
			// The flag is switched off only around setValue; the fields are then copied here
			// directly instead of by the listener.
			updateCreditorRelatedFields=false;
			setValue(relation.getRelation().trim());
			updateCreditorRelatedFields=true;
			getInputComponent("masterCode").setValueAsString(relation.getMasterCode());
			getInputComponent("name1").setValueAsString(relation.getName1());
			getInputComponent("name2").setValueAsString(relation.getName2());
			getInputComponent("name3").setValueAsString(relation.getName3());
			getInputComponent("street").setValueAsString(relation.getStreet());
			getInputComponent("houseNumber").setValueAsString(relation.getHouseNr().toString());
			getInputComponent("houseNumberExtension").setValueAsString(relation.getHouseNrExt());
			getInputComponent("postalCode").setValueAsString(relation.getPostalCode());
			getInputComponent("city").setValueAsString(relation.getCity());
			getInputComponent("email").setValueAsString(relation.getEmail());
			// A failure to load the bank accounts is printed and only empties the bank field, so
			// selecting the creditor still succeeds.
			try {
				setBanknrOrBanknrs(relation);
			} catch (Exception e) {
				e.printStackTrace();
				banknr.setValue();
			}
		}

		/**
		 * Replaces bankNrsList with the creditor's accounts and shows the first one; with three
		 * accounts the more-bank-numbers action becomes visible, and with one or none it is
		 * hidden.
		 */
		private void setBanknrOrBanknrs(Relation relation) throws Exception {
			bankNrsList = BankHelper.getBankNumbers(FMSConnectionHelper.getAdministration(),"C",MasterCodeFormatHelper.getFormattedMasterCode("C ", relation.getRelation()));
			if(bankNrsList.size()>1)
				moreBankNrsAction.setHidden(false);
			else
				moreBankNrsAction.setHidden(true);
			if(bankNrsList.size()>0){
				RetrieveBankNumbersBean bean = (RetrieveBankNumbersBean) bankNrsList.get(0);
				banknr.setValueAsString(bean.getRelatieBGBanknummer().trim().length()>0?bean.getRelatieBGBanknummer():bean.getRelatieBGPostgironummer().toString());
			}
		}
	}
	
	/**
	 * Builds a window with one row per bank account and six columns: sequence number, type,
	 * number, IBAN, bank name and city.
	 */
	protected Window createMoreBankNrsWindow(ArrayList bankNrsList) throws Exception {
		Window window = new Window();
		window.setTop("200");
		window.setLabel("bankdata");
		Panel panel = new Panel();
		Table table = new Table();
		TableHeader tableheader = new TableHeader();
		tableheader.add(new TableHeaderField("nr",20));
		tableheader.add(new TableHeaderField("type",60));
		tableheader.add(new TableHeaderField("number","decimal",140));
		tableheader.add(new TableHeaderField("IBAN",200));
		tableheader.add(new TableHeaderField("name",200));
		tableheader.add(new TableHeaderField("city",200));
		table.setTableHeader(tableheader);
		Iterator iterator = bankNrsList.iterator();
		while(iterator.hasNext()){
			String type="";
			RetrieveBankNumbersBean bean = (RetrieveBankNumbersBean) iterator.next();
			// An account counts as bank when its bank number is not blank, otherwise as giro when
			// its postgiro number is not blank, and otherwise it keeps an empty type.
			if(bean.getRelatieBGBanknummer()!=null && bean.getRelatieBGBanknummer().trim().length()>0)
				type="bank";
			else
				if(bean.getRelatieBGPostgironummer() !=null && bean.getRelatieBGPostgironummer().toString().trim().length()>0)
					type="giro";
			TableRow row = new TableRow();
			row.add(new Label(bean.getAfwRelatieBGVolgnr().toString()));
			row.add(new Label(type));
			if(type.equals("bank")) {
				Label label=new Label(bean.getRelatieBGBanknummer());
				label.setType("decimal");
				row.add(label);
			}
			if(type.equals("giro")) {
				Label label=new Label(bean.getRelatieBGPostgironummer().toString());
				label.setType("decimal");
				row.add(label);
			}
			// An account of neither type gets an empty label, so its IBAN, name and city still
			// line up under their headers.
			if(type.equals(""))
				row.add(new Label(""));
			row.add(new Label(bean.getRelatieIBANNummer()));
			row.add(new Label(bean.getRelatieBGNaamBank()));
			row.add(new Label(bean.getRelatieBGPlaatsBank()));
			table.add(row);
		}
		panel.addUIObject(table);
		window.add(panel);

		// The close button is the window's default action and leaves all work to the base action
		// named destroyAndResumePreviousActiveProcess.
		window.add(new Action("close","destroyAndResumePreviousActiveProcess"){
			public boolean execute(DataObject dataObject) throws Exception {
				return super.execute(dataObject);
			}
		}.setDefault(true));

		
		return window;
	}
	
	/**
	 * Opens a window to view or edit the liability's extra text; each call builds a new window
	 * around the shared extraInfoString and liabilityExtraInfo.
	 */
	class ExtraInfoAction extends Action {

		public ExtraInfoAction() {
			super("extra-information");
		}

		public boolean execute(final DataObject dataObject) throws Exception {
			
			final Window window = new Window();
			Panel panel = new Panel();
			window.setLabel("extra-information");
			final TextArea area = new TextArea();
			area.setLength(64);
			area.setHeight(4);
			area.setDiscardLabel(true);
			// In edit mode the text is limited to 255 characters; in history mode the area is only
			// read.
			if (!history) {
				
				area.addValidator(new Validator() {
					
					public void validate(String value, String name) throws Exception {
						if (value.length() > 255)
							throw new UserErrorMessage("msg-text-exceeds-255"); 
					}
				});
			}
			else {
				area.setReadonly(true);
			}
			LiabilityExtraInfo extra=null;
			// Null on the create screen, because getScreenForCreate cleared the current object;
			// the text then stays in memory until getCreatedObject stores it.
			final Liability liability =(Liability) getCurrentObject();
			// Text already edited since the screen opened takes precedence over the database, so
			// reopening the window shows it again.
			if (extraInfoString != null) {
				area.setValueAsString(extraInfoString);
			} else {
				if (liability != null) {
					pk.setAdministration(liability.getAdministration());
					pk.setBookyear(liability.getBookyear());
					pk.setLiabilityNumber(liability.getLiabilityNumber());
					// A missing row is not an error: the exception is swallowed, the area stays
					// empty and liabilityExtraInfo becomes null.
					try {
						extra = LiabilityExtraInfoManagerFactory.getInstance().findByPrimaryKey(pk);
					} catch (FinderException e) {
					}
				}
				liabilityExtraInfo =  extra;
				if (liabilityExtraInfo != null) {
					area.setValueAsString(liabilityExtraInfo.getText());
				}
			}

			panel.addUIObject(area);
			area.requestFocus(true);
			FloatBar bar = new FloatBar();

			if (!history) {
			bar.addAction(new Action("save") {
				public boolean execute(DataObject dataObject) throws Exception {
					// Save keeps the text in memory and stores it at once when a liability exists;
					// on create, updateExtraLineInfo gets null and leaves storing to
					// getCreatedObject.
					extraInfoString = area.getValue();
					updateExtraLineInfo(liability);
					window.closeWindow(dataObject);
					return true;

				}
			}.setIcon("disk.png"));
			
			bar.addAction(new Action("clear") {
				public boolean execute(DataObject dataObject) throws Exception {
					// Clear sets the text to the empty string, which makes updateExtraLineInfo
					// delete any stored row.
					extraInfoString = "";
					updateExtraLineInfo(liability);
					window.closeWindow(dataObject);
					return true;

				}
			});
			}
						
			// Labelled back in history mode and cancel otherwise; it closes the window and leaves
			// extraInfoString unchanged.
			bar.addAction(new Action(history?"back":"cancel") {
				public boolean execute(DataObject dataObject) throws Exception {
					window.closeWindow(dataObject);
					return true;

				}
			}.setIcon("resultset_previous.png"));

			panel.addUIObject(bar);
			window.add(panel);
			dataObject.addUIObject(window);
			return true;
		}	

	}
	
	public ODBTable getLiabilityLinesTable() {
		return linesTable;
	}

	/**
	 * Writes extraInfoString for the given liability: a non-blank text is inserted or updated, a
	 * blank one deletes the stored row, and null text or a null liability changes nothing.
	 */
	public void updateExtraLineInfo(Liability liability) throws Exception {
		
		if (extraInfoString != null && liability != null) { // liability object moet wel bestaan
			 
			// The 255 limit is checked here as well, because in-memory text can reach this method
			// without passing the window's validator.
			if (extraInfoString.length() > 255) {
				throw new UserMessageException("msg-text-exceeds-255");
			}
			// Text of spaces only counts as blank, so "   " deletes the stored row just as ""
			// does.
			if (extraInfoString.trim().length() > 0) {
				if (liabilityExtraInfo == null) { // insert
					pk.setAdministration(liability.getAdministration());
					pk.setBookyear(liability.getBookyear());
					pk.setLiabilityNumber(liability.getLiabilityNumber());				
					// findOrCreate is used because liabilityExtraInfo can be null even when a row
					// exists, for example when the window was never opened before saving.
					liabilityExtraInfo =  LiabilityExtraInfoManagerFactory.getInstance().findOrCreate(pk);
					liabilityExtraInfo.setText(extraInfoString);
				} else { // update
					liabilityExtraInfo.setText(extraInfoString);
				}
			} else { // delete
				if (liabilityExtraInfo != null) {
					liabilityExtraInfo.delete();
					liabilityExtraInfo=null;
				}
			}
		}
	}

	/**
	 * Deletion is left entirely to LiabilityDBHelper.deleteLiability.
	 */
	public void deleteObject(Object object) throws Exception {

		LiabilityDBHelper.deleteLiability((Liability) object);
		
	}

	/**
	 * Delivery address picker: values must be chosen from its list, and a choice fills the
	 * read-only address fields and the hidden afleverAdresNummer and afleverAdresType components.
	 */
	protected class NawAfleverAdresReferenceField extends APIReferenceField {
		
		private static final long serialVersionUID = 1L;
		
		private boolean updateNawRelatedFields =true;

		public NawAfleverAdresReferenceField(String type) throws Exception {
			super("aflever-adres", 
					new String[] { "1", "2", "3", "4", "5" },
					new String[] { "name-1", "city", "street", "postal-code", "name-2" });
			showDescription(false);
			setLength(35);
			setMaxLength(35);
			setSelectableOnly(true);
			addOnChangeListener(new EventListener(){
				public void event(UIObject uiObject,String target) throws Exception {
					// A non-blank value is resolved again from the hidden number and type, and any
					// failure marks the field invalid with a translated message. A blank value, or
					// one set by setSelectedObject, clears the display fields and the hidden
					// number but leaves the hidden type.
					if(updateNawRelatedFields && getValue().trim().length()>0) {
						try {
							removeInvalidTag();
							Relation relation = AdresHelper.getAdres(new BigDecimal(getInputComponent("afleverAdresNummer").getValue()),getInputComponent("afleverAdresType").getValue());
							if(relation==null)
							{
								setInvalidTag();
								throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-creditor-not-found"));
							}							
							
							afleverAdresNaam2.setValueAsString(relation.getName2());
							afleverAdresWoonplaats.setValueAsString(relation.getCity());
							afleverAdresPostcode.setValueAsString(relation.getPostalCode());
							afleverAdresStraat.setValueAsString(relation.getStreet());
							afleverAdresHuisnummer.setValueAsString(relation.getHouseNr().toString());
							getInputComponent("afleverAdresNummer").setValueAsString(relation.getNaw().toString());
							getInputComponent("afleverAdresType").setValueAsString(relation.getAdresType());
							
						} catch (Exception e) {
							setInvalidTag();
							throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("msg-creditor-not-found"));
						}
					}
					else {
						afleverAdresNaam2.setValueAsString("");
						afleverAdresWoonplaats.setValueAsString("");
						afleverAdresPostcode.setValueAsString("");
						afleverAdresStraat.setValueAsString("");
						afleverAdresHuisnummer.setValueAsString("");
						getInputComponent("afleverAdresNummer").setValueAsString("");
					}
				}
			});
		}

		protected Collection getNextCollection(Object previousObject, String filter, String field, boolean backwards, int number) throws Exception {
			// The list is limited to the address type from getAdrestype, so it follows the last
			// chosen address or else the setting's default.
			return AdresHelper.getNextNawCollection(getAdrestype(),(Relation) previousObject, filter,field, backwards, number);
		}

		protected TableHeader createTableHeader() throws Exception {
			
			TableHeader result = new TableHeader();
			result.add(new TableHeaderField("name-1","text",250));
			result.add(new TableHeaderField("city",210));
			result.add(new TableHeaderField("street",250));
			result.add(new TableHeaderField("postal-code",60));
			result.add(new TableHeaderField("name-2","text",250));
			
			return result;
		}
		/**
		 * A null object gives no row; the columns follow the header's order of name-1, city,
		 * street, postal code and name-2.
		 */
		protected TableRow createTableRow(Object object) {
			if (object == null) return null;

			TableRow result = new TableRow();
			
			result.add(new OutputField(((Relation)object).getName1()));
			result.add(new OutputField(((Relation)object).getCity()));
			result.add(new OutputField(((Relation)object).getStreet()));
			result.add(new OutputField(((Relation)object).getPostalCode()));
			result.add(new OutputField(((Relation)object).getName2()));

			return result;
		}

		protected void setSelectedObject(Object selectedObject) throws Exception {
			Relation relation = (Relation) selectedObject;
			// The flag blocks the change listener while the name is set, because the fields are
			// copied straight from the chosen relation below.
			updateNawRelatedFields=false;
			setValue(relation.getName1().trim());
			updateNawRelatedFields=true;

			afleverAdresNaam2.setValueAsString(relation.getName2());
			afleverAdresWoonplaats.setValueAsString(relation.getCity());
			afleverAdresPostcode.setValueAsString(relation.getPostalCode());
			afleverAdresStraat.setValueAsString(relation.getStreet());
			afleverAdresHuisnummer.setValueAsString(relation.getHouseNr().toString());
			getInputComponent("afleverAdresNummer").setValueAsString(relation.getNaw().toString());
			getInputComponent("afleverAdresType").setValueAsString(relation.getAdresType());
		}
	}
	
	/**
	 * Returns the hidden afleverAdresType value trimmed, so " X " becomes "X"; when it is blank,
	 * for example after the reset image was used, it returns the setting's delivery address type.
	 */
	protected String getAdrestype() throws Exception{
		if(getInputComponent("afleverAdresType").getValue().trim().equalsIgnoreCase(""))
		{
		return setting.getAdresTypeAflevering();
		}
		else
		{
		return getInputComponent("afleverAdresType").getValue().trim();
		}
	}
}
