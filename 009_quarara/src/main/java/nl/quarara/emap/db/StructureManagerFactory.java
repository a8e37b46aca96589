package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.StructureManager_Impl;

/**
 * Static access to the StructureManager implementation, optionally bound to a specific DBData.
 */
public class StructureManagerFactory
{
  public static StructureManager getInstance()
  {
    return StructureManager_Impl.getInstance();
  }
  public static StructureManager getInstance(DBData dbd)
  {
    return StructureManager_Impl.getInstance(dbd);
  }
}
