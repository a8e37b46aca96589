/*
 * Holds three String values, fktConceptNummer, wRKVerzamelTekstovern and herkomst, copied from a
 * Fku3xfr when the bean is built. The final getters and setters give read and write access. equals
 * and hashCode both use all three values, so they stay consistent with each other.
 */
package nl.braravel.fak.api.bean;

import nl.braravel.fak.api.Fku3xfr;

public class Fku3xfrBean implements java.io.Serializable {

  public static final String FKTCONCEPTNUMMER = "fktConceptNummer";
  /**
   * The constant's value keeps the field's mixed case, "wRKVerzamelTekstovern", so name-based
   * lookups must use it exactly.
   */
  public static final String WRKVERZAMELTEKSTOVERN = "wRKVerzamelTekstovern";
  public static final String HERKOMST = "herkomst";

  private String fktConceptNummer;
  private String wRKVerzamelTekstovern;
  private String herkomst;

  /**
   * A null api throws NullPointerException at the first getter call.
   */
  public Fku3xfrBean(Fku3xfr api) throws Exception {
    this.fktConceptNummer = api.getFktConceptNummer();
    this.wRKVerzamelTekstovern = api.getWRKVerzamelTekstovern();
    this.herkomst = api.getHerkomst();
  }

  public void update(Fku3xfr api) throws Exception {
  }

  public final String getFktConceptNummer() {
    return fktConceptNummer;
  }

  public final String getWRKVerzamelTekstovern() {
    return wRKVerzamelTekstovern;
  }

  public final String getHerkomst() {
    return herkomst;
  }

  public final void setFktConceptNummer(String fktConceptNummer) {
    this.fktConceptNummer = fktConceptNummer;
  }

  public final void setWRKVerzamelTekstovern(String wRKVerzamelTekstovern) {
    this.wRKVerzamelTekstovern = wRKVerzamelTekstovern;
  }

  public final void setHerkomst(String herkomst) {
    this.herkomst = herkomst;
  }

  /**
   * 
   * Checks equality of this Fku3xfrBean with another object.
   * 
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // A subclass instance passes this check, so a bean can equal an instance of a subclass that
    // has the same three values.
    if (!(obj instanceof Fku3xfrBean)) {
      return false;
    }
    Fku3xfrBean other = (Fku3xfrBean) obj;
    if (!equals(this.fktConceptNummer, other.getFktConceptNummer())) {
      return false;
    }
    if (!equals(this.wRKVerzamelTekstovern, other.getWRKVerzamelTekstovern())) {
      return false;
    }
    if (!equals(this.herkomst, other.getHerkomst())) {
      return false;
    }
    return true;
  }

  private boolean equals(Object a, Object b) {
    // Two nulls are equal, and otherwise String.equals decides.
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode() {
    // With all three fields null the result is 31^3, that is 29791.
    return java.util.Objects.hash(fktConceptNummer, wRKVerzamelTekstovern, herkomst);
  }

}
