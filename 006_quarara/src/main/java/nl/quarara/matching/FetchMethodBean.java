/*
 * Splits the match source's fetch method on "/" into parm; the first part selects one of four
 * fetch kinds, "0" to "3", and subclasses read the further parts by position.
 */
package nl.quarara.matching;

import nl.quarara.matching.db.MatchSource;

public abstract class FetchMethodBean
{
  public static final String FLD_SEP = "@F@";

  protected MatchSource matchSource;
  protected String[] parm;

  protected FetchMethodBean(MatchSource matchSource)throws Exception
  {
    this.matchSource = matchSource;
    // E.g. "3" gives parm {"3"}, so isScript is true; an empty string gives {""}, which matches
    // none of the four kinds.
    parm = matchSource.getFetchMethod().split("/");
  }

  // Specific **********************************************************************************************************

  public boolean isStandard()throws Exception {
    return parm[0].equals("0");
  }

  public boolean isFIS()throws Exception {
    return parm[0].equals("1");
  }

  public boolean isFMS()throws Exception {
    return parm[0].equals("2");
  }

  public boolean isScript()throws Exception {
    return parm[0].equals("3");
  }

}
