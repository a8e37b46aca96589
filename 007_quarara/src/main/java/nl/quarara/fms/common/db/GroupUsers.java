/*
 * Defines the business object for one user of an approval group, identified by groepSleutel,
 * groupCode and groupUser. All three only have getters here, so changes go through update with a
 * GroupUsersDataBean, or through delete.
 */
package nl.quarara.fms.common.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Users of an approval group
 */
public interface GroupUsers extends BusinessObject
{
    public static final String GROEP_SLEUTEL = "groepSleutel";
    public static final String GROUP_CODE = "groupCode";
    public static final String GROUP_USER = "groupUser";

  public String getGroepSleutel() throws Exception;
  public String getGroupCode() throws Exception;
  public String getGroupUser() throws Exception;
  public GroupUsersDataBean getDataBean() throws Exception;
  public GroupUsersDataBean getGroupUsersDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(GroupUsersDataBean dataBean) throws Exception;
}
