/*
 * Event listener that, when the debtor value changes, looks up the relation for the selected
 * stamcode and that value. It then fills the fktBurgerservicenr input and the debtor description,
 * or clears fktBurgerservicenr when no lookup is done.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.RelationHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.beans.Relation;

class DebtorChangeListener implements EventListener
{
	final ReferenceField debtor;
	final ConceptFacturenAdapter$3 panel;

	public void event(UIObject object, String path) throws Exception
	{
		ReferenceField REBunrField = (ReferenceField)object;
		// The lookup runs only for a non-blank value when getFisFms() equals "FMS" ignoring case.
		// In every other case fktBurgerservicenr is emptied and the description is left as it was.
		if (REBunrField.getValue().trim().length() > 0 && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS"))
		{
			// The panel's currently selected stamcode and the entered value together form the
			// lookup key.
			Relation deRelatie = RelationHelper.getRelation(BillingConnectionHelper.getAS400Connection(), panel.getGeselecteerdeStamcode(), REBunrField.getValue());
			panel.setValueInputComponent("fktBurgerservicenr", deRelatie.getBurgerServiceNummer().toString());
			debtor.setDescription(deRelatie.getName());
		}
		else
			panel.setValueInputComponent("fktBurgerservicenr", "");
	}

	DebtorChangeListener(ConceptFacturenAdapter$3 panel, ReferenceField referenceField)
	{
		super();
		this.panel = panel;
		debtor = referenceField;
	}
}
