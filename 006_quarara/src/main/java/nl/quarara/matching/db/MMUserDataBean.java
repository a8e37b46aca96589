/*
 * Carries the eight MMUser values as a plain serializable bean, with setters that store values
 * unchecked. Strings start as empty strings and booleans as false, so a new bean returns no null
 * until a setter is given null.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Data class for MMUser objects. 
 */
public class MMUserDataBean  implements Serializable {
	
	/**
	 * Each field name equals one MMUser constant value, such as showDoc for SHOW_DOC.
	 */
	protected String  id = "";
	protected String  description = "";
	protected String  userGroup = "";
	protected String  defaultEnvironment = "";
	protected boolean admin = false;
	protected boolean changeJrn = false;
	protected boolean showDoc = false;
	protected boolean hideCreateFilter = false;
	/**
	 * Fixed, so a serialized bean still reads back after a recompile that keeps the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 6682566754076920025L;
	
	public String getId()
	{
		return id;
	}
	public String getDescription()
	{
		return description;
	}
	public String getUserGroup()
	{
		return userGroup;
	}
	public String getDefaultEnvironment()
	{
		return defaultEnvironment;
	}
	public boolean getAdmin()
	{
		return admin;
	}
	public boolean getChangeJrn()
	{
		return changeJrn;
	}
	public boolean getShowDoc()
	{
		return showDoc;
	}
	public boolean getHideCreateFilter()
	{
		return hideCreateFilter;
	}
	
	/**
	 * Unlike MMUser, the bean lets the id be set, so a bean passed to MMUserManager.create or add
	 * can carry its own id.
	 */
	public void setId(String _id)
	{
		id = _id;
	}
	public void setDescription(String _description)
	{
		description = _description;
	}
	public void setUserGroup(String _userGroup)
	{
		userGroup = _userGroup;
	}
	public void setDefaultEnvironment(String _defaultEnvironment)
	{
		defaultEnvironment = _defaultEnvironment;
	}
	public void setAdmin(boolean _admin)
	{
		admin = _admin;
	}
	public void setChangeJrn(boolean _changeJrn)
	{
		changeJrn = _changeJrn;
	}
	public void setShowDoc(boolean _showDoc)
	{
		showDoc = _showDoc;
	}
	public void setHideCreateFilter(boolean _hideCreateFilter)
	{
		hideCreateFilter = _hideCreateFilter;
	}
}
