package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.LiabilityLineManager_Impl;

/**
 * Static access to the LiabilityLineManager implementation, optionally bound to a specific DBData.
 */
public class LiabilityLineManagerFactory
{
  public static LiabilityLineManager getInstance()
  {
    return LiabilityLineManager_Impl.getInstance();
  }
  public static LiabilityLineManager getInstance(DBData dbd)
  {
    return LiabilityLineManager_Impl.getInstance(dbd);
  }
}
