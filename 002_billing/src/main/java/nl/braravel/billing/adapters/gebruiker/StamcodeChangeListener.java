/*
 * Event listener that, on a stamcode change, picks the create, update or copy screen matching the
 * maintenance panel's current screen. It redraws that screen's relation reference field for the
 * newly selected stamcode and marks the screen modified. The first event after a copy only resets
 * the panel's justCopied flag.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.UIObject;

class StamcodeChangeListener implements EventListener
{
	final ConceptFacturenAdapter$3 panel;

	public void event(UIObject object, String path) throws Exception
	{
		ComboBox stamcodeComboBox = (ComboBox)object;
		stamcodeComboBox.getSelectedOptionValue();
		UIObject updateScreen = null;
		// Other screen names leave updateScreen null, so the event does nothing.
		if ("create".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen()))
			updateScreen = panel.adapter.createFactuurScreen;
		else if ("update".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen()))
			updateScreen = panel.adapter.updateFactuurScreen;
		else if ("copy".equals(panel.adapter.factuurMaintenancePanel.getCurrentScreen()))
			updateScreen = panel.adapter.copyFactuurScreen;
		if (updateScreen != null)
		{
			// the first change right after a copy does not refresh the relation field
			if (panel.justCopied)
				panel.justCopied = false;
			else
			{
				panel.showRelationReferenceField(updateScreen, panel.getGeselecteerdeStamcode(), true);
				updateScreen.setModified();
			}
		}
	}

	StamcodeChangeListener(ConceptFacturenAdapter$3 panel)
	{
		super();
		this.panel = panel;
	}
}
