package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.MappingManager_Impl;

/**
 * Static access to the MappingManager implementation, optionally bound to a specific DBData.
 */
public class MappingManagerFactory
{
  public static MappingManager getInstance()
  {
    return MappingManager_Impl.getInstance();
  }
  public static MappingManager getInstance(DBData dbd)
  {
    return MappingManager_Impl.getInstance(dbd);
  }
}
