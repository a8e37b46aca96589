/*
 * Enables or disables the crediting-reason field each time the crediting combo changes. Choosing
 * "J" enables it, and makes it mandatory when the application configuration requires a reason for
 * crediting. Any other value disables it and clears the mandatory flag.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.uiobjects.combobox.JNField;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.UIObject;

class CrediterenChangeListener implements EventListener {
	final Field redeCrediteren;
	final ConceptFacturenEditor panel;
	
	CrediterenChangeListener(final ConceptFacturenEditor panel, final Field redeCrediteren) {
		this.panel = panel;
		this.redeCrediteren = redeCrediteren;
	}

	public void event(UIObject eventSourceComponent, String subject) throws Exception {
		JNField uio = (JNField)eventSourceComponent;
		// The constant comes first in the comparison, so a null value falls through to the disable
		// branch.
		if ("J".equals(uio.getValue())) {
			redeCrediteren.setDisabled(false);
			if (ApplicationConfiguration.getInstance().getReasonCreditingRequired()) {
				redeCrediteren.setMandatory(true);
			}
		} else {
			// Mandatory is cleared together with disabling, so the field is not left required
			// while the user cannot fill it in.
			redeCrediteren.setDisabled(true);
			redeCrediteren.setMandatory(false);
		}
	}
}
