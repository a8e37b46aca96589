/*
 * Fixes the application name to "qgpl" for FAKDBData, and casts the default settings registered
 * under "qgpl" to this type.
 */
package nl.braravel.dbdata;

import nl.quarara.jsql.DBData;

public class QgplDBData extends FAKDBData {
  
  private static final long serialVersionUID = 1L;

  public QgplDBData(String system, String schema, String user, String password) {
    super("qgpl", system, schema, user, password);
  }

  public static QgplDBData getDefaultDBData(){
    return (QgplDBData)DBData.getDefaultDBData("qgpl");
  }

}
