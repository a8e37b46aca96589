package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.billing.db.GebruikerAccorderenManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A user who approves invoices.
 */
public class GebruikerAccorderenReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public GebruikerAccorderenReferenceField(FieldMeta fieldMeta) throws Exception {
		super(GebruikerAccorderenManagerFactory.getInstance(), "gebruiker", "gebruikerNaam", fieldMeta.getFieldLength());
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
