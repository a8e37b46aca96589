/*
 * Builds the decline screen for an invoice from four parts, added in this order: a bordered header
 * with the invoice number and relation name as read-only fields, a grid holding the decline-reason
 * reference field, a free-text area limited to 1200 characters, and the caller's button bar.
 * Moving values between the panel and a bean goes through the base class for every key except the
 * text area. That key is converted to FMSTextAreaHelper's 16x75 database form when written to the
 * bean and back from it when shown.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.lang.reflect.Method;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.meta.DeclineInvoiceBeanMeta;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.vegas.input.Validator;

public class GrafiekenDeclineInvoicePanel extends ApproveScreenPanel {
	/**
	 * Keys of the two read-only header fields; they are not bound to bean properties by name like
	 * the other keys.
	 */
	static final String INVOICENUMBER = "invoiceNumber";
	static final String RELATION = "relation";
	public Field rejectedReason;
	public TextArea infoText;

	public GrafiekenDeclineInvoicePanel(FloatBar buttonBar, RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		super(new DeclineInvoiceBeanMeta());

		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(665);

		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] { 150, 90, 250 });

		panelHeaderGridLayout.add(new Label("invoice-number"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(addInputComponent(
				new Field(INVOICENUMBER).setValue(invoice.getFKKPFaktuurStuknummer().toString()).setLength(10), true,
				true), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field(RELATION).setValue(invoice.getNaamWoonplaats()).setLength(50), true, true),
				0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel.addUIObject(panelHeaderGridLayout);

		addUIObject(panel);

		ESPGridLayout panelSecondHeaderGridLayout = new ESPGridLayout();
		panelSecondHeaderGridLayout.setColumnWidths(new short[] { 154, 150, 190 });

		// The reason field sits in row 0 and spans two columns; the field is also kept in
		// rejectedReason so callers can read the chosen code.
		panelSecondHeaderGridLayout.add(rejectedReason = createAndAddRejectedReasonsAndWaitingCodesReferenceField(
				"aRACodeRedenAfkeuren", "reason-decline", "A"), 0, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		addUIObject(panelSecondHeaderGridLayout);

		addUIObject(infoText = createAndAddTextArea("aIRInformatieTekst", "", 76, 16));

		// Rejects text longer than 1200 characters, so 1200 passes and 1201 throws; the same 1200
		// is passed as a message argument, so both must change together.
		infoText.addValidator(new Validator() {
			@Override
			public void validate(String value, String label) throws Exception {
				if (value.length() > 1200) {
					throw new UserMessageException(
							ESPTranslationContext.getTranslationHelper().translate("tmp-text-to-long",
									new String[] { ESPTranslationContext.getTranslationHelper().translate("input"),
											"1200" }, true));
				}
			}
		});
		addUIObject(buttonBar);
	}

	/**
	 * Each flag is applied only when true, so passing false leaves the component's own setting as
	 * it was instead of clearing it; the component still joins inputComponents either way.
	 */
	@Override
	protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel, boolean readonly)
			throws Exception {
		if (discardLabel) {
			ic.setDiscardLabel(discardLabel);
		}
		if (readonly) {
			ic.setReadonly(readonly);
		}
		inputComponents.add(ic);
		return ic;
	}

	@Override
	public void updateBean(Object bean) throws Exception {
		super.updateBean(bean);
	}

	public void updateAmount(Object api) throws Exception {
		super.updatePanel(api);
	}

	@Override
	protected void updateBean(String key, UIObject uiObject, Object bean) throws Exception {
		// The text area value is converted to the 16x75 database form before the reflective setter
		// stores it; every other key uses the inherited binding.
		if ("aIRInformatieTekst".equals(key)) {
			Method setter = getSetter(key);
			String value = ((InputComponent) getInputComponent("aIRInformatieTekst")).getValue();
			setter.invoke(bean, FMSTextAreaHelper.toDataBase16x75(value));
		} else {
			super.updateBean(key, uiObject, bean);
		}
	}

	@Override
	protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
		// Reverse of updateBean: the stored value is read through the reflective getter and
		// converted back from the 16x75 form before it is shown.
		if ("aIRInformatieTekst".equals(key)) {
			Method getter = getGetter(key);
			String value = (String) getter.invoke(bean, emptyObjectArray);
			((InputComponent) getInputComponent("aIRInformatieTekst"))
					.setValueAsString(FMSTextAreaHelper.fromDataBase16x75(value));
		} else {
			super.updateUIObject(key, uiObject, bean);
		}
	}

	public Field getRejectedReason() {
		return rejectedReason;
	}

	public void setRejectedReason(Field rejectedReason) {
		this.rejectedReason = rejectedReason;
	}

	public TextArea getInfoText() {
		return infoText;
	}

	public void setInfoText(TextArea infoText) {
		this.infoText = infoText;
	}

}
