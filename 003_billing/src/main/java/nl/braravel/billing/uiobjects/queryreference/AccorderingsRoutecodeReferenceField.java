package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * The approval route an invoice follows, one of the routes of the data environment.
 */
public class AccorderingsRoutecodeReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public AccorderingsRoutecodeReferenceField(FieldMeta fieldMeta) throws Exception {
		super(RoutetabelManagerFactory.getInstance(), "routeCode", "routeOmschrijving", fieldMeta.getFieldLength());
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
