/*
 * Selection field over a fixed collection of SourceDataField entries: either the fields of one
 * source, or the journal fields of an application. Both constructors pass their collection to the
 * superclass and then apply the same layout through setFields.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.script.SourceData;
import nl.quarara.matching.script.SourceDataField;

public class SourceDataReferenceField extends CollectionReferenceField
{
	private static final long serialVersionUID = 7233236629500063487L;
	/**
	 * Kept because setFields reads it after the superclass constructor has run.
	 */
	private String label;

	public SourceDataReferenceField(String label, Source source) throws Exception
	{
	    super(SourceData.getFieldsFor(source.getApplicationId(),source.getId()), SourceDataField.class);
		this.label=label;
		setFields();
	}

	public SourceDataReferenceField(String label,String appid)throws Exception
	{
		super(SourceData.getJournalFieldsFor(appid), SourceDataField.class);
		this.label=label;
		setFields();
	}
	private void setFields()
	{
		setLabel(label);
		setSelectableOnly(true);		
		setName(this.getClass().getName());		
		setTableFields(new String[] {"name","description"});
		setSearchFields(new String[] {"name","description"});
		setTableHeaderLabels(new String[] {"Label.id", "Label.description"});
		// The name is what gets stored; the description is only displayed.
		setValueField("name");
		setDescriptionField("description");
		setTableKeys(new String[] {"name"});
		setTableHeaderSizes(new short[] {80, 300});
		setLength(10);
		setMaxLength(10);
		
	}
}
