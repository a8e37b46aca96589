/*
 * Lookup field for choosing a user. It is built the same way as the user-group lookup, but over
 * the MMUser records.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.matching.db.MMUserManagerFactory;

/**
 * Lookup voor User
 * 
 */
public class UserReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = -8538086466339907805L;

	/**
	 * Constructor voor UserReferenceField
	 * 
	 */
	public UserReferenceField(String label) throws Exception {
		super(MMUserManagerFactory.getInstance());

		setLabel(label);
		// The value is the user's id, at most 10 characters, with a description of length 30 shown
		// beside it.
		setLength(10);
		setMaxLength(10);
		setDescriptionLength(30);
		setName(getClass().getName());

		setTableFields(new String[] { "id", "description" });
		setTableHeaderLabels(new String[] { "Label.userId",
				"Label.description" });
		setValueField("id");
		setDescriptionField("description");
		setTableKeys(new String[] { "id" });
		setTableHeaderSizes(new short[] { 100, 300 });
	}
}
