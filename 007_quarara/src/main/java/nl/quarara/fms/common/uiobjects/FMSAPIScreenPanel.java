package nl.quarara.fms.common.uiobjects;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.DateField;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.meta.BeanFieldMeta;
import nl.quarara.fms.common.api.meta.BeanMeta;
import nl.quarara.fms.common.apihelpers.MasterCodeFormatHelper;
import nl.quarara.fms.common.helpers.ConfirmHelper;
import nl.quarara.fms.common.helpers.NumberHelper;
import nl.quarara.fms.common.uiobjects.referencefields.ApproveUserReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.RejectionReasonsAndWaitingCodesReferenceField;

/**
 * Panel of an FMS screen whose input components show the fields of a bean (a snapshot of an FMS
 * program) described by a BeanMeta. An input component is bound to the bean field of its name:
 * updatePanel(bean) shows the values of the bean, updateBean(bean) copies the input back into
 * it. Subclasses convert single fields by overriding updateUIObject / updateBean for a key.
 */
public class FMSAPIScreenPanel extends FMSAPIPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Label of a component created by the createAndAdd methods that shows no label of its own
	 * (the panel places a Label beside it).
	 */
	public static final String DISCARD_LABEL = "#D$SC$L%B&%(L)";

	protected static final Object[] emptyObjectArray = new Object[0];

	private static final String FMS_DATE_PATTERN = "yyyyMMdd";

	protected BeanMeta beanMeta;

	/**
	 * The class of the bean last shown or updated; getGetter and getSetter look in it.
	 */
	protected transient Class beanClass;

	public FMSAPIScreenPanel(BeanMeta beanMeta) {
		this.beanMeta = beanMeta;
	}

	public BeanMeta getBeanMeta() {
		return beanMeta;
	}

	/**
	 * @return the meta data of the bean field, or null when the bean has no field of this name
	 */
	protected BeanFieldMeta getBeanFieldMeta(String key) {
		if (beanMeta == null || key == null) {
			return null;
		}
		return beanMeta.getBeanFieldMeta(key);
	}

	/**
	 * Registers the input component of the panel; the flags are only switched on, never off.
	 */
	protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel, boolean readonly) throws Exception {
		if (discardLabel) {
			ic.setDiscardLabel(true);
		}
		if (readonly) {
			ic.setReadonly(true);
		}
		inputComponents.add(ic);
		return ic;
	}

	/**
	 * Names the component after the bean field, gives it the label (none for DISCARD_LABEL or "")
	 * and the length of the field, and registers it.
	 */
	protected InputComponent prepare(InputComponent ic, String key, String label, boolean readonly) throws Exception {
		ic.setName(key);
		boolean discardLabel = label == null || label.length() == 0 || DISCARD_LABEL.equals(label);
		if (!discardLabel) {
			ic.setLabel(label);
		}
		BeanFieldMeta meta = getBeanFieldMeta(key);
		if (meta != null && meta.getFieldLength() > 0 && !(ic instanceof CheckBox) && !(ic instanceof DateField)) {
			ic.setLength(meta.getFieldLength());
			if (ic instanceof Field) {
				((Field) ic).setMaxLength(meta.getFieldLength());
			}
		}
		return addInputComponent(ic, discardLabel, readonly);
	}

	protected Field createAndAddField(String key, String label, boolean readonly) throws Exception {
		Field field = new Field(key);
		prepare(field, key, label, readonly);
		return field;
	}

	protected Field createAndAddField(String key, String label, boolean readonly, String type) throws Exception {
		Field field = createAndAddField(key, label, readonly);
		field.setType(type);
		return field;
	}

	/**
	 * A field for a code of an FMS master code (e.g. "C " creditors); the code is shown as FMS
	 * formats it.
	 */
	protected Field createAndAddMastercodeField(final String key, final String masterCode, String label, boolean readonly) throws Exception {
		Field field = new Field(key) {
			private static final long serialVersionUID = 1L;

			public void setValueAsString(String value) {
				String formatted = value;
				if (value != null && value.trim().length() > 0) {
					try {
						formatted = MasterCodeFormatHelper.getFormattedMasterCode(masterCode, value);
					} catch (Exception e) {
						formatted = value;
					}
				}
				super.setValueAsString(formatted);
			}
		};
		prepare(field, key, label, readonly);
		field.setType(Field.TYPE_UPPER);
		return field;
	}

	protected Field createAndAddDecimalField(String key, String label, boolean readonly) throws Exception {
		BeanFieldMeta meta = getBeanFieldMeta(key);
		DecimalField field = meta == null ? new DecimalField(key) : new DecimalField(key, meta.getFieldLength(), meta.getDecimals(), true);
		field.setNullable(true);
		prepare(field, key, label, readonly);
		return field;
	}

	protected CheckBox createAndAddCheckBox(String key, String label, boolean readonly) throws Exception {
		CheckBox checkBox = new CheckBox(key);
		prepare(checkBox, key, label, readonly);
		return checkBox;
	}

	protected DateSelectionField createAndAddDateSelectionField(String key, String label, boolean readonly) throws Exception {
		DateSelectionField field = new DateSelectionField(key);
		prepare(field, key, label, readonly);
		return field;
	}

	protected TextArea createAndAddTextArea(String key, String label, int length, int height) throws Exception {
		TextArea textArea = new TextArea(key, TextArea.TYPE_PLAIN);
		prepare(textArea, key, label, false);
		textArea.setLength(length);
		textArea.setHeight(height);
		return textArea;
	}

	/**
	 * A field to choose a user who may approve, e.g. the one an invoice is forwarded to.
	 */
	protected ApproveUserReferenceField createAndAddApproveUserReferenceField(String key, String label, RetrieveInvoiceBean invoice) throws Exception {
		return createAndAddApproveUserReferenceField(key, label, false);
	}

	protected ApproveUserReferenceField createAndAddApproveUserReferenceField(String key, String label, RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		return createAndAddApproveUserReferenceField(key, label, false);
	}

	protected ApproveUserReferenceField createAndAddApproveUserReferenceField(String key, String label, boolean readonly) throws Exception {
		ApproveUserReferenceField field = new ApproveUserReferenceField(DISCARD_LABEL.equals(label) ? key : label);
		prepare(field, key, label, readonly);
		field.setLength(12);
		field.setMaxLength(10);
		return field;
	}

	/**
	 * A field to choose the reason of a rejection ("A" the invoice, "T" this location) or the
	 * code of a hold ("W").
	 */
	protected RejectionReasonsAndWaitingCodesReferenceField createAndAddRejectedReasonsAndWaitingCodesReferenceField(String key, String label,
			String reasonType) throws Exception {
		RejectionReasonsAndWaitingCodesReferenceField field = new RejectionReasonsAndWaitingCodesReferenceField(DISCARD_LABEL.equals(label) ? key
				: label, reasonType);
		prepare(field, key, label, false);
		return field;
	}

	/**
	 * As createAndAddRejectedReasonsAndWaitingCodesReferenceField, with the description shown
	 * beside the code.
	 */
	protected RejectionReasonsAndWaitingCodesReferenceField createAndAddRejectedReasonsAndWaitingCodesReferenceFieldII(String key, String label,
			String reasonType) throws Exception {
		RejectionReasonsAndWaitingCodesReferenceField field = createAndAddRejectedReasonsAndWaitingCodesReferenceField(key, label, reasonType);
		field.showDescription(true);
		return field;
	}

	/**
	 * @return the field, made read-only
	 */
	protected Field readOnly(Field field) {
		field.setReadonly(true);
		return field;
	}

	/**
	 * @return the field, shown without its label
	 */
	protected Field discardLabel(Field field) {
		field.setDiscardLabel(true);
		return field;
	}

	/**
	 * @return the value of the input component of the key, or null when there is none
	 */
	public String getValue(String key) {
		UIObject uiObject = getInputComponent(key);
		if (uiObject instanceof InputComponent) {
			return ((InputComponent) uiObject).getValue();
		}
		return null;
	}

	public void setValue(String key, String value) {
		UIObject uiObject = getInputComponent(key);
		if (uiObject instanceof InputComponent) {
			((InputComponent) uiObject).setValueAsString(value);
		}
	}

	private static String getPropertyName(String key) {
		return Character.toUpperCase(key.charAt(0)) + key.substring(1);
	}

	/**
	 * @return the getter of the bean field in the bean class last shown or updated
	 */
	protected Method getGetter(String key) throws Exception {
		return beanClass.getMethod("get" + getPropertyName(key), new Class[0]);
	}

	/**
	 * @return the one-argument setter of the bean field in the bean class last shown or updated
	 */
	protected Method getSetter(String key) throws Exception {
		String name = "set" + getPropertyName(key);
		Method[] methods = beanClass.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1) {
				return methods[i];
			}
		}
		throw new NoSuchMethodException(beanClass.getName() + "." + name);
	}

	/**
	 * Copies the values of the input components into the bean fields of their names.
	 */
	public void updateBean(Object bean) throws Exception {
		beanClass = bean.getClass();
		Iterator iter = inputComponents.iterator();
		while (iter.hasNext()) {
			UIObject uiObject = (UIObject) iter.next();
			String key = getKey(uiObject);
			if (getBeanFieldMeta(key) != null) {
				updateBean(key, uiObject, bean);
			}
		}
	}

	/**
	 * Copies the value of one input component into the bean field, converted to the type of the
	 * field.
	 */
	protected void updateBean(String key, UIObject uiObject, Object bean) throws Exception {
		beanClass = bean.getClass();
		if (!(uiObject instanceof InputComponent)) {
			return;
		}
		Method setter = getSetter(key);
		Class type = setter.getParameterTypes()[0];
		InputComponent ic = (InputComponent) uiObject;
		Object value;
		if (ic instanceof CheckBox) {
			boolean checked = ((CheckBox) ic).isChecked();
			String old = (String) getGetter(key).invoke(bean, emptyObjectArray);
			if (old != null && (old.trim().equalsIgnoreCase("J") || old.trim().equalsIgnoreCase("N"))) {
				value = checked ? "J" : "N";
			} else {
				value = checked ? "1" : "0";
			}
		} else if (ic instanceof DateField && BigDecimal.class.equals(type)) {
			Date date = ((DateField) ic).getValueAsDate();
			value = date == null ? new BigDecimal(0) : new BigDecimal(new SimpleDateFormat(FMS_DATE_PATTERN).format(date));
		} else if (ic instanceof DecimalField && BigDecimal.class.equals(type)) {
			BigDecimal decimal = ((DecimalField) ic).getBigDecimal();
			value = decimal == null ? new BigDecimal(0) : decimal;
		} else if (BigDecimal.class.equals(type)) {
			String text = ic.getValue();
			value = text == null || text.trim().length() == 0 ? new BigDecimal(0) : NumberHelper.parse(text.trim(), FMSConnectionHelper
					.getAmountPunctuation());
		} else {
			value = ic.getValue() == null ? "" : ic.getValue();
		}
		setter.invoke(bean, new Object[] { value });
	}

	/**
	 * Shows the values of the bean fields in the input components of their names.
	 */
	public void updatePanel(Object bean) throws Exception {
		beanClass = bean.getClass();
		Iterator iter = inputComponents.iterator();
		while (iter.hasNext()) {
			UIObject uiObject = (UIObject) iter.next();
			String key = getKey(uiObject);
			if (getBeanFieldMeta(key) != null) {
				updateUIObject(key, uiObject, bean);
			}
		}
	}

	/**
	 * Shows the value of one bean field in the input component.
	 */
	protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
		beanClass = bean.getClass();
		if (!(uiObject instanceof InputComponent)) {
			return;
		}
		Object value = getGetter(key).invoke(bean, emptyObjectArray);
		InputComponent ic = (InputComponent) uiObject;
		if (ic instanceof CheckBox) {
			((CheckBox) ic).setValue(ConfirmHelper.isConfirm(value == null ? null : value.toString()));
		} else if (ic instanceof DateField && value instanceof BigDecimal) {
			String text = ((BigDecimal) value).toPlainString();
			if (((BigDecimal) value).signum() == 0 || text.length() < 8) {
				ic.setValueAsString("");
			} else {
				((DateField) ic).setValue(new SimpleDateFormat(FMS_DATE_PATTERN).parse(text.substring(text.length() - 8)));
			}
		} else if (ic instanceof DecimalField && value instanceof BigDecimal) {
			((DecimalField) ic).setValue((BigDecimal) value);
		} else if (value instanceof BigDecimal) {
			// with the decimal separator that updateBean reads (NumberHelper.parse), all decimals kept
			ic.setValueAsString(((BigDecimal) value).toPlainString().replace('.', FMSConnectionHelper.getAmountPunctuation().charAt(0)));
		} else {
			ic.setValueAsString(value == null ? "" : value.toString().trim());
		}
	}
}
