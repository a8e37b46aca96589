/*
 * Returns the area, admin and boekjaar from positions 1, 2 and 3 of the inherited parm array, and
 * gives a default instead of failing.
 */
package nl.quarara.matching;

import nl.quarara.matching.db.MatchSource;

public class FetchMethodFMSBean extends FetchMethodBean {
  public FetchMethodFMSBean(MatchSource ms) throws Exception {
    super(ms);
  }
  
  public String getArea() throws Exception {
    try {
      return parm[1];
    }
    catch (Exception e) {
      return "";
    }
  }
  
  public String getAdmin() throws Exception {
    try {
      return parm[2];
    }
    catch (Exception e) {
      return "";
    }
  }
  
  public int getBoekjaar() throws Exception {
    try {
      // If the slot is missing or does not hold an integer, for example "20x3", the exception is
      // caught and 0 is returned.
      return Integer.parseInt(parm[3]);
    }
    catch (Exception e) {
      return 0;
    }
  }
  
}
