/*
 * Static entry point that returns a MatchDtaVerManager by delegating to
 * MatchDtaVerManager_Impl.getInstance, with or without a DBData argument.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchDtaVerManager_Impl;

public class MatchDtaVerManagerFactory {
  public static MatchDtaVerManager getInstance() {
    return (MatchDtaVerManager_Impl.getInstance());
  }
  public static MatchDtaVerManager getInstance(DBData dbd) {
    return (MatchDtaVerManager_Impl.getInstance(dbd));
  }
}
