package nl.quarara.fms.common.db;

import nl.quarara.jsql.DBData;
import nl.quarara.fms.common.db.impl.TextsAndSettingsManager_Impl;

/**
 * Static access to the TextsAndSettingsManager implementation, optionally bound to a specific DBData.
 */
public class TextsAndSettingsManagerFactory
{
  public static TextsAndSettingsManager getInstance()
  {
    return TextsAndSettingsManager_Impl.getInstance();
  }
  public static TextsAndSettingsManager getInstance(DBData dbd)
  {
    return TextsAndSettingsManager_Impl.getInstance(dbd);
  }
}
