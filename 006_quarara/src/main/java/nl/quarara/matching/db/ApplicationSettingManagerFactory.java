/*
 * Static entry points that return ApplicationSettingManager_Impl's instance. One uses no
 * arguments; the other takes a DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.ApplicationSettingManager_Impl;

public class ApplicationSettingManagerFactory
{
  public static ApplicationSettingManager getInstance()
  {
    return ApplicationSettingManager_Impl.getInstance();
  }
  public static ApplicationSettingManager getInstance(DBData dbd)
  {
    return ApplicationSettingManager_Impl.getInstance(dbd);
  }
}
