/*
 * Reference field for a period group, read through the period group manager with periodegroepCode
 * as the value and perGOmschrijving as its description; the name and label come from the field
 * metadata.
 */
package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A period group.
 */
public class PeriodegroepReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public PeriodegroepReferenceField(FieldMeta fieldMeta) throws Exception {
		super(PeriodegroepManagerFactory.getInstance(), "periodegroepCode", "perGOmschrijving", fieldMeta.getFieldLength());
		// Name and label can only be set once the super call has built the field.
		setName(fieldMeta.getName());
		setLabel(fieldMeta.getTextKey());
	}

	/**
	 * Shows the description of the chosen value beside it, when asked.
	 */
	public void showDescription(boolean show) {
		// String.valueOf writes the flag as the text "true" or "false".
		setAttribute("showdescription", String.valueOf(show));
	}
}
