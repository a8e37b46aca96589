/*
 * Reacts to a change of the invoice code on whichever screen the adapter's maintenance panel is
 * showing (create, update or copy). It redraws the invoice-code reference field there with the
 * panel's selected code and marks that screen modified. It shares the panel's justCopied flag with
 * StamcodeChangeListener, so only the first event after a copy, from either listener, is skipped.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;

class FactuurcodeChangeListener implements EventListener {
	final ConceptFacturenEditor panel;
	
	// Shows the factuurcode reference field again on the active screen when the factuurcode changes.
	FactuurcodeChangeListener(final ConceptFacturenEditor panel) {
		this.panel = panel;
	}

	public void event(UIObject uio, String subject) throws Exception {
		ReferenceField factuurcode = (ReferenceField)uio;
		// The value read here is discarded. The redraw below takes the code from
		// getGeselecteerdeFactuurcode.
		factuurcode.getValue();
		
		UIObject targetPanel = null;
		// Any other screen name leaves targetPanel null, so the event is ignored and justCopied
		// stays set.
		if ("create".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen())) {
			targetPanel = panel.adapter.createFactuurScreen;
		} else if ("update".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen())) {
			targetPanel = panel.adapter.updateFactuurScreen;
		} else if ("copy".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen())) {
			targetPanel = panel.adapter.copyFactuurScreen;
		}

		if (targetPanel != null) {
			if (panel.justCopied) {// the first event after a copy is ignored
				// Resetting the flag limits the skip to a single event.
				panel.justCopied = false;
			} else {
				this.panel.showFactuurCodeReferenceField(targetPanel, panel.getGeselecteerdeFactuurcode(), true);
				targetPanel.setModified();	
			}
		}
	}
}
