/*
 * Handles a selection made through the invoice-code reference lookup. The chosen code is copied
 * into the editor's invoice-code field. In FMS mode the code's settings are read over the AS400
 * connection and fill the dunning-block and automatic-payment-block inputs. With a blank code or
 * another back end, both inputs are cleared instead.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.helpers.FactuurCodeHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.api.RetrieveFactuurCode;

class FactuurCodeReferenceListener implements EventListener {
	final ReferenceField factuurCode;
	final ConceptFacturenEditor panel;
	
	FactuurCodeReferenceListener(final ConceptFacturenEditor panel, final ReferenceField factuurCode) {
		this.panel = panel;
		this.factuurCode = factuurCode;
	}
	
	public void event(UIObject eventSourceComponent, String subject) throws Exception {
		ReferenceField uio = (ReferenceField)eventSourceComponent;// necessary to get new selected value
		// The code is stored untrimmed, but the lookup below uses the trimmed value, so
		// surrounding spaces do not affect which settings are found.
		factuurCode.setValueAsString(uio.getValue());
		
		if (uio.getValue().trim().length() > 0 && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS")) {		
		    
			RetrieveFactuurCode rfc = FactuurCodeHelper.retrieveFactuurCode(BillingConnectionHelper.getAS400Connection(), uio.getValue().trim());			
			// Both flags are written as the toString of the values the helper returns, so the
			// inputs show exactly what is stored for that invoice code.
			panel.setValueInputComponent("fktBlokkeerAanmaning", rfc.getFaktBlokkeerAanmJN().toString());
			panel.setValueInputComponent("fktBlokkeerAutoBet", rfc.getFaktBlokkeerBetInkas().toString());
		} else {
			panel.setValueInputComponent("fktBlokkeerAanmaning", "");
			panel.setValueInputComponent("fktBlokkeerAutoBet", "");
		}
	}
}
