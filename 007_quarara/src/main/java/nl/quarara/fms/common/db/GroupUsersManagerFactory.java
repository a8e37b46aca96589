package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.GroupUsersManager_Impl;

/**
 * Static access to the GroupUsersManager implementation, optionally bound to a specific DBData.
 */
public class GroupUsersManagerFactory
{
  public static GroupUsersManager getInstance()
  {
    return GroupUsersManager_Impl.getInstance();
  }
  public static GroupUsersManager getInstance(DBData dbd)
  {
    return GroupUsersManager_Impl.getInstance(dbd);
  }
}
