/*
 * Carries the three-part key of a GroupUsers row. groepSleutel and groupCode are the same two
 * fields GroupPK holds, and groupUser adds the user. All parts stay null until set.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Composite key for GroupUsers.
 */
public class GroupUsersPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private String groepSleutel;
  private String groupCode;
  private String groupUser;
  
	public void setGroepSleutel(String _groepSleutel)
	{
		groepSleutel = _groepSleutel;
	}
	public void setGroupCode(String _groupCode)
	{
		groupCode = _groupCode;
	}
	public void setGroupUser(String _groupUser)
	{
		groupUser = _groupUser;
	}

	public String getGroepSleutel()
	{
		return groepSleutel;
	}
	public String getGroupCode()
	{
		return groupCode;
	}
	public String getGroupUser()
	{
		return groupUser;
	}
}
