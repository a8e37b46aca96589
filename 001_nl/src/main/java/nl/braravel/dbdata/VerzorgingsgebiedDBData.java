/*
 * Fixes the application name to "verzorgingsgebied" for FAKDBData, and casts the default settings
 * registered under that same name to this type.
 */
package nl.braravel.dbdata;

import nl.quarara.jsql.DBData;

public class VerzorgingsgebiedDBData extends FAKDBData {
  
  private static final long serialVersionUID = 1L;

  public VerzorgingsgebiedDBData(String system, String schema, String user, String password) {
    super("verzorgingsgebied", system, schema, user, password);
  }

  public static VerzorgingsgebiedDBData getDefaultDBData(){
    return (VerzorgingsgebiedDBData)DBData.getDefaultDBData("verzorgingsgebied");
  }

}
