/*
 * Defines the business object for an approval group row. groepSleutel and groupCode only have
 * getters, and description is the only value with a setter. The group's users are read through a
 * query, and update takes a GroupDataBean. The constants hold the property names.
 */
package nl.quarara.fms.common.db;

import java.util.Collection;

import nl.quarara.jsql.BusinessObject;
import nl.quarara.jsql.Query;

/**
 * Approval groups
 */
public interface Group extends BusinessObject
{
    public static final String GROEP_SLEUTEL = "groepSleutel";
    public static final String GROUP_CODE = "groupCode";
    public static final String DESCRIPTION = "description";

  public String getGroepSleutel() throws Exception;
  public String getGroupCode() throws Exception;
  public String getDescription() throws Exception;
  public void setDescription(String newValue) throws Exception;
  public Collection getGroupUsersCollection(Query query) throws Exception;
  public GroupDataBean getDataBean() throws Exception;
  public GroupDataBean getGroupDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(GroupDataBean dataBean) throws Exception;
}
