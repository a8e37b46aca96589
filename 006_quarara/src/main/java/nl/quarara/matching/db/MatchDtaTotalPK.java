/*
 * Mutable key for a match total, with matchSourceId, aB and groupKey set one by one after
 * construction.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Without an equals or hashCode override, equality is object identity. Unset Strings are null, not
 * empty.
 */
public class MatchDtaTotalPK
  implements Serializable {
  private int    matchSourceId;
  private String aB;
  private String groupKey;
  public MatchDtaTotalPK() {
  }
   public void setMatchSourceId(int _matchSourceId ) {
  matchSourceId = _matchSourceId ;
  }
   public void setAB(String _aB ) {
  aB = _aB ;
  }
   public void setGroupKey(String _groupKey ) {
  groupKey = _groupKey ;
  }
  public int getMatchSourceId() {
    return matchSourceId;
  }
  public String getAB() {
    return aB;
  }
  public String getGroupKey() {
    return groupKey;
  }
   
}
