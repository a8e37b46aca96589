package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.LiabilityExtraInfoManager_Impl;

/**
 * Static access to the LiabilityExtraInfoManager implementation, optionally bound to a specific DBData.
 */
public class LiabilityExtraInfoManagerFactory
{
  public static LiabilityExtraInfoManager getInstance()
  {
    return LiabilityExtraInfoManager_Impl.getInstance();
  }
  public static LiabilityExtraInfoManager getInstance(DBData dbd)
  {
    return LiabilityExtraInfoManager_Impl.getInstance(dbd);
  }
}
