/*
 * Handles a selection made through the debtor reference lookup. It first copies the chosen value
 * into the editor's debtor field. In FMS mode it then fills the citizen-service number and the
 * debtor description from the relation found for the selected stamcode. It blanks the number
 * otherwise.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.RelationHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.beans.Relation;

class DebtorReferenceListener implements EventListener {
	final ReferenceField debtor;
	final ConceptFacturenEditor panel;
	
	DebtorReferenceListener(final ConceptFacturenEditor panel, final ReferenceField debtor) {
		this.panel = panel;
		this.debtor = debtor;
	}
	
	public void event(UIObject eventSourceComponent, String subject) throws Exception {
		ReferenceField uio = (ReferenceField)eventSourceComponent;// necessary to get new selected value
		// The copy happens before the lookup, so the debtor field holds the new selection even
		// when the lookup is skipped or finds no relation.
		debtor.setValueAsString(uio.getValue());
		
		if (uio.getValue().trim().length() > 0 && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS")) {			
			// This is the same lookup as in DebtorFieldListener. A null relation leaves both the
			// number and the description unchanged.
			Relation relation = RelationHelper.getRelation(BillingConnectionHelper.getAS400Connection(), panel.getGeselecteerdeStamcode(), uio.getValue());
			if (relation != null) {
				panel.setValueInputComponent("fktBurgerservicenr", relation.getBurgerServiceNummer().toString());
				debtor.setDescription(relation.getName());
			}
		} else {
			panel.setValueInputComponent("fktBurgerservicenr", "");
		}
	}
}
