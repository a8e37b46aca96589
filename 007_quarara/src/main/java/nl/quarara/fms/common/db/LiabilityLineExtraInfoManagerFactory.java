package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.LiabilityLineExtraInfoManager_Impl;

/**
 * Static access to the LiabilityLineExtraInfoManager implementation, optionally bound to a specific DBData.
 */
public class LiabilityLineExtraInfoManagerFactory
{
  public static LiabilityLineExtraInfoManager getInstance()
  {
    return LiabilityLineExtraInfoManager_Impl.getInstance();
  }
  public static LiabilityLineExtraInfoManager getInstance(DBData dbd)
  {
    return LiabilityLineExtraInfoManager_Impl.getInstance(dbd);
  }
}
