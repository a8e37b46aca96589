package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.WebServicesActionManager_Impl;

/**
 * Static access to the WebServicesActionManager implementation, optionally bound to a specific DBData.
 */
public class WebServicesActionManagerFactory
{
  public static WebServicesActionManager getInstance()
  {
    return WebServicesActionManager_Impl.getInstance();
  }
  public static WebServicesActionManager getInstance(DBData dbd)
  {
    return WebServicesActionManager_Impl.getInstance(dbd);
  }
}
