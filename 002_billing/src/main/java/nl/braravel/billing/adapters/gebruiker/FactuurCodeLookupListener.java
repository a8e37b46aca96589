/*
 * Event listener that copies the selected invoice code into the invoice-code field. In FMS mode it
 * retrieves that code's settings to fill the fktBlokkeerAanmaning and fktBlokkeerAutoBet inputs;
 * otherwise both inputs are emptied.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.helpers.FactuurCodeHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.api.RetrieveFactuurCode;

class FactuurCodeLookupListener implements EventListener
{
	final ReferenceField factuurCode;
	final ConceptFacturenAdapter$3 panel;

	public void event(UIObject object, String path) throws Exception
	{
		ReferenceField factuurcodeReferenceField = (ReferenceField)object;
		factuurCode.setValueAsString(factuurcodeReferenceField.getValue());
		// The lookup needs a non-blank value and getFisFms() equal to "FMS" ignoring case; the
		// trimmed value is used as the key.
		if (factuurcodeReferenceField.getValue().trim().length() > 0 && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS"))
		{
			RetrieveFactuurCode factuurcode = FactuurCodeHelper.retrieveFactuurCode(BillingConnectionHelper.getAS400Connection(), factuurcodeReferenceField.getValue().trim());
			// Both retrieved values are converted with toString(), so each must be non-null here.
			panel.setValueInputComponent("fktBlokkeerAanmaning", factuurcode.getFaktBlokkeerAanmJN().toString());
			panel.setValueInputComponent("fktBlokkeerAutoBet", factuurcode.getFaktBlokkeerBetInkas().toString());
		}
		else
		{
			// A blank value or a non-FMS setting empties both inputs, so settings from an earlier
			// code do not remain on screen.
			panel.setValueInputComponent("fktBlokkeerAanmaning", "");
			panel.setValueInputComponent("fktBlokkeerAutoBet", "");
		}
	}

	FactuurCodeLookupListener(ConceptFacturenAdapter$3 panel, ReferenceField referenceField)
	{
		super();
		this.panel = panel;
		factuurCode = referenceField;
	}
}
