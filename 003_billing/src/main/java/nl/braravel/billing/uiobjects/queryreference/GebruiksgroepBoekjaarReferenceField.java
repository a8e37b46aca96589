package nl.braravel.billing.uiobjects.queryreference;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A book year of the usage group of the session.
 */
public class GebruiksgroepBoekjaarReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public GebruiksgroepBoekjaarReferenceField(FieldMeta fieldMeta) throws Exception {
		super(GebruiksgroepBoekjaarManagerFactory.getInstance(), "gbrGBoekjaar", "gbrGDagboek", fieldMeta.getFieldLength(), "gebruiksgroepcode='" + BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode().replace("'", "''") + "'");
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
