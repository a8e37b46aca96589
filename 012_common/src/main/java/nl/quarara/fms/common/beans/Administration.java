/*
 * Holds one administration's identifying data as five strings: the library, the operation area and
 * its name, and the administration and its name. The constructor fills all five, and each can be
 * read or replaced through its getter and setter.
 */
package nl.quarara.fms.common.beans;

import java.io.Serializable;

public final class Administration implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * Each of these constants has the exact name of one of the fields below as its value, one
   * constant per field.
   */
  public static String LIBRARY = "library";
  public static String OPERATION_AREA = "operationArea";
  public static String OPERATION_AREA_NAME = "operationAreaName";
  public static String ADMINISTRATION = "administration";
  public static String ADMINISTRATION_NAME = "administrationName";
  
  /**
   * The fields have package access, so other classes in this package can read and write them
   * without the setters.
   */
  String library;
  String operationArea;
  String operationAreaName;
  String administration;
  String administrationName;
  
  /**
   * All five arguments are strings, so passing two of them in the wrong order still compiles; the
   * order is library, operation area, area name, administration, administration name.
   */
  public Administration(String library, String operationArea, String operationAreaName, String administration, String administrationName) {
    this.library = library;
    this.operationArea = operationArea;
    this.operationAreaName = operationAreaName;
    this.administration = administration;
    this.administrationName = administrationName;
  }

  public String getOperationArea() {
    return operationArea;
  }

  public void setOperationArea(String operationArea) {
    this.operationArea = operationArea;
  }

  public String getAdministration() {
    return administration;
  }

  public void setAdministration(String administration) {
    this.administration = administration;
  }

  
  public String getOperationAreaName() {
    return operationAreaName;
  }

  public void setOperationAreaName(String operationAreaName) {
    this.operationAreaName = operationAreaName;
  }

  public String getAdministrationName() {
    return administrationName;
  }

  public void setAdministrationName(String administrationName) {
    this.administrationName = administrationName;
  }

  public String getLibrary() {
    return library;
  }

  public void setLibrary(String library) {
    this.library = library;
  }
}
