/*
 * Reference field for choosing a usage group. It hands a group collection, the Gebruiksgroep type
 * and the names of the code and description properties to BillingCollectionReferenceField.
 */
package nl.braravel.billing.uiobjects.queryreference;

import java.util.Collection;

import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A usage group, from the given groups or else all groups.
 */
public class GebruiksgroepReferenceField extends BillingCollectionReferenceField {

	private static final long serialVersionUID = 1L;

	public GebruiksgroepReferenceField(Collection collection, FieldMeta fieldMeta) throws Exception {
		// Only null is replaced by GebruiksgroepHelper.getGebruiksgroepen(). A caller that passes
		// an empty collection gets a field with no groups, not all of them.
		super(collection == null ? GebruiksgroepHelper.getGebruiksgroepen() : collection, fieldMeta, Gebruiksgroep.class, "gebruiksgroepcode", "gbrGrpOmschrijving");
	}
}
