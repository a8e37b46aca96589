/*
 * Takes a snapshot of four String values from a Fkifxfr in the constructor: koppelingCMSPRSJN,
 * foutenGekonstateerdJN, controle and wrkMsgId. After construction the bean no longer reads from
 * its source, and the final setters replace values one at a time. equals and hashCode use all four
 * fields, so changing any of them through a setter changes both the equality and the hash, which
 * matters while the bean sits in a hash-based collection.
 */
package nl.braravel.fak.api.bean;

import nl.braravel.fak.api.Fkifxfr;

public class FkifxfrBean implements java.io.Serializable {

  /**
   * Each constant holds the exact property name of the matching field, case included.
   */
  public static final String KOPPELINGCMSPRSJN = "koppelingCMSPRSJN";
  public static final String FOUTENGEKONSTATEERDJN = "foutenGekonstateerdJN";
  public static final String CONTROLE = "controle";
  public static final String WRKMSGID = "wrkMsgId";

  private String koppelingCMSPRSJN;
  private String foutenGekonstateerdJN;
  private String controle;
  private String wrkMsgId;

  /**
   * Values are read in field order, and an exception from any getter aborts construction.
   */
  public FkifxfrBean(Fkifxfr api) throws Exception {
    this.koppelingCMSPRSJN = api.getKoppelingCMSPRSJN();
    this.foutenGekonstateerdJN = api.getFoutenGekonstateerdJN();
    this.controle = api.getControle();
    this.wrkMsgId = api.getWrkMsgId();
  }

  public void update(Fkifxfr api) throws Exception {
  }

  public final String getKoppelingCMSPRSJN() {
    return koppelingCMSPRSJN;
  }

  public final String getFoutenGekonstateerdJN() {
    return foutenGekonstateerdJN;
  }

  public final String getControle() {
    return controle;
  }

  public final String getWrkMsgId() {
    return wrkMsgId;
  }

  public final void setKoppelingCMSPRSJN(String koppelingCMSPRSJN) {
    this.koppelingCMSPRSJN = koppelingCMSPRSJN;
  }

  public final void setFoutenGekonstateerdJN(String foutenGekonstateerdJN) {
    this.foutenGekonstateerdJN = foutenGekonstateerdJN;
  }

  public final void setControle(String controle) {
    this.controle = controle;
  }

  public final void setWrkMsgId(String wrkMsgId) {
    this.wrkMsgId = wrkMsgId;
  }

  /**
   * 
   * Checks equality of this FkifxfrBean with another object.
   * 
   */
  public boolean equals(Object obj) {
    // The same instance short-cuts the field checks.
    if (obj == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (!(obj instanceof FkifxfrBean)) {
      return false;
    }
    FkifxfrBean other = (FkifxfrBean) obj;
    // Fields are compared in declaration order, and the first mismatch returns false without
    // checking the rest.
    if (!equals(this.koppelingCMSPRSJN, other.getKoppelingCMSPRSJN())) {
      return false;
    }
    if (!equals(this.foutenGekonstateerdJN, other.getFoutenGekonstateerdJN())) {
      return false;
    }
    if (!equals(this.controle, other.getControle())) {
      return false;
    }
    if (!equals(this.wrkMsgId, other.getWrkMsgId())) {
      return false;
    }
    return true;
  }

  private boolean equals(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode() {
    // With all four fields null the result is 31^4, that is 923521.
    return java.util.Objects.hash(koppelingCMSPRSJN, foutenGekonstateerdJN, controle, wrkMsgId);
  }

}
