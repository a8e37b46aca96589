package nl.quarara.suite.db;

import nl.quarara.jsql.DBData;
import nl.quarara.suite.db.impl.UserSettingsTableManager_Impl;

/**
 * Static access to the UserSettingsTableManager implementation for a given DBData.
 */
public class UserSettingsTableManagerFactory
{
  public static UserSettingsTableManager getInstance(DBData dbd)
  {
    return UserSettingsTableManager_Impl.getInstance(dbd);
  }
}
