package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.session.ActiveUserAdapter;

/**
 * The users logged in to the application, shown like the other screens of the application
 * (without side bar).
 */
public class ProjectActiveUserAdapter extends ActiveUserAdapter
{
	private static final long serialVersionUID = 1L;

	public ProjectActiveUserAdapter(DataObject dataObject)
	{
		super(dataObject);
		showSideBar(false);
	}
}
