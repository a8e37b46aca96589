package nl.braravel.billing.uiobjects.queryreference;

import java.util.Collection;

import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * A reference field of the billing screens that chooses from a given collection of objects.
 */
public class BillingCollectionReferenceField extends CollectionReferenceField {

	private static final long serialVersionUID = 1L;

	public BillingCollectionReferenceField(Collection collection, FieldMeta fieldMeta, Class type, String valueField, String descriptionField) {
		super(fieldMeta == null ? "" : fieldMeta.getTextKey(), collection, type, valueField, descriptionField);
		if (fieldMeta != null) {
			setName(fieldMeta.getName());
		}
	}

	/**
	 * Shows the description of the chosen value beside it, when asked.
	 */
	public void showDescription(boolean show) {
		setAttribute("showdescription", String.valueOf(show));
	}
}
