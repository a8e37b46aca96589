/*
 * Lookup field for choosing a script id within one fixed application, source and script type. The
 * constructor sets the list filter, columns and keys, and attaches a change listener.
 * setFilter(String, String, String) changes the scope later; it updates both the filter and the
 * values the listener uses, so the two stay in step. When the value changes, the listener finds
 * the script by its full key and shows its description, or clears the selection and reports
 * "key_not_found".
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.ScriptPK;

public class ScriptReferenceField extends ODBQueryReferenceField
{
	private static final long serialVersionUID = 7233236629500063487L;
	private ScriptManager mgr;
	/**
	 * These three fields are kept so that the listener builds its lookup key from the same values
	 * as the current filter.
	 */
	private String applicationId;
	private String sourceId;
	private String scriptType;
	
	public ScriptReferenceField(ScriptManager mgr, String label, String applicationId, String sourceId, String type) throws Exception
	{
	    super(mgr);
	    this.mgr = mgr;
	    this.applicationId = applicationId;
	    this.sourceId = sourceId;
	    this.scriptType = type;
	    setLabel(label);
		// This filter uses == and doubles the quotes in the values, as literal does in the editors.
		setFilter( "applicationId" + "=='" + String.valueOf(applicationId).replace("'", "''") + "'" + " AND " +
			       "sourceId" + "=='" + String.valueOf(sourceId).replace("'", "''") + "'" + " AND " +
			       "type" + "=='" + String.valueOf(type).replace("'", "''") + "'");	
		setName(this.getClass().getName());		
	    setTableFields(new String[] {"id", "description"});
		setTableHeaderLabels(new String[] {"Id", "Label.description"});
		// Input is limited to 10 characters.
		setLength(10);
		setMaxLength(10);
		setValueField("id");
		setDescriptionField("description");
		setDescriptionLength(30);
		// A row is identified by application, source and id together.
		setTableKeys(new String[] { "applicationId", "sourceId", "id"});
		setTableHeaderSizes(new short[] {50, 200});
		showDescription(true);
		addOnChangeListener(new MyListener());
		
	}
	
	public void setFilter(String applicationId, String sourceId, String scriptType) throws Exception
	{
		this.applicationId = applicationId;
		this.sourceId = sourceId;
		this.scriptType = scriptType;
		setFilter( "applicationId" + "=='" + String.valueOf(applicationId).replace("'", "''") + "'" + " AND " +
			       "sourceId" + "=='" + String.valueOf(sourceId).replace("'", "''") + "'" + " AND " +
			       "type" + "=='" + String.valueOf(scriptType).replace("'", "''") + "'");	
	}
	
	private class MyListener implements EventListener
	{
		private static final long serialVersionUID = 8436760002829473158L;

		@Override
		public void event(UIObject object, String type) throws Exception
		{
			setDescription("");
			removeInvalidTag();
			// The value is trimmed, so an entry of only spaces counts as empty and just clears the
			// selection.
			String scriptId = getValue().trim();
			if (scriptId.length() == 0)
			{
				setSelectedObject(null);
				return;
			}
			try
			{
				// The key includes the type, so an id that exists only under another script type
				// is reported as not found.
				ScriptPK key = new ScriptPK();
				key.setApplicationId(applicationId);
				key.setSourceId(sourceId);
				key.setType(scriptType);
				key.setId(scriptId);
				Script script = mgr.findByPrimaryKey(key);
				setDescription(script.getDescription());
			}
			catch (FinderException e)
			{
				// The selection is cleared and the field is tagged before the message is raised,
				// because nothing runs after the throw.
				setSelectedObject(null);
				setInvalidTag();
				throw new UserMessageException("key_not_found");
			}
		}
	}
}
