/*
 * Event listener for a debtor selection. It copies the chosen value into the debtor reference
 * field, then fills fktBurgerservicenr and the debtor description from the relation looked up for
 * the selected stamcode, or clears fktBurgerservicenr.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.RelationHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.beans.Relation;

class DebtorSelectionListener implements EventListener
{
	final ReferenceField debtor;
	final ConceptFacturenAdapter$3 panel;

	public void event(UIObject object, String path) throws Exception
	{
		ReferenceField REBunrField = (ReferenceField)object;
		// The value is copied before the lookup, so the debtor field holds the selection even when
		// the FMS branch is skipped or the lookup throws.
		debtor.setValueAsString(REBunrField.getValue());
		// A blank value or a FisFms setting other than "FMS" only empties fktBurgerservicenr.
		if (REBunrField.getValue().trim().length() > 0 && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS"))
		{
			Relation deRelatie = RelationHelper.getRelation(BillingConnectionHelper.getAS400Connection(), panel.getGeselecteerdeStamcode(), REBunrField.getValue());
			panel.setValueInputComponent("fktBurgerservicenr", deRelatie.getBurgerServiceNummer().toString());
			debtor.setDescription(deRelatie.getName());
		}
		else
			panel.setValueInputComponent("fktBurgerservicenr", "");
	}

	DebtorSelectionListener(ConceptFacturenAdapter$3 panel, ReferenceField referenceField)
	{
		super();
		this.panel = panel;
		debtor = referenceField;
	}
}
