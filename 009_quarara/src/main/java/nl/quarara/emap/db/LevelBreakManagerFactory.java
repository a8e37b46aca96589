package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.LevelBreakManager_Impl;

/**
 * Static access to the LevelBreakManager implementation, optionally bound to a specific DBData.
 */
public class LevelBreakManagerFactory
{
  public static LevelBreakManager getInstance()
  {
    return LevelBreakManager_Impl.getInstance();
  }
  public static LevelBreakManager getInstance(DBData dbd)
  {
    return LevelBreakManager_Impl.getInstance(dbd);
  }
}
