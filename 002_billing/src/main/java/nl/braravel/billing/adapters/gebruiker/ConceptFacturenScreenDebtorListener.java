/*
 * Copies the debtor chosen in a reference field onto the concept-invoice screen's debtor field.
 * When the configured mode is "FMS" and the value is not blank, it looks up that relation and
 * fills the citizen service number field and the debtor description; otherwise it clears the
 * service number field.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.RelationHelper;
import nl.braravel.fak.helpers.ReferenceFieldHelper;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.common.beans.Relation;

class ConceptFacturenScreenDebtorListener implements EventListener {

    final ReferenceField debtor;
    final ConceptFacturenEditor screen;

    ConceptFacturenScreenDebtorListener(final ConceptFacturenEditor screen, final ReferenceField field) {
        this.screen = screen;
        debtor = field;
    }

    public void event(final UIObject uiobject, final String eventType) throws Exception {
        final ReferenceField field = (ReferenceField) uiobject;
        // The value is copied before any check, so even a blank choice reaches the debtor field.
        debtor.setValueAsString(field.getValue());

        // A value made only of spaces counts as blank, and no relation is looked up for it.
        if ((field.getValue().trim().length() > 0) && ReferenceFieldHelper.getFisFms().equalsIgnoreCase("FMS")) {
            // The relation is looked up by the screen's selected master code together with the
            // entered debtor value.
            final Relation relation = RelationHelper.getRelation(BillingConnectionHelper.getAS400Connection(),
                screen.getGeselecteerdeStamcode(), field.getValue());
            screen.setValueInputComponent("fktBurgerservicenr", relation.getBurgerServiceNummer().toString());
            debtor.setDescription(relation.getName());
        } else {
            screen.setValueInputComponent("fktBurgerservicenr", "");
        }
    }

}
