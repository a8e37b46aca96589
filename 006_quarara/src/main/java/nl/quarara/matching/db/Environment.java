/*
 * Interface for an environment row keyed by mMDtaLib with a description. Only the description can
 * be changed after creation.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface Environment extends BusinessObject
{
    public static final String MM_DTA_LIB = "mMDtaLib";
    public static final String DESCRIPTION = "description";
    
  public String getMMDtaLib() throws Exception;
  public String getDescription() throws Exception;
  public void setDescription(String newValue) throws Exception;
  public EnvironmentDataBean getDataBean() throws Exception;
  public EnvironmentDataBean getEnvironmentDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(EnvironmentDataBean dataBean) throws Exception;
}
