/*
 * Carries the two-part key, groepSleutel and groupCode, that GroupManager uses to find, create or
 * remove a Group. Both parts stay null until set.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Composite key for Group.
 */
public class GroupPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private String groepSleutel;
  private String groupCode;
  
	public void setGroepSleutel(String _groepSleutel)
	{
		groepSleutel = _groepSleutel;
	}
	public void setGroupCode(String _groupCode)
	{
		groupCode = _groupCode;
	}

	public String getGroepSleutel()
	{
		return groepSleutel;
	}
	public String getGroupCode()
	{
		return groupCode;
	}
}
