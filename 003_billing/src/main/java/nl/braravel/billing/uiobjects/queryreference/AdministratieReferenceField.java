package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.fak.verzorgingsgebied.db.AdministratieManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * An administration of the data environment.
 */
public class AdministratieReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public AdministratieReferenceField(FieldMeta fieldMeta) throws Exception {
		super(AdministratieManagerFactory.getInstance(), "admAdministratieNummer", "admAdministratieNummer", fieldMeta.getFieldLength());
		setName(fieldMeta.getName());
		setLabel(fieldMeta.getTextKey());
	}

	/**
	 * With mandatory the field must be filled.
	 */
	public AdministratieReferenceField(FieldMeta fieldMeta, boolean mandatory) throws Exception {
		this(fieldMeta);
		setMandatory(mandatory);
	}

	/**
	 * Shows the description of the chosen value beside it, when asked.
	 */
	public void showDescription(boolean show) {
		setAttribute("showdescription", String.valueOf(show));
	}
}
