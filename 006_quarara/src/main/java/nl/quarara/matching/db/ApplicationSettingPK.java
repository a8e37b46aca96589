/*
 * Serializable composite key for ApplicationSetting, used by the manager's lookup and removal
 * methods. It has no constructor with arguments, so each field must be set separately. Fields left
 * unset stay at Java defaults, 0 and null. This differs from the data bean, whose strings start
 * empty.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ApplicationSettingPK implements Serializable
{
	private static final long serialVersionUID = -5079991831632107100L;

  private int matchSourceId;
  private String applicationId; 
  private String sourceId; 
  private String keyField;
  
	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}
	public void setApplicationId(String _applicationId)
  {
    applicationId = _applicationId;
  }
	public void setSourceId(String _sourceId)
  {
    sourceId = _sourceId;
  }
	public void setKeyField(String _keyField)
	{
		keyField = _keyField;
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}
	public String getApplicationId()
  {
    return applicationId;
  }
	public String getSourceId()
  {
    return sourceId;
  }
	public String getKeyField()
	{
		return keyField;
	}
}
