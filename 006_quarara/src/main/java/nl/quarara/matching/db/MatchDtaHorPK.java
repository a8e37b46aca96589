/*
 * Mutable key for a MatchDtaHor record, with four parts filled through setters after the
 * no-argument constructor.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two keys with equal values are equal only if they are
 * the same object. Unset Strings are null, and matchSourceId is 0.
 */
public class MatchDtaHorPK
  implements Serializable {
  private int    matchSourceId;
  private String applicationId;
  private String sourceId;
  private String legacyKey;
  public MatchDtaHorPK() {
  }
   public void setMatchSourceId(int _matchSourceId ) {
  matchSourceId = _matchSourceId ;
  }
   public void setApplicationId(String _applicationId ) {
  applicationId = _applicationId ;
  }
   public void setSourceId(String _sourceId ) {
  sourceId = _sourceId ;
  }
   public void setLegacyKey(String _legacyKey ) {
  legacyKey = _legacyKey ;
  }
  public int getMatchSourceId() {
    return matchSourceId;
  }
  public String getApplicationId() {
    return applicationId;
  }
  public String getSourceId() {
    return sourceId;
  }
  public String getLegacyKey() {
    return legacyKey;
  }
   
}
