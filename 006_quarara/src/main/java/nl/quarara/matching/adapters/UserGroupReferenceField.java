/*
 * Lookup field for choosing a user group: it lists groups by id and description and keeps the
 * chosen group's id as its value.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.matching.db.MMUserGroupManagerFactory;

/**
 * Lookup voor UserGroup
 * 
 */
public class UserGroupReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = -4549522732972910399L;

	/**
	 * Constructor voor UserGroupReferenceField
	 * 
	 */
	public UserGroupReferenceField(String label) throws Exception {
		super(MMUserGroupManagerFactory.getInstance());

		setLabel(label);
		// The 10-character limit matches the id field in UserGroupEditor, and the table key id
		// identifies each listed row.
		setLength(10);
		setMaxLength(10);
		setDescriptionLength(30);
		setName(getClass().getName());

		setTableFields(new String[] { "id", "description" });
		setTableHeaderLabels(new String[] { "Label.userGroupId",
				"Label.description" });
		setValueField("id");
		setDescriptionField("description");
		setTableKeys(new String[] { "id" });
		setTableHeaderSizes(new short[] { 100, 300 });
	}
}
