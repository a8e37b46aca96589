/*
 * Reference field for a standard closing text, read through its manager with standaardSluittxtCode
 * as the value and standaardSluittxtOmsch as the description; the field's name, label and length
 * come from its metadata.
 */
package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A standard closing text.
 */
public class StandaardSluittekstReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public StandaardSluittekstReferenceField(FieldMeta fieldMeta) throws Exception {
		// Unlike the book year field, this passes no filter clause, so the choice is not narrowed
		// to the session's usage group.
		super(StandaardSluittekstManagerFactory.getInstance(), "standaardSluittxtCode", "standaardSluittxtOmsch", fieldMeta.getFieldLength());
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
