/*
 * Holds factuur and pathXml, two String values copied from an Upjaupr at construction and
 * changeable through final setters. Equality compares both, and hashCode combines them by hand.
 */
package nl.braravel.fak.api.bean;

import nl.braravel.fak.api.Upjaupr;

public class UpjauprBean implements java.io.Serializable {

  /**
   * Property name strings matching the two fields.
   */
  public static final String FACTUUR = "factuur";
  public static final String PATHXML = "pathXml";

  private String factuur;
  private String pathXml;

  /**
   * A null api throws NullPointerException, and exceptions from its getters propagate.
   */
  public UpjauprBean(Upjaupr api) throws Exception {
    this.factuur = api.getFactuur();
    this.pathXml = api.getPathXml();
  }

  public void update(Upjaupr api) throws Exception {
  }

  public final String getFactuur() {
    return factuur;
  }

  public final String getPathXml() {
    return pathXml;
  }

  public final void setFactuur(String factuur) {
    this.factuur = factuur;
  }

  public final void setPathXml(String pathXml) {
    this.pathXml = pathXml;
  }

  /**
   * 
   * Checks equality of this UpjauprBean with another object.
   * 
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof UpjauprBean)) {
      return false;
    }
    UpjauprBean other = (UpjauprBean) obj;
    // factuur is compared first, and a mismatch here skips the pathXml check.
    if (!equals(this.factuur, other.getFactuur())) {
      return false;
    }
    if (!equals(this.pathXml, other.getPathXml())) {
      return false;
    }
    return true;
  }

  private boolean equals(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode() {
    // A null factuur contributes 0.
    int h = factuur == null ? 0 : factuur.hashCode();
    // The result is 31 times the factuur hash plus the pathXml hash: for factuur "a" (hash 97) and
    // a null pathXml it is 3007, and with both null it is 0.
    return 31 * h + (pathXml == null ? 0 : pathXml.hashCode());
  }

}
