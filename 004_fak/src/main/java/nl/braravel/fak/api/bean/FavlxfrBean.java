/*
 * Copies two String values, admAdministratieNummer and hstFNummer, from a Favlxfr at construction
 * and exposes them through final getters and setters. Equality compares both values in declaration
 * order, and hashCode combines the same two, so the pair forms the bean's identity.
 */
package nl.braravel.fak.api.bean;

import nl.braravel.fak.api.Favlxfr;

public class FavlxfrBean implements java.io.Serializable {

  /**
   * Property name strings, each equal to the field it names.
   */
  public static final String ADMADMINISTRATIENUMMER = "admAdministratieNummer";
  public static final String HSTFNUMMER = "hstFNummer";

  private String admAdministratieNummer;
  private String hstFNummer;

  /**
   * Reads both getters on api, so a null api throws NullPointerException before any field is set.
   */
  public FavlxfrBean(Favlxfr api) throws Exception {
    this.admAdministratieNummer = api.getAdmAdministratieNummer();
    this.hstFNummer = api.getHstFNummer();
  }

  public void update(Favlxfr api) throws Exception {
  }

  public final String getAdmAdministratieNummer() {
    return admAdministratieNummer;
  }

  public final String getHstFNummer() {
    return hstFNummer;
  }

  public final void setAdmAdministratieNummer(String admAdministratieNummer) {
    this.admAdministratieNummer = admAdministratieNummer;
  }

  public final void setHstFNummer(String hstFNummer) {
    this.hstFNummer = hstFNummer;
  }

  /**
   * 
   * Checks equality of this FavlxfrBean with another object.
   * 
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FavlxfrBean)) {
      return false;
    }
    FavlxfrBean other = (FavlxfrBean) obj;
    // Reads other through its getter, and because the getters are final a subclass cannot change
    // what is compared.
    if (!equals(this.admAdministratieNummer, other.getAdmAdministratieNummer())) {
      return false;
    }
    if (!equals(this.hstFNummer, other.getHstFNummer())) {
      return false;
    }
    return true;
  }

  private boolean equals(Object a, Object b) {
    // Two nulls count as equal, while a null against a non-null is unequal.
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode() {
    // Objects.hash starts at 1 and multiplies by 31 per value, so with both fields null the result
    // is 961.
    return java.util.Objects.hash(admAdministratieNummer, hstFNummer);
  }

}
