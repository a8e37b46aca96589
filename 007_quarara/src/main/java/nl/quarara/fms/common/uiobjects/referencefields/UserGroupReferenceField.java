/*
 * Searches the Group table through an ODB query field. The group code is the value and key, and
 * the description is shown beside it. The metadata constructor reuses the label constructor, then
 * applies the field's name and length.
 */
package nl.quarara.fms.common.uiobjects.referencefields;

import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.fms.common.db.Group;
import nl.quarara.fms.common.db.GroupManagerFactory;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * Reference field on the approval groups of the application (table Group).
 */
public class UserGroupReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 1L;

	public UserGroupReferenceField(String label) throws Exception {
		// The group code is the value column and the description the text shown beside it.
		super(GroupManagerFactory.getInstance(), Group.GROUP_CODE, Group.DESCRIPTION);
		setLabel(label);
		setLength(10);
		setMaxLength(10);
		setDescriptionLength(30);
		setTableFields(new String[] { Group.GROUP_CODE, Group.DESCRIPTION });
		setTableHeaderLabels(new String[] { label, "description" });
		setTableKeys(new String[] { Group.GROUP_CODE });
		setTableHeaderSizes(new short[] { 100, 300 });
	}

	public UserGroupReferenceField(FieldMeta fieldMeta) throws Exception {
		this(fieldMeta.getTextKey());
		setName(fieldMeta.getName());
		// Only a positive metadata length replaces the maximum of 10; the label comes from the
		// metadata's text key.
		if (fieldMeta.getFieldLength() > 0) {
			setMaxLength(fieldMeta.getFieldLength());
		}
	}
}
