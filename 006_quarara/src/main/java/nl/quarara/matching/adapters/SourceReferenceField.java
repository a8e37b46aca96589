package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.SourceManagerFactory;

/**
 * The Class SourceReferenceField.
 */
public class SourceReferenceField extends ODBQueryReferenceField
{
	private static final long	serialVersionUID	= 7233236629500063487L;

	/**
	 * Instantiates a new source reference field.
	 *
	 * @param label the label
	 * @param dbData the db-data
	 * @throws Exception the exception
	 */
	public SourceReferenceField(String label, DBData dbData) throws Exception
	{
		super(SourceManagerFactory.getInstance(dbData));
		setLabel(label);
		setName(getClass().getName());
		setTableFields(new String[]{"descriptionLong"});
		setTableHeaderLabels(new String[]{"Label.description"});
		setValueField("id");
		setDescriptionField("descriptionLong");
		setTableKeys(new String[]{"applicationId", "id"});
		setTableHeaderSizes(new short[]{300});
	}
}
