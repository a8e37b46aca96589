/*
 * Holds four String values, rETURN, fACTUUR, cONCEPT and pATH, copied from an Upjbupr in the
 * constructor and exposed through final getters and setters. equals compares all four in
 * declaration order. hashCode folds the same four into one number starting from 17, so beans that
 * are equal under equals always hash alike.
 */
package nl.braravel.fak.api.bean;

import nl.braravel.fak.api.Upjbupr;

public class UpjbuprBean implements java.io.Serializable {

  /**
   * The constant names are upper case, but their values keep the fields' exact case, such as
   * "rETURN", so lookups by name must use the values.
   */
  public static final String RETURN = "rETURN";
  public static final String FACTUUR = "fACTUUR";
  public static final String CONCEPT = "cONCEPT";
  public static final String PATH = "pATH";

  private String rETURN;
  private String fACTUUR;
  private String cONCEPT;
  private String pATH;

  /**
   * A null api throws NullPointerException before any field is set.
   */
  public UpjbuprBean(Upjbupr api) throws Exception {
    this.rETURN = api.getRETURN();
    this.fACTUUR = api.getFACTUUR();
    this.cONCEPT = api.getCONCEPT();
    this.pATH = api.getPATH();
  }

  public void update(Upjbupr api) throws Exception {
  }

  public final String getRETURN() {
    return rETURN;
  }

  public final String getFACTUUR() {
    return fACTUUR;
  }

  public final String getCONCEPT() {
    return cONCEPT;
  }

  public final String getPATH() {
    return pATH;
  }

  public final void setRETURN(String rETURN) {
    this.rETURN = rETURN;
  }

  public final void setFACTUUR(String fACTUUR) {
    this.fACTUUR = fACTUUR;
  }

  public final void setCONCEPT(String cONCEPT) {
    this.cONCEPT = cONCEPT;
  }

  public final void setPATH(String pATH) {
    this.pATH = pATH;
  }

  /**
   * 
   * Checks equality of this UpjbuprBean with another object.
   * 
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof UpjbuprBean)) {
      return false;
    }
    UpjbuprBean other = (UpjbuprBean) obj;
    // The first differing field returns false, and the remaining fields are not compared.
    if (!equals(this.rETURN, other.getRETURN())) {
      return false;
    }
    if (!equals(this.fACTUUR, other.getFACTUUR())) {
      return false;
    }
    if (!equals(this.cONCEPT, other.getCONCEPT())) {
      return false;
    }
    if (!equals(this.pATH, other.getPATH())) {
      return false;
    }
    return true;
  }

  private boolean equals(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode() {
    // Because of the seed 17, all-null fields give 17 * 31^4, that is 15699857, not 0.
    int result = 17;
    // Each step multiplies the running value by 31 and adds the next field's hash, or 0 for null,
    // and int overflow wraps silently.
    result = 31 * result + (rETURN == null ? 0 : rETURN.hashCode());
    result = 31 * result + (fACTUUR == null ? 0 : fACTUUR.hashCode());
    result = 31 * result + (cONCEPT == null ? 0 : cONCEPT.hashCode());
    result = 31 * result + (pATH == null ? 0 : pATH.hashCode());
    return result;
  }

}
