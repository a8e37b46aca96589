/*
 * Holds no state, and the constructor reads nothing from its Fautxfr argument, so a null argument
 * is accepted.
 */
package nl.braravel.fak.api.bean;

import nl.braravel.fak.api.Fautxfr;

public class FautxfrBean implements java.io.Serializable {

  public FautxfrBean(Fautxfr api) throws Exception {
  }

  public void update(Fautxfr api) throws Exception {
  }

  /**
   * 
   * Checks equality of this FautxfrBean with another object.
   * 
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FautxfrBean)) {
      return false;
    }
    FautxfrBean other = (FautxfrBean) obj;
    // With no fields to compare, every FautxfrBean equals every other.
    return true;
  }

  private boolean equals(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode() {
    // A constant hash keeps equal beans hashing alike, as the equals contract requires.
    return 0;
  }

}
