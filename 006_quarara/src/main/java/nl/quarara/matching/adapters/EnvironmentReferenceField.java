package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.query.EnvironmentQuery;

/**
 * Lookup field for an environment (data library), offering the environments the user is
 * authorised for, with the description shown beside it.
 */
public class EnvironmentReferenceField extends ODBQueryReferenceField
{
	private static final long serialVersionUID = 1L;
	private static final String[] NAMES = {"mMDtaLib", "description"};
	private static final String[] LABELS = {"Label.environment", "Label.description"};
	private static final short[] SIZES   = {100, 300};

	public EnvironmentReferenceField(MMUser user) throws Exception
	{
		super("Label.environment", new EnvironmentQuery(user));
		setName(this.getClass().getName());
		setType("upper");
		setTableFields(NAMES);
		setTableHeaderLabels(LABELS);
		setValueField(NAMES[0]);
		setDescriptionField(NAMES[1]);
		setTableKeys(new String[]{NAMES[0]});
		setTableHeaderSizes(SIZES);

		setLength(10);
		setMaxLength(10);
		setDescriptionLength(30);
	}

	public void setValue(Environment environment) throws Exception
	{
		// A null environment clears both value and description.
		if (environment == null)
		{
			setDescription("");
			setValue();
			return;
		}
		setValue(environment.getMMDtaLib());
		setDescription(environment.getDescription());
	}

	protected boolean selectedValueExecuteHook(DataObject dataObject)
	{
		try
		{
			setValue((Environment) getSelectedObject());
		} catch (Exception e) {}
		return true;
	}

	/**
	 * The environment of the entered library, or null when the field is blank.
	 */
	public Environment getEnvironment() throws Exception
	{
		if (getValue().trim().length() == 0) return null;
		return EnvironmentManagerFactory.getInstance().findByPrimaryKey(getValue().trim());
	}
}
