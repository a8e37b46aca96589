/*
 * Static entry point that returns a MatchDtaTotalManager by delegating to
 * MatchDtaTotalManager_Impl.getInstance, with or without a DBData argument.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchDtaTotalManager_Impl;

public class MatchDtaTotalManagerFactory {
  public static MatchDtaTotalManager getInstance() {
    return (MatchDtaTotalManager_Impl.getInstance());
  }
  public static MatchDtaTotalManager getInstance(DBData dbd) {
    return (MatchDtaTotalManager_Impl.getInstance(dbd));
  }
}
