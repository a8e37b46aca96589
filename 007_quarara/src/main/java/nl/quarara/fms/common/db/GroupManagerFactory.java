package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.GroupManager_Impl;

/**
 * Static access to the GroupManager implementation, optionally bound to a specific DBData.
 */
public class GroupManagerFactory
{
  public static GroupManager getInstance()
  {
    return GroupManager_Impl.getInstance();
  }
  public static GroupManager getInstance(DBData dbd)
  {
    return GroupManager_Impl.getInstance(dbd);
  }
}
