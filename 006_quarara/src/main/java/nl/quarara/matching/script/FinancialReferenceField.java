/*
 * Abstract reference field that passes the fixed column names and label keys to APIReferenceField
 * and keeps the position index and validate flag given at construction. formattedId starts as an
 * empty string and is read through getFormattedId.
 */
package nl.quarara.matching.script;

import nl.quarara.esp.uiobjects.APIReferenceField;
import nl.quarara.esp.uiobjects.FormattedField;
import nl.quarara.matching.LoginHelper;

public abstract class FinancialReferenceField extends APIReferenceField implements FormattedField {

	private static final long serialVersionUID = 7077696819522593018L;

	protected String company = null;
	protected boolean moreRecs = true;
	/**
	 * NAMES and LABELS are parallel arrays: the label key at each position belongs to the column
	 * name at the same position.
	 */
	protected static final String[] NAMES = { "id", "description" };
	protected static final String[] LABELS = { "Label.id", "Label.description" };
	protected int index;
	protected boolean validate;
	protected String formattedId = "";

	/**
	 * The constructor specifying the display label for this field
	 * @param label
	 * @throws Exception 
	 */
	public FinancialReferenceField(LoginHelper loginHelper, String label, int index, boolean validate) throws Exception {
		super(label, NAMES, LABELS);
		this.index = index;
		this.validate = validate;
	}

	/**
	 * @return Returns the formatted id.
	 */
	public String getFormattedId() {
		return formattedId;
	}
	
	public int getIndex() {
		return index;
	}

}
