package nl.quarara.matching.fms.api;

import java.math.BigDecimal;

import nl.quarara.api.fms.EkerxfrAdapter;
import nl.quarara.matching.db.MatchSource;

public class Ekerxfr extends FmsApi
{
  private EkerxfrAdapter api = null;

  public Ekerxfr(MatchSource matchSource) throws Exception
  {
    super(matchSource);
    api = new EkerxfrAdapter(as400);
  }

  /**
   * Approves the invoice in the batch in the name of the match source's functionaris. A refusal
   * of FMS is passed on by execute.
   */
  public void approve(BigDecimal batchNummer, int factuurNummer) throws Exception
  {
    api.setP1PARMP1AACD(administratie);
    api.setP1PARMP1BBNB(batchNummer);
    api.setP1PARMP1IUN9(new BigDecimal(factuurNummer));
    api.setP1PARMP1CBVN(matchSource.getFunctionaris());

    execute(api);
  }
}
