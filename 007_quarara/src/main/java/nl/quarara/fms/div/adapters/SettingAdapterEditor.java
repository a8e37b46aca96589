/*
 * Builds and runs the editor for one setting record. Its single panel holds four sections: the
 * operation area and administration, a five-row dimension table, a grid of general settings and a
 * grid of budget column codes. The operation-area combo box passed to the constructor is read when
 * the create and update screens are built, when the administration changes and when a new record
 * is saved. getNewInputComponent supplies special fields for some attribute names;
 * createDefaultPanel places all the fields. The dimension names in the table come from
 * translations on create and from master-code lookups on update or on an administration change.
 */
package nl.quarara.fms.div.adapters;

import java.sql.SQLException;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Table;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.TranslationHelper;
import nl.quarara.fms.common.api.FMSConnection;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.apihelpers.MasterCodeHelper;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingDataBean;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.helpers.SettingsComboBox;
import nl.quarara.fms.common.uiobjects.referencefields.AdministrationReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.ColumnCodeReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceField;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * Builds on the default editor bound to the setting manager; every input used here is fetched from
 * it by attribute name with getInputComponent.
 */
final class SettingAdapterEditor extends FmsDefaultEditor {
  private static final long serialVersionUID = 1L;
  
  private FieldGroup administrations;
  private GridLayoutPanel settings;
  private GridLayoutPanel budget;
  private Panel dimensions;
  private Field operationAreaField;
  /**
   * Caller's combo box, assigned only in the constructor; its selected option decides the
   * operation area for lookups and the library a new record is written to.
   */
  private ComboBox operationAreaSelectionBox;
  /**
   * First-column cells of the dimension table, one per dimension, filled from translations on
   * create and from master-code lookups on update or administration change.
   */
  private OutputField nameFieldDimension1;
  private OutputField nameFieldDimension2;
  private OutputField nameFieldDimension3;
  private OutputField nameFieldDimension4;
  private OutputField nameFieldDimension5;

  /**
   * The input components already exist once the super call returns, since the lines below fetch
   * and change them before any panel is built.
   */
  SettingAdapterEditor(ComboBox operationAreaSelectionBox) throws Exception {
    super(SettingManagerFactory.getInstance());
    
    String message = null;
    
    this.operationAreaSelectionBox = operationAreaSelectionBox;
    
    operationAreaSelectionBox.setWidth("300");
    
    // Both number fields get their own label codes and must be filled in before the record can be
    // accepted.
    getInputComponent("orderFormNumber").setLanguageCode("last-used-order-form-number");
    getInputComponent("liabilityNumber").setLanguageCode("last-used-liabilitynr");
    
    getInputComponent("orderFormNumber").setMandatory(true);
    getInputComponent("liabilityNumber").setMandatory(true);
    
    // createDefaultPanel assigns operationAreaField and the five name cells, so these fields are
    // null until this call returns; the screen hooks below rely on them.
    setDefaultScreen(createDefaultPanel());
  }

  /**
   * Adds the sections to one panel top to bottom: the administration group, the dimension table,
   * the settings grid and the budget grid.
   */
  private Panel createDefaultPanel() throws Exception {
    Panel defaultPanel = new Panel();
    
    // Read-only display of the operation area; its value is copied from the caller's combo box in
    // getScreenForCreate and getScreenForUpdate.
    operationAreaField = new Field("operation-area", "text");
    operationAreaField.setReadonly(true);
    
    administrations = new FieldGroup("settings-for", 300, 400);
    administrations.add(operationAreaField);
    administrations.add(getInputComponent("administration"));
    defaultPanel.addUIObject(administrations);
    
    dimensions = new Panel("dimensions");
    
    // Three header columns, 298, 70 and 300 wide, matching the name cell, the in-use combo box and
    // the description of each row.
    Table table = new Table();
    TableHeader tableheader = new TableHeader();
    tableheader.add(new TableHeaderField("dimensions",298));
    tableheader.add(new TableHeaderField("in-use", 70));
    tableheader.add(new TableHeaderField("description", 300));
    table.setTableHeader(tableheader);
    
    // Each row pairs a name cell with the dimension's in-use combo box and description; the casts
    // assume the base editor built dimensionNDvi as a ComboBox and dimensionNDescription as a
    // Field, or they throw ClassCastException.
    TableRow row = new TableRow();
    row.add(nameFieldDimension1 = new OutputField(""));
    row.add((ComboBox) getInputComponent("dimension1Dvi"));
    row.add((Field) getInputComponent("dimension1Description"));
    table.add(row);
    row = new TableRow();
    row.add(nameFieldDimension2 = new OutputField(""));
    row.add((ComboBox) getInputComponent("dimension2Dvi"));
    row.add((Field) getInputComponent("dimension2Description"));
    table.add(row);
    row = new TableRow();
    row.add(nameFieldDimension3 = new OutputField(""));
    row.add((ComboBox) getInputComponent("dimension3Dvi"));
    row.add((Field) getInputComponent("dimension3Description"));
    table.add(row);
    row = new TableRow();
    row.add(nameFieldDimension4 = new OutputField(""));
    row.add((ComboBox) getInputComponent("dimension4Dvi"));
    row.add((Field) getInputComponent("dimension4Description"));
    table.add(row);
    row = new TableRow();
    row.add(nameFieldDimension5 = new OutputField(""));
    row.add((ComboBox) getInputComponent("dimension5Dvi"));
    row.add((Field) getInputComponent("dimension5Description"));
    table.add(row);
    
    dimensions.addUIObject(table);
    defaultPanel.addUIObject(dimensions);
    
    settings = new GridLayoutPanel("settings");
    ESPGridLayout grid = settings.getGridLayout();
    
    // Column widths 302, 70 and 40; the second argument of each add below rises from 0 to 12, one
    // step per setting, in the order they appear.
    grid.setColumnWidths(new short[] {302, 70, 40});
    
    grid.add(getInputComponent("creditorNumberMandatory"), 0, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("useBookingsCombination"), 1, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("useVAT"), 2, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("orderFormNumber"), 3, 0, 0, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("addOrderFormNumber"), 4, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("autoProcess"), 5, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("defaultQuantity"), 6, 0, 0, 3, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("useDescriptionFromLiability"), 7, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("gebruikOrderBevestiging"), 8, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("adresTypeAflevering"), 9, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("overnemenKenmerk"), 10, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("pathPDFOrderForm"), 11, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("pathCustomOrderForm"), 12, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    defaultPanel.addUIObject(settings);
    
    // Same column widths as the settings grid, with the eight column codes at positions 0 to 7.
    budget = new GridLayoutPanel("budget-info");
    grid = budget.getGridLayout();
    
    grid.setColumnWidths(new short[] {302, 70, 40});
    
    grid.add(getInputComponent("columnCode01"), 0, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("columnCode02"), 1, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("columnCode03"), 2, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("columnCode04"), 3, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("columnCode05"), 4, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("columnCode06"), 5, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("columnCode07"), 6, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    grid.add(getInputComponent("columnCode08"), 7, 0, 0, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
    defaultPanel.addUIObject(budget);
    
    return defaultPanel;
  }

  /**
   * The base screen is built first, so the values set here overwrite anything it put in. A new
   * record shows generic translated dimension labels and blank descriptions until an
   * administration is chosen and the change listener fills them.
   */
  @Override
  protected UIObject getScreenForCreate() throws Exception {
    UIObject screen = super.getScreenForCreate();
    TranslationHelper translationHelper = ESPTranslationContext.getTranslationHelper();
    
    nameFieldDimension1.setValue(translationHelper.translate("dimension1"));
    nameFieldDimension2.setValue(translationHelper.translate("dimension2"));
    nameFieldDimension3.setValue(translationHelper.translate("dimension3"));
    nameFieldDimension4.setValue(translationHelper.translate("dimension4"));
    nameFieldDimension5.setValue(translationHelper.translate("dimension5"));
    
    getInputComponent("dimension1Description").setValueAsString("");
    getInputComponent("dimension2Description").setValueAsString("");
    getInputComponent("dimension3Description").setValueAsString("");
    getInputComponent("dimension4Description").setValueAsString("");
    getInputComponent("dimension5Description").setValueAsString("");
    
    // Shows the caller's currently selected operation area in the read-only field.
    operationAreaField.setValue(operationAreaSelectionBox.getValue());
    
    return screen;
  }
  
  /**
   * Fills the name cells for an existing record; the object must be a Setting, otherwise the cast
   * throws.
   */
  @Override
  protected UIObject getScreenForUpdate(Object object) throws Exception {
    UIObject screen = super.getScreenForUpdate(object);
    
    FMSConnection fmsConnection = FMSConnectionHelper.getAS400Connection();
    // The helper is set to the selected operation area and to the record's administration before
    // the five lookups run, so the names belong to that administration.
    FMSConnectionHelper.changeOperationArea(operationAreaSelectionBox.getSelectedOptionValue());
    FMSConnectionHelper.setAdministration(((Setting)object).getAdministration());
    
    String nameDimension1 = MasterCodeHelper.getNameForMastercodeAccount(fmsConnection);
    String nameDimension2 = MasterCodeHelper.getNameForMastercodeCostCentre(fmsConnection);
    String nameDimension3 = MasterCodeHelper.getNameForMastercodeCostUnit(fmsConnection);
    String nameDimension4 = MasterCodeHelper.getNameForMastercodeActivity(fmsConnection);
    String nameDimension5 = MasterCodeHelper.getNameForMastercodePerformanceUnit(fmsConnection);
    
    // Only the name cells change here; unlike the administration listener, this leaves the
    // record's descriptions as they were loaded.
    nameFieldDimension1.setValue(nameDimension1);
    nameFieldDimension2.setValue(nameDimension2);
    nameFieldDimension3.setValue(nameDimension3);
    nameFieldDimension4.setValue(nameDimension4);
    nameFieldDimension5.setValue(nameDimension5);
    
    operationAreaField.setValue(operationAreaSelectionBox.getValue());
    
    return screen;
  }

  /**
   * For each attribute, names matched here get a custom field and return early; any other name
   * falls through to the default component, which gets width and format tweaks.
   */
  @Override
  protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
    if ("administration".equals(am.getName()))
    {
      // Declared final so the anonymous listener below can use it.
      final Field referenceField = new AdministrationReferenceField("administration", new String[] { "1", "2" }, new String[] { "administration", "description" }, new String[] { "1" }, false);
      
      // Refresh the dimension names whenever another administration is chosen
      referenceField.addOnChangeListener(new EventListener() {
        public void event(UIObject object, String type) throws Exception {
          // The field is tagged invalid while the lookups run and untagged at the end; if a lookup
          // throws, the tag stays set.
          referenceField.setInvalidTag();
          // Operation area and the newly chosen administration are set before the no-argument
          // lookups below, which are called after it.
          FMSConnectionHelper.changeOperationArea(operationAreaSelectionBox.getSelectedOptionValue());
          FMSConnectionHelper.setAdministration(getInputComponent("administration").getValue());
          String nameDimension1 = MasterCodeHelper.getNameForMastercodeAccount();
          String nameDimension2 = MasterCodeHelper.getNameForMastercodeCostCentre();
          String nameDimension3 = MasterCodeHelper.getNameForMastercodeCostUnit();
          String nameDimension4 = MasterCodeHelper.getNameForMastercodeActivity();
          String nameDimension5 = MasterCodeHelper.getNameForMastercodePerformanceUnit();
          
          nameFieldDimension1.setValue(nameDimension1);
          nameFieldDimension2.setValue(nameDimension2);
          nameFieldDimension3.setValue(nameDimension3);
          nameFieldDimension4.setValue(nameDimension4);
          nameFieldDimension5.setValue(nameDimension5);
          
          // The descriptions are overwritten with the looked-up names, so choosing another
          // administration discards any descriptions typed in.
          getInputComponent("dimension1Description").setValueAsString(nameDimension1);
          getInputComponent("dimension2Description").setValueAsString(nameDimension2);
          getInputComponent("dimension3Description").setValueAsString(nameDimension3);
          getInputComponent("dimension4Description").setValueAsString(nameDimension4);
          getInputComponent("dimension5Description").setValueAsString(nameDimension5);
          
          referenceField.removeInvalidTag();
        }
      }
      );
      return referenceField;
    }
    
    // Labels and values pair by index: niet-overnemen maps to 0 and
    // overnemen-naar-extern-artikelnr to 1, and 0 is the default.
    if ("overnemenKenmerk".equals(am.getName())) {
      ComboBox field = new SettingsComboBox("overnemenKenmerk", getOvernemenKenmerkOptionLabels(), getOvernemenKenmerkOptionValues(), "0");
      
      return field;
    }

    if ("adresTypeAflevering".equals(am.getName()))
    {
      FMSAlgemeenReferenceField field = new FMSAlgemeenReferenceField("AT", "adresTypeAflevering", new String[] { "1", "2" }, new String[] { "adresTypeAflevering", "description" }, new String[] { "1" });
      // The code takes at most 2 characters in a 3-wide box, with a 30-wide description shown
      // beside it and autocomplete off.
      field.setMaxLength(2);
      field.setLength(3);
      field.setDiscardLabel(false);
      field.showDescription(true);
      field.setDescriptionLength(30);
      field.setAutocompleteDisabled();
      
      return field;
    }
    
    // Each column code gets its own reference field named with a hyphen, e.g. attribute
    // columnCode03 becomes field column-code03.
    if ("columnCode01".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code01");
      return referenceField;
    }
    if ("columnCode02".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code02");
      return referenceField;
    }
    if ("columnCode03".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code03");
      return referenceField;
    }
    if ("columnCode04".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code04");
      return referenceField;
    }
    if ("columnCode05".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code05");
      return referenceField;
    }
    if ("columnCode06".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code06");
      return referenceField;
    }
    if ("columnCode07".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code07");
      return referenceField;
    }
    if ("columnCode08".equals(am.getName())) {
      ColumnCodeReferenceField referenceField = new ColumnCodeReferenceField("column-code08");
      return referenceField;
    }
    
    InputComponent ic = super.getNewInputComponent(am);
    // Each default combo box is narrowed to 70, the in-use column width. Number fields drop digit
    // grouping, so 1234 displays as 1234 rather than 1,234.
    if ((ic instanceof ComboBox)) {
      ((ComboBox)ic).setWidth("70");
    }
    if ((ic instanceof NumberField)) {
      ((NumberField)ic).getFormat().setGroupingUsed(false);
    }
    
    return ic;
  }
  
  /**
   * Copies the create screen's values into a new bean. It then stores the bean through a setting
   * manager bound to the library of the selected option. That option must be a
   * SettingAdapter.OperationAreaOption; its library name is trimmed before use.
   */
  public Object getCreatedObject(UIObject createScreen) throws Exception {
    SettingDataBean settingDataBean = new SettingDataBean();
    updateObject(settingDataBean, createScreen);
    
    DBData dbData = FMSConnectionHelper.createDBDataForLibrary(((SettingAdapter.OperationAreaOption)operationAreaSelectionBox.getSelectedOption()).getLibrary().trim());
    
    try {
      return SettingManagerFactory.getInstance(dbData).create(settingDataBean);
    } catch (SQLException sqlError) {
      // 23505: unique constraint violation, the record already exists
      if ("23505".equals(sqlError.getSQLState())) {
        throw new UserMessageException("Record bestaat al.");
      }
      // Any other SQL error is printed and rethrown unchanged.
      sqlError.printStackTrace();
      throw sqlError;
    }
  }

  /**
   * Label keys for the overnemenKenmerk combo; they must keep the same order and count as the
   * values below.
   */
  private String[] getOvernemenKenmerkOptionLabels()
  {
    return new String[] { "niet-overnemen", "overnemen-naar-extern-artikelnr" };
  }
  
  private String[] getOvernemenKenmerkOptionValues() {
    return new String[] { "0", "1" };
  }
}
