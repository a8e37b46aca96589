package nl.quarara.fms.common.uiobjects.referencefields;

/**
 * Reference field on the booking combinations (master data kind "KB") of an administration: a
 * combination stands for an account with its dimensions. Codes are upper case.
 */
public class BookingCombinationReferenceField extends FMSAlgemeenReferenceField {

	private static final long serialVersionUID = 1L;

	public BookingCombinationReferenceField(String gegevensSoort, String label, String[] searchFields, String[] searchFieldLabels,
			String[] positionFields, String description, boolean readOnly) throws Exception {
		super(gegevensSoort, label, searchFields, searchFieldLabels, positionFields, description, readOnly);
		setType(TYPE_UPPER);
	}
}
