/*
 * Event listener that, on an invoice-code change, picks the create, update or copy screen matching
 * the maintenance panel's current screen. It redraws that screen's invoice-code reference field
 * for the selected code and marks the screen modified. The first event after a copy only resets
 * the panel's justCopied flag.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;

class FactuurCodeChangeListener implements EventListener
{
	final ConceptFacturenAdapter$3 panel;

	public void event(UIObject object, String path) throws Exception
	{
		ReferenceField factuurcodeReferenceField = (ReferenceField)object;
		factuurcodeReferenceField.getValue();
		UIObject updateScreen = null;
		// Any other current screen leaves updateScreen null, so the event does nothing.
		if ("create".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen()))
			updateScreen = panel.adapter.createFactuurScreen;
		else if ("update".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen()))
			updateScreen = panel.adapter.updateFactuurScreen;
		else if ("copy".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen()))
			updateScreen = panel.adapter.copyFactuurScreen;
		if (updateScreen != null)
		{
			// the first change right after a copy does not refresh the invoice code field
			if (panel.justCopied)
				panel.justCopied = false;
			else
			{
				panel.showFactuurCodeReferenceField(updateScreen, panel.getGeselecteerdeFactuurcode(), true);
				updateScreen.setModified();
			}
		}
	}

	FactuurCodeChangeListener(ConceptFacturenAdapter$3 panel)
	{
		super();
		this.panel = panel;
	}
}
