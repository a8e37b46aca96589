package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.SettingManager_Impl;

/**
 * Static access to the SettingManager implementation, optionally bound to a specific DBData.
 */
public class SettingManagerFactory
{
  public static SettingManager getInstance()
  {
    return SettingManager_Impl.getInstance();
  }
  public static SettingManager getInstance(DBData dbd)
  {
    return SettingManager_Impl.getInstance(dbd);
  }
}
