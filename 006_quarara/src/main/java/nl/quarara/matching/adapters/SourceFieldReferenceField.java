package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldPK;

/**
 * The Class SourceFieldReferenceField.
 */
public class SourceFieldReferenceField extends ODBQueryReferenceField
{
	private static final long		serialVersionUID	= 7233236629500063487L;

	private SourceFieldManager	mgr;

	/**
	 * Instantiates a new source field reference field.
	 *
	 * @param mgr the mgr
	 * @param label the label
	 * @param source the source
	 * @param filter the filter
	 * @throws Exception the exception
	 */
	public SourceFieldReferenceField(SourceFieldManager mgr, String label, Source source, String filter) throws Exception
	{
		this(mgr, label, source, filter, false);
	}

	/**
	 * Instantiates a new source field reference field. Optionally shows the id field also.
	 *
	 * @param mgr the mgr
	 * @param label the label
	 * @param source the source
	 * @param filter the filter
	 * @param includeId the include id
	 * @throws Exception the exception
	 */
	public SourceFieldReferenceField(SourceFieldManager mgr, String label, Source source, String filter, boolean includeId) throws Exception
	{
		super(mgr);
		this.mgr = mgr;
		setLabel(label);
		setFilter("applicationId='" + String.valueOf(source.getApplicationId()).replace("'", "''") + "' AND sourceId='" + String.valueOf(source.getId()).replace("'", "''") + "'" + (filter != null && filter.length() != 0 ? " AND (" + filter + ")" : ""));
		setName(getClass().getName());
		if (includeId)
		{
			setTableFields(new String[]{"id", "description"});
			setTableHeaderLabels(new String[]{"Id", "Label.description"});
			setTableHeaderSizes(new short[]{100, 300});
		}
		else
		{
			setTableFields(new String[]{"description"});
			setTableHeaderLabels(new String[]{"Label.description"});
			setTableHeaderSizes(new short[]{200});
		}
		setValueField("id");
		setDescriptionField("description");
		setTableKeys(new String[]{"applicationId", "sourceId", "id"});
		setLength(10);
		setMaxLength(10);

		addOnChangeListener(new MyListener(source.getApplicationId(), source.getId()));
	}

	private class MyListener implements EventListener
	{
		private static final long	serialVersionUID	= 8436760002829473158L;
		private SourceFieldPK		key					= new SourceFieldPK();

		public MyListener(String applicationId, String sourceId) throws Exception
		{
			this.key.setApplicationId(applicationId);
			this.key.setSourceId(sourceId);
		}

		@Override
		public void event(UIObject object, String type) throws Exception
		{
			setDescription("");
			removeInvalidTag();
			String fieldId = SourceFieldReferenceField.this.getValue().trim();
			
			if (fieldId.length() == 0)
			{
				setSelectedObject(null);
			}
			else
			{
				this.key.setId(fieldId);
				try
				{
					SourceField sourceField = SourceFieldReferenceField.this.mgr.findByPrimaryKey(this.key);
					setSelectedObject(sourceField);
					setDescription(sourceField.getDescription());
				}
				catch (FinderException e)
				{
					setSelectedObject(null);
					setInvalidTag();
					throw new UserMessageException("key_not_found");
				}
			}
		}

	}
}
