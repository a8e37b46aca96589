/*
 * Static entry points that hand back ApplicationManager_Impl's instance. One takes no arguments;
 * the other takes a DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.ApplicationManager_Impl;

public class ApplicationManagerFactory
{
  public static ApplicationManager getInstance()
  {
    return ApplicationManager_Impl.getInstance();
  }
  public static ApplicationManager getInstance(DBData dbd)
  {
    return ApplicationManager_Impl.getInstance(dbd);
  }
}
