/*
 * Builds and drives the form for one liability line: the constructor lays the screen out once from
 * the administration's settings, and the create, details and update screen methods reset the
 * shared components and per-screen state before each use. When VAT is used, checkInput runs a
 * two-step check. On the first pass of a screen, or after any change to dimensions, amounts, VAT
 * percentage or VAT code since the last check, it recomputes VAT, budget and related amounts
 * through BCFHelper, keeps the checked values in checkedData and stops with a message, so the user
 * must submit the unchanged values again. getUpdatedObject runs that check, refuses a line whose
 * liability total would pass 15 digits, and has the parent liability's amount recalculated when a
 * money field changed. Change listeners on dimension 1 and the booking combination fill related
 * fields, and ExtraInfoAction edits a line's free text in a popup through extraInfoString and
 * updateExtraLineInfo.
 */
package nl.quarara.fms.div.adapters;

import java.math.BigDecimal;
import java.math.BigInteger;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.QuantityFormatter;
import nl.quarara.fms.common.apihelpers.AccountHelper;
import nl.quarara.fms.common.apihelpers.BCFHelper;
import nl.quarara.fms.common.apihelpers.BookingCombinationHelper;
import nl.quarara.fms.common.apihelpers.FMSAlgemeenReferenceFieldHelper;
import nl.quarara.fms.common.apihelpers.LiabilityHelper;
import nl.quarara.fms.common.apihelpers.MasterCodeHelper;
import nl.quarara.fms.common.beans.BCFDataBean;
import nl.quarara.fms.common.beans.NumberNameBean;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityLineDataBean;
import nl.quarara.fms.common.db.LiabilityLineExtraInfo;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoManagerFactory;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoPK;
import nl.quarara.fms.common.db.LiabilityLineManagerFactory;
import nl.quarara.fms.common.db.LiabilityManagerFactory;
import nl.quarara.fms.common.db.LiabilityPK;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.uiobjects.FMSAmountField;
import nl.quarara.fms.common.uiobjects.FMSQuantityField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSReferenceField;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.fms.div.dbhelpers.LiabilityDBHelper;
import nl.quarara.fms.div.dbhelpers.LiabilityLineHelper;
import nl.quarara.fms.div.uiobjects.BudgetHolderTopPanel;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.input.Validator;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * Wraps the screen methods and getUpdatedObject of FmsDefaultEditor; the same defaultPanel and
 * input components serve every screen, so each wrapper clears what the previous screen left
 * behind.
 */
public class LiabilityLineEditor extends FmsDefaultEditor {
	private static final long serialVersionUID = 1L;

	/**
	 * The descriptive field of the current liability. Will always be read only and
	 * has a length of 30
	 */
	private Field liabilityDescriptionField;

	/**
	 * The creditor field of the current liability. Will always be read only and has
	 * a length of 30
	 */
	private Field liabilityCreditorField;

	/**
	 * Text edited in the extra-information popup; null means the popup changed nothing since the
	 * screen opened, so the popup reloads the text from the database. Each screen method sets it
	 * back to null.
	 */
	private String extraInfoString = null;
	/**
	 * Extra-info record loaded or created for the current line; null when none is known, which
	 * makes updateExtraLineInfo look one up with findOrCreate instead of updating.
	 */
	private LiabilityLineExtraInfo liabilityLineExtraInfo;
	/**
	 * One key object shared by the popup lookup and updateExtraLineInfo; each use sets all four
	 * parts before querying, so values from an earlier line are never read.
	 */
	private LiabilityLineExtraInfoPK pk = new LiabilityLineExtraInfoPK();
	/**
	 * Built only when the UseVAT setting is 1 and null otherwise; every VAT step in this class is
	 * skipped on null. The constructor does not place it on the screen: details, update and
	 * checkInput add it, create removes it.
	 */
	private GridLayoutPanel vatPanel;
	private Panel defaultPanel;
	/**
	 * Screen values on which the last VAT calculation was based. Null for a new line; on update it
	 * starts as the stored line's values.
	 */
	private LiabilityLineDataBean checkedData;
	/**
	 * Given height 0 to hide the icon on a details screen without extra info, and null on the
	 * other screens to show it.
	 */
	private Image extraInformationImage;
	private Action extraInfoAction;
	/**
	 * Supplies the history and accordeerder flags and the liability editor whose current liability
	 * is recalculated after an update.
	 */
	private AbstractLiabilityAdapter abstractLiabilityAdapter;
	/**
	 * True when the adapter shows history; the popup is then read-only and a dimension 1 change
	 * makes dimensions 2 to 5 read-only.
	 */
	private boolean history;
	/**
	 * Read from the adapter; like history, it makes dimensions 2 to 5 read-only after a dimension
	 * 1 change.
	 */
	private boolean accordeerder;
	/**
	 * While false, a change in the booking combination field still shows the combination's name
	 * but does not copy its values into the other fields; each screen method keeps it false while
	 * the screen is filled.
	 */
	private boolean reactToBookingCombinationEvents = false;

	/**
	 * Cache filled by getSetting, first during the constructor; later methods read this field
	 * directly and rely on that first call.
	 */
	Setting setting;

	/**
	 * Short aliases for the grid constraint names used in the layout calls below.
	 */
	public static final String GRID_FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
	public static final String GRID_ANCHOR_CENTER = ESPGridLayoutConstraints.GRID_ANCHOR_CENTER;
	public static final String GRID_ANCHOR_NORTH = ESPGridLayoutConstraints.GRID_ANCHOR_NORTH;
	public static final String GRID_ANCHOR_NORTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHWEST;
	public static final String GRID_ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
	public static final String GRID_ANCHOR_SOUTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHWEST;
	public static final String GRID_ANCHOR_SOUTH = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTH;
	public static final String GRID_ANCHOR_SOUTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHEAST;
	public static final String GRID_ANCHOR_EAST = ESPGridLayoutConstraints.GRID_ANCHOR_EAST;
	public static final String GRID_ANCHOR_NORTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHEAST;

	/**
	 * We use the AmountFormatter to format an amount to a string.
	 */
	private AmountFormatter amountFormatter = new AmountFormatter();

	/**
	 * We use the QuantityFormatter to format a quantity to a string.
	 */
	private QuantityFormatter quantityFormatter = new QuantityFormatter(); 

	/**
	 * Constructs a LiabilityLineEditor for the given liability adapter.
	 *
	 * @param abstractLiabilityAdapter
	 * @throws Exception
	 */
	public LiabilityLineEditor(AbstractLiabilityAdapter abstractLiabilityAdapter) throws Exception {
		super(LiabilityLineManagerFactory.getInstance());
		this.abstractLiabilityAdapter = abstractLiabilityAdapter;
		this.history = abstractLiabilityAdapter.history();
		this.accordeerder = abstractLiabilityAdapter.accordeerder();
		// Besides the local copy, this call fills the setting field that the methods running after
		// construction read without calling getSetting.
		Setting setting = getSetting();

		// Suppress the label of the vatPercentageIC
		getInputComponent("vatPercentage").setDiscardLabel(true);
		getInputComponent("vatAmount").setDiscardLabel(true);

		// Use of the label 'at-costs-of-budget' for the budget field
		getInputComponent("budget").setLanguageCode("at-costs-of-budget");

		// Flags are set once here and again after each create or update screen is built.
		setMandatoryFields();

		// Creditor number is mandatory if the setting CreditorNumberMandatory = 1
		if ("1".equals(setting.getCreditorNumberMandatory())) {
			getInputComponent("dimension1").setLabel(getSetting().getDimension1Description());
		}

		extraInfoAction = new ExtraInfoAction();
		extraInformationImage = new Image("extra-information", "information.png");
		extraInformationImage.addAction(extraInfoAction);

		defaultPanel = new Panel();
		// One first-column width for every panel, so the columns line up from panel to panel.
		short widthColumn1 = 160;
		BudgetHolderTopPanel budgetHolderTopPanel = new BudgetHolderTopPanel(widthColumn1);
		budgetHolderTopPanel.add(liabilityCreditorField = createField("creditor", 30, true, false));
		budgetHolderTopPanel.add(liabilityDescriptionField = createField("liability", 30, true, false));
		defaultPanel.addUIObject(budgetHolderTopPanel);

		// The booking combination panel exists only when UseBookingsCombination is 1; the screen
		// methods use the same test to choose where focus goes.
		if ("1".equals(setting.getUseBookingsCombination())) {
			// Create the panel for the booking combination
			GridLayoutPanel bookingCombinationpanel = new GridLayoutPanel().setForceBorder(true);
			ESPGridLayout grid = bookingCombinationpanel.getGridLayout();
			grid.setColumnWidths(new short[] { widthColumn1});
			grid.add(new Label("booking-combination"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			grid.add(getInputComponent("bookingCombination"), 0, 1, 1, 1, GRID_FILL_NONE,	GRID_ANCHOR_WEST);
			defaultPanel.addUIObject(bookingCombinationpanel);
		}

		GridLayoutPanel panel = new GridLayoutPanel().setForceBorder(true);
		panel.getGridLayout().setColumnWidths(new short[] { widthColumn1 });

		// The first row contains the description, extra information button, quantity, price, total amount
		panel = new GridLayoutPanel().setForceBorder(true);
		panel.getGridLayout().setColumnWidths(new short[] { widthColumn1 });
		// The description takes two grid cells, which puts the extra-info icon in column 2
		// directly after it.
		panel.getGridLayout().add(getInputComponent("description"),     0, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel.getGridLayout().add(extraInformationImage,                0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel.getGridLayout().add(getInputComponent("quantity"),        1, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel.getGridLayout().add(getInputComponent("price"),           2, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel.getGridLayout().add(getInputComponent("amount"),          3, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		defaultPanel.addUIObject(panel);

		// Second row contains possible dimension fields
		panel = new GridLayoutPanel().setForceBorder(true);
		panel.getGridLayout().setColumnWidths(new short[] { widthColumn1 });
		// The row advances only for a shown dimension, so shown ones stack without gaps: with only
		// dimensions 1 and 3 enabled they take rows 0 and 1.
		int row = 0;
		panel.getGridLayout();
		// Set all visible dimensions, hide the others
		FieldGroup hiddenFieldsPanel = new FieldGroup();
		hiddenFieldsPanel.setHidden(true);

		if ("1".equals(setting.getDimension1Dvi())) {
			panel.getGridLayout().add(new OutputField(setting.getDimension1Description()), row, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel.getGridLayout().add(getInputComponent("dimension1"), row++, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		} else {
			hiddenFieldsPanel.add(getInputComponent("dimension1"));
		}

		if ("1".equals(setting.getDimension2Dvi())) {
			panel.getGridLayout().add(new OutputField(setting.getDimension2Description()), row, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel.getGridLayout().add(getInputComponent("dimension2"), row++, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		} else {
			hiddenFieldsPanel.add(getInputComponent("dimension2"));
		}

		if ("1".equals(setting.getDimension3Dvi())) {
			panel.getGridLayout().add(new OutputField(setting.getDimension3Description()), row, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel.getGridLayout().add(getInputComponent("dimension3"), row++, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		} else {
			hiddenFieldsPanel.add(getInputComponent("dimension3"));
		}

		if ("1".equals(setting.getDimension4Dvi())) {
			panel.getGridLayout().add(new OutputField(setting.getDimension4Description()), row, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel.getGridLayout().add(getInputComponent("dimension4"), row++, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		} else {
			hiddenFieldsPanel.add(getInputComponent("dimension4"));
		}

		if ("1".equals(setting.getDimension5Dvi())) {
			panel.getGridLayout().add(new OutputField(setting.getDimension5Description()), row, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panel.getGridLayout().add(getInputComponent("dimension5"), row++, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		} else {
			hiddenFieldsPanel.add(getInputComponent("dimension5"));
		}

		defaultPanel.addUIObject(panel);

		// The VAT panel shows the non-reclaimable VAT percentage and amount and the budget
		// charged; the VAT code and other computed amounts sit in a hidden group that is always on
		// the screen when VAT is used, so checkInput can write them.
		if ("1".equals(setting.getUseVAT())) {

			vatPanel = new GridLayoutPanel().setForceBorder(true);
			vatPanel.getGridLayout().setColumnWidths(new short[] { widthColumn1 });

			vatPanel.getGridLayout().add(new Label("vat-percentage-not-reclaimable"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			vatPanel.getGridLayout().add(getInputComponent("vatPercentage"),          0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			vatPanel.getGridLayout().add(getInputComponent("vatAmount"),              0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

			vatPanel.getGridLayout().add(getInputComponent("budget"), 1, 0, 1, 3, GRID_FILL_NONE, GRID_ANCHOR_WEST);

			// Hide the vat code and the calculated VAT amounts
			FieldGroup vatHiddenFieldGroup = new FieldGroup();
			vatHiddenFieldGroup.add(getInputComponent("vatCode"));
			vatHiddenFieldGroup.add(getInputComponent("baseAmount"));
			vatHiddenFieldGroup.add(getInputComponent("alternativeVatAmount"));
			vatHiddenFieldGroup.add(getInputComponent("amountNotReturnable"));
			vatHiddenFieldGroup.setHidden(true);
			defaultPanel.addUIObject(vatHiddenFieldGroup);
		}
		// The hidden dimension group is added only when at least one dimension is switched off.
		if (hiddenFieldsPanel.hasUIObjects())
			defaultPanel.addUIObject(hiddenFieldsPanel);

		setDefaultScreen(defaultPanel);

	}

	/**
	 * Loads the administration's settings once per editor and keeps them, so an existing editor
	 * does not see later changes to the settings.
	 */
	protected Setting getSetting() throws Exception {
		if (setting == null)
			setting = SettingManagerFactory.getInstance().findByPrimaryKey(FMSConnectionHelper.getAdministration());
		return setting;
	}

	/**
	 * Flags the required fields. The create and update screens are built with the fields' flags
	 * of the meta data (setInCreateMode, setInUpdateMode), so they are flagged again after that.
	 */
	private void setMandatoryFields() throws Exception {
		// Make the description field mandatory
		getInputComponent("description").setMandatory(true);
		// Creditor number is mandatory if the setting CreditorNumberMandatory = 1
		if ("1".equals(getSetting().getCreditorNumberMandatory())) {
			getInputComponent("dimension1").setMandatory(true);
		}
	}

	/**
	 * Set the descriptive field.
	 *
	 * @param description
	 *            the new description
	 * @throws Exception
	 */
	public void setDescription(String description) throws Exception {
		// Changes only the read-only liability description at the top, unlike
		// setLiabilityDescription, which also fills or clears the line's own description.
		liabilityDescriptionField.setValueAsString(description);
	}

	/**
	 * Set the descriptive field.
	 *
	 * @param description
	 *            the new description
	 * @throws Exception
	 */
	public void setLiabilityDescription(String description) throws Exception {
		liabilityDescriptionField.setValueAsString(description);
		// With UseDescriptionFromLiability set to 1 the line's description starts as the
		// liability's; any other value empties it, so no text from a previous line stays.
		if ("1".equals(setting.getUseDescriptionFromLiability()))
			getInputComponent("description").setValueAsString(description);
		else
			getInputComponent("description").setValueAsString("");
	}

	/**
	 * Set the liability creditor field.
	 *
	 * @param creditor
	 *            the new creditor
	 */
	public void setLiabilityCreditor(String creditor) {
		liabilityCreditorField.setValueAsString(creditor);
	}

	protected UIObject getScreenForCreate() throws Exception {
		// A new line has no checked values, so checkInput always runs one VAT round before it lets
		// the line through.
		checkedData = null;
		reactToBookingCombinationEvents = false;
		// The VAT panel leaves the create screen; checkInput puts it back after the first
		// calculation, so the user only sees VAT values that were computed for this line.
		if (vatPanel != null && defaultPanel.getUIOBjectById(vatPanel.getId()) != null) {
			defaultPanel.removeUIObject(vatPanel, false);
		}
		UIObject screen = super.getScreenForCreate();
		setMandatoryFields();
		// A default quantity of 0 or less leaves the quantity empty; a default of 5 prefills 5.
		if (setting.getDefaultQuantity() > 0)
			getInputComponent("quantity").setValueAsString(String.valueOf(setting.getDefaultQuantity()));
		else
			getInputComponent("quantity").setValueAsString("");

		// Money and VAT fields are blanked because the components still hold the previous screen's
		// values.
		getInputComponent("price").setValueAsString("");
		getInputComponent("amount").setValueAsString("");
		getInputComponent("vatAmount").setValueAsString("");
		getInputComponent("vatPercentage").setValueAsString("");
		getInputComponent("vatCode").setValueAsString("");

		// Forget the previous line's extra info and show the icon at its normal size.
		extraInfoString = null;
		liabilityLineExtraInfo = null;
		extraInformationImage.setHeight(null);

		// Prefills the dimensions from the logged-in user's data and refreshes their descriptions.
		setDimensionValuesAndOrDescriptions(FMSConnectionHelper.getActiveUserDataBean());

		if ("1".equals(setting.getUseBookingsCombination()))
			getInputComponent("bookingCombination").requestFocus(true);
		else
			getInputComponent("description").requestFocus(true);
		// Turned on only after every value above is set, so none of these resets copies booking
		// combination data.
		reactToBookingCombinationEvents = true;
		return screen;
	}

	protected UIObject getScreenForDetails(Object object) throws Exception {
		reactToBookingCombinationEvents = false;
		// Details and update screens show the VAT panel, since a stored line already carries
		// computed VAT values.
		if (vatPanel != null && defaultPanel.getUIOBjectById(vatPanel.getId()) == null) {
			defaultPanel.addUIObject(vatPanel);
		}
		UIObject screen = super.getScreenForDetails(object);
		extraInfoString = null;
		liabilityLineExtraInfo = null;
		LiabilityLine liabilityLine = (LiabilityLine) object;
		// Without extra information the icon gets height 0, leaving nothing to open; null restores
		// its normal size.
		if (liabilityLine.getExtraInformation() == null) {
			extraInformationImage.setHeight("0");
		} else
			extraInformationImage.setHeight(null);
		reactToBookingCombinationEvents = true;
		return screen;
	}

	protected UIObject getScreenForUpdate(Object object) throws Exception {
		reactToBookingCombinationEvents = false;
		// The snapshot starts as the stored line, so checkInput only recalculates VAT when the
		// user changes one of the compared values.
		checkedData = ((LiabilityLine) object).getLiabilityLineDataBean();
		if (vatPanel != null && defaultPanel.getUIOBjectById(vatPanel.getId()) == null)
			defaultPanel.addUIObject(vatPanel);

		UIObject screen = super.getScreenForUpdate(object);
		setMandatoryFields();

		// VAT amount and budget come out of the calculation, so they are read-only while editing.
		if (vatPanel != null) {
			getInputComponent("vatAmount").setReadonly(true);
			getInputComponent("budget").setReadonly(true);
		}

		extraInfoString = null;
		liabilityLineExtraInfo = null;
		extraInformationImage.setHeight(null);

		if ("1".equals(setting.getUseBookingsCombination()))
			getInputComponent("bookingCombination").requestFocus(true);
		else
			getInputComponent("description").requestFocus(true);
		reactToBookingCombinationEvents = true;
		return screen;
	}

	public Object getUpdatedObject(UIObject updateScreen) throws Exception {
		// May throw the VAT check message; the line is then not updated and the user submits
		// again.
		checkInput(updateScreen);

		// Both beans are taken from the current line; updateObject then fills afterBean from the
		// screen, and beforeBean is compared with the result below.
		LiabilityLineDataBean beforeBean = ((LiabilityLine) getCurrentObject()).getLiabilityLineDataBean();
		LiabilityLineDataBean afterBean = ((LiabilityLine) getCurrentObject()).getLiabilityLineDataBean();
		updateObject(afterBean, updateScreen);
		// Refused before super.getUpdatedObject, so a total that is too large never reaches the
		// line.
		checkLiabilityAmount(afterBean);
		
		LiabilityLine line = (LiabilityLine) super.getUpdatedObject(updateScreen);
		// A change in budget, amount, quantity or price changes the liability total, so the
		// liability currently open in the liability editor gets its amount recalculated.
		if (beforeBean.getBudget() != line.getBudget() || beforeBean.getAmount() != line.getAmount() || beforeBean.getQuantity() != line.getQuantity() || beforeBean.getPrice() != line.getPrice()) {
			LiabilityDBHelper.recalculateLiabilityAmount((Liability) abstractLiabilityAdapter.getLiabilityEditor().getCurrentObject());
		}
		return line;
	}

	/**
	 * The lines together make the liability's amount, which has the same 15 digits (cents) as a
	 * line's amount, so a line that would make it larger is refused before it is stored.
	 */
	public void checkLiabilityAmount(LiabilityLineDataBean line) throws Exception {
		// The parent liability's key is built from the line's administration, book year and
		// liability number.
		LiabilityPK liabilityPK = new LiabilityPK();
		liabilityPK.setAdministration(line.getAdministration());
		liabilityPK.setBookyear(line.getBookyear());
		liabilityPK.setLiabilityNumber(line.getLiabilityNumber());
		// precision counts significant digits: a total of 1000000000000000 cents has 16 and is
		// refused, 999999999999999 has 15 and passes.
		if (LiabilityDBHelper.getLinesAmount(LiabilityManagerFactory.getInstance().findByPrimaryKey(liabilityPK), line).precision() > 15) {
			throw amountTooLarge();
		}
	}

	/**
	 * Marks the amount and gives the message that it is too large for its column.
	 */
	private UserErrorMessage amountTooLarge() throws Exception {
		// Flags the amount field for correction, then returns the message rather than throwing it,
		// so each caller throws it itself.
		getInputComponent("amount").setInvalidTag();
		return new UserErrorMessage(ESPTranslationContext.getTranslationHelper().translate("tmp-number-too-large", "amount", true));
	}

	/**
	 * A null bean leaves the values as they are; descriptions are looked up in both cases, with
	 * the same code per dimension that getNewInputComponent gives its field. A missing component
	 * is skipped.
	 */
	private void setDimensionValuesAndOrDescriptions(UserDataBean dimensionValues) throws Exception {
		FMSAlgemeenReferenceField dimension1 = (FMSAlgemeenReferenceField) getInputComponent("dimension1");
		FMSAlgemeenReferenceField dimension2 = (FMSAlgemeenReferenceField) getInputComponent("dimension2");
		FMSAlgemeenReferenceField dimension3 = (FMSAlgemeenReferenceField) getInputComponent("dimension3");
		FMSAlgemeenReferenceField dimension4 = (FMSAlgemeenReferenceField) getInputComponent("dimension4");
		FMSAlgemeenReferenceField dimension5 = (FMSAlgemeenReferenceField) getInputComponent("dimension5");

		if (dimensionValues != null) {
			// If there is a dimension active, set its code
			if (dimension1 != null)
				dimension1.setValue(dimensionValues.getDimension1());
			if (dimension2 != null)
				dimension2.setValue(dimensionValues.getDimension2());
			if (dimension3 != null)
				dimension3.setValue(dimensionValues.getDimension3());
			if (dimension4 != null)
				dimension4.setValue(dimensionValues.getDimension4());
			if (dimension5 != null)
				dimension5.setValue(dimensionValues.getDimension5());
		}

		// Update the description for all active dimensions
		if (dimension1 != null)
			dimension1.setDescription(FMSAlgemeenReferenceFieldHelper.getCodeName("", FMSConnectionHelper.getAdministration(),	FMSConnectionHelper.getBookyear(), "RK", dimension1.getValue(), false));
		if (dimension2 != null)
			dimension2.setDescription(FMSAlgemeenReferenceFieldHelper.getCodeName("", FMSConnectionHelper.getAdministration(),	FMSConnectionHelper.getBookyear(), "KP", dimension2.getValue(), false));
		if (dimension3 != null)
			dimension3.setDescription(FMSAlgemeenReferenceFieldHelper.getCodeName("", FMSConnectionHelper.getAdministration(),	FMSConnectionHelper.getBookyear(), "KD", dimension3.getValue(), false));
		if (dimension4 != null)
			dimension4.setDescription(FMSAlgemeenReferenceFieldHelper.getCodeName("", FMSConnectionHelper.getAdministration(),	FMSConnectionHelper.getBookyear(), "AK", dimension4.getValue(), false));
		if (dimension5 != null)
			dimension5.setDescription(FMSAlgemeenReferenceFieldHelper.getCodeName("", FMSConnectionHelper.getAdministration(),	FMSConnectionHelper.getBookyear(), "PR", dimension5.getValue(), false));
	}

	/**
	 * Builds a plain field; flags are only set when true, so a false argument keeps the field's
	 * default.
	 */
	private Field createField(String label, int length, boolean readonly, boolean discardLabel) {
		Field field = new Field(label);
		field.setLength(length);
		if (readonly)
			field.setReadonly(readonly);
		if (discardLabel)
			field.setDiscardLabel(discardLabel);
		return field;
	}

	/**
	 * Here we check the entered input data if it is correct.
	 *
	 * @param screen
	 * @throws Exception
	 */
	public void checkInput(UIObject screen) throws Exception {
		FMSQuantityField quantityField = (FMSQuantityField) getInputComponent("quantity");
		FMSAmountField priceField = (FMSAmountField) getInputComponent("price");
		FMSAmountField amountField = (FMSAmountField) getInputComponent("amount");

		// now check the dimensions
		MasterCodeHelper.checkMasterCodeCombination(getInputComponent("dimension1"), getInputComponent("dimension2"),	getInputComponent("dimension3"), getInputComponent("dimension4"), getInputComponent("dimension5"),	(FMSQuantityField) getInputComponent("quantity"));

		// Either an amount, or a price with a quantity. Amount 0 with price 500 and quantity 0 is
		// refused; amount 1000 with price 500 and quantity 0 passes, because only all three
		// nonzero is refused.
		if (amountField.getLongValue() == 0) {
			if (priceField.getLongValue() == 0 || quantityField.getLongValue() == 0) {
				priceField.setInvalidTag();
				amountField.setInvalidTag();
				throw new UserErrorMessage("msg-provide-either-amount-or-price-and-quantity");
			}
			// Quantity times price is the line's amount, so like a typed amount it has to fit the
			// 15 digits (cents) of the amount column.
			if (LiabilityHelper.getQuantityTimesPrice(quantityField.getLongValue(), priceField.getLongValue()).precision() > 15) {
				throw amountTooLarge();
			}
		} else {
			if (amountField.getLongValue() != 0 && priceField.getLongValue() != 0 && quantityField.getLongValue() != 0) {
				priceField.setInvalidTag();
				amountField.setInvalidTag();
				throw new UserErrorMessage("msg-provide-either-amount-or-price-and-quantity");
			}
		}

		// The VAT round runs only when VAT is used; without it the amount rules above are the
		// whole check.
		if (vatPanel != null) {

			// These flags start true and are assigned only if the || chain below reaches them, so
			// once an earlier test holds every later flag stays true. With no snapshot or no VAT
			// panel on screen, dimensionsChanged stays true and the first branch below runs.
			boolean amountsChanged = true;
			boolean percentageChanged = true;
			boolean dimensionsChanged = true;
			boolean btwCodeChanged = true;

			// Holds on the first check of a screen or when any compared value differs from
			// checkedData; when it is false the values were already checked and the input passes.
			if ((defaultPanel.getUIOBjectById(vatPanel.getId()) == null) || (this.checkedData == null)
					// the dimensions are changed
					|| (dimensionsChanged = !getInputComponent("dimension1").getValue().trim().equals(String.valueOf(this.checkedData.getDimension1()).trim())
							|| !getInputComponent("dimension2").getValue().trim().equals(String.valueOf(this.checkedData.getDimension2()).trim())
							|| !getInputComponent("dimension3").getValue().trim().equals(String.valueOf(this.checkedData.getDimension3()).trim())
							|| !getInputComponent("dimension4").getValue().trim().equals(String.valueOf(this.checkedData.getDimension4()).trim())
							|| !getInputComponent("dimension5").getValue().trim().equals(String.valueOf(this.checkedData.getDimension5()).trim()))
					// the budget or the amounts are changed
					|| (amountsChanged = ((FMSAmountField) getInputComponent("budget")).getLongValue() != this.checkedData.getBudget()
							|| ((FMSQuantityField) getInputComponent("quantity")).getLongValue() != this.checkedData.getQuantity()
							|| ((FMSAmountField) getInputComponent("price")).getLongValue() != this.checkedData.getPrice()
							|| ((FMSAmountField) getInputComponent("amount")).getLongValue() != this.checkedData.getAmount())
					// the VAT percentage is changed
					|| (percentageChanged = ((DecimalField) getInputComponent("vatPercentage")).getBigDecimal().compareTo(this.checkedData.getVatPercentage()) != 0)
					// the VAT code is changed
					|| (btwCodeChanged = !getInputComponent("vatCode").getValue().trim().equalsIgnoreCase(this.checkedData.getVatCode().trim()))) {

				// First calculation on a create screen: the VAT panel is shown from now on, with
				// its computed fields read-only.
				if (defaultPanel.getUIOBjectById(vatPanel.getId()) == null) {
					defaultPanel.addUIObject(vatPanel);
					// The VAT amount and budget are recalculated, so make them readonly
					getInputComponent("vatAmount").setReadonly(true);
					getInputComponent("budget").setReadonly(true);
				}

				InputComponent budgetIC = getInputComponent("budget");
				InputComponent vatAmountIC = getInputComponent("vatAmount");
				InputComponent vatPercentageIC = getInputComponent("vatPercentage");
				InputComponent vatCodeIC = getInputComponent("vatCode");
				InputComponent baseAmountIC = getInputComponent("baseAmount");
				InputComponent alternativeVatAmountIC = getInputComponent("alternativeVatAmount");
				InputComponent amountNotReturnableIC = getInputComponent("amountNotReturnable");

				String vatCode = null;
				BigDecimal baseAmount = null;
				BigDecimal amountNotReturnable = null;
				BigDecimal alternativeVatAmount = null;

				BigDecimal amount = null;
				// Amount in cents, typed or price times quantity. The rules above ensure price and
				// quantity are both nonzero when no amount is typed, so amount is never left null.
				if (amountField.getLongValue() == 0) {
					if (priceField.getLongValue() != 0 && quantityField.getLongValue() != 0) {
					int decimals = FMSConnectionHelper.getQuantityDecimals();

					// Quantities carry extra decimals, so the product is scaled back. With 3
					// quantity decimals, price 333 and quantity 1500 (1.5) give 499500 / 1000 =
					// 499.5, which rounding mode 4 (half up) at scale 0 makes 500.
					amount = new BigDecimal(priceField.getLongValue()).multiply(new BigDecimal(quantityField.getLongValue()));
					// Compensate for the quantity decimals
					if (decimals > 0)
						amount = amount.divide(new BigDecimal(Math.pow(10.0, decimals)), 4);						
					}
				} else {
					// A typed amount is used as it stands, in cents.
					amount = new BigDecimal(String.valueOf(amountField.getLongValue()));
				}
				
				
				InputComponent d1IC = getInputComponent("dimension1");
				InputComponent d2IC = getInputComponent("dimension2");
				InputComponent d3IC = getInputComponent("dimension3");
				InputComponent d4IC = getInputComponent("dimension4");
				InputComponent d5IC = getInputComponent("dimension5");
				// After a dimension change the percentage is passed as null whenever a VAT code is
				// present, so BCFHelper decides it and its percentage replaces the shown one; with
				// no code the typed percentage is passed.
				if (dimensionsChanged) {
					BigDecimal vatPercentage = ((DecimalField) vatPercentageIC).getBigDecimal();
					if (vatCodeIC.getValue().trim().length() >  0)
						vatPercentage = null;
					// The three extra amounts are still null here; BCFHelper's results fill every
					// computed field.
					BCFDataBean bcfData = BCFHelper.getBCFDataChanged(amount, d1IC.getValue(), d2IC.getValue(), d3IC.getValue(), d4IC.getValue(), d5IC.getValue(), vatPercentage, vatCodeIC.getValue().trim(), baseAmount, amountNotReturnable, alternativeVatAmount);
					((DecimalField) vatPercentageIC).setValue(bcfData.getPercentage());
					((FMSAmountField) vatAmountIC).setValue(new BigInteger(bcfData.getVatAmount()));
					((FMSAmountField) budgetIC).setValue(new BigInteger(bcfData.getBudget()));
					vatCodeIC.setValueAsString(bcfData.getVatCode());
					((FMSAmountField) baseAmountIC).setValue(new BigInteger(bcfData.getBaseAmount()));
					((FMSAmountField) alternativeVatAmountIC).setValue(new BigInteger(bcfData.getAlternativeVatAmount()));
					((FMSAmountField) amountNotReturnableIC).setValue(new BigInteger(bcfData.getAmountNotReturnable()));
				} else {
					// When the dimensions are unchanged, a percentage of zero counts as none, and
					// the percentage field keeps what the user typed.
					BigDecimal vatPercentage = ((DecimalField) vatPercentageIC).getBigDecimal();
					if (vatPercentage.compareTo(new BigDecimal(0)) == 0)
						vatPercentage = null;
					BCFDataBean bcfData = BCFHelper.getBCFDataChanged(amount, d1IC.getValue(), d2IC.getValue(), d3IC.getValue(), d4IC.getValue(), d5IC.getValue(), vatPercentage, vatCodeIC.getValue(), baseAmount, amountNotReturnable, alternativeVatAmount);
					((FMSAmountField) vatAmountIC).setValue(new BigInteger(bcfData.getVatAmount()));
					((FMSAmountField) budgetIC).setValue(new BigInteger(bcfData.getBudget()));
					vatCodeIC.setValueAsString(bcfData.getVatCode());
					((FMSAmountField) baseAmountIC).setValue(new BigInteger(bcfData.getBaseAmount()));
					((FMSAmountField) alternativeVatAmountIC).setValue(new BigInteger(bcfData.getAlternativeVatAmount()));
					((FMSAmountField) amountNotReturnableIC).setValue(new BigInteger(bcfData.getAmountNotReturnable()));
					// This compares the formatted text with a comma decimal separator. Only an
					// exact "0,00" forces the VAT amounts to zero and the budget to the full
					// amount.
					if (vatPercentageIC.getValue().equals("0,00")){
						((FMSAmountField) vatAmountIC).setValue("0");
						((FMSAmountField) budgetIC).setValue(new BigDecimal(bcfData.getAmount()));
						vatCodeIC.setValueAsString(bcfData.getVatCode());
						((FMSAmountField) baseAmountIC).setValue(new BigDecimal(bcfData.getBaseAmount()));
						((FMSAmountField) alternativeVatAmountIC).setValue("0");
						((FMSAmountField) amountNotReturnableIC).setValue("0");
					}
				}

				// make a databean with the checked information
				if (checkedData == null)
					checkedData = new LiabilityLineDataBean();
				// Stores the screen values, including those just computed, as the new snapshot; a
				// submit with no further change then finds no difference and passes.
				this.updateObject(checkedData, screen);
				// The line is not saved on this pass; the message asks the user to check the VAT
				// values and submit again.
				throw new UserMessageException("msg-check-vat-and-enter");
			}
		}
	}

	/**
	 * Open the extra info popup
	 *
	 */
	class ExtraInfoAction extends Action {
		public ExtraInfoAction() {
			super("extra-information");
		}

		/**
		 * Builds a new popup window on each click and attaches it to the given data object.
		 */
		public boolean execute(DataObject object) throws Exception {
			final Window window = new Window();
			Panel panel = new Panel();
			window.setLabel("extra-information");

			final TextArea area = new TextArea();
			area.setLength(64);
			area.setHeight(4);
			area.setDiscardLabel(true);

			// Outside history the text is editable and limited to 255 characters; save has
			// validation enabled, so a longer text stops the save. In history the area is
			// read-only.
			if (!history) {
				area.addValidator(new Validator() {
					public void validate(String value, String label) throws Exception {
						if (value.length() > 255) {
							throw new UserErrorMessage("msg-text-exceeds-255");
						}
					}
				});
			} else
				area.setReadonly(true);

			LiabilityLineExtraInfo extra = null;
			final LiabilityLine liabilityLine = (LiabilityLine) getCurrentObject();

			if (extraInfoString != null) // The extra info has been adapted already, take the value from there
				area.setValueAsString(extraInfoString);
			else {
				// Without a current line nothing is looked up and the area starts empty.
				if (liabilityLine != null) {
					pk.setAdministration(liabilityLine.getAdministration());
					pk.setBookyear(liabilityLine.getBookyear());
					pk.setLiabilityNumber(liabilityLine.getLiabilityNumber());
					pk.setLineNumber(liabilityLine.getLineNumber());
					try {
						// A FinderException means the line has no extra info; extra stays null and
						// the area starts empty.
						extra = LiabilityLineExtraInfoManagerFactory.getInstance().findByPrimaryKey(pk);
					} catch (FinderException e) {
					}
				}
				// Kept so updateExtraLineInfo can update or delete this record instead of looking
				// it up again.
				liabilityLineExtraInfo = extra;
				if (liabilityLineExtraInfo != null)
					area.setValueAsString(liabilityLineExtraInfo.getText());
			}
			panel.addUIObject(area);
			area.requestFocus(true);

			FloatBar bar = new FloatBar();
			if (!history) {
				bar.addAction(new Action("save") {
					public boolean execute(DataObject object) throws Exception {
						// The text stays in extraInfoString even when there is no line to write it
						// to.
						extraInfoString = area.getValue();
						updateExtraLineInfo(liabilityLine);
						window.closeWindow(object);
						return true;
					}
				}.setValidationEnabled(true).setIcon("disk.png"));

				bar.addAction(new Action("clear") {
					public boolean execute(DataObject object) throws Exception {
						// An empty string makes updateExtraLineInfo delete a loaded record.
						extraInfoString = "";
						updateExtraLineInfo(liabilityLine);
						window.closeWindow(object);
						return true;
					}
				});
			}
			// In history this is the only button, labelled back.
			bar.addAction(new Action(history ? "back" : "cancel") {
				public boolean execute(DataObject object) throws Exception {
					window.closeWindow(object);
					return true;
				}
			}.setIcon("resultset_previous.png"));
			panel.addUIObject(bar);
			window.add(panel);
			object.addUIObject(window);
			return true;
		}
	}

	/**
	 * The extra info string is filled. Add the extra info to the current liability line,
	 * or delete it when the string is empty.
	 *
	 * @param liabilityLine
	 * @throws Exception
	 */
	public void updateExtraLineInfo(LiabilityLine liabilityLine) throws Exception {
		// Does nothing while the popup has set no text or there is no line. A text of only spaces
		// counts as empty.
		if (extraInfoString != null && liabilityLine != null) {
			if (extraInfoString.trim().length() > 0) {
				if (liabilityLineExtraInfo == null) {
					pk.setAdministration(liabilityLine.getAdministration());
					pk.setBookyear(liabilityLine.getBookyear());
					pk.setLiabilityNumber(liabilityLine.getLiabilityNumber());
					pk.setLineNumber(liabilityLine.getLineNumber());
					// No record was loaded, so one is fetched or created with findOrCreate for the
					// line's key before the text is set.
					liabilityLineExtraInfo = LiabilityLineExtraInfoManagerFactory.getInstance().findOrCreate(pk);
					liabilityLineExtraInfo.setText(extraInfoString);
				} else // The extra info already exists, update its text
					liabilityLineExtraInfo.setText(extraInfoString);
			} else if (liabilityLineExtraInfo != null) {
				// An empty text deletes a loaded record and forgets it; with none loaded nothing
				// happens.
				liabilityLineExtraInfo.delete();
				liabilityLineExtraInfo = null;
			}
		}
	}

	/**
	 * Picks the component class per attribute: dimensions get reference fields with their own
	 * code, money fields become FMSAmountField and quantity FMSQuantityField, the types checkInput
	 * casts them to. Any other name falls back to the default.
	 */
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
		if (am.getName().equals("dimension1")) {
			return createDimension1Field();
		} else if (am.getName().equals("dimension2")) {
			return createDimensionReferenceField("KP", getSetting().getDimension2Description());
		} else if (am.getName().equals("dimension3")) {
			return createDimensionReferenceField("KD", getSetting().getDimension3Description());
		} else if (am.getName().equals("dimension4")) {
			return createDimensionReferenceField("AK", getSetting().getDimension4Description());
		} else if (am.getName().equals("dimension5")) {
			return createDimensionReferenceField("PR", getSetting().getDimension5Description());
		} else if ((am.getName().equals("bookingCombination"))) {
			return createBookingCombinationField();
		} else if ((am.getName().equals("amount"))) {
			return new FMSAmountField((FieldMeta) am);
		} else if ((am.getName().equals("price"))) {
			return new FMSAmountField((FieldMeta) am);
		} else if ((am.getName().equals("quantity"))) {
			return new FMSQuantityField((FieldMeta) am);
		} else if ((am.getName().equals("vatAmount"))) {
			return new FMSAmountField((FieldMeta) am);
		} else if ((am.getName().equals("budget"))) {
			return new FMSAmountField((FieldMeta) am);
		} else if ((am.getName().equals("baseAmount"))) {
			return new FMSAmountField((FieldMeta) am);
		} else if ((am.getName().equals("amountNotReturnable"))) {
			return new FMSAmountField((FieldMeta) am);
		} else if ((am.getName().equals("alternativeVatAmount"))) {
			return new FMSAmountField((FieldMeta) am);
		}

		return super.getNewInputComponent(am);
	}

	/**
	 * Dimension 1 gets the same reference field as the other dimensions, plus a change listener.
	 */
	protected FMSAlgemeenReferenceField createDimension1Field() throws Exception {
		FMSAlgemeenReferenceField field = createDimensionReferenceField("RK", getSetting().getDimension1Description());
		// We add an onchange listener to the field
		field.addOnChangeListener(new EventListener() {
			public void event(UIObject object, String s) throws Exception {
				InputComponent dim1 = getInputComponent("dimension1");
				InputComponent dim2 = getInputComponent("dimension2");
				InputComponent dim3 = getInputComponent("dimension3");
				InputComponent dim4 = getInputComponent("dimension4");
				InputComponent dim5 = getInputComponent("dimension5");
				// Each change first makes dimensions 2 to 5 optional, so flags set for an earlier
				// dimension 1 value do not linger.
				dim2.setMandatory(false);
				dim3.setMandatory(false);
				dim4.setMandatory(false);
				dim5.setMandatory(false);
				// In history or for accordeerder dimensions 2 to 5 become read-only; otherwise a
				// non-empty dimension 1 is passed with all five components to
				// AccountHelper.getAccountInformation.
				if (history || accordeerder) {
					dim2.setReadonly(true);
					dim3.setReadonly(true);
					dim4.setReadonly(true);
					dim5.setReadonly(true);
				} else {
					if (getInputComponent("dimension1").getValue() != null && getInputComponent("dimension1").getValue().trim().length() > 0)
						AccountHelper.getAccountInformation(dim1, dim2, dim3, dim4, dim5);
				}
			}
		});
		// Up to 9 characters fit in a 10-wide field, and autocomplete is turned off.
		field.setMaxLength(9);
		field.setLength(10);
		field.setAutocompleteDisabled();
		return field;
	}

	/**
	 * Lookup field for the given dimension code, labelled with its description and showing a
	 * 30-wide description beside the code.
	 */
	protected FMSAlgemeenReferenceField createDimensionReferenceField(String dimension, String description) throws Exception {
		FMSAlgemeenReferenceField field = new FMSAlgemeenReferenceField(dimension, description, new String[] { "1", "2" },
				new String[] { description, "description" }, new String[] { "1" });
		field.showDescription(false);
		field.setMaxLength(9);
		field.setLength(10);
		field.setDiscardLabel(true);
		field.showDescription(true);
		field.setDescriptionLength(30);
		field.setAutocompleteDisabled();
		return field;
	}

	protected BookingCombinationReferenceField createBookingCombinationField() throws Exception {
		final BookingCombinationReferenceField field;
		// The subclass gets its search results from BookingCombinationHelper and fills the line
		// from a combination picked in the list.
		field = new BookingCombinationReferenceField("booking-combination", new String[] { "1", "2" }, new String[] {	"booking-combination", "description" }, new String[] { "1" }) {
			protected void setSelectedObject(Object object) throws Exception {
				super.setSelectedObject(object);
				BookingCombinationHelper.BookingsCombinationBean bookingsCombinationBean = (BookingCombinationHelper.BookingsCombinationBean) object;
				// use BookingCombinationHelper.getCombinationAsNumberNameBean(String) for the details of the bookings combination.
				bookingsCombinationBean = (BookingCombinationHelper.BookingsCombinationBean)BookingCombinationHelper.getCombinationAsNumberNameBean(((NumberNameBean)object).getNumber());
				if (bookingsCombinationBean != null) {
					setBookingsCombinationData(bookingsCombinationBean);
					setValueAsString(((NumberNameBean)object).getNumber().trim());
					setDescription(((NumberNameBean)object).getName().trim());
				}
			}

			@Override
			NumberNameBean getNextNumberNameBean(NumberNameBean previousObject, String number, String name,	boolean searchPosition) throws Exception {
				return BookingCombinationHelper.getNextCombinationAsNumberNameBean(previousObject, number, name, searchPosition);
			}
		};

		// Filling the bookings combination bean starts if the value has changed
		field.addOnChangeListener(new EventListener() {
			public void event(UIObject object, String s) throws Exception {
				// The description of the booking combination has to be cleared to make sure that no
				// description of the old booking combination stays
				field.setDescription("");
				// Get the details of the booking combination
				BookingCombinationHelper.BookingsCombinationBean bookingsCombinationBean;
				String code = field.getValue();
				// No booking combination entered, nothing to do
				if (code.trim().length() == 0) {
					return;
				} else {
					// use BookingCombinationHelper.getCombinationAsNumberNameBean(String) for the details of the bookings combination.
					bookingsCombinationBean = (BookingCombinationHelper.BookingsCombinationBean) BookingCombinationHelper.getCombinationAsNumberNameBean(code);

					if (bookingsCombinationBean != null) {
						// Only copy the booking combination values while booking combination events are handled
						if (reactToBookingCombinationEvents)
							setBookingsCombinationData(bookingsCombinationBean);
						field.setDescription(bookingsCombinationBean.getName());
						InputComponent dim1 = getInputComponent("dimension1");
						InputComponent dim2 = getInputComponent("dimension2");
						InputComponent dim3 = getInputComponent("dimension3");
						InputComponent dim4 = getInputComponent("dimension4");
						InputComponent dim5 = getInputComponent("dimension5");
						// Dimensions 2 to 5 are made optional and editable again before
						// AccountHelper gets a non-empty dimension 1.
						dim2.setMandatory(false);
						dim3.setMandatory(false);
						dim4.setMandatory(false);
						dim5.setMandatory(false);
						dim2.setReadonly(false);
						dim3.setReadonly(false);
						dim4.setReadonly(false);
						dim5.setReadonly(false);
						// Here is the AccountHelper needed to set the mandatory fields for the administration
						if (getInputComponent("dimension1").getValue() != null	&& getInputComponent("dimension1").getValue().trim().length() > 0) {
							AccountHelper.getAccountInformation(dim1, dim2, dim3, dim4, dim5);
						}
					}
				}
			}
		});
		return field;
	}

	/**
	 * Fills the fields with the values of the selected booking combination.
	 *
	 * @param bookingsCombinationBean
	 */
	private void setBookingsCombinationData(BookingCombinationHelper.BookingsCombinationBean bookingsCombinationBean) throws Exception {
		// A null description, quantity, price or amount in the combination becomes an empty
		// string, which clears the field instead of keeping the old value.
		setBookingsCombinationDataValue("description", bookingsCombinationBean.getDescription() == null 
				? "" : bookingsCombinationBean.getDescription().trim());
		setBookingsCombinationDataValue("quantity", bookingsCombinationBean.getQuantity() == null 
				? "" : quantityFormatter.format(bookingsCombinationBean.getQuantity()));
		setBookingsCombinationDataValue("price", bookingsCombinationBean.getPrice() == null 
				? "" : amountFormatter.format(bookingsCombinationBean.getPrice()));
		setBookingsCombinationDataValue("amount", bookingsCombinationBean.getAmount() == null 
				? "" : amountFormatter.format(bookingsCombinationBean.getAmount()));
		// Dimensions are copied only when shown (Dvi setting 1); hidden dimensions keep their
		// values.
		if ("1".equals(setting.getDimension1Dvi()))
			setBookingsCombinationDataValue("dimension1", bookingsCombinationBean.getDimension1().trim());
		if ("1".equals(setting.getDimension2Dvi()))
			setBookingsCombinationDataValue("dimension2", bookingsCombinationBean.getDimension2().trim());
		if ("1".equals(setting.getDimension3Dvi()))
			setBookingsCombinationDataValue("dimension3", bookingsCombinationBean.getDimension3().trim());
		if ("1".equals(setting.getDimension4Dvi()))
			setBookingsCombinationDataValue("dimension4", bookingsCombinationBean.getDimension4().trim());
		if ("1".equals(setting.getDimension5Dvi()))
			setBookingsCombinationDataValue("dimension5", bookingsCombinationBean.getDimension5().trim());
	}

	/**
	 * Called from setBookingsCombinationData to set the value of the input component
	 * with the given key, if present.
	 *
	 * @param fieldKey
	 * @param value
	 * @throws Exception
	 */
	private void setBookingsCombinationDataValue(String fieldKey, Object value) throws Exception {
		// A null value leaves the field unchanged, and a key with no component is skipped.
		if (value == null)
			return;
		InputComponent ic = getInputComponent(fieldKey);
		if (ic != null)
			ic.setValueAsString(value.toString());
	}

	/**
	 * Subclass of the FMSReferenceField for selecting a bookings combination.
	 *
	 */
	abstract static class BookingCombinationReferenceField extends FMSReferenceField {

		/**
		 * Upper-case input and position fields are set for the lookup; a null criteria array
		 * leaves the position fields unset.
		 */
		public BookingCombinationReferenceField(String label, String[] numberFields, String[] nameFields, String[] criteriaFields) {
			super(label, numberFields, nameFields);

			setDiscardLabel(true);
			setDescriptionLength(35);
			setType("upper");

			if (criteriaFields != null)
				setPositionFields(criteriaFields);
		}

		/**
		 * Final, so every subclass supplies results through the typed getNextNumberNameBean; both
		 * filters pass through unchanged.
		 */
		protected final Object getNextObject(Object previousObject, String filter1, String filter2, boolean searchPosition) throws Exception {
			return getNextNumberNameBean((NumberNameBean) previousObject, filter1, filter2, searchPosition);
		}

		/**
		 * Returns the next bookings combination after the given one.
		 */
		abstract NumberNameBean getNextNumberNameBean(NumberNameBean previousObject, String filter1, String filter2, boolean searchPosition) throws Exception;

		/**
		 * Two columns, the code under the field's own label and the description, matching the
		 * cells from createTableRow.
		 */
		protected TableHeader createTableHeader() throws Exception {
			TableHeader header = new TableHeader();
			header.add(new TableHeaderField(getLabel(), "text", 150));
			header.add(new TableHeaderField("description", "text", 300));
			return header;
		}

		protected TableRow createTableRow(Object object) throws Exception {
			TableRow row = new TableRow();
			row.add(new OutputField(((NumberNameBean) object).getNumber()));
			row.add(new OutputField(((NumberNameBean) object).getName()));
			return row;
		}

		/**
		 * Default pick shows the trimmed number and name.
		 */
		protected void setSelectedObject(Object object) throws Exception {
			setValueAsString(((NumberNameBean) object).getNumber().trim());
			setDescription(((NumberNameBean) object).getName().trim());
		}
	}

	/**
	 * Deletes the liability line.
	 *
	 */
	public void deleteObject(Object object) throws Exception {
		// Deleting goes through LiabilityLineHelper instead of the default editor's delete.
		LiabilityLineHelper.deleteLiabilityLine((LiabilityLine) object);
	}

}
