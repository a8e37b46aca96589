/*
 * Serializable bean for the three MMUserGroup values, stored without checks.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Data class for MMUserGroup objects. 
 */
public class MMUserGroupDataBean  implements Serializable {
	
	protected String  id = "";
	
	protected String  description = "";
	
	/**
	 * Has no initializer, so it is null on a new bean, while id and description start as empty
	 * strings.
	 */
	protected String  autEnvironment;
	
	private static final long serialVersionUID = 7339450671159355396L;
	
	public String getId()
	{
		return id;
	}
	public String getDescription()
	{
		return description;
	}

	public String getAutEnvironment()
	{
		return autEnvironment;
	}
	
	public void setId(String _id)
	{
		id = _id;
	}
	public void setDescription(String _description)
	{
		description = _description;
	}
	
	public void setAutEnvironment(String _autEnvironment)
	{
		autEnvironment = _autEnvironment;
	}
}
