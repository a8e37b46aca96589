/*
 * Extends the common editor so that create, update, copy and delete go through a ValidationManager
 * and a Connector. Each write path gets a bean from the validation manager, copies screen input
 * onto it with the base updateObject, validates it, and only then calls the connector. isValid
 * marks faulty components and throws a user message, so a failed validation never reaches the
 * connector. The screen builders add the manager's extra mandatory and read-only keys, and the
 * create screen also resets defaults. Value conversion is specialised for auto-number boxes,
 * dates, percentages, amounts and numbers.
 */
package nl.braravel.billing.util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.AutoNumConceptComboBox;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroep.AutoNumDefComboBox;
import nl.braravel.billing.uiobjects.field.BillingAmountField;
import nl.braravel.billing.uiobjects.field.BillingDateSelectionField;
import nl.braravel.billing.uiobjects.field.BillingPercentageField;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.validations.ValidationManager;
import nl.braravel.billing.validations.ValidationResult;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageCollection;
import nl.quarara.esp.util.CommonEditor;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;
import nl.quarara.vegas.meta.ObjectMeta;
import nl.quarara.vegas.meta.ObjectRelationMeta;
import nl.quarara.vegas.persistence.BusinessObject;

public class BillingEditor extends CommonEditor {

    private static final long serialVersionUID = 1L;
    private Connector connector;
    private ValidationManager validationManager;
    /**
     * Built lazily by getKeyLabelPairs and then reused for the editor's lifetime.
     */
    private HashMap keyLabelPairs;
    /**
     * When null, getKeyLabelPairs takes every attribute; otherwise it only takes the listed
     * attribute names.
     */
    private Set fieldKeys;
    private ObjectMeta objectmeta;

    public BillingEditor(String klasse, ObjectMeta meta, String screen, Connector connector, ValidationManager validationManager, Set fieldKeys) throws Exception {
        super(klasse,meta, screen);
        this.connector = connector;
        objectmeta = meta;
        this.validationManager = validationManager;
        this.fieldKeys = fieldKeys;
    }

    public Object getCreatedOrCopiedObject(UIObject createScreen, Object bean) throws Exception {
        // Only a data bean holding copied data, or null, is accepted here.
        if (bean instanceof BusinessObject) {
            throw new Exception("Invoked getCreatedOrCopiedObject with businessObject " + bean.getClass().getName()
                    + "instead of DataBean with copied data");
        }
        // A null bean means a plain create, and the validation manager supplies the bean to fill.
        if (bean == null) {
            bean = validationManager.getBean();
        }
        // Calls the base updateObject directly, because this class's override would fetch another
        // bean and call connector.update instead of create.
        super.updateObject(bean, createScreen);
        // isValid throws on any reported problem, so connector.create only runs for valid input.
        isValid(validationManager.validateForCreate(bean));
        return connector.create(bean);
    }

    /**
     * Override this method to adjust the copied data before the copy screen is built.
     */
    public void postCopyDataFromOriginalToCopy(Object dataBean) {

    }

    public Object getUpdatedObject(UIObject updateScreen) throws Exception {
        // Goes through this class's updateObject, so the change is validated and sent to the
        // connector before currentObject is returned.
        updateObject(currentObject, updateScreen);
        return currentObject;
    }

    public void updateObject(Object object, UIObject screen) throws Exception {
        // Screen input goes onto the manager's bean, not onto the object. validateForUpdate and
        // connector.update both receive the original object and the filled bean.
        Object bean = validationManager.getBean(object);
        super.updateObject(bean, screen);
        isValid(validationManager.validateForUpdate(object, bean));
        connector.update(object, bean);
    }

    public void deleteObject(Object object) throws Exception {
        Object bean = validationManager.getBean(object);
        // Validation works on the bean, but the connector deletes the original object.
        isValid(validationManager.validateForDelete(bean));

         connector.delete(object);
    }

    public UIObject getUpdateScreen(Object object) throws Exception {
        UIObject updateScreen = super.getUpdateScreen(object);

        // The extra key sets only switch flags on; nothing here clears mandatory or read-only
        // flags set by the base screen.
        Set mandatory = validationManager.getExtraMandatoryKeysForUpdate();
        Set readonly = validationManager.getExtraReadOnlyKeysForUpdate();

        Map ics = getInputComponents(updateScreen);
        Iterator it = ics.keySet().iterator();
        for (; it.hasNext();) {
            String key = (String) it.next();
            InputComponent ic = (InputComponent)ics.get(key);
            if (mandatory != null && mandatory.contains(key)){
               ic.setMandatory(true);
            }
            if (readonly != null && readonly.contains(key)){
               ic.setReadonly(true);
            }
            // Every component on the update screen gets the colour "BLU", whether or not it is in
            // either set; create and copy screens leave colours unchanged.
            ic.setColor("BLU");
        }
        return updateScreen;
    }

    public UIObject getCreateScreen() throws Exception {
        UIObject createScreen = super.getCreateScreen();

        Set mandatory = validationManager.getExtraMandatoryKeysForCreate();
        Set readonly = validationManager.getExtraReadOnlyKeysForCreate();

        Map inputComponents = getInputComponents(createScreen);
        Iterator it = inputComponents.keySet().iterator();
        for (; it.hasNext();) {
            String key = (String) it.next();
            InputComponent ic = (InputComponent) inputComponents.get(key);
            if (mandatory != null && mandatory.contains(key)){
               ic.setMandatory(true);
            }
            if (readonly != null && readonly.contains(key)){
               ic.setReadonly(true);
            }
        }
        // This runs after the flag pass, so each attribute's component is reset even if it was
        // just made read-only.
        setDefaultValues(inputComponents); // overwriting defaultvalues and setting the defaultvalues of this class.
        return createScreen;
    }

    public UIObject getCopyScreen(Object object) throws Exception{
        // The hook runs before the base builds the screen, so changes it makes to the bean show up
        // on the copy screen.
        Object bean = validationManager.getBean(object);
        postCopyDataFromOriginalToCopy(bean);
        UIObject copyScreen = super.getCopyScreen(bean);

        // The copy screen uses the update key sets, not the create ones.
        Set mandatory = validationManager.getExtraMandatoryKeysForUpdate();
        Set readonly = validationManager.getExtraReadOnlyKeysForUpdate();

        Map ics = getInputComponents(copyScreen);
        Iterator it = ics.keySet().iterator();
        for (; it.hasNext();) {
            String key = (String) it.next();
            InputComponent ic = (InputComponent)ics.get(key);
            if (mandatory != null && mandatory.contains(key)){
               ic.setMandatory(true);
            }
            if (readonly != null && readonly.contains(key)){
               ic.setReadonly(true);
            }
        }
        return copyScreen;

    }

    /**
     * Never returns false: it either returns true or throws. For example, keys {"a"} with no
     * messages tags "a" and throws the generic error. One message throws that message alone, and
     * two messages throw a collection of two.
     */
    protected boolean isValid(ValidationResult result) throws Exception {
        if (result != null) {
            String[] keys = result.getKeys();

            if (keys != null && keys.length > 0) {
                for (int i = 0; i < keys.length; i++) {
                    // Keys with no component on the current screen are skipped without error.
                    InputComponent ic = getInputComponent(keys[i]);
                    if (ic != null) {
                        ic.setInvalidTag();
                    }
                }
            }

            String[] messages = result.getMessages();
            if (messages != null && messages.length != 0) {
                if (messages.length == 1) {
                    throw new UserErrorMessage(messages[0]);
                } else {
                    ArrayList list = new ArrayList();
                    for (int i = 0; i < messages.length; i++) {
                        list.add(new UserErrorMessage(messages[i]));
                    }
                    throw new UserMessageCollection("Ongeldige waardes geconstateerd", list);
                }
            } else if (keys != null && keys.length > 0) {
                throw new UserErrorMessage("Ongeldige waardes geconstateerd");
            }
        }
        return true;
    }

    /**
     * overload this factory method to provide the inputcomponent for every metaField of your business Object
     */
    protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
        // The supplier is asked first, by class and attribute name; the base factory is only used
        // when it returns null.
        InputComponent ic = BillingInputComponentSupplier.getInputComponent(clss,am.getName());
        if (ic == null){
            ic = super.getNewInputComponent(am);
        }
        return ic;
    }

    public Map getKeyLabelPairs() {
        try {
            // Built once; later calls return the cached map.
            if (keyLabelPairs == null) {

                keyLabelPairs = new HashMap();
                // support ObjectRelations

                ObjectMeta meta = getMeta();
                if (meta != null) {
                    AttributeMeta [] ams = meta.getAttributes();
                    for (int i = 0; i < ams.length; i++) {
                        // Because && binds tighter than ||, a null fieldKeys takes every attribute
                        // whatever its meta type. Otherwise the name must be listed and the
                        // attribute must be a FieldMeta or an ObjectRelationMeta.
                        if (fieldKeys == null || fieldKeys.contains(ams[i].getName()) &&
                                (ams[i] instanceof FieldMeta || ams[i] instanceof ObjectRelationMeta)){
                            String label = ams[i].getTextKey();
                                keyLabelPairs.put(ams[i].getName(), label);
                        }
                    }
                } else if(clss != null){
                }
            }
            return keyLabelPairs;
        } catch (Exception e) {
            // getKeyLabelPairs declares no checked exceptions, so any failure is rethrown wrapped
            // in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    protected void setDefaultValues(Map inputComponents)throws Exception{

        ObjectMeta objectMeta = getMeta();
        // Every attribute of the meta is visited; setValue ignores keys that have no component on
        // the screen.
        AttributeMeta [] meta =  objectMeta.getAttributes();

        for (int i = 0 ; i < meta.length; i++){
            String key = meta[i].getName();

            // Combo boxes ignore this value and are set to their own default option instead.
            setValue(inputComponents,key,"");

        }
    }

    private void setDefaultValuesFromApplicationConfiguration(InputComponent ic, String key) throws Exception{

        // Only the "fktDatum" key has a configured default. When the configuration value equals
        // "1", the field is set to today's date.
        if ("fktDatum".equals(key)) {
            String value  = ApplicationConfiguration.getInstance().getInvoiceDateDefault();
            if(value != null && value.trim().length() > 0){
                 if("1".equals(value)) ic.setValueAsString(Formathelper.getToday());
            }
        }
    }

    protected void setValue(Map map, String key, String value ) throws Exception {
        if (map.containsKey(key)) {
            InputComponent ic = (InputComponent) map.get(key);
            if (ic instanceof ComboBox) {
                ((ComboBox) ic).setSelectedOptionValue(((ComboBox) ic).getDefaultOptionValue());
            } else {
                ic.setValueAsString(value);
            }

            // Applied after the reset, so the configured default replaces the blank or the combo
            // default.
            setDefaultValuesFromApplicationConfiguration(ic,key);
        }
    }

    /**
     * This int overload skips the configuration defaults; for example, 5 is written as "5".
     */
    protected void setValue(Map map, String key, int value ){
        if (map.containsKey(key)){
            InputComponent ic = (InputComponent)map.get(key);
            ic.setValueAsString(new Integer(value).toString());
        }
    }

    public void updateInputComponent(InputComponent ic, String key, Object object) throws Exception {

        // The value is read through the data mapper for the object's own class; a null object
        // gives a null value.
        Object value = object == null?null:getDataMapper(object.getClass()).getValue(object, key);

        if(ic instanceof AutoNumConceptComboBox){
            ((AutoNumConceptComboBox) ic).setSelectedOptionValue(String.valueOf(value));
        }
        else if(ic instanceof AutoNumDefComboBox){
            ((AutoNumDefComboBox) ic).setSelectedOptionValue(String.valueOf(value));
        }
        else if(ic instanceof BillingDateSelectionField){
            // A null date leaves the date field's current text untouched.
            if(value != null){
                ((DateSelectionField)ic).setValueAsString(Formathelper.getFormattedDate(String.valueOf(value)));
            }
        }
        else if(ic instanceof BillingPercentageField){
            // With its decimals in the field's format: 12.50 shows as "12,50%".
            ic.setValueAsString(value == null ? "" : ((BillingPercentageField) ic).getFormat().format(value) + "%");
        }
        else if(ic instanceof BillingAmountField && value instanceof Long){
            // kept in cents, shown as it is entered (1.234,56)
            ic.setValueAsString(Formathelper.getFormattedAmount((Long) value));
        }
        else if(ic instanceof NumberField){
            // A zero shows as an empty field, e.g. 0 becomes "" and 15 becomes "15".
            String val = String.valueOf(value).trim();
            if("0".equals(val)){
               val = "";
            }
            ic.setValueAsString(val);
        }
        else{
            // Any other component type, and amount fields whose value is not a Long, fall through
            // to the base conversion.
            super.updateInputComponent(ic,key,object);
        }
    }

    /**
     * Copies the screen input onto the object, without validation or saving.
     */
    public void setInputOnObject(Object obj,UIObject screen) throws Exception{
        // Unlike updateObject(Object, UIObject), this does not fetch a bean, validate or call the
        // connector.
        super.updateObject(obj,screen);
    }

    /**
     * Updates the object.
     * @param obj The object.
     * @param key The key, corresponding with the input component.
     * @param ic The input component.
     */
    public void updateObject(Object obj, String key, InputComponent ic) throws IllegalAccessException, InvocationTargetException, Exception {
        // Dates are stored as integers after conversion with ddmmccyyTocddmmyy, and blank input
        // stores 0.
        if (ic instanceof BillingDateSelectionField) {
            String value = ic.getValue();

            if (value != null && value.trim().length() > 0) {
                MethodInvoker.invokeSetter(obj, key, Integer.valueOf(Formathelper.ddmmccyyTocddmmyy(value)));
            } else {
                MethodInvoker.invokeSetter(obj, key, 0);
            }
        } else if (ic instanceof BillingAmountField) {
				// Amounts are unformatted by Formathelper before being set, mirroring
				// getFormattedAmount used when displaying them.
				String value = ic.getValue();
				if (value != null && value.trim().length() > 0) {
					MethodInvoker.invokeSetter(obj, key, Formathelper.getUnFormattedAmount(value));
				} else {
					// Blank amount input stores 0L, keeping the setter's argument a long.
					MethodInvoker.invokeSetter(obj, key, 0L);
				}
		} else {
            // Every other component is copied by the base class.
            super.updateObject(obj, key, ic);
        }
    }

}
