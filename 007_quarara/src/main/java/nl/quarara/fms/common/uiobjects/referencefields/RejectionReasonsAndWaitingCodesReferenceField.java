package nl.quarara.fms.common.uiobjects.referencefields;

/**
 * Reference field on the reasons FMS knows for rejecting an invoice (reason type "A"), rejecting
 * it for this location only ("T") and for putting it on hold ("W"). The reasons of a type are the
 * FMS master data kind "R" followed by the type.
 */
public class RejectionReasonsAndWaitingCodesReferenceField extends FMSAlgemeenReferenceField {

	private static final long serialVersionUID = 1L;

	private String reasonType;

	public RejectionReasonsAndWaitingCodesReferenceField(String label, String reasonType) throws Exception {
		super(getGegevensSoort(reasonType), label, new String[] { "1", "2" }, new String[] { label, "description" }, new String[] { "1" });
		this.reasonType = reasonType;
		setType(TYPE_UPPER);
		setDescriptionLength(40);
	}

	private static String getGegevensSoort(String reasonType) {
		return "R" + (reasonType == null ? "" : reasonType.trim());
	}

	public String getReasonType() {
		return reasonType;
	}

	/**
	 * Switches to the reasons of another type; a value of the former type is cleared.
	 */
	public void setReasonType(String reasonType) {
		if (reasonType != null && !reasonType.equals(this.reasonType)) {
			this.reasonType = reasonType;
			this.gegevensSoort = getGegevensSoort(reasonType);
			setValueAsString("");
			setDescription("");
		}
	}
}
