/*
 * Event listener that enables the crediting-reason field when the crediting input holds "J" and
 * disables it for any other value.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.uiobjects.combobox.JNField;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.UIObject;

class CreditingChoiceListener implements EventListener
{
	final Field redeCrediteren;
	final ConceptFacturenAdapter$3 panel;

	public void event(UIObject object, String path) throws Exception
	{
		JNField inputfield = (JNField)object;
		if ("J".equals(inputfield.getValue()))
		{
			redeCrediteren.setDisabled(false);
			// The reason becomes mandatory only when the configuration requires it; otherwise the
			// mandatory flag keeps its earlier value.
			if (ApplicationConfiguration.getInstance().getReasonCreditingRequired())
				redeCrediteren.setMandatory(true);
		}
		else
		{
			redeCrediteren.setDisabled(true);
			// Any value other than "J", null included, disables the field and clears the mandatory
			// flag.
			redeCrediteren.setMandatory(false);
		}
	}

	CreditingChoiceListener(ConceptFacturenAdapter$3 panel, Field field)
	{
		super();
		this.panel = panel;
		redeCrediteren = field;
	}
}
