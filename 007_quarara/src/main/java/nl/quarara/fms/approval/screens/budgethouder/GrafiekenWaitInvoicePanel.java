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
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;
import nl.quarara.fms.common.api.meta.ForwardInvoiceBeanMeta;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.vegas.input.Validator;

public class GrafiekenWaitInvoicePanel extends ApproveScreenPanel {
	static final String	INVOICENUMBER	= "invoiceNumber";
	static final String	RELATION		= "relation";
	
	public Field			waitingCode;
	public TextArea			infoText;

	public GrafiekenWaitInvoicePanel(FloatBar buttonBar, RetrieveInvoiceGrafiekenBean invoice, RetrieveInvoiceInfoBean waitInfo, String waitCode, boolean info)
			throws Exception {
		super(new ForwardInvoiceBeanMeta());
		// create header panel
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(665);
		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] {150, 90, 250});				
		panelHeaderGridLayout.add(new Label("invoice-number"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// getFKKPFaktuurStuknummer() must not return null, because toString() is called on it.
		panelHeaderGridLayout.add(addInputComponent(new Field(INVOICENUMBER).setValue(invoice.getFKKPFaktuurStuknummer().toString()).setLength(10), true, true), 0, 1, 1, 1,
				GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(addInputComponent(new Field(RELATION).setValue(invoice.getNaamWoonplaats()).setLength(50), true, true), 0, 2, 1, 1, GRID_FILL_NONE,
				GRID_ANCHOR_WEST);
		panel.addUIObject(panelHeaderGridLayout);
		addUIObject(panel);
		// create waiting code and description
		ESPGridLayout panelSecondHeaderGridLayout = new ESPGridLayout();
		panelSecondHeaderGridLayout.setColumnWidths(new short[] {154, 150, 190});
		waitingCode = createAndAddRejectedReasonsAndWaitingCodesReferenceField("fKRTCodeRedenWachtOp", "waitingcode", "W");	
		panelSecondHeaderGridLayout.add(waitingCode, 0, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The display width is one wider than the 11 characters that can be entered.
		waitingCode.setLength(12);
		waitingCode.setMaxLength(11);
		// In info mode the code is both disabled and read-only, so it can be neither edited nor
		// changed through the lookup.
		if (info) {
			waitingCode.setDisabled(true);
			waitingCode.setReadonly(true);
		}
		addUIObject(panelSecondHeaderGridLayout);
		// create info text area
		infoText = createAndAddTextArea("dOIInformatietekst", "", 100, 12);
		if (info) {
			infoText.setReadonly(true);
		}
		addUIObject(infoText);
		infoText.addValidator(new Validator() {
			public void validate(String value, String label) throws Exception {
				// Input longer than 1200 characters is rejected. The message receives the
				// translated word "input" and the limit.
				if (value.length() > 1200) {
					throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate(
							"tmp-text-to-long", new String[] {
									ESPTranslationContext.getTranslationHelper().translate("input"), "1200"}, true));
				}
			}
		});
		// With no waitInfo, both the waiting code and the text area keep their created values, and
		// waitCode is ignored.
		if (waitInfo != null) {
			waitingCode.setValueAsString(waitCode);
			infoText.setValueAsString(FMSTextAreaHelper.fromDataBase16x75(waitInfo
					.getDOIInformatietekst()));
		}
		addUIObject(buttonBar);
	}

	/**
	 * Toevoegen van een invulveld.
	 * 
	 * @param ic
	 *            the input component
	 * @param discardLabel
	 *            , true or false
	 * @param readonly
	 *            , true or false
	 * @return the new input component
	 * @throws Exception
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

	/**
	 * Overwrites the base updateBean method.
	 * 
	 * @param bean
	 *            The ESP Bean
	 * @throws Exception
	 */
	@Override
	public void updateBean(Object bean) throws Exception {
		super.updateBean(bean);
	}

	/**
	 * Updates the panel from the given API.
	 * 
	 * @param api
	 *            The API
	 * @throws Exception
	 */
	public void updateAmount(Object api) throws Exception {
		super.updatePanel(api);
	}

	/**
	 * Overwrites the updateBean method for the TextArea InputComponent.
	 * 
	 * @param key
	 *            The key
	 * @param uiObject
	 *            The UIObject
	 * @param bean
	 *            The Bean
	 * @throws Exception
	 */
	@Override
	protected void updateBean(String key, UIObject uiObject, Object bean) throws Exception {
		// The text area is stored through toDataBase16x75 and set with the reflected setter. Keep
		// this in step with updateUIObject, which reads it back with fromDataBase16x75.
		if ("dOIInformatietekst".equals(key)) {
			Method setter = getSetter(key);
			String value = ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
			setter
			.invoke(bean, new Object[] {FMSTextAreaHelper.toDataBase16x75(value)});
		} else {
			super.updateBean(key, uiObject, bean);
		}
	}

	/**
	 * Overwrites the updateUIObject method for the TextArea InputComponent.
	 * 
	 * @param key
	 *            The key
	 * @param uiObject
	 *            The UIObject
	 * @param bean
	 *            The Bean
	 * @throws Exception
	 */
	@Override
	protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
		// This reads with fromDataBase16x75 as the counterpart of updateBean, as the constructor
		// does.
		if ("dOIInformatietekst".equals(key)) {
			Method getter = getGetter(key);
			String value = (String) getter.invoke(bean, emptyObjectArray);
			((InputComponent) getInputComponent("dOIInformatietekst")).setValueAsString(FMSTextAreaHelper
					.fromDataBase16x75(value));
		} else {
			super.updateUIObject(key, uiObject, bean);
		}
	}

	public Field getWaitingCode() {
		return this.waitingCode;
	}

	public void setWaitingCode(Field waitingCode) {
		this.waitingCode = waitingCode;
	}

	public TextArea getInfoText() {
		return this.infoText;
	}

	public void setInfoText(TextArea infoText) {
		this.infoText = infoText;
	}
}
