/*
 * Fixes the application name to "algemeen" for FAKDBData, and casts the default settings
 * registered under that name to this type.
 */
package nl.braravel.dbdata;

import nl.quarara.jsql.DBData;

public class AlgemeenDBData extends FAKDBData {
  
  private static final long serialVersionUID = 1L;

  public AlgemeenDBData(String system, String schema, String user, String password){
    super("algemeen", system, schema, user, password);
  }

  public static AlgemeenDBData getDefaultDBData(){
    return (AlgemeenDBData)DBData.getDefaultDBData("algemeen");
  }

}
