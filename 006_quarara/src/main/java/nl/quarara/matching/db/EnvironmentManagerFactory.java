/*
 * Static entry points that return EnvironmentManager_Impl's instance. One takes no arguments; the
 * other takes a DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.EnvironmentManager_Impl;

public class EnvironmentManagerFactory
{
  public static EnvironmentManager getInstance()
  {
    return EnvironmentManager_Impl.getInstance();
  }
  public static EnvironmentManager getInstance(DBData dbd)
  {
    return EnvironmentManager_Impl.getInstance(dbd);
  }
}
