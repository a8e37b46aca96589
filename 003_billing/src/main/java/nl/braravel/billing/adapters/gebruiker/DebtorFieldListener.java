/*
 * Keeps the citizen-service-number input and the debtor description in step with the debtor
 * reference field. A non-blank value is looked up only when the reference helper reports the FMS
 * back end, using the AS400 connection and the panel's selected stamcode. Any other case blanks
 * the number.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.RelationHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.beans.Relation;

class DebtorFieldListener implements EventListener {
	final ReferenceField debtor;
	final ConceptFacturenEditor panel;
	
	DebtorFieldListener(final ConceptFacturenEditor panel, final ReferenceField debtor) {
		this.panel = panel;
		this.debtor = debtor;
	}
	
	public void event(UIObject eventSourceComponent, String subject) throws Exception {
		ReferenceField uio = (ReferenceField)eventSourceComponent;// necessary to get new selected value

		// The FMS check ignores case, and a value of only spaces counts as empty, so it takes the
		// clearing branch.
		if (uio.getValue().trim().length() > 0 && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS")) {			
			// The relation is found by combining the selected stamcode with the debtor value. A
			// null result changes nothing, so the previous number and description stay on screen.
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
