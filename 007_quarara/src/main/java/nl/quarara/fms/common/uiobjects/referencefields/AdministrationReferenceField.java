package nl.quarara.fms.common.uiobjects.referencefields;

/**
 * Reference field on the administrations (master data kind "AD") of the operation area of the
 * session.
 */
public class AdministrationReferenceField extends FMSAlgemeenReferenceField {

	private static final long serialVersionUID = 1L;

	public static final String GEGEVENSSOORT_ADMINISTRATIE = "AD";

	public AdministrationReferenceField(String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields, boolean readOnly)
			throws Exception {
		super(GEGEVENSSOORT_ADMINISTRATIE, label, searchFields, searchFieldLabels, positionFields, null, readOnly);
		setType(TYPE_UPPER);
	}

	/**
	 * Administrations do not belong to an administration or a book year.
	 */
	protected String getFKRGAfwijkendeAdministratie() {
		return "";
	}

	protected String getFKRGBoekjaar() {
		return "";
	}
}
