/*
 * Serializable holder for an environment's mMDtaLib and description. Both start as empty strings.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class EnvironmentDataBean implements Serializable
{
  protected String mMDtaLib = "";
  protected String description = "";

  private static final long serialVersionUID = -8551631033804045952L;

  public EnvironmentDataBean()
  {
  }
  
  public String getMMDtaLib()
  {
    return mMDtaLib;
  }
  public String getDescription()
  {
    return description;
  }
  public void setMMDtaLib(String _mMDtaLib)
  {
    mMDtaLib = _mMDtaLib;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
 }
