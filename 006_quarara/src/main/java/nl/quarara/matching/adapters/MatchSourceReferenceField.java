/*
 * Lets a user pick a match source by its numeric id and keeps the selected object in step with the
 * typed value. The constructor sets up the lookup table columns and registers a change listener.
 * That listener parses the value, loads the match source through the manager passed in, and then
 * either selects it or marks the field invalid.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;

public class MatchSourceReferenceField extends ODBQueryReferenceField
{
private static final long serialVersionUID = -8416047043691514018L;

private MatchSourceManager mgr;

public MatchSourceReferenceField(MatchSourceManager mgr,String label) throws Exception
    {
    super(mgr);
    this.mgr=mgr;

    setLabel(label);
    setName(getClass().getName());
    // The table fields, header labels and header sizes are matched by position, so these three
    // arrays must keep the same order and length.
    setTableFields(new String[] {"matchSourceId", "description"});
    setTableHeaderLabels(new String[] {"Id","Label.description"});
    setValueField("matchSourceId");
    setDescriptionField("description");
    setDescriptionLength(30);
    setTableKeys(new String[] {"matchSourceId"});
    setTableHeaderSizes(new short[] {50,200});

    showDescription(true);
    
    addOnChangeListener(new MyListener());
    }
    
private class MyListener implements EventListener
    {
	private static final long serialVersionUID = -6413435624180649719L;

	public void event(UIObject object, String type) throws Exception
		{
		// The description and the invalid marker are reset first, so an earlier lookup never
		// leaves stale text or a stale invalid tag behind.
		MatchSourceReferenceField.this.setDescription("");
		MatchSourceReferenceField.this.removeInvalidTag();
		int matchsourceId = 0;
		// Any exception from parsing is swallowed, so blank, non-numeric or null values end up as
		// 0. For example " 12 " trims to 12, while "abc" stays 0. An id of 0 is therefore treated
		// as no selection, and no lookup is made.
		try {
			matchsourceId = Integer.parseInt(MatchSourceReferenceField.this.getValue().trim());
		} catch (Exception e) {			
		}
		if (matchsourceId == 0)
			{
			MatchSourceReferenceField.this.setSelectedObject(null);
			return;
			}
		try 	
			{
			MatchSource matchSource = MatchSourceReferenceField.this.mgr.findByPrimaryKey(matchsourceId);
			MatchSourceReferenceField.this.setSelectedObject(matchSource);
			}
		catch (FinderException e)
			{
			// An unknown id clears the selection instead of keeping the previous object, tags the
			// field invalid and reports key_not_found to the user.
			MatchSourceReferenceField.this.setSelectedObject(null);
			MatchSourceReferenceField.this.setInvalidTag();
			throw new UserMessageException("key_not_found");	
			}
		}
    }
}
