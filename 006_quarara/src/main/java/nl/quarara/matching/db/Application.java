/*
 * Interface for an application record that has an id, a description and a short description. The
 * constants hold the property names. Only the two descriptions have setters, so the id can only be
 * set at creation.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface Application extends BusinessObject
{
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final String DESCRIPTION_SHORT = "descriptionShort";
    
  public String getId() throws Exception;
  public String getDescription() throws Exception;
  public String getDescriptionShort() throws Exception;
  public void setDescription(String newValue) throws Exception;
  public void setDescriptionShort(String newValue) throws Exception;
  public ApplicationDataBean getDataBean() throws Exception;
  public ApplicationDataBean getApplicationDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(ApplicationDataBean dataBean) throws Exception;
}
