package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A reason for crediting of the usage group.
 */
public class RedeCrediterenReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public RedeCrediterenReferenceField(FieldMeta fieldMeta) throws Exception {
		super(RedeCrediterenManagerFactory.getInstance(), "rcCodeTekst", "rcTekst1", fieldMeta.getFieldLength());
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
