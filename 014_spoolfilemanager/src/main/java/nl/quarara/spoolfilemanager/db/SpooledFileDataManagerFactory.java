package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.DBData;
import nl.quarara.spoolfilemanager.db.impl.SpooledFileDataManager_Impl;

/**
 * Static access to the SpooledFileDataManager implementation, optionally bound to a specific DBData.
 */
public class SpooledFileDataManagerFactory
{
  public static SpooledFileDataManager getInstance()
  {
    return SpooledFileDataManager_Impl.getInstance();
  }
  public static SpooledFileDataManager getInstance(DBData dbd)
  {
    return SpooledFileDataManager_Impl.getInstance(dbd);
  }
}
