/*
 * Shows the information screen for one invoice: a header at width 690 from addInvoiceHeader, then
 * a body that infoScreen builds from the forwarded-information collection, then the button bar.
 * The two constructors differ only in the type of invoice bean they read. Components are
 * registered through the addInputComponent override. The updateUIObject override converts the
 * information text with FMSTextAreaHelper before it is shown.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.lang.reflect.Method;
import java.util.Collection;

import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.ApproveInvoiceScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceInfoBeanMeta;
import nl.quarara.fms.common.util.FMSTextAreaHelper;

public class InvoiceInfoPanel extends ApproveInvoiceScreenPanel
{
	static final String INVOICENUMBER = "invoiceNumber";

	static final String RELATION = "relation";

	String factNr;

	String credNaam;

	public InvoiceInfoPanel(FloatBar buttonBar, RetrieveInvoiceBean invoice,
			Collection infoForwardedCollection) throws Exception
	{
		super(new RetrieveInvoiceInfoBeanMeta());
		// The document number must be non-null, because toString is called on it.
		this.factNr = invoice.getFKKPFaktuurStuknummer().toString();
		this.credNaam = invoice.getNaamWoonplaats();

		addInvoiceHeader(invoice, 690);

		buildScreen(buttonBar, infoForwardedCollection);
	}

	public InvoiceInfoPanel(FloatBar buttonBar, RetrieveApprovedInvoiceAllInOneBean invoice,
			Collection infoForwardedCollection) throws Exception
	{
		super(new RetrieveInvoiceInfoBeanMeta());
		this.factNr = invoice.getFKKPFaktuurStuknummer().toString();
		this.credNaam = invoice.getNaamWoonplaats();

		addInvoiceHeader(invoice, 690);

		buildScreen(buttonBar, infoForwardedCollection);
	}

	private void buildScreen(FloatBar buttonBar, Collection infoForwardedCollection) throws Exception
	{
		Panel bodyPanel = infoScreen(infoForwardedCollection);

		addUIObject(bodyPanel);
		addUIObject(buttonBar);
	}

	@Override
	protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel,
			boolean readonly) throws Exception
	{
		// Only a true flag is applied, so a false argument leaves the component's current setting
		// as it is.
		if (discardLabel)
		{
			ic.setDiscardLabel(discardLabel);
		}
		if (readonly)
		{
			ic.setReadonly(readonly);
		}
		// Every component is recorded in inputComponents, whatever the flags.
		inputComponents.add(ic);
		return ic;
	}

	@Override
	protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception
	{
		if ("dOIInformatietekst".equals(key))
		{
			// The getter for the key is found by reflection and called with no arguments, and its
			// result is cast to String; the stored text is converted by fromDataBase16x75 before
			// it is shown.
			Method getter = getGetter(key);
			String value = (String) getter.invoke(bean, emptyObjectArray);
			((InputComponent) getInputComponent("dOIInformatietekst"))
					.setValueAsString(FMSTextAreaHelper.fromDataBase16x75(value));
		}
		else
		{
			// Every other key uses the base class's update.
			super.updateUIObject(key, uiObject, bean);
		}
	}

}
