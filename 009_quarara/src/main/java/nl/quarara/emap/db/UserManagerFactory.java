package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.UserManager_Impl;

/**
 * Static access to the UserManager implementation, optionally bound to a specific DBData.
 */
public class UserManagerFactory
{
  public static UserManager getInstance()
  {
    return UserManager_Impl.getInstance();
  }
  public static UserManager getInstance(DBData dbd)
  {
    return UserManager_Impl.getInstance(dbd);
  }
}
