/*
 * Holds one String value, soortVerwijdering, copied from a Fauqxfr when the bean is built and then
 * read or replaced through the final getter and setter. Equality and hash code both depend only on
 * that value, so beans with the same value are equal and hash alike.
 */
package nl.braravel.fak.api.bean;

import nl.braravel.fak.api.Fauqxfr;

public class FauqxfrBean implements java.io.Serializable {

  /**
   * Property name string matching the field below, for code that refers to the property by name.
   */
  public static final String SOORTVERWIJDERING = "soortVerwijdering";

  private String soortVerwijdering;

  public FauqxfrBean(Fauqxfr api) throws Exception {
    // A null api throws NullPointerException here, and any exception from the getter propagates
    // out of the constructor.
    this.soortVerwijdering = api.getSoortVerwijdering();
  }

  public void update(Fauqxfr api) throws Exception {
  }

  public final String getSoortVerwijdering() {
    return soortVerwijdering;
  }

  public final void setSoortVerwijdering(String soortVerwijdering) {
    this.soortVerwijdering = soortVerwijdering;
  }

  /**
   * 
   * Checks equality of this FauqxfrBean with another object.
   * 
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FauqxfrBean)) {
      return false;
    }
    FauqxfrBean other = (FauqxfrBean) obj;
    if (!equals(this.soortVerwijdering, other.getSoortVerwijdering())) {
      return false;
    }
    return true;
  }

  private boolean equals(Object a, Object b) {
    // Null-safe comparison: two nulls are equal, null against a non-null is unequal, and otherwise
    // String content decides.
    return a == null ? b == null : a.equals(b);
  }

  public int hashCode() {
    // Objects.hash over one value gives 31 plus that value's hash, so a null value hashes to 31.
    return java.util.Objects.hash(soortVerwijdering);
  }

}
