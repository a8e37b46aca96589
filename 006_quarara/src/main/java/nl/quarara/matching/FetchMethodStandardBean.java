/*
 * Adds no members to FetchMethodBean and only passes the MatchSource to its constructor.
 */
package nl.quarara.matching;

import nl.quarara.matching.db.MatchSource;

public class FetchMethodStandardBean extends FetchMethodBean {
  public FetchMethodStandardBean(MatchSource ms) throws Exception {
    super(ms);
  }
  
}
