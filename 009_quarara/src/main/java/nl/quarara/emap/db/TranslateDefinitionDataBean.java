/*
 * Carries the four fields of a translation table in a serializable bean, the type that
 * TranslateDefinitionManager.create and add and TranslateDefinition.update accept.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a TranslateDefinition row.
 */
public class TranslateDefinitionDataBean implements Serializable
{
  /**
   * Strings start as empty strings rather than null, the id as 0 and the flag as false. The
   * setters store whatever they are given, null included.
   */
  protected long id = 0;
  protected String description = "";
  protected String defaultValue = "";
  protected boolean zeroesBlancs = false;

  private static final long serialVersionUID = 1L;

  public TranslateDefinitionDataBean()
  {
  }
  
  public long getId()
  {
    return id;
  }
  public String getDescription()
  {
    return description;
  }
  public String getDefaultValue()
  {
    return defaultValue;
  }
  public boolean getZeroesBlancs()
  {
    return zeroesBlancs;
  }
  public void setId(long _id)
  {
    id = _id;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
  public void setDefaultValue(String _defaultValue)
  {
    defaultValue = _defaultValue;
  }
  public void setZeroesBlancs(boolean _zeroesBlancs)
  {
    zeroesBlancs = _zeroesBlancs;
  }
 }
