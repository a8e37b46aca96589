package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.ActionDataManager_Impl;

/**
 * Static access to the ActionDataManager implementation, optionally bound to a specific DBData.
 */
public class ActionDataManagerFactory
{
  public static ActionDataManager getInstance()
  {
    return ActionDataManager_Impl.getInstance();
  }
  public static ActionDataManager getInstance(DBData dbd)
  {
    return ActionDataManager_Impl.getInstance(dbd);
  }
}
