/*
 * Holds three values copied from an Apcpxfr when the bean is built: a String fktBoekjaar, a
 * BigDecimal fktPeriode and a String wrkMsgId. Callers read or replace them through final
 * accessors. Equality and hashing cover exactly these three fields, so two beans holding the same
 * values compare equal and hash alike.
 */
package nl.braravel.fak.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.braravel.fak.api.Apcpxfr;

public class ApcpxfrBean implements Serializable {
  /**
   * Each constant holds the exact name of the field it is named after, in the same case.
   */
  public final static String FKTBOEKJAAR = "fktBoekjaar";
  public final static String FKTPERIODE = "fktPeriode";
  public final static String WRKMSGID = "wrkMsgId";  
  
  private String fktBoekjaar;
  private BigDecimal fktPeriode;
  private String wrkMsgId;
  
  /**
   * Each value is read once through the Apcpxfr getters, and any exception they throw propagates.
   * Later changes to api are not reflected in this bean.
   */
  public ApcpxfrBean(Apcpxfr api) throws Exception {
    fktBoekjaar = api.getFktBoekjaar();
    fktPeriode = api.getFktPeriode();
    wrkMsgId = api.getWrkMsgId();
  }
  
  public void update(Apcpxfr api) throws Exception {
    
  }
  
  public final String getFktBoekjaar() {
    return fktBoekjaar;
  }
  
  public final BigDecimal getFktPeriode() {
    return fktPeriode;
  }
  
  public final String getWrkMsgId() {
    return wrkMsgId;
  }
  
  public final void setFktBoekjaar(String fktBoekjaar) {
    this.fktBoekjaar = fktBoekjaar;
  }
  
  public final void setFktPeriode(BigDecimal fktPeriode) {
    this.fktPeriode = fktPeriode;
  }
  
  public final void setWrkMsgId(String wrkMsgId) {
    this.wrkMsgId = wrkMsgId;
  }
  
  /**
   * Equal when all three fields match, nulls included; hashCode hashes the same three fields.
   */
  public boolean equals(Object obj) {
    if(obj == this)
      return true;
    if(!(obj instanceof ApcpxfrBean))
      return false;

    ApcpxfrBean bean = (ApcpxfrBean)obj;
    
    if(!equals(fktBoekjaar, bean.getFktBoekjaar()))
      return false;
    // BigDecimal.equals compares scale, so a period of 1 does not match 1.0 here, and Objects.hash
    // keeps the two hashes apart as well.
    if(!equals(fktPeriode, bean.getFktPeriode()))
      return false;
    if(!equals(wrkMsgId, bean.getWrkMsgId()))
      return false;
    
    return true;
  }

  /**
   * Null-safe comparison of one field pair: a null on only one side is a mismatch.
   */
  private boolean equals(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }  

  public int hashCode() {
    return java.util.Objects.hash(fktBoekjaar, fktPeriode, wrkMsgId);
  }

}
