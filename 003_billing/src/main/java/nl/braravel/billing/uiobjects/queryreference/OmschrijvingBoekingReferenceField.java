package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.fak.algemeen.db.OmschrijvingBoekingManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A description of bookings of the general library.
 */
public class OmschrijvingBoekingReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public OmschrijvingBoekingReferenceField(FieldMeta fieldMeta) throws Exception {
		super(OmschrijvingBoekingManagerFactory.getInstance(), "volgnummerOmschrijving", "omschrijving", fieldMeta.getFieldLength());
		setName(fieldMeta.getName());
		setLabel(fieldMeta.getTextKey());
	}

	/**
	 * Shows the description of the chosen value beside it, when asked.
	 */
	public void showDescription(boolean show) {
		setAttribute("showdescription", String.valueOf(show));
	}
}
