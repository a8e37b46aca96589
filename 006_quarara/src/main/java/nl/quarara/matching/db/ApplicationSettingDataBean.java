/*
 * Serializable carrier for one setting's four identifying fields plus its value. The strings
 * default to empty and matchSourceId defaults to 0. Unlike ApplicationSetting, it has setters for
 * the identifying fields too, so a complete row can be filled in and passed to the manager's
 * create, add or update.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ApplicationSettingDataBean implements Serializable
{
  protected int matchSourceId = 0;
  protected String applicationId = "";
  protected String sourceId = "";
  protected String keyField = "";
  protected String value = "";

  private static final long serialVersionUID = 505925682136900367L;

  public ApplicationSettingDataBean()
  {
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
  public String getValue()
  {
    return value;
  }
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
  public void setValue(String _value)
  {
    value = _value;
  }
 }
