package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.FilterManager_Impl;

/**
 * Static access to the FilterManager implementation, optionally bound to a specific DBData.
 */
public class FilterManagerFactory
{
  public static FilterManager getInstance()
  {
    return FilterManager_Impl.getInstance();
  }
  public static FilterManager getInstance(DBData dbd)
  {
    return FilterManager_Impl.getInstance(dbd);
  }
}
