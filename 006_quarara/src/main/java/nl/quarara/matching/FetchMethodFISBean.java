/*
 * Reads parts 1 to 6 of the split fetch method as two strings and four numbers, returning "" or 0
 * when a part is absent or not a number.
 */
package nl.quarara.matching;

import nl.quarara.matching.db.MatchSource;

public class FetchMethodFISBean extends FetchMethodBean
{

  public FetchMethodFISBean(MatchSource matchSource)throws Exception {
    super(matchSource);
  }

  // FIS ***************************************************************************************************************

  public String getProgramLib()throws Exception {
    try {
      return parm[1];
    } catch (Exception e) {
      return "";
    }
  }

  public String getDtaLib()throws Exception {
    try {
      return parm[2];
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * The catch covers both a missing index and a parse failure: for "1/P/D/12", getBedrijf gives
   * 12, while getVestiging finds no part 4 and gives 0.
   */
  public int getBedrijf()throws Exception {
    try {
      return Integer.parseInt(parm[3]);
    } catch (Exception e) {
      return 0;
    }
  }

  public int getVestiging()throws Exception {
    try {
      return Integer.parseInt(parm[4]);
    } catch (Exception e) {
      return 0;
    }
  }

  public int getBoekjaar()throws Exception {
    try {
      return Integer.parseInt(parm[5]);
    } catch (Exception e) {
      return 0;
    }
  }

  public int getRekening()throws Exception {
    try {
      return Integer.parseInt(parm[6]);
    } catch (Exception e) {
      return 0;
    }
  }

}
