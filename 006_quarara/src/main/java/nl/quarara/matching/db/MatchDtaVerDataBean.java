/*
 * Serializable holder for the seven MatchDtaVer properties. matchSourceId starts at 0 and every
 * String starts empty rather than null. Each setter stores its argument unchecked, so null or any
 * text can go in. The bean has setters for all fields, including those MatchDtaVer gives callers
 * no way to change.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MatchDtaVerDataBean implements Serializable {
  protected int            matchSourceId  = 0  ;
  protected String         applicationId  = "";
  protected String         sourceId  = "";
  protected String         aB  = "";
  protected String         legacyKey  = "";
  protected String         sourceFieldId  = "";
  protected String         value  = "" ;
  /**
   * With serialVersionUID fixed, older serialized beans stay readable after field changes that
   * Java serialization treats as compatible.
   */
  private static final long serialVersionUID = -2270183675267302178L;
  
   public MatchDtaVerDataBean() {
  }
  public int getMatchSourceId() {
    return(matchSourceId);
  }
  public String getApplicationId() {
    return(applicationId);
  }
  public String getSourceId() {
    return(sourceId);
  }
  public String getAB() {
    return(aB);
  }
  public String getLegacyKey() {
    return(legacyKey);
  }
  public String getSourceFieldId() {
    return(sourceFieldId);
  }
  public String getValue() {
    return(value);
  }

  public void setMatchSourceId(int _matchSourceId) {
    matchSourceId = _matchSourceId;
  }
  public void setApplicationId(String _applicationId) {
    applicationId = _applicationId;
  }
  public void setSourceId(String _sourceId) {
    sourceId = _sourceId;
  }
  public void setAB(String _aB) {
    aB = _aB;
  }
  public void setLegacyKey(String _legacyKey) {
    legacyKey = _legacyKey;
  }
  public void setSourceFieldId(String _sourceFieldId) {
    sourceFieldId = _sourceFieldId;
  }
  public void setValue(String _value) {
    value = _value;
  }
}
