package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.ConditionManager_Impl;

/**
 * Static access to the ConditionManager implementation, optionally bound to a specific DBData.
 */
public class ConditionManagerFactory
{
  public static ConditionManager getInstance()
  {
    return ConditionManager_Impl.getInstance();
  }
  public static ConditionManager getInstance(DBData dbd)
  {
    return ConditionManager_Impl.getInstance(dbd);
  }
}
