/*
 * Returns position 1 of the inherited parm array as the script, or an empty string when that slot
 * cannot be read.
 */
package nl.quarara.matching;

import nl.quarara.matching.db.MatchSource;

public class FetchMethodScriptBean extends FetchMethodBean {
  public FetchMethodScriptBean(MatchSource ms) throws Exception {
    super(ms);
  }
  
  public String getScript() throws Exception {
    try {
      return parm[1];
    }
    catch (Exception e) {
      return "";
    }
  }
  
}
