package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.DBData;
import nl.quarara.spoolfilemanager.db.impl.LetterPaperManager_Impl;

/**
 * Static access to the LetterPaperManager implementation, optionally bound to a specific DBData.
 */
public class LetterPaperManagerFactory
{
  public static LetterPaperManager getInstance()
  {
    return LetterPaperManager_Impl.getInstance();
  }
  public static LetterPaperManager getInstance(DBData dbd)
  {
    return LetterPaperManager_Impl.getInstance(dbd);
  }
}
