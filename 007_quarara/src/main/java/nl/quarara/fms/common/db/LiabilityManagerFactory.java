package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.LiabilityManager_Impl;

/**
 * Static access to the LiabilityManager implementation, optionally bound to a specific DBData.
 */
public class LiabilityManagerFactory
{
  public static LiabilityManager getInstance()
  {
    return LiabilityManager_Impl.getInstance();
  }
  public static LiabilityManager getInstance(DBData dbd)
  {
    return LiabilityManager_Impl.getInstance(dbd);
  }
}
