package nl.quarara.emap.db;

import nl.quarara.jsql.DBData;
import nl.quarara.emap.db.impl.TranslateDefinitionLineManager_Impl;

/**
 * Static access to the TranslateDefinitionLineManager implementation, optionally bound to a specific DBData.
 */
public class TranslateDefinitionLineManagerFactory
{
  public static TranslateDefinitionLineManager getInstance()
  {
    return TranslateDefinitionLineManager_Impl.getInstance();
  }
  public static TranslateDefinitionLineManager getInstance(DBData dbd)
  {
    return TranslateDefinitionLineManager_Impl.getInstance(dbd);
  }
}
