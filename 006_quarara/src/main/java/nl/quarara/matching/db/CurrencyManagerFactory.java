/*
 * Static entry points that return CurrencyManager_Impl's instance. One takes no arguments; the
 * other takes a DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.CurrencyManager_Impl;

public class CurrencyManagerFactory
{
  public static CurrencyManager getInstance()
  {
    return CurrencyManager_Impl.getInstance();
  }
  public static CurrencyManager getInstance(DBData dbd)
  {
    return CurrencyManager_Impl.getInstance(dbd);
  }
}
