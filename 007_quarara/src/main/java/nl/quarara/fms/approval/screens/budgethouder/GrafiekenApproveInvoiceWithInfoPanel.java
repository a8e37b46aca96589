/*
 * Builds the panel where an approver enters information text with a charts invoice. It is bound to
 * a ForwardInvoiceBeanMeta bean. The invoice header comes first, then a bordered body with an
 * empty grid and the text area, then the caller's button bar. The information text is converted to
 * database form when written to the bean and converted back when shown. All other fields use the
 * base class binding.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.lang.reflect.Method;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.meta.ForwardInvoiceBeanMeta;
import nl.quarara.fms.common.uiobjects.referencefields.ApproveUserReferenceField;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.vegas.input.Validator;

/**
 * Panel Met text input veld, voor grafieken
 */
public class GrafiekenApproveInvoiceWithInfoPanel extends ApproveScreenPanel
{
	private TextArea textArea;

	public GrafiekenApproveInvoiceWithInfoPanel(FloatBar buttonBar, RetrieveInvoiceGrafiekenBean invoice) throws Exception
	{
		super(new ForwardInvoiceBeanMeta());
		addInvoiceHeader(invoice, 690);
		
		Panel bodyPanel = new Panel();
		bodyPanel.setForceBorder(true);
		bodyPanel.setWidth(690);
		// The grid has column widths but no children. It only adds layout space above the text
		// area.
		ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
		panelBodyGridLayout.setColumnWidths(new short[]{ 120, 90, 250 });
		bodyPanel.addUIObject(panelBodyGridLayout);

		bodyPanel.addUIObject(textArea = createAndAddTextArea("dOIInformatietekst", DISCARD_LABEL, 86, 13));
		// Limits the text to 1200 characters. The error message is translated with "input" and
		// "1200" filled into tmp-text-to-long. Unlike the forward panel, this validator has no
		// line-format check.
		textArea.addValidator(new Validator()
		{
			@Override
			public void validate(String value, String alias) throws Exception
			{
				if (value.length() > 1200)
				{
					throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("tmp-text-to-long", new String[] { ESPTranslationContext.getTranslationHelper().translate("input"), "1200" }, true));
				}
			}
		});
		addUIObject(bodyPanel);
		addUIObject(buttonBar);
	}

	/**
	 * Returns the raw text as typed, not the converted form written to the bean.
	 */
	public String getText()
	{
		return ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
	}

	/**
	 * Marks the base reference field mandatory. The constructor itself creates no such field.
	 */
	@Override
	protected ApproveUserReferenceField createAndAddApproveUserReferenceField(String beanField, String language, RetrieveInvoiceBean invoice) throws Exception
	{
		ApproveUserReferenceField approveUserReferenceField = super.createAndAddApproveUserReferenceField(beanField, language, invoice);
		approveUserReferenceField.setMandatory(true);
		return approveUserReferenceField;
	}

	@Override
	protected void updateBean(String beanField, UIObject uiObject, Object beanObject) throws Exception
	{
		// Converts the information text with toDataBase16x75 before setting it on the bean by
		// reflection. Other fields are handled by the base class.
		if ("dOIInformatietekst".equals(beanField))
		{
			final Method setter = getSetter(beanField);
			String text = ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
			setter.invoke(beanObject, FMSTextAreaHelper.toDataBase16x75(text));
		}
		else
		{
			super.updateBean(beanField, uiObject, beanObject);
		}
	}

	@Override
	protected void updateUIObject(String beanField, UIObject uiObject, Object beanObject) throws Exception
	{
		// Converts the stored text back with fromDataBase16x75 before putting it in the text area.
		if ("dOIInformatietekst".equals(beanField))
		{
			final Method getter = getGetter(beanField);
			String result = (String) getter.invoke(beanObject, emptyObjectArray);		
			((InputComponent) getInputComponent("dOIInformatietekst")).setValueAsString(FMSTextAreaHelper.fromDataBase16x75(result));		
		}	
		else
		{
			super.updateUIObject(beanField, uiObject, beanObject);
		}
	}
	
}
