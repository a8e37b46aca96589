/*
 * Static entry point that returns a MatchDtaHorManager by delegating to
 * MatchDtaHorManager_Impl.getInstance, with or without a DBData argument.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;

public class MatchDtaHorManagerFactory {
  public static MatchDtaHorManager getInstance() {
    return (MatchDtaHorManager_Impl.getInstance());
  }
  public static MatchDtaHorManager getInstance(DBData dbd) {
    return (MatchDtaHorManager_Impl.getInstance(dbd));
  }
}
