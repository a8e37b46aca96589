/*
 * Serializable holder of a single bookyear string, with a public constant holding that field's
 * name.
 */
package nl.quarara.fms.common.beans;

import java.io.Serializable;

public class Bookyear implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The value equals the field's name, so callers can refer to the field by this constant.
   */
  public static String BOOKYEAR = "bookyear";

  String bookyear;

  public Bookyear(String bookyear) {
    this.bookyear = bookyear;
  }

  public String getBookyear() {
    return bookyear;
  }

  public void setBookyear(String bookyear) {
    this.bookyear = bookyear;
  }
}
