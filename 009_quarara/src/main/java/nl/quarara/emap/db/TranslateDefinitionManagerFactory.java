package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.TranslateDefinitionManager_Impl;

/**
 * Static access to the TranslateDefinitionManager implementation, optionally bound to a specific DBData.
 */
public class TranslateDefinitionManagerFactory
{
  public static TranslateDefinitionManager getInstance()
  {
    return TranslateDefinitionManager_Impl.getInstance();
  }
  public static TranslateDefinitionManager getInstance(DBData dbd)
  {
    return TranslateDefinitionManager_Impl.getInstance(dbd);
  }
}
