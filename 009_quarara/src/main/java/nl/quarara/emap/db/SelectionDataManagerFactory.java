package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.SelectionDataManager_Impl;

/**
 * Static access to the SelectionDataManager implementation, optionally bound to a specific DBData.
 */
public class SelectionDataManagerFactory
{
  public static SelectionDataManager getInstance()
  {
    return SelectionDataManager_Impl.getInstance();
  }
  public static SelectionDataManager getInstance(DBData dbd)
  {
    return SelectionDataManager_Impl.getInstance(dbd);
  }
}
