package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.LiabilityTextsAndSettingsManager_Impl;

/**
 * Static access to the LiabilityTextsAndSettingsManager implementation, optionally bound to a specific DBData.
 */
public class LiabilityTextsAndSettingsManagerFactory
{
  public static LiabilityTextsAndSettingsManager getInstance()
  {
    return LiabilityTextsAndSettingsManager_Impl.getInstance();
  }
  public static LiabilityTextsAndSettingsManager getInstance(DBData dbd)
  {
    return LiabilityTextsAndSettingsManager_Impl.getInstance(dbd);
  }
}
