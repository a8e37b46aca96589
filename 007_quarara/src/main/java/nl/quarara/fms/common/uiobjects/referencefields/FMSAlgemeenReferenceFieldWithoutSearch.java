package nl.quarara.fms.common.uiobjects.referencefields;

/**
 * FMS master data field without the search window: the code is typed in and its description
 * is read from FMS.
 */
public class FMSAlgemeenReferenceFieldWithoutSearch extends FMSAlgemeenReferenceField {

	private static final long serialVersionUID = 1L;

	public FMSAlgemeenReferenceFieldWithoutSearch(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels,
			String[] positionFields) throws Exception {
		super(gegevensSoort, label, searchFields, searchFieldLabels, positionFields);
		showAction(false);
	}
}
