/*
 * Lets an application manager pick an administration and then edit the Ingis settings for it, with
 * the inherited activePanel choosing which stage is shown. While activePanel is null, main shows
 * the administration selection table. Clicking a row stores that administration's number in
 * administratie and builds the settings panel. That panel loads or creates the IngisSettings
 * record for the current data environment and that administration, and picks a widget for each
 * attribute from its name. Save rejects duplicate combo box choices, copies the screen values into
 * the record and resets activePanel, so the next main call starts again at the selection table.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.bean.BankDataBean;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.IngisSettings;
import nl.braravel.billing.db.IngisSettingsManagerFactory;
import nl.braravel.billing.db.IngisSettingsPK;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingCancelAction;
import nl.braravel.billing.uiobjects.BillingCloseAction;
import nl.braravel.billing.util.helpers.IngisHelper;
import nl.braravel.billing.util.helpers.ScreenHelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.AbsoluteLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.CommonVariableScreen;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.vegas.input.Validator;
import nl.quarara.vegas.meta.FieldMeta;

public class IngisSettingsAdapter extends BillingAdapter implements ApplicatiebeheerdersNiveau
  {

    /**
     * Number of the administration clicked in the selection table. The select action sets it
     * before getIngisSettingsPanel runs, and that method, the header field and BankIcValidator all
     * read it.
     */
    private String administratie;

    public IngisSettingsAdapter(DataObject dataObject) throws Exception
      {
        super(dataObject);
      }

    @Override
    public DataObject main(DataObject dataObject) throws Exception
      {

        // The screen is cleared on every call, and the active panel is then added again from
        // scratch.
        clearScreen(true, false);

        // A null activePanel means no administration has been chosen yet, or the settings were
        // just saved. Either way the flow restarts at the selection table.
        if (activePanel == null)
          {
            // show panel where administration can be selected   
            activePanel = getAdministratiePanel();
          }
        else
          {
            // The screen header is only added when an already built panel, the settings panel, is
            // shown again.
            dataObject.addUIObject(new Header("maintain-ingis-settings",
                    "screen_name"));
          }

        dataObject.addUIObject(activePanel);

        return dataObject;
      }

    /**
     * Creates the panel in which an administration can be selected
     * 
     * @return the panel for selecting an administration
     * @throws Exception
     */
    private Panel getAdministratiePanel() throws Exception
      {

        // Reads the clicked table row as an Administratie, keeps its number and swaps in the
        // settings panel for that administration as the new activePanel.
        Action selectAction = new Action()
          {
            public boolean execute(DataObject dataObject) throws Exception
              {
                administratie = ((Administratie) CommonTable.getClickedTableRowObject(dataObject)).
                        getAdmAdministratieNummer();

                activePanel = getIngisSettingsPanel();

                return false;
              }
          };

        Panel administratiePanel = getSelecteerAdministratiePanel(
                selectAction);

        return administratiePanel;
      }

    /**
     * Creates the panel containing the ingis settings
     * 
     * @return the panel containing the settings for the selected administration
     * @throws Exception
     */
    private Panel getIngisSettingsPanel() throws Exception
      {
        String dataOmgeving = BillingConnectionHelper.getFAKSessionBean().
                getDataOmgeving();

        // The chosen administration is also recorded in the session bean before the settings panel
        // is built.
        BillingConnectionHelper.getFAKSessionBean().setAfwAdministratie(
                administratie);

        Panel panel = new Panel();
        panel.addUIObject(getAdministratieHeaderPanel(administratie));

        // The key combines the data environment and the administration, so each administration in
        // a data environment maps to one settings record. findOrCreate returns the existing record
        // or a new one for that key.
        final IngisSettingsPK pk = new IngisSettingsPK();
        pk.setDataOmgeving(dataOmgeving);
        pk.setAdministratie(administratie);

        final IngisSettings ingisSettings = IngisSettingsManagerFactory.
                getInstance().findOrCreate(pk);

        // A variable screen over IngisSettings whose createUIObject override builds the widget for
        // each attribute, and whose getUIObjects override may hide one attribute.
        final CommonVariableScreen screen = new CommonVariableScreen(
                IngisSettings.class, "ingisSettings",
                ScreenHelper.getIngisSettingsDetailLayout())
          {

            @Override
            public UIObject createUIObject(String attr) throws Exception
              {

                // The branches are tested in order and the first match wins. An attribute ending
                // in "Ref" becomes a combo box even if it starts with "bank", and a name like
                // "userURL" would get the short length of 12 rather than 50.
                if (attr.endsWith("Ref"))
                  {

                    // mapping fields
                    return getMatchingComboBox(attr);
                  }
                else if (attr.startsWith("bank"))
                  {
                    Field field = new Field(
                            (FieldMeta) IngisSettingsManagerFactory.
                            getInstance().getAttribute(attr));
                    // Bank fields are checked against the selected administration by
                    // BankIcValidator whenever their value is validated.
                    field.addValidator(new BankIcValidator());

                    return field;
                  }
                else if (attr.startsWith("user") || attr.startsWith("pass"))
                  {
                    Field field = new Field(
                            (FieldMeta) IngisSettingsManagerFactory.
                            getInstance().getAttribute(attr));
                    // Short field for user names and passwords
                    field.setLength(12);
                    return field;
                  }
                else if (attr.endsWith("URL"))
                  {
                    Field field = new Field(
                            (FieldMeta) IngisSettingsManagerFactory.
                            getInstance().getAttribute(attr));

                    // Wider field for URLs
                    field.setLength(50);
                    return field;
                  }
                else if ("useInvoiceBankcode".equals(attr))
                  {
                    // This flag is shown as a check box, initialised straight from the loaded
                    // settings instead of from field metadata.
                    CheckBox useInvoiceBankcode = new CheckBox(
                            "useInvoiceBankcode");
                    useInvoiceBankcode.setValue(ingisSettings.
                            getUseInvoiceBankcode());

                    return useInvoiceBankcode;
                  }
                else
                  {
                    Field field = new Field(
                            (FieldMeta) IngisSettingsManagerFactory.
                            getInstance().getAttribute(attr));

                    return field;
                  }
              }

            @Override
            public ArrayList getUIObjects()
              {
                // Drops the purchaseOrdernumberPrefix attribute when the configuration turns that
                // prefix off. If reading the configuration throws, the error is printed and the
                // list is returned unchanged.
                ArrayList items = super.getUIObjects();

                try
                  {
                    if (!ApplicationConfiguration.getInstance().
                            getUsePurchaseOrdernumberPrefix())
                      {
                        items.remove("purchaseOrdernumberPrefix");
                      }
                  }
                catch (Exception e)
                  {
                    e.printStackTrace();
                  }

                return items;
              }

            // Builds a combo box of fixed source field names for a mapping attribute, wrapped in a
            // grid named after the attribute. The label key is the name before "Ref", so
            // "naam1Ref" gives "naam1". The current choice is read through the attribute's getter
            // on the loaded settings.
            private ESPGridLayout getMatchingComboBox(String fieldName) throws Exception
              {
                ESPGridLayout grid = new ESPGridLayout();
                ComboBox comboBox = new ComboBox(fieldName);

                grid.setName(fieldName);
                String labelKey = fieldName.substring(0,
                        fieldName.indexOf("Ref"));
                comboBox.setLabel(labelKey);
                String selectedOptionValue = (String) MethodInvoker.
                        invokeGetter(ingisSettings,
                        fieldName);

                String[] fields = { "naam1", "naam2", "naam3", "naam4", "naam5",
                                    "straat", "huisnummer", "postcode",
                                    "woonplaats", "land", "telefoon", "fax",
                                    "www", "afdeling" };

                for (int i = 0; i < fields.length; i++)
                  {
                    comboBox.addOption(fields[i], fields[i]);
                  }
                comboBox.setLabelWidth(200);

                grid.add(comboBox, 0, 0, 0, 0,
                        ESPGridLayoutConstraints.GRID_ANCHOR_EAST);

                // An extra option with an empty value is added after the fixed names. The
                // duplicate check on save skips this empty value, so several mappings may be left
                // unset.
                comboBox.addOption("&#60geen&#62", "");

                // The naam1 and straat mappings must always be filled in.
                if ("naam1Ref".equals(fieldName) || "straatRef".equals(
                        fieldName))
                  {
                    comboBox.setMandatory(true);
                  }

                // default: use the attribute name as selected option
                if (selectedOptionValue.trim().length() == 0)
                  {
                    selectedOptionValue = labelKey;
                  }
                comboBox.setSelectedOptionValue(selectedOptionValue);

                return grid;
              }

          };
        // The screen is filled from the loaded or newly created record and opened for editing.
        screen.updateUI(ingisSettings);
        screen.setAllowedToAddOrEditScreen(true);
        screen.setEditable(true);

        FloatBar floatBar = new FloatBar();
        // On save, duplicate mapping choices are checked first. Only if there are none are the
        // screen values copied into the settings, and activePanel is cleared so the next main call
        // returns to the selection table. Otherwise the offending combo box is tagged invalid and
        // a translated message with its value is thrown.
        Action saveAction = new Action("save", this, getDefaultAction())
          {
            public boolean execute(DataObject dataObject) throws Exception
              {
                InputComponent errorInputComponent = getErrorInputComponent(
                        screen);

                if (errorInputComponent == null)
                  {
                    // store the screen values in the settings
                    screen.updateObject(ingisSettings);

                    activePanel = null;

                  } // end-if the input is correct and has no double values
                else
                  {
                    errorInputComponent.setInvalidTag();
                    throw new UserMessageException(
                            IngisSettingsAdapter.this.translate("tmp-input-error",
                            errorInputComponent.getValue()));
                  }

                return false;
              }

            // Return the first input component that contains values that 
            // are identical to another input component

            private InputComponent getErrorInputComponent(
                    CommonVariableScreen screen) throws Exception
              {

                /* Get the absolute layout */
                AbsoluteLayout layout = (AbsoluteLayout) screen.getUIObjects(
                        "absolute-layout", true).get(0);

                /* Get all input components; only the combo boxes are checked */
                ArrayList inputComponents = layout.getUIObjects(InputComponent.class, true);

                /* Initialise a container for the, to be found, currently selected values for each combo box */
                HashSet existingValues = new HashSet();

                // Components are visited in the layout's order, so of two combo boxes with the
                // same value the later one is reported. Example: if naam1Ref and naam2Ref both
                // select "naam1", the naam2Ref box is returned.
                for (Iterator it = inputComponents.iterator(); it.hasNext();)
                  {
                    InputComponent inputComponent = (InputComponent) it.next();
                    if (inputComponent instanceof ComboBox)
                      {
                        ComboBox comboBox = (ComboBox) inputComponent;
                        String selectedVal = comboBox.getSelectedOptionValue();

                        /* don't take '<empty option>' as value */
                        if (selectedVal == null || selectedVal.trim().length() <= 0)
                          {
                            continue;
                          }
                        else
                          {
                            /* Add the selected value and check to see if an
                             * identical value was encountered before.
                             * The add() method of HashSet returns true if
                             * the element is not yet part of the set.
                             */
                            boolean added = existingValues.add(selectedVal);

                            if (!added)
                              {
                                /* The add() method returned false, this
                                 * means the element was already part of the
                                 * set. Return the current input component as
                                 * the one in error.*/
                                return (comboBox);
                              }

                          }

                      } // end-if inputComponent is a ComboBox

                  } // end-for over all input components
                // Reached when no two non-empty selections match, including when every combo box
                // is empty.
                return null;
              }

          }
        .setValidationEnabled(true).setIcon("disk.png").setDefault(true);

        // The bar holds save, cancel and close, with save as the default action.
        floatBar.addAction(saveAction);
        floatBar.addAction(new BillingCancelAction(this));
        floatBar.addAction(new BillingCloseAction(this));

        panel.addUIObject(screen);
        panel.addUIObject(floatBar);

        return panel;
      }

    @Override
    public void close() throws Exception
      {
      }

    /**
     * Builds a bordered, full-width header showing the chosen administration in a disabled
     * reference field, so it cannot be changed here.
     */
    private UIObject getAdministratieHeaderPanel(String administratie) throws Exception
      {
        Panel header = new Panel();
        header.setForceBorder(true);
        header.setWidth("100%");
        header.setCSSClass("headerPanel");

        InputComponent field = ReferenceFieldHelper.
                getAdministrationReferenceField("administratie");
        field.setValueAsString(administratie);
        field.setDisabled(true);

        header.addUIObject(field);

        return header;
      }

    /**
     * Non-static inner validator, so it reads the adapter's current administratie at validation
     * time. It looks up the bank data for the entered value and throws a translated message ending
     * in that value when IngisHelper judges the bank unsuitable.
     */
    class BankIcValidator implements Validator
      {
        public void validate(String value, String label) throws Exception
          {
            BankDataBean bankDataBean = ApiHelper.getBankDataBean(
                    administratie, value);

            boolean isIngisBankValid = IngisHelper.isIngisBankValid(
                    bankDataBean);

            if (!isIngisBankValid)
              {
                String message = translate("msg-bank-niet-geschikt-voor-ingis") + ": " + value;
                throw new UserMessageException(message);
              }
          }
      }

    @Override
    protected String getAdapterName()
      {
        return "adapter-ingis-settings";
      }
  }
