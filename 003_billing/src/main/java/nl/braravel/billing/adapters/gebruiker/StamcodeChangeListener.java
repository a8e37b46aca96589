/*
 * Reacts to a stamcode change on whichever screen the adapter's maintenance panel is showing
 * (create, update or copy). It redraws the relation reference field there for the selected
 * stamcode and marks that screen modified. It mirrors FactuurcodeChangeListener and shares the
 * panel's justCopied flag with it.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.UIObject;

class StamcodeChangeListener implements EventListener {
	final ConceptFacturenEditor panel;
	
	// Shows the relation reference field again on the active screen when the stamcode changes.
	StamcodeChangeListener(final ConceptFacturenEditor panel) {
		this.panel = panel;
	}

	public void event(UIObject uio, String subject) throws Exception {
		ComboBox stamcode = (ComboBox)uio;
		// The selected value is read and discarded. The redraw below takes the stamcode from
		// getGeselecteerdeStamcode.
		stamcode.getSelectedOptionValue();
		
		UIObject targetPanel = null;
		// On any other screen, targetPanel stays null, so nothing is redrawn and justCopied is
		// left set.
		if ("create".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen())) {
			targetPanel = panel.adapter.createFactuurScreen;
		} else if ("update".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen())) {
			targetPanel = panel.adapter.updateFactuurScreen;
		} else if ("copy".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen())) {
			targetPanel = panel.adapter.copyFactuurScreen;
		}

		if (targetPanel != null) {
			if (panel.justCopied) {// the first event after a copy is ignored
				panel.justCopied = false;
			} else {
				// The last argument is true, and the same value is passed by the invoice-code
				// listener when it redraws its field.
				this.panel.showRelationReferenceField(targetPanel, panel.getGeselecteerdeStamcode(), true);
				targetPanel.setModified();	
			}
		}
	}
}
