package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.fak.verzorgingsgebied.db.BouwsteenManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A building block of the usage group.
 */
public class BouwsteencodeReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public BouwsteencodeReferenceField(FieldMeta fieldMeta) throws Exception {
		super(BouwsteenManagerFactory.getInstance(), "bouwsteencode", "bwstBouwsteenOmschr", fieldMeta.getFieldLength());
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
