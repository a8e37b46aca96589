/*
 * Reference field for choosing a FAK user. It hands a user collection, the Gebruiker type and the
 * names of the code and name properties to BillingCollectionReferenceField.
 */
package nl.braravel.billing.uiobjects.queryreference;

import java.util.Collection;

import nl.braravel.billing.dbhelpers.GebruikerHelper;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A FAK user, from the given users or else all users.
 */
public class GebruikerReferenceField extends BillingCollectionReferenceField {

	private static final long serialVersionUID = 1L;

	public GebruikerReferenceField(Collection collection, FieldMeta fieldMeta) throws Exception {
		// Only a null collection falls back to all users. An empty collection is not null, so it
		// is passed on as is and offers no users.
		super(collection == null ? GebruikerHelper.getGebruikers() : collection, fieldMeta, Gebruiker.class, "gebruikersCode", "gebruikersNaam");
	}
}
