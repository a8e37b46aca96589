package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.DBData;
import nl.quarara.spoolfilemanager.db.impl.DocumentLogManager_Impl;

/**
 * Static access to the DocumentLogManager implementation, optionally bound to a specific DBData.
 */
public class DocumentLogManagerFactory
{
  public static DocumentLogManager getInstance()
  {
    return DocumentLogManager_Impl.getInstance();
  }
  public static DocumentLogManager getInstance(DBData dbd)
  {
    return DocumentLogManager_Impl.getInstance(dbd);
  }
}
